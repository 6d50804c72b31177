/*
 * Shows a logged-in user's invitation QR code and lets them share or save a snapshot of it. On
 * creation the activity fetches invitation data from the server. The success callback draws a QR
 * code with the app logo, fills in the texts and wires up the share and save buttons, so those
 * buttons do nothing until a fetch succeeds. Sharing and saving both capture the scroll view as a
 * bitmap with shotScrollView. Sharing writes the image to the gallery, whose callback fills
 * savepath, and passes it to the WeChat share component. A ShareSuccessEvent delivered on the main
 * thread then triggers analytics and a share report to the server.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.InvitationBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.event.ShareSuccessEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CommonSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.interfaces.SaveImageCallBack;
import com.dalrivio.bbbang.utils.AndroidPermissions;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.QRCodeUtil;
import com.dalrivio.bbbang.utils.WxShareComponent;
import com.dalrivio.bbbang.utils.WxVersionCheckUtils;
import com.dalrivio.bbbang.utils.eventutils.UploadEventHelper;
import com.dalrivio.bbbang.utils.qiniu.OnSaveFileCallBack;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareQRCodeActivity extends BaseActivity {

    @BindView(R.id.rl_qrcode)
    RelativeLayout rlQrcode;
    @BindView(R.id.iv_qrcode_qr)
    ImageView ivQrcodeQr;
    @BindView(R.id.scroll_qrcode)
    ScrollView scrollQrcode;
    @BindView(R.id.tv_qrshare_wxpeople)
    TextView tvQrshareWxpeople;
    @BindView(R.id.tv_share_tip)
    TextView tvShareTip;
    @BindView(R.id.tv_qrshare_wxfriend)
    TextView tvQrshareWxfriend;
    @BindView(R.id.tv_qrshare_save)
    TextView tvQrshareSave;
    @BindView(R.id.tv_qrshare_sure)
    TextView tvQrshareSure;
    @BindView(R.id.tv_qrshare_info)
    TextView tvQrshareInfo;
    @BindView(R.id.tv_qrshare_btsure)
    TextView tvQrshareBtsure;


    /**
     * Created anew by getPermission on each share that finds savepath empty, and covers
     * external-storage read and write.
     */
    private AndroidPermissions mPermissions;
    private static final int PERMISSIONS_REQUEST_CODE = 1;
    /**
     * Path of the last image written to the gallery, set by the save callback in doChecking. While
     * it is empty, doShare tries that save before sharing.
     */
    private String savepath = "";

    /**
     * The share click is recorded even when the user is not logged in. Without a login, the method
     * only shows a toast and starts no activity.
     */
    public static void launch(Context context, String source) {
        UploadEventHelper.clickShareApp();
        if (!SPManager.isLogin()) {
            IToast.show("请登录");
            return;
        }
        Intent intent = new Intent(context, ShareQRCodeActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_me_qrcode);
        // Binding has to follow setView so the annotated views exist before invitation and the
        // listener below use them.
        ButterKnife.bind(this);
        invitation();
        //关闭页面
        tvQrshareSure.setOnClickListener(v -> {
            BBAnalytics.submitEvent(ShareQRCodeActivity.this, AnalyticsEvent.builder().event("click").element("qr_cancel").create());
            finish();
        });

        miniPlayBindScroll(scrollQrcode);
        // A zero commission gives null, which leaves the tip empty. Any other amount is appended
        // after the ¥ sign in the reward sentence.
        String info = SPManager.getFenxiaoMoney() == 0 ? null : "好友购买后，你将获得奖学金¥" + SPManager.getFenxiaoMoney();

        tvShareTip.setText(info);

    }

    /**
     * On failure, shows the server message and a no-network view whose retry calls invitation
     * again. This repeats until a request succeeds.
     */
    final void invitation() {
        CommonSubscribe.invitationinfo(new OnSuccessAndFaultListener<InvitationBean>() {
            @Override
            public void onSuccess(InvitationBean result) {
                showNoNet(false, null);
                InvitationBean.DataBean data = result.getData();
                Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.littlelogo);
                // The QR code encodes the server-supplied link at size 500, with the decoded logo
                // bitmap passed in.
                Bitmap bitmap = QRCodeUtil.createQRCodeWithLogo(data.getQrcode_link(), 500, logo);
                ivQrcodeQr.setImageBitmap(bitmap);
                tvQrshareBtsure.setText(data.getBtntext());
                tvQrshareInfo.setText(data.getTip());
                // The share and save listeners are attached only here, after the QR image is set,
                // so any snapshot they take already contains the code.
                tvQrshareWxfriend.setOnClickListener(v -> {
                    UploadEventHelper.shareAppToWxcircle();
                    BBAnalytics.submitEvent(ShareQRCodeActivity.this, AnalyticsEvent.builder().event("click").element("qr_pyq").create());
                    shareImage(false);
                });
                tvQrshareWxpeople.setOnClickListener(v -> {
                    BBAnalytics.submitEvent(ShareQRCodeActivity.this, AnalyticsEvent.builder().event("click").element("qr_wx").create());
                    shareImage(true);
                });//保存图片并上报接口
                tvQrshareSave.setOnClickListener(v -> {
                    BBAnalytics.submitEvent(ShareQRCodeActivity.this, AnalyticsEvent.builder().event("click").element("qr_save").create());
                    // The file name contains the user id, so repeated saves by one user reuse the
                    // same name.
                    String imgName = "invitation" + SPManager.getUid() + ".jpg";
                    ImageUtils.saveBitmapWithGlide(ShareQRCodeActivity.this, shotScrollView(scrollQrcode), imgName, new OnSaveFileCallBack() {
                        @Override
                        public void onSaveSuccess(String path) {
                            // The report call and the toasts are posted back to the UI thread,
                            // since the save result arrives through a callback.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // 调用分享上报接口
                                    HashMap<String, Object> map = new HashMap<>();
                                    // A save is reported with type 3 and subtype 3. The success
                                    // toast below shows at once, without waiting for the report's
                                    // result.
                                    map.put("subtype", 3);
                                    map.put("type", 3);
                                    CommonSubscribe.sharereport(map, new OnSuccessAndFaultListener<BaseResponse>() {
                                        @Override
                                        public void onSuccess(BaseResponse result) {
                                            BBAnalytics.submitEvent(ShareQRCodeActivity.this, AnalyticsEvent.builder().event("result").element("qr_save_suc").create());
                                        }

                                        @Override
                                        public void onFault(int errorCode, String errorMsg) {
                                            IToast.show("保存失败");
                                        }
                                    });

                                    Toast.makeText(ShareQRCodeActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                        @Override
                        public void onFailure(int errCode, String errMsg) {
                            ILog.d("save invitation image failed: " + errCode + " " + errMsg);
                            runOnUiThread(() -> IToast.show("保存失败"));
                        }
                    });
                });


            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
                showNoNet(true, v -> invitation());
            }
        });
    }


    @Override
    public String getPage() {
        return "qr";
    }

    /**
     * true shares to a WeChat chat (the wx button) and false to the moments feed (the pyq button).
     * Nothing is shared when the snapshot is null.
     */
    public void shareImage(boolean friendOrCircle) {
        Bitmap bitmap = shotScrollView(scrollQrcode);
        if (bitmap != null) {
            doShare(bitmap, friendOrCircle);
        }
    }


    /**
     * When savepath is already set, the bitmap is shared at once. Otherwise getPermission first
     * tries to write the bitmap to the gallery, then sharing proceeds with whatever savepath holds
     * at that moment.
     */
    private void doShare(Bitmap bitmap, boolean friendOrCircle) {
        if (!TextUtils.isEmpty(savepath)) {
            doShareImage(bitmap, friendOrCircle);
        } else {
            getPermission((false), bitmap);
            doShareImage(bitmap, friendOrCircle);
        }
    }

    /**
     * 根据SDK版本分享图片
     */
    public void doShareImage(Bitmap bitmap, boolean friendOrCircle) {
        //1.先检查手机状态中有没有安装微信
        if (!Lazy.isWeixinAvilible(this.getContext())) {
            // If WeChat is not installed, only a toast is shown and nothing is shared.
            IToast.show("没有安装微信");
        } else {
            //2.安装了微信开始分享
            if (bitmap != null) {
                WxShareComponent mWXComponent = WxShareComponent.getInstance(this.getContext());
                // When the WeChat API level reported by mAPI is at least 0x27000D00 and the
                // WxVersionCheckUtils device check passes, savepath is turned into a file Uri
                // string. In every other case the raw path is passed.
                if (BBBApplication.mAPI.getWXAppSupportAPI() >= 0x27000D00 && WxVersionCheckUtils.checkAndroidNotBelowN()) {
                    ILog.d("savepath--" + savepath);
                    File file = new File(savepath);
                    String s = WxVersionCheckUtils.getFileUri(getContext(), file);
                    ILog.d("savepath----" + s);
                    mWXComponent.shareBitmap(bitmap, s, friendOrCircle);
                    //7.0以上要使用FileProvider读取文件，所以传入的是content://形式的Uri
                } else {
                    //其他情况传入文件的绝对路径
                    mWXComponent.shareBitmap(bitmap, savepath, friendOrCircle);
                }
            } else {
                IToast.show("图片为空");
            }
        }
    }

    /**
     * statue is only passed on to doChecking, which never reads it.
     */
    private void getPermission(boolean statue, Bitmap bitmap) {
        mPermissions = new AndroidPermissions(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        doChecking(statue, bitmap);
    }

    private void doChecking(boolean statue, Bitmap bitmap) {
        // If both storage permissions are granted, the bitmap is saved to the gallery and savepath
        // takes the string from the callback. If not, a request is issued with code 1 and nothing
        // is saved during this call.
        if (mPermissions.checkPermissions()) {
            //已有权限，保存到相册
            ImageUtils.saveImageToGallery(this.getContext(), bitmap, new SaveImageCallBack() {
                @Override
                public void saveimg(String msg) {
                    savepath = msg;
                }
            });
        } else {
            //request permissions
            mPermissions.requestPermissions(PERMISSIONS_REQUEST_CODE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShareSuccessEvent(ShareSuccessEvent event) {
        // The transaction's prefix before the first underscore selects the label: "1" is reported
        // as pyq and any other prefix as wx. The same prefix is sent as the report type, so "1_x"
        // gives pyq and type "1".
        String s = event.getBaseResp().transaction;
        BBAnalytics.submitEvent(ShareQRCodeActivity.this, AnalyticsEvent.builder().event("result").element("qr_wx_suc").addParameter("type", s.split("_")[0].equals("1") ? "pyq" : "wx").create());

        // 调用分享上报接口
        HashMap<String, Object> map = new HashMap<>();
        map.put("subtype", 3);
        map.put("type", s.split("_")[0]);
        // A successful report is ignored, and only a failure shows a toast.
        CommonSubscribe.sharereport(map, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show("分享失败");

            }
        });

    }

    /**
     * 截屏
     */
    public static Bitmap shotScrollView(ScrollView scrollView) {
        // Child heights are summed so the bitmap covers the whole scrollable content, not just the
        // visible part. For example, a width of 720 and one child 2000 high gives a 720 by 2000
        // bitmap.
        int h = 0;
        Bitmap bitmap = null;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            // Children are painted white first because RGB_565 has no alpha channel. The new
            // background stays on the views after the call.
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }
}
