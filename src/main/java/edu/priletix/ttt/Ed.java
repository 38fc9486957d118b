package edu.priletix.ttt;

import java.util.HashMap;
import java.util.Random;

/**
 * Picks a move in fixed priority: finish its own line, block the opponent's line, make a fork,
 * take the opponent's fork cell, take the center, else a random empty cell. Each step returns on
 * its first hit, so an earlier step always takes precedence.
 */
public class Ed extends Player{
	
	private static final int ROWS = 3; //constant for number of rows
	private static final int COLS = 3; //constant for number of columns
	private static Random random = new Random();
	private final static char X = 'x', O = 'o', EMPTY = '.';
	/**
	 * Index is row*3+col, so the fork loops' running counter maps straight to a code, e.g. row 1,
	 * col 2 gives 5 and "MR".
	 */
	private static String[] arr = {"TL","TM","TR","ML","MM","MR","BL","BM","BR"};//string array containing possible move arguments
    /**
     * Indexed [row][col]; must stay consistent with arr and moves.
     */
    private static String[][] posarr = {{"TL","TM","TR"},{"ML","MM","MR"},{"BL","BM","BR"}};
    static HashMap<String,int[]> moves = new HashMap<String,int[]>();//map a string key to an integer array value, use map for quick lookup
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
	 * dest must be at least the shape of src; only cells present in src are overwritten.
	 */
	public void copy2dArray(char[][] src, char[][] dest){ //utility method for copying two-dimensional array
    	for (int i = 0; i < src.length; i++) {
	    	for (int j = 0; j < src[i].length; j++) {
	    		dest[i][j] = src[i][j];
	    	}
    	}
    }
	
