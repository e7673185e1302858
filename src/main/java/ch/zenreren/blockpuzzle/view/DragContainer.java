/*
 * Lets the player drag a piece from a PieceOptionsView across the screen, drawing a floating
 * shadow of it and reporting its position to a PieceDragListener. onTouch drives the drag: a press
 * hides the original piece and shows the shadow, and each move calls placeDragShadow. A release
 * reports the drop and then restores the piece. placeDragShadow finds where the piece sits on
 * screen, asks the listener for a coordinate, and hides the shadow whenever one comes back. The
 * coordinate transformer must be set before any touch arrives, since the piece size is computed
 * from its grid size.
 */
package ch.zenreren.blockpuzzle.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import ch.zenreren.blockbase.view.PieceView;
import ch.zenreren.blockbase.viewmodel.Piece;
import ch.zenreren.puzzle.game.Point;
import ch.zenreren.puzzle.transform.CoordinateTransformer;

public class DragContainer extends RelativeLayout implements View.OnTouchListener {
    protected PieceDragListener mDragListener;
    protected CoordinateTransformer mDragShadowCoordinateTransformer;

    protected DragShadow mDragShadow;

    /**
     * Holds the coordinate returned by the last preview, or null. It is cleared on each press, so
     * a new drag starts without one.
     */
    protected Point mPreviousPieceCoordinate;

    public void setDragShadowCoordinateTransformer(CoordinateTransformer coordinateTransformer) {
        mDragShadowCoordinateTransformer = coordinateTransformer;
    }

    public DragContainer(Context context) {
        super(context);

        init(context);
    }

    protected void init(Context context) {
        // The shadow is a child of this container and stays hidden until a drag starts.
        mDragShadow = new DragShadow(context);
        mDragShadow.setVisibility(GONE);
        addView(mDragShadow);
    }

    public void setDragListener(PieceDragListener l) {
        mDragListener = l;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only touches on piece option views start a drag. Returning false leaves any other touch
        // to normal handling.
        if (!(view instanceof PieceOptionsView)) {
            return false;
        }

        PieceView pv = ((PieceOptionsView) view).getPieceView();

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPreviousPieceCoordinate = null;
                mDragShadow.setVisibility(VISIBLE);
                pv.setVisibility(GONE);

                // Raw coordinates are screen positions, independent of the touched view;
                // placeDragShadow converts them into this container's coordinates.
                placeDragShadow(pv, motionEvent.getRawX(), motionEvent.getRawY());
                return true;
            case MotionEvent.ACTION_MOVE:
                placeDragShadow(pv, motionEvent.getRawX(), motionEvent.getRawY());
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragListener != null) {
                    // The drop uses the same offset box as the previews, so the reported position
                    // matches what the previews used.
                    RectF boundingBox = getPiecePositionOnScreen(pv, motionEvent.getRawX(), motionEvent.getRawY());
                    mDragListener.onPlacePiece(pv.getPiece(), new PointF(boundingBox.left, boundingBox.top), mPreviousPieceCoordinate);
                }
                // fall through: a released drag also ends the preview
            case MotionEvent.ACTION_CANCEL:
                if (mDragListener != null) {
                    mDragListener.onResetPreview();
                }

                mDragShadow.setVisibility(GONE);
                pv.setVisibility(VISIBLE);
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns the piece's screen rectangle, sized as grid cell size times the piece's cell count.
     * The box is moved off the finger: above it in portrait and to its left in landscape, plus
     * half the option view's size. With 40 by 40 cells, a 3 by 2 piece, a 200 pixel tall option
     * view and a portrait touch at (500, 900), the piece is 120 by 80. The box then runs from
     * (440, 720) to (560, 800).
     */
    protected RectF getPiecePositionOnScreen(PieceView pv, float x, float y) {
        RectF boundingBox = new RectF();
        boundingBox.left = x;
        boundingBox.top = y;

        float pieceWidth = mDragShadowCoordinateTransformer.getGridX() * pv.getPiece().getWidth();
        float pieceHeight = mDragShadowCoordinateTransformer.getGridY() * pv.getPiece().getHeight();
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            boundingBox.left -= pieceWidth / 2f;
            boundingBox.top -= pv.getHeight() / 2f + pieceHeight;
        } else {
            // In landscape, with a 200 pixel wide option view, the same touch gives a left edge of
            // 500 - 100 - 120 = 280 and a top edge of 900 - 40 = 860.
            boundingBox.left -= pv.getWidth() / 2f + pieceWidth;
            boundingBox.top -= pieceHeight / 2f;
        }
        boundingBox.right = boundingBox.left + pieceWidth;
        boundingBox.bottom = boundingBox.top + pieceHeight;

        return boundingBox;
    }

    protected void placeDragShadow(PieceView pv, float x, float y) {
        mDragShadow.setPiece(pv);

        RectF boundingBox = getPiecePositionOnScreen(pv, x, y);
        Point pieceCoordinate = null;
        if (mDragListener != null) {
            pieceCoordinate = mDragListener.onPreview(pv.getPiece(), new PointF(boundingBox.left, boundingBox.top), mPreviousPieceCoordinate);
        }

        // A non-null coordinate from the listener hides the floating shadow. Only a null result
        // shows the shadow at the computed box.
        if (pieceCoordinate != null) {
            mDragShadow.setVisibility(GONE);
        } else {
            int[] location = new int[2];
            // The box is in screen coordinates, so the container's own screen position is
            // subtracted to get margins inside this RelativeLayout. For example, a box left edge
            // of 440 in a container at screen x 40 gives a left margin of 400.
            this.getLocationOnScreen(location);

            mDragShadow.setVisibility(VISIBLE);
            LayoutParams newLayout = (LayoutParams) mDragShadow.getLayoutParams();
            newLayout.width = (int) boundingBox.width();
            newLayout.height = (int) boundingBox.height();
            newLayout.leftMargin = (int) boundingBox.left - location[0];
            newLayout.topMargin = (int) boundingBox.top - location[1];
            mDragShadow.setLayoutParams(newLayout);

            // Laying out the shadow directly moves it at once, rather than only after the layout
            // pass that setLayoutParams requests.
            mDragShadow.layout(newLayout.leftMargin, newLayout.topMargin, newLayout.leftMargin + newLayout.width, newLayout.topMargin + newLayout.height);
        }
        // Redraws the shadow, since setPiece may have changed the piece it draws.
        mDragShadow.invalidate();
        // Stored even when null, so the next preview or the drop learns whether the last preview
        // returned a coordinate.
        mPreviousPieceCoordinate = pieceCoordinate;
    }

    /**
     * Draws the dragged piece with the drag transformer. It draws nothing until both a piece and a
     * transformer are set.
     */
    protected class DragShadow extends View {
        protected PieceView mPieceView;

        public DragShadow(Context context) {
            super(context);
        }

        public void setPiece(PieceView pv) {
            mPieceView = pv;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mPieceView != null && mDragShadowCoordinateTransformer != null) {
                mPieceView.drawDragShadow(canvas, mDragShadowCoordinateTransformer);
            }
        }
    }

    /**
     * onPreview returns a coordinate, or null, on each press and move. onPlacePiece reports the
     * release. onResetPreview follows every release or cancel.
     */
    public interface PieceDragListener {
        public Point onPreview(Piece piece, PointF position, Point previousCoordinate);
        public void onPlacePiece(Piece piece, PointF position, Point previousCoordinate);
        public void onResetPreview();
    }
}
