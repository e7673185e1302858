// Stand-in for Play Games' real-time message: a parcelable message text.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzb implements Parcelable {
    public static final Creator<zzb> CREATOR = new Creator<zzb>() {
        @Override
        public zzb createFromParcel(Parcel source) {
            return new zzb(source.readString());
        }

        @Override
        public zzb[] newArray(int size) {
            return new zzb[size];
        }
    };

    public final String message;

    public zzb(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
    }
}
