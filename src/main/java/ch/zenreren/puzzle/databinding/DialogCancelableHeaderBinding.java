/*
 * Binds the dialog_cancelable_header layout: a DialogTitle, a close ImageButton and an icon under
 * a LinearLayout root. bind accepts a freshly inflated tree or a header embedded in another
 * layout; ConsentDialogBinding and HelpDialogBinding pass their header views here. All three views
 * are required, and the first one missing, checked in the order title, close button, icon, is
 * named in a NullPointerException.
 */
package ch.zenreren.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.DialogTitle;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.zenreren.puzzle.R;

public final class DialogCancelableHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DialogTitle alertTitle;

    @NonNull
    public final ImageButton alertTitleClose;

    @NonNull
    public final ImageView icon;

    private DialogCancelableHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull DialogTitle alertTitle, @NonNull ImageButton alertTitleClose,
            @NonNull ImageView icon) {
        this.rootView = rootView;
        this.alertTitle = alertTitle;
        this.alertTitleClose = alertTitleClose;
        this.icon = icon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCancelableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCancelableHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so parent supplies layout params; addView needs a non-null parent if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_cancelable_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCancelableHeaderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.alertTitle;
            DialogTitle alertTitle = ViewBindings.findChildViewById(rootView, id);
            if (alertTitle == null) {
                break missingId;
            }

            id = R.id.alertTitleClose;
            ImageButton alertTitleClose = ViewBindings.findChildViewById(rootView, id);
            if (alertTitleClose == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // When an enclosing binding calls bind, the header view it passes must itself be a
            // LinearLayout, or this cast throws ClassCastException.
            return new DialogCancelableHeaderBinding((LinearLayout) rootView, alertTitle,
                    alertTitleClose, icon);
        }
        // For example, a header that lacks only its icon ends here with id equal to R.id.icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
