package edu.priletix.ttt;

import java.util.HashMap;
import java.util.Random;

/**
 * Same line checks as Ed without the fork steps: win, block, center, then a random empty cell.
 */
public class Neo extends Player{
	
	private static final int ROWS = 3; //constant for number of rows
	private static final int COLS = 3; //constant for number of columns
	private static Random random = new Random();
	private final static char X = 'x', O = 'o', EMPTY = '.';
	private static String[] arr = {"TL","TM","TR","ML","MM","MR","BL","BM","BR"};//string array containing possible move arguments
    private static String[][] posarr = {{"TL","TM","TR"},{"ML","MM","MR"},{"BL","BM","BR"}};
    private static HashMap<String,int[]> moves = new HashMap<String,int[]>();//map a string key to an integer array value, use map for quick lookup
    static{
    	moves.put("TL",new int[] {0,0});//put key value pairs into map
        moves.put("TM",new int[] {0,1});
        moves.put("TR",new int[] {0,2});
        moves.put("ML",new int[] {1,0});
        moves.put("MM",new int[] {1,1});
        moves.put("MR",new int[] {1,2});
        moves.put("BL",new int[] {2,0});
        moves.put("BM",new int[] {2,1});
        moves.put("BR",new int[] {2,2});
    } 
    
    /**
     * Expects a 3x3 board of 'x', 'o' and '.', with at least one empty cell. Any you other than
     * 'x' plays as 'o'.
     */
    public String getMove(char[][] board, char you) {
        char opp;
        if (you == X)
           opp = O;
        else
           opp = X;
        //check for win move
           //2 of 'yours' and a '.'
           //checks for horizontal win
        int count_me = 0, count_open = 0, newx = 0, newy = 0;
        for (int row = 0; row < board.length; row++) {
       	 count_me = 0;
       	 count_open = 0;
   	     for (int col = 0; col < board[row].length; col++) {
   		     if (board[row][col] == opp)
   		        break;
   	         if (board[row][col] == you)
   	            count_me++;
   	         else if (board[row][col] == EMPTY) {
   	        	 count_open++;
   	            newx = row;
   	            newy = col;
   	         }
   	     }
           // Exactly two own marks and one empty cell fill the row, so newx/newy names the cell
           // that completes it.
           if (count_me == 2 && count_open == 1) {
           	 return posarr[newx][newy];
           }
        }
   	//checks for vertical win
        newx = 0;
        newy = 0;
        for (int col = 0; col < COLS; col++) {
       	 count_me = 0;
       	 count_open = 0;
   	     for (int row = 0; row < ROWS; row++) {
   		     if (board[row][col] == opp)
   			     break;
   	         if (board[row][col] == you)
   	    	     count_me++;
   	         else if (board[row][col] == EMPTY) {
   	            count_open++;
   	    	    newx = row;
       	       newy = col;
   	         }
   	     }
   	     if (count_me == 2 && count_open == 1) {
           	 return posarr[newx][newy];
            }
        }
        //checks for oblique win TL to BR
        count_me = 0; 
        count_open = 0;
        newx = 0;
        newy = 0;
        for (int row = 0; row < ROWS; row++) {
       	 for (int col = 0; col < COLS; col++) {
   		     // Breaking only leaves the inner loop; the 2+1 test still rejects a diagonal that
   		     // holds an opp mark.
   		     if (row == col) {
   		    	if (board[row][col] == opp)
   			        break;
   		        else if (board[row][col] == you)
   	    	        count_me++;
   	    	    else if (board[row][col] == EMPTY) {
   	    	        count_open++;
   	    	        newx = row;
   	    	        newy = col;
   	    	    }
   		     }
   	     }
        }
        if (count_me == 2 && count_open == 1) {
        	return posarr[newx][newy];
        }
        //checks for oblique win from BL to TR		 
        count_me = 0; 
        count_open = 0;
        newx = 0;
        newy = 0;
        // Visits (2,0), (1,1), (0,2).
        int row = ROWS - 1, col = 0;
        for (; row >= 0; row--, col++) {
   	     if (board[row][col] == opp)
   		 	break;
   	     else if (board[row][col] == you)
   		 	count_me++;
   	     else if (board[row][col] == EMPTY) {
   	        count_open++;
   		    newx = row;
   		    newy = col;
   	     }
        }
        if (count_me == 2 && count_open == 1) {
       	 return posarr[newx][newy];
        }
        
        
      //check for block move
           //defend horizontal wins
        newx = 0; newy = 0;
        int count_opp = 0; count_open = 0;
        for (row = 0; row < board.length; row++) {
       	 count_opp = 0;
       	 count_open = 0;
   	    	for (col = 0; col < board[row].length; col++) {
   		     if (board[row][col] == you) {
   		    	 break;
   		     }
   	     
   	         if (board[row][col] == opp) {
   	    	     count_opp++;
   	         }
   	         else if (board[row][col] == EMPTY) {
   	    	     count_open++;
   	    	     newx = row;
   	    	     newy = col;
   	         }
   	     }
   	     // Reached only when no winning cell exists, so a win is preferred over a block.
   	     if (count_opp == 2 && count_open == 1) {
           	 return posarr[newx][newy];
            }
        }
           //defend vertical wins
        newx = 0; newy = 0;
        count_opp = 0; count_open = 0;
        for (col = 0; col < COLS; col++) {
       	 count_opp = 0;
       	 count_open = 0;
   	     for (row = 0; row < ROWS; row++) {
   		     if (board[row][col] == you) {
   			     break;
   		     }
   	         if (board[row][col] == opp) {
   		         count_opp++;
   	         }
   	         else if (board[row][col] == EMPTY) {
   	            count_open++;
   	            newx = row;
   	            newy = col;
   	         }
   	     }
   	     if (count_opp == 2 && count_open == 1) {
           	 return posarr[newx][newy];
            }
        }	
           //defend TL to BR oblique wins 
        count_opp = 0; 
        count_open = 0;
        newx = 0;
        newy = 0;
        for (row = 0; row < ROWS; row++) {
       	 for (col = 0; col < COLS; col++) {
   		    if (row == col) {
   			    if (board[row][col] == you) {
   			        break;
   		        }
   		        if (board[row][col] == opp) {
   			        count_opp++;
   		        }
   		        else if (board[row][col] == EMPTY) {
   		            count_open++;
   		            newx = row;
   		            newy = col;
   		        }
   		    }        
   	     }
        }
        if (count_opp == 2 && count_open == 1) {
           return posarr[newx][newy];
        }   
   		   // defend from BL to TR oblique wins
        count_opp = 0; 
        count_open = 0;
        newx = 0;
        newy = 0;
        row = ROWS - 1; col = 0;
        for (; row >= 0; row--, col++) {
   	     if (board[row][col] == you) {
   		 	break;
   	     }        
   	     if (board[row][col] == opp) {
   		 	count_opp++;
   	     }
   	     else if (board[row][col] == EMPTY) {
   		    count_open++;
   		    newx = row;
   		    newy = col;
   	     }
        }
        if (count_opp == 2 && count_open == 1) {
           return posarr[newx][newy];
        }
    
        //check for middle move
        if (board[1][1] == EMPTY) {
        	return "MM";
        }
       // select a random empty spot
       char c = ' ';
       int num = 0;
       // c never changes; the break is the only way out, so the board needs an empty cell.
       while( c != EMPTY){//loops until an empty spot is found
       	int max = 8;
       		int min = 0;
       		// nextInt(9) gives 0..8, matching arr's nine entries.
       		num = random.nextInt((max - min) +1) + min; //select random number between min inclusive and max inclusive (0-8)
       		//get an array of int's from moves[] at key given by arr[] at index num.
       		int[] tarr = moves.get(arr[num]);
       		//stop if the board at location given by tarr is empty
       		if(board[tarr[0]][tarr[1]] == EMPTY){          
       			break;
           	 	}
       	}
       	return arr[num];//returns TL, TM... as a string move
   	}
   	
   	/**
   	 * Prints each row as cells followed by a space, e.g. "x . o ".
   	 */
   	private static void printBoard(char[][] board) //utility method for printing the game board.
   	{
   		String s = "";
   		for(int i = 0; i < board.length; ++i){
   			for(int j = 0; j < board[i].length; ++j){
   				s += board[i][j] + " ";
   			}
   			s += "\n";
   		}
   		System.out.println(s);
   	}
   	
}
