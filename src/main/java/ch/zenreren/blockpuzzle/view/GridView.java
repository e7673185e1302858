/*
 * Draws the board outline and the inner grid lines from an injected coordinate transformer. It
 * also measures itself so the table keeps its cell aspect ratio, plus the border on both sides.
 * Until a transformer is set, drawing does nothing and measuring falls back to a square. onDraw
 * paints the border before the grid.
 */
package ch.zenreren.blockpuzzle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import ch.zenreren.blockpuzzle.R;
import ch.zenreren.puzzle.transform.CoordinateTransformer;

public class GridView extends ch.zenreren.blockbase.view.GridView {

    /**
     * Null until set, and each draw and measure method checks for null first.
     */
    protected CoordinateTransformer mCoordinateTransformer;
    private final RectF mRect = new RectF();

    public GridView(Context context) {
        super(context);
    }

    public GridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Draws only interior lines, because counting runs from 1 to one below the table size. An
     * 8-row table therefore gets 7 horizontal lines, and with offset 10 and row step 50 the first
     * one sits at y = 60. Each line spans between the offsets on both sides.
     */
    private void drawGrid(Canvas canvas) {
        if(mCoordinateTransformer == null)
            return;
        float minLength = Math.min(getHeight(), getWidth());
        float strokeWidth = minLength * getResources().getInteger(R.integer.grid_stroke_width_permill) / 1000.0f;
        mGridPaint.setStrokeWidth(strokeWidth);

        // Draw Rows
        for(int cnt = 1; cnt < mCoordinateTransformer.getTableHeight(); cnt++) {
            float coordinate = mCoordinateTransformer.getTableOffsetY() + cnt * mCoordinateTransformer.getGridY();
            canvas.drawLine(mCoordinateTransformer.getTableOffsetX(), coordinate, getWidth() - mCoordinateTransformer.getTableOffsetX(), coordinate, mGridPaint);
        }

        // Draw Columns
        for(int cnt = 1; cnt < mCoordinateTransformer.getTableWidth(); cnt++) {
            float coordinate = mCoordinateTransformer.getTableOffsetX() + cnt * mCoordinateTransformer.getGridX();
            canvas.drawLine(coordinate, mCoordinateTransformer.getTableOffsetY(), coordinate, getHeight() - mCoordinateTransformer.getTableOffsetY(), mGridPaint);
        }
    }

    /**
     * The rectangle is grown by half the border width around the table area. Because the stroke is
     * centred on that path, its inner edge lands on the table edge and the border lies outside it.
     */
    private void drawBorder(Canvas canvas) {
        if(mCoordinateTransformer == null)
            return;
        mBorderPaint.setStrokeWidth(mCoordinateTransformer.getBorderWidth());
        final float cornerRadius = mCoordinateTransformer.getBorderWidth() / 2.0f;

        mRect.set(mCoordinateTransformer.getTableOffsetX() - cornerRadius, mCoordinateTransformer.getTableOffsetY() - cornerRadius,
                getWidth() - mCoordinateTransformer.getTableOffsetX() + cornerRadius, getHeight() - mCoordinateTransformer.getTableOffsetY() + cornerRadius);
        canvas.drawRoundRect(mRect, cornerRadius, cornerRadius, mBorderPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBorder(canvas);
        drawGrid(canvas);
    }

    /**
     * Keeps the table's aspect ratio. With height 500, border 10 and a table 10 wide and 8 high,
     * the table part is 480 and each row is 60, giving 600 + 20 = 620. The int casts truncate.
     */
    @Override
    protected int getMeasuredWidth(int height) {
        if(mCoordinateTransformer == null)
            return height;
        int tableHeight = (int)(height - 2 * mCoordinateTransformer.getBorderWidth());

        return (int)((double)tableHeight / mCoordinateTransformer.getTableHeight() *
                    mCoordinateTransformer.getTableWidth() + 2 * mCoordinateTransformer.getBorderWidth());
    }

    @Override
    protected int getMeasuredHeight(int width) {
        if(mCoordinateTransformer == null)
            return width;
        int tableWidth = (int)(width - 2 * mCoordinateTransformer.getBorderWidth());

        return (int)((double)tableWidth / mCoordinateTransformer.getTableWidth() *
                mCoordinateTransformer.getTableHeight() + 2 * mCoordinateTransformer.getBorderWidth());
    }

    /**
     * Only stores the reference; nothing here invalidates or requests layout.
     */
    @Override
    public void setCoordinateTransformer(CoordinateTransformer transformer) {
        mCoordinateTransformer = transformer;
    }
}
