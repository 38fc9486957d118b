package edu.priletix.ttt;

import java.util.Arrays;

/**
 * Example referee: plays two players of this package against each other, x first, printing each
 * move and the board.
 */
public class Game {
	private static final char EMPTY = '.';

	public static void main(String[] args) throws Exception {
		if(args.length < 2){
			System.out.println("usage: java edu.priletix.ttt.Game <x player> <o player>, e.g. Ed Bowser");
			return;
		}
		Player x = (Player) Class.forName("edu.priletix.ttt." + args[0]).getDeclaredConstructor().newInstance();
		Player o = (Player) Class.forName("edu.priletix.ttt." + args[1]).getDeclaredConstructor().newInstance();
		System.out.println(play(x, o, new char[3][3]));
	}

	/**
	 * Empties board, plays the game on it and returns the result line.
	 */
	public static String play(Player x, Player o, char[][] board){
		for(char[] row : board) Arrays.fill(row, EMPTY);
		for(int turn = 0; ; turn++){
			Player player = turn % 2 == 0 ? x : o;
			char side = turn % 2 == 0 ? 'x' : 'o';
			String name = player.getClass().getSimpleName();
			String move = player.getMove(board, side);
			System.out.println(side + " (" + name + ") plays \"" + move + "\"");
			if(!place(board, move, side)){
				return side + " loses (" + name + "): \"" + move + "\" names no empty cell";
			}
			Ed.printBoard(board);
			if(hasLine(board, side)) return side + " wins (" + name + ")";
			if(turn == 8) return "draw";
		}
	}

	/**
	 * Puts side on the empty cell that move names; false when move names no empty cell.
	 */
	private static boolean place(char[][] board, String move, char side){
		int[] cell = Ed.moves.get(move);
		if(cell == null || board[cell[0]][cell[1]] != EMPTY) return false;
		board[cell[0]][cell[1]] = side;
		return true;
	}

	private static boolean hasLine(char[][] b, char side){
		for(int i = 0; i < 3; i++){
			if(b[i][0] == side && b[i][1] == side && b[i][2] == side) return true;
			if(b[0][i] == side && b[1][i] == side && b[2][i] == side) return true;
		}
		return b[1][1] == side && (b[0][0] == side && b[2][2] == side || b[0][2] == side && b[2][0] == side);
	}
}
