package ch.zenreren.puzzle.transform;

/**
 * Holds the view and table sizes of a rectangular grid; subclasses place the cells in calculate().
 */
public abstract class AbstractCoordinateTransformer implements CoordinateTransformer {
    protected float mBorderWidth;
    protected int mTableWidth;
    protected int mTableHeight;
    protected float mViewWidth;
    protected float mViewHeight;

    public AbstractCoordinateTransformer(float viewWidth, float viewHeight, int tableWidth, int tableHeight,
            float borderWidth) {
        mViewWidth = viewWidth;
        mViewHeight = viewHeight;
        mTableWidth = tableWidth;
        mTableHeight = tableHeight;
        mBorderWidth = borderWidth;
    }

    public abstract void calculate();

    @Override
    public synchronized float getBorderWidth() {
        return mBorderWidth;
    }

    @Override
    public synchronized int getTableHeight() {
        return mTableHeight;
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

    @Override
    public synchronized void resizeTable(int tableWidth, int tableHeight) {
        mTableWidth = tableWidth;
        mTableHeight = tableHeight;
        calculate();
    }

    @Override
    public synchronized void resizeView(float viewWidth, float viewHeight) {
        resizeView(viewWidth, viewHeight, mBorderWidth);
    }

    @Override
    public synchronized void resizeView(float viewWidth, float viewHeight, float borderWidth) {
        mViewWidth = viewWidth;
        mViewHeight = viewHeight;
        mBorderWidth = borderWidth;
        calculate();
    }

    /**
     * Resizes the view so that calculate() yields cells of gridX by gridY.
     */
    @Override
    public synchronized void scaleGrid(float gridX, float gridY) {
        resizeView(gridX * mTableWidth + mBorderWidth * 2f, gridY * mTableHeight + mBorderWidth * 2f);
    }

    @Override
    public synchronized int transformGridX(float x, float y) {
        return (int) Math.floor((x - getTableOffsetX()) / getGridX());
    }

    @Override
    public synchronized int transformGridY(float x, float y) {
        return (int) Math.floor((y - getTableOffsetY()) / getGridY());
    }

    @Override
    public synchronized float transformX(int x, int y) {
        return getTableOffsetX() + getGridX() * (x + 0.5f);
    }

    @Override
    public synchronized float transformY(int x, int y) {
        return getTableOffsetY() + getGridY() * (y + 0.5f);
    }
}
