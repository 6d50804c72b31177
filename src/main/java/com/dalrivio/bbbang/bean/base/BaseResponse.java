package com.dalrivio.bbbang.bean.base;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultSub;

import java.io.Serializable;

/**
 * Common part of every server answer: a result code and a message. Each response bean declares
 * its own {@code data}. Code 1 is success; 2222 (an account to merge) is a success whose callers
 * read the code themselves.
 */
public class BaseResponse<T> implements Serializable {
    private int code;
    private String msg;

    public boolean isSuccess() {
        return code == 1 || code == OnSuccessAndFaultSub.NEED_MERGE;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
