package com.dalrivio.bbbang.ui.courselive.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.live.CourseLiveUserBean;
import com.dalrivio.bbbang.bean.live.LiveDetailBean;
import com.dalrivio.bbbang.bean.live.RankingBean;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.courselive.CustomMessageContent;
import com.dalrivio.bbbang.ui.courselive.fragment.RongLiveFragement;
import com.dalrivio.bbbang.ui.courselive.presenter.CourseLivePresenter;
import com.dalrivio.bbbang.ui.courselive.trtc.TRTCLiveRoom;
import com.dalrivio.bbbang.ui.courselive.view.CourseLiveView;
import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.AccDetailActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.ConslorDetailActivity;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.LiveFloatManage;
import com.dalrivio.bbbang.utils.dialog.ConsultRecallDialog;
import com.dalrivio.bbbang.utils.dialog.LiveProclaDialog;
import com.dalrivio.bbbang.utils.dialog.LiveRankingDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.rtmp.TXLivePlayer;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class CourseLiveActivity extends BaseActivity<CourseLiveView, CourseLivePresenter> implements CourseLiveView {

    private LiveRankingDialog liveShareDialog;
    private LiveProclaDialog liveProclaDialog;
    RongLiveFragement conversationFragment;

    private TRTCLiveRoom mLiveRoom;// trtc
    private TXLivePlayer txLivePlayer; //腾讯云播放器
    private boolean isshowProcla = true;

    private boolean isLianmaiOpen;
    private boolean islianmai;
    private LiveDetailBean liveDetailBean;

    @BindView(R.id.live_ufo_relate)
    RelativeLayout liveUfoRelate;
    @BindView(R.id.live_ufo_img)
    RoundAngleImageView liveUfoImg;
    @BindView(R.id.live_ufo_close)
    ImageView liveUfoClose;
    @BindView(R.id.live_ufo_title)
    TextView liveUfoTitle;
    @BindView(R.id.live_ufo_see)
    TextView liveUfoSee;
    @BindView(R.id.live_ufo_relate1)
    RelativeLayout liveUfoRelate1;
    @BindView(R.id.live_ufo_img1)
    RoundAngleImageView liveUfoImg1;
    @BindView(R.id.live_ufo_close1)
    ImageView liveUfoClose1;
    @BindView(R.id.live_ufo_title1)
    TextView liveUfoTitle1;
    @BindView(R.id.live_ufo_see1)
    TextView liveUfoSee1;

    private CustomMessageContent.ContentJson ufoContentJson; //跳转链接
    int liveId; //课程ID
    private String imId;  // 课程imId


    /**
     * 打开排行榜页面
     *
     * @param bean
     */
    private void showRankDialog(RankingBean bean) {
        // The dialog is created once and reused on every later open.
        if (liveShareDialog == null) {
            liveShareDialog = new LiveRankingDialog(getContext());
        }
        liveShareDialog.show();
        liveSubmit("click","live_dtl_ranking_see",liveId+"");

        if (bean != null && bean.getData() != null && bean.getData().getLivePullUserRankingInfoVO() != null) {
            // Index 999 (not ranked) and 0 (not logged in) both show the generic row. Any other
            // index is treated as the user's rank.
            if (bean.getData().getLivePullUserRankingInfoVO().getIndex() == 999) { // 未上榜
                setrankingDate();
            } else if (bean.getData().getLivePullUserRankingInfoVO().getIndex() == 0) { // 未登录
                setrankingDate();
            } else { //已上榜
                liveShareDialog.getMaininfoRelate().setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getData().getLivePullUserRankingInfoVO().getWxAvatar())) {
                    liveShareDialog.setMainInfoHead(bean.getData().getLivePullUserRankingInfoVO().getWxAvatar());
                } else {
                    liveShareDialog.setMainInfoHead(bean.getData().getLivePullUserRankingInfoVO().getAvatar());
                }
                if (!TextUtils.isEmpty(bean.getData().getLivePullUserRankingInfoVO().getWxName())) {
                    liveShareDialog.setMainInfoSharetv(bean.getData().getLivePullUserRankingInfoVO().getWxName() + " 邀请");
                } else {
                    liveShareDialog.setMainInfoSharetv(bean.getData().getLivePullUserRankingInfoVO().getNickname() + " 邀请");
                }
                liveShareDialog.setMainInfoIndex(bean.getData().getLivePullUserRankingInfoVO().getIndex());
                liveShareDialog.setMainInfoSharetv1(bean.getData().getLivePullUserRankingInfoVO().getPullNewUserNum());
            }

        } else {
            // A missing response or missing user info falls back to the same generic row.
            setrankingDate();
        }


        // A null or empty ranking list shows the empty view instead.
        if (bean != null && bean.getData() != null && bean.getData().getLivePullUserRankingList() != null && bean.getData().getLivePullUserRankingList().size() > 0) {
            liveShareDialog.getEmpty().setVisibility(View.GONE);
            liveShareDialog.setRankingList(bean.getData().getLivePullUserRankingList());
        } else {
            liveShareDialog.getEmpty().setVisibility(View.VISIBLE);
        }

    }

    /**
     * 未登录 和 未上榜的时候
     */
    private void setrankingDate() {
        // The summary row stays visible; only the personal rank, avatar and invite texts are
        // hidden, and the placeholder text is shown.
        liveShareDialog.getMaininfoRelate().setVisibility(View.VISIBLE);
        liveShareDialog.getMainInfoIndex().setVisibility(View.GONE);
        liveShareDialog.getMainInfoHead().setVisibility(View.GONE);
        liveShareDialog.getMainInfoSharetv().setVisibility(View.GONE);
        liveShareDialog.getMainInfoSharetv1().setVisibility(View.GONE);
        liveShareDialog.getMainInfoSharetv2().setVisibility(View.GONE);
        liveShareDialog.getMainInfoSharetv3().setVisibility(View.VISIBLE);
    }





    /**
     * 弹出 群公告设置的弹框
     */
    public void showProcalEditDialog() {
        // The dialog is reused, but isshowProcla keeps its value between opens.
        if (liveProclaDialog == null) {
            liveProclaDialog = new LiveProclaDialog(getContext());
        }
        liveProclaDialog.show();
        liveSubmit("click","live_dtl_notice",liveId+"");

        // Outside taps do not close the dialog, so typed text is only cleared through cancel or
        // publish.
        liveProclaDialog.setCanceledOnTouchOutside(false);

        liveProclaDialog.getShowprocla().setImageResource(R.mipmap.agree_check);
        liveProclaDialog.getLiveproclacancel().setOnClickListener(view -> {
            liveProclaDialog.getLiveproclaedit().setText("");
            liveProclaDialog.cancel();
        });
        liveProclaDialog.getLiveproclapush().setOnClickListener(view -> {
            // When the toggle is off, an empty notice is sent whatever was typed. Only when it is
            // on is the trimmed text checked and sent.
            if (isshowProcla) {
                // The text is trimmed first, so whitespace-only input counts as empty and is
                // rejected.
                if (TextUtils.isEmpty(liveProclaDialog.getLiveproclaedit().getText().toString().trim())) {
                    IToast.show(this, getContext(), "群公告不能为空");
                } else {
                    mPresenter.editProcla(liveProclaDialog.getLiveproclaedit().getText().toString().trim(), liveId);
                    liveProclaDialog.getLiveproclaedit().setText("");
                    liveProclaDialog.cancel();
                }
            } else {
                mPresenter.editProcla("", liveId);
                liveProclaDialog.getLiveproclaedit().setText("");
                liveProclaDialog.cancel();
            }
        });
        liveProclaDialog.getShowprocla().setOnClickListener(view -> {
            isshowProcla = !isshowProcla;
            if (isshowProcla) {
                liveProclaDialog.getShowprocla().setImageResource(R.mipmap.agree_check);
            } else {
                liveProclaDialog.getShowprocla().setImageResource(R.mipmap.procla_unview);
            }
        });
        // Focus is requested before showSoftInput, since the keyboard only opens for a focused
        // view.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            liveProclaDialog.getLiveproclaedit().requestFocus();
            imm.showSoftInput(liveProclaDialog.getLiveproclaedit(), 0);
        }
        ILog.d("ProclamationPlugin被点击了33");

    }

    /**
     * 向聊天室发送文本消息
     *
     * @param message
     */
    private void sendRoomTxMsg(String message) {
        // 消息内容
        Conversation.ConversationType type = Conversation.ConversationType.CHATROOM;
        TextMessage content = TextMessage.obtain(message);
        // The message goes to the room in imId. joinImRoom joins the id from liveDetailBean, so
        // both must name the same room or the message lands outside the joined chat room.
        final Message mes = Message.obtain(imId, type, content);
        RongIM.getInstance().sendMessage(mes, null, null, new IRongCallback.ISendMessageCallback() {

            @Override
            public void onAttached(Message message) {
                // onAttached runs before the message is sent, so sender details put in the extra
                // here travel with the message.
                CourseLiveUserBean courseLiveUserBean = new CourseLiveUserBean();
                courseLiveUserBean.id = "" + SPManager.getUid();
                // Without stored user info or a nickname, a fixed display name is used so the
                // extra never carries an empty name.
                if (SPManager.getUserInfo() != null && !TextUtils.isEmpty(SPManager.getUserInfo().getNickname())) {
                    courseLiveUserBean.name = SPManager.getUserInfo().getNickname();
                } else {
                    courseLiveUserBean.name = "小鹿用户";
                }
                if (SPManager.getUserInfo() != null && !TextUtils.isEmpty(SPManager.getUserInfo().getAvatar())) {
                    courseLiveUserBean.portrait = SPManager.getUserInfo().getAvatar();
                } else {
                    courseLiveUserBean.portrait = "http://static.demo.example/avatar_default.png";
                }
                courseLiveUserBean.userType = 1; //App用户  直播更多消息显示
                courseLiveUserBean.roleName = "管理员";
                // The extra is only set on text messages; other content types pass through
                // unchanged.
                if (message.getContent() instanceof TextMessage) {
                    ((TextMessage) message.getContent()).setExtra(new Gson().toJson(courseLiveUserBean));
                }
            }

            @Override
            public void onSuccess(Message message) {
                ILog.d(" RongIM.getInstance().sendMessage消息发送成功");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                ILog.d(" RongIM.getInstance().sendMessage消息发送失败--errorCode--" + errorCode);
            }
        });
    }


    /**
     * 加入IM 融云聊天室
     */
    private void joinImRoom() {
        // The join is skipped if the live details have not been loaded yet.
        if (liveDetailBean != null)
            RongIM.getInstance().joinChatRoom(liveDetailBean.getData().getImId(), -1, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                    ILog.d("RongIM加入融云聊天室成功");
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    ILog.d("RongIM加入融云聊天室失败--errorCode" + errorCode);
                }
            });
    }


    /**
     * 长按消息弹出操作框（复制、引用）
     */
    public void consultRecalMessage(Message message) {
        ConsultRecallDialog consultRecallDialog = new ConsultRecallDialog(getContext(), message);
        // Showing a dialog on a finishing activity throws, so return before show().
        if (isFinishing()) return;
        consultRecallDialog.show();
        // Copy is only offered for plain text messages. This keeps the TextMessage cast in the
        // copy listener from being reached by other types.
        if (!message.getObjectName().equals("RC:TxtMsg")) {
            consultRecallDialog.getConsultMessageCopy().setVisibility(View.GONE);
            consultRecallDialog.getView().setVisibility(View.GONE);
        }
        consultRecallDialog.getConsultMessageDelete().setVisibility(View.GONE);
        consultRecallDialog.getConsultMessageRecall().setVisibility(View.GONE);
        consultRecallDialog.getConsultMessageTurn().setVisibility(View.GONE);
        consultRecallDialog.getTurnView().setVisibility(View.GONE);
        consultRecallDialog.getViewreclall().setVisibility(View.GONE);
        // The divider is hidden for every message type, not only non-text ones.
        consultRecallDialog.getView().setVisibility(View.GONE);
        // Quoting is offered for text, image and reference messages. A reference message keeps the
        // quote action but hides its divider.
        if (message.getObjectName().equals("RC:TxtMsg") || message.getObjectName().equals("RC:ImgMsg") || message.getObjectName().equals("RC:ReferenceMsg")) { //图片和消息 显示引用
            consultRecallDialog.getConsultMessageRefren().setVisibility(View.VISIBLE);
            consultRecallDialog.getRefrenView().setVisibility(View.VISIBLE);
            if (message.getObjectName().equals("RC:ReferenceMsg")) {
                consultRecallDialog.getRefrenView().setVisibility(View.GONE);
            }
        }
        consultRecallDialog.getConsultMessageCopy().setOnClickListener(view -> {
            consultRecallDialog.cancel();
            Lazy.copyText(getContext(), ((TextMessage) message.getContent()).getContent());
            IToast.show("复制到粘贴板");
        });
        consultRecallDialog.getConsultMessageRefren().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                consultRecallDialog.cancel();
                UIMessage msg = new UIMessage();
                msg.setMessage(message);
                // The quoted message is wrapped in a UIMessage because the input fragment takes
                // that type.
                conversationFragment.setText(msg);
            }
        });
    }


    public void showUfoRelate(CustomMessageContent.ContentJson contentJson) {
        // The content is stored before any visibility check, so it changes even when no card is
        // shown.
        ufoContentJson = contentJson;
        runOnUiThread(() -> {
            if (getContext().isFinishing()) return;
            // Without a cover image nothing is shown and no listeners are set.
            if (contentJson.getCover() == null || TextUtils.isEmpty(contentJson.getCover())) {//没有图片 不显示
                return;
            }
            liveUfoRelate.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(contentJson.getCover()).into(liveUfoImg);
            // An id of 999999 switches the card to the QR-code variant. The cover is saved as an
            // image and the scanning app is opened; otherwise the card links to a page.
            if (contentJson.getId() == 999999) {//微信
                liveUfoTitle.setText(contentJson.getWxTitle());
                liveUfoSee.setTextSize(8);
                liveUfoSee.setText("去微信扫一扫");
                liveUfoSee.setOnClickListener(view -> {
                    // The file name carries the current time so repeated saves do not overwrite
                    // each other.
                    ImageUtils.saveBitmapWithGlide(getContext(), contentJson.getCover(), "live_ufocode_" + System.currentTimeMillis(), new ImageUtils.DownLoadImgCallBack() {
                        @Override
                        public void SaveSuccess() {
                            // The save callback may come off the main thread, so the toast and the
                            // activity launch are posted to the UI thread.
                            runOnUiThread(() -> {
                                IToast.show(getContext(), "二维码还存成功");
                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setComponent(cmp);
                                startActivity(intent);
                            });
                        }

                        @Override
                        public void SaveFa() {
                            runOnUiThread(() -> IToast.show(getContext(), "保存失败，可进入微信->扫一扫->选择空白区域->转为使用系统相机扫二维码"));
                        }
                    });
                });
            } else {
                liveUfoTitle.setText(contentJson.getTitle());
                liveUfoSee.setTextSize(10);
                liveUfoSee.setText("点击查看");
                // ufoType arrives as a string and must be numeric, since parseInt throws
                // otherwise. Types switchJump does not know do nothing.
                liveUfoSee.setOnClickListener(view -> switchJump(getContext(), Integer.parseInt(contentJson.getUfoType()), contentJson.getId(), contentJson.getUfoId()));
            }
            liveUfoClose.setOnClickListener(view -> disMissUfoRealte());
            // In landscape a second copy of the card is filled in with the same content. Both
            // copies close together through disMissUfoRealte.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏
                liveUfoRelate1.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(contentJson.getCover()).into(liveUfoImg1);
                if (contentJson.getId() == 999999) {//微信
                    liveUfoTitle1.setText(contentJson.getWxTitle());
                    liveUfoSee1.setTextSize(8);
                    liveUfoSee1.setText("去微信扫一扫");
                    liveUfoSee1.setOnClickListener(view -> {
                        ImageUtils.saveBitmapWithGlide(getContext(), contentJson.getCover(), "live_ufocode_" + System.currentTimeMillis(), new ImageUtils.DownLoadImgCallBack() {
                            @Override
                            public void SaveSuccess() {
                                runOnUiThread(() -> {
                                    IToast.show(getContext(), "二维码还存成功");
                                    Intent intent = new Intent(Intent.ACTION_MAIN);
                                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setComponent(cmp);
                                    startActivity(intent);
                                });
                            }

                            @Override
                            public void SaveFa() {
                                runOnUiThread(() -> IToast.show(getContext(), "保存失败，可进入微信->扫一扫->选择空白区域->转为使用系统相机扫二维码"));
                            }
                        });
                    });
                } else {
                    liveUfoTitle1.setText(contentJson.getTitle());
                    liveUfoSee1.setTextSize(10);
                    liveUfoSee1.setText("点击查看");
                    liveUfoSee1.setOnClickListener(view -> switchJump(getContext(), Integer.parseInt(contentJson.getUfoType()), contentJson.getId(), contentJson.getUfoId()));
                }
                liveUfoClose1.setOnClickListener(view -> disMissUfoRealte());
            }
        });
    }

    private void disMissUfoRealte() {
        // Posted to the UI thread so this can be called from any thread.
        runOnUiThread(() -> {
            liveUfoRelate.setVisibility(View.GONE);
            liveUfoRelate1.setVisibility(View.GONE);
        });
    }


    /**
     * 根据 ufoType 跳转到对应页面
     *
     * @param ufoType
     * @param id
     * @param ufoId
     */
    private void switchJump(Context context, int ufoType, int id, int ufoId) {
        // Only types 2, 3, 6 and 7 navigate; any other value is ignored. Each target gets
        // "live_ufo" as the source tag and ufoId passed through.
        switch (ufoType) {
            case 2:
                CoursePackageActivity.launch(context, id,"live_ufo",ufoId);
                break;
            case 3:
                AccDetailActivity.lunch(context, "live_ufo", id,ufoId);
                break;
            case 6:
                ConslorDetailActivity.launch(context, "live_ufo", id, "isUserCoupon",ufoId);
                break;
            case 7:
                CourseActivity.launch(context, id, 0, "live_ufo",ufoId);
                break;
        }
    }

    /**
     * 初始化悬浮窗权限
     */
    private void initFloatWindow() {
        // The overlay permission check only exists from API 23. Below that, the floating window is
        // shown directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(getApplicationContext())) {
                IToast.show(CourseLiveActivity.this, getContext(), "请手动赋予小鹿悬浮窗权限");
                // The 500 ms delay lets the toast appear before the permission settings screen
                // opens. The activity finishes without a floating window.
                new Handler().postDelayed(() -> {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 10);
                    finish();
                }, 500);
            } else {
                // The player, the TRTC room and the live details go to the floating window before
                // this activity finishes.
                LiveFloatManage.getInstance().showLiveFloat(getContext(), txLivePlayer, mLiveRoom, liveDetailBean);
                finish();
            }
        } else {
            LiveFloatManage.getInstance().showLiveFloat(getContext(), txLivePlayer, mLiveRoom, liveDetailBean);
            finish();
        }
    }


    /**
     * 结束页面：横屏时先转竖屏，连麦中提示先结束连麦，否则退出页面
     */
    private void finishPage() {
        // Going back in landscape only rotates to portrait; a second back press is needed to
        // leave.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏
            setScreenPortrait();

        } else if (isLianmaiOpen && islianmai) {
            IToast.show(CourseLiveActivity.this, getContext(), "请先结束连麦再退出哦");
        } else { //竖屏退出
            // The video room is left and cleanup runs before finishing or handing off to the
            // floating window.
            VideoexitRoom();
            cleanFinish();
            // With missing details or live type 2, the page just finishes. Any other type
            // continues as a floating window.
            if (liveDetailBean == null || liveDetailBean.getData() == null || liveDetailBean.getData().getLiveType() == 2) {
                finish();
            } else {
                initFloatWindow();
            }
        }
    }

}
