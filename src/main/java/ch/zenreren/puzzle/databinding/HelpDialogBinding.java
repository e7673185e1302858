/*
 * Binds the help_dialog layout: a root LinearLayout, a content container found by id, and an
 * embedded cancelable header bound through DialogCancelableHeaderBinding. bind finds the container
 * and then the header, then binds the header's own children, so a failure at any level yields a
 * NullPointerException naming the missing id. helpDialog and getRoot refer to the same root.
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

public final class HelpDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout helpDialog;

    /**
     * Found by id below the root; this binding only holds a reference to it and adds nothing to
     * it.
     */
    @NonNull
    public final LinearLayout helpDialogContentContainer;

    @NonNull
    public final DialogCancelableHeaderBinding helpDialogHeader;

    private HelpDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout helpDialog,
            @NonNull LinearLayout helpDialogContentContainer,
            @NonNull DialogCancelableHeaderBinding helpDialogHeader) {
        this.rootView = rootView;
        this.helpDialog = helpDialog;
        this.helpDialogContentContainer = helpDialogContentContainer;
        this.helpDialogHeader = helpDialogHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HelpDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HelpDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps parent's layout params; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.help_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HelpDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // helpDialog is the cast root itself; a root that is not a LinearLayout throws
            // ClassCastException here, before any lookup.
            LinearLayout helpDialog = (LinearLayout) rootView;

            id = R.id.helpDialogContentContainer;
            LinearLayout helpDialogContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (helpDialogContentContainer == null) {
                break missingId;
            }

            id = R.id.helpDialogHeader;
            View helpDialogHeader = ViewBindings.findChildViewById(rootView, id);
            if (helpDialogHeader == null) {
                break missingId;
            }
            // The header's own lookups run only after both outer views are found, so a missing
            // outer view is reported first; a missing header child surfaces from the nested bind
            // with that child's id.
            DialogCancelableHeaderBinding binding_helpDialogHeader = DialogCancelableHeaderBinding.bind(helpDialogHeader);

            return new HelpDialogBinding((LinearLayout) rootView, helpDialog,
                    helpDialogContentContainer, binding_helpDialogHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
