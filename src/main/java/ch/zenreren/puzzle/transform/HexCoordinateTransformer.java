/*
 * Maps between view pixels and cells of a hexagonal board whose rows are offset by half a cell
 * each. calculate() derives cell width, row pitch and centering offsets from view size, border and
 * table width, and every resize or scale call reruns it; transformX/transformY and transformGrid
 * then use those values as forward and inverse mappings. The table is square, so the width also
 * serves as the row count.
 */
package ch.zenreren.puzzle.transform;

import ch.zenreren.puzzle.game.Point;

public class HexCoordinateTransformer implements CoordinateTransformer {
    protected float mBorderWidth;
    protected float mGridX;
    /**
     * Row pitch, three quarters of a hexagon height; getGridY reports the full height.
     */
    protected float mGridY;
    protected float mTableOffsetX;
    protected float mTableOffsetY;
    protected int mTableWidth;
    protected float mViewHeight;
    protected float mViewWidth;

    public HexCoordinateTransformer(float viewWidth, float viewHeight, int tableWidth) {
        this(viewWidth, viewHeight, tableWidth, 0f);
    }

    public HexCoordinateTransformer(float viewWidth, float viewHeight, int tableWidth, float
            borderWidth) {
        synchronized (this) {
            // A non-positive width is raised to 1, keeping calculate() from dividing by zero.
            if (tableWidth <= 0) {
                mTableWidth = 1;
            } else {
                mTableWidth = tableWidth;
            }
            mViewWidth = viewWidth;
            mViewHeight = viewHeight;
            mBorderWidth = borderWidth;
            calculate();
        }
    }

    @Override
    public synchronized float getBorderWidth() {
        return mBorderWidth;
    }

    @Override
    public synchronized float getGridX() {
        return mGridX;
    }

    @Override
    public synchronized float getGridY() {
        return mGridY * 4f / 3f;
    }

    @Override
    public synchronized int getTableHeight() {
        return mTableWidth;
    }

    @Override
    public synchronized float getTableOffsetX() {
        return mTableOffsetX;
    }

    @Override
    public synchronized float getTableOffsetY() {
        return mTableOffsetY;
    }

    @Override
    public synchronized int getTableWidth() {
        return mTableWidth;
    }

    @Override
    public synchronized float getViewHeight() {
        return mViewHeight;
    }

    @Override
    public synchronized float getViewWidth() {
        return mViewWidth;
    }

    public synchronized void resizeTable(int tableWidth) {
        mTableWidth = tableWidth;
        calculate();
    }

    @Override
    public synchronized void resizeTable(int tableWidth, int tableHeight) {
        // The height argument is ignored; the row count always follows the width.
        resizeTable(tableWidth);
    }

    @Override
    public synchronized void resizeView(float viewWidth, float viewHeight) {
        mViewWidth = viewWidth;
        mViewHeight = viewHeight;
        calculate();
    }

    @Override
    public synchronized void resizeView(float viewWidth, float viewHeight, float borderWidth) {
        mBorderWidth = borderWidth;
        mViewWidth = viewWidth;
        mViewHeight = viewHeight;
        calculate();
    }

    @Override
    public void scaleGrid(float gridX, float gridY) {
        mViewWidth = (mViewWidth - mBorderWidth * 2f) * gridX / mGridX + mBorderWidth * 2f;
        // gridY is a hexagon height and is turned into a row pitch with 3/4. The view is resized
        // so that calculate() yields cells of about gridX by gridY.
        mViewHeight = (mViewHeight - mBorderWidth * 2f) * (gridY * 3f / 4f) / mGridY
                + mBorderWidth * 2f;
        calculate();
    }

    public synchronized Point transformGrid(float x, float y) {
        y -= mTableOffsetY;
        int j = (int) Math.floor(y / mGridY);
        x -= mTableOffsetX;
        // Undoes the row shift applied in transformX, so i is counted in the row's own frame.
        x += ((float) j - (int) ((mTableWidth - 1) / 2f)) * mGridX / 2f;
        int i = (int) Math.floor(x / mGridX);
        // y := remaining height after row j was left
        // x := remaining width of a row ... or (if negative) x additionally to the width of one
        // of the hexagon rows (minus border)
        // therefore, a positive x does not need to be evaluated (in a hexagon-grid world),
        // however a negative x should be evaluated

        // use modulo for negative coordinates
        if (x < 0) {
            x = mGridX - Math.abs(x) % mGridX;
        } else {
            x = Math.abs(x) % mGridX;
        }
        if (y < 0) {
            y = mGridY - Math.abs(y) % mGridY;
        } else {
            y = Math.abs(y) % mGridY;
        }
        // Horizontal reach of the hexagon's slanted top edge at depth y: since gridX = 2·pitch/√3,
        // the edge moves √3 across per unit down, reaching gridX/2 at depth pitch/3.
        float partialTriangleHeight = y * (float) Math.sqrt(3);
        float triangleHeight = mGridY / 3f;
        // In the top third of a band, the corners outside the hexagon belong to the row above,
        // which sits half a cell further right, so upper-left maps to (i-1, j-1) and upper-right
        // to (i, j-1).
        if (y <= triangleHeight) {
            if (x < mGridX / 2f) {
                if (x + partialTriangleHeight < mGridX / 2f) {
                    i--;
                    j--;
                }
            } else if (x - partialTriangleHeight > mGridX / 2f) {
                j--;
            }
        }
        return new Point(i, j);
    }

    @Override
    public synchronized int transformGridX(float x, float y) {
        return transformGrid(x, y).getX();
    }

    @Override
    public synchronized int transformGridY(float x, float y) {
        return transformGrid(x, y).getY();
    }

    @Override
    public synchronized float transformX(int x, int y) {
        // Each row moves half a cell left per step past the middle row (int)((width-1)/2); with
        // width 5, row 0 shifts right by one cell and row 4 left by one.
        return mTableOffsetX + (x + 0.5f + ((int) ((mTableWidth - 1) / 2f) - (float) y) * 0.5f)
                * mGridX;
    }

    @Override
    public synchronized float transformY(int x, int y) {
        // A hexagon is 4/3 pitch tall, so its center lies 2/3 pitch below its row top.
        return mTableOffsetY + (y + 2f / 3f) * mGridY;
    }

    public synchronized void calculate() {
        float width = mViewWidth - mBorderWidth * 2f;
        float height = mViewHeight - mBorderWidth * 2f;
        float a = width / mTableWidth;
        // n rows of overlapping hexagons need n pitches plus the last hexagon's extra third.
        float b = height / (mTableWidth + 1f / 3f);
        float h = b / (3f / 4f);
        // h is defined by the grid height, a the grid width
        if (a < Math.sqrt(3) * h / 2f) {
            mGridX = a;
            mGridY = (float) (a * 2f / Math.sqrt(3) * (3f / 4f));
        } else {
            mGridX = (float) (h * Math.sqrt(3f) / 2f);
            mGridY = b;
        }
        mTableOffsetX = (mViewWidth - mGridX * mTableWidth) / 2f;
        mTableOffsetY = (mViewHeight - mGridY * (mTableWidth + 1f / 3f)) / 2f;
    }
}
