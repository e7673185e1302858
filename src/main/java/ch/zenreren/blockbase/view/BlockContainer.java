/*
 * Lays out a board of block backgrounds over a grid view and turns piece drags into previews and
 * placements on a GameViewModel. attachViewModel subscribes to the model's width, height and block
 * list. Size changes resize the transformer's table, and each new block list rebuilds every child
 * view. onLayout resizes the shared CoordinateTransformer to the container's pixels and then
 * positions the children through it. As the drag listener, it maps screen points to grid cells,
 * asks the model to preview there, and places the piece on release.
 */
package ch.zenreren.blockbase.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import ch.zenreren.blockbase.R;
import ch.zenreren.blockbase.viewmodel.Block;
import ch.zenreren.blockbase.viewmodel.GameViewModel;
import ch.zenreren.blockbase.viewmodel.Piece;
import ch.zenreren.puzzle.game.Point;
import ch.zenreren.puzzle.transform.CoordinateTransformer;
import ch.zenreren.puzzle.view.BaseActivity;
import ch.zenreren.puzzle.view.ViewHelper;

import java.util.Collection;

public abstract class BlockContainer extends ViewGroup implements DragContainer.PieceDragListener
{
	public static final String LOG_NAME = BlockContainer.class.getName();

	protected CoordinateTransformer mCoordinateTransformer;
	protected GridView              mGridView;
	protected GameViewModel         mViewModel;

	public BlockContainer(Context context)
	{
		super(context);
		this.initialize();
	}

	public BlockContainer(Context context,
	                      AttributeSet attrs)
	{
		super(context, attrs);
		this.initialize();
	}

	public BlockContainer(Context context,
	                      AttributeSet attrs,
	                      int defStyle)
	{
		super(context, attrs, defStyle);
		this.initialize();
	}

	/**
	 * Build the view hierarchy for the specified blocks.
	 *
	 * @param blocks The blocks to display.
	 */
	protected void addBlocks(Collection<Block> blocks)
	{
		// Remove all existing views before rebuilding
		this.removeAllViews();
		// The grid view is recreated on each rebuild and added first, so it sits beneath the block
		// views. onMeasure takes the container's size from it.
		this.mGridView = createGridView(this.mCoordinateTransformer);
		this.addView(this.mGridView);

		// A null block list still leaves an empty grid on screen.
		if (null == blocks)
		{
			return;
		}

		Log.d(LOG_NAME, String.format("Adding %d blocks to container", blocks.size()));

		// Copy block visual properties to BlockView
		for (Block block : blocks)
		{
			final BlockBackground blockBackground = createBlockBackground();
			blockBackground.setColumn(block.getX());
			blockBackground.setRow(block.getY());
			// The observers are bound to the activity's lifecycle, so the context must be an
			// AppCompatActivity or this cast throws. Both flags come from one state, so at most
			// one of violated and satisfied is true.
			block.getState().observe((AppCompatActivity) this.getContext(), state -> {
				blockBackground.setViolated(state == Block.State.VIOLATED);
				blockBackground.setSatisfied(state == Block.State.SATISFIED);
			});
			// A weight above zero marks the cell as set, and zero or a negative weight clears it.
			block.getWeight().observe((AppCompatActivity) this.getContext(),
					w -> blockBackground.setSet(w > 0));
			this.addView(blockBackground);
		}
		ViewHelper.relayout(this);
	}

	public void attachViewModel(GameViewModel viewModel)
	{
		this.mViewModel = viewModel;
		// Width and height changes both call resizeGrid, which reads both current values, so a
		// change to either one resizes with the latest pair.
		viewModel.getHeight()
				.observe((AppCompatActivity) this.getContext(), h -> this.resizeGrid());
		viewModel.getWidth()
				.observe((AppCompatActivity) this.getContext(), w -> this.resizeGrid());
		viewModel.getBlocks()
				.observe((AppCompatActivity) this.getContext(), this::addBlocks);
	}

	protected abstract BlockBackground createBlockBackground();

	protected abstract CoordinateTransformer createCoordinateTransformer();

	protected abstract GridView createGridView(CoordinateTransformer coordinateTransformer);

	public CoordinateTransformer getCoordinateTransformer()
	{
		return this.mCoordinateTransformer;
	}

	/**
	 * Retrieves the selected piece's grid coordinate in the view from drop coordinate.
	 *
	 * @param piece      The dropped piece.
	 * @param viewCoord  The piece's screen coordinate on the view, null if not on the view.
	 * @param moveTarget The target coordinate anchored.
	 * @return The target coordinate, null if no available.
	 */
	protected Point getPieceCoordinate(Piece piece,
	                                   PointF viewCoord,
	                                   Point moveTarget)
	{
		Point coordinate = null;
		// Without a piece, a point or a transformer there is nothing to map, so any existing
		// preview is cleared.
		if (null == piece || null == viewCoord || null == this.mCoordinateTransformer)
		{
			this.mViewModel.resetPreview();
			return null;
		}
		// Get container location on screen
		int[] location = new int[2];
		this.getLocationOnScreen(location);
		// Converts the screen point into the container's own pixel space, which is the space the
		// transformer maps from.
		float x = viewCoord.x - location[0];
		float y = viewCoord.y - location[1];

		// Check if the previous move is honored
		if (null != moveTarget)
		{
			float dx = this.mCoordinateTransformer.transformX(moveTarget.getX(),
					moveTarget.getY());
			float dy = this.mCoordinateTransformer.transformY(moveTarget.getX(),
					moveTarget.getY());
			// The earlier target is kept while the point stays strictly within 0.6 cell sizes of
			// that cell's center on each axis. This is a little beyond the half-cell edge, so
			// small moves near a border do not jump to the neighbouring cell. For example, with
			// 100 px cells and a center at x 250, any x from 190 to 310 exclusive keeps the
			// target.
			if (dx - this.mCoordinateTransformer.getGridX() * 0.6 < x &&
			    dx + this.mCoordinateTransformer.getGridX() * 0.6 > x &&
			    dy - this.mCoordinateTransformer.getGridY() * 0.6 < y &&
			    dy + this.mCoordinateTransformer.getGridY() * 0.6 > y)
			{
				coordinate = moveTarget;
			}
		}

		// If the previous move is not honored, transform to nearest point
		if (null == coordinate)
		{
			// Even if this still may be an invalid coordinate, this is checked later
			int i = this.mCoordinateTransformer.transformGridX(x, y);
			// How a point rounds into a cell is up to the transformer. The result may lie off the
			// board and is checked only through previewPiece below.
			int j = this.mCoordinateTransformer.transformGridY(x, y);
			coordinate = new Point(i, j);
		}

		// previewPiece both checks and shows the preview. A false result means the piece cannot go
		// there, so null is returned.
		if (!this.mViewModel.previewPiece(coordinate.getX(), coordinate.getY(), piece))
		{
			return null;
		}

		return coordinate;
	}

