/*
 * Lays a given number of elements out in a near-square grid of equal rectangular cells inside a
 * bordered view, centering the last row. calculate() picks column and row counts through
 * calculateGridSize and divides the inner area by them; the constructor and resizeGrid rerun it,
 * and the transform methods map between pixels and cell indices with the resulting sizes.
 */
package ch.zenreren.puzzle.transform;

public class SpacedCoordinateTransformer extends AbstractCoordinateTransformer {
    protected float mGridX;
    protected float mGridY;
    protected int mNumberOfElements;

    public SpacedCoordinateTransformer(int numberOfElements, float viewWidth, float viewHeight) {
        this(numberOfElements, viewWidth, viewHeight, 0f);
    }

    public SpacedCoordinateTransformer(int numberOfElements, float viewWidth, float viewHeight, float
            borderWidth) {
        super(viewWidth, viewHeight, numberOfElements, 1, borderWidth);
        // Must be set before calculate(), which reads it.
        mNumberOfElements = numberOfElements;
        calculate();
    }

    @Override
    public synchronized void calculate() {
        float effectiveWidth = getViewWidth() - getBorderWidth() * 2;
        float effectiveHeight = getViewHeight() - getBorderWidth() * 2;
        calculateGridSize(mNumberOfElements, effectiveWidth, effectiveHeight);
        // Cells fill the inner area exactly, so they stretch to the view's aspect rather than
        // staying square.
        mGridX = effectiveWidth / mTableWidth;
        mGridY = effectiveHeight / mTableHeight;
    }

    protected void calculateGridSize(int numberOfElements, float width, float height) {
        // result: find x and y such that x*y>=numberOfElements and (mViewWidth/x, mViewHeight/y)
        // has
        //         the most similar relationship as (mViewWidth, mViewHeight)

        double average = Math.sqrt((width * height) / numberOfElements);

        // the quotient is just the first prediction
        double tableWidth = width / average;
        double tableHeight = height / average;

        // if the tableWidth * tableHeight is enough, no need to adjust anything
        if (Math.floor(tableWidth) * Math.floor(tableHeight) >= numberOfElements) {
            // Example: a 300x200 inner area with 6 elements gives a 100-pixel average, predictions
            // 3 and 2, and a 3x2 table at once.
            mTableWidth = (int) Math.floor(tableWidth);
            mTableHeight = (int) Math.floor(tableHeight);
        } else {
            // we have to find out what might be better
            boolean floorWidthFits = Math.floor(tableWidth) * Math.ceil(tableHeight) >= numberOfElements;
            boolean floorHeightFits = Math.ceil(tableWidth) * Math.floor(tableHeight) >= numberOfElements;
            if (floorWidthFits && floorHeightFits) {
                // both variants fit: take the one whose smaller cell side is the larger
                double d1 = getViewWidth() / Math.ceil(tableWidth);
                double d2 = getViewHeight() / Math.floor(tableHeight);
                double d3 = getViewWidth() / Math.floor(tableWidth);
                double d4 = getViewHeight() / Math.ceil(tableHeight);
                if (Math.min(d1, d2) > Math.min(d3, d4)) {
                    mTableWidth = (int) Math.ceil(tableWidth);
                    mTableHeight = (int) Math.floor(tableHeight);
                } else {
                    mTableWidth = (int) Math.floor(tableWidth);
                    mTableHeight = (int) Math.ceil(tableHeight);
                }
            } else if (floorWidthFits) {
                mTableWidth = (int) Math.floor(tableWidth);
                mTableHeight = (int) Math.ceil(tableHeight);
            } else if (floorHeightFits) {
                mTableWidth = (int) Math.ceil(tableWidth);
                mTableHeight = (int) Math.floor(tableHeight);
            } else {
                mTableWidth = (int) Math.ceil(tableWidth);
                mTableHeight = (int) Math.ceil(tableHeight);
            }
        }
    }

    @Override
    public synchronized float getGridX() {
        return mGridX;
    }

    @Override
    public synchronized float getGridY() {
        return mGridY;
    }

    public int getNumberOfElements() {
        return mNumberOfElements;
    }

    @Override
    public synchronized float getTableOffsetX() {
        // Cells start right at the border; only the last row gets a centering offset.
        return getBorderWidth();
    }

    @Override
    public synchronized float getTableOffsetY() {
        return getBorderWidth();
    }

    public synchronized void resizeGrid(int numberOfElements) {
        mNumberOfElements = numberOfElements;
        calculate();
    }

    @Override
    public synchronized int transformGridX(float x, float y) {
        // Any y inside the bottom row band counts as the last row.
        if (y >= mViewHeight - getBorderWidth() - mGridY) {
            // last row: only the last rows elements
            int numberOfElementsInLastRow = (mNumberOfElements - 1) % mTableWidth + 1;
            // Same start as transformX, since (view - 2·border - n·gridX)/2 + border equals (view
            // - n·gridX)/2; with a 300-wide view, gridX 75 and 2 elements, cells start at 75.
            float offset = (mViewWidth - numberOfElementsInLastRow * mGridX) / 2f;
            return (int) Math.floor((x - offset) / mGridX);
        } else {
            return (int) Math.floor((x - getBorderWidth()) / mGridX);
        }
    }

    @Override
    public synchronized int transformGridY(float x, float y) {
        return super.transformGridY(x, y);
    }

    @Override
    public synchronized float transformX(int x, int y) {
        if (y == mTableHeight - 1) {
            // last row: only the last rows elements
            int numberOfElementsInLastRow = (mNumberOfElements - 1) % mTableWidth + 1;
            float offset = (getViewWidth() - getBorderWidth() * 2 - numberOfElementsInLastRow *
                    mGridX) / 2f;
            // Centers the last row: 2 elements, inner width 300 and gridX 75 put centers at 112.5
            // and 187.5.
            return getBorderWidth() + offset + mGridX * (x + 0.5f);
        } else {
            return getBorderWidth() + mGridX * (x + 0.5f);
        }
    }

    @Override
    public synchronized float transformY(int x, int y) {
        return getBorderWidth() + mGridY * (y + 0.5f);
    }
}
