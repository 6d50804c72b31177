/*
 * Opens share dialogs for live and hotline data and sends images or web pages to WeChat through
 * WxShareComponent. Every WeChat path first checks Lazy.isWeixinAvilible and only shows a toast
 * when that check fails, so callers get no return value.
 */
package com.dalrivio.bbbang.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.ui.courselive.bean.LiveShareBean;
import com.dalrivio.bbbang.ui.main.conslor.hotline.bean.AssistantBean;
import com.dalrivio.bbbang.utils.dialog.HotLineShareDialog;
import com.dalrivio.bbbang.utils.dialog.LiveShareDialog;

import java.io.File;

public class LiveShareUtil {


    /**
     * 直播相关分享弹窗
     *
     * @param activity
     * @param bean
     */
    public static void createShareDialog(Activity activity, LiveShareBean bean) {
        // The dialog is shown before its data is set, so the data arrives after show() has been
        // called.
        LiveShareDialog liveDialog = new LiveShareDialog(activity);
        liveDialog.show();
        liveDialog.setLiveDate(bean);

    }
    /**
     * 热线助教相关分享弹窗
     *
     * @param activity
     * @param bean
     */
    public static void createHotLineShareDialog(Activity activity, AssistantBean bean) {
        HotLineShareDialog liveDialog = new HotLineShareDialog(activity);
        liveDialog.show();
        liveDialog.setTeacherBean(bean);

    }

    public static void shareImageToWx(Context context, Bitmap bitmap, boolean isShareFriend, String savepath) {
        boolean weixinAvilible = Lazy.isWeixinAvilible(context);
        if (weixinAvilible) {
            if (bitmap != null) {
                WxShareComponent wxShareComponent = WxShareComponent.getInstance(context);
                // When the reported WeChat API level reaches the threshold and
                // WxVersionCheckUtils.checkAndroidNotBelowN() is true, the file is shared by the
                // URI string from getFileUri. Otherwise the raw savepath string is passed.
                if (BBBApplication.mAPI.getWXAppSupportAPI() >= 654314752 && WxVersionCheckUtils.checkAndroidNotBelowN()){//适配新版微信
                    ILog.d("savepath--"+savepath);
                    String fileuri = WxVersionCheckUtils.getFileUri(context, new File(savepath));
                    ILog.d("savepath----"+fileuri);
                    wxShareComponent.shareBitmap(bitmap, fileuri,  isShareFriend);
                }else {
                    wxShareComponent.shareBitmap(bitmap,  savepath,  isShareFriend);
                }

            } else {
                // A null bitmap produces a toast only; nothing is shared.
                IToast.show("图片为空");
            }

        } else {
            IToast.show("没有安装微信");
        }
    }

    public static void shareWebToWx(Context context, String title, String description, String iconSource, String webPath, int shareChannel,int id) {

        boolean weixinAvilible = Lazy.isWeixinAvilible(context);
        if (weixinAvilible) {
            WxShareComponent wxShareComponent = WxShareComponent.getInstance(context);
            // The id and shareChannel come from the caller; the 5, the "live_dtl" page, the empty
            // string and the 0 are fixed for every live web share.
            wxShareComponent.share2WxWebPage(5, id, title, description, iconSource,  webPath,shareChannel,  "live_dtl", "" , 0);
        } else {
            IToast.show("没有安装微信");
        }
    }
}
