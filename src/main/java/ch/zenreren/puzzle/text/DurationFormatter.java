/*
 * Turns elapsed times into display text: formatDuration joins localized minute and second phrases
 * from string resources, and formatTimeStopwatch builds a clock-style string with optional
 * milliseconds.
 */
package ch.zenreren.puzzle.text;

import android.content.Context;

import ch.zenreren.puzzle.R;

public class DurationFormatter extends BaseFormatter {
    public DurationFormatter(Context context) {
        super(context);
    }

    public String formatDuration(int minutes, int seconds) {
        // Only the remainder within the minute is shown, so formatDuration(2, 125) shows 5
        // seconds.
        int displayedSeconds = seconds % 60;
        String formattedSeconds = formatSeconds(displayedSeconds);
        // Zero minutes skips the join, leaving only the seconds text.
        if (minutes > 0) {
            String formattedMinutes = formatMinutes(minutes);
            String formatString = getContext().getString(
                    R.string.text_duration_join);
            return String.format(formatString, formattedMinutes, formattedSeconds);
        }
        return formattedSeconds;
    }

    public String formatDurationFromMillis(long milliseconds) {
        // Truncation drops partial seconds: 125999 ms gives 125 s and 2 min, shown as 2 minutes
        // and 5 seconds.
        int seconds = (int) (milliseconds / 1000L);
        int minutes = seconds / 60;
        return formatDuration(minutes, seconds);
    }

    public String formatMinutes(int minutes) {
        // Only exactly 1 picks the singular resource; 0 uses the plural one.
        int textId = minutes == 1 ? R.string.text_duration_minute_single
                : R.string.text_duration_minute_multiple;
        String formatString = getContext().getString(textId);
        return String.format(formatString, minutes);
    }

    public String formatSeconds(int seconds) {
        int textId = seconds == 1 ? R.string.text_duration_second_single
                : R.string.text_duration_second_multiple;
        String formatString = getContext().getString(textId);
        return String.format(formatString, seconds);
    }

    public String formatTimeStopwatch(long milliseconds) {
        return formatTimeStopwatch(milliseconds, false);
    }

    /**
     * @param milliseconds a positive long value
     * @return the time as standard format
     */
    public String formatTimeStopwatch(long milliseconds, boolean showMillis) {
        String result = "";
        if (showMillis) {
            result = String.format(".%03d", milliseconds % 1000L);
        }
        milliseconds = milliseconds / 1000L; // from now, it is seconds
        // Builds right to left: pass 0 adds seconds mod 60, pass 1 minutes mod 60, pass 2 the
        // unwrapped hours, each after a colon; 3723456 ms with millis gives 01:02:03.456.
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                result = ":" + result;
            }
            if (i < 2) {
                result = String.format("%02d", milliseconds % 60L) + result;
                milliseconds = milliseconds / 60L;
            } else {
                result = String.format("%02d", milliseconds) + result;
            }
        }
        return result;
    }
}
