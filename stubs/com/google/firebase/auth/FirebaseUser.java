// Stand-in for a Firebase Auth user (not served): the user a sign-in gives.
package com.google.firebase.auth;

public class FirebaseUser {
    FirebaseUser() {
    }
}
