/*
 * Builds the game screen from an inflated binding layout that holds a score view, a block
 * container slot, a preview slot and a drag container. init inserts the block container and piece
 * options container made by the subclass and registers the block container as the drag container's
 * drag listener. attachViewModel then connects everything to a GameViewModel. Statistic changes
 * refresh the score display, the block container and drag container get the model, and the options
 * container gets the drag container and the piece options model. The options container is enabled
 * only while the game state is at or before STARTED.
 */
package ch.zenreren.blockbase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import ch.zenreren.blockbase.R;
import ch.zenreren.blockbase.databinding.TableViewBinding;
import ch.zenreren.blockbase.viewmodel.GameViewModel;
import ch.zenreren.puzzle.view.ScoreView;
import ch.zenreren.puzzle.viewmodel.GameState;

public abstract class TableView extends ConstraintLayout {

    private GameViewModel mViewModel;
    private final TableViewBinding mBinding;
    private int mBlockContainerWidth = 0;

    protected BlockContainer mBlockContainer;
    protected PieceOptionsContainer mPieceOptionsContainer;

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attach set to true makes the layout's views children of this view. Both
        // constructors do this before init, because init uses the binding.
        mBinding =  TableViewBinding.inflate(LayoutInflater.from(context), this, true);
        init(context);
    }

    public TableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mBinding = TableViewBinding.inflate(LayoutInflater.from(context), this, true);
        init(context);
    }

    /**
     * creates the block container of this TableView.
     * @return new BlockContainer instance.
     */
    protected abstract BlockContainer createBlockContainer();
    protected abstract PieceOptionsContainer createPieceOptionsContainer();

    /**
     * Initialize this view. Creates the block container and the piece options container.
     * @param context current context
     */
    protected void init(Context context){
        mBinding.scoreView.setScoreImageRessource(R.drawable.ic_points_24dp);

        mBlockContainer = createBlockContainer();
        // Wrap-content size with centre gravity keeps the board at its own size, centred in its
        // slot.
        LinearLayout.LayoutParams blockContainerLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        blockContainerLayoutParams.gravity = Gravity.CENTER;
        mBlockContainer.setLayoutParams(blockContainerLayoutParams);
        mBinding.blockContainer.addView(mBlockContainer);

        mPieceOptionsContainer = createPieceOptionsContainer();
        mBinding.previewContainer.addView(mPieceOptionsContainer);
        // Drag events on the drag container are forwarded to the block container.
        mBinding.dragContainer.setDragListener(mBlockContainer);
    }

    /**
     * Attach instance of view model should be used by this TableView. Will set this instance in all containers.
     * @param viewModel model that should run this view.
     */
    public void attachViewModel(GameViewModel viewModel){
        mViewModel = viewModel;
        // Any of the three statistic values redraws the whole score display, because
        // updatePointView reads all three.
        viewModel.getStatistic().getPoints().observe((AppCompatActivity)getContext(), (e) -> updatePointView());
        viewModel.getStatistic().getHighScore().observe((AppCompatActivity)getContext(), (e) -> updatePointView());
        viewModel.getStatistic().getShowHighScore().observe((AppCompatActivity)getContext(), (e) -> updatePointView());
        // If a subclass factory returned null, the rest of the wiring is skipped.
        if(mBlockContainer == null) return;
        mBlockContainer.attachViewModel(viewModel);
        // The drag shadow is drawn with the board's coordinate transformer.
        mBinding.dragContainer.setDragShadowCoordinateTransformer(mBlockContainer.getCoordinateTransformer());
        mBinding.dragContainer.attachViewModel(viewModel);
        if(mPieceOptionsContainer == null) return;
        // This must run before setPieceOptionsModel, so that option views created by the options
        // observer get the drag container as their touch listener.
        mPieceOptionsContainer.setDragContainer(mBinding.dragContainer);
        mPieceOptionsContainer.setPieceOptionsModel(viewModel.getPieceOptionsModel());
        // Enabled while the state's value is at most that of STARTED; any state with a larger
        // value disables the options.
        viewModel.getGameState().observe((AppCompatActivity)getContext(), (state) -> mPieceOptionsContainer.setEnabled(state.getValue() <= GameState.STARTED.getValue()));
    }

    protected void updatePointView(){
        // Before a model is attached there is nothing to show.
        if(mViewModel == null) return;
        // The points value must be non-null, otherwise toString throws NullPointerException.
        mBinding.scoreView.setScore(mViewModel.getStatistic().getPoints().getValue().toString());
        String highScore = null;
        if(mViewModel.getStatistic().getShowHighScore().getValue()){
            highScore = mViewModel.getStatistic().getHighScore().getValue().toString();
        }
        // highScore stays null when the high score should not be shown.
        mBinding.scoreView.setHighScore(highScore);
    }

    public BlockContainer getBlockContainer() {
        return mBlockContainer;
    }

    public PieceOptionsContainer getPieceOptionsContainer() {
        return mPieceOptionsContainer;
    }

    public ScoreView getScoreView(){
        return mBinding.scoreView;
    }
}
