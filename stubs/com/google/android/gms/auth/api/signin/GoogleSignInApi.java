// Stand-in for the Google Sign-In result reader (not served): an account in the result data signs it in.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : data.getParcelableExtra(GoogleSignIn.EXTRA_SIGN_IN_ACCOUNT);
        if (account == null) {
            return new GoogleSignInResult(new Status(CommonStatusCodes.CANCELED, "Sign-in canceled"), null);
        }
        GoogleSignIn.setLastSignedInAccount(account);
        return new GoogleSignInResult(new Status(CommonStatusCodes.SUCCESS), account);
    }
}
