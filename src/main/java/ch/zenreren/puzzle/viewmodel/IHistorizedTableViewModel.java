package ch.zenreren.puzzle.viewmodel;

import ch.zenreren.puzzle.game.History;
import ch.zenreren.puzzle.view.BaseActivity;

/**
 * The view model of a game screen whose moves can be undone and redone.
 */
public interface IHistorizedTableViewModel extends ITableViewModel {
    History<?> getHistory();
    void redo(BaseActivity activity);
    void undo(BaseActivity activity);
}
