/*
 * Chooses a tic-tac-toe move for the mark you on a 3x3 char board, where '.' is an empty cell, and
 * returns the cell's two-letter name. getMove tries these in order: complete a line of its own
 * that has two marks and one gap, block such a line of the opponent, pick a cell whose trial
 * placement on a copied board makes numWinPaths report at least two such lines, take the centre,
 * and finally draw random cells. The static tables arr, posarr and moves map the same names to row
 * and column positions.
 */
package edu.priletix.ttt;

import java.util.HashMap;
import java.util.Random;

public class Akuma extends Player {
	private static final int ROWS = 3;
	private static final int COLS = 3;
	private static Random random = new Random();
	private static final char X = 'x', O = 'o', EMPTY = '.';
	/**
	 * Names are in row-major order, so index = row*3 + col; e.g. "MR" at row 1, col 2 is index 5.
	 */
	private static String[] arr = {"TL", "TM", "TR", "ML", "MM", "MR", "BL", "BM", "BR"};
	/**
	 * Turns the row and column of a found gap back into a move name.
	 */
	private static String[][] posarr = {
			{"TL", "TM", "TR"}, 
			{"ML", "MM", "MR"}, 
			{"BL", "BM", "BR"}
			};
	/**
	 * Maps each name back to {row, col} so the random fallback can test whether a drawn cell is
	 * empty.
	 */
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
	public Akuma(){
		
	}
	
	/**
	 * Writes into an existing destination that must be at least as large as src; nothing is
	 * allocated.
	 */
	public void copy2dArray(char[][] src, char[][] dest){
		for(int i = 0; i < src.length; i++){
			for(int j = 0; j < src[i].length; j++){
				dest[i][j] = src[i][j];
			}
		}
	}
	
