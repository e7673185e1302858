/*
 * Table view that supplies this package's block container and piece options container to the
 * shared base class.
 */
package ch.zenreren.blockpuzzle.view;

import android.content.Context;
import android.util.AttributeSet;

public class TableView extends ch.zenreren.blockbase.view.TableView {

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * No constructor takes only a Context, so this view is created with attributes, as from a
     * layout.
     */
    @Override
    protected BlockContainer createBlockContainer() {
        return new BlockContainer(getContext());
    }

    @Override
    protected PieceOptionsContainer createPieceOptionsContainer() {
        return new PieceOptionsContainer(getContext());
    }
}
