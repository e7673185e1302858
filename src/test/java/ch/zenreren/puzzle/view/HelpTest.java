/*
 * Checks the help screen and the help dialog. The screen loads a raw HTML page into its WebView,
 * and its toolbar button closes it. The dialog opens on a button row that leads to a two-page
 * pager. Next and back move between the pages, and back on the first page returns to the buttons.
 */
package ch.zenreren.puzzle.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import ch.zenreren.puzzle.R;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    @Test
    public void theHelpScreenLoadsItsPage() {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        WebView content = activity.findViewById(R.id.help_content);

        assertEquals("file:/android_res/raw/help.html", shadowOf(content).getLastLoadedUrl());
        // The raw resource must exist, so the loaded path points to a real file.
        assertNotEquals(0, activity.getResources().getIdentifier("help", "raw", activity.getPackageName()));

        ViewGroup toolbar = activity.findViewById(R.id.activity_toolbar);
        // Clicks every image button in the toolbar, which reaches the navigation button without
        // knowing its id.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton)
                toolbar.getChildAt(i).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theHelpDialogPagesForwardAndBack() {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        HelpDialogFragment.newInstance(activity).show(activity.getSupportFragmentManager(), "help");
        // Pending transactions are run and the looper idled, so the dialog fragment has a view to
        // search.
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        View root = activity.getSupportFragmentManager().findFragmentByTag("help").requireView();

        ViewGroup buttons = root.findViewById(R.id.helpDialogButtons);
        // The dialog opens on a single button, and clicking it replaces that row with the pager.
        assertEquals(1, buttons.getChildCount());
        buttons.getChildAt(0).performClick();
        ViewPager pager = root.findViewById(R.id.helpDialogPager);
        assertEquals(2, pager.getAdapter().getCount());
        TabLayout dots = root.findViewById(R.id.helpDialogPagerTabs);
        // There is one tab dot per page, and the second dot carries an icon.
        assertEquals(2, dots.getTabCount());
        assertNotNull(dots.getTabAt(1).getIcon());
        assertEquals("How to play", ((TextView) root.findViewById(R.id.alertTitle)).getText().toString());

        root.findViewById(R.id.helpDialogPagerNext).performClick();
        assertEquals(1, pager.getCurrentItem());
        root.findViewById(R.id.helpDialogPagerBack).performClick();
        assertEquals(0, pager.getCurrentItem());
        // Back on the first page leaves the pager for the button row instead of changing pages.
        root.findViewById(R.id.helpDialogPagerBack).performClick();
        assertNull(root.findViewById(R.id.helpDialogPager));
        assertNotNull(root.findViewById(R.id.helpDialogButtons));
    }
}
