package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

/**
 * A server answer whose data is one object of type T.
 */
public class ObjectResponse<T> extends BaseResponse {
    private T data;

    public T getData() {
        return data;
    }
}
