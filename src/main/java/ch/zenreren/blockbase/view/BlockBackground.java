package ch.zenreren.blockbase.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import ch.zenreren.blockbase.R;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * View drawn behind a block, colored according to its satisfied, violated and set state.
 */
public abstract class BlockBackground extends View
{
	/**
	 * Each custom state is wrapped in a one-element array so it can be passed to
	 * mergeDrawableStates.
	 */
	public static final int[] STATE_SATISFIED = {
			R.attr.state_satisfied
	};
	public static final int[] STATE_VIOLATED  = {
			R.attr.state_violated
	};
	public static final int[] STATE_SET       = {
			R.attr.state_set
	};

	// Custom state
	private volatile boolean mSatisfied = false;
	private volatile boolean mViolated  = false;
	private volatile boolean mSet       = false;
	// Grid position of the block
	private volatile int     mColumn;
	private volatile int     mRow;
	// Background color depending on the view state
	private volatile ColorStateList mBackgroundColor;

	/**
	 * Reused for every draw. Its color is reset on each onDraw.
	 */
	private final Paint mStroke = new Paint();

	public BlockBackground(Context context)
	{
		super(context);
		init(context);
	}

	public BlockBackground(Context context,
	                       AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public BlockBackground(Context context,
	                       AttributeSet attrs,
	                       int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * Draws the background of the block.
	 *
	 * @param canvas The canvas object.
	 * @param left   The left coordinate of the block.
	 * @param top    The top coordinate of the block.
	 * @param right  The right coordinate of the block.
	 * @param bottom The bottom coordinate of the block.
	 * @param paint  The stroke paint.
	 */
	public abstract void drawBlock(Canvas canvas,
	                               int left,
	                               int top,
	                               int right,
	                               int bottom,
	                               Paint paint);

	public int getColumn()
	{
		return mColumn;
	}

	public int getRow()
	{
		return mRow;
	}

	public boolean getSatisfied()
	{
		return mSatisfied;
	}

	public boolean getSet()
	{
		return mSet;
	}

	public boolean getViolated()
	{
		return mViolated;
	}

	protected void init(Context context)
	{
		// onDraw reads mBackgroundColor without a null check, so an override must still set it.
		// Because this runs from the constructors, subclass fields are not yet initialized when an
		// override executes.
		mBackgroundColor = AppCompatResources.getColorStateList(context, R.color.block_background);
	}

	@Override
	protected int[] onCreateDrawableState(int extraSpace)
	{
		// Reserves three slots, one for each custom state that may be merged below. Adding a
		// fourth state requires raising this count, or the merge would overflow the array.
		final int[] states = super.onCreateDrawableState(extraSpace + 3);

		if (this.getSatisfied())
		{
			mergeDrawableStates(states, STATE_SATISFIED);
		}
		if (this.getViolated())
		{
			mergeDrawableStates(states, STATE_VIOLATED);
		}
		if (this.getSet())
		{
			mergeDrawableStates(states, STATE_SET);
		}

		return states;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// Draw with respect to view state
		mStroke.setColor(mBackgroundColor.getColorForState(this.getDrawableState(),
				mBackgroundColor.getDefaultColor()));
		// The color comes from the current drawable state and falls back to the default color when
		// no state entry matches.
		mStroke.setAntiAlias(true);
		this.drawBlock(canvas, 0, 0, this.getWidth(), this.getHeight(), mStroke);
	}

	public void setColumn(int col)
	{
		this.mColumn = col;
	}

	public void setRow(int row)
	{
		this.mRow = row;
	}

	public void setSatisfied(boolean satisfied)
	{
		// Returns early when nothing changes, to skip a redundant state refresh and redraw.
		// refreshDrawableState runs before invalidate so that the next onDraw sees the new state.
		if (mSatisfied == satisfied)
		{
			return;
		}
		mSatisfied = satisfied;
		refreshDrawableState();
		invalidate();
	}

	public void setSet(boolean set)
	{
		if (mSet == set)
		{
			return;
		}
		mSet = set;
		refreshDrawableState();
		invalidate();
	}

	public void setViolated(boolean violated)
	{
		if (mViolated == violated)
		{
			return;
		}
		mViolated = violated;
		refreshDrawableState();
		invalidate();
	}
}
