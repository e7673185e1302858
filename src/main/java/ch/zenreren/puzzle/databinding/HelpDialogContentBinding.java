/*
 * Binds the help_dialog_content layout, an image and a text view under a LinearLayout root.
 * inflate builds the tree, and bind requires both children, checking the image first and throwing
 * a NullPointerException with the resource name of the first one missing.
 */
package ch.zenreren.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.zenreren.puzzle.R;

public final class HelpDialogContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The layout's view with this id must be an AppCompatImageView or a subclass; otherwise the
     * assignment in bind throws ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final AppCompatImageView helpDialogImage;

    @NonNull
    public final TextView helpDialogText;

    private HelpDialogContentBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView helpDialogImage, @NonNull TextView helpDialogText) {
        this.rootView = rootView;
        this.helpDialogImage = helpDialogImage;
        this.helpDialogText = helpDialogText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HelpDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HelpDialogContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps parent's layout params; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.help_dialog_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HelpDialogContentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.helpDialogImage;
            AppCompatImageView helpDialogImage = ViewBindings.findChildViewById(rootView, id);
            if (helpDialogImage == null) {
                break missingId;
            }

            id = R.id.helpDialogText;
            TextView helpDialogText = ViewBindings.findChildViewById(rootView, id);
            if (helpDialogText == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the root cast still requires a LinearLayout
            // root.
            return new HelpDialogContentBinding((LinearLayout) rootView, helpDialogImage,
                    helpDialogText);
        }
        // For example, a layout missing only the text view leaves id equal to R.id.helpDialogText
        // here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
