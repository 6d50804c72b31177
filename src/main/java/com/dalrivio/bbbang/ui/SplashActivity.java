/*
 * Splash screen that decides where the app starts and then finishes itself. onCreate first reads
 * any launch link into type, key1 and key2; if MainActivity already heads a running task, the link
 * is posted on EventBus and the splash closes. Otherwise it waits two seconds, or
 * loadStartPagePicture may show a start-up ad. Both paths end in toMainActivity, and the non-tap
 * paths also run a push-payload check that may open a consultation chat. The shared handler and
 * runable carry the delayed hand-off, and onDestroy cancels it.
 */
package com.dalrivio.bbbang.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.StartAdBean;
import com.dalrivio.bbbang.event.WebUrlEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CommonSubscribe;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultIMActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDetailsBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultImGroupMenberInfoBean;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.utils.sputils.SpHelper;
import com.dalrivio.bbbang.view.SplashView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 闪屏页
 */
public class SplashActivity extends Activity {
    /**
     * Created in onCreate before any delay is posted, so the null checks in loadStartPagePicture
     * only matter if that order changes.
     */
    Handler handler = null;
    /**
     * Default hand-off used by every timed path: opens MainActivity without ad data, then checks
     * the launch intent for a push payload. onDestroy removes it so a pending post does not run
     * after the activity is gone.
     */
    Runnable runable = () -> {
        toMainActivity("");
        getOppoPushData(getIntent());
    };
    /**
     * Preferences key holding the TimeUtils.getData() value recorded when an ad was dismissed.
     */
    private static final String SP_ADV_SHOWTIME = "advshowtime";
    /**
     * Minimum ad duration in seconds; shorter server values are raised to this.
     */
    private static final int BASIC_DELAY_SECOND = 2;
    MediaPlayer mediaplayer;
    SurfaceHolder holder;
    SurfaceView sv;
    /**
     * Set when the ad image is tapped, so the dismiss callback does not launch MainActivity a
     * second time.
     */
    private boolean isclick;

