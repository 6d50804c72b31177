package com.dalrivio.bbbang.ui.rong;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * Notice of the room's used and remaining consult sessions, drawn by MyConsultTimeProvider. The tag must equal
 * the object name the server sends for it.
 */
@MessageTag(value = "BIN:SJTimesMsg", flag = MessageTag.ISCOUNTED)
public class MyConsultTimesMessage extends ConsultNoticeMessage {

    public MyConsultTimesMessage() {
    }

    public MyConsultTimesMessage(Parcel in) {
        super(in);
    }

    public MyConsultTimesMessage(byte[] data) {
        super(data);
    }

    public static final Parcelable.Creator<MyConsultTimesMessage> CREATOR = new Parcelable.Creator<MyConsultTimesMessage>() {
        @Override
        public MyConsultTimesMessage createFromParcel(Parcel in) {
            return new MyConsultTimesMessage(in);
        }

        @Override
        public MyConsultTimesMessage[] newArray(int size) {
            return new MyConsultTimesMessage[size];
        }
    };
}
