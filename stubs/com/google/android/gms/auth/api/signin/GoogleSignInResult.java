// Stand-in for a Google Sign-In result (not served): its status and account.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

public class GoogleSignInResult {
    private final Status mStatus;
    private final GoogleSignInAccount mAccount;

    GoogleSignInResult(Status status, GoogleSignInAccount account) {
        mStatus = status;
        mAccount = account;
    }

    public Status getStatus() {
        return mStatus;
    }

    /**
     * Whether the sign-in succeeded.
     */
    public boolean isSuccess() {
        return mStatus.isSuccess();
    }

    /**
     * The signed-in account.
     */
    public GoogleSignInAccount getSignInAccount() {
        return mAccount;
    }
}
