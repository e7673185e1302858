// Stand-in for Play Games' content factory base: zzag makes a new zzfd.
package com.google.android.gms.internal.games;

public abstract class zzfe {
    public abstract zzfd zzag();
}
