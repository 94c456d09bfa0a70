/*
 * Carries a song's title and path between screens as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, title then path, and Android uses CREATOR
 * to rebuild the object on the receiving side.
 */
package com.example.perfectjamu.Iteams;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved or local song (display title and file path) passed to the player as a Parcelable.
 */
public class Perfectjamuoffline implements Parcelable {

    public static final Parcelable.Creator<Perfectjamuoffline> CREATOR = new Parcelable.Creator<Perfectjamuoffline>() {
        public Perfectjamuoffline createFromParcel(Parcel in) {
            return new Perfectjamuoffline(in);
        }

        public Perfectjamuoffline[] newArray(int size) {
            return new Perfectjamuoffline[size];
        }
    };
    private String trackTitle;
    private String trackUrl;

    public Perfectjamuoffline(String trackTitle, String trackUrl) {
        this.trackTitle = trackTitle;
        this.trackUrl = trackUrl;
    }

    public String getTrackTitle() {
        return trackTitle;
    }

    public String getTrackUrl() {
        return trackUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.trackTitle);
        dest.writeString(this.trackUrl);
    }

    /**
     * Reads back in the order writeToParcel wrote, so a new field has to be added at the same
     * place in both.
     */
    protected Perfectjamuoffline(Parcel in) {
        this.trackTitle = in.readString();
        this.trackUrl = in.readString();
    }
}
