/*
 * Shows a piece option over a background grid. On every layout a one-by-one transformer is resized
 * to the view, with a border proportional to its shorter side. The grid view is then laid out over
 * the whole view before the base class places its children.
 */
package ch.zenreren.blockpuzzle.view;

import android.content.Context;
import android.util.AttributeSet;

import ch.zenreren.blockpuzzle.R;
import ch.zenreren.puzzle.transform.CoordinateTransformer;
import ch.zenreren.puzzle.transform.StaticCoordinateTransformer;

public class PieceOptionsView extends ch.zenreren.blockbase.view.PieceOptionsView {

    /**
     * Starts with zero size and a 1 by 1 table. It stays the same object and is only resized in
     * onLayout.
     */
    private CoordinateTransformer optionsTransformer = new StaticCoordinateTransformer(0.0f, 0.0f, 1, 1);
    protected GridView mGridView;

    public PieceOptionsView(Context context) {
        super(context);
    }

    public PieceOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieceOptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adding the grid before super.init makes it the first child, so it is drawn beneath views
     * added later.
     */
    @Override
    protected void init(Context context) {
        mGridView = new GridView(context);
        addView(mGridView);
        super.init(context);
    }

    @Override
    protected PieceView createPieceView() {
        return new PieceView(getContext());
    }

    /**
     * Left and top are dropped because children are laid out in local coordinates starting at 0,0.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int optionsWidth = right - left, optionsHeight = bottom - top;
        float borderWidth = (float)Math.min(optionsWidth, optionsHeight) * getResources().getInteger(R.integer.piece_options_border_width_permill) / 1000.0f;

        optionsTransformer.resizeView(optionsWidth, optionsHeight, borderWidth);
        mGridView.setCoordinateTransformer(optionsTransformer);

        mGridView.layout(0, 0, optionsWidth, optionsHeight);
        super.onLayout(changed, left, top, right, bottom);
    }
}
