// Stand-in for the Firebase Auth Play Games provider (not served): turns a server auth code into a credential.
package com.google.firebase.auth;

public final class PlayGamesAuthProvider {
    private PlayGamesAuthProvider() {
    }

    public static AuthCredential getCredential(String serverAuthCode) {
        // The code is ignored here, unlike Firebase.
        return new AuthCredential();
    }
}
