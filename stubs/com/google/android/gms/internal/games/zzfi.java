// Stand-in for Play Games' client info: the parcelable answer to the service's client-info query.
package com.google.android.gms.internal.games;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzfi implements Parcelable {
    public static final Creator<zzfi> CREATOR = new Creator<zzfi>() {
        @Override
        public zzfi createFromParcel(Parcel source) {
            return new zzfi(source.readString());
        }

        @Override
        public zzfi[] newArray(int size) {
            return new zzfi[size];
        }
    };

    public final String info;

    public zzfi(String info) {
        this.info = info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(info);
    }
}
