// Stand-in for RongCloud IMLib 2.x-4.x (io.rong.message): base of contents that carry a file (local path and media URL).
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.model.MessageContent;

/**
 * Base for file contents; writeMedia and readMedia mirror each other (local path, media URL, name,
 * extra, sender), and subclasses append fields after.
 */
public abstract class MediaMessageContent extends MessageContent {
    private Uri localPath;
    private Uri mediaUrl;
    private String name;
    private String extra;

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    void writeMedia(Parcel dest) {
        dest.writeParcelable(localPath, 0);
        dest.writeParcelable(mediaUrl, 0);
        dest.writeString(name);
        dest.writeString(extra);
        ContentCodec.writeUser(dest, this);
    }

    void readMedia(Parcel in) {
        localPath = in.readParcelable(Uri.class.getClassLoader());
        mediaUrl = in.readParcelable(Uri.class.getClassLoader());
        name = in.readString();
        extra = in.readString();
        ContentCodec.readUser(in, this);
    }
}
