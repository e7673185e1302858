package ch.zenreren.blockpuzzle.data;

public class GamePiece {
    /**
     * A value of 0 makes insert store NULL, so the database picks the key.
     */
    protected int gamePieceId;
    public int tableId;
    public int pieceId;
    public int index;
}
