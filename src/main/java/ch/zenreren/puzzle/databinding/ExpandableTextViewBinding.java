/*
 * Binds the expandable_text_view layout, a LinearLayout row holding a title, a description, an
 * expand ImageButton and a SwitchCompat. inflate creates the tree and bind fills in the four
 * children by id, throwing a NullPointerException that names the first one missing.
 * consentListItem and getRoot return the same root LinearLayout.
 */
package ch.zenreren.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.zenreren.puzzle.R;

public final class ExpandableTextViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView: bind passes the cast root for both, so the two fields always
     * refer to one view.
     */
    @NonNull
    public final LinearLayout consentListItem;

    @NonNull
    public final TextView consentListItemDescription;

    @NonNull
    public final ImageButton consentListItemExpand;

    /**
     * The switch keeps its own checked state; this binding holds no copy of it, so read the widget
     * directly.
     */
    @NonNull
    public final SwitchCompat consentListItemSwitch;

    @NonNull
    public final TextView consentListItemTitle;

    private ExpandableTextViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout consentListItem,
            @NonNull TextView consentListItemDescription,
            @NonNull ImageButton consentListItemExpand,
            @NonNull SwitchCompat consentListItemSwitch,
            @NonNull TextView consentListItemTitle) {
        this.rootView = rootView;
        this.consentListItem = consentListItem;
        this.consentListItemDescription = consentListItemDescription;
        this.consentListItemExpand = consentListItemExpand;
        this.consentListItemSwitch = consentListItemSwitch;
        this.consentListItemTitle = consentListItemTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpandableTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpandableTextViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so parent only supplies layout params; when attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.expandable_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpandableTextViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // Cast before any lookup and without setting id, so a root that is not a LinearLayout
            // fails with ClassCastException at once rather than after the child lookups.
            LinearLayout consentListItem = (LinearLayout) rootView;

            // Lookup order is description, expand button, switch, title; when both the switch and
            // the title are missing, the switch is the one reported.
            id = R.id.consentListItemDescription;
            TextView consentListItemDescription = ViewBindings.findChildViewById(rootView, id);
            if (consentListItemDescription == null) {
                break missingId;
            }

            id = R.id.consentListItemExpand;
            ImageButton consentListItemExpand = ViewBindings.findChildViewById(rootView, id);
            if (consentListItemExpand == null) {
                break missingId;
            }

            id = R.id.consentListItemSwitch;
            SwitchCompat consentListItemSwitch = ViewBindings.findChildViewById(rootView, id);
            if (consentListItemSwitch == null) {
                break missingId;
            }

            id = R.id.consentListItemTitle;
            TextView consentListItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (consentListItemTitle == null) {
                break missingId;
            }

            return new ExpandableTextViewBinding((LinearLayout) rootView, consentListItem,
                    consentListItemDescription, consentListItemExpand, consentListItemSwitch,
                    consentListItemTitle);
        }
        // Only a break reaches this line, and each break follows an id assignment, so id names the
        // view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
