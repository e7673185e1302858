/*
 * Starts the Robolectric application until it reports itself initialized, then checks the
 * statistic and game databases and the premium helper configuration that start-up sets up. The
 * other test classes reuse startedApplication.
 */
package ch.zenreren.blockpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.telriro.premiumhelper.PremiumHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class BlockpuzzleApplicationTest {
    /** Runs the main looper until the application reports every service ready. */
    public static BlockpuzzleApplication startedApplication() throws Exception {
        // Lifecycle keeps the first Application in a static factory; each test has an application of its own.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        // The static field is cleared so the next view model factory is built for this test's
        // application.
        factory.setAccessible(true);
        factory.set(null, null);
        BlockpuzzleApplication application = (BlockpuzzleApplication) RuntimeEnvironment.getApplication();
        // Boolean.TRUE.equals also covers a null value before the first update. The loop gives up
        // after about ten seconds and returns the application whether or not it became ready.
        for (int i = 0; i < 400 && !Boolean.TRUE.equals(application.getIsInitialized().getValue()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return application;
    }

    private static int count(BlockpuzzleApplication application, String file, String table) {
        // Opens the database file read-only by name, so the counts show what was written to disk.
        // The cursor and database are both closed when the count has been read.
        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(application.getDatabasePath(file).getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void startSeedsTheDatabasesAndTurnsReady() throws Exception {
        BlockpuzzleApplication application = startedApplication();

        assertTrue(application.getIsInitialized().getValue());
        // Start-up must create 6 statistic rows, 5 game tables and 51 pieces.
        assertEquals(6, count(application, "Statistic.db", "statistic"));
        assertEquals(5, count(application, "blockpuzzle.db", "gametable"));
        assertEquals(51, count(application, "blockpuzzle.db", "piece"));
        assertEquals(R.layout.activity_start_like_pro_x_to_close, PremiumHelper.getInstance().getConfig().getStartLikeProLayout());
    }
}
