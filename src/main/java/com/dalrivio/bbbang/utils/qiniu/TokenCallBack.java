/*
 * Delivers an upload token with its media type, or a download token with a task id.
 */
package com.dalrivio.bbbang.utils.qiniu;

/**
 * Token 文件类型，和 上传结果的回调
 */
public interface TokenCallBack {
    void getUploadTypeToken(String type, String token);

    void getMsgDownLoadToken(Object taskId, String token);
}
