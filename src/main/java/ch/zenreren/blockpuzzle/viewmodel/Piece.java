/*
 * Holds a piece's id, size and cell grid. It is built either from a stored piece whose cells lie
 * in a flat array or from a ready grid. The grid is indexed [x][y] with one byte per cell.
 */
package ch.zenreren.blockpuzzle.viewmodel;

/** A piece presented to the user.
 *
 * The field is indexed as [x][y]; the flat data field is read row by row.
 */
public class Piece {
    private final int mPieceId;

    private final int mWidth;
    private final int mHeight;

    private final byte[][] mField;

    public Piece(ch.zenreren.blockbase.data.Piece dPiece) {
        mPieceId = dPiece.pieceId;
        mWidth = dPiece.width;
        mHeight = dPiece.height;
        mField = new byte[mWidth][mHeight];
        // i walks the flat array row by row, so cell (x, y) reads index y * width + x; for a 3 by
        // 2 piece, cell (1, 1) takes field[4].
        int i = 0;
        for (int y = 0; y < mHeight; y++) {
            for (int x = 0; x < mWidth; x++, i++) {
                mField[x][y] = dPiece.field[i];
            }
        }
    }

    public Piece(int pieceId, int width, int height, byte[][] field) {
        mPieceId = pieceId;
        mWidth = width;
        mHeight = height;
        mField = field;
    }

    public int getPieceId() {
        return mPieceId;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public byte[][] getField() {
        return mField;
    }

    @Override
    public Piece clone() {
        byte[][] field = new byte[mWidth][mHeight];
        System.arraycopy(mField, 0, field, 0, mField.length);
        return new Piece(mPieceId, mWidth, mHeight, field);
    }
}
