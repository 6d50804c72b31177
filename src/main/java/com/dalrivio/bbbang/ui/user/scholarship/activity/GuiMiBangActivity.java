/*
 * Runs the invite-friends ranking screen: it loads the scholarship home data through
 * ScholArhsipPresenter and fills in counts, a label list and share settings. When the data has a
 * share list, a background TimeThread posts a message every two seconds, and mHandler rotates the
 * avatar and text of one entry at a time. Buttons open a rules dialog, a poster dialog, WeChat
 * sharing or other screens. The poster dialog renders the poster plus a QR code into shareBitmap,
 * and saving that bitmap needs storage permission. The saved path is kept in savepath for later
 * shares.
 */
package com.dalrivio.bbbang.ui.user.scholarship.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.interfaces.SaveImageCallBack;
import com.dalrivio.bbbang.ui.user.scholarship.adapter.ScholArishipAdapter;
import com.dalrivio.bbbang.ui.user.scholarship.bean.ScholArshipHomeBean;
import com.dalrivio.bbbang.ui.user.scholarship.prenester.ScholArhsipPresenter;
import com.dalrivio.bbbang.ui.user.scholarship.view.ScholArshipView;
import com.dalrivio.bbbang.utils.AndroidPermissions;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.LiveShareUtil;
import com.dalrivio.bbbang.utils.QRCodeUtil;
import com.dalrivio.bbbang.utils.dialog.ScholFaceShareDialog;
import com.dalrivio.bbbang.utils.dialog.ScholarshipDialog;
import com.dalrivio.bbbang.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;
import java.util.Map;

/**
 * 闺蜜榜
 */
public class GuiMiBangActivity extends BaseActivity<ScholArshipView, ScholArhsipPresenter> implements ScholArshipView {


    @BindView(R.id.guimi_yaoqing_num)
    TextView guimiYaoqingNum;
    @BindView(R.id.guimi_money_num)
    TextView guimiMoneyNum;
    @BindView(R.id.guimi_sub_recycleview)
    RecyclerView guimiSubRecycleview;
    @BindView(R.id.guimi_help_relate)
    LinearLayout guimiHelpRelate;
    @BindView(R.id.guimi_help_tv)
    TextView guimiHelpTv;
    @BindView(R.id.head_img)
    CircleImageView headImg;
    ScholArishipAdapter adapter;
    /**
     * Entries cycled by mHandler; only assigned when the loaded list is non-empty.
     */
    private List<ScholArshipHomeBean.DataBean.ShareListBean> shareList;
    /**
     * Both thread loops test this field, so setting it to null is what makes a running ticker
     * exit.
     */
    private TimeThread timeThread;
    /**
     * Position of the next share-list entry to display; it wraps back to 0 once it reaches the
     * list size.
     */
    private int index = 0;

    private ScholarshipDialog scholarshipDialog;//奖学金说明弹窗
    private String weChatAccount;//微信号
    private String posterImg;//海报的链接
    private ScholFaceShareDialog scholFaceShareDialog;//海报分享弹窗
    private ScholArshipHomeBean.DataBean.ShareBean shareBean;
    private Bitmap shareBitmap;
    /**
     * Path returned by the gallery save callback; it stays empty until a save reports a path, and
     * doShare checks it.
     */
    private String savepath = "";
    private AndroidPermissions mPermissions;
    private static final int PERMISSIONS_REQUEST_CODE = 1;


    /**
     * Views are bound before the presenter is created and the load is started, so the fields are
     * ready when ScholArshipHomePage is called back.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_gui_mi_bang);
        ButterKnife.bind(this);
        mPresenter = new ScholArhsipPresenter(this);
        mPresenter.getScholArship(getContext());

    }

    /**
     * Puts the caller's source string in the "source" extra of the launch intent.
     */
    public static void launch(Context context, String source) {
        Intent launch = new Intent(context, GuiMiBangActivity.class);
        launch.putExtra("source", source);
        context.startActivity(launch);
    }


