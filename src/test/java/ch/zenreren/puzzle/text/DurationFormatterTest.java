/*
 * Checks the word form and the stopwatch form of DurationFormatter against durations in
 * milliseconds.
 */
package ch.zenreren.puzzle.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DurationFormatterTest {
    @Test
    public void formatsDurationsInWordsAndAsAStopwatch() {
        DurationFormatter formatter = new DurationFormatter(RuntimeEnvironment.getApplication());

        assertEquals("2 minutes 5 seconds", formatter.formatDurationFromMillis(125000));
        // 61999 ms is cut to 61 whole seconds, not rounded up. One minute and one second use the
        // singular.
        assertEquals("1 minute 1 second", formatter.formatDurationFromMillis(61999));
        assertEquals("45 seconds", formatter.formatDurationFromMillis(45000));
        // 3723500 ms is 1 hour 2 minutes 3.5 seconds, and the true flag adds the milliseconds.
        // 59999 ms without the flag shows 59 seconds.
        assertEquals("01:02:03.500", formatter.formatTimeStopwatch(3723500, true));
        assertEquals("00:00:59", formatter.formatTimeStopwatch(59999));
    }
}
