package com.dalrivio.bbbang.utils;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.dalrivio.bbbang.ui.login.AliLoginActivity;
import com.dalrivio.bbbang.utils.sputils.SPManager;

/**
 * After a WeChat login (LoginEvent type 1) an account without a mobile number is offered the
 * phone binding page (AliLoginActivity in binding mode). Other login events show nothing.
 */
public class MobelBindingUtil {

    private static final int LOGIN_TYPE_WECHAT = 1;

    public static void showBuindDialog(int loginType, final Context context, Context dialogContext, final String source) {
        if (loginType != LOGIN_TYPE_WECHAT || !SPManager.isLogin() || SPManager.isMobileBinding()) {
            return;
        }
        if (dialogContext instanceof Activity && ((Activity) dialogContext).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(dialogContext)
                .setTitle("绑定手机号")
                .setMessage("为了您的账号安全，请绑定手机号")
                .setNegativeButton("暂不绑定", null)
                .setPositiveButton("去绑定", (dialog, which) -> AliLoginActivity.lunch(context, source, 1))
                .create()
                .show();
    }
}