    /**
     * Query parameters of the launch link. A non-null type is what marks a pending link for
     * toMainActivity.
     */
    private String type = null;
    private String key1 = null;
    private String key2 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_splash);

        // Runs before the flag check, so when it finishes the activity, isFinishing below is
        // already true.
        openFromWeb();
        handler = new Handler();
        // When an existing task is brought to front, or openFromWeb handed the link to a running
        // MainActivity, this new splash instance closes at once.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0 || isFinishing()) {
            finish();
            return;
        }

        // When SPManager.isShowGuid() is false the ad path is tried; otherwise only the two-second
        // wait runs.
        if (!SPManager.isShowGuid()) {
            loadStartPagePicture();
        } else {
            handler.postDelayed(runable, 2000);//splash页持续2秒
        }
        SPManager.saveisLogin(true);
    }

    private void getOppoPushData(Intent intent) {
        // Reads the rc extra as JSON, takes its targetId and maps it to a consultation room
        // through getRoomId. It then opens that chat 200 ms later, after MainActivity has been
        // launched. Missing extras, an absent targetId or bad JSON end in the catch block, so
        // nothing opens.
        ILog.d("parseIntent" + "SplashActivity---parseIntent");
        Bundle bundle = intent.getExtras();
        try {
            if (!TextUtils.isEmpty(bundle.getString("rc"))) {
                JSONObject jsonObject = new JSONObject(bundle.getString("rc"));
                ILog.d("parseIntent" + "rc--" + jsonObject.toString());
                String targetId = jsonObject.getString("targetId");

                String roomId = getRoomId(targetId);
                // "0" is getRoomId's not-found value, so no chat opens for an unknown targetId.
                if (!roomId.equals("0")) {
                    new Handler().postDelayed(() -> MyConsultIMActivity.launch(this, "", Integer.parseInt(roomId), targetId), 200);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据imId获取roomId，并保存对应的咨询信息
     */
    private String getRoomId(String imId) {
        // The saved detail list is searched only when a group member list is stored. The first
        // entry whose imId equals the given id supplies the room id and has its room, name, role,
        // time and effective-period fields written to SPManager. Example: imId "abc" matching an
        // entry with roomId 12 returns "12"; no match, or no stored list, returns "0".
        String roomID = "0";
        String strJson = SPManager.getGroupMemberInfoList();

        if (!TextUtils.isEmpty(strJson)) {
            Gson gson = new Gson();
            List<MyConsultImGroupMenberInfoBean> dataList = gson.fromJson(SPManager.getGroupMemberInfoList(), new TypeToken<List<MyConsultImGroupMenberInfoBean>>() {
            }.getType());
            List<MyConsultDetailsBean> detailsBeans = gson.fromJson(SPManager.getDetailList(), new TypeToken<List<MyConsultDetailsBean>>() {
            }.getType());
            if (detailsBeans != null && detailsBeans.size() > 0)
                for (int i = 0; i < detailsBeans.size(); i++) {
                    if (detailsBeans.get(i) != null && detailsBeans.get(i).getData() != null && detailsBeans.get(i).getData().getImId() != null && !TextUtils.isEmpty(detailsBeans.get(i).getData().getImId()) && imId.equals(detailsBeans.get(i).getData().getImId())) {
                        roomID = detailsBeans.get(i).getData().getRoomId() + "";
                        SPManager.saveRoomid(detailsBeans.get(i).getData().getRoomId());
                        SPManager.saveImid(detailsBeans.get(i).getData().getImId());
                        SPManager.saveRoomname(detailsBeans.get(i).getData().getRoomName());
                        SPManager.saveRoal(detailsBeans.get(i).getData().getRole());
                        SPManager.saveTime(detailsBeans.get(i).getData().getServerStartTime());
                        SPManager.saveTimes(detailsBeans.get(i).getData().getHavingServerTimes());
                        // The effective start and end times are converted with
                        // TimeUtils.dateToStamp and saved only when non-empty.
                        if (detailsBeans.get(i).getData().getEffectiveStartTime() != null && !TextUtils.isEmpty(detailsBeans.get(i).getData().getEffectiveStartTime())) {
                            SPManager.saveEffectiveStartTime(TimeUtils.dateToStamp(detailsBeans.get(i).getData().getEffectiveStartTime()));
                        }
                        if (detailsBeans.get(i).getData().getEffectiveEndTime() != null && !TextUtils.isEmpty(detailsBeans.get(i).getData().getEffectiveEndTime())) {
                            SPManager.saveEffectiveEndTime(TimeUtils.dateToStamp(detailsBeans.get(i).getData().getEffectiveEndTime()));
                        }
                        ILog.d("pushNotificationMessage111");
                        ILog.d("pushNotificationMessage" + "roomID" + roomID);
                        // Stops at the first matching entry.
                        break;
                    }
                }
        }
        return roomID;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The show and close events carry the same page name from getPage, so each visit is
        // reported as a pair.
        BBAnalytics.submitEvent(this, AnalyticsEvent.builder().event("show").page(getPage()).create());
    }

    @Override
    protected void onPause() {
        super.onPause();
        BBAnalytics.submitEvent(this, AnalyticsEvent.builder().event("close").page(getPage()).create());
    }

    /**
     * 设置视频片头
     */
    @Deprecated
    private void setSurfaceVideo() {
        // Plays into the sv SurfaceView. The player is built only once the surface exists and is
        // started from its prepared callback.
        sv = findViewById(R.id.sv);
        sv.setVisibility(View.VISIBLE);
        holder = sv.getHolder();
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    mediaplayer = new MediaPlayer();
                    mediaplayer.reset();
                    mediaplayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaplayer.setDisplay(holder);
                    mediaplayer.prepareAsync();
                    mediaplayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer player) {
                            mediaplayer.start();
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // holder被销毁时，停止播放视频文件
                System.out.println("surfaceview 的holder被销毁了。");
                // mediaplayer is nulled after release so a later surfaceDestroyed does not stop or
                // release it again.
                if (mediaplayer != null) {
                    mediaplayer.stop();
                    mediaplayer.release();
                    mediaplayer = null;
                }
            }
        });
    }

    /**
     * Finishes after launching, so Back does not return to the splash. A link that started the app
     * is kept for MainActivity, which opens it once it has registered.
     */
    private void toMainActivity(String adstring) {
        // adstring carries the ad result as JSON when the ad was tapped and is empty otherwise.
        if (type != null) {
            EventBus.getDefault().postSticky(new WebUrlEvent(type, key1, key2));
        }
        MainActivity.launch(adstring, this,getPage());
        finish();
    }

    private void toNextGuideActivity() {
        Intent t = new Intent(this, GuideActivity.class);
        startActivity(t);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending hand-off if the splash closes before the delay ends, for example when
        // onCreate finished it early.
        handler.removeCallbacks(runable);
    }


    private void loadStartPagePicture() {
        // When the stored show time equals the current TimeUtils.getData() value, no ad is
        // requested and the plain two-second wait runs. Otherwise the server is asked for an ad.
        // An image is shown for the larger of the server's seconds and 2; no image or a failed
        // request falls back to the two-second wait. Example: second 5 shows the ad for 5, second
        // 1 for 2.
        String time = SpHelper.getString(SP_ADV_SHOWTIME, null);
        String data = TimeUtils.getData();
        ILog.test(time + "----" + data);
        if (data.equals(time)) {
            if (handler == null) {
                handler = new Handler();
            }
            handler.postDelayed(runable, 2000);//splash页持续2秒
        } else {
            CommonSubscribe.startadv(new OnSuccessAndFaultListener<StartAdBean>() {
                @Override
                public void onSuccess(StartAdBean result) {
                    if (!TextUtils.isEmpty(result.getData().getImg())) {
                        if (result.getData().getSecond() > BASIC_DELAY_SECOND) {
                            showAd(result.getData().getImg(), result.getData().getSecond(), result);
                        } else {
                            showAd(result.getData().getImg(), BASIC_DELAY_SECOND, result);
                        }
                    } else {
                        if (handler == null) {
                            handler = new Handler();
                        }
                        handler.postDelayed(runable, 2000);//splash页持续2秒
                    }
                }

                @Override
                public void onFault(int errorCode, String errorMsg) {
                    if (handler == null) {
                        handler = new Handler();
                    }
                    handler.postDelayed(runable, 2000);//splash页持续2秒
                }
            });
        }
    }

    /**
     * 通过链接打开应用时，解析链接参数
     */
    void openFromWeb() {
        Intent intent = getIntent();
        // Only a launch intent with a data URI is parsed. If MainActivity already heads a running
        // task, the link goes to it at once as a non-sticky event and the splash finishes, which
        // onCreate then sees through isFinishing.
        if (intent != null && intent.getData() != null) {
            Uri data = intent.getData();
            String scheme = data.getScheme();
            String host = data.getHost();
            type = data.getQueryParameter("type");
            key1 = data.getQueryParameter("key1");
            key2 = data.getQueryParameter("key2");
            if (isExistMainActivity(MainActivity.class)) {
                EventBus.getDefault().post(new WebUrlEvent(type, key1, key2));
                finish();
            }
        }
    }

    /**
     * 判断应用是否已经启动
     */
    private boolean isExistMainActivity(Class<?> cls) {
        // Resolves the class to a component and compares it with the base activity of up to ten
        // tasks from getRunningTasks. Returns false if the class does not resolve or no task
        // starts with it.
        ComponentName cn = new Intent(SplashActivity.this, cls).resolveActivity(getPackageManager());
        if (cn != null) {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo taskInfo : taskList) {
                if (taskInfo.baseActivity.equals(cn)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void showAd(String url, int seconds, final StartAdBean result) {
        // Hands the image, ad id and duration to SplashView. A tap reports a click event and opens
        // MainActivity with the whole ad result as JSON. Dismissal records the current
        // TimeUtils.getData() value, so a later launch with the same value skips the ad.
        SplashView.updateSplashData(SplashActivity.this, url, "", result.getData().getId());
        SplashView.showSplashView(SplashActivity.this, seconds, R.mipmap.splash, new SplashView.OnSplashViewActionListener() {
            @Override
            public void onSplashImageClick(String actionUrl) {
                isclick = true;
                BBAnalytics.submitEvent(SplashActivity.this, AnalyticsEvent.builder().event("click").page(getPage()).element("qidongadv_go").addParameter("id",result.getData().getId() + "").create());
                toMainActivity(new Gson().toJson(result));
                finish();
            }

            @Override
            public void onSplashViewDismiss(boolean initiativeLogin) {
                String data = TimeUtils.getData();
                SpHelper.putString(SP_ADV_SHOWTIME, data);
                ILog.test(data);

                // If dismissal follows a tap, isclick keeps it from launching MainActivity again.
                if(!isclick){
                    toMainActivity("");
                    getOppoPushData(getIntent());
                    finish();
                }
            }
        });
    }

    public static String getPage() {
        // Page name shared by this activity's analytics events and passed to MainActivity.launch.
        return "qidongadv";
    }
}
