/*
 * Renders one piece through a transformer sized to the piece's own width and height, or a
 * zero-size one when there is no piece. refreshGridSize shrinks the drawn area so the cells are
 * sized as if the view held mGridWidth + 0.5 columns or mGridHeight + 0.5 rows, whichever axis is
 * tighter.
 */
package ch.zenreren.blockpuzzle.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import ch.zenreren.puzzle.transform.CoordinateTransformer;
import ch.zenreren.puzzle.transform.StaticCoordinateTransformer;

public class PieceView extends ch.zenreren.blockbase.view.PieceView {

    public PieceView(Context context) {
        super(context);
    }

    public PieceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BlockBackground createBlock() {
        return new BlockBackground(getContext());
    }

    @Override
    public CoordinateTransformer createCoordinateTransformer() {
        CoordinateTransformer coordinateTransformer;

        if(mPiece == null)
            coordinateTransformer = new StaticCoordinateTransformer(0.0f, 0.0f, 0, 0);
        else {
            coordinateTransformer = new StaticCoordinateTransformer(getWidth(), getHeight(),
                    mPiece.getWidth(), mPiece.getHeight());
        }

        return coordinateTransformer;
    }

    /**
     * Extends half a grid step beyond the transformed first and last cells. If cell (0,0) maps to
     * x = 25, the last cell to 125 and the step is 50, the rect runs from 0 to 150. With no piece
     * both maxima stay 0, so the rect covers one cell.
     */
    @Override
    public RectF getViewPort(CoordinateTransformer coordinateTransformer) {
        int maxX = 0, maxY = 0;
        if(mPiece != null) {
            maxX = mPiece.getWidth() - 1;
            maxY = mPiece.getHeight() - 1;
        }

        RectF rect = new RectF();
        rect.left = coordinateTransformer.transformX(0, 0) - coordinateTransformer.getGridX() / 2.0f;
        rect.top = coordinateTransformer.transformY(0, 0) - coordinateTransformer.getGridY() / 2.0f;
        rect.right = coordinateTransformer.transformX(maxX, maxY) + coordinateTransformer.getGridX() / 2.0f;
        rect.bottom = coordinateTransformer.transformY(maxX, maxY) + coordinateTransformer.getGridY() / 2.0f;

        return rect;
    }

    /**
     * Requires a non-null piece. For a piece 3 wide and 2 high, with mGridWidth and mGridHeight 5
     * and a 200 by 200 view, the offsets are about 90.9 and 127.3. The smaller one is halved to
     * about 45.5 and passed as the border.
     */
    @Override
    protected void refreshGridSize() {
        mCoordinateTransformer.resizeTable(mPiece.getWidth(), mPiece.getHeight());

        float relativeOffsetX = 1.0f - (mPiece.getWidth() / (mGridWidth + 0.5f));
        float relativeOffsetY = 1.0f - (mPiece.getHeight() / (mGridHeight + 0.5f));
        float minOffset = Math.min(getWidth() * relativeOffsetX, getHeight() * relativeOffsetY);

        mCoordinateTransformer.resizeView(getWidth(), getHeight(), minOffset / 2.0f);
    }
}
