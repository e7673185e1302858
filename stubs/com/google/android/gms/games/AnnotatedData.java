// Stand-in for a Play Games load result (not served): the loaded value.
package com.google.android.gms.games;

public class AnnotatedData<T> {
    private final T mData;

    AnnotatedData(T data) {
        mData = data;
    }

    /**
     * The loaded value, or null.
     */
    public T get() {
        return mData;
    }
}
