/*
 * Carries one track's id, title, address, image, artist and duration strings, plus an int view
 * type that PerfectjamuOnlineUp uses to tell track rows from ad rows. It can be passed between
 * Android components as a Parcelable. writeToParcel writes the six strings in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. The view
 * type is not written, so a copy rebuilt from a Parcel always has viewType 0.
 */
package com.example.perfectjamu.Iteams;

import android.os.Parcel;
import android.os.Parcelable;

public class Perfectjamuonline implements Parcelable {

    public static final Parcelable.Creator<Perfectjamuonline> CREATOR = new Parcelable.Creator<Perfectjamuonline>() {
        public Perfectjamuonline createFromParcel(Parcel in) {
            return new Perfectjamuonline(in);
        }

        public Perfectjamuonline[] newArray(int size) {
            return new Perfectjamuonline[size];
        }
    };
    /**
     * Defaults to 0. PerfectjamuOnlineUp treats 0 as a track row and 1 as a native ad row. This
     * field is not written to the Parcel.
     */
    private int viewType;
    private String id;
    private String trackTitle;
    private String trackUrl;
    private String trackImg;
    private String trackUser;
    private String trackDuration;

    public Perfectjamuonline(String id, String trackTitle, String trackUrl, String trackImg, String trackUser, String trackDuration) {
        this.id = id;
        this.trackTitle = trackTitle;
        this.trackUrl = trackUrl;
        this.trackImg = trackImg;
        this.trackUser = trackUser;
        this.trackDuration = trackDuration;
    }

    /**
     * Leaves every string null and viewType 0, so callers fill the fields through the setters.
     */
    public Perfectjamuonline() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getViewType() {
        return this.viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getTrackTitle() {
        return trackTitle;
    }

    public void setTrackTitle(String trackTitle) {
        this.trackTitle = trackTitle;
    }

    public String getTrackUrl() {
        return trackUrl;
    }

    public void setTrackUrl(String trackUrl) {
        this.trackUrl = trackUrl;
    }

    public String getTrackImg() {
        return trackImg;
    }

    public void setTrackImg(String trackImg) {
        this.trackImg = trackImg;
    }

    public String getTrackUser() {
        return trackUser;
    }

    public void setTrackUser(String trackUser) {
        this.trackUser = trackUser;
    }

    public String getTrackDuration() {
        return trackDuration;
    }

    public void setTrackDuration(String trackDuration) {
        this.trackDuration = trackDuration;
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened form contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order has to match the read order in the Parcel constructor. Parcel strings
        // are positional, so swapping two lines on one side would swap those fields on the
        // receiving side.
        dest.writeString(this.id);
        dest.writeString(this.trackTitle);
        dest.writeString(this.trackUrl);
        dest.writeString(this.trackImg);
        dest.writeString(this.trackUser);
        dest.writeString(this.trackDuration);
    }

    protected Perfectjamuonline(Parcel in) {
        // Reads in the same order writeToParcel wrote. A string that was null when written comes
        // back as null.
        this.id = in.readString();
        this.trackTitle = in.readString();
        this.trackUrl = in.readString();
        this.trackImg = in.readString();
        this.trackUser = in.readString();
        this.trackDuration = in.readString();
    }
}
