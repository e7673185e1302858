/*
 * Holds typed references to the views of hint_action_button: a FrameLayout root containing a badge
 * frame, a refresh icon and a text label. The inflate overloads build the tree from the layout
 * resource and then call bind. bind resolves the three children by ID and throws a
 * NullPointerException naming the first ID it cannot find. hintActionButton is the root itself
 * rather than a looked-up child, so it and getRoot refer to the same view.
 */
package ch.zenreren.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.zenreren.puzzle.R;

/**
 * View Binding implementation for hint_action_button.xml
 */
public final class HintActionButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout actionHintBadge;

  @NonNull
  public final ImageView actionHintBadgeRefresh;

  @NonNull
  public final TextView actionHintBadgeText;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by searching children.
   */
  @NonNull
  public final FrameLayout hintActionButton;

  private HintActionButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout actionHintBadge, @NonNull ImageView actionHintBadgeRefresh,
      @NonNull TextView actionHintBadgeText, @NonNull FrameLayout hintActionButton) {
    this.rootView = rootView;
    this.actionHintBadge = actionHintBadge;
    this.actionHintBadgeRefresh = actionHintBadgeRefresh;
    this.actionHintBadgeText = actionHintBadgeText;
    this.hintActionButton = hintActionButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, since true would make inflate return the parent
    // instead of the new root; attachment is done by addView below.
    View root = inflater.inflate(R.layout.hint_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintActionButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before checking for null, so breaking out leaves id pointing
    // at the first view that was not found.
    missingId: {
      id = R.id.action_hint_badge;
      FrameLayout actionHintBadge = ViewBindings.findChildViewById(rootView, id);
      if (actionHintBadge == null) {
        break missingId;
      }

      id = R.id.action_hint_badge_refresh;
      ImageView actionHintBadgeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (actionHintBadgeRefresh == null) {
        break missingId;
      }

      id = R.id.action_hint_badge_text;
      TextView actionHintBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (actionHintBadgeText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a root of any other class throws
      // ClassCastException even when all three children were found.
      FrameLayout hintActionButton = (FrameLayout) rootView;

      return new HintActionButtonBinding((FrameLayout) rootView, actionHintBadge,
          actionHintBadgeRefresh, actionHintBadgeText, hintActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
