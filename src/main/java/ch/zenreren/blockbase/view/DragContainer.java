package ch.zenreren.blockbase.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import ch.zenreren.blockbase.viewmodel.GameViewModel;
import ch.zenreren.blockbase.viewmodel.Piece;
import ch.zenreren.puzzle.game.Point;
import ch.zenreren.puzzle.transform.CoordinateTransformer;
import ch.zenreren.puzzle.viewmodel.GameState;

/**
 * Container handling the dragging of puzzle pieces from the piece options.
 */
public class DragContainer extends RelativeLayout implements View.OnTouchListener
{
	protected PieceDragListener     mDragListener;
	protected CoordinateTransformer mDragShadowCoordinateTransformer;
	protected GameViewModel         mGameViewModel;
	protected DragShadow            mDragShadow;
	/**
	 * The last accepted board coordinate. It is fed back as moveTarget so that previews stick to a
	 * cell, and it is cleared on every ACTION_DOWN.
	 */
	protected Point                 mPreviousPieceCoordinate;

	public DragContainer(Context context)
	{
		super(context);
		this.init(context);
	}

	public DragContainer(Context context,
	                     AttributeSet attrs)
	{
		super(context, attrs);
		this.init(context);
	}

	public DragContainer(Context context,
	                     AttributeSet attrs,
	                     int defStyle)
	{
		super(context, attrs, defStyle);
		this.init(context);
	}

	public void attachViewModel(GameViewModel viewModel)
	{
		this.mGameViewModel = viewModel;
	}

	/**
	 * Calculates the location on screen of the {@link PieceView} if dropped with the specified
	 * raw motion event coordinates.
	 *
	 * @param view The piece view.
	 * @param x    The raw x screen coordinate.
	 * @param y    The raw y screen coordinate.
	 * @return The location on screen.
	 */
	protected PointF getViewLocationOnScreen(PieceView view,
	                                         float x,
	                                         float y)
	{
		PointF viewLocation = new PointF();
		viewLocation.x = x;
		viewLocation.y = y;

		// Offset the shadow from the touch point depending on the orientation
		if (this.getContext().getResources().getConfiguration().orientation ==
		    Configuration.ORIENTATION_PORTRAIT)
		{
			// In portrait the shadow is centered horizontally and raised above the touch point by
			// its height plus half the piece height. For example, a 200x100 viewport with an 80 px
			// piece touched at (500,900) gives (400,760). In landscape it is moved to the left
			// instead.
			viewLocation.x -= this.mDragShadow.getViewPort().width() / 2f;
			viewLocation.y -= (this.mDragShadow.getViewPort().height() + view.getHeight() / 2f);
		}
		else
		{
			viewLocation.x -= (this.mDragShadow.getViewPort().width() + view.getWidth() / 2f);
			viewLocation.y -= this.mDragShadow.getViewPort().height() / 2f;
		}
		return viewLocation;
	}

	/**
	 * Gets the location of the piece zero coordinate anchor point on screen for the drag shadow
	 * placed at the raw x and y coordinate position (e.g. touch point).
	 *
	 * @param view The piece view.
	 * @param x    The raw x screen coordinate.
	 * @param y    The raw y screen coordinate.
	 * @return The location on screen of the anchor point.
	 */
	protected PointF getZeroCoordinateOnScreen(PieceView view,
	                                           float x,
	                                           float y)
	{
		PointF location = this.getViewLocationOnScreen(view, x, y);
		// The anchor is the shadow's top-left corner plus the offset of grid point (0,0) within
		// the viewport.
		PointF zero = this.mDragShadow.getZeroCoordinate();
		location.x += zero.x;
		location.y += zero.y;
		return location;
	}

	protected void init(Context context)
	{
		this.mDragShadow = new DragShadow(context);
		setLayerType(LAYER_TYPE_HARDWARE, null);
	}

	@Override
	public boolean onTouch(View view,
	                       MotionEvent event)
	{
		// Returning false leaves the touch unhandled when no transformer is set, when the touch
		// comes from another view, or when the game state is past STARTED.
		if (null == this.mDragShadowCoordinateTransformer)
		{
			return false;
		}

		if (!(view instanceof PieceOptionsView))
		{
			return false;
		}

		if (null == this.mGameViewModel ||
		    this.mGameViewModel.getGameState().getValue().getValue() >
		    GameState.STARTED.getValue())
		{
			return false;
		}

		final PieceView pieceView = ((PieceOptionsView) view).getPieceView();
		final Piece piece = pieceView.getPiece();
		if (null == piece)
		{
			// Nothing to drag
			return false;
		}

		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				this.mPreviousPieceCoordinate = null;
				CoordinateTransformer transformer = pieceView.createCoordinateTransformer();
				// Scales the piece's own transformer to the drag shadow grid so that the shadow
				// matches the size of the board cells.
				transformer.scaleGrid(this.mDragShadowCoordinateTransformer.getGridX(),
						this.mDragShadowCoordinateTransformer.getGridY());
				RectF viewPort = pieceView.getViewPort(transformer);
				this.mDragShadow.setCoordinateTransformer(transformer);
				this.mDragShadow.setPiece(pieceView);
				this.mDragShadow.setViewPort(viewPort);
				// The shadow is removed before being re-added, because addView throws if the view
				// already has a parent.
				this.removeView(this.mDragShadow);
				this.addView(this.mDragShadow, (int) viewPort.width(), (int) viewPort.height());
				// Hides the source piece while it is dragged. ACTION_UP and ACTION_CANCEL restore
				// it.
				pieceView.setAlpha(0f);
				break;

			// ACTION_DOWN and ACTION_MOVE leave the switch so the shadow is repositioned below.
			case MotionEvent.ACTION_MOVE:
				break;

			case MotionEvent.ACTION_UP:
				// Place current piece if possible
				if (null != this.mDragListener)
				{
					PointF location = this.getZeroCoordinateOnScreen(pieceView, event.getRawX(),
							event.getRawY());
					// Passes the last previewed cell so the drop can honor it.
					this.mDragListener.onPlacePiece(pieceView.getPiece(), location,
							this.mPreviousPieceCoordinate);
				}
				// fall through
			case MotionEvent.ACTION_CANCEL:
				// Reset preview
				if (null != this.mDragListener)
				{
					this.mDragListener.onResetPreview();
				}

				// Removes every child of this container, not only the shadow.
				this.removeAllViews();
				// Update transparency
				pieceView.setAlpha(1f);

				return true;

			default:
				// Other actions are consumed without moving the shadow.
				return true;
		}

