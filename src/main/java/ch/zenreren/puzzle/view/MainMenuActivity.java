/*
 * Main menu base activity that turns each MainMenuItem in the table list with a non-negative table
 * id into a button. Each button launches the game activity chosen by the subclass. Listeners are
 * attached in onPostResume and removed right after a game starts, so further taps do nothing until
 * the menu resumes again.
 */
package ch.zenreren.puzzle.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import ch.zenreren.puzzle.R;

public abstract class MainMenuActivity extends BaseActivity {

    protected void appendClickListeners() {
        final ViewGroup group = findViewById(R.id.main_menu_table_list);
        for (int i = 0; i < group.getChildCount(); ++i)
        {
            final View child = group.getChildAt(i);
            if (child instanceof MainMenuItem) {
                final int tableId = ((MainMenuItem)child).getTableId();
                // Negative ids mark entries that start no game; those entries get no listener.
                if (tableId < 0)
                    continue;
                child.setOnClickListener(v -> startGame(tableId));
            }
        }
    }

    @Override
    protected int getContentViewResource() {
        return R.layout.activity_main_menu;
    }

    /**
     * Subclasses supply the activity that is opened for every table.
     */
    protected abstract Class<? extends Activity> getIntentActivityClass();

    @Override
    protected Integer getMenuResource() {
        return R.menu.main_menu;
    }

    @Override
    public View getPlayPopupView() {
        return findViewById(R.id.mainMenuContentContainer);
    }

    @Override
    protected boolean isBackArrowEnabled() {
        return false;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        appendClickListeners();
    }

    protected void removeClickListeners() {
        final ViewGroup group = findViewById(R.id.main_menu_table_list);
        for (int i = 0; i < group.getChildCount(); ++i)
        {
            final View child = group.getChildAt(i);
            if (child instanceof MainMenuItem) {
                final int tableId = ((MainMenuItem) child).getTableId();
                if (tableId < 0)
                    continue;
                child.setOnClickListener(null);
            }
        }
    }

    public void startGame(final int tableId)
    {
        // Guards direct callers as well, since only listeners for non-negative ids are attached.
        if (tableId < 0)
            return;

        // Create intent and start activity.
        final Class<? extends Activity> activityClass = getIntentActivityClass();
        Intent intent = new Intent(this, activityClass);
        // The table id reaches the game activity as the EXTRA_TABLE_ID extra.
        intent.putExtra(GameActivity.EXTRA_TABLE_ID, tableId);
        startActivity(intent);
        removeClickListeners();
    }
}
