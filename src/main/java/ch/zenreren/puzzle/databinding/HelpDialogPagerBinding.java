/*
 * Binds the help_dialog_pager layout, which pairs a ViewPager with a TabLayout and back and next
 * buttons under a LinearLayout root. inflate builds the tree, and bind finds all four by id in the
 * order pager, back, next, tabs, throwing a NullPointerException that names the first one absent.
 * Nothing here connects the tabs to the pager or attaches listeners to the buttons; the binding
 * only holds references.
 */
package ch.zenreren.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.zenreren.puzzle.R;

import com.google.android.material.tabs.TabLayout;

public final class HelpDialogPagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager helpDialogPager;

    @NonNull
    public final Button helpDialogPagerBack;

    @NonNull
    public final Button helpDialogPagerNext;

    @NonNull
    public final TabLayout helpDialogPagerTabs;

    private HelpDialogPagerBinding(@NonNull LinearLayout rootView,
            @NonNull ViewPager helpDialogPager, @NonNull Button helpDialogPagerBack,
            @NonNull Button helpDialogPagerNext, @NonNull TabLayout helpDialogPagerTabs) {
        this.rootView = rootView;
        this.helpDialogPager = helpDialogPager;
        this.helpDialogPagerBack = helpDialogPagerBack;
        this.helpDialogPagerNext = helpDialogPagerNext;
        this.helpDialogPagerTabs = helpDialogPagerTabs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HelpDialogPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HelpDialogPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation lets parent supply layout params; when attachToParent is true, parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.help_dialog_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HelpDialogPagerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The pager is checked first, so a layout lacking both the pager and the tabs reports
            // R.id.helpDialogPager.
            id = R.id.helpDialogPager;
            ViewPager helpDialogPager = ViewBindings.findChildViewById(rootView, id);
            if (helpDialogPager == null) {
                break missingId;
            }

            id = R.id.helpDialogPagerBack;
            Button helpDialogPagerBack = ViewBindings.findChildViewById(rootView, id);
            if (helpDialogPagerBack == null) {
                break missingId;
            }

            id = R.id.helpDialogPagerNext;
            Button helpDialogPagerNext = ViewBindings.findChildViewById(rootView, id);
            if (helpDialogPagerNext == null) {
                break missingId;
            }

            id = R.id.helpDialogPagerTabs;
            TabLayout helpDialogPagerTabs = ViewBindings.findChildViewById(rootView, id);
            if (helpDialogPagerTabs == null) {
                break missingId;
            }

            // All four children are non-null here; the root is cast, so a root that is not a
            // LinearLayout throws ClassCastException rather than the missing-view exception.
            return new HelpDialogPagerBinding((LinearLayout) rootView, helpDialogPager,
                    helpDialogPagerBack, helpDialogPagerNext, helpDialogPagerTabs);
        }
        // getResourceName maps the numeric id to its package:id/name form, so the message names
        // the view, for example helpDialogPagerNext, instead of giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
