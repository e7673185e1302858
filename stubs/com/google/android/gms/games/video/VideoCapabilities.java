// Stand-in for Play Games' VideoCapabilities: parcelable, whether video capture is supported.
package com.google.android.gms.games.video;

import android.os.Parcel;
import android.os.Parcelable;

public final class VideoCapabilities implements Parcelable {
    public static final Creator<VideoCapabilities> CREATOR = new Creator<VideoCapabilities>() {
        @Override
        public VideoCapabilities createFromParcel(Parcel source) {
            return new VideoCapabilities(source.readInt() != 0);
        }

        @Override
        public VideoCapabilities[] newArray(int size) {
            return new VideoCapabilities[size];
        }
    };

    public final boolean supported;

    public VideoCapabilities(boolean supported) {
        this.supported = supported;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One flag is parcelled; Play Games' class holds camera, microphone, storage and
        // capture-mode support.
        dest.writeInt(supported ? 1 : 0);
    }
}
