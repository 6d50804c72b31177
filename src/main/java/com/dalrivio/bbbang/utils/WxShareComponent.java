/*
 * Builds WeChat OpenSDK share requests for text, images, web pages, mini-programs, music and
 * video, and sends each through the application-wide BBBApplication.mAPI. Each share method fills
 * a media object and wraps it in a WXMediaMessage, adding a 100x100 thumbnail in every case except
 * text. It then builds a SendMessageToWX.Req whose scene is either the chat session or the
 * timeline. One shared instance keeps a soft reference to the context passed on the first
 * getInstance call and uses it to decode resources and load images. Web-image, web-page and
 * mini-program shares load their image asynchronously and send from the callback; the other
 * methods send before returning, unless they return early.
 */
package com.dalrivio.bbbang.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.utils.qiniu.OnSaveFileCallBack;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.File;
import java.lang.ref.SoftReference;

public class WxShareComponent {

    /**
     * Lazily created singleton; it is created on the first getInstance call and reused afterwards.
     */
    private static WxShareComponent mInstance;
    /**
     * Context used for resource decoding and image loading, held through a SoftReference.
     */
    private SoftReference<Context> mContext;

    //发送到聊天界面──WXSceneSession
    //发送到朋友圈──WXSceneTimeline

    public static final int SHARE_DATA_TYPE_TEXT = 0x01;//分享文字
    public static final int SHARE_DATA_TYPE_DRAWABLE_IMAGE = 0x02;//分享图片资源,drawble资源图片
    public static final int SHARE_DATA_TYPE_LOCAL_IMAGE = 0x03;//分享本地图片。bitmap图片
    public static final int SHARE_DATA_TYPE_WEB_IMAGE = 0x04;//分享网络图片
    public static final int SHARE_DATA_TYPE_URL = 0x05;//分享URL
    public static final int SHARE_DATA_TYPE_MUSIC = 0x06;//分享音乐
    public static final int SHARE_DATA_TYPE_VIDEO = 0x07;//分享视频


    /**
     * Thumbnails are scaled to exactly this width and height without keeping the aspect ratio, so
     * a 400x200 image becomes a stretched 100x100 thumbnail.
     */
    public static int THUMB_SIZE_WIDTH = 100;
    public static int THUMB_SIZE_HEIGHT = 100;

    /**
     * Non-final channel codes compared against shareChannel in share2WxWebPage; they also form the
     * first field of the transaction string built there and in shareMiniApp.
     */
    public static int SHARE_CHANNEL_FRIEND = 2;//1 分享到朋友圈   2 分享给好友
    public static int SHARE_CHANNEL_CRICLE = 1;//1 分享到朋友圈   2 分享给好友

    private WxShareComponent(Context context) {
        this.mContext = new SoftReference<>(context);
    }

    /**
     * Only the first caller's context is stored; the context argument of every later call is
     * ignored.
     */
    public static WxShareComponent getInstance(Context context) {
        if (null == mInstance) {
            mInstance = new WxShareComponent(context);
        }
        return mInstance;
    }


    /**
     * 分享文本信息
     */
    public void share2WXText(String strText, boolean isShareFriend) {
        //初始化文本对象
        WXTextObject wxTextObject = new WXTextObject();
        wxTextObject.text = strText;

        //用wxTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxTextObject;

        //设置媒体消息的描述
        msg.description = strText;

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        // true sends to a chat session, false posts to the timeline; the same mapping is used by
        // every boolean-flag share method.
        req.scene = isShareFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        //调用api接口发送数据到微信
        BBBApplication.mAPI.sendReq(req);
    }

    /**
     * 分享图片(从本地加载)
     */
    public void share2WxDrawable(boolean isShareFriend) {
        // The image shared is always the app logo resource, not a caller-supplied drawable.
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.get().getResources(), R.mipmap.logo);
        //初始化图片
        WXImageObject imgObj = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;


