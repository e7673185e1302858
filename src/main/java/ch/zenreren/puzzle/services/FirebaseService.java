/*
 * Signs the player into Firebase with a Play Games server auth code and reports itself initialized
 * right after construction. Its readiness is exposed through a LiveData flag for callers that wait
 * on initialization.
 */
package ch.zenreren.puzzle.services;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ch.zenreren.puzzle.GameApplication;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PlayGamesAuthProvider;

public class FirebaseService implements IInitializable {
    public final String LOG_NAME = "FirebaseService";

    /**
     * Starts false. The constructor's postValue only takes effect once the main thread runs the
     * posted task, so a read straight after construction can still return false.
     */
    private final MutableLiveData<Boolean> mIsInitialized = new MutableLiveData<>(false);

    public FirebaseService(GameApplication context) {
        mIsInitialized.postValue(true);
    }

    public void authenticateWithPlayGames(String serverAuthCode) {
        // A null or empty code returns without trying to sign in.
        if (TextUtils.isEmpty(serverAuthCode)) {
            return;
        }

        Log.d(LOG_NAME, "firebaseAuthWithPlayGames");
        AuthCredential credential = PlayGamesAuthProvider.getCredential(serverAuthCode);

        // Sign-in runs asynchronously, and its outcome is only logged; nothing is returned to the
        // caller.
        FirebaseAuth
                .getInstance()
                .signInWithCredential(credential)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Log.d(LOG_NAME, "signInWithCredential:success");
                    } else {
                        Log.w(LOG_NAME, "signInWithCredential:failure", task.getException());
                    }
                });
    }

    @Override
    public LiveData<Boolean> getIsInitialized() {
        return mIsInitialized;
    }

    public void log(String message) {

    }

    public void logEvent(String name, Bundle params) {

    }

    public void logException(Throwable throwable) {

    }

    public void setCurrentScreen(String screenName, String className) {

    }
}
