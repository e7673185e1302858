/*
 * Checks game configurations encoded as share codes, and the text that SocialService shares.
 * SocialService parses a configuration's code back, and ShareCode limits how many values one code
 * can hold. The share calls start a chooser whose wrapped intent carries the text.
 */
package ch.zenreren.puzzle.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.data.StatisticType;

import java.text.ParseException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareCodeTest {
    /**
     * The started intent is the chooser, and the shared text sits in the intent it wraps under
     * EXTRA_INTENT.
     */
    private static String sharedText(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void aConfigurationRoundTripsThroughItsCodeAndAMalformedCodeIsRefused() throws ParseException {
        // An empty anonymous subclass is enough to create the service here.
        SocialService social = new SocialService((GameApplication) RuntimeEnvironment.getApplication()) {};

        // Width 10 and height 8 survive the trip from configuration to code and back.
        GameConfiguration parsed = social.parseGameConfiguration(new GameConfiguration(3, 10, 8).getConfigurationCode().getCode());
        assertEquals(10, parsed.getWidth());
        assertEquals(8, parsed.getHeight());
        // A code that cannot be read is refused with a ParseException; no default configuration is
        // returned.
        assertThrows(ParseException.class, () -> social.parseGameConfiguration("0!A00"));
    }

    @Test
    public void aCodeTakesNoMoreBitsThanItsCountCanName() throws ParseException {
        ShareCode code = new ShareCode(1);
        // Pushes 3135 one-bit values. The parsed code reports 3135 bits, and one more push throws
        // NumberFormatException.
        for (int i = 0; i < 3135; i++)
            code.pushValue(1, 1);

        assertEquals(3135, ShareCode.parseCode(code.getCode()).getBits());
        assertThrows(NumberFormatException.class, () -> code.pushValue(1, 1));
    }

    @Test
    public void sharesAConfigurationAndAResultAsText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SocialService social = new SocialService((GameApplication) RuntimeEnvironment.getApplication()) {};
        // The game service comes from a lambda returning a service that ranks by time, with less
        // being better, so the result text speaks of time and moves.
        social.mGameService = () -> new GameService() {
            public StatisticType getHighScoreType() { return StatisticType.TIME; }
            public boolean getHighScoreMoreIsBetter() { return false; }
        };
        String url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();

        social.share(activity, new GameConfiguration(2, 10, 10));
        assertEquals("Play the small board of Block Puzzle. " + url, sharedText(activity));
        // 125000 ms is 125 seconds, shown as 2 minutes 5 seconds and followed by the 12 moves.
        social.share(activity, new GameConfiguration(0, 7, 9), 125000, 12, 0);
        assertEquals("I played Block Puzzle on the custom board: 2 minutes 5 seconds, 12 moves. " + url, sharedText(activity));
    }
}
