// Stand-in for Drive's Contents: parcelable file contents, here carried as text.
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

public final class Contents implements Parcelable {
    public static final Creator<Contents> CREATOR = new Creator<Contents>() {
        @Override
        public Contents createFromParcel(Parcel source) {
            return new Contents(source.readString());
        }

        @Override
        public Contents[] newArray(int size) {
            return new Contents[size];
        }
    };

    public final String data;

    public Contents(String data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(data);
    }
}
