package edu.priletix.ttt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

class PlayersTest {
	// x can fork at TR (TL-TR row and TR-BR column); the first such cell Ed and Akuma find.
	private static final String[] X_FORK = {"x..", ".o.", "..x"};
	// x cannot fork; o could fork at TL, and the centre is empty.
	private static final String[] O_FORK = {".o.", "o..", "..x"};
	// BR is the only empty cell, and no line has two marks of a side.
	private static final String[] ONE_EMPTY = {"xox", "xoo", "ox."};

	static char[][] board(String... rows){
		char[][] board = new char[3][];
		for(int row = 0; row < 3; row++) board[row] = rows[row].toCharArray();
		return board;
	}

	static Stream<Player> linePlayers(){
		return Stream.of(new Neo(), new Ed(), new Akuma());
	}

	@Test
	void bowserNamesAnEmptyCell(){
		for(int i = 0; i < 50; i++){
			assertTrue(Set.of("TM", "MR", "BL").contains(new Bowser().getMove(board("x.o", "ox.", ".ox"), 'x')));
		}
		assertEquals("BR", new Bowser().getMove(board(ONE_EMPTY), 'x'));
	}

	@Test
	void darthVaderTakesTheCentreFirst(){
		assertEquals("MM", new DarthVader().getMove(board("xx.", "...", "oo."), 'x'));
		assertEquals("BR", new DarthVader().getMove(board(ONE_EMPTY), 'o'));
	}

	@Test
	void neoHasNoForkStep(){
		assertEquals("MM", new Neo().getMove(board(O_FORK), 'x'));
		assertEquals("BR", new Neo().getMove(board(ONE_EMPTY), 'x'));
	}

	@Test
	void edForksThenTakesTheOpponentsForkCell(){
		assertEquals("TR", new Ed().getMove(board(X_FORK), 'x'));
		assertEquals("TL", new Ed().getMove(board(O_FORK), 'x'));
		assertEquals("MM", new Ed().getMove(board("x..", "...", "..."), 'o'));
	}

	@Test
	void akumaForksThenTakesTheCentre(){
		assertEquals("TR", new Akuma().getMove(board(X_FORK), 'x'));
		assertEquals("MM", new Akuma().getMove(board(O_FORK), 'x'));
	}

	/**
	 * Each board: its rows, then the answer for x and for o. On the first four, x has two in the
	 * named line, so x wins there and o blocks there.
	 */
	@ParameterizedTest
	@MethodSource("linePlayers")
	void winsBeforeBlocksAlongEachLine(Player player){
		String[][] cases = {
				{"o..", "...", "x.x", "BM", "BM"}, // row
				{"x..", "..o", "x..", "ML", "ML"}, // column
				{"x..", "ox.", "x..", "BR", "BR"}, // main diagonal, scanned before the anti-diagonal
				{"...", ".x.", "x.o", "TR", "TR"}, // anti-diagonal
				{"xxo", ".o.", "...", "BL", "BL"}, // the full top row counts for neither side
				{"oo.", "...", "xx.", "BR", "TR"}, // a win comes before a block
		};
		for(String[] c : cases){
			char[][] board = board(c[0], c[1], c[2]);
			assertEquals(c[3], player.getMove(board, 'x'), String.join("/", c) + " as x");
			assertEquals(c[4], player.getMove(board, 'o'), String.join("/", c) + " as o");
		}
	}
}
