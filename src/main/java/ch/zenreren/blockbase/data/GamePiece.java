/*
 * Holds one gamepiece row: its own id, table id, piece id and index.
 */
package ch.zenreren.blockbase.data;

public class GamePiece {
    public int gamePieceId;
    public int tableId;
    public int pieceId;
    public int index;
}
