// Stand-in for RongCloud IMLib 2.x-4.x (io.rong.message): a file message (name, size, type, local file).
package io.rong.message;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.provider.OpenableColumns;

import io.rong.imlib.MessageTag;

import java.io.File;

@MessageTag(value = "RC:FileMsg", flag = MessageTag.ISCOUNTED)
public class FileMessage extends MediaMessageContent {
    private long size;
    private String type;

    /** Returns null when the uri does not name an existing local file. */
    public static FileMessage obtain(Uri localUri) {
        File file = localUri == null || localUri.getPath() == null ? null : new File(localUri.getPath());
        if (file == null || !file.isFile()) {
            return null;
        }
        FileMessage message = new FileMessage();
        message.setLocalPath(Uri.fromFile(file));
        message.setName(file.getName());
        message.size = file.length();
        return message;
    }

    /** Also takes content:// uris, whose name and size come from the content resolver; null when nothing is found. */
    public static FileMessage obtain(Context context, Uri uri) {
        if (!"content".equals(uri.getScheme())) {
            return obtain(uri);
        }
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            FileMessage message = new FileMessage();
            message.setLocalPath(uri);
            message.setName(cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            message.size = cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE));
            return message;
        }
    }

    /**
     * The stub offers no getType or getSize, unlike IMLib's FileMessage, which has getters for
     * both; these values are reached here only through encode and the parcel.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public byte[] encode() {
        return ContentCodec.encode(this, ContentCodec.json("name", getName(), "size", size, "type", type,
                "fileUrl", getMediaUrl(), "localPath", getLocalPath(), "extra", getExtra()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeMedia(dest);
        dest.writeLong(size);
        dest.writeString(type);
    }

    public static final Creator<FileMessage> CREATOR = new Creator<FileMessage>() {
        @Override
        public FileMessage createFromParcel(Parcel in) {
            FileMessage message = new FileMessage();
            message.readMedia(in);
            message.size = in.readLong();
            message.type = in.readString();
            return message;
        }

        @Override
        public FileMessage[] newArray(int size) {
            return new FileMessage[size];
        }
    };
}