	@Override
	public String getMove(char[][] board, char you) {
		// Any value of you other than 'x' makes opp 'x'.
		char opp;
		if(you == X) opp = O;
		else opp = X;
		
		// check to see if I can win, return winning move if we can win this turn
		int newx = 0, newy = 0;
		// A row qualifies with two of your marks and one empty cell; newx/newy keep the last empty
		// cell seen, which is the gap when the row qualifies. Two marks plus a gap fill all three
		// cells, so any opponent mark makes the row fail.
		for(int row = 0; row < board.length; row++){
			int count_me = 0, count_open = 0;
			for(int col = 0; col < board[row].length; col++){
					if(board[row][col] == opp) {
						break;
					}else{
						if(board[row][col] == you) count_me++;
						else if(board[row][col] == EMPTY) { 
							count_open++;
							newx = row;
							newy = col;
						}
					}
			}
				
			if(count_me == 2 && count_open == 1){
				return posarr[newx][newy];
			}	
		}
		
		newx = 0;
		newy = 0;
		// The same test per column, walking down the rows.
		for(int col = 0; col < COLS; col++){
			int count_me = 0, count_open = 0;
			for(int row = 0; row < ROWS; row++){
					if(board[row][col] == opp) {
						break;
					}else{
						if(board[row][col] == you) count_me++;
						else if(board[row][col] == EMPTY) {
							count_open++;
							newx = row;
							newy = col;
						}
					}
			}
				
			if(count_me == 2 && count_open == 1){
				return posarr[newx][newy];
			}
		}
		int count_me = 0, count_open = 0;
		newx = 0;
		newy = 0;


		// Main diagonal: only cells with row == col are counted, i.e. (0,0), (1,1), (2,2).
		for(int row = 0; row < ROWS; row++){
			for(int col = 0; col < COLS; col++){
				if(row == col){
					if(board[row][col] == opp) break;
					if(board[row][col] == you) count_me++;
					else if(board[row][col] == EMPTY) {
							count_open++;
							newx = row;
							newy = col;
					}
				}
			}
		}
		if(count_me == 2 && count_open == 1){
			return posarr[newx][newy];
		}
		
		count_me = 0;
		count_open = 0;
		newx = 0;
		newy = 0;
		// Anti-diagonal: row counts down while col counts up, visiting (2,0), (1,1), (0,2).
		for(int row = ROWS - 1, col = 0; row >= 0; row--, col++){
			if(board[row][col] == opp) {
				break;
			}else{
				if(board[row][col] == you) count_me++;
				else if(board[row][col] == EMPTY) {
					count_open++;
					newx = row;
					newy = col;
				}
			}
		}
		if(count_me == 2 && count_open == 1){
			return posarr[newx][newy];
		}
		
		// check if there's two opp in a row, if so block
		newx = 0;
		newy = 0;
		int count_opp = 0;
		count_open = 0;
		for(int row = 0; row < board.length; row++){
			 count_opp = 0;
			 count_open = 0;
			for(int col = 0; col < board[row].length; col++){
					if(board[row][col] == you) {
						break;
					}else{
						if(board[row][col] == opp) count_opp++;
						else if(board[row][col] == EMPTY) {
							count_open++;
							newx = row;
							newy = col;
						}
					}
			}
				
			if(count_opp == 2 && count_open == 1){
				return posarr[newx][newy];
			}	
		}
		
		newx = 0;
		newy = 0;
		 count_opp = 0;
		 count_open = 0;
		for(int col = 0; col < COLS; col++){
			 count_opp = 0;
			 count_open = 0;
			for(int row = 0; row < ROWS; row++){
					if(board[row][col] == you) {
						break;
					}else{
						if(board[row][col] == opp) count_opp++;
						else if(board[row][col] == EMPTY) {
							count_open++;
							newx = row;
							newy = col;
						}
					}
			}
			
			if(count_opp == 2 && count_open == 1){
				return posarr[newx][newy];
			}
		}
		 count_opp = 0;
		 count_open = 0;
		newx = 0;
		newy = 0;


		for(int row = 0; row < ROWS; row++){
			for(int col = 0; col < COLS; col++){
				if(row == col){
					if(board[row][col] == you) break;
					if(board[row][col] == opp) count_opp++;
					else if(board[row][col] == EMPTY) {
							count_open++;
							newx = row;
							newy = col;
					}
				}
			}
		}
		if(count_opp == 2 && count_open == 1){
			return posarr[newx][newy];
		}
		
		 count_opp = 0;
		 count_open = 0;
		newx = 0;
		newy = 0;
		for(int row = ROWS - 1, col = 0; row >= 0; row--, col++){
			if(board[row][col] == you) {
				break;
			}else{
				if(board[row][col] == opp) count_opp++;
				else if(board[row][col] == EMPTY) {
					count_open++;
					newx = row;
					newy = col;
				}
			}
		}

		if(count_opp == 2 && count_open == 1){
			return posarr[newx][newy];
		}
		
		// if I don't have two in a row and opp doesn't have two in a row, play in spot that leaves at least two win paths
		int curr_move = 0;
		char[][] temp = new char[ROWS][COLS];
		
		for(int i = 0; i < board.length; i++){
			for(int j = 0; j < board[i].length; j++){
				if(board[i][j] == EMPTY){
					// Recopying before each trial keeps exactly one trial mark on the scratch
					// board.
					copy2dArray(board, temp);
					temp[i][j] = you;
					// The first empty cell in row-major order whose trial reaches two counted
					// lines is returned.
					int num_win_paths = numWinPaths(temp, you, opp);
					if(num_win_paths >= 2){
						return arr[curr_move];
					}
				}
				curr_move++;
			}
		}
		
		// if no move reaches two win paths, return center, if center filled make random move
		if(board[1][1] == EMPTY){
			return "MM";
		}
		char c = ' ';
		int num = 0;
		// c is never reassigned, so the loop ends only through the break once a drawn cell is
		// empty.
		while(c != EMPTY){
			int max = 8;
			int min = 0;
			// nextInt(9) + 0 yields 0..8 with equal odds, one index into arr per draw.
			num = random.nextInt((max-min) + 1) + min;
			int[] tarr = moves.get(arr[num]);
			if(board[tarr[0]][tarr[1]] == EMPTY) break;		
		}
		
		return arr[num];
		
	}
	
