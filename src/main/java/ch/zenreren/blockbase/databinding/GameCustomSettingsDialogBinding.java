/*
 * Binds the custom game settings dialog layout. Its views are a save button, a header held as a
 * nested binding, and a slider with label and value texts for each of size and preview pieces. It
 * also holds a hints switch, a grid of enabled pieces and two barriers. inflate builds the view
 * tree, using the parent only for layout params, optionally attaches it, and passes the root to
 * bind. bind looks up the fifteen children in a fixed order and wraps the header view in its own
 * binding. Only then does it call the private constructor, so callers never receive a partly
 * filled object.
 */
package ch.zenreren.blockbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.zenreren.blockbase.R;
import ch.zenreren.puzzle.databinding.DialogCancelableHeaderBinding;
import ch.zenreren.puzzle.view.ExpandableHeightGridView;

/**
 * Every public field is final and set once by the constructor, so a binding reflects the view tree
 * as it stood when bind ran; views replaced later are not picked up.
 */
public final class GameCustomSettingsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The barriers are required like every other child: if either one is missing from the layout,
   * bind throws.
   */
  @NonNull
  public final Barrier gameCustomSettingsBarrierText;

  @NonNull
  public final Barrier gameCustomSettingsBarrierValue;

  @NonNull
  public final Button gameCustomSettingsButtonSave;

  /**
   * The cast in bind fails with ClassCastException if the view carrying this ID is not an
   * ExpandableHeightGridView.
   */
  @NonNull
  public final ExpandableHeightGridView gameCustomSettingsEnabledPieces;

  @NonNull
  public final TextView gameCustomSettingsEnabledPiecesText;

  /**
   * This field holds a nested binding for the header rather than a View. Its own fields come from
   * DialogCancelableHeaderBinding.bind, called on the header root found in this layout.
   */
  @NonNull
  public final DialogCancelableHeaderBinding gameCustomSettingsHeader;

  @NonNull
  public final AppCompatSeekBar gameCustomSettingsPreviewPiecesSlider;

  @NonNull
  public final TextView gameCustomSettingsPreviewPiecesText;

  @NonNull
  public final TextView gameCustomSettingsPreviewPiecesValue;

  @NonNull
  public final SwitchCompat gameCustomSettingsShowHintsSwitch;

  @NonNull
  public final TextView gameCustomSettingsShowHintsText;

  @NonNull
  public final AppCompatSeekBar gameCustomSettingsSizeSlider;

  @NonNull
  public final TextView gameCustomSettingsSizeText;

  @NonNull
  public final TextView gameCustomSettingsSizeValue;

  @NonNull
  public final TextView gameCustomSettingsText;

  /**
   * Only bind calls this, after every argument has been resolved, so no argument is checked here.
   */
  private GameCustomSettingsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Barrier gameCustomSettingsBarrierText,
      @NonNull Barrier gameCustomSettingsBarrierValue, @NonNull Button gameCustomSettingsButtonSave,
      @NonNull ExpandableHeightGridView gameCustomSettingsEnabledPieces,
      @NonNull TextView gameCustomSettingsEnabledPiecesText,
      @NonNull DialogCancelableHeaderBinding gameCustomSettingsHeader,
      @NonNull AppCompatSeekBar gameCustomSettingsPreviewPiecesSlider,
      @NonNull TextView gameCustomSettingsPreviewPiecesText,
      @NonNull TextView gameCustomSettingsPreviewPiecesValue,
      @NonNull SwitchCompat gameCustomSettingsShowHintsSwitch,
      @NonNull TextView gameCustomSettingsShowHintsText,
      @NonNull AppCompatSeekBar gameCustomSettingsSizeSlider,
      @NonNull TextView gameCustomSettingsSizeText, @NonNull TextView gameCustomSettingsSizeValue,
      @NonNull TextView gameCustomSettingsText) {
    this.rootView = rootView;
    this.gameCustomSettingsBarrierText = gameCustomSettingsBarrierText;
    this.gameCustomSettingsBarrierValue = gameCustomSettingsBarrierValue;
    this.gameCustomSettingsButtonSave = gameCustomSettingsButtonSave;
    this.gameCustomSettingsEnabledPieces = gameCustomSettingsEnabledPieces;
    this.gameCustomSettingsEnabledPiecesText = gameCustomSettingsEnabledPiecesText;
    this.gameCustomSettingsHeader = gameCustomSettingsHeader;
    this.gameCustomSettingsPreviewPiecesSlider = gameCustomSettingsPreviewPiecesSlider;
    this.gameCustomSettingsPreviewPiecesText = gameCustomSettingsPreviewPiecesText;
    this.gameCustomSettingsPreviewPiecesValue = gameCustomSettingsPreviewPiecesValue;
    this.gameCustomSettingsShowHintsSwitch = gameCustomSettingsShowHintsSwitch;
    this.gameCustomSettingsShowHintsText = gameCustomSettingsShowHintsText;
    this.gameCustomSettingsSizeSlider = gameCustomSettingsSizeSlider;
    this.gameCustomSettingsSizeText = gameCustomSettingsSizeText;
    this.gameCustomSettingsSizeValue = gameCustomSettingsSizeValue;
    this.gameCustomSettingsText = gameCustomSettingsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, which is the top of the tree all the fields
    // point into.
    return rootView;
  }

  @NonNull
  public static GameCustomSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCustomSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. attachToParent true with a null
    // parent fails at addView below.
    View root = inflater.inflate(R.layout.game_custom_settings_dialog, parent, false);
    // Attaching here, not in the inflater, keeps bind working on the layout's own root. With
    // attachToRoot true, LayoutInflater.inflate would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCustomSettingsDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; only the final
    // return leaves it normally.
    missingId: {
      id = R.id.game_custom_settings_barrier_text;
      Barrier gameCustomSettingsBarrierText = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (gameCustomSettingsBarrierText == null) {
        break missingId;
      }

      id = R.id.game_custom_settings_barrier_value;
      Barrier gameCustomSettingsBarrierValue = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (gameCustomSettingsBarrierValue == null) {
        break missingId;
      }

      // Lookups run in this order, so if both the save button and the size slider are missing, the
      // button breaks first and only its ID is named.
      id = R.id.game_custom_settings_button_save;
      Button gameCustomSettingsButtonSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gameCustomSettingsButtonSave == null) {
        break missingId;
      }

      id = R.id.game_custom_settings_enabled_pieces;
      ExpandableHeightGridView gameCustomSettingsEnabledPieces = (ExpandableHeightGridView) ViewBindings.findChildViewById(rootView, id);
      if (gameCustomSettingsEnabledPieces == null) {
        break missingId;
      }

      id = R.id.game_custom_settings_enabled_pieces_text;
      TextView gameCustomSettingsEnabledPiecesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameCustomSettingsEnabledPiecesText == null) {
        break missingId;
      }

      id = R.id.game_custom_settings_header;
      // The header is fetched as a plain View, because its content is typed by its own binding
      // class.
      View gameCustomSettingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (gameCustomSettingsHeader == null) {
        break missingId;
      }
      // An exception thrown by this nested bind is not caught here. It propagates to the caller as
      // is and does not produce the message below.
      DialogCancelableHeaderBinding binding_gameCustomSettingsHeader = DialogCancelableHeaderBinding.bind(gameCustomSettingsHeader);

      id = R.id.game_custom_settings_preview_pieces_slider;
      AppCompatSeekBar gameCustomSettingsPreviewPiecesSlider = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (gameCustomSettingsPreviewPiecesSlider == null) {
        break missingId;
      }

      id = R.id.game_custom_settings_preview_pieces_text;
      TextView gameCustomSettingsPreviewPiecesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameCustomSettingsPreviewPiecesText == null) {
        break missingId;
      }

      id = R.id.game_custom_settings_preview_pieces_value;
      TextView gameCustomSettingsPreviewPiecesValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameCustomSettingsPreviewPiecesValue == null) {
        break missingId;
      }

      id = R.id.game_custom_settings_show_hints_switch;
      SwitchCompat gameCustomSettingsShowHintsSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (gameCustomSettingsShowHintsSwitch == null) {
        break missingId;
      }

      id = R.id.game_custom_settings_show_hints_text;
      TextView gameCustomSettingsShowHintsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameCustomSettingsShowHintsText == null) {
        break missingId;
      }

      id = R.id.game_custom_settings_size_slider;
      AppCompatSeekBar gameCustomSettingsSizeSlider = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (gameCustomSettingsSizeSlider == null) {
        break missingId;
      }

      id = R.id.game_custom_settings_size_text;
      TextView gameCustomSettingsSizeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameCustomSettingsSizeText == null) {
        break missingId;
      }

      id = R.id.game_custom_settings_size_value;
      TextView gameCustomSettingsSizeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameCustomSettingsSizeValue == null) {
        break missingId;
      }

      id = R.id.game_custom_settings_text;
      TextView gameCustomSettingsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameCustomSettingsText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top-level view is not a RelativeLayout. It
      // runs only after all fifteen lookups succeed.
      return new GameCustomSettingsDialogBinding((RelativeLayout) rootView,
          gameCustomSettingsBarrierText, gameCustomSettingsBarrierValue,
          gameCustomSettingsButtonSave, gameCustomSettingsEnabledPieces,
          gameCustomSettingsEnabledPiecesText, binding_gameCustomSettingsHeader,
          gameCustomSettingsPreviewPiecesSlider, gameCustomSettingsPreviewPiecesText,
          gameCustomSettingsPreviewPiecesValue, gameCustomSettingsShowHintsSwitch,
          gameCustomSettingsShowHintsText, gameCustomSettingsSizeSlider, gameCustomSettingsSizeText,
          gameCustomSettingsSizeValue, gameCustomSettingsText);
    }
    // id still holds the ID of the failed lookup. getResourceName renders it as package:type/name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
