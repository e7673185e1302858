/*
 * Holds typed references to the views of the help_dialog_start layout so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind looks up each required child by ID, wraps the nested content view in
 * its own HelpDialogContentBinding, and throws a NullPointerException naming the first ID it
 * cannot find.
 */
package ch.zenreren.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.zenreren.puzzle.R;

/** ViewBinding implementation for help_dialog_start.xml */
public final class HelpDialogStartBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout helpDialogButtons;

  @NonNull
  public final HelpDialogContentBinding helpDialogContent;

  private HelpDialogStartBinding(@NonNull View rootView,
      @NonNull LinearLayout helpDialogButtons,
      @NonNull HelpDialogContentBinding helpDialogContent) {
    this.rootView = rootView;
    this.helpDialogButtons = helpDialogButtons;
    this.helpDialogContent = helpDialogContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpDialogStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is detached and the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpDialogStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true would return the parent rather
    // than the new root; attaching is done separately with addView so the binding always wraps the
    // inflated root.
    View root = inflater.inflate(R.layout.help_dialog_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpDialogStartBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its ID in id before the null check, so a break leaves id
    // holding the first missing view's ID for the error message after the block.
    missingId: {
      id = R.id.helpDialogButtons;
      LinearLayout helpDialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (helpDialogButtons == null) {
        break missingId;
      }

      id = R.id.helpDialogContent;
      View helpDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (helpDialogContent == null) {
        break missingId;
      }
      // The included view is exposed as a binding object rather than a raw View, so callers reach
      // its children through helpDialogContent.
      HelpDialogContentBinding binding_helpDialogContent = HelpDialogContentBinding.bind(helpDialogContent);

      return new HelpDialogStartBinding(rootView, helpDialogButtons, binding_helpDialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
