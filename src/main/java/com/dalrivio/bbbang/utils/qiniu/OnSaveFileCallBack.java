/*
 * Callback giving either a local file's saved path, or an error code with a message.
 */
package com.dalrivio.bbbang.utils.qiniu;

/**
 * 保存本地文件地址的回调
 */
public interface OnSaveFileCallBack {
    void onSaveSuccess(String localPath);

    void onFailure(int errorCode, String msg);
}
