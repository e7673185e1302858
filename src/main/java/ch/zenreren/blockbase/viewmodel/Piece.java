/*
 * Holds one puzzle piece: its id, its width and height, and a cell grid indexed as [x][y]. The
 * second constructor converts a stored piece whose cells are kept in a flat row-major array.
 */
package ch.zenreren.blockbase.viewmodel;

public class Piece {
    private final int mPieceId;
    private final byte[][] mField;
    private final int mWidth;
    private final int mHeight;

    public Piece(int pieceId, int width, int height, final byte[][] field) {
        mPieceId = pieceId;
        mWidth = width;
        mHeight = height;
        mField = field;
    }

    public Piece(ch.zenreren.blockbase.data.Piece other) {
        mPieceId = other.pieceId;
        mWidth = other.width;
        mHeight = other.height;
        // The grid is allocated width first, so callers index it as field[x][y], not field[y][x].
        mField = new byte[mWidth][mHeight];
        for (int y = 0; y < mHeight; y++){
            for (int x = 0; x < mWidth; x++) {
                // Row-major lookup: with width 3, cell (1, 2) is read from index 1 + 3 * 2 = 7.
                mField[x][y] = other.field[x + mWidth * y];
            }
        }
    }

    /**
     * Returns a new Piece object with the same id and size and the same field array reference.
     * Because it is a distinct object, identity comparisons in PieceOptionsModel.removePiece can
     * tell apart two slots holding copies of one template.
     */
    @Override
    public Piece clone() {
        return new Piece(mPieceId, mWidth, mHeight, mField);
    }

    public byte[][] getField() {
        return mField;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getPieceId() {
        return mPieceId;
    }

    public int getWidth() {
        return mWidth;
    }
}