	protected void initialize()
	{
		// This runs from the BlockContainer constructor, so a subclass's
		// createCoordinateTransformer executes before that subclass's own field initializers.
		this.mCoordinateTransformer = this.createCoordinateTransformer();
		this.setLayerType(LAYER_TYPE_HARDWARE, null);
	}

	protected void layoutBlock(BlockBackground block)
	{
		// Copy Block view position and geometry
		int col = block.getColumn();
		int row = block.getRow();

		float x = this.mCoordinateTransformer.transformX(col, row);
		float y = this.mCoordinateTransformer.transformY(col, row);
		// Each block is a cell-sized rectangle centered on its transformed cell center, with the
		// int casts truncating. For example, a center of (150, 250) with 100 px cells gives bounds
		// from (100, 200) to (200, 300).
		block.layout((int) (x - this.mCoordinateTransformer.getGridX() / 2f),
				(int) (y - this.mCoordinateTransformer.getGridY() / 2f),
				(int) (x + this.mCoordinateTransformer.getGridX() / 2f),
				(int) (y + this.mCoordinateTransformer.getGridY() / 2f));
	}

	@Override
	protected void onLayout(boolean changed,
	                        int l,
	                        int t,
	                        int r,
	                        int b)
	{
		int childCount = this.getChildCount();

		if (childCount <= 0 || null == this.mCoordinateTransformer)
		{
			return;
		}

		// The border width is read as per-mille of the shorter side. A 1000 x 800 container with a
		// value of 20 gets an 800 * 20 / 1000 = 16 px border.
		final int               minLength    = Math.min(r - l, b - t);
		final int               borderWidth  = this.getResources().getInteger(R.integer.border_width_permill);
		final float             borderWidthPx = (float) (minLength) * borderWidth / 1e3f;

		// This resize must come before the child loop, because layoutBlock reads the cell sizes
		// and centers from the transformer.
		this.mCoordinateTransformer.resizeView(r - l, b - t, borderWidthPx);

		Log.d(LOG_NAME, String.format("Layouting %d blocks in block container", childCount));

		for (int i = 0; i < childCount; i++)
		{
			View child = this.getChildAt(i);
			// The grid view fills the container. Children that are neither a grid view nor a block
			// background are not laid out.
			if (child instanceof GridView)
			{
				child.layout(0, 0, r - l, b - t);
			}
			else if (child instanceof BlockBackground)
			{
				this.layoutBlock((BlockBackground) child);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec,
	                         int heightMeasureSpec)
	{
		if (null != this.mGridView)
		{
			// The grid view decides the size, and the container is then measured at exactly the
			// grid's width and height. Block views get no measure pass, so their size comes from
			// layout alone.
			this.mGridView.measure(widthMeasureSpec, heightMeasureSpec);
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(this.mGridView.getMeasuredWidth(), MeasureSpec.EXACTLY);
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(this.mGridView.getMeasuredHeight(), MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void onPlacePiece(Piece piece,
	                         PointF viewCoord,
	                         Point moveTarget)
	{
		if (null == this.mViewModel)
		{
			return;
		}

		// A null coordinate means there is no valid cell under the drop, so nothing is placed.
		final Point coord = this.getPieceCoordinate(piece, viewCoord, moveTarget);
		if (null != coord)
		{
			this.mViewModel.placePiece((BaseActivity) ViewHelper.getRootActivity(this),
					coord.getX(), coord.getY(), piece);
		}

		// The preview is cleared after every drop, whether or not the piece was placed.
		this.mViewModel.resetPreview();
	}

	@Override
	public Point onPreview(Piece piece,
	                       PointF viewCoord,
	                       Point moveTarget)
	{
		if (null == this.mViewModel)
		{
			return null;
		}

		final Point coord = this.getPieceCoordinate(piece, viewCoord, moveTarget);
		// Returning the cell lets DragContainer hide its shadow and pass the cell back as the next
		// moveTarget, which feeds the 0.6-cell stickiness check.
		if (null == coord)
		{
			this.mViewModel.resetPreview();
			return null;
		}

		return coord;
	}

	@Override
	public void onResetPreview()
	{
		this.mViewModel.resetPreview();
	}

	protected void resizeGrid()
	{
		this.mCoordinateTransformer.resizeTable(this.mViewModel.getWidth().getValue(),
				this.mViewModel.getHeight().getValue());
		ViewHelper.relayout(this);
	}
}
