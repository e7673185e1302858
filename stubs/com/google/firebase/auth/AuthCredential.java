// Stand-in for a Firebase Auth credential (not served): made from a Play Games server auth code.
package com.google.firebase.auth;

public class AuthCredential {
    AuthCredential() {
    }
}
