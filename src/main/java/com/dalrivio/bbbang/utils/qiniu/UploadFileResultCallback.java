/*
 * Reports one file's upload: progress percent, success with the source and key, or a failure.
 */
package com.dalrivio.bbbang.utils.qiniu;

/**
 * 上传单个文件的回调
 */
public interface UploadFileResultCallback {
    void onSuccess(Object file, String url);

    void onProgress(int progress);

    void onFailure(String errorMsg, int errorCode);
}
