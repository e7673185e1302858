package ch.zenreren.puzzle.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import ch.zenreren.puzzle.databinding.DialogCancelableHeaderBinding;

/**
 * Dialog showing a binding's layout under the cancelable header with the dialog's title.
 */
public abstract class DialogFragmentBase extends DialogFragment {
    protected abstract String getClassName();

    protected abstract DialogCancelableHeaderBinding getHeader();

    protected abstract int getTitle();

    protected abstract ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflateBinding(inflater, container).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getHeader().alertTitle.setText(getTitle());
        getHeader().alertTitleClose.setVisibility(isCancelable() ? View.VISIBLE : View.GONE);
        getHeader().alertTitleClose.setOnClickListener(v -> dismiss());
    }
}
