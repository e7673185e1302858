/*
 * Adds undo and redo menu actions to a game activity whose view model keeps a history.
 * initializeTable observes the history's canUndo and canRedo LiveData, and each change invalidates
 * the options menu. onPrepareOptionsMenu then runs again and enables or disables the two items
 * from the current values.
 */
package ch.zenreren.puzzle.view;

import android.view.Menu;
import android.view.MenuItem;

import ch.zenreren.puzzle.R;
import ch.zenreren.puzzle.viewmodel.IHistorizedTableViewModel;

public abstract class HistorizedGameActivity extends GameActivity {

    @Override
    protected Integer getMenuResource() {
        return R.menu.historized_game_menu;
    }

    @Override
    public abstract IHistorizedTableViewModel getViewModel();

    @Override
    protected void initializeTable() {
        final IHistorizedTableViewModel historizedTableViewModel = getViewModel();
        historizedTableViewModel.getHistory().getCanRedo().observe(this, it -> invalidateOptionsMenu());
        historizedTableViewModel.getHistory().getCanUndo().observe(this, it -> invalidateOptionsMenu());
        super.initializeTable();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Undo and redo are handled here with the activity passed to the view model; all other
        // items go to the base activity.
        if (item.getItemId() == R.id.action_undo) {
            getViewModel().undo(this);
            return true;
        }
        if (item.getItemId() == R.id.action_redo) {
            getViewModel().redo(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        final IHistorizedTableViewModel historizedTableViewModel = getViewModel();
        menu.findItem(R.id.action_undo).setEnabled(historizedTableViewModel.getHistory().getCanUndo().getValue());
        menu.findItem(R.id.action_redo).setEnabled(historizedTableViewModel.getHistory().getCanRedo().getValue());
        return super.onPrepareOptionsMenu(menu);
    }
}