    @Override
    public void ScholArshipHomePage(ScholArshipHomeBean bean) {
        guimiYaoqingNum.setText(bean.getData().getInviteBestieNum() + "位闺蜜");//邀请闺蜜数量
        guimiMoneyNum.setText(bean.getData().getScholarship() + "");//闺米赚到金额
        // weChatAccount and posterImg are overwritten only by non-empty values, so they keep any
        // earlier value, or null, otherwise.
        if (!TextUtils.isEmpty(bean.getData().getWeChatAccount())) {
            weChatAccount = bean.getData().getWeChatAccount();
        }
        if (!TextUtils.isEmpty(bean.getData().getPosterImg())) {
            posterImg = bean.getData().getPosterImg();
        }
        shareBean = bean.getData().getShare();
        // Each result installs a new layout manager and a new adapter, replacing the previous list
        // contents.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());//设置线性布局
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        guimiSubRecycleview.setLayoutManager(linearLayoutManager);
        adapter = new ScholArishipAdapter();
        guimiSubRecycleview.setAdapter(adapter);
        adapter.setListBeans(bean.getData().getBestieLabelList());
        // The ticker starts only for a non-empty share list, and the help row's visibility records
        // that choice for onDestroy to check. Each call starts another thread and overwrites
        // timeThread.
        if (!(bean.getData().getShareList() == null || bean.getData().getShareList().size() <= 0)) {
            shareList = bean.getData().getShareList();
            guimiHelpRelate.setVisibility(View.VISIBLE);
            timeThread = new TimeThread();
            timeThread.start();
        } else {
            guimiHelpRelate.setVisibility(View.GONE);
        }

    }

