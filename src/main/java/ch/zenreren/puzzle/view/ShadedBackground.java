package ch.zenreren.puzzle.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Draws a menu tile's image with a shade, so that the title above it stays readable.
 */
public class ShadedBackground extends AppCompatImageView {
    private int mImageId;

    public ShadedBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        setColorFilter(Color.argb(96, 0, 0, 0));
    }

    public int getImageId() {
        return mImageId;
    }

    public void setImageId(int imageId) {
        mImageId = imageId;
        setImageResource(imageId);
    }
}
