/*
 * Base player whose getMove returns an empty string; Ed and Neo override it with their own move
 * choice.
 */
package edu.priletix.ttt;

public class Player {
	public String getMove(char[][] board, char you) {
		return "";
	}

}
