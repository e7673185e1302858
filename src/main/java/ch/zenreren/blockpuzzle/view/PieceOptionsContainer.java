/*
 * Container that plugs this package's PieceOptionsView into the shared piece options container.
 */
package ch.zenreren.blockpuzzle.view;

import android.content.Context;
import android.util.AttributeSet;

public class PieceOptionsContainer extends ch.zenreren.blockbase.view.PieceOptionsContainer {
    public PieceOptionsContainer(Context context) {
        super(context);
    }

    public PieceOptionsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieceOptionsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each options view is built with the container's context.
     */
    @Override
    protected PieceOptionsView createPieceOptionsView() {
        return new PieceOptionsView(getContext());
    }
}
