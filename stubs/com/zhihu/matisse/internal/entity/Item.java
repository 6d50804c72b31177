// Stand-in for Matisse (com.zhihu.matisse): one picked image, by its content Uri.
package com.zhihu.matisse.internal.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class Item implements Parcelable {
    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel source) {
            return new Item((Uri) source.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };

    /**
     * Only the Uri is kept and parcelled. Matisse's Item also carries an id, MIME type, size and
     * duration.
     */
    public final Uri uri;

    public Item(Uri uri) {
        this.uri = uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
    }
}
