/*
 * Opens the WeChat scanner once the QR-code image from ConslorDetailActivity.showDialog is saved,
 * and shows a retry toast when saving fails.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.qiniu.OnSaveFileCallBack;

class QrCodeSaveCallback implements OnSaveFileCallBack {
    final ConslorDetailActivity activity;

    QrCodeSaveCallback(ConslorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSaveSuccess(String urlStr) {
        Lazy.toWeChatScaner(activity.getContext());
    }

    @Override
    public void onFailure(int code, String message) {
        IToast.show("图片保存失败，请重试");
    }
}
