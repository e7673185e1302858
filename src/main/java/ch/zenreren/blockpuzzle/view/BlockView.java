/*
 * Shows one board cell as a colored background that follows its Block's weight and state. setBlock
 * subscribes to both live values, so any change to either recolors the cell through setStateColor.
 * onLayout stretches the background child over the whole view.
 */
package ch.zenreren.blockpuzzle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import ch.zenreren.blockpuzzle.R;
import ch.zenreren.blockpuzzle.viewmodel.Block;

public class BlockView extends ViewGroup {
    protected Block mBlock;
    protected BlockBackground mStateBlock;

    public BlockView(Context context) {
        super(context);

        initialize(context);
    }

    public BlockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initialize(context);
    }

    public BlockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialize(context);
    }

    /**
     * The background is added as a child during construction, so onLayout sizes it and
     * setStateColor always has a view to color.
     */
    protected void initialize(Context context) {
        mStateBlock = new BlockBackground(context);
        addView(mStateBlock);
    }

    public Block getBlock() {
        return mBlock;
    }

    /**
     * The view's context must be an AppCompatActivity, because it is cast to one to serve as the
     * lifecycle owner of both observers.
     */
    public void setBlock(Block block) {
        mBlock = block;

        mBlock.getWeight().observe((AppCompatActivity) getContext(), weight -> setStateColor());
        mBlock.getState().observe((AppCompatActivity) getContext(), state -> setStateColor());
    }

    /**
     * Chooses the color from the weight and the state. With no block the cell shows the invisible
     * color. A weight above zero uses the occupied colors, with block_background for any other
     * state. Otherwise the free colors are used, and any other state stays transparent. For
     * example, weight 1 with VIOLATED gives block_violated_occupied, and weight 0 with SATISFIED
     * gives block_satisfied_free.
     */
    protected void setStateColor() {
        int color = R.color.transparent;

        if (mBlock == null) {
            color = R.color.block_invisible;
        } else if (mBlock.getWeight().getValue() > 0) {
            switch (mBlock.getState().getValue()) {
                default:
                    color = R.color.block_background;
                    break;
                case VIOLATED:
                    color = R.color.block_violated_occupied;
                    break;
                case SATISFIED:
                    color = R.color.block_satisfied_occupied;
                    break;
            }
        } else {
            switch (mBlock.getState().getValue()) {
                default:
                    break;
                case VIOLATED:
                    color = R.color.block_violated_free;
                    break;
                case SATISFIED:
                    color = R.color.block_satisfied_free;
                    break;
            }
        }

        // The resource id is resolved to an actual color value before it is handed to the
        // background.
        mStateBlock.setBlockColor(ContextCompat.getColor(getContext(), color));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, r - l, b - t);
        }
    }
}
