/*
 * Holds typed references to purchase_dialog's views: a LinearLayout root also exposed as
 * purchaseDialog, a NestedScrollView container, a list LinearLayout, a ProgressBar, a MainMenuItem
 * and a nested header bound as DialogCancelableHeaderBinding. The inflate overloads load the
 * layout and defer to bind. bind casts the root first, then looks up each child by ID in order. It
 * stops at the first child that is absent and throws a NullPointerException with that child's
 * resource name.
 */
package ch.zenreren.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.zenreren.puzzle.R;
import ch.zenreren.puzzle.view.MainMenuItem;

/** ViewBinding implementation for purchase_dialog.xml */
public final class PurchaseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView; bind takes it from the root instead of searching children for it.
   */
  @NonNull
  public final LinearLayout purchaseDialog;

  @NonNull
  public final NestedScrollView purchaseDialogContainer;

  /**
   * A binding for the included header rather than a View; the header's own root view is reached
   * through this binding's getRoot.
   */
  @NonNull
  public final DialogCancelableHeaderBinding purchaseDialogHeader;

  @NonNull
  public final LinearLayout purchaseDialogList;

  @NonNull
  public final ProgressBar purchaseDialogLoadingIndicator;

  @NonNull
  public final MainMenuItem purchaseDialogRewardedHintMenuItem;

  private PurchaseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout purchaseDialog, @NonNull NestedScrollView purchaseDialogContainer,
      @NonNull DialogCancelableHeaderBinding purchaseDialogHeader,
      @NonNull LinearLayout purchaseDialogList,
      @NonNull ProgressBar purchaseDialogLoadingIndicator,
      @NonNull MainMenuItem purchaseDialogRewardedHintMenuItem) {
    this.rootView = rootView;
    this.purchaseDialog = purchaseDialog;
    this.purchaseDialogContainer = purchaseDialogContainer;
    this.purchaseDialogHeader = purchaseDialogHeader;
    this.purchaseDialogList = purchaseDialogList;
    this.purchaseDialogLoadingIndicator = purchaseDialogLoadingIndicator;
    this.purchaseDialogRewardedHintMenuItem = purchaseDialogRewardedHintMenuItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than the parent; attaching,
    // if requested, is done explicitly with addView.
    View root = inflater.inflate(R.layout.purchase_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if every child exists.
      LinearLayout purchaseDialog = (LinearLayout) rootView;

      id = R.id.purchaseDialogContainer;
      NestedScrollView purchaseDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDialogContainer == null) {
        break missingId;
      }

      // The header is found as a plain View and only then handed to
      // DialogCancelableHeaderBinding.bind, so that binding runs only once this ID is confirmed
      // present.
      id = R.id.purchaseDialogHeader;
      View purchaseDialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDialogHeader == null) {
        break missingId;
      }
      // The header is bound before the remaining lookups, so any exception from its bind surfaces
      // before a missing list, indicator or menu item would be reported.
      DialogCancelableHeaderBinding binding_purchaseDialogHeader = DialogCancelableHeaderBinding.bind(purchaseDialogHeader);

      id = R.id.purchaseDialogList;
      LinearLayout purchaseDialogList = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDialogList == null) {
        break missingId;
      }

      id = R.id.purchaseDialogLoadingIndicator;
      ProgressBar purchaseDialogLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDialogLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.purchaseDialogRewardedHintMenuItem;
      MainMenuItem purchaseDialogRewardedHintMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDialogRewardedHintMenuItem == null) {
        break missingId;
      }

      return new PurchaseDialogBinding((LinearLayout) rootView, purchaseDialog,
          purchaseDialogContainer, binding_purchaseDialogHeader, purchaseDialogList,
          purchaseDialogLoadingIndicator, purchaseDialogRewardedHintMenuItem);
    }
    // id still holds the ID assigned just before the failed lookup; for example, a missing loading
    // indicator yields a message ending in purchaseDialogLoadingIndicator's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
