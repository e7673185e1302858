package ch.zenreren.blockbase.data;

import java.util.List;

/**
 * Holds one table together with its game, its saved pieces and the pieces tied to it.
 */
public class TableRelation {
	public Game game;
	public List<GamePiece> gamePieces;
	public List<TablePieceRelation> tablePieces;
	public Table table;

	public static class TablePieceRelation {
		public Piece piece;
		public int probability;
	}
}
