/*
 * Holds typed references to the views of main_menu_item: a ConstraintLayout root with a
 * ShadedBackground, title and description text views, and four Guideline views named for text
 * padding on each side. bind looks up all seven children by ID in a fixed order. The first child
 * not found stops the lookup and is reported in a NullPointerException by its resource name. Both
 * inflate overloads load the layout and then go through bind, so every instance has passed the
 * same checks.
 */
package ch.zenreren.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.zenreren.puzzle.R;
import ch.zenreren.puzzle.view.ShadedBackground;

/**
 * View Binding implementation for main_menu_item.xml
 */
public final class MainMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadedBackground mainMenuItemBackground;

  @NonNull
  public final TextView mainMenuItemDescription;

  @NonNull
  public final Guideline mainMenuItemTextPaddingBottom;

  @NonNull
  public final Guideline mainMenuItemTextPaddingLeft;

  @NonNull
  public final Guideline mainMenuItemTextPaddingRight;

  @NonNull
  public final Guideline mainMenuItemTextPaddingTop;

  @NonNull
  public final TextView mainMenuItemTitle;

  /**
   * Private, so bind is the only way to create an instance; every field is final and set once
   * here.
   */
  private MainMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadedBackground mainMenuItemBackground,
      @NonNull TextView mainMenuItemDescription,
      @NonNull Guideline mainMenuItemTextPaddingBottom,
      @NonNull Guideline mainMenuItemTextPaddingLeft,
      @NonNull Guideline mainMenuItemTextPaddingRight,
      @NonNull Guideline mainMenuItemTextPaddingTop, @NonNull TextView mainMenuItemTitle) {
    this.rootView = rootView;
    this.mainMenuItemBackground = mainMenuItemBackground;
    this.mainMenuItemDescription = mainMenuItemDescription;
    this.mainMenuItemTextPaddingBottom = mainMenuItemTextPaddingBottom;
    this.mainMenuItemTextPaddingLeft = mainMenuItemTextPaddingLeft;
    this.mainMenuItemTextPaddingRight = mainMenuItemTextPaddingRight;
    this.mainMenuItemTextPaddingTop = mainMenuItemTextPaddingTop;
    this.mainMenuItemTitle = mainMenuItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, layout attributes on the layout's root element get no LayoutParams from a
   * parent, and the root stays detached.
   */
  @NonNull
  public static MainMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given, so the parent only supplies LayoutParams; with
    // true, inflate would return the parent and bind would search the wrong root.
    View root = inflater.inflate(R.layout.main_menu_item, parent, false);
    // When true, the root is added as the parent's last child; the binding still wraps the
    // inflated root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is updated before each lookup, so whichever break fires, id names the view
    // that was missing.
    missingId: {
      id = R.id.main_menu_item_background;
      // findChildViewById searches the root's descendants, and its generic result is cast to the
      // variable's type, so a view of another class under this ID throws ClassCastException rather
      // than yielding null.
      ShadedBackground mainMenuItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuItemBackground == null) {
        break missingId;
      }

      id = R.id.main_menu_item_description;
      TextView mainMenuItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuItemDescription == null) {
        break missingId;
      }

      // Lookups run in this fixed order; if both the bottom and left guidelines were absent, the
      // message would name only the bottom one because the block exits at the first null.
      id = R.id.main_menu_item_text_padding_bottom;
      Guideline mainMenuItemTextPaddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuItemTextPaddingBottom == null) {
        break missingId;
      }

      id = R.id.main_menu_item_text_padding_left;
      Guideline mainMenuItemTextPaddingLeft = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuItemTextPaddingLeft == null) {
        break missingId;
      }

      id = R.id.main_menu_item_text_padding_right;
      Guideline mainMenuItemTextPaddingRight = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuItemTextPaddingRight == null) {
        break missingId;
      }

      id = R.id.main_menu_item_text_padding_top;
      Guideline mainMenuItemTextPaddingTop = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuItemTextPaddingTop == null) {
        break missingId;
      }

      id = R.id.main_menu_item_title;
      TextView mainMenuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuItemTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout so getRoot can return that narrower type; a root of
      // another class throws ClassCastException here, after all seven children were found.
      return new MainMenuItemBinding((ConstraintLayout) rootView, mainMenuItemBackground,
          mainMenuItemDescription, mainMenuItemTextPaddingBottom, mainMenuItemTextPaddingLeft,
          mainMenuItemTextPaddingRight, mainMenuItemTextPaddingTop, mainMenuItemTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message,
    // and it throws Resources.NotFoundException if the ID has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