    /**
     * Treats a null, finishing or destroyed activity as gone; isDestroyed is only consulted on API
     * 17 and above, where it exists.
     */
    private boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }


    //bbanalytics
    @Override
    public String getPage() {
        // Page name attached to every event sent by submitEvent.
        return "hg_friend";
    }


    /**
     * 每两秒通知一次切换帮助记录
     */
    public class TimeThread extends Thread {
        @Override
        public void run() {
            while (timeThread != null) {
                try {
                    while (timeThread != null) {
                        Thread.sleep(2000);
                        Message message = new Message();
                        message.what = 0;
                        mHandler.sendMessage(message);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Created with the no-argument Handler on the activity's thread, so the ticker's messages are
     * handled there and may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // With 3 entries, index runs 0, 1, 2 and then reaches 3, which resets it to 0. The
                // screen therefore shows entries 0, 1, 2, 0, and so on. Index 0 always shows the
                // first entry.
                if (index == 0 || index >= shareList.size()) {
                    index = 0;
                    // Skips loading the image and setting text once the activity is finishing or
                    // destroyed, since ticks can still arrive then.
                    if (!isDestroy(GuiMiBangActivity.this)) {
                        Glider.loadHead(getContext(), headImg, shareList.get(index).getAvatar());
                        guimiHelpTv.setText(shareList.get(index).getNickname() + "已成功帮助" + shareList.get(index).getShareNumber() + "位闺蜜");
                    }

                } else {
                    if (index < shareList.size()) {
                        if (!isDestroy(GuiMiBangActivity.this)) {
                            Glider.loadHead(getContext(), headImg, shareList.get(index).getAvatar());
                            guimiHelpTv.setText(shareList.get(index).getNickname() + "已成功帮助" + shareList.get(index).getShareNumber() + "位闺蜜");
                        }

                    }
                }
                // Advanced on every tick, including ticks where nothing was drawn.
                index++;
            }

        }
    };


    //奖学金弹窗
    private void initScholDialog() {
        if (scholarshipDialog == null) {
            scholarshipDialog = new ScholarshipDialog(getContext());
        }
        scholarshipDialog.show();
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("show").page("coinexplain").create());
        //关闭
        scholarshipDialog.getClose().setOnClickListener(view -> {

            scholarshipDialog.cancel();
        });
        //复制微信号并打开微信
        scholarshipDialog.getOpenwx().setOnClickListener(view -> {

            scholarshipDialog.cancel();
            // Copies the last non-empty account from the home data, which is null if none has
            // arrived.
            Lazy.copyText(getContext(), weChatAccount);
            Lazy.openWx(getContext());
        });

    }


    //邀请好友海报弹窗
    private void initScholFaceDialog() {
        // The poster dialog needs both a share URL, used for the QR code, and a poster URL; if
        // either is missing it toasts and opens nothing.
        if (shareBean==null||TextUtils.isEmpty(shareBean.getShareUrl())){
            IToast.show("分享链接为空");
            return;
        }
        if (TextUtils.isEmpty(posterImg)) {
            IToast.show("海报链接为空");
            return;
        }
        if (scholFaceShareDialog == null) {
            scholFaceShareDialog = new ScholFaceShareDialog(getContext());
        }
        scholFaceShareDialog.show();
        //闺蜜榜-分享
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().element("show").page("hg_friend").create());
        // The poster loads asynchronously after the dialog is already showing. Both listener
        // callbacks return false, so Glide still delivers a successful result to the SimpleTarget
        // below. A failure shows a toast and closes the dialog.
        Glide.with(getContext()).load(posterImg).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                IToast.show("海报加载失败");
                scholFaceShareDialog.cancel();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                scholFaceShareDialog.getBigimg().setImageDrawable(resource);
                // The QR code encodes the share URL. The share buttons are made visible only once
                // the poster is in place, and shareBitmap is then captured from the dialog's image
                // area. Until that happens, shareBitmap holds null or an earlier capture.
                scholFaceShareDialog.getQrcode().setImageBitmap(QRCodeUtil.createQRImage(getContext(), shareBean.getShareUrl(), null));//生成二维码

                scholFaceShareDialog.getClockShareCircle().setVisibility(View.VISIBLE);
                scholFaceShareDialog.getClockShareWxLine().setVisibility(View.VISIBLE);
                shareBitmap = ImageUtils.getViewBitmap(scholFaceShareDialog.getImageRealte());
            }
        });
        //关闭
        scholFaceShareDialog.getClose().setOnClickListener(view -> {

            scholFaceShareDialog.cancel();

        });
        //分享到朋友圈
        scholFaceShareDialog.getClockShareCircle().setOnClickListener(view -> {

            scholFaceShareDialog.cancel();
            // The share runs 200 ms after the dialog is cancelled, on the main thread where the
            // click listener runs.
            new Handler().postDelayed(() -> {
                submitEvent("click", "poster_wx_friend_group", null);
                doShare(shareBitmap, false);
            }, 200);

        });
        //分享到微信朋友
        scholFaceShareDialog.getClockShareWx().setOnClickListener(view -> {

            scholFaceShareDialog.cancel();
            new Handler().postDelayed(() -> {
                submitEvent("click", "poster_wx_friend", null);
                doShare(shareBitmap, true);
            }, 200);

        });
        //下载到本地
        scholFaceShareDialog.getClockDownImg().setOnClickListener(view -> {
            scholFaceShareDialog.cancel();
            // Saving goes through the same permission check as sharing; the save itself happens
            // only when storage permission is already granted.
            getPermission(false,shareBitmap);
        });

    }

    /**
     * With a saved path already present, it shares using that path. Otherwise it first attempts a
     * save through the permission check, then shares with whatever savepath holds after that
     * attempt.
     */
    private void doShare(Bitmap shareBitmap, boolean ismyfriend) {
        if (!TextUtils.isEmpty(savepath)) {
            LiveShareUtil.shareImageToWx(getContext(), shareBitmap, ismyfriend, savepath);
        } else {
            getPermission(false,shareBitmap);
            LiveShareUtil.shareImageToWx(getContext(), shareBitmap, ismyfriend, savepath);
        }
    }



    /**
     * Creates a new checker for external storage read and write on each call, then checks it
     * straight away.
     */
    private void getPermission(boolean ismyfriend,Bitmap shareBitmap){
        mPermissions = new AndroidPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        doChecking(ismyfriend,shareBitmap);

    }

    /**
     * If permission is granted, logs the download click and saves the bitmap to the gallery; the
     * callback stores the resulting path for later doShare calls. If not, it only asks for
     * permission with request code 1.
     */
    private void doChecking(boolean ismyfriend,Bitmap shareBitmap) {
        if (mPermissions.checkPermissions()) {
            submitEvent("click", "poster_download", null);
            ImageUtils.saveImageToGallery(getContext(), shareBitmap, new SaveImageCallBack() {
                @Override
                public void saveimg(String savepath) {
                    GuiMiBangActivity.this.savepath = savepath;
                }
            });
        } else {
            mPermissions.requestPermissions(PERMISSIONS_REQUEST_CODE);
        }
    }


    /**
     * Stops the ticker only when the help row is visible, which is the case in which it was
     * started. The interrupt wakes its sleep, and the null field ends both of its loops.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (guimiHelpRelate.getVisibility() == View.VISIBLE) {
            if (timeThread != null) {
                timeThread.interrupt();//关闭该线程
                timeThread = null;
            }
        }

    }


    @OnClick({R.id.tv_guimi_back, R.id.guimi_face_invitation, R.id.guimi_yaoqing_relate, R.id.guimi_wechat_invitation, R.id.guimi_money_relate, R.id.tv_my_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_guimi_back:
                finish();
                break;
            case R.id.guimi_face_invitation: //海报邀请闺蜜
                //闺蜜榜-点击主页面海报按钮
                submitEvent("click", "hg_friend_mdm", null);
                initScholFaceDialog();
                break;
            case R.id.guimi_yaoqing_relate: //邀请闺蜜
                //闺蜜榜-点击邀请闺蜜
                submitEvent("click", "hg_friend_helpgirl", null);
                InvitationActivity.launch(getContext(),getSource());
                break;
            case R.id.guimi_wechat_invitation://微信邀请闺蜜
                //闺蜜榜-点击homepage上面微信分享
                submitEvent("click", "hg_friend_wx", null);
                //分享-有分享链接/文案才去分享
                if (shareBean == null || TextUtils.isEmpty(shareBean.getShareText()) || TextUtils.isEmpty(shareBean.getShareUrl())) {
                    IToast.show("分享内容为空");
                    return;
                }
                if (!Lazy.isWeixinAvilible(getContext())) {
                    IToast.show("没有安装微信");
                } else {
                    share(guimiHelpTv, 5, 0, shareBean.getShareText(), shareBean.getShareIcon(), shareBean.getShareDesc(), shareBean.getShareUrl(), getSource(), "", 0);
                }
                break;
            case R.id.guimi_money_relate://我赚的奖学金
                //闺蜜榜-点击homepage上面奖学金按钮
                submitEvent("click", "hg_friend_helpcoin", null);
                // Passes along the current weChatAccount, which is null if the home data never
                // supplied one.
                ScholarShipActivity.launch(getContext(),getSource(),weChatAccount);
                break;
            case R.id.tv_my_money://奖学金说明弹窗
                //闺蜜榜-点击coinexplain介绍按钮
                submitEvent("click", "hg_friend_coinexplain", null);
                initScholDialog();
                break;
        }
    }



    /**
     * Builds an event tagged with getPage(); every call in this class passes null for parma.
     */
    private void submitEvent(String event, String element, Map<String, String> parma) {

        BBAnalytics.submitEvent(getContext(),
                AnalyticsEvent.builder().element(element).event(event).page(getPage()).addParameterMaps(parma).create());
    }

}
