/*
 * Collects a custom game's board size, preview count, hint switch and enabled pieces, and returns
 * them as a GameConfiguration. newInstance packs an existing configuration into fragment
 * arguments. onCreate restores those arguments over the piece list fetched from the block data
 * creator, and onViewCreated binds sliders, a switch and a piece list that write straight into the
 * fields. Save checks that some piece is enabled, calls the listener with BUTTON_NEW_GAME and
 * dismisses, so getConfiguration is meant to be read inside that callback. When the dialog is not
 * cancelable, back closes the owning activity instead.
 */
package ch.zenreren.blockbase.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBinding;

import ch.zenreren.blockbase.BlockApplication;
import ch.zenreren.blockbase.R;
import ch.zenreren.blockbase.data.BlockDataCreator;
import ch.zenreren.blockbase.databinding.GameCustomSettingsDialogBinding;
import ch.zenreren.blockbase.databinding.GameCustomSettingsPieceEnabledBinding;
import ch.zenreren.blockbase.services.GameConfiguration;
import ch.zenreren.puzzle.databinding.DialogCancelableHeaderBinding;
import ch.zenreren.puzzle.view.DialogFragmentBase;

import java.util.List;

/**
 * This dialog provides the custom game settings
 */
public class GameCustomSettingsDialog extends DialogFragmentBase {
    /**
     * Matches the positive button constant, so callers can compare it with the which argument
     * passed to their click listener.
     */
    public static int BUTTON_NEW_GAME = DialogInterface.BUTTON_POSITIVE;

    protected static final String SETTINGS_KEY_SIZE = "size";
    protected static final String SETTINGS_KEY_PREVIEW_PIECES = "previewPieces";
    protected static final String SETTINGS_KEY_SHOW_HINTS = "showHints";
    protected static final String SETTINGS_KEY_ACTIVATED_PIECES = "activatedPieces";

    /**
     * Working values edited by the controls; the constructor defaults remain only when there are
     * no arguments, otherwise loadSettings overwrites them.
     */
    protected int mSize;
    protected int mPreviewPieces;
    protected boolean mShowHints;
    protected List<BlockDataCreator.CustomSettingsPiece> mPieces;

    /**
     * Single listener, so a later setOnClickListener replaces the earlier one; when it is null,
     * save only dismisses.
     */
    protected DialogInterface.OnClickListener mOnClickListener;

    /**
     * Assigned in inflateBinding, so getHeader and onViewCreated depend on inflation having
     * happened first.
     */
    private GameCustomSettingsDialogBinding mBinding;

    public GameCustomSettingsDialog() {
        mSize = 5;
        mPreviewPieces = 3;
        mShowHints = false;
    }

    /**
     * Creates a new instance of the dialog, based on the given configuration
     *
     * @param configuration the configuration, that should be set up the dialog
     * @return the new instance
     */
    public static GameCustomSettingsDialog newInstance(GameConfiguration configuration) {
        GameCustomSettingsDialog dialog = new GameCustomSettingsDialog();

        if (configuration != null) {
            Bundle arguments = new Bundle();
            // Only the width is stored because getConfiguration uses mSize for both width and
            // height, which gives square boards; the options value is stored as the preview count.
            arguments.putInt(SETTINGS_KEY_SIZE, configuration.getWidth());
            arguments.putInt(SETTINGS_KEY_PREVIEW_PIECES, configuration.getOptions());
            arguments.putBoolean(SETTINGS_KEY_SHOW_HINTS, configuration.isShowHints());

            // Only the activated flags are stored, indexed by list position; loadSettings maps
            // them back by the same index onto a freshly fetched piece list, so both lists must
            // keep the same order.
            boolean[] activatedPieces = new boolean[configuration.getEnabledPieces().size()];
            for (int i = 0; i < configuration.getEnabledPieces().size(); i++) {
                activatedPieces[i] = configuration.getEnabledPieces().get(i).isActivated();
            }
            arguments.putBooleanArray(SETTINGS_KEY_ACTIVATED_PIECES, activatedPieces);

            dialog.setArguments(arguments);
        }

        return dialog;
    }

    @Override
    protected String getClassName() {
        return "GameCustomSettingsDialog";
    }

