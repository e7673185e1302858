// Stand-in for Play Games' content type that a zzfe factory makes.
package com.google.android.gms.internal.games;

public interface zzfd {
}
