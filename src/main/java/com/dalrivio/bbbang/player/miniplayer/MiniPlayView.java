/*
 * Drives a floating mini player bar that both mirrors and controls the application-wide
 * MiniAudioControl. isShow(true) is the only place mControl is assigned, so it must run before
 * initPlayer or the button handlers can do anything. initPlayer fills the title, time and cover
 * views, wires the play and close buttons, and registers this view as the control's
 * PlayerListener. Progress callbacks then update the time text, and auto-advance callbacks re-run
 * initPlayer. A tap on the bar opens the course page for the loaded bean, and nextOne and preOne
 * fetch a neighbouring course over the network and start it.
 */
package com.dalrivio.bbbang.player.miniplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.MiniAudiosBean;
import com.dalrivio.bbbang.db.CourseDao;
import com.dalrivio.bbbang.db.CourseDetailGreenBean;
import com.dalrivio.bbbang.db.MiniAudioBean;
import com.dalrivio.bbbang.db.MiniAudioDao;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CourseDetailSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyCourseDetailActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;

public class MiniPlayView extends RelativeLayout implements View.OnTouchListener , MiniAudioControl.PlayerListener {

    private MiniAudioControl mControl;
    private ImageView ivClose, ivPlayer, ivMore, ivCover;
    private TextView tvTitle, tvTime;
    /**
     * lastDuration is the bean's duration as given, while lastPosiontion is the bean's play
     * position divided by 1000 with integer truncation. Progress callbacks never update either
     * value.
     */
    private long lastDuration, lastPosiontion;
    /**
     * X coordinate of the last ACTION_DOWN, compared on ACTION_UP to tell a tap from a horizontal
     * swipe.
     */
    private float firstX;

    /**
     * Bean last passed to initPlayer; it supplies ids for analytics, navigation and neighbour
     * lookups, and can differ from the bean the control itself holds.
     */
    private MiniAudioBean mAudioBean;
    private LinearLayout linearLayout;

    public long getLastDuration() {
        return lastDuration;
    }

    public void setLastDuration(long lastDuration) {
        this.lastDuration = lastDuration;
    }

    public long getLastPosiontion() {
        return lastPosiontion;
    }

    public void setLastPosiontion(long lastPosiontion) {
        this.lastPosiontion = lastPosiontion;
    }

    public MiniPlayView(Context context) {
        super(context);
        init(context);
    }

