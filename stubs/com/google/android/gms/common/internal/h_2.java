// Stand-in for the Play services logger: logs under its own tag, each message after the caller's tag.
package com.google.android.gms.common.internal;

import android.util.Log;

public final class h_2 {
    private final String tag;

    public h_2(String tag) {
        this.tag = tag;
    }

    public void c(String callerTag, String message) {
        Log.i(tag, callerTag + ": " + message);
    }

    public void d(String callerTag, String message, Throwable throwable) {
        Log.i(tag, callerTag + ": " + message, throwable);
    }

    public void g(String callerTag, String message) {
        Log.w(tag, callerTag + ": " + message);
    }

    public void h(String callerTag, String message, Throwable throwable) {
        Log.w(tag, callerTag + ": " + message, throwable);
    }
}
