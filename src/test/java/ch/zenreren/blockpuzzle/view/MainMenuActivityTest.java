/*
 * Checks the main menu. It builds one tile per table in a fixed order, and a tap starts the game
 * for that tile's table. The back key leads through a rate dialog and then an advertisement dialog
 * before the activity finishes.
 */
package ch.zenreren.blockpuzzle.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import ch.zenreren.blockpuzzle.R;
import ch.zenreren.puzzle.view.MainMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {
    @Test
    public void showsOneTilePerTableAndATapOpensThatTable() {
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        ViewGroup list = activity.findViewById(R.id.main_menu_table_list);

        int[] tableIds = new int[list.getChildCount()];
        for (int i = 0; i < tableIds.length; i++)
            tableIds[i] = ((MainMenuItem) list.getChildAt(i)).getTableId();
        // Table 0 comes last, after tables 1 to 5.
        assertArrayEquals(new int[] {1, 2, 3, 4, 5, 0}, tableIds);

        // Index 3 holds table 4 in that order, and the intent extra must carry that id. The
        // default of -1 makes a missing extra fail instead of matching.
        list.getChildAt(3).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(4, started.getIntExtra(GameActivity.EXTRA_TABLE_ID, -1));
    }

    @Test
    public void backGoesThroughTheExitFlow() {
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();

        // Both halves of the key press are sent, as a real back press would send them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        // A first back press only opens the exit flow and leaves the activity running.
        assertFalse(activity.isFinishing());

        // The rate dialog is found through its fragment tag.
        AlertDialog rate = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("ph_rate_dialog")).getDialog();
        // Declining the rating is what moves the flow on to the advertisement dialog and finishes
        // the activity.
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Advertisement", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(activity.isFinishing());
    }
}
