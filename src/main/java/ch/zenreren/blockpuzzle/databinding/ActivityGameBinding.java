/*
 * Binds the game screen layout's views to typed fields, so callers can reach the toolbar, table
 * canvas, loading indicator and optional ad banner without repeated lookups. Both inflate methods
 * build the layout and pass its root to bind. bind looks up each child by ID and either builds the
 * binding or throws, naming the first required view it could not find.
 */
package ch.zenreren.blockpuzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.zenreren.blockpuzzle.R;
import ch.zenreren.blockpuzzle.view.TableView;

public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar activityToolbar;

  /**
   * Null whenever bind found no child with the ad banner ID, so callers must check it before use.
   */
  @Nullable
  public final LinearLayout adBanner;

  /**
   * Not a child lookup: bind sets this to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout gameActivityContainer;

  @NonNull
  public final TableView tableCanvas;

  @NonNull
  public final ProgressBar tableLoadingIndicator;

  private ActivityGameBinding(@NonNull LinearLayout rootView, @NonNull Toolbar activityToolbar,
      @Nullable LinearLayout adBanner, @NonNull LinearLayout gameActivityContainer,
      @NonNull TableView tableCanvas, @NonNull ProgressBar tableLoadingIndicator) {
    this.rootView = rootView;
    this.activityToolbar = activityToolbar;
    this.adBanner = adBanner;
    this.gameActivityContainer = gameActivityContainer;
    this.tableCanvas = tableCanvas;
    this.tableLoadingIndicator = tableLoadingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater makes it return the layout root rather than the parent, which
   * bind needs. The root is then added by hand, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // Set before every required lookup, so after a break it holds the ID that came back null.
    int id;
    // Each failed required lookup breaks out of this labelled block to the throw below, and only a
    // full set of views reaches the return. For example, if the toolbar is found but the table
    // canvas is not, id is still R.id.table_canvas when the message is built.
    missingId: {
      id = R.id.activity_toolbar;
      Toolbar activityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityToolbar == null) {
        break missingId;
      }

      // The ad banner is optional in the layout
      LinearLayout adBanner = ViewBindings.findChildViewById(rootView, R.id.ad_banner);

      // This cast throws ClassCastException if the layout root is not a LinearLayout, and it runs
      // before the table canvas and indicator lookups.
      LinearLayout gameActivityContainer = (LinearLayout) rootView;

      id = R.id.table_canvas;
      TableView tableCanvas = ViewBindings.findChildViewById(rootView, id);
      if (tableCanvas == null) {
        break missingId;
      }

      id = R.id.table_loading_indicator;
      ProgressBar tableLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tableLoadingIndicator == null) {
        break missingId;
      }

      return new ActivityGameBinding((LinearLayout) rootView, activityToolbar, adBanner,
          gameActivityContainer, tableCanvas, tableLoadingIndicator);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
