/*
 * Typed result callback: a parsed result, or an error code with message.
 */
package com.dalrivio.bbbang.net.observer;

public interface OnSuccessAndFaultListener<T> {

    void onSuccess(T t);

    void onFault(int errorCode, String error);

}
