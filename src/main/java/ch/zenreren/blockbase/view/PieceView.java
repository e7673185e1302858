package ch.zenreren.blockbase.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import ch.zenreren.blockbase.R;
import ch.zenreren.blockbase.viewmodel.Piece;
import ch.zenreren.puzzle.transform.CoordinateTransformer;
import ch.zenreren.puzzle.view.ViewHelper;

/**
 * Shows one BlockBackground per set cell of a piece, with the group of blocks centred in the
 * available space.
 */
public abstract class PieceView extends ViewGroup {

    public static final String LOG_NAME = PieceView.class.getName();

    protected Piece mPiece;
    protected int mGridWidth;
    protected int mGridHeight;
    protected CoordinateTransformer mCoordinateTransformer;

    public PieceView(Context context) {
        super(context);
        init(context);
    }

    public PieceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PieceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Creates a new coordinate transformer specific for this view.
     * @return CoordinateTransformer instance.
     */
    public abstract CoordinateTransformer createCoordinateTransformer();

    /**
     * Creates a new instance of BlockBackground for this PieceView. This is called once per Block in this piece.
     * @return new BlockBackground instance.
     */
    protected abstract BlockBackground createBlock();

    /**
     * Initialize this ViewGroup.
     * @param context current context
     */
    protected void init(Context context){
        // Called during construction, so createCoordinateTransformer must not rely on subclass
        // fields.
        mCoordinateTransformer = createCoordinateTransformer();
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    protected interface DrawBlock {
        /**
         * Draw the block view on a specific position
         * @param coordinateView affected block view
         * @param left starting horizontal position
         * @param top starting vertical position
         * @param right ending horizontal position
         * @param bottom ending vertical position
         */
        void draw(BlockBackground coordinateView, int left, int top, int right, int bottom);
    }

    /**
     * Draws all blocks given their position.
     * @param width width of transformed space.
     * @param height height of transformed space.
     * @param coordinateTransformer coordinate transformer to use
     * @param draw action take on every blocks.
     */
    private void drawBlocks(float width, float height, CoordinateTransformer coordinateTransformer, DrawBlock draw){
        int childCount = getChildCount();
        // Does nothing without blocks or a piece. This also keeps getViewPort's infinite empty
        // hull out of the offset calculation.
        if(childCount <= 0 || mPiece == null) return;

        PointF offset = getOffset(width, height, coordinateTransformer);
        Log.d(LOG_NAME, String.format("Layouting %d blocks in piece view", childCount));

        for(int i=0; i < childCount; i++){
            // Every child is a BlockBackground, because setPiece adds nothing else.
            BlockBackground child = (BlockBackground) getChildAt(i);
            float x = coordinateTransformer.transformX(child.getColumn(), child.getRow()) + offset.x;
            float y = coordinateTransformer.transformY(child.getColumn(), child.getRow()) + offset.y;
            // Each block box is one grid cell centred on its transformed point, truncated to whole
            // pixels.
            draw.draw(child, (int)(x - coordinateTransformer.getGridX() / 2), (int)(y - coordinateTransformer.getGridY() / 2), (int)(x + coordinateTransformer.getGridX() / 2), (int)(y + coordinateTransformer.getGridY() / 2));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if(mPiece == null) return;

        // The transformer must be refreshed first, because drawBlocks reads the view size and cell
        // size from it.
        refreshGridSize();

        // View::layout fits DrawBlock, so here each block is laid out rather than painted.
        drawBlocks(mCoordinateTransformer.getViewWidth(), mCoordinateTransformer.getViewHeight(), mCoordinateTransformer, View::layout);
    }

    /**
     * Read grid size and apply to the coordinate transformer.
     */
    abstract protected void refreshGridSize();

    /**
     * Set maximum grid size in this view (width and height).
     * @param width maximum width
     * @param height maximum height
     */
    public void setMaxGridSize(int width, int height){
        // These values take effect only at the next layout, when refreshGridSize reads them.
        mGridWidth = width;
        mGridHeight = height;

        ViewHelper.relayout(this);
    }

    /**
     * Set the model for this view. And recreate the piece
     * @param piece new piece
     */
    public void setPiece(Piece piece){
        // Compared by identity: passing the same instance again, even after changing its field,
        // does not rebuild the blocks.
        if(mPiece == piece) return;

        mPiece = piece;
        removeAllViews();
        if(piece == null) return;
        // This count covers every cell in the bounding box, not only the set ones.
        Log.d(LOG_NAME, String.format("Adding %d blocks to piece", piece.getWidth() * piece.getHeight()));
        for(int pieceX = 0; pieceX < piece.getWidth(); pieceX++){
            for(int pieceY = 0; pieceY < piece.getHeight(); pieceY++){
                // The field is indexed [column][row], and only cells with a value above 0 get a
                // block.
                if(piece.getField()[pieceX][pieceY] > 0){
                    BlockBackground coordinateView = createBlock();
                    coordinateView.setColumn(pieceX);
                    coordinateView.setRow(pieceY);
                    coordinateView.setSet(true);
                    addView(coordinateView);
                }
            }
        }

        ViewHelper.relayout(this);
    }

    /**
     * Get the smallest rectangle including all blocks calculated by the transformer
     * @param coordinateTransformer coordinate transformer to use
     * @return smallest rectangle containing all blocks
     */
    public RectF getViewPort(CoordinateTransformer coordinateTransformer){
        int childCount = getChildCount();
        // Left and top start at infinity and right and bottom at 0. With no children, left and top
        // stay infinite.
        RectF outerHull = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, 0, 0);
        for(int i=0; i < childCount; i++){
            BlockBackground child = (BlockBackground) getChildAt(i);
            float x = coordinateTransformer.transformX(child.getColumn(), child.getRow());
            float y = coordinateTransformer.transformY(child.getColumn(), child.getRow());
            outerHull.left = Math.min(outerHull.left, x - coordinateTransformer.getGridX() / 2);
            outerHull.right = Math.max(outerHull.right, x + coordinateTransformer.getGridX() / 2);
            outerHull.top = Math.min(outerHull.top, y - coordinateTransformer.getGridY() / 2);
            outerHull.bottom = Math.max(outerHull.bottom, y + coordinateTransformer.getGridY() / 2);
        }
        return outerHull;
    }

    /**
     * Utility method to draw shadow as drag client.
     * @param canvas current canvas instance
     * @param coordinateTransformer used transformer
     */
    public void drawDragShadow(Canvas canvas, CoordinateTransformer coordinateTransformer){
        if(mPiece == null) return;

        Paint blockColor = new Paint();
        blockColor.setAntiAlias(true);
        blockColor.setColor(ContextCompat.getColor(getContext(), R.color.block_drag_shadow));

        // The shadow is centred in the canvas, not in this view, using the caller's transformer.
        drawBlocks(canvas.getWidth(), canvas.getHeight(), coordinateTransformer, (coordinateView, left, top, right, bottom) -> {
            coordinateView.drawBlock(canvas, left, top, right, bottom, blockColor);
        });
    }

    /**
     * Gets the offset that centers the blocks within the given space.
     * @param width true width of this rectangle
     * @param height true height of this rectangle
     * @param coordinateTransformer coordinates transformer
     * @return Offset of coordinates.
     */
    public PointF getOffset(float width, float height, CoordinateTransformer coordinateTransformer) {
        RectF viewPort = getViewPort(coordinateTransformer);
        PointF offset = new PointF();
        // This moves the hull centre to the space centre. For example, a width of 300 with a hull
        // left of 20 and width of 100 gives 150 - 70 = 80.
        offset.x = width / 2f - (viewPort.left + viewPort.width() / 2f);
        offset.y = height / 2f - (viewPort.top + viewPort.height() / 2f);
        return offset;
    }

    /**
     * Get the piece associated to this view.
     * @return selected piece
     */
    public Piece getPiece(){
        return mPiece;
    }
}
