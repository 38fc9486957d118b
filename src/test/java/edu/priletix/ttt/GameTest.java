/*
 * Plays Neo as x against Ed as o ten times and checks each result string against the final board,
 * using its own line check rather than Game's; it also checks that a losing first move ends the
 * game with the board still empty.
 */
package edu.priletix.ttt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class GameTest {
	/**
	 * Cell indices in row-major order: three rows, three columns, then both diagonals.
	 */
	private static final int[][] LINES = {{0,1,2},{3,4,5},{6,7,8},{0,3,6},{1,4,7},{2,5,8},{0,4,8},{2,4,6}};

	static boolean hasLine(String cells, char side){
		for(int[] l : LINES){
			if(cells.charAt(l[0]) == side && cells.charAt(l[1]) == side && cells.charAt(l[2]) == side) return true;
		}
		return false;
	}

	@Test
	void resultAgreesWithTheFinalBoard(){
		// Neo against Ed mostly draws and sometimes wins, so ten games see both endings.
		for(int game = 0; game < 10; game++){
			char[][] board = new char[3][3];
			String result = Game.play(new Neo(), new Ed(), board);
			// Flattens row by row, so cell (r, c) is index r*3+c, matching LINES; bottom-left is
			// 6.
			String cells = new String(board[0]) + new String(board[1]) + new String(board[2]);
			if(result.equals("draw")){
				// A draw needs a full board with no line for either side.
				assertFalse(cells.contains(".") || hasLine(cells, 'x') || hasLine(cells, 'o'), cells);
			}else{
				// The result starts with the mover's side, e.g. "o wins (Ed)" gives 'o'.
				char winner = result.charAt(0);
				assertEquals(winner == 'x' ? "x wins (Neo)" : "o wins (Ed)", result);
				assertTrue(hasLine(cells, winner) && !hasLine(cells, winner == 'x' ? 'o' : 'x'), cells);
			}
		}
	}

	@Test
	void basePlayerLosesAtItsFirstMove(){
		char[][] board = new char[3][3];
		assertEquals("x loses (Player): \"\" names no empty cell", Game.play(new Player(), new Neo(), board));
		// The rejected move placed nothing, so the board remains as play filled it with EMPTY.
		assertEquals(".........", new String(board[0]) + new String(board[1]) + new String(board[2]));
	}
}
