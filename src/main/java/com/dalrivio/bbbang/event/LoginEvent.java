package com.dalrivio.bbbang.event;

/**
 * Each constructor sets a type plus, optionally, a code or a receiveMember flag, and unionId is
 * filled only through its setter. receiveMember has no getter, and fields a constructor skips stay
 * 0, false or null.
 */
public class LoginEvent {
    private int type;
    private int code;
    private boolean receiveMember;
    private String unionId;

    public LoginEvent(int type) {
        this.type = type;
    }

    public LoginEvent(int type, int code) {
        this.type = type;
        this.code = code;
    }

    public LoginEvent(int type, boolean receiveMember) {
        this.type = type;
        this.receiveMember = receiveMember;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
