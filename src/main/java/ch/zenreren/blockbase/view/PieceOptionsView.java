package ch.zenreren.blockbase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import ch.zenreren.blockbase.R;
import ch.zenreren.blockbase.viewmodel.Piece;

/**
 * Holds a single PieceView, inset from its own bounds by twice the options border.
 */
public abstract class PieceOptionsView extends ViewGroup {

    protected PieceView mPieceView;

    public PieceOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PieceOptionsView(Context context) {
        super(context);
        init(context);
    }

    public PieceOptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * creates a new PieceView child for this view.
     * @return PieceView instance.
     */
    protected abstract PieceView createPieceView();

    /**
     * initialize this ViewGroup
     * @param context current context
     */
    protected void init(Context context){
        setLayerType(LAYER_TYPE_HARDWARE, null);

        // init runs from the constructors, so createPieceView executes before subclass fields are
        // initialised. Implementations must not rely on their own fields.
        mPieceView = createPieceView();
        addView(mPieceView);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b){
        int width = r - l;
        int height = b - t;
        // The inset is twice the per-mille border of the smaller side. For example, 100 x 80 with
        // a value of 50 gives 80 * 50 / 1000 * 2 = 8 px on each side.
        int inset = (int) ((float) Math.min(width, height) * getResources().getInteger(R.integer.piece_options_border_width_permill) / 1000f * 2);
        mPieceView.layout(inset, inset, width - inset, height - inset);
    }

    /**
     * Set the maximum grid size for this view. width and height of contained PieceView.
     * @param width the maximum width
     * @param height the maximum height
     */
    public void setMaxGridSize(int width, int height){
        mPieceView.setMaxGridSize(width, height);
    }

    /**
     * Set the piece for the contained PieceView.
     * @param piece new piece
     */
    public void setPiece(Piece piece){
        mPieceView.setPiece(piece);
    }

    /**
     * Get the piece associated with this view from the PieceView
     * @return selected piece
     */
    public Piece getPiece(){
        return mPieceView.getPiece();
    }

    /**
     * Get the internal piece view
     * @return piece view
     */
    public PieceView getPieceView(){
        return mPieceView;
    }
}
