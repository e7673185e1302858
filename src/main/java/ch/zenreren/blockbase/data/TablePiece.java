package ch.zenreren.blockbase.data;

public class TablePiece {
    /**
     * A value of 0 makes insert store NULL, so the database picks the key.
     */
    protected int tablePieceId;
    public int tableId;
    public int pieceId;
    public int probability;
}
