/*
 * Follows one History of integers through apply, undo, redo and clear, checking the returned
 * actions and the undo and redo flags.
 */
package ch.zenreren.puzzle.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    @Test
    public void undoRedoAndANewActionDropTheUndoneOnes() {
        History<Integer> history = new History<Integer>() {};
        // Undo on an empty history returns null instead of failing.
        assertNull(history.undo());
        history.apply(1);
        history.apply(2);
        history.apply(3);

        assertEquals(Integer.valueOf(3), history.undo());
        assertEquals(Integer.valueOf(2), history.undo());
        assertTrue(history.getCanRedo().getValue());
        // Redo gives back the last undone action, 2, while 3 stays undone.
        assertEquals(Integer.valueOf(2), history.redo());
        assertEquals(Arrays.asList(1, 2), history.getHistory());

        // A new action drops the undone 3, so redo goes off and the actions read 1, 2, 4.
        history.apply(4);
        assertFalse(history.getCanRedo().getValue());
        assertEquals(Arrays.asList(1, 2, 4), history.getAllActions());

        history.clear();
        assertFalse(history.getCanUndo().getValue());
        assertNull(history.undo());
    }
}
