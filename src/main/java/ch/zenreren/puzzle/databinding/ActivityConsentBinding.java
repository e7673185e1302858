/*
 * Holds typed references to the views of the activity_consent layout so callers avoid repeated id
 * lookups. The two inflate overloads turn the layout resource into a view tree and hand it to
 * bind. bind looks up each required child by id, stops at the first one that is absent and throws
 * a NullPointerException naming it; otherwise it builds one instance whose fields never change.
 * getRoot returns the LinearLayout at the top of the tree, and consentContentContainer points to
 * that same object. An instance keeps no other state, so each inflated tree needs its own binding.
 */
package ch.zenreren.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.zenreren.puzzle.R;
import ch.zenreren.puzzle.view.ExpandableTextView;

public final class ActivityConsentBinding implements ViewBinding {
    /**
     * Top of the inflated tree, returned by getRoot; bind casts the root to LinearLayout, so a
     * layout with any other root type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This and the other public view fields are final and set only by a bind that found every
     * required view, so callers can use them without null checks.
     */
    @NonNull
    public final ExpandableTextView activityConsentAdmob;

    @NonNull
    public final ExpandableTextView activityConsentApplovin;

    @NonNull
    public final Button activityConsentConfirm;

    @NonNull
    public final ExpandableTextView activityConsentFacebook;

    @NonNull
    public final ExpandableTextView activityConsentLogData;

    @NonNull
    public final ExpandableTextView activityConsentPlayGames;

    @NonNull
    public final ScrollView activityConsentScrollContainer;

    @NonNull
    public final TextView activityConsentText;

    @NonNull
    public final Toolbar activityToolbar;

    /**
     * Same object as rootView: bind stores the root itself here rather than searching for a child,
     * so this field has no id check.
     */
    @NonNull
    public final LinearLayout consentContentContainer;

    private ActivityConsentBinding(@NonNull LinearLayout rootView,
            @NonNull ExpandableTextView activityConsentAdmob,
            @NonNull ExpandableTextView activityConsentApplovin,
            @NonNull Button activityConsentConfirm,
            @NonNull ExpandableTextView activityConsentFacebook,
            @NonNull ExpandableTextView activityConsentLogData,
            @NonNull ExpandableTextView activityConsentPlayGames,
            @NonNull ScrollView activityConsentScrollContainer,
            @NonNull TextView activityConsentText, @NonNull Toolbar activityToolbar,
            @NonNull LinearLayout consentContentContainer) {
        this.rootView = rootView;
        this.activityConsentAdmob = activityConsentAdmob;
        this.activityConsentApplovin = activityConsentApplovin;
        this.activityConsentConfirm = activityConsentConfirm;
        this.activityConsentFacebook = activityConsentFacebook;
        this.activityConsentLogData = activityConsentLogData;
        this.activityConsentPlayGames = activityConsentPlayGames;
        this.activityConsentScrollContainer = activityConsentScrollContainer;
        this.activityConsentText = activityConsentText;
        this.activityToolbar = activityToolbar;
        this.consentContentContainer = consentContentContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attachment, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params for the root,
        // while the explicit addView below does the attaching; when attachToParent is true, parent
        // must not be null or addView fails.
        View root = inflater.inflate(R.layout.activity_consent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConsentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any null lookup breaks out of this block to the throw below; only a pass in which every
        // lookup succeeds reaches the return inside it.
        missingId: {
            // Lookups run in this order, so when several views are missing, the earliest one in
            // this sequence is the one reported.
            id = R.id.activity_consent_admob;
            ExpandableTextView activityConsentAdmob = ViewBindings.findChildViewById(rootView, id);
            if (activityConsentAdmob == null) {
                break missingId;
            }

            id = R.id.activity_consent_applovin;
            ExpandableTextView activityConsentApplovin = ViewBindings.findChildViewById(rootView, id);
            if (activityConsentApplovin == null) {
                break missingId;
            }

            id = R.id.activity_consent_confirm;
            Button activityConsentConfirm = ViewBindings.findChildViewById(rootView, id);
            if (activityConsentConfirm == null) {
                break missingId;
            }

            id = R.id.activity_consent_facebook;
            ExpandableTextView activityConsentFacebook = ViewBindings.findChildViewById(rootView, id);
            if (activityConsentFacebook == null) {
                break missingId;
            }

            id = R.id.activity_consent_log_data;
            ExpandableTextView activityConsentLogData = ViewBindings.findChildViewById(rootView, id);
            if (activityConsentLogData == null) {
                break missingId;
            }

            id = R.id.activity_consent_play_games;
            ExpandableTextView activityConsentPlayGames = ViewBindings.findChildViewById(rootView, id);
            if (activityConsentPlayGames == null) {
                break missingId;
            }

            id = R.id.activity_consent_scroll_container;
            ScrollView activityConsentScrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (activityConsentScrollContainer == null) {
                break missingId;
            }

            id = R.id.activity_consent_text;
            TextView activityConsentText = ViewBindings.findChildViewById(rootView, id);
            if (activityConsentText == null) {
                break missingId;
            }

            id = R.id.activity_toolbar;
            Toolbar activityToolbar = ViewBindings.findChildViewById(rootView, id);
            if (activityToolbar == null) {
                break missingId;
            }

            // The root is reused directly rather than looked up among its children, so no id is
            // set for it.
            LinearLayout consentContentContainer = (LinearLayout) rootView;

            return new ActivityConsentBinding((LinearLayout) rootView, activityConsentAdmob,
                    activityConsentApplovin, activityConsentConfirm, activityConsentFacebook,
                    activityConsentLogData, activityConsentPlayGames, activityConsentScrollContainer,
                    activityConsentText, activityToolbar, consentContentContainer);
        }
        // Reached only through a break, so id holds the lookup that failed. Example: if only the
        // confirm button is absent, id is R.id.activity_consent_confirm and the message ends with
        // a name of the form package:id/activity_consent_confirm.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
