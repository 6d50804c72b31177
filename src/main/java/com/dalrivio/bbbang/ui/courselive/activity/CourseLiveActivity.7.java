package com.dalrivio.bbbang.ui.courselive.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.live.CourseLiveUserBean;
import com.dalrivio.bbbang.bean.live.LiveDetailBean;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.courselive.LiveSetActivity;
import com.dalrivio.bbbang.ui.courselive.adapter.LiveRoomAdapter;
import com.dalrivio.bbbang.ui.courselive.bean.LiveAudienceBean;
import com.dalrivio.bbbang.ui.courselive.fragment.LiveCourseFragment;
import com.dalrivio.bbbang.ui.courselive.fragment.LiveIntroduceFragment;
import com.dalrivio.bbbang.ui.courselive.fragment.RongLiveFragement;
import com.dalrivio.bbbang.ui.courselive.presenter.CourseLivePresenter;
import com.dalrivio.bbbang.ui.courselive.trtc.TRTCLiveRoom;
import com.dalrivio.bbbang.ui.courselive.view.CourseLiveView;
import com.dalrivio.bbbang.utils.AndroidPermissions;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.MagicIndicatorUtils;
import com.dalrivio.bbbang.utils.dialog.LiveAudienceDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;
import com.sobot.chat.utils.ToastUtil;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseLiveActivity extends BaseActivity<CourseLiveView, CourseLivePresenter>
        implements CourseLiveView {
    /**
     * Gates the lianmai click. When false, the user only gets the "not open" toast and event.
     */
    private boolean isLianmaiOpen;
    private boolean isbackfromsmall;
    @BindView(R.id.iv_courselive_ufo)
    ImageView ivUFO;

    private AndroidPermissions mPermissions;
    private LiveRoomAdapter adapter;
    private TRTCLiveRoom mLiveRoom;
    private String ancholId;
    /**
     * Watch time gathered on this screen. It is added to the stored online seconds when moving to
     * lianmai.
     */
    int audienceTime = 0;
    /**
     * True while a lianmai request is pending. It blocks a second request.
     */
    private boolean isrequest;
    /**
     * Bound to the main looper so the watch-time runnable can be removed from doChecking.
     */
    private Handler timeHandler = new Handler(Looper.getMainLooper());

    int liveId;
    @BindView(R.id.ll_courselive_tab)
    MagicIndicator llCourseliveTab;
    @BindView(R.id.vp_courselive)
    ViewPager vpcourselive;

    LiveIntroduceFragment introduceFragment;
    RongLiveFragement conversationFragment;
    List<Fragment> fragments;
    LiveViewPagerAdapter viewPagerAdapter;
    private LiveDetailBean liveDetailBean;

    /**
     * fragment
     */
    class LiveViewPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public LiveViewPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
            super(fragmentManager);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Builds the three tabs and wires up chat, lianmai and playback. liveDetailBean and its
     * getData() must already be set, because they are read here without null checks.
     */
    private void initIMFragment(String roomid, String chatroomName) {
        fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("直播介绍");
        titles.add("相关课程");
        titles.add("互动");

        introduceFragment = new LiveIntroduceFragment();

        Bundle introduceBundle = new Bundle();
        // The whole detail bean goes to the intro page as JSON under the "web" key.
        introduceBundle.putString("web", new Gson().toJson(liveDetailBean));
        introduceFragment.setArguments(introduceBundle);
        fragments.add(introduceFragment);
        ILog.d("introduceFragment添加了introduceFragment");

        LiveCourseFragment liveCourseFragment = new LiveCourseFragment(liveId, 1);
        fragments.add(liveCourseFragment);


        conversationFragment = new RongLiveFragement();
        Bundle bundle = new Bundle();
        bundle.putString("roomid", roomid);
        bundle.putInt("liveId", liveId);

        conversationFragment.setArguments(bundle);
        fragments.add(conversationFragment);

        //初始化
        viewPagerAdapter = new LiveViewPagerAdapter(getSupportFragmentManager(), fragments);
        //绑定
        vpcourselive.setAdapter(viewPagerAdapter);
        // Keeps all three pages alive, so the chat fragment and its input state survive tab
        // switches instead of being rebuilt.
        vpcourselive.setOffscreenPageLimit(fragments.size());
        MagicIndicatorUtils.setMagicIndicator(getContext(), titles, llCourseliveTab, vpcourselive, 16, 14,
                getPage());
        vpcourselive.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Tab indices follow the order of titles and fragments above: 0 intro, 1 courses,
                // 2 interaction. Inserting or reordering a tab shifts these checks.
                if (position == 2) {
                    BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                            .event("click")
                            .element("live_dtl_tab_comment")
                            .addParameter("liveid", liveId + "")
                            .create());
                } else {
                    //切换其余的时候
                    InputMethodManager inputMethodManager =
                            (InputMethodManager) CourseLiveActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    // Leaving the interaction tab hides the soft keyboard so it does not stay over
                    // the intro or course pages.
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(ivUFO.getWindowToken(), 0);
                    }
                    if (position == 0) {
                        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                                .event("click")
                                .element("live_dtl_tab_intro")
                                .addParameter("liveid", liveId + "")
                                .create());
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpcourselive.setCurrentItem(0);
        initImData(roomid, 10);
        // The conversation fragment has already been initialised by initImData, and speakStatus is
        // set after that call.
        conversationFragment.speakStatus = liveDetailBean.getData().getSpeakStatus();
        // This send listener is set on the RongIM singleton, so it affects every message sent
        // while it is in place. It attaches the sender's id, name, avatar and role as a JSON
        // extra.
        RongIM.getInstance().setSendMessageListener(new RongIM.OnSendMessageListener() {
            @Override
            public Message onSend(Message message) {
                CourseLiveUserBean bean = new CourseLiveUserBean();
                bean.id = "" + SPManager.getUid();
                // With no stored user info or an empty nickname, a fixed default name is sent. The
                // avatar below follows the same rule.
                if (null != SPManager.getUserInfo() && !TextUtils.isEmpty(SPManager.getUserInfo().getNickname())) {
                    bean.name = SPManager.getUserInfo().getNickname() ;
                } else {
                    bean.name = "彬彬帮用户";
                }
                if (null != SPManager.getUserInfo() && !TextUtils.isEmpty(SPManager.getUserInfo().getAvatar())) {
                    bean.portrait = SPManager.getUserInfo().getAvatar();
                } else {
                    bean.portrait = "http://static.example/avatar_default.png";
                }
                // 按 IM 用户类型设置身份和角色名
                UserType type = new UserType(SPManager.getIMUsertype());
                // Known IM user types map to a fixed role name. Type 4 and any unlisted value,
                // such as 0 or 12, fall through to userType 4.
                if (type.getUsertype() == 1) { //管理员
                    bean.userType = 1;
                    bean.roleName = "管理员";
                } else if (type.getUsertype() == 2) {
                    bean.userType = 2;
                    bean.roleName = "嘉宾";
                } else if (type.getUsertype() == 3) {
                    bean.userType = 3;
                    bean.roleName = "会员";
                } else if (type.getUsertype() == 5) {
                    bean.userType = 5;
                    bean.roleName = "学员";
                } else if (type.getUsertype() == 6) {
                    bean.userType = 6;
                    bean.roleName = "咨询师";
                } else if (type.getUsertype() == 7) {
                    bean.userType = 7;
                    bean.roleName = "疗愈师";
                } else if (type.getUsertype() == 8) {
                    bean.userType = 8;
                    bean.roleName = "私教学员";
                } else if (type.getUsertype() == 9) {
                    bean.userType = 9;
                    bean.roleName = "月度会员";
                } else if (type.getUsertype() == 10) {
                    bean.userType = 10;
                    bean.roleName = "季度会员";
                } else if (type.getUsertype() == 11) {
                    bean.userType = 11;
                    bean.roleName = "尊享会员";
                } else {
                    bean.userType = 4;
                    bean.roleName = "闺蜜";
                }

                // Only text, image and reference messages carry the extra. Other content types are
                // sent without sender info.
                if (message.getContent() instanceof TextMessage) {
                    //文本消息
                    ((TextMessage) message.getContent()).setExtra(new Gson().toJson(bean));
                } else if (message.getContent() instanceof ImageMessage) {
                    //图片消息
                    ((ImageMessage) message.getContent()).setExtra(new Gson().toJson(bean));
                } else if (message.getContent() instanceof ReferenceMessage) {
                    ((ReferenceMessage) message.getContent()).setExtra(new Gson().toJson(bean));
                }

                ILog.d("TextMessage" + new Gson().toJson(message));
                return message;
            }

            @Override
            public boolean onSent(Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
                // Returning false leaves send-result handling to RongIM.
                return false;
            }
        });


        // The lianmai image lives in the fragment's view, which may not exist yet. The getter is
        // therefore null-checked, and the icon is set after 400 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //设置连麦图标
                if (conversationFragment != null && liveDetailBean.getData().getLiveType() == 3) {
                    if (conversationFragment.getLianmaiimg() != null) {
                        conversationFragment.getLianmaiimg().setVisibility(View.VISIBLE);
                        conversationFragment.getLianmaiimg().setImageResource(R.drawable.video_lianmai_close);
                    }
                }
            }
        }, 400);

        // The click listener is attached at 600 ms, after the icon. A tap before then does
        // nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //连麦
                if (conversationFragment != null) {
                    if (conversationFragment.getLianmaiimg() != null) {
                        conversationFragment.getLianmaiimg().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Analytics type is "1" for liveType 2 and "2" otherwise. The
                                // apply and not-open events below use "3" instead of "2".
                                liveSubmit("result", "live_dtl_lm", liveId + "",
                                        liveDetailBean.getData().getLiveType() == 2 ? "1" : "2");
                                if (isLianmaiOpen) {
                                    // liveType 3 asks through a dialog. Other types request a seat
                                    // directly.
                                    if (liveDetailBean.getData().getLiveType() == 3) {
                                        //ilive直播--弹框
                                        InputMethodManager inputMethodManager =
                                                (InputMethodManager) CourseLiveActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                                        if (inputMethodManager.isActive()) {
                                            inputMethodManager.hideSoftInputFromWindow(ivUFO.getWindowToken(), 0);
                                            // When the keyboard is open, the dialog waits 200 ms
                                            // after hiding it.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    showNormalDialog();
                                                }
                                            }, 200);
                                        } else {
                                            showNormalDialog();
                                        }
                                    } else {
                                        //同行的--直接上麦
                                        if (isrequest) {
                                            ToastUtil.showToast(getContext(), "正在请求连麦");
                                            liveSubmit("result", "live_dtl_lm_apply", liveId + "",
                                                    liveDetailBean.getData().getLiveType() == 2 ? "1" : "3");
                                        } else if (adapter != null && adapter.getList().size() < 6 && !isrequest) {
                                            //验证权限
                                            ILog.d("lianmai----");
                                            boolean canAudio =
                                                    getPackageManager().checkPermission("android.permission" +
                                                            ".RECORD_AUDIO", getPackageName()) == PackageManager.PERMISSION_GRANTED;
                                            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && !canAudio) {
                                                requestPermission();
                                            }
                                            requestLianmai();
                                        } else {
                                            ToastUtil.showToast(getContext(), "当前上麦人数已满," +
                                                    "有空余麦位时才可上麦哦~");
                                        }
                                    }

                                } else {
                                    ToastUtil.showToast(getContext(), "主播暂未开放连麦");
                                    liveSubmit("result", "live_dtl_lm_not_open", liveId + "",
                                            liveDetailBean.getData().getLiveType() == 2 ? "1" : "3");
                                }
                            }
                        });
                    }
                }

            }
        }, 600);


        //直播类型 1、2 使用播放器拉流
        if (liveDetailBean.getData().getLiveType() == 2 || liveDetailBean.getData().getLiveType() == 1) {
            initPlayer();
            startPlayer(liveDetailBean.getData().getLiveUrl(), 0);
        }
        if (conversationFragment != null) {
            conversationFragment.setOnProclaClick(new RongLiveFragement.onProclaClick() {
                @Override
                public void onproclaclick() {
                    //编辑公告
                    showProcalEditDialog();
                }
            });
            conversationFragment.setOnSetClick(new RongLiveFragement.onSetClick() {
                @Override
                public void onSetClick() {
                    LiveSetActivity.lunch(getContext(), getSource(), liveId);
                }
            });
            conversationFragment.setOnAudienceClick(new RongLiveFragement.OnAudienceClick() {
                @Override
                public void onAudienceClick() {
                    mPresenter.getOnLineAudienceList(liveId);
                }
            });
        }
        mPresenter.getLiveRoal(liveId);

        //管理员、嘉宾移除文件插件
        if (SPManager.getIMUsertype() == 2 || SPManager.getIMUsertype() == 1) {
            List<IPluginModule> pluginModules =
                    conversationFragment.getMyExtension().getPluginModules();
            if (pluginModules.size() > 0) {
                for (int i = 0; i < pluginModules.size(); i++) {
                    if (pluginModules.get(i) instanceof FilePlugin) {
                        conversationFragment.getMyExtension().removePlugin(pluginModules.get(i));
                    }
                }
            }
        }
    }

    @Override
    public void getOnLineAudienceList(LiveAudienceBean result) {
        // A null or empty audience list shows a toast instead of the dialog. The online count is
        // the size of the returned list, e.g. 3 users gives "在线人数(3人)".
        if (result != null && result.getData() != null && result.getData().getUserInfo() != null &&
                result.getData().getUserInfo().size() > 0) {
            LiveAudienceDialog audienceDialog =
                    new LiveAudienceDialog(getContext());
            audienceDialog.show();
            audienceDialog.setLiveDate(result.getData().getUserInfo());
            audienceDialog.getOnlineNum().setText("在线人数(" + result.getData().getUserInfo().size() +
                    "人)");
        } else {
            IToast.show(this, getContext(), "暂无在线观众");
        }
    }

    /**
     * @param roomid          id
     * @param defMessageCount 默认请求消息记录的数量
     */
    private void initImData(String roomid, int defMessageCount) {
        // defMessageCount is only logged here and does not change the conversation URI.
        ILog.d("RongIM.getInstance()" + "defMessageCount--" + defMessageCount + "--" + isbackfromsmall);
        String chatroomName = "chatroom";
        if (null != Conversation.ConversationType.CHATROOM && null != Conversation.ConversationType.CHATROOM.getName() && !TextUtils.isEmpty(Conversation.ConversationType.CHATROOM.getName())) {
            chatroomName = Conversation.ConversationType.CHATROOM.getName();
            ILog.d("TRTC--chatroomName--" + Conversation.ConversationType.CHATROOM.getName());
        }
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(chatroomName.toLowerCase())
                .appendQueryParameter("targetId", roomid).build();
        // The URI is only handed over once the conversation fragment exists, so initIMFragment
        // must create it first.
        if (null != conversationFragment) {
            conversationFragment.initFragment(uri);
        }
    }

    /**
     * Holds the IM user type int read from SPManager for the role mapping in onSend.
     */
    public static class UserType {
        private int usertype;

        public UserType(int type) {
            usertype = type;
        }

        public int getUsertype() {
            return usertype;
        }
    }

    /**
     * Lianmai needs both camera and microphone. Checking happens right away.
     */
    private void getPermission() {
        mPermissions = new AndroidPermissions(this, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        doChecking();
    }

    private void doChecking() {
        // Once both permissions are granted, playback stops before the small anchor screen opens,
        // so this screen and the pushing screen do not both hold the stream.
        if (mPermissions.checkPermissions()) {
            mLiveRoom.stopPlay(21, liveDetailBean.getData().getFlvPlayUrl(), ancholId, null);

            // For school lives the watch-time runnable is removed, so time is not counted twice
            // while connected.
            if (liveDetailBean.getData().getIsSchool() == 1) {
                if (timeHandler != null) {
                    timeHandler.removeCallbacks(timeRunnable);
                    ILog.d("CourseLiveActivity--从业班直播--连麦前观看时间--" + audienceTime);
                }
            }
            // The stored online seconds are looked up with the same key expression in the log and
            // in the extra, so both show the same total. That total is the stored value plus
            // audienceTime from this screen.
            ILog.d("CourseLiveActivity--从业班直播--连麦前观看传递时间--" +
                    (SPManager.getonlineSecond("" + (liveDetailBean.getData().getLiveId() + SPManager.getUid()))+audienceTime));
            Intent intent = new Intent(CourseLiveActivity.this, SmallAnchorLiveActivity.class);
            intent.putExtra("source", source);
            intent.putExtra("pushurl", liveDetailBean.getData().getPushUrl());
            intent.putExtra("liveid", liveDetailBean.getData().getLiveId());
            intent.putExtra("roomid", liveDetailBean.getData().getImId());
            intent.putExtra("ancholId", ancholId);
            intent.putExtra("playurl", liveDetailBean.getData().getLiveUrl());
            intent.putExtra("txsize",liveDetailBean.getData().getInteractionFontSizeByTypePx());
            intent.putExtra("isschool", liveDetailBean.getData().getIsSchool());
            intent.putExtra("audienceTime",
                    SPManager.getonlineSecond("" + (liveDetailBean.getData().getLiveId() + SPManager.getUid()))+audienceTime);

            // The result comes back under request code 101.
            startActivityForResult(intent, 101);
        } else {
            // If either permission is missing, both are requested with request code 1.
            mPermissions.requestPermissions(1);
        }
    }

}
