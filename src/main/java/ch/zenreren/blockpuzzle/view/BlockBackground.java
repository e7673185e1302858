/*
 * Draws one puzzle block as an anti-aliased rounded outline inset from its cell, with padding and
 * stroke sized as per-mill fractions of the cell width read from integer resources.
 */
package ch.zenreren.blockpuzzle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import ch.zenreren.blockpuzzle.R;

public class BlockBackground extends ch.zenreren.blockbase.view.BlockBackground {

    /**
     * Reused by every drawBlock call so that drawing allocates nothing, and guarded because
     * drawBlock is synchronized.
     */
    private final RectF rect = new RectF();

    public BlockBackground(Context context) {
        super(context);
    }

    public BlockBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Padding and stroke both come from the width alone. The outline is inset by padding plus half
     * the stroke because a stroke is centred on its path. With width 100 and resources of, say, 50
     * and 40, padding is 5, stroke is 4 and radius is 2, so each edge sits 7 pixels in. The
     * caller's paint keeps the stroke style and width after return.
     */
    @Override
    public synchronized void drawBlock(final Canvas canvas, final int left, final int top, final int right, final int bottom, final Paint paint) {
        final int width = right - left;
        final float blockPadding = width * getResources().getInteger(R.integer.block_padding_width_permill) / 1000.0f;
        final float strokeWidth = width * getResources().getInteger(R.integer.block_stroke_permill) / 1000.0f;
        final float radius = strokeWidth / 2.0f;

        paint.setStrokeWidth(strokeWidth);

        paint.setStyle(Paint.Style.STROKE);

        paint.setAntiAlias(true);

        rect.left = left + blockPadding + radius;
        rect.top = top + blockPadding + radius;
        rect.right = right - radius - blockPadding;
        rect.bottom = bottom - radius - blockPadding;

        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
