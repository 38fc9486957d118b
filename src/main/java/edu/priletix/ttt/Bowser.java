/*
 * Returns the name of a randomly drawn empty cell on a 3x3 board where '.' marks empty; the mark
 * you is ignored. Draws repeat until the moves lookup shows an empty cell.
 */
package edu.priletix.ttt;

import java.util.HashMap;
import java.util.Random;

public class Bowser extends Player {
	private static Random random = new Random();
	private static String[] arr = {"TL", "TM", "TR", "ML", "MM", "MR", "BL", "BM", "BR"};
	private static HashMap<String, int[]> moves = new HashMap<String, int[]>();
	static {
		moves.put("TL", new int[]{0, 0});
		moves.put("TM", new int[]{0, 1});
		moves.put("TR", new int[]{0, 2});
		moves.put("ML", new int[]{1, 0});
		moves.put("MM", new int[]{1, 1});
		moves.put("MR", new int[]{1, 2});
		moves.put("BL", new int[]{2, 0});
		moves.put("BM", new int[]{2, 1});
		moves.put("BR", new int[]{2, 2});
		
	}
	public Bowser(){
		
	}
	
	@Override
	public String getMove(char[][] board, char you) {
		char c = ' ';
		int num = 0;
		// c stays ' ', so only the break ends the loop.
		while(c != '.'){
			int max = 8;
			int min = 0;
			// nextInt(9) gives 0..8, an index into arr with equal odds.
			num = random.nextInt((max-min) + 1) + min;
			int[] tarr = moves.get(arr[num]);
			if(board[tarr[0]][tarr[1]] == '.') break;		
		}
		return arr[num];
	}

}
