package ch.zenreren.puzzle.transform;

/**
 * A rectangular grid of square cells, centred in the view inside the border.
 */
public class StaticCoordinateTransformer extends AbstractCoordinateTransformer {
    protected float mGrid;
    protected float mTableOffsetX;
    protected float mTableOffsetY;

    public StaticCoordinateTransformer(float viewWidth, float viewHeight, int tableWidth, int tableHeight) {
        this(viewWidth, viewHeight, tableWidth, tableHeight, 0f);
    }

    public StaticCoordinateTransformer(float viewWidth, float viewHeight, int tableWidth, int tableHeight,
            float borderWidth) {
        super(viewWidth, viewHeight, tableWidth, tableHeight, borderWidth);
        calculate();
    }

    @Override
    public synchronized void calculate() {
        float innerWidth = mViewWidth - mBorderWidth * 2f;
        float innerHeight = mViewHeight - mBorderWidth * 2f;
        mGrid = mTableWidth > 0 && mTableHeight > 0
                ? Math.max(0f, Math.min(innerWidth / mTableWidth, innerHeight / mTableHeight)) : 0f;
        mTableOffsetX = (mViewWidth - mGrid * mTableWidth) / 2f;
        mTableOffsetY = (mViewHeight - mGrid * mTableHeight) / 2f;
    }

    @Override
    public synchronized float getGridX() {
        return mGrid;
    }

    @Override
    public synchronized float getGridY() {
        return mGrid;
    }

    @Override
    public synchronized float getTableOffsetX() {
        return mTableOffsetX;
    }

    @Override
    public synchronized float getTableOffsetY() {
        return mTableOffsetY;
    }
}
