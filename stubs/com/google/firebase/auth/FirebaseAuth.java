// Stand-in for Firebase Auth (not served): a sign-in with a credential succeeds and sets the current user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth sInstance = new FirebaseAuth();

    private FirebaseUser mCurrentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return sInstance;
    }

    public synchronized Task<FirebaseUser> signInWithCredential(AuthCredential credential) {
        // Any credential signs in here; Firebase verifies it and can fail.
        mCurrentUser = new FirebaseUser();
        return Tasks.forResult(mCurrentUser);
    }

    public synchronized FirebaseUser getCurrentUser() {
        return mCurrentUser;
    }

    public synchronized void signOut() {
        mCurrentUser = null;
    }
}
