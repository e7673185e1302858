package ch.zenreren.puzzle.text;

import android.content.Context;

/**
 * Base of the formatters that read their texts from resources.
 */
public abstract class BaseFormatter {
    private final Context mContext;

    public BaseFormatter(Context context) {
        mContext = context;
    }

    protected Context getContext() {
        return mContext;
    }
}
