/*
 * Groups one game with its game pieces, piece list and table as public fields, with no behavior.
 */
package ch.zenreren.blockpuzzle.data;

import ch.zenreren.blockbase.data.Game;
import ch.zenreren.blockbase.data.GamePiece;
import ch.zenreren.blockbase.data.Piece;
import ch.zenreren.blockbase.data.Table;

import java.util.List;

public class TableRelation {

	public Game game;
	public List<GamePiece> gamePieces;
	public List<Piece> pieces;
	public Table table;
}
