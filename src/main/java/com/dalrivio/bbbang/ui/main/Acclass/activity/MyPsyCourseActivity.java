/*
 * Plays one course video with two tabs beneath it, course content and homework. onCreate binds
 * views, then sets up the player, then the tabs. The player setup requests live details for a
 * fixed id; on success it stores the playback url, adjusts player controls by live type and starts
 * playback. getGSYVideoOptionBuilder reads that url field, so it only carries an address once the
 * request has succeeded. A phone-state listener pauses the video when a call is answered, and the
 * lifecycle hooks pause, resume and release the player and unregister that listener.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.live.LiveDetailBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.LiveSubscribe;
import com.dalrivio.bbbang.player.gsyvideo.CustomGSYBaseActivity;
import com.dalrivio.bbbang.player.gsyvideo.CustomGSYVideoPlayer;
import com.dalrivio.bbbang.ui.main.Acclass.fragment.CourseContentFragment;
import com.dalrivio.bbbang.ui.main.Acclass.fragment.CourseWorkFragment;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.android.material.tabs.TabLayout;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import java.util.ArrayList;
import java.util.List;

public class MyPsyCourseActivity extends CustomGSYBaseActivity<CustomGSYVideoPlayer> {
    @BindView(R.id.psy_course_player)
    CustomGSYVideoPlayer psyCoursePlayer;
    @BindView(R.id.psy_course_collection)
    ImageView psyCourseCollection;
    @BindView(R.id.psy_course_down)
    ImageView psyCourseDown;
    @BindView(R.id.psy_course_tab)
    TabLayout psyCourseTab;
    @BindView(R.id.psy_course_viewpager)
    ViewPager psyCourseViewpager;
    /**
     * Playback address, null until getLiveDetail succeeds; read by getGSYVideoOptionBuilder each
     * time it is called.
     */
    private String url;
    /**
     * Kept as fields so onDestroy can unregister this same listener with LISTEN_NONE.
     */
    private TelephonyManager telephonyManager;
    private PhoneStateListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setView runs before ButterKnife.bind so the ids bind looks up are present, and both must
        // finish before initPlayer and inittab touch the bound fields.
        setView(R.layout.activity_my_psy_course);
        ButterKnife.bind(this);
        initPlayer();
        inittab();
    }

    /**
     * Starts this activity with the given string stored under the extra key "source".
     */
    public static void lunch(Context context, String source) {
        Intent intent = new Intent(context, MyPsyCourseActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * Shows the top bar and change button, makes back finish the activity, marks the mini player
     * closed, fires the asynchronous detail request, registers the call listener and calls
     * initVideo, at which point url may still be null.
     */
    private void initPlayer() {
        psyCoursePlayer.getCurrentPlayer().llTop.setVisibility(View.VISIBLE);
        psyCoursePlayer.getCurrentPlayer().tvChange.setVisibility(View.VISIBLE);
        psyCoursePlayer.getCurrentPlayer().getBackButton().setOnClickListener(v -> finish());
        mMiniPlayerViewState = MINI_PLAYER_VIEW_STATE_CLOSED;
        getLiveDetail(42);

        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        listener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                // Only an answered call acts, by pausing playback; ringing and hang-up do nothing,
                // and nothing here resumes playback after the call ends.
                switch (state) {
                    case TelephonyManager.CALL_STATE_RINGING: //电话等待接听
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK: //电话接听
                        if (psyCoursePlayer != null) {
                            psyCoursePlayer.onVideoPause();
                        }
                        break;
                    case TelephonyManager.CALL_STATE_IDLE: //电话挂机
                        break;

                }
            }
        };
        //设置监听
        try {
            // If registration throws, the stack trace is printed and the activity carries on
            // without call handling.
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        initVideo();
    }

    /**
     * Fragment order fixes the pages: position 0 is course content, position 1 is homework.
     */
    private void inittab() {

        List<Fragment> frags = new ArrayList<>();
        frags.add(new CourseContentFragment());
        frags.add(new CourseWorkFragment());
        MyFragmentPagerAdapter piadapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), frags);
        psyCourseViewpager.setAdapter(piadapter);
        psyCourseTab.addTab(psyCourseTab.newTab());
        psyCourseTab.addTab(psyCourseTab.newTab());
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom title views are
        // attached after it; set earlier, they would be dropped with the old tabs.
        psyCourseTab.setupWithViewPager(psyCourseViewpager);
        psyCourseTab.getTabAt(0).setCustomView(getTextView("课程内容", 0));
        psyCourseTab.getTabAt(1).setCustomView(getTextView("课后作业", 1));

        // Each tab must carry the TextView from getTextView, since getCustomView would otherwise
        // return null here. Selecting turns the text pink at 15sp and deselecting turns it grey at
        // 14sp, so tab 0 starts at 16sp and drops to 15 once it is reselected.
        psyCourseTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //获取自定义View
                TextView view = (TextView) tab.getCustomView();
                //设置选中颜色
                view.setTextColor(getResources().getColor(R.color.pink0));
                view.setTextSize(15);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //获取自定义View
                TextView view = (TextView) tab.getCustomView();
                //设置未选中颜色
                view.setTextColor(getResources().getColor(R.color.grey0));
                view.setTextSize(14);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // With a limit of 2 and only two pages, both fragments stay created while switching
        // between tabs.
        psyCourseViewpager.setOffscreenPageLimit(2);
        psyCourseViewpager.setCurrentItem(0);
    }

    /**
     * type 0 gets the selected look (pink, 16sp) for the tab shown first; any other type gets the
     * unselected grey 14sp look. Text is centred in the tab.
     */
    private TextView getTextView(String title, int type) {
        TextView textView = new TextView(getContext());
        if (type == 0) {
            textView.setTextColor(getResources().getColor(R.color.pink0));
            textView.setTextSize(16);
        } else {
            textView.setTextColor(getResources().getColor(R.color.grey0));
            textView.setTextSize(14);
        }
        textView.setGravity(Gravity.CENTER);
        textView.setText(title);
        return textView;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // Speed comes from the value stored through SPManager, playback starts at position 0 and
        // caches while playing. url is read when this runs, so a builder made before the detail
        // request succeeds has a null url.
        return new GSYVideoOptionBuilder()
                .setThumbPlay(false)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setSeekOnStart(0)
                .setSeekRatio(1)
                .setSpeed(SPManager.getSpeed())
                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setUrl(url);
    }

    @Override
    public CustomGSYVideoPlayer getGSYVideoPlayer() {
        return psyCoursePlayer;
    }

    /**
     * Serves the fragments given at construction by index and creates none itself, so getItem
     * returns the same instances each time and getCount equals the list size.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentPair;
        //适配器中有个全局变量记录，用于存储实例化Fragment


        public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentPair) {
            super(fm);
            mFragmentPair = fragmentPair;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentPair.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentPair.size();
        }

    }

    /**
     * Results arrive asynchronously through the listener. On failure only the error message is
     * toasted and no playback starts.
     */
    public void getLiveDetail(int id) {
        LiveSubscribe.liveDetail(id, new OnSuccessAndFaultListener<LiveDetailBean>() {
            @Override
            public void onSuccess(LiveDetailBean result) {
                // url is assigned before showVideo and startPlayLogic, so getGSYVideoOptionBuilder
                // returns the playback address from this point on.
                url = result.getData().getPlaybackUrl();
                showVideo(result);
                psyCoursePlayer.startPlayLogic();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    public void showVideo(LiveDetailBean result) {
        initVideoBuilderMode();
        //判断直播展示类型并绑定播放器自定义视图
        if (result.getData().getLiveType() == 2) {
            psyCoursePlayer.getCurrentPlayer().ivGo.setVisibility(View.VISIBLE);
            psyCoursePlayer.getCurrentPlayer().ivBack.setVisibility(View.VISIBLE);
            psyCoursePlayer.getCurrentPlayer().ivAudioCover.setVisibility(View.VISIBLE);
            psyCoursePlayer.getCurrentPlayer().getFullscreenButton().setVisibility(View.GONE);
            psyCoursePlayer.getCurrentPlayer().setDismissTime(10000);
        } else {
            psyCoursePlayer.getCurrentPlayer().ivGo.setVisibility(View.GONE);
            psyCoursePlayer.getCurrentPlayer().ivBack.setVisibility(View.GONE);
        }
        psyCoursePlayer.showVideoType();
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
        psyCoursePlayer.getCurrentPlayer().replay_line.setVisibility(View.VISIBLE);
        psyCoursePlayer.getCurrentPlayer().replay_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                psyCoursePlayer.getCurrentPlayer().replay_line.setVisibility(View.GONE);
                psyCoursePlayer.startPlayLogic();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // savePlayProgress runs before super so the player is still in its playing state when it
        // is read.
        savePlayProgress();
        super.onBackPressed();
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);
        CustomGSYVideoPlayer player = psyCoursePlayer;
    }

    @Override
    protected void onPause() {
        // The player is paused before super.onPause and resumed before super.onResume; isPause
        // records which of the two ran last.
        psyCoursePlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        psyCoursePlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        // The player is released only when isPlay is set. The orientation and phone listeners are
        // removed so the telephony service stops calling back into the destroyed activity.
        if (isPlay) {
            psyCoursePlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        if (telephonyManager != null && listener != null) {
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroy();
    }

    //配置发送了改变的时触发
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ILog.d(" onConfigurationChanged  " + newConfig.orientation);
        // In fullscreen, ivGo and ivBack show and tvChange hides; otherwise the reverse. This
        // ignores live type, so ivGo and ivBack appear in fullscreen even when showVideo hid them.
        if (getGSYVideoPlayer().getCurrentPlayer().isIfCurrentIsFullscreen()) {
            psyCoursePlayer.getCurrentPlayer().ivGo.setVisibility(View.VISIBLE);
            psyCoursePlayer.getCurrentPlayer().ivBack.setVisibility(View.VISIBLE);
            psyCoursePlayer.getCurrentPlayer().tvChange.setVisibility(View.GONE);
        } else {
            psyCoursePlayer.getCurrentPlayer().tvChange.setVisibility(View.VISIBLE);
            psyCoursePlayer.getCurrentPlayer().ivGo.setVisibility(View.GONE);
            psyCoursePlayer.getCurrentPlayer().ivBack.setVisibility(View.GONE);
        }
    }

    @Override
    public int getCourseId() {
        return 0;
    }

    @Override
    public int getPackageCourseId() {
        return 0;
    }

    @Override
    public String getPage() {
        return null;
    }

    public void savePlayProgress() {
        // Reads duration and current position only when a current player exists and is in a
        // playing state.
        if (psyCoursePlayer.getCurrentPlayer() != null && psyCoursePlayer.isInPlayingState()) {
            long duration = psyCoursePlayer.getCurrentPlayer().getDuration();
            long currentPositionWhenPlaying = psyCoursePlayer.getCurrentPlayer().getCurrentPositionWhenPlaying();
        }
    }

    @OnClick({R.id.psy_course_collection, R.id.psy_course_down})
    public void onViewClicked(View view) {
        // Clicks on both images arrive here through the binding class, and the view id picks the
        // branch.
        switch (view.getId()) {
            case R.id.psy_course_collection:
                break;
            case R.id.psy_course_down:
                break;
        }
    }
}
