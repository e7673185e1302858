/*
 * Binds one row of the enabled-pieces setting: a switch and an image preview inside a LinearLayout
 * root. inflate creates the row and calls bind. bind finds both children by ID and either returns
 * a binding or throws naming the first one missing.
 */
package ch.zenreren.blockbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.zenreren.blockbase.R;

public final class GameCustomSettingsPieceEnabledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The switch is looked up before the preview, so when both are missing the error names the
   * switch's ID.
   */
  @NonNull
  public final SwitchCompat gameCustomSettingsPieceEnabledSwitch;

  @NonNull
  public final ImageView gameCustomSettingsPiecePreview;

  private GameCustomSettingsPieceEnabledBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat gameCustomSettingsPieceEnabledSwitch,
      @NonNull ImageView gameCustomSettingsPiecePreview) {
    this.rootView = rootView;
    this.gameCustomSettingsPieceEnabledSwitch = gameCustomSettingsPieceEnabledSwitch;
    this.gameCustomSettingsPiecePreview = gameCustomSettingsPiecePreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCustomSettingsPieceEnabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCustomSettingsPieceEnabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.game_custom_settings_piece_enabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCustomSettingsPieceEnabledBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.game_custom_settings_piece_enabled_switch;
      SwitchCompat gameCustomSettingsPieceEnabledSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (gameCustomSettingsPieceEnabledSwitch == null) {
        break missingId;
      }

      id = R.id.game_custom_settings_piece_preview;
      ImageView gameCustomSettingsPiecePreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gameCustomSettingsPiecePreview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row's top-level view is not a LinearLayout.
      return new GameCustomSettingsPieceEnabledBinding((LinearLayout) rootView,
          gameCustomSettingsPieceEnabledSwitch, gameCustomSettingsPiecePreview);
    }
    // id holds whichever of the two lookups failed, and is rendered as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
