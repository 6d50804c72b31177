/*
 * Runs download requests on an IntentService worker thread, so start intents are handled one at a
 * time, in order, off the main thread. The HEAD_TYPE extra picks the action, and the COURSETAG
 * extra carries the serialized course bean. Each action is passed to the OkDownloadUtils singleton
 * together with the application context. The "listener" action takes no bean; it re-attaches
 * listeners to tasks restored from the download database.
 */
package com.dalrivio.bbbang.down;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalrivio.bbbang.bean.course.CourseBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCourseDetailBean;
import com.dalrivio.bbbang.utils.ILog;

public class DownloadService extends IntentService {

    private final String TAG = "zz";
    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * These are the extra keys and type values callers put in the intent. The switch in
     * onHandleIntent matches literal strings equal to these values, so changing a value here
     * without changing the case label stops that action from being dispatched.
     */
    public static String HEAD_TYPE = "init";
    public static String HEAD_DOWNLOAD = "down";
    public static String HEAD_AUDIO = "audio";
    public static String HEAD_INIT_LISTENER = "listener";
    public static String PSY_VIDEO = "psyvideo";
    public static String PSY_AUDIO = "psyaudio";
    public static String COURSETAG = "course";

    public DownloadService() {
        super("DownloadService");
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        Log.i(TAG, "onHandleIntent");
        // A missing or empty type string skips all handling.
        String type = intent.getStringExtra(HEAD_TYPE);
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "down":
                    // For "down" and "audio" the bean must be a CourseBean. A different
                    // Serializable under COURSETAG would throw ClassCastException, and a missing
                    // bean is simply skipped.
                    CourseBean courseBean = (CourseBean) intent.getSerializableExtra(COURSETAG);
                    if (courseBean != null) {
                        // The application context is passed because it stays valid after this
                        // service stops once its queue is empty.
                        OkDownloadUtils.getinstance().downloadCourse(courseBean, getApplicationContext());
                    }
                    break;
                case "audio":
                    ILog.d("下载音频了");
                    CourseBean courseBean1 = (CourseBean) intent.getSerializableExtra(COURSETAG);
                    if (courseBean1 != null) {
                        OkDownloadUtils.getinstance().downloadAudio(courseBean1, getApplicationContext());
                    }
                    break;
                case "psyvideo":
                    // The "psyvideo" and "psyaudio" actions expect a MyPsyCourseDetailBean under
                    // the same COURSETAG key.
                    MyPsyCourseDetailBean myPsyCourseDetailBean = (MyPsyCourseDetailBean) intent.getSerializableExtra(COURSETAG);
                    if (myPsyCourseDetailBean != null) {
                        OkDownloadUtils.getinstance().downloadCoursePsy(myPsyCourseDetailBean, getApplicationContext());
                    }
                    break;
                case "psyaudio":
                    ILog.d(TAG + "添加下载111");
                    MyPsyCourseDetailBean myPsyCourseDetailBean1 = (MyPsyCourseDetailBean) intent.getSerializableExtra(COURSETAG);
                    if (myPsyCourseDetailBean1 != null) {
                        ILog.d("添加下载222");
                        OkDownloadUtils.getinstance().downloadAudioPsy(myPsyCourseDetailBean1, getApplicationContext());

                    }
                    break;
                case "listener":
                    // Rebuilds the current user's task list from the database and registers a
                    // start/finish listener on each task.
                    OkDownloadUtils.getinstance().initAllDownloadTask(getApplicationContext());
                    break;
                // Unknown type values are ignored.
                default:
            }

        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "onBind");
        // IntentService returns null here by default, so the service is used through startService
        // and not through binding.
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        Log.i(TAG, "onCreate");
        super.onCreate();
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(DownloadService.this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Only adds a log line after delegating, so redelivery behaves exactly as in IntentService.
     */
    @Override
    public void setIntentRedelivery(boolean enabled) {
        super.setIntentRedelivery(enabled);
        Log.i(TAG, "setIntentRedelivery");
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy");
        super.onDestroy();
    }
}