	/**
	 * Builds one line per row with each cell followed by a space, then prints the grid in a single
	 * call.
	 */
	private static void printBoard(char[][] board){
		String s = "";
		for(int i = 0; i < board.length; i++){
			for(int j = 0; j < board[i].length; j++){
				s+=board[i][j] + " ";
			}
			s+="\n";
		}
		System.out.println(s);
	}
	// returns number of win paths
	private static int numWinPaths(char[][] board, char you, char opp){
		
		// Counts lines that hold two marks of one side and one empty cell: your rows, columns and
		// diagonals first, then the opponent's. From the column scan on, each hit returns as soon
		// as the count exceeds 1, so a result of 2 or more means only "at least two".
		int num = 0;
		
		for(int row = 0; row < board.length; row++){
			int count_me = 0, count_open = 0;
			for(int col = 0; col < board[row].length; col++){
					if(board[row][col] == opp) {
						break;
					}else{
						if(board[row][col] == you) count_me++;
						else if(board[row][col] == EMPTY) { 
							count_open++;
						}
					}
			}
				
			if(count_me == 2 && count_open == 1){ 
				num++;
			}
		}
		
		for(int col = 0; col < COLS; col++){
			int count_me = 0, count_open = 0;
			for(int row = 0; row < ROWS; row++){
				if(board[row][col] == opp) {
					break;
				}else{
					if(board[row][col] == you) count_me++;
					else if(board[row][col] == EMPTY) {
						count_open++;
					}
				}
		}
			
			if(count_me == 2 && count_open == 1){ 
				num++;
				if(num > 1) return num;
			}	
		}
		
		int count_me = 0, count_open = 0;

		for(int row = 0; row < ROWS; row++){
			for(int col = 0; col < COLS; col++){
				if(row == col){
					if(board[row][col] == opp) break;
					if(board[row][col] == you) count_me++;
					else if(board[row][col] == EMPTY) {
							count_open++;
					}
				}
			}
		}
		if(count_me == 2 && count_open == 1){ 
			num++;
			if(num > 1) return num;
		}
		
		count_me = 0;
		count_open = 0;
		for(int row = ROWS - 1, col = 0; row >= 0; row--, col++){
			if(board[row][col] == opp) {
				break;
			}else{
				if(board[row][col] == you) count_me++;
				else if(board[row][col] == EMPTY) {
					count_open++;
				}
			}
		}
		if(count_me == 2 && count_open == 1){
			num++;
			if(num > 1) return num;
		}
		
		// Opponent lines are added to the same total, so in getMove a trial that leaves the
		// opponent two such lines also reaches the threshold.
		int count_opp = 0;
		count_open = 0;
		for(int row = 0; row < board.length; row++){
			 count_opp = 0;
			 count_open = 0;
			for(int col = 0; col < board[row].length; col++){
					if(board[row][col] == you) {
						break;
					}else{
						if(board[row][col] == opp) count_opp++;
						else if(board[row][col] == EMPTY) {
							count_open++;
						}
					}
			}
			
			if(count_opp == 2 && count_open == 1){ 
				num++;
				if(num > 1) return num;
			}
		}
		
		 count_opp = 0;
		 count_open = 0;
		for(int col = 0; col < COLS; col++){
			 count_opp = 0;
			 count_open = 0;
			for(int row = 0; row < ROWS; row++){
					if(board[row][col] == you) {
						break;
					}else{
						if(board[row][col] == opp) count_opp++;
						else if(board[row][col] == EMPTY) {
							count_open++;
						}
					}
			}
			
			if(count_opp == 2 && count_open == 1){ 
				num++;
				if(num > 1) return num;
			}
		}
		
		 count_opp = 0;
		 count_open = 0;

		for(int row = 0; row < ROWS; row++){
			for(int col = 0; col < COLS; col++){
				if(row == col){
					if(board[row][col] == you) break;
					if(board[row][col] == opp) count_opp++;
					else if(board[row][col] == EMPTY) {
							count_open++;
					}
				}
			}
		}
		if(count_opp == 2 && count_open == 1){ 
			num++;
			if(num > 1) return num;
		}
		
		
		 count_opp = 0;
		 count_open = 0;
		for(int row = ROWS - 1, col = 0; row >= 0; row--, col++){
			if(board[row][col] == you) {
				break;
			}else{
				if(board[row][col] == opp) count_opp++;
				else if(board[row][col] == EMPTY) {
					count_open++;
				}
			}
		}

		if(count_opp == 2 && count_open == 1){ 
			num++;
			if(num > 1) return num;
		}
		
		return num;
		
	}

}