    public MiniPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.popup_miniplayer, this);
        // Making the bar its own touch listener routes touches that the play and close buttons do
        // not consume to onTouch.
        this.setOnTouchListener(this);
        ivClose = findViewById(R.id.iv_mini_close);
        linearLayout = findViewById(R.id.ll_mini_info);
        ivPlayer = findViewById(R.id.iv_mini_play);
        ivMore = findViewById(R.id.iv_mini_more);
        ivCover = findViewById(R.id.iv_mini_cover);
        tvTime = findViewById(R.id.tv_mini_time);
        tvTitle = findViewById(R.id.tv_mini_title);
    }
    /**
     * 正在播放时记录本次听课或看课的进度
     */
    private void insertCourseData() {
        // Records only at status 2; node is the current position divided by 1000, while total is
        // stored exactly as the control reports it.
        if (mControl.getStatus() == 2) {
            CourseDetailGreenBean courseDetailGreenBean = new CourseDetailGreenBean();
            courseDetailGreenBean.setCourse_id((long) mAudioBean.getCourseId());
            courseDetailGreenBean.setUid(SPManager.getUid());
            courseDetailGreenBean.setTitle(mAudioBean.getTitle());
            courseDetailGreenBean.setIsMember(SPManager.getUserInfo().getIsMember());//获取用户是否是会员
            courseDetailGreenBean.setTotal(mControl.getDuration());
            courseDetailGreenBean.setNode(mControl.getCurrentPosition() / 1000);
            ILog.d(courseDetailGreenBean.toString());
            CourseDao.insertShop(courseDetailGreenBean);
        }
    }

    /**
     * Showing re-reads the control from the application on every call, so a replaced control
     * instance is picked up before the views refresh and the stored speed is applied.
     */
    public void isShow(boolean flag) {
        if (flag) {
//          重新拿到实例并初始化播放器
            if ((mControl = ((BBBApplication) getContext().getApplicationContext()).getMiniAudioControl()) != null) {
                this.setVisibility(VISIBLE);
                ILog.d("MiniPlayView--" + new Gson().toJson(mControl.getMiniAudioBean()));
                initPlayer(mControl.getMiniAudioBean());
                mControl.setSpeed(SPManager.getSpeed());
            } else {
                ILog.e("MiniPlayView,isShow(), mControl must not null!");
            }
        } else {
            this.setVisibility(GONE);
        }
    }

    /**
     * On success the returned bean is started with second argument 0 and then shown; on failure
     * nothing changes, so the previous audio and views stay as they were.
     */
    private void getDate(int courseId, int pkgId) {
        CourseDetailSubscribe.miniPlayer(courseId, pkgId, new OnSuccessAndFaultListener<MiniAudiosBean>() {
            @Override
            public void onSuccess(MiniAudiosBean miniAudiosBean) {
                mControl.playAudio(miniAudiosBean.getData(), 0);
                initPlayer(miniAudiosBean.getData());
            }

            @Override
            public void onFault(int errCode, String errMsg) {

            }
        });
    }
    /**
     * Sets the image that initPlayer uses for statuses other than 0 and 5, without changing the
     * close button's visibility.
     */
    public void setPlayIcon(){
        ivPlayer.setImageResource(R.mipmap.ministop);
    }
    /**
     * 加载音频数据并刷新界面
     *
     * @param miniAudioBean 拿到需要加载的数据
     */
    public void initPlayer(MiniAudioBean miniAudioBean) {
        // A null bean, or a call made before isShow(true) has set the control, leaves every view
        // unchanged.
        if (miniAudioBean == null || mControl == null) return;
        mAudioBean = miniAudioBean;
        // Status 0 or 5 shows the play image and the close button; any other status swaps the
        // image and hides close, so the bar can only be closed from those two states.
        if (mControl.getStatus() == 5 || mControl.getStatus() == 0) {
            ivClose.setVisibility(View.VISIBLE);
            ivPlayer.setImageResource(R.mipmap.miniplay);
        } else {
            ivPlayer.setImageResource(R.mipmap.ministop);
            ivClose.setVisibility(View.GONE);
        }
        // setOnClickListener replaces any earlier listener, so calling initPlayer repeatedly does
        // not stack handlers.
        ivPlayer.setOnClickListener(view -> {
            if (getVisibility() != VISIBLE) return;
            if (mControl == null || mControl.getMiniAudioBean() == null) return;
            // For media type 2 the button never toggles playback; it opens the course page
            // instead.
            if (mControl.getMiniAudioBean().getLastMediaType() == 2) {
                //启动课程详情页面
                openActivity();
            } else {
                if (mControl.getStatus() == 5) {
                    mControl.resume();
                    submitEvent("click", "mini_play");
                } else if (mControl.getStatus() == 2) {
                    mControl.pause();
                    submitEvent("click", "mini_pause");
                } else {
                    // Any status other than 5 or 2 restarts the control's own bean. The flag is
                    // read from mAudioBean: an isPsyCourse of 1 passes 1 as the second argument,
                    // anything else passes 0.
                    if (mAudioBean.getIsPsyCourse() == 1) {
                        //心理课程播放
                        mControl.playAudio(mControl.getMiniAudioBean(), 1);
                    } else {
                        //普通课程播放
                        mControl.playAudio(mControl.getMiniAudioBean(), 0);
                    }
                    submitEvent("click", "mini_play");
                }
            }
            // Re-runs initPlayer so the icon and close button match the status reached by the
            // action above.
            initPlayer(mAudioBean);
        });

        // From here on onPlayProgressChanged and onAutoNext can be called; both rely on mControl,
        // which is already set at this point.
        mControl.setPlayerListener(this);
        tvTitle.setText(miniAudioBean.getTitle());
        lastDuration = miniAudioBean.getDuration();
        // For example, a play position of 125000 becomes 125, and Lazy.generateTime formats both
        // numbers for the time text.
        lastPosiontion = miniAudioBean.getPlayPosition() / 1000;
        tvTime.setText(Lazy.generateTime(lastPosiontion) + "/" + Lazy.generateTime(lastDuration));

        ivClose.setOnClickListener(view -> {
            ILog.d("close---");
            if (getVisibility() != VISIBLE) return;
            if (mControl == null) return;
            submitEvent("click", "mini_close");
            // Progress is saved only when the course id is not 0. The key is the uid text followed
            // directly by the course id, e.g. uid 42 and course 7 give "427".
            if(mControl != null && mControl.getMiniAudioBean() != null && mControl.getMiniAudioBean().getCourseId() != 0){
                SPManager.saveLastCourseId(mControl.getMiniAudioBean().getPackageId(),mControl.getMiniAudioBean().getCourseId());
                SPManager.saveAudioCourse(SPManager.getUid()+""+mControl.getMiniAudioBean().getCourseId(),(int) (mControl.getCurrentPosition()/1000));
            }
            // Teardown order: stop the control, drop its bean, delete stored mini-audio row 1,
            // clear the global show flag, set animShow to 2, then hide. The cast requires the host
            // context to be a BaseActivity.
            mControl.close();
            mControl.setMiniAudioBean(null);
            MiniAudioDao.deleteMiniAudioData(1L);
            BaseActivity.isShowMini = false;
            ((BaseActivity) getContext()).animShow = 2;
            MiniPlayView.this.setVisibility(GONE);
        });
        Glider.loadCrop(BBBApplication.getConText(), ivCover, miniAudioBean.getImgUrl());
    }

    /**
     * Same teardown as the close button, but without saving the last course id or the position
     * first.
     */
    public void closePlayer() {
        ILog.d("close---");
        if (getVisibility() != VISIBLE) return;
        if (mControl == null) return;
        submitEvent("click", "mini_close");
        mControl.close();
        mControl.setMiniAudioBean(null);
        MiniAudioDao.deleteMiniAudioData(1L);
        BaseActivity.isShowMini = false;
        ((BaseActivity) getContext()).animShow = 2;
        MiniPlayView.this.setVisibility(GONE);
    }

    /**
     * Course and package ids are sent as text, or as empty strings while no bean has been loaded.
     */
    private void submitEvent(String event, String element) {
        BBAnalytics.submitEvent(BBBApplication.getConText(), AnalyticsEvent.builder()
                .event(event)
                .element(element)
                .source("course")
                .page("global")
                .addParameter("courseid", mAudioBean != null ? (mAudioBean.getCourseId() + "") : "")
                .addParameter("pkgid", mAudioBean != null ? (mAudioBean.getPackageId() + "") : "")
                .create());
    }

    public void nextOne() {
        // A next id of 0 means there is no following item; that case, or no loaded bean, only
        // shows a toast.
        if (mAudioBean != null && mAudioBean.getNextId() != 0) {
            getDate(mAudioBean.getNextId(), mAudioBean.getPackageId());
        } else {
            IToast.show("没有下一节课了");
        }
    }

    public void preOne() {
        // Mirrors nextOne, using the previous id instead.
        if (mAudioBean != null && mAudioBean.getPreId() != 0) {
            getDate(mAudioBean.getPreId(), mAudioBean.getPackageId());
        } else {
            IToast.show("没有上一节课了");
        }
    }
    public void openActivity(){
        // The analytics event fires even when no bean or control is present and nothing is opened.
        submitEvent("click", "miniplay");
        if (mAudioBean != null && mControl != null) {
            insertCourseData();
            // For isPsyCourse 0, the course page receives the control's last media type, or 1 when
            // the control holds no bean. Otherwise the other detail page receives lastPosiontion,
            // the position captured in initPlayer rather than the live one.
            if (mAudioBean.getIsPsyCourse() == 0) {
                if(mControl.getMiniAudioBean() != null){
                    CourseActivity.launch(getContext(), mAudioBean.getCourseId(), mAudioBean.getPackageId(), null, "global", mControl.getMiniAudioBean().getLastMediaType());
                }else{
                    CourseActivity.launch(getContext(), mAudioBean.getCourseId(), mAudioBean.getPackageId(), null, "global", 1);
                }
            } else {
                MyPsyCourseDetailActivity.lunch(getContext(), "", mAudioBean.getPackageId(), mAudioBean.getCourseId(), 1, lastPosiontion);
            }
        }
    }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                firstX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                // A tap is a release within a tenth of the width horizontally from the press; on a
                // 720 px bar that means under 72 px. Vertical movement is not checked.
                if (Math.abs(event.getX() - firstX) < view.getWidth() / 10) {
                    if (getVisibility() != VISIBLE) return true;
                    openActivity();
                }
                break;
        }
        // Returning true claims every gesture, which is what lets ACTION_UP arrive after
        // ACTION_DOWN.
        return true;
    }

    @Override
    public void onShowLoading(int loadingShown) {
    }

    @Override
    public void onPlayProgressChanged(long milli) {
        // Elapsed time comes from the callback, while the total comes from the control's current
        // duration rather than from the bean as in initPlayer.
        tvTime.setText(Lazy.generateTime(milli) + "/" + Lazy.generateTime(mControl.getDuration()));
    }

    @Override
    public void onAutoNext(MiniAudioBean miniAudioBean) {
        // A null bean leaves the bar showing the previous item.
        if (miniAudioBean != null)
            initPlayer(miniAudioBean);
    }
}
