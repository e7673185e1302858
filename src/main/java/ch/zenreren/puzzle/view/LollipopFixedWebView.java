/*
 * WebView subclass whose every constructor sends its context through getFixedContext before the
 * superclass receives it. On API levels 21 and 22 that context is swapped for a configuration
 * context created from a fresh Configuration. On any other level the given context passes through
 * unchanged.
 */
package ch.zenreren.puzzle.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

@SuppressWarnings("ConstantConditions")
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    /**
     * The four-argument WebView constructor with defStyleRes only exists from API 21, hence the
     * target annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }

    // on API 21 and 22 the web view gets a context with an empty configuration
    private static Context getFixedContext(Context context) {
        // Both bounds are inclusive, so only SDK_INT 21 and 22 take this branch. For example, 23
        // falls through to the unchanged context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return context
                    .createConfigurationContext(new Configuration());
        }
        return context;
    }

}