    /**
     * Gets the configuration to start a custom game. This mehod should be called after ok has been
     * pressed!
     *
     * @return the game configuration
     */
    public GameConfiguration getConfiguration() {
        // Builds a new configuration on each call from the current fields; for example, size 7
        // with 3 previews gives a 7 by 7 board with 3 preview pieces.
        return new GameConfiguration(mSize, mSize, mPreviewPieces, mShowHints, mPieces);
    }

    @Override
    protected DialogCancelableHeaderBinding getHeader() {
        return mBinding.gameCustomSettingsHeader;
    }

    @Override
    protected int getTitle() {
        return R.string.title_new_game;
    }

    @Override
    protected ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        return mBinding = GameCustomSettingsDialogBinding.inflate(inflater, parent, false);
    }

    protected void loadSettings() {
        // Pieces are fetched even when there are no arguments, so the adapter and save always have
        // a list; without arguments, the fetched activation states stand.
        mPieces = ((BlockApplication) requireContext().getApplicationContext())
                .androidInjector()
                .getBlockDataCreator()
                .getCustomSettingsPieces();

        if (getArguments() == null)
            return;

        this.mSize = getArguments().getInt(SETTINGS_KEY_SIZE, 5);
        this.mPreviewPieces = getArguments().getInt(SETTINGS_KEY_PREVIEW_PIECES, 3);
        this.mShowHints = getArguments().getBoolean(SETTINGS_KEY_SHOW_HINTS, false);

        boolean[] activatedPieces = getArguments().getBooleanArray(SETTINGS_KEY_ACTIVATED_PIECES);
        // The loop is bounded by both lengths, so extra stored flags are ignored and extra pieces
        // keep their fetched state.
        for (int i = 0; i < mPieces.size() && i < activatedPieces.length; i++)
            mPieces.get(i).setActivated(activatedPieces[i]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs on each creation, including re-creation, so the fields are rebuilt from the
        // arguments rather than from the previous instance's edits.
        loadSettings();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Plain Dialog with the fragment's theme, used only to override back handling.
        return new Dialog(requireContext(), getTheme()) {
            @Override
            public void onBackPressed() {

                // A non-cancelable dialog is not closed by back; back finishes the owning activity
                // instead, so the game is never left without a configuration.
                if (GameCustomSettingsDialog.this.isCancelable())
                    super.onBackPressed();
                else
                    getOwnerActivity().finish();
            }
        };
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // the custom game text
        String customGameText = getContext().getString(R.string.custom_game_text);
        // An empty resource string hides the text view; otherwise the string is parsed as HTML and
        // its links are made clickable.
        if (TextUtils.isEmpty(customGameText)) {
            mBinding.gameCustomSettingsText.setText("");
            mBinding.gameCustomSettingsText.setVisibility(View.GONE);
        } else {
            mBinding.gameCustomSettingsText.setText(HtmlCompat.fromHtml(customGameText, HtmlCompat.FROM_HTML_MODE_LEGACY));
            mBinding.gameCustomSettingsText.setMovementMethod(LinkMovementMethod.getInstance());
            mBinding.gameCustomSettingsText.setVisibility(View.VISIBLE);
        }

        final int sizeMin = getResources().getInteger(R.integer.custom_game_min_size);
        final int sizeMax = getResources().getInteger(R.integer.custom_game_max_size);
        final int sizeSteps = getResources().getInteger(R.integer.custom_game_size_steps);
        final int previewPiecesMin = getResources().getInteger(R.integer.custom_game_min_preview_pieces);
        final int previewPiecesMax = getResources().getInteger(R.integer.custom_game_max_preview_pieces);

        // the size settings
        mBinding.gameCustomSettingsSizeValue.setText(Integer.toString(mSize));
        // The slider counts steps, not cells; for example, with min 4, max 10 and step 2, the
        // maximum progress is (10-4)/2 = 3, and size 6 starts at progress 1.
        mBinding.gameCustomSettingsSizeSlider.setMax((sizeMax - sizeMin) / sizeSteps);
        mBinding.gameCustomSettingsSizeSlider.setProgress((mSize - sizeMin) / sizeSteps);
        mBinding.gameCustomSettingsSizeSlider.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                        // Inverse of the mapping above; for example, progress 2 with step 2 and
                        // min 4 gives size 8. Because that mapping uses integer division, a stored
                        // size that lies between steps starts at the step below it.
                        mSize = progress * sizeSteps + sizeMin;
                        mBinding.gameCustomSettingsSizeValue.setText(Integer.toString(mSize));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                }
        );

        // the preview piece settings
        mBinding.gameCustomSettingsPreviewPiecesValue.setText(Integer.toString(mPreviewPieces));
        // The preview count maps one to one onto progress, offset by the minimum; for example, min
        // 1 and count 3 give progress 2, and moving to progress 0 gives count 1.
        mBinding.gameCustomSettingsPreviewPiecesSlider.setMax(previewPiecesMax - previewPiecesMin);
        mBinding.gameCustomSettingsPreviewPiecesSlider.setProgress(mPreviewPieces - previewPiecesMin);
        mBinding.gameCustomSettingsPreviewPiecesSlider.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                        mPreviewPieces = progress + previewPiecesMin;
                        mBinding.gameCustomSettingsPreviewPiecesValue.setText(Integer.toString(mPreviewPieces));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                }
        );

        // show hints
        mBinding.gameCustomSettingsShowHintsSwitch.setChecked(mShowHints);
        // The switch writes directly into mShowHints; nothing reaches the caller until save runs.
        mBinding.gameCustomSettingsShowHintsSwitch.setOnCheckedChangeListener(
                (CompoundButton buttonView, boolean isChecked) -> mShowHints = isChecked
        );

        // the piece settings
        mBinding.gameCustomSettingsEnabledPieces.setAdapter(new PieceAdapter());

        // the save button
        mBinding.gameCustomSettingsButtonSave.setOnClickListener(b -> save());
    }

    /**
     * Saves the dialog
     */
    protected void save() {
        boolean atLeastOnePieceEnabled = false;
        // Stops at the first activated piece; an empty list counts as no piece enabled.
        for (int i = 0; i < mPieces.size(); i++)
            if (mPieces.get(i).isActivated()) {
                atLeastOnePieceEnabled = true;
                break;
            }

        if (atLeastOnePieceEnabled) {
            if (mOnClickListener != null)
                mOnClickListener.onClick(getDialog(), BUTTON_NEW_GAME);

            this.dismiss();
        } else {
            // With no piece enabled, the dialog stays open and a toast explains why.
            Toast.makeText(requireContext(),
                    R.string.custom_game_alert_no_pieces_enabled,
                    Toast.LENGTH_LONG)
                    .show();
        }
    }

    public void setOnClickListener(DialogInterface.OnClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * This adapter adapts the options to enable or disable custom game pieces
     */
    protected class PieceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPieces.size();
        }

        @Override
        public BlockDataCreator.CustomSettingsPiece getItem(int position) {
            // Finds the piece whose order equals the row position, so rows appear sorted by order
            // and not by list index; it returns null when no piece has that order.
            for (int i = 0; i < mPieces.size(); i++)
                if (mPieces.get(i).getOrder() == position)
                    return mPieces.get(i);

            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BlockDataCreator.CustomSettingsPiece piece = getItem(position);
            GameCustomSettingsPieceEnabledBinding binding;
            View view;

            // A recycled row is rebound to its existing views instead of being inflated again.
            if (convertView == null) {
                LayoutInflater inflater = getLayoutInflater();
                binding = GameCustomSettingsPieceEnabledBinding.inflate(inflater, parent, false);
                view = binding.getRoot();
            } else {
                view = convertView;
                binding = GameCustomSettingsPieceEnabledBinding.bind(view);
            }

            binding.gameCustomSettingsPiecePreview.setImageDrawable(
                    AppCompatResources.getDrawable(requireContext(),
                            piece.getDrawable()));
            // The old listener is replaced before setChecked runs, so restoring a recycled row's
            // checked state never writes into the piece that row showed before.
            binding.gameCustomSettingsPieceEnabledSwitch.setOnCheckedChangeListener(
                    (buttonView, isChecked) -> piece.setActivated(isChecked)
            );
            binding.gameCustomSettingsPieceEnabledSwitch.setChecked(piece.isActivated());

            return view;
        }

    }
}
