/*
 * Signs in to Firebase through FirebaseService with a Play Games server code, and checks that an
 * empty code signs nobody in.
 */
package ch.zenreren.puzzle.services;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import ch.zenreren.puzzle.GameApplication;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FirebaseServiceTest {
    @Test
    public void signsInWithAPlayGamesCodeOnly() {
        FirebaseService firebase = new FirebaseService((GameApplication) RuntimeEnvironment.getApplication());
        // FirebaseAuth is a shared instance, so it is signed out first to start with no user.
        FirebaseAuth.getInstance().signOut();

        firebase.authenticateWithPlayGames("");
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        firebase.authenticateWithPlayGames("server-auth-code");
        // The sign-in completes on the main looper, so the looper is idled before the user is
        // checked.
        ShadowLooper.idleMainLooper();
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
