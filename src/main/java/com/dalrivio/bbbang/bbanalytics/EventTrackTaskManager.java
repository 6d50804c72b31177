package com.dalrivio.bbbang.bbanalytics;

import android.os.Handler;
import android.os.Looper;

import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.bbanalytics.db.EventTrackBean;
import com.dalrivio.bbbang.bbanalytics.db.EventTrackBeanDao;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.config.HttpManager;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultSub;
import com.dalrivio.bbbang.utils.ILog;

import java.util.List;

import io.reactivex.Observable;

/**
 * Uploads the events stored by BBBangAnalyticsProvider in batches, once per upload interval, on
 * the main thread. Rows are deleted only after the server accepted them; a failed batch stays and
 * is sent again at the next tick.
 */
public class EventTrackTaskManager {

    private static final int BATCH_SIZE = 50;
    private static EventTrackTaskManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long intervalMillis = 60 * 1000L;
    private boolean uploading;
    private final Runnable uploadTask = new Runnable() {
        @Override
        public void run() {
            upload();
            handler.postDelayed(this, intervalMillis);
        }
    };

    private EventTrackTaskManager() {
    }

    public static synchronized EventTrackTaskManager getInstance() {
        if (instance == null) {
            instance = new EventTrackTaskManager();
        }
        return instance;
    }

    /**
     * Sets the period in seconds (values below 1 count as 1) and restarts the timer, so the first
     * upload comes one full period later.
     */
    public void setUploadInterval(int seconds) {
        intervalMillis = Math.max(1, seconds) * 1000L;
        handler.removeCallbacks(uploadTask);
        handler.postDelayed(uploadTask, intervalMillis);
    }

    private void upload() {
        if (uploading || BBBApplication.getDaoInstant() == null) {
            return;
        }
        final EventTrackBeanDao dao = BBBApplication.getDaoInstant().getEventTrackBeanDao();
        final List<EventTrackBean> events = dao.queryBuilder().orderAsc(EventTrackBeanDao.Properties.Id)
                .limit(BATCH_SIZE).list();
        if (events.isEmpty()) {
            return;
        }
        uploading = true;
        OnSuccessAndFaultListener<BaseResponse> listener = new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                uploading = false;
                dao.deleteInTx(events);
            }

            @Override
            public void onFault(int errorType, String errorMsg) {
                uploading = false;
                ILog.w("eventTrack upload failed: " + errorMsg);
            }
        };
        Observable<BaseResponse> observable = HttpManager.getInstance().getHttpApi().eventTrack(events);
        HttpManager.getInstance().toSubscribe(observable, new OnSuccessAndFaultSub(listener));
    }
}
