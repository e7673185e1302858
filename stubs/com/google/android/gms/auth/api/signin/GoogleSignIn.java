// Stand-in for Google Sign-In (not served): holds the device's one signed-in account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public final class GoogleSignIn {
    static final String EXTRA_SIGN_IN_ACCOUNT = "signInAccount";

    private static GoogleSignInAccount sAccount;

    private GoogleSignIn() {
    }

    /**
     * The options are ignored here, so requested scopes or a server auth code change nothing,
     * unlike the library.
     */
    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }

    /**
     * The context is ignored.
     */
    public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
        return sAccount;
    }

    /**
     * Test hook: signs the account in, or signs out with null.
     */
    public static synchronized void setLastSignedInAccount(GoogleSignInAccount account) {
        sAccount = account;
    }

    /**
     * Test hook: an account of the served type that does not expire, as a sign-in would give it. The
     * served class builds one only through this package's constructor.
     */
    public static GoogleSignInAccount createAccount(String email, String serverAuthCode) {
        return new GoogleSignInAccount(1, null, null, email, null, null, serverAuthCode, Long.MAX_VALUE, null,
                new ArrayList<>(), null, null);
    }

    /**
     * Test hook: the data an interactive sign-in hands back once the account has signed in.
     */
    public static Intent createSignInResult(GoogleSignInAccount account) {
        return new Intent().putExtra(EXTRA_SIGN_IN_ACCOUNT, account);
    }
}
