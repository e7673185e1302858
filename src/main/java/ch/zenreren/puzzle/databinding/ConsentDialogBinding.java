/*
 * Binds the consent_dialog layout, including a nested cancelable header bound through
 * DialogCancelableHeaderBinding. bind looks up two buttons, the content text and the header by id,
 * and one optional LinearLayout may be null; a missing required view stops binding and throws a
 * NullPointerException naming it. Unlike the other bindings in this package, the root is kept as a
 * plain View with no cast, so any root type is accepted, and consentDialog refers to that same
 * root.
 */
package ch.zenreren.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.zenreren.puzzle.R;

public final class ConsentDialogBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Button buttonAdsContinueCollectingData;

    @NonNull
    public final Button buttonRemoveAds;

    @NonNull
    public final View consentDialog;

    /**
     * May be null after bind, because its lookup has no check; callers must test it before use.
     */
    @Nullable
    public final LinearLayout consentDialogButtons;

    @NonNull
    public final TextView consentDialogContent;

    /**
     * Held as a nested binding rather than a View; the header's widgets are reached through its
     * fields and its root through getRoot.
     */
    @NonNull
    public final DialogCancelableHeaderBinding consentDialogTitle;

    private ConsentDialogBinding(@NonNull View rootView,
            @NonNull Button buttonAdsContinueCollectingData, @NonNull Button buttonRemoveAds,
            @NonNull View consentDialog, @Nullable LinearLayout consentDialogButtons,
            @NonNull TextView consentDialogContent,
            @NonNull DialogCancelableHeaderBinding consentDialogTitle) {
        this.rootView = rootView;
        this.buttonAdsContinueCollectingData = buttonAdsContinueCollectingData;
        this.buttonRemoveAds = buttonRemoveAds;
        this.consentDialog = consentDialog;
        this.consentDialogButtons = consentDialogButtons;
        this.consentDialogContent = consentDialogContent;
        this.consentDialogTitle = consentDialogTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ConsentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConsentDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so parent supplies only layout params; addView needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.consent_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConsentDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.button_ads_continue_collecting_data;
            Button buttonAdsContinueCollectingData = ViewBindings.findChildViewById(rootView, id);
            if (buttonAdsContinueCollectingData == null) {
                break missingId;
            }

            id = R.id.button_remove_ads;
            Button buttonRemoveAds = ViewBindings.findChildViewById(rootView, id);
            if (buttonRemoveAds == null) {
                break missingId;
            }

            // The root itself serves as consentDialog, so it needs no lookup and no id.
            View consentDialog = rootView;

            // Optional view: absent in some layout variants.
            LinearLayout consentDialogButtons = ViewBindings.findChildViewById(rootView, R.id.consentDialogButtons);

            // The optional lookup above neither sets id nor breaks, so only the required views
            // checked from here on, and the two buttons before it, can lead to the exception.
            id = R.id.consentDialogContent;
            TextView consentDialogContent = ViewBindings.findChildViewById(rootView, id);
            if (consentDialogContent == null) {
                break missingId;
            }

            id = R.id.consentDialogTitle;
            View consentDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (consentDialogTitle == null) {
                break missingId;
            }
            // Binding the header runs its own lookups and can itself throw for a view missing
            // inside it, such as R.id.alertTitleClose, naming that nested id rather than one from
            // this layout.
            DialogCancelableHeaderBinding binding_consentDialogTitle = DialogCancelableHeaderBinding.bind(consentDialogTitle);

            return new ConsentDialogBinding(rootView, buttonAdsContinueCollectingData,
                    buttonRemoveAds, consentDialog, consentDialogButtons, consentDialogContent,
                    binding_consentDialogTitle);
        }
        // Reached only by a break; id names the first required view found missing, in lookup
        // order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
