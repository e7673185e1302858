// Stand-in for Play Games' SnapshotMetadataChangeEntity: a parcelable change of a saved game's description.
package com.google.android.gms.games.snapshot;

import android.os.Parcel;
import android.os.Parcelable;

public final class SnapshotMetadataChangeEntity implements Parcelable {
    public static final Creator<SnapshotMetadataChangeEntity> CREATOR = new Creator<SnapshotMetadataChangeEntity>() {
        @Override
        public SnapshotMetadataChangeEntity createFromParcel(Parcel source) {
            return new SnapshotMetadataChangeEntity(source.readString());
        }

        @Override
        public SnapshotMetadataChangeEntity[] newArray(int size) {
            return new SnapshotMetadataChangeEntity[size];
        }
    };

    public final String description;

    public SnapshotMetadataChangeEntity(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the description is parcelled; Play Games' class also carries played time, progress
        // and cover image.
        dest.writeString(description);
    }
}
