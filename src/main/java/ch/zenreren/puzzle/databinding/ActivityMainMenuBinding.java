/*
 * Binds the activity_main_menu layout. inflate turns the layout resource into a view tree, and
 * bind fills in the toolbar, a NestedScrollView and a LinearLayout list by id, throwing a
 * NullPointerException that names the first view it cannot find. mainMenuContentContainer is the
 * root itself, so it and getRoot return the same LinearLayout. The resulting instance never
 * changes and belongs to that one tree.
 */
package ch.zenreren.puzzle.databinding;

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

import ch.zenreren.puzzle.R;

public final class ActivityMainMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar activityToolbar;

    @NonNull
    public final LinearLayout mainMenuContentContainer;

    @NonNull
    public final NestedScrollView mainMenuTableContainer;

    @NonNull
    public final LinearLayout mainMenuTableList;

    private ActivityMainMenuBinding(@NonNull LinearLayout rootView,
            @NonNull Toolbar activityToolbar,
            @NonNull LinearLayout mainMenuContentContainer,
            @NonNull NestedScrollView mainMenuTableContainer,
            @NonNull LinearLayout mainMenuTableList) {
        this.rootView = rootView;
        this.activityToolbar = activityToolbar;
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
        // Inflated detached so parent can still provide layout params; attaching is done
        // explicitly and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainMenuBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.activity_toolbar;
            Toolbar activityToolbar = ViewBindings.findChildViewById(rootView, id);
            if (activityToolbar == null) {
                break missingId;
            }

            // Assigned between lookups without setting id, since the root needs no search; the
            // cast runs only after the toolbar is found, so a missing toolbar is reported before a
            // root that is not a LinearLayout would raise ClassCastException.
            LinearLayout mainMenuContentContainer = (LinearLayout) rootView;

            id = R.id.main_menu_table_container;
            NestedScrollView mainMenuTableContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainMenuTableContainer == null) {
                break missingId;
            }

            id = R.id.main_menu_table_list;
            LinearLayout mainMenuTableList = ViewBindings.findChildViewById(rootView, id);
            if (mainMenuTableList == null) {
                break missingId;
            }

            return new ActivityMainMenuBinding((LinearLayout) rootView, activityToolbar,
                    mainMenuContentContainer, mainMenuTableContainer, mainMenuTableList);
        }
        // id still holds the value from the lookup that broke out, for example
        // R.id.main_menu_table_list when only the list is missing, and getResourceName turns it
        // into a readable package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
