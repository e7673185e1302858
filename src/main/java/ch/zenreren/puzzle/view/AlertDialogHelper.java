package ch.zenreren.puzzle.view;

import android.app.AlertDialog;
import android.view.View;

import ch.zenreren.puzzle.databinding.DialogCancelableHeaderBinding;

/**
 * Shows alert dialogs with the cancelable header as their title.
 */
public class AlertDialogHelper {
    public static AlertDialog show(BaseActivity activity, AlertDialog.Builder builder, int title, boolean cancelable) {
        DialogCancelableHeaderBinding header = DialogCancelableHeaderBinding.inflate(activity.getLayoutInflater());
        header.alertTitle.setText(title);
        header.alertTitleClose.setVisibility(cancelable ? View.VISIBLE : View.GONE);
        AlertDialog dialog = builder.setCustomTitle(header.getRoot()).setCancelable(cancelable).show();
        header.alertTitleClose.setOnClickListener(v -> dialog.cancel());
        return dialog;
    }
}
