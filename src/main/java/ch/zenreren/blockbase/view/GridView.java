package ch.zenreren.blockbase.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import ch.zenreren.blockbase.R;
import ch.zenreren.puzzle.transform.CoordinateTransformer;

/**
 * The Grid View is the ui representation of the block field
 */
public abstract class GridView extends View {
    /**
     * Both paints draw strokes in the border colour.
     */
    protected Paint mGridPaint = new Paint();
    protected Paint mBorderPaint = new Paint();

    /**
     * Reused to receive the display size in onMeasure, so no Point is created on each measure
     * pass.
     */
    protected Point mDisplaySize = new Point(0, 0);

    /**
     * The Constructor
     *
     * @param context a context
     */
    public GridView(Context context) {
        super(context);

        this.init();
    }

    /**
     * The constructor
     *
     * @param context a context
     * @param attrs   the attributes
     */
    public GridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.init();
    }

    /**
     * The constructor
     *
     * @param context  a context
     * @param attrs    the attributes
     * @param defStyle a style number
     */
    public GridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.init();
    }

    /**
     * Gets the measured height for the given width. This method is used to calculate
     * the width and the height of this view.
     *
     * @param width the width of the measure
     * @return the height for that width
     */
    protected abstract int getMeasuredHeight(int width);

    /**
     * Gets the measured width for the given height. This method is used to calculate
     * the width and the height of this view.
     *
     * @param height the height of the measure
     * @return the width for that height
     */
    protected abstract int getMeasuredWidth(int height);

    /**
     * Sets up the paints used for drawing
     */
    protected void init() {
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorBorder));
        mGridPaint.setAntiAlias(true);

        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorBorder));
        mBorderPaint.setAntiAlias(true);
    }

    @Override
    protected abstract void onDraw(Canvas canvas);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fits the view into the given bounds. The subclass methods derive each side from the
        // other, which keeps the grid's proportions.
        int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int desiredHeight = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        boolean resizeHeight =
                widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED;
        boolean resizeWidth =
                heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED;

        // A fixed width always derives the height. If both sides are fixed, the default measuring
        // applies.
        if (widthMode == MeasureSpec.EXACTLY) {
            if (heightMode == MeasureSpec.EXACTLY) {
                // both dimensions are fixed, use the default measuring
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }

            resizeHeight = true;
        } else if (widthMode != MeasureSpec.AT_MOST) {
            // the width is not bounded
            resizeHeight = false;
        }

        // A bounded height lets the width be derived from it. UNSPECIFIED leaves the width
        // unchanged.
        if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
            resizeWidth = true;
        } else if (heightMode != MeasureSpec.AT_MOST) {
            // the height is not bounded
            resizeWidth = false;
        }

        if (resizeHeight) {
            if (resizeWidth) {
                // Both sides are bounded, so the width is capped to what fits the height. Example:
                // for a width of 1000, a height of 600 and a square grid, the width becomes 600,
                // and the height is then derived from 600.
                desiredWidth = Math.min(desiredWidth, getMeasuredWidth(desiredHeight));
            }

            desiredHeight = getMeasuredHeight(desiredWidth);
        } else {
            if (resizeWidth) {
                desiredWidth = getMeasuredWidth(desiredHeight);
            } else {
                // neither dimension is bounded, fit into the display
                ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay().getSize(mDisplaySize);

                // With neither side bounded, the display size acts as the bound, using the same
                // capping as above.
                desiredWidth = Math.min(mDisplaySize.x, getMeasuredWidth(mDisplaySize.y));
                desiredHeight = getMeasuredHeight(desiredWidth);
            }
        }

        super.setMeasuredDimension(desiredWidth,
                desiredHeight);
    }

    public abstract void setCoordinateTransformer(CoordinateTransformer transformer);
}