		// Update drag shadow position
		this.placeDragShadow(pieceView, event.getRawX(), event.getRawY());

		return true;
	}

	protected void placeDragShadow(PieceView view,
	                               float x,
	                               float y)
	{
		// Preview on game grid if appropriate
		Point coord = null;
		if (null != this.mDragListener)
		{
			PointF pos = this.getZeroCoordinateOnScreen(view, x, y);
			coord = this.mDragListener.onPreview(view.getPiece(), pos,
					this.mPreviousPieceCoordinate);
		}

		if (null != coord)
		{
			// Hide overlay if preview coord is available
			this.mDragShadow.setAlpha(0);
		}
		else
		{
			// Move the drag shadow along with the touch point
			int[] drag_location = new int[2];
			this.getLocationOnScreen(drag_location);
			PointF drag_coord = this.getViewLocationOnScreen(view, x, y);
			this.mDragShadow.setX(drag_coord.x - drag_location[0]);
			this.mDragShadow.setY(drag_coord.y - drag_location[1]);

			this.mDragShadow.setAlpha(1);
		}

		// Store last used board coordinate
		this.mPreviousPieceCoordinate = coord;
	}

	public void setDragListener(PieceDragListener dragListener)
	{
		this.mDragListener = dragListener;
	}

	public void setDragShadowCoordinateTransformer(CoordinateTransformer coordinateTransformer)
	{
		this.mDragShadowCoordinateTransformer = coordinateTransformer;
	}

	/**
	 * Callbacks for a piece options container element.
	 */
	public interface PieceDragListener
	{
		/**
		 * Place the specified piece on the specified drop position.
		 *
		 * @param piece            The piece to place.
		 * @param dropPosition     The drop point on the master view's screen coordinate.
		 * @param previousBoardPos The board position of the last touch motion.
		 */
		void onPlacePiece(Piece piece,
		                  PointF dropPosition,
		                  Point previousBoardPos);

		/**
		 * Preview the specified piece on the specified position.
		 *
		 * @param piece            The piece to preview.
		 * @param dropPosition     The preview point on the master view's screen coordinate.
		 * @param previousBoardPos The board position of the last touch motion.
		 * @return The effective board coordinate of the move if any.
		 */
		Point onPreview(Piece piece,
		                PointF dropPosition,
		                Point previousBoardPos);

		/**
		 * Reset any preview effect.
		 */
		void onResetPreview();
	}

	/**
	 * Drag shadow of the piece being dragged.
	 */
	protected class DragShadow extends View
	{
		protected CoordinateTransformer mCoordinateTransformer;
		protected PieceView             mPieceView;
		protected RectF                 mViewPort;

		public DragShadow(Context context)
		{
			super(context);
		}

		public RectF getViewPort()
		{
			return this.mViewPort;
		}

		/**
		 * Retrieves the coordinate point of the anchored piece zero coordinate with respect to
		 * the top left point of the view port and coordinate system scaling.
		 *
		 * @return The shadow coordinate relative to its view port.
		 */
		public PointF getZeroCoordinate()
		{
			// Subtracts the viewport origin because the viewport need not start at zero. For
			// example, a left of -20 and a transformX(0,0) of 30 give 50.
			PointF coord = new PointF(-this.mViewPort.left, -this.mViewPort.top);
			coord.x += this.mCoordinateTransformer.transformX(0, 0);
			coord.y += this.mCoordinateTransformer.transformY(0, 0);
			return coord;
		}

		@Override
		protected void onDraw(Canvas canvas)
		{
			if (null != this.mPieceView && null != this.mCoordinateTransformer)
			{
				this.mPieceView.drawDragShadow(canvas, this.mCoordinateTransformer);
			}
		}

		public void setCoordinateTransformer(CoordinateTransformer coordinateTransformer)
		{
			this.mCoordinateTransformer = coordinateTransformer;
		}

		public void setPiece(PieceView pieceView)
		{
			this.mPieceView = pieceView;
		}

		public void setViewPort(RectF viewPort)
		{
			this.mViewPort = viewPort;
		}
	}
}