	/**
	 * Expects a 3x3 board of 'x', 'o' and '.', with at least one empty cell. Any you other than
	 * 'x' is played as 'o'.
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
         // Two own marks and one empty cell fill all three cells, so a row holding an opp mark
         // never passes, and newx/newy is that single empty cell.
         if (count_me == 2 && count_open == 1) {
        	 return posarr[newx][newy];
         }
     }
	//checks for vertical win
     count_me = 0;
     count_open = 0;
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
		     // The break on opp only leaves the inner loop, so later rows are still scanned; the
		     // 2+1 test below still rejects the diagonal, since an opp cell leaves at most two
		     // others.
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
     // Walks (2,0), (1,1), (0,2).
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
	     // Reached only when no winning cell exists, so a win is always preferred over a block.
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
 
   //check for fork move
        //find a move which will create 2 or more win paths
     //check for fork moves for 'you'  
     // try a move at each location and count number of win paths
     //if win paths is >= 2, a fork is found
     int num_win_paths = 0;
     int curr_move = 0;
     // Refilled from board before each trial, so only one trial mark is present at a time.
     char[][] temp = new char[ROWS][COLS];
     for (int i = 0; i < board.length; i++) {
    	 for (int j = 0; j < board[i].length; j++) {
    		 if (board[i][j] == EMPTY)
    		 {
    			 copy2dArray(board,temp);
		    	 temp[i][j] = you;

		    	 // By here neither side has a line with two marks and an empty cell, since the win
		    	 // and block steps would have returned. Placing you cannot create one for opp, so
		    	 // the count reflects only lines the trial mark opens for you.
		    	 num_win_paths = numWinPaths(temp, you, opp);
		    	 if (num_win_paths >= 2)
		    		 return arr[curr_move];
    		 }
    		 // Advances for every cell, occupied or not, keeping it equal to i*3+j.
    		 curr_move++;
    	 }
     }
     //check for fork moves for 'opponent'  
     // try a move at each location and count number of win paths
     //if win paths is >= 2, the opponent could fork there, so take that spot
     num_win_paths = 0;
     curr_move = 0;
     temp = new char[ROWS][COLS];
     for (int i = 0; i < board.length; i++) {
    	 for (int j = 0; j < board[i].length; j++) {
    		 if (board[i][j] == EMPTY)
    		 {
    			 copy2dArray(board,temp);
		    	 temp[i][j] = opp;

		    	 // Same reasoning with the sides swapped: you has no open two-in-a-row here, so
		    	 // this counts the opponent's threats after a trial opp mark, and occupying that
		    	 // cell denies the fork.
		    	 num_win_paths = numWinPaths(temp, opp, you);
		    	 if (num_win_paths >= 2)
		    		 return arr[curr_move];
    		 }
    		 curr_move++;
    	 }
     }
    //check for middle move
    if (board[1][1] == EMPTY) {
    	return "MM";
    }
    // select a random empty spot
    char c = ' ';
    int num = 0;
    // c never changes, so the break is the only exit; the board needs at least one empty cell.
    while( c != EMPTY){//loops until an empty spot is found
    	int max = 8;
    	int min = 0;
    	// nextInt(9) yields 0..8, one index per arr entry.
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
	static void printBoard(char[][] board) //utility method for printing the game board.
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
	
	/**
	 * Counts lines with two marks of one side and one empty cell, for both sides. Returns once the
	 * count passes 1, so callers only learn whether it is at least 2. Rows are counted without
	 * that early return, so a returned value can exceed 2.
	 */
	private static int numWinPaths(char[][] board, char you, char opp){
	   int num = 0;
	   //check for 'you' win paths
	    //horizontal check
	  int count_me = 0;
	  int count_open = 0;
      for (int row = 0; row < board.length; row++) {
     	 count_me = 0;
     	 count_open = 0;
 	     for (int col = 0; col < board[row].length; col++) {
 		     // Same 2+1 rule as getMove: a line holding an opp mark can never reach it.
 		     if (board[row][col] == opp)
 		        break;
 	         if (board[row][col] == you)
 	            count_me++;
 	         else if (board[row][col] == EMPTY) {
 	        	 count_open++;
 	         }
 	     }
          if (count_me == 2 && count_open == 1) {
         	 num++;
          }
      }
 	//vertical check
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
 	         }
 	     }
 	     if (count_me == 2 && count_open == 1) {
 	    	 if (++num > 1) 
 	    		 return num;
          }
      }
      //oblique 1 check
      count_me = 0; 
      count_open = 0;
      for(int row = 0; row < ROWS; row++) {
     	 for (int col = 0; col < COLS; col++) {
 		     if (row == col) {
 		    	if (board[row][col] == opp)
 			        break;
 		        else if (board[row][col] == you)
 	    	        count_me++;
 	    	    else if (board[row][col] == EMPTY) {
 	    	        count_open++;
 	    	    }
 		     }
 	     }
      }
      if (count_me == 2 && count_open == 1) {
     	if (++num > 1) {
     		return num;
     	}
      }
      //oblique 2 check
      count_me = 0; 
      count_open = 0;
      int row = ROWS - 1, col = 0;
      for (; row >= 0; row--, col++) {
 	     if (board[row][col] == opp)
 		 	break;
 	     else if (board[row][col] == you)
 		 	count_me++;
 	     else if (board[row][col] == EMPTY) {
 	        count_open++;
 	     }
      }
      if (count_me == 2 && count_open == 1) {
     	 if (++num > 1) {
     		return num;
      	}
      }
      //check for 'opp' win paths
      //horizontal check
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
 	         }
 	     }
 	     if (count_opp == 2 && count_open == 1) {
 	    	 if (++num > 1) 
 	    		 return num;
          }
      }
      //vertical check
      count_opp = 0; count_open = 0;
      for (col = 0; col < COLS; col++) {
     	 count_opp = 0; count_open = 0;
 	     for (row = 0; row < ROWS; row++) {
 		     if (board[row][col] == you) {
 			     break;
 		     }
 	         if (board[row][col] == opp) {
 		         count_opp++;
 	         }
 	         else if (board[row][col] == EMPTY) {
 	             count_open++;
 	         }
 	     }
 	     if (count_opp == 2 && count_open == 1) {
 	    	 if (++num > 1) 
 	    		 return num;
          }
      }	
      //oblique 1 check
      count_opp = 0; 
      count_open = 0;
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
 		        }
 		    }        
 	     }
      }
      if (count_opp == 2 && count_open == 1) {
    	 if (++num > 1) 
    		return num;
      }   
      //oblique 2 check
      count_opp = 0;
      count_open = 0;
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
 	     }
      }
      if (count_opp == 2 && count_open == 1) {
    	 if (++num > 1) 
    		return num;
      }
		return num;
	}
	
	
}