        // The full-size logo is carried by imgObj, while the scaled copy only supplies the
        // thumbnail bytes.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE_WIDTH,
                THUMB_SIZE_HEIGHT, true);
        bitmap.recycle();
        msg.thumbData = ImageUtils.bmpToByteArray(thumbBmp, true);
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = isShareFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        //调用api接口发送数据到微信
        BBBApplication.mAPI.sendReq(req);
    }

    /**
     * 分享本地图片
     */
    public void shareBitmap(Bitmap bitmap, String savePath, boolean isShareFriend) {
        //初始化图片
        WXImageObject imgObj = new WXImageObject(bitmap);
        //设置图片路径,下面这两个必须要的哟.
        imgObj.setImagePath(savePath);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE_WIDTH,
                THUMB_SIZE_HEIGHT, true);
        msg.thumbData = ImageUtils.bmpToByteArray(thumbBmp, true);

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = isShareFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        //调用api接口发送数据到微信
        BBBApplication.mAPI.sendReq(req);
    }


    /**
     * 分享微信本地图
     */
    public void share2WxLocalImage(String path, boolean isShareFriend) {
        // A missing file shows a toast and sends nothing.
        File sdcradFile = new File(path);
        if (!sdcradFile.exists()) {
            IToast.show("要分享的图片不存在");
            return;
        }
        //初始化图片
        WXImageObject imgObj = new WXImageObject();
        //设置图片路径,下面这两个必须要的哟.
        imgObj.setImagePath(sdcradFile.getAbsolutePath());

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // Decodes the full-size image only to make the thumbnail, then recycles it right after
        // scaling unless scaling returned the same bitmap. If it does not decode, nothing is sent.
        Bitmap bmp = BitmapFactory.decodeFile(sdcradFile.getAbsolutePath());
        if (bmp == null) {
            return;
        }

        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE_WIDTH,
                THUMB_SIZE_HEIGHT, true);
        if (thumbBmp != bmp) {
            bmp.recycle();
        }
        msg.thumbData = ImageUtils.bmpToByteArray(thumbBmp, true);

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = isShareFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        //调用api接口发送数据到微信
        BBBApplication.mAPI.sendReq(req);
    }

    /**
     * 在线加载图片，并且分享
     */
    public void share2WxWebImage(String path, boolean isShareFriend) {
        // The web image is first saved to a local file through Glide, then shared through
        // share2WxLocalImage with that saved path. On failure only the error text is shown and
        // nothing is sent.
        OnSaveFileCallBack callBack = new OnSaveFileCallBack() {
            @Override
            public void onSaveSuccess(String savePath) {
                share2WxLocalImage(savePath, isShareFriend);
            }

            @Override
            public void onFailure(int errorCode, String errorInfo) {
                IToast.show(errorInfo);
            }
        };
        // The "share" argument is passed to the saver as a label for the saved file.
        ImageUtils.saveBitmapWithGlide(mContext.get(), path, "share", callBack);
    }


    /**
     * 分享web页面
     *
     * @param shareChannel 1 分享到朋友圈   2 分享给好友
     */
    public void share2WxWebPage(final int shareType, final int id, String title, String description,
                                String iconSource, String webPath, final int shareChannel, String tiebaTitle, final String sellType, final int from) {
        //初始化一个WXWebpageObject对象
        WXWebpageObject webPage = new WXWebpageObject();
        //填写网页的url
        webPage.webpageUrl = webPath;
        //用WXWebpageObject对象初始化WXMediaMessage对象
        final WXMediaMessage msg = new WXMediaMessage(webPage);
        //设置网页标题
        msg.title = title;
        //设置网页描述
        msg.description = description;
        // The thumbnail source is loaded asynchronously, so msg is final and completed inside the
        // callback. A load failure falls back to the app logo instead of dropping the share.
        ImageUtils.loadThumbBitmap(mContext.get(), iconSource, new ImageUtils.saveBitmapCallBack() {
            @Override
            public void onSaveSuccess(Bitmap thumbBitmap) {
                // The loaded bitmap is scaled to 100x100 and encoded as the thumbnail, and the
                // original is recycled only after its scaled copy exists.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(thumbBitmap, THUMB_SIZE_WIDTH,
                        THUMB_SIZE_HEIGHT, true);
                msg.thumbData = ImageUtils.bmpToByteArray(thumbBmp, true);
                thumbBitmap.recycle();
                //构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                ILog.d("final_share_params" + shareChannel + "_" + shareType + "_" + id + "_" + sellType+"_"+from);
                // Packs the share parameters into the transaction in the order channel, type, id,
                // sellType, from; for example channel 2, type 3, id 15, sellType "a", from 0 gives
                // "2_3_15_a_0".
                req.transaction=shareChannel+"_" + shareType + "_" + id + "_" + sellType+"_"+from;
                req.message = msg;
                // Channel 1 posts to the timeline and 2 sends to a chat; any other value leaves
                // req.scene unset.
                if (shareChannel == SHARE_CHANNEL_CRICLE)
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                else if (shareChannel == SHARE_CHANNEL_FRIEND) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                }
                //调用api接口发送数据到微信
                BBBApplication.mAPI.sendReq(req);
            }

            @Override
            public void onFailure(int errorCode, String errorInfo) {
                // Fallback thumbnail taken from the logo; if that decode returns null, the share
                // is abandoned silently.
                Bitmap thumbBitmap = BitmapFactory.decodeResource(mContext.get().getResources(), R.mipmap.logo);
                if (thumbBitmap == null) {
                    return;
                }
                Bitmap thumbBmp = Bitmap.createScaledBitmap(thumbBitmap, THUMB_SIZE_WIDTH,
                        THUMB_SIZE_HEIGHT, true);
                msg.thumbData = ImageUtils.bmpToByteArray(thumbBmp, true);
                //构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction=shareChannel+"_" + shareType + "_" + id + "_" + sellType+"_"+from;
                req.message = msg;
                // The literals 1 and 2 match the initial values of SHARE_CHANNEL_CRICLE and
                // SHARE_CHANNEL_FRIEND used in the success branch.
                if (shareChannel == 1)
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                else if (shareChannel == 2) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                }
                //调用api接口发送数据到微信
                BBBApplication.mAPI.sendReq(req);
            }
        });
    }


    /**
     * 小程序分享
     *
     * @param miniAppPath   网页url
     * @param miniAppPageId 小程序页面路径
     */
    public void shareMiniApp(final int shareType, final int id, String title, String description,
                             String iconSource, String miniAppPath, String miniAppPageId, final String sellType, final String from) {
        // 初始化一个WXMiniProgramObject，填写小程序原始id
        final WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // webpageUrl is set together with the mini-program page path and is passed in as
        // miniAppPath.
        miniProgramObj.webpageUrl = miniAppPath;
        miniProgramObj.userName = "gh_placeholder";//小程序原始ID
        miniProgramObj.path = miniAppPageId;//小程序页面路径

        final WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = description;


        ImageUtils.loadThumbBitmap(mContext.get(), iconSource, new ImageUtils.saveBitmapCallBack() {
            @Override
            public void onSaveSuccess(Bitmap thumbBitmap) {
                // Unlike the other shares, the loaded bitmap is handed to setThumbImage unscaled,
                // and it is recycled only after sendReq.
                msg.setThumbImage(thumbBitmap);
                final SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message =
                        msg;
                req.transaction =
                        SHARE_CHANNEL_FRIEND + "_" + shareType + "_" + id + "_" + sellType+"_"+from;
                req.scene =
                        SendMessageToWX.Req.WXSceneSession;
                BBBApplication.mAPI.sendReq(req);
                thumbBitmap.recycle();
            }

            @Override
            public void onFailure(int errorCode, String errorInfo) {
                // On load failure the logo is scaled to 100x100 as the thumbnail, the same as the
                // web-page fallback.
                Bitmap thumbBitmap = BitmapFactory.decodeResource(mContext.get().getResources(), R.mipmap.logo);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(thumbBitmap, THUMB_SIZE_WIDTH,
                        THUMB_SIZE_HEIGHT, true);
                msg.thumbData = ImageUtils.bmpToByteArray(thumbBmp, true);
                //构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = SHARE_CHANNEL_FRIEND + "_" + shareType + "_" + id + "_" + sellType+"_"+from;
                req.message = msg;
                req.scene =SendMessageToWX.Req.WXSceneSession;
                //调用api接口发送数据到微信
                BBBApplication.mAPI.sendReq(req);
            }
        });

    }


    /**
     * 分享音乐
     */
    public void share2WxWebMusic(String title, String description, String musicUrl, boolean isShareFriend) {
        //初始化一个WXMusicObject，填写url
        WXMusicObject music = new WXMusicObject();
        music.musicUrl = musicUrl;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = music;
        msg.title = title;
        msg.description = description;
        // Music and video shares always use the app logo as their thumbnail.
        Bitmap thumb = BitmapFactory.decodeResource(mContext.get().getResources(), R.mipmap.logo);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE_WIDTH,
                THUMB_SIZE_HEIGHT, true);
        thumb.recycle();
        msg.thumbData = ImageUtils.bmpToByteArray(thumbBmp, true);
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("music");
        req.message = msg;
        req.scene = isShareFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        //调用api接口发送数据到微信
        BBBApplication.mAPI.sendReq(req);
    }

    /**
     * 分享视频资源
     */
    public void share2WxWebVideo(String title, String description, String videoUrl, boolean isShareFriend) {
        //初始化一个WXVideoObject，填写url
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = videoUrl;
        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title = title;
        msg.description = description;
        Bitmap thumb = BitmapFactory.decodeResource(mContext.get().getResources(), R.mipmap.logo);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE_WIDTH,
                THUMB_SIZE_HEIGHT, true);
        thumb.recycle();
        msg.thumbData = ImageUtils.bmpToByteArray(thumbBmp, true);
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("video");
        req.message = msg;
        req.scene = isShareFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        //调用api接口发送数据到微信
        BBBApplication.mAPI.sendReq(req);
    }


    private String buildTransaction(final String type) {
        // A null type yields only the current millisecond time; otherwise the time is appended to
        // the type, e.g. "img" at 123456 ms gives "img123456".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }
}
