/*
 * Reports a list upload: its start, progress per file index, the final results, or a failure.
 */
package com.dalrivio.bbbang.utils.qiniu;

/**
 * 上传文件结果回调
 */
public interface UploadFileListResultCallback<T> {
    void onSuccess(T files);

    void onStart();

    void onProgress(int result, int index);

    void onFailure(String errorMsg, int errorCode);
}
