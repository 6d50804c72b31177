/*
 * Holds an anchor's user ID, name, avatar and accelerate URL, and lets the object travel inside an
 * Android Parcel. The Parcel constructor and writeToParcel must keep the same field order, and the
 * hash depends only on userID.
 */
package com.dalrivio.bbbang.ui.courselive.widget.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 类简述：主播信息
 */
public class AnchorInfo implements Parcelable {

    public AnchorInfo() {
    }

    /**
     * Argument order differs from the parcel order: head fills userAvatar and pusher fills
     * accelerateURL.
     */
    public AnchorInfo(String user, String name, String head, String pusher) {
        userID = user;
        userName = name;
        userAvatar = head;
        accelerateURL = pusher;
    }

    /**
     * Reads the strings in the exact order writeToParcel writes them; swapping any two would put
     * values in the wrong fields.
     */
    protected AnchorInfo(Parcel in) {
        userID = in.readString();
        userName = in.readString();
        accelerateURL = in.readString();
        userAvatar = in.readString();
    }
    public static final Creator<AnchorInfo> CREATOR = new Creator<AnchorInfo>() {
        @Override
        public AnchorInfo createFromParcel(Parcel in) {
            return new AnchorInfo(in);
        }

        @Override
        public AnchorInfo[] newArray(int size) {
            return new AnchorInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userID);
        dest.writeString(userName);
        dest.writeString(accelerateURL);
        dest.writeString(userAvatar);
    }

    public String userID;
    public String userName;
    public String accelerateURL;
    public String userAvatar;

    @Override
    public int hashCode() {
        // Throws NullPointerException when userID is null, as it is after the empty constructor.
        return userID.hashCode();
    }

    @Override
    public String toString(){
        return "AnchorInfo{" +
                "userID='" + userID + '\'' +
                ", userName='" + userName + '\'' +
                ", accelerateURL='" + accelerateURL + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                '}';
    }
}
