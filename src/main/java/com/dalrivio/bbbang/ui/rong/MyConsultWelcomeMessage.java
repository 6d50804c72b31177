package com.dalrivio.bbbang.ui.rong;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * Welcome notice posted when a consult room opens; the chat list shows it without avatar or name. The tag must equal
 * the object name the server sends for it.
 */
@MessageTag(value = "BIN:SJWelcomeMsg", flag = MessageTag.ISCOUNTED)
public class MyConsultWelcomeMessage extends ConsultNoticeMessage {

    public MyConsultWelcomeMessage() {
    }

    public MyConsultWelcomeMessage(Parcel in) {
        super(in);
    }

    public MyConsultWelcomeMessage(byte[] data) {
        super(data);
    }

    public static final Parcelable.Creator<MyConsultWelcomeMessage> CREATOR = new Parcelable.Creator<MyConsultWelcomeMessage>() {
        @Override
        public MyConsultWelcomeMessage createFromParcel(Parcel in) {
            return new MyConsultWelcomeMessage(in);
        }

        @Override
        public MyConsultWelcomeMessage[] newArray(int size) {
            return new MyConsultWelcomeMessage[size];
        }
    };
}
