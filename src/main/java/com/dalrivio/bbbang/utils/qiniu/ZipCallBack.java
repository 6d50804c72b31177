/*
 * Returns the compressed files as one result, or an error message.
 */
package com.dalrivio.bbbang.utils.qiniu;

/**
 * 压缩回调
 */
public interface ZipCallBack<T> {
    void onFinish(T zipedFileList);

    void onError(String msg);
}
