/*
 * Shows the current piece options as a grid of preview children, driven by the LiveData of a
 * PieceOptionsModel. setPieceOptionsModel registers the observers: option changes go to
 * setOptions, which reuses or rebuilds the child views, and max-size changes go to resizeGrid,
 * which passes the grid size to every preview. onLayout places each child as a square inside its
 * cell, shrunk on every side by a border. Call setDragContainer before options arrive, because
 * only newly created children get it as their touch listener.
 */
package ch.zenreren.blockbase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import ch.zenreren.blockbase.R;
import ch.zenreren.blockbase.viewmodel.Piece;
import ch.zenreren.blockbase.viewmodel.PieceOptionsModel;
import ch.zenreren.puzzle.transform.SpacedCoordinateTransformer;
import ch.zenreren.puzzle.view.ViewHelper;

public abstract class PieceOptionsContainer extends ViewGroup {

    public final static String LOG_NAME = PieceOptionsContainer.class.getName();

    protected PieceOptionsModel mPieceOptionsModel;
    protected View.OnTouchListener mDragContainer;
    /**
     * Starts with zero sizes; onLayout resizes it for the current child count and view size before
     * reading any position.
     */
    private SpacedCoordinateTransformer coordinateTransformer = new SpacedCoordinateTransformer(0,0,0);
    /**
     * Cached grid size that is handed to each newly created child; it stays at the int default 0
     * until resizeGrid has run.
     */
    protected int mGridWidth;
    protected int mGridHeight;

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
     * Create an instance of PieceOptionsView
     * @return new PieceOptionsView instance
     */
    protected abstract PieceOptionsView createPieceOptionsView();

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        // With no children or an unmeasured view there is nothing to place, and the transformer is
        // not sized to zero.
        if(childCount <= 0) return;
        if(getWidth() <= 0 || getHeight() <= 0){
            return;
        }

        coordinateTransformer.resizeGrid(childCount);
        coordinateTransformer.resizeView(getWidth(), getHeight());
        // The smaller cell side keeps each child square, so it fits both ways. Example: with
        // 120x100 cells and a border of 50 permill, blockSize is 100 and border is 5, so the child
        // covers the cell centre ±45, a 90x90 square.
        float blockSize = Math.min(coordinateTransformer.getGridX(), coordinateTransformer.getGridY());
        float border = getResources().getInteger(R.integer.piece_options_border_width_permill) * blockSize / 1000;
        float halfBlockSize = blockSize / 2;

        Log.d(LOG_NAME, String.format("Layouting %d places in options container", childCount));

        for(int i=0;i < childCount; i++){
            // Row-major placement. Example: with a table width of 3, child 5 goes to column 2, row
            // 1.
            int x = i % coordinateTransformer.getTableWidth();
            int y = i / coordinateTransformer.getTableWidth();
            float posX = coordinateTransformer.transformX(x,y);
            float posY = coordinateTransformer.transformY(x,y);
            getChildAt(i).layout((int) (posX - halfBlockSize + border),
                    (int) (posY - halfBlockSize + border),
                    (int)(posX + halfBlockSize - border),
                    (int)(posY + halfBlockSize - border));
        }
    }

    /**
     * Resizes the Grid of each child. To adjust to changing grid size.
     */
    protected void resizeGrid(){
        // The LiveData values are unboxed, so this needs the model to be set and both values to be
        // non-null, or it throws NullPointerException.
        mGridWidth = mPieceOptionsModel.getMaxPieceWidth().getValue();
        mGridHeight = mPieceOptionsModel.getMaxPieceHeight().getValue();

        int childCount = getChildCount();
        for(int i = 0; i < childCount; i++){
            View view = getChildAt(i);
            // Children of any other type are skipped.
            if(view instanceof PieceOptionsView){
                ((PieceOptionsView)view).setMaxGridSize(mGridWidth, mGridHeight);
            }
        }
    }

    /**
     * set the drag container as touch listener
     * @param dragContainer drag container
     */
    public void setDragContainer(View.OnTouchListener dragContainer){
        mDragContainer = dragContainer;
    }

    /**
     * Display the piece options
     * @param options options that should be displayed
     */
    protected void setOptions(Piece[] options){
        int childCount = options != null ? options.length : 0;

        // If the count is unchanged, the existing views are kept and only their pieces are
        // swapped. This assumes every child is a PieceOptionsView. A null list with no children
        // also lands here and changes nothing.
        if(childCount == getChildCount()){
            for(int i = 0; i < childCount; i++){
                ((PieceOptionsView)getChildAt(i)).setPiece(options[i]);
            }
        }
        else {
            // If the count differs, all views are rebuilt; null options leave the container empty.
            removeAllViews();
            if (options == null) return;
            Log.d(LOG_NAME, String.format("Adding %d options to container", options.length));
            for (Piece option : options) {
                PieceOptionsView pieceOptionsView = createPieceOptionsView();
                pieceOptionsView.setPiece(option);
                // The listener is taken at creation time, so views reused by the same-count path
                // keep the listener they were given then.
                pieceOptionsView.setOnTouchListener(mDragContainer);
                pieceOptionsView.setMaxGridSize(mGridWidth, mGridHeight);
                addView(pieceOptionsView);
            }
            ViewHelper.relayout(this);
        }
    }

    /**
     * Attaches the PieceOptionsModel as liveData observer to this PieceOptionsContainer.
     * And displays the pieces if actively set.
     * @param model PieceOptionsModel instance for this class
     */
    public void setPieceOptionsModel(PieceOptionsModel model){
        mPieceOptionsModel = model;
        // The context must be an AppCompatActivity, since it is cast to one as the lifecycle
        // owner; otherwise this throws ClassCastException. Each call adds new observers.
        mPieceOptionsModel.getOptions().observe(((AppCompatActivity)getContext()), this::setOptions);
        // Width and height changes both call resizeGrid, which reads both values.
        mPieceOptionsModel.getMaxPieceWidth().observe((AppCompatActivity)getContext(), (width) -> resizeGrid());
        mPieceOptionsModel.getMaxPieceHeight().observe((AppCompatActivity)getContext(), (height) -> resizeGrid());
    }
}
