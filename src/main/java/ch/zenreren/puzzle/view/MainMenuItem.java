/*
 * Custom menu entry view that inflates a title, description and background image. It fills them,
 * its text colour and a table id from XML attributes. onMeasure sizes the item either from the
 * screen's longer side or from the height its parent gives. updateClickable dims all three parts
 * whenever the item is not clickable.
 */
package ch.zenreren.puzzle.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import ch.zenreren.puzzle.R;
import ch.zenreren.puzzle.databinding.MainMenuItemBinding;

import java.util.Arrays;

public class MainMenuItem extends ConstraintLayout {

    /**
     * Height-to-width ratio used when the width is derived: width = height / 0.3.
     */
    protected static final double IMAGE_PROPORTION = 0.3;
    /**
     * Share of the screen's longer side used as the item height.
     */
    protected static final double ITEM_SIZE_PROPORTION = 0.14;
    /**
     * Alpha applied to the title, description and background of a non-clickable item.
     */
    protected static final float NOT_CLICKABLE_OPACITY = 0.4f;

    private final MainMenuItemBinding mBinding;
    private int mTableId;
    /**
     * Reused buffer that getSize fills with the default display size in pixels during onMeasure.
     */
    private final Point mDisplaySize = new Point();

    public MainMenuItem(Context context) {
        this(context, null);
    }

    public MainMenuItem(Context context, AttributeSet attrs) {
        // Falls back to the mainMenuItemStyle theme attribute for default styling.
        this(context, attrs, R.attr.mainMenuItemStyle);
    }

    public MainMenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = MainMenuItemBinding.inflate(LayoutInflater.from(context), this, true);

        // Attributes are read after inflation because the setters write into the bound child
        // views; updateClickable then sets the initial dimming.
        readAndroidAttributes(context, attrs);
        readCustomAttributes(context, attrs);

        updateClickable();
    }

    public CharSequence getDescription() {
        return mBinding.mainMenuItemDescription.getText();
    }

    public int getImageId() {
        return mBinding.mainMenuItemBackground.getImageId();
    }

    public int getTableId() {
        return mTableId;
    }

    public CharSequence getText() {
        return mBinding.mainMenuItemTitle.getText();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * With both dimensions exact, the specs pass through unchanged. With only the width exact, the
     * height becomes 14% of the longer screen side, so 2340 px gives 327, and the width keeps its
     * given size. With the height exact, or an unspecified width and an at-most height, the width
     * becomes height / 0.3, so 300 px gives 1000. Every other mode mix uses the screen rule.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Get size and mode information.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Decide whether the height comes from the screen size or the width from the height.
        boolean useScreenSize = true;
        if (widthMode == MeasureSpec.EXACTLY) {
            // Total size of view is already exactly specified.
            if (heightMode == MeasureSpec.EXACTLY) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
        } else if (heightMode == MeasureSpec.EXACTLY || widthMode != MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            useScreenSize = false;
        }

        // Determine new size.
        if (useScreenSize) {
            // Determine size using the screen size, and use this to set the size of this item.
            ((WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(mDisplaySize);
            // Using the longer side gives the same item height in portrait and landscape.
            height = (int)(Math.max(mDisplaySize.x, mDisplaySize.y) * ITEM_SIZE_PROPORTION);
        } else {
            // Use the height as the base, and calculate the width using a constant proportion.
            width = (int) (height / IMAGE_PROPORTION);
        }

        // Update view size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * Reads android:textColor, defaulting to colorPrimaryText, and applies it to the title and
     * description.
     */
    protected void readAndroidAttributes(final Context context, final AttributeSet attrs) {

        // Specify which attributes we aim to read.
        final int[] attributes = new int[]{
            android.R.attr.textColor };
        // obtainStyledAttributes expects the attribute ids in sorted order; a single id is
        // trivially sorted.
        Arrays.sort(attributes);

        // Get typed array.
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, attributes, 0, 0);

        try {
            // Read attributes.
            final int textColor = a.getColor(0, ContextCompat.getColor(context, R.color.colorPrimaryText));

            // Apply new values.
            setTextColor(textColor);
        } finally {
            // The TypedArray is recycled even if reading throws.
            a.recycle();
        }
    }

    /**
     * A missing tableId becomes 0, which MainMenuActivity still treats as a playable table because
     * it skips only negative ids. Missing text or description are passed on as null.
     */
    protected void readCustomAttributes(final Context context, final AttributeSet attrs) {

        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MainMenuItem, 0, 0);

        try {
            // Read table id.
            mTableId = a.getInt(R.styleable.MainMenuItem_tableId, 0);

            // Read background image.
            setImageId(a.getResourceId(R.styleable.MainMenuItem_image, 0));

            // Read text.
            setText(a.getString(R.styleable.MainMenuItem_text));

            // Read description.
            setDescription(a.getString(R.styleable.MainMenuItem_description));
        } finally {
            a.recycle();
        }
    }

    /**
     * Every change of clickability also refreshes the dimming.
     */
    @Override
    public void setClickable(final boolean clickable) {
        super.setClickable(clickable);
        updateClickable();
    }

    public void setDescription(final CharSequence description) {
        mBinding.mainMenuItemDescription.setText(description);
    }

    public void setImageId(int imageId) {
        mBinding.mainMenuItemBackground.setImageId(imageId);
    }

    public void setTableId(int tableId) {
        mTableId = tableId;
    }

    public void setText(final CharSequence text) {
        mBinding.mainMenuItemTitle.setText(text);
    }

    /**
     * The title and description share one colour.
     */
    public void setTextColor(int color) {
        mBinding.mainMenuItemTitle.setTextColor(color);
        mBinding.mainMenuItemDescription.setTextColor(color);
    }

    public void updateClickable()
    {
        // A non-clickable item is drawn at 40% opacity, a clickable one fully opaque.
        final float opacity = isClickable() ? 1.0f : NOT_CLICKABLE_OPACITY;
        mBinding.mainMenuItemTitle.setAlpha(opacity);
        mBinding.mainMenuItemDescription.setAlpha(opacity);
        mBinding.mainMenuItemBackground.setAlpha(opacity);
    }
}
