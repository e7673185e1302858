/*
 * Binds the game table layout under a ConstraintLayout root. Its views are the banner, a score
 * view, a drag container, block and preview containers, and a guideline. Creation goes through
 * inflate or straight to bind. bind resolves the six children in field order and only then builds
 * the instance, so every field is non-null for the life of the binding.
 */
package ch.zenreren.blockbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.zenreren.blockbase.R;
import ch.zenreren.blockbase.view.DragContainer;
import ch.zenreren.puzzle.view.ScoreView;

import com.telriro.ads.PhShimmerBannerAdView;

/**
 * All fields are final and assigned once, so a binding keeps pointing at the views found when bind
 * ran.
 */
public final class TableViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhShimmerBannerAdView banner;

  /**
   * blockContainer and previewContainer share the LinearLayoutCompat type. If their IDs were
   * swapped in the layout, both casts would still succeed and bind the wrong views without error.
   */
  @NonNull
  public final LinearLayoutCompat blockContainer;

  /**
   * bind's cast fails with ClassCastException if the view carrying this ID is not a DragContainer.
   */
  @NonNull
  public final DragContainer dragContainer;

  @NonNull
  public final LinearLayoutCompat previewContainer;

  @NonNull
  public final ScoreView scoreView;

  /**
   * The guideline is required even though it is a layout helper with no visible content; bind
   * throws if the layout lacks it.
   */
  @NonNull
  public final Guideline viewTableGuidelinePreview;

  private TableViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhShimmerBannerAdView banner, @NonNull LinearLayoutCompat blockContainer,
      @NonNull DragContainer dragContainer, @NonNull LinearLayoutCompat previewContainer,
      @NonNull ScoreView scoreView, @NonNull Guideline viewTableGuidelinePreview) {
    this.rootView = rootView;
    this.banner = banner;
    this.blockContainer = blockContainer;
    this.dragContainer = dragContainer;
    this.previewContainer = previewContainer;
    this.scoreView = scoreView;
    this.viewTableGuidelinePreview = viewTableGuidelinePreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is handled below, so the returned view is
    // always the layout's own root.
    View root = inflater.inflate(R.layout.table_view, parent, false);
    // attachToParent true with a null parent fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.banner;
      PhShimmerBannerAdView banner = (PhShimmerBannerAdView) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.blockContainer;
      LinearLayoutCompat blockContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (blockContainer == null) {
        break missingId;
      }

      id = R.id.dragContainer;
      DragContainer dragContainer = (DragContainer) ViewBindings.findChildViewById(rootView, id);
      if (dragContainer == null) {
        break missingId;
      }

      id = R.id.previewContainer;
      LinearLayoutCompat previewContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.scoreView;
      ScoreView scoreView = (ScoreView) ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.viewTableGuidelinePreview;
      Guideline viewTableGuidelinePreview = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (viewTableGuidelinePreview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top-level view is not a
      // ConstraintLayout.
      return new TableViewBinding((ConstraintLayout) rootView, banner, blockContainer,
          dragContainer, previewContainer, scoreView, viewTableGuidelinePreview);
    }
    // id still holds the ID of the failed lookup. For example, if the score view is missing but
    // all earlier views exist, it holds R.id.scoreView, rendered as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
