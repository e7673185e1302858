/*
 * Holds typed references to the main menu layout's views: a toolbar, the banner, the content
 * container, and a scrolling container that wraps a list. Callers either go through inflate, which
 * creates the view tree and then calls bind, or pass an existing root straight to bind. bind
 * resolves every child before it calls the private constructor. It therefore either returns an
 * instance with every field set or throws.
 */
package ch.zenreren.blockbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.zenreren.blockbase.R;

import com.telriro.ads.PhShimmerBannerAdView;

public final class ActivityMainMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar activityToolbar;

  @NonNull
  public final PhShimmerBannerAdView banner;

  /**
   * This field is not found by a child lookup: bind assigns the root view itself here, so this
   * field and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout mainMenuContentContainer;

  @NonNull
  public final NestedScrollView mainMenuTableContainer;

  @NonNull
  public final LinearLayout mainMenuTableList;

  private ActivityMainMenuBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar activityToolbar, @NonNull PhShimmerBannerAdView banner,
      @NonNull LinearLayout mainMenuContentContainer,
      @NonNull NestedScrollView mainMenuTableContainer, @NonNull LinearLayout mainMenuTableList) {
    this.rootView = rootView;
    this.activityToolbar = activityToolbar;
    this.banner = banner;
    this.mainMenuContentContainer = mainMenuContentContainer;
    this.mainMenuTableContainer = mainMenuTableContainer;
    this.mainMenuTableList = mainMenuTableList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.activity_toolbar;
      Toolbar activityToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (activityToolbar == null) {
        break missingId;
      }

      id = R.id.banner;
      PhShimmerBannerAdView banner = (PhShimmerBannerAdView) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top-level view is not a
      // LinearLayout.
      LinearLayout mainMenuContentContainer = (LinearLayout) rootView;

      id = R.id.main_menu_table_container;
      NestedScrollView mainMenuTableContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTableContainer == null) {
        break missingId;
      }

      id = R.id.main_menu_table_list;
      LinearLayout mainMenuTableList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainMenuTableList == null) {
        break missingId;
      }

      return new ActivityMainMenuBinding((LinearLayout) rootView, activityToolbar, banner,
          mainMenuContentContainer, mainMenuTableContainer, mainMenuTableList);
    }
    // At this point id still holds the ID whose lookup failed. getResourceName turns it into a
    // package:type/name string, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
