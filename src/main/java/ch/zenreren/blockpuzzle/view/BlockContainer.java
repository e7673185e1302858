/*
 * Supplies the board's geometry and child views to the shared container: a transformer sized to
 * the current view with a border proportional to its shorter side, a grid view wired to that
 * transformer, and this package's block background.
 */
package ch.zenreren.blockpuzzle.view;

import android.content.Context;
import android.util.AttributeSet;

import ch.zenreren.blockpuzzle.R;
import ch.zenreren.puzzle.transform.AbstractCoordinateTransformer;
import ch.zenreren.puzzle.transform.CoordinateTransformer;
import ch.zenreren.puzzle.transform.StaticCoordinateTransformer;

public class BlockContainer extends ch.zenreren.blockbase.view.BlockContainer {

    public BlockContainer(Context context) {
        super(context);
    }

    public BlockContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads the view's current size, so before layout both sides are 0 and the border is 0. A 1000
     * by 1600 view with a resource of 20 gets a 20-pixel border.
     */
    @Override
    protected AbstractCoordinateTransformer createCoordinateTransformer() {
        float borderWidth = (float) Math.min(getWidth(), getHeight()) * getResources().getInteger(R.integer.border_width_permill) / 1000.0f;

        return new StaticCoordinateTransformer(getWidth(), getHeight(), 0, 0, borderWidth);
    }

    /**
     * The transformer must be set here, because the grid view skips drawing and measures as a
     * square while it has none.
     */
    @Override
    protected GridView createGridView(CoordinateTransformer transformer) {
        GridView gridView = new GridView(getContext());
        gridView.setCoordinateTransformer(transformer);
        return gridView;
    }

    @Override
    protected BlockBackground createBlockBackground() {
        return new BlockBackground(getContext());
    }
}
