/*
 * Screen that shows the bundled help page in a web view, with the help menu and a back button, and
 * reports itself as not a play activity. onCreate runs the base setup first, then loadData points
 * the help_content web view at the raw help resource.
 */
package ch.zenreren.puzzle.view;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import ch.zenreren.puzzle.R;

/**
 * Activity that shows the main help.
 */
public class HelpActivity extends BaseActivity {
    @Override
    protected Integer getMenuResource() {
        return R.menu.help_menu;
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.activity_help;
    }

    @Override
    protected boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    protected boolean isPlayActivity() {
        return false;
    }

    @Override
    public View getPlayPopupView() {
        return findViewById(R.id.help_content);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadData();
    }

    protected void loadData() {
        final WebView contentView = findViewById(R.id.help_content);
        // the main help content from html read from resources
        final String helpPath = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_FILE)
                .appendPath("android_res")
                .appendPath("raw")
                .appendPath("help.html")
                .build().toString();
        contentView.loadUrl(helpPath);
    }
}
