package ch.zenreren.puzzle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import ch.zenreren.puzzle.databinding.ExpandableTextViewBinding;

/**
 * A row with a title, a switch and a description that its expand button shows or hides.
 */
public class ExpandableTextView extends LinearLayout {
    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ExpandableTextViewBinding binding = ExpandableTextViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.consentListItemExpand.setOnClickListener(v -> binding.consentListItemDescription.setVisibility(
                binding.consentListItemDescription.getVisibility() == VISIBLE ? GONE : VISIBLE));
    }
}
