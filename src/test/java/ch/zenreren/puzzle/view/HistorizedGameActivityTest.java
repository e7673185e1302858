/*
 * Checks that HistorizedGameActivity turns its undo and redo menu items on and off as the view
 * model's history changes. A proxy view model hands the activity a history of integer moves, which
 * the test fills directly. After each change the main looper is idled before the menu is read.
 */
package ch.zenreren.puzzle.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import ch.zenreren.puzzle.R;
import ch.zenreren.puzzle.game.History;
import ch.zenreren.puzzle.viewmodel.IHistorizedTableViewModel;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HistorizedGameActivityTest {
    /**
     * Re-declares apply, undo and redo as public, so this package can call them whatever their
     * access in History.
     */
    public static class Moves extends History<Integer> {
        @Override public void apply(Integer move) { super.apply(move); }
        @Override public Integer undo() { return super.undo(); }
        @Override public Integer redo() { return super.redo(); }
    }

    /** A game on the library: its view model keeps its moves in a history. */
    public static class UndoGameActivity extends HistorizedGameActivity {
        final Moves mMoves = new Moves();
        /**
         * Only getHistory, undo and redo answer. Every other call returns null, which a proxy
         * turns into a NullPointerException for a method that returns a primitive.
         */
        private final IHistorizedTableViewModel mViewModel = (IHistorizedTableViewModel) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {IHistorizedTableViewModel.class},
                (proxy, method, arguments) -> {
                    switch (method.getName()) {
                        case "getHistory": return mMoves;
                        case "undo": return mMoves.undo();
                        case "redo": return mMoves.redo();
                        default: return null;
                    }
                });

        @Override
        protected int getContentViewResource() {
            // Borrows the help layout, which holds the toolbar whose menu the test reads.
            return R.layout.activity_help;
        }

        @Override
        public IHistorizedTableViewModel getViewModel() {
            return mViewModel;
        }
    }

    @Test
    public void undoAndRedoFollowTheHistoryOfTheViewModel() {
        UndoGameActivity activity = Robolectric.buildActivity(UndoGameActivity.class).setup().get();
        Menu menu = ((Toolbar) activity.findViewById(R.id.activity_toolbar)).getMenu();
        ShadowLooper.idleMainLooper();
        assertFalse(menu.findItem(R.id.action_undo).isEnabled());

        // A move added straight to the history must enable undo without going through the
        // activity.
        activity.mMoves.apply(1);
        ShadowLooper.idleMainLooper();
        assertTrue(menu.findItem(R.id.action_undo).isEnabled());
        assertFalse(menu.findItem(R.id.action_redo).isEnabled());

        // Clicking undo goes through the proxy to the history, so undo goes off and redo comes on.
        shadowOf(activity).clickMenuItem(R.id.action_undo);
        ShadowLooper.idleMainLooper();
        assertFalse(menu.findItem(R.id.action_undo).isEnabled());
        assertTrue(menu.findItem(R.id.action_redo).isEnabled());
    }
}
