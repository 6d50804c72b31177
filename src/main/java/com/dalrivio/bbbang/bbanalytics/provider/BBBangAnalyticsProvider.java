/*
 * Analytics provider that stores submitted events in a local database. configure() keeps the
 * configuration, startSession() derives a session id, and submitEvent() optionally logs the event,
 * stamps it with that id and inserts its bean through EventTrackDao. submitEvent() reads the
 * configuration without a null check, so configure() must run first, and events submitted before
 * startSession() carry a null session id. doTrackRequest() builds a one-item upload through
 * HttpManager instead, with empty success and fault callbacks.
 */
package com.dalrivio.bbbang.bbanalytics.provider;

import android.content.Context;

import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.bbanalytics.AnalyticsConfiguration;
import com.dalrivio.bbbang.bbanalytics.AnalyticsProvider;
import com.dalrivio.bbbang.bbanalytics.db.EventTrackBean;
import com.dalrivio.bbbang.bbanalytics.db.EventTrackDao;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsApiStatus;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsError;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bbanalytics.measure.UserAccount;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.config.HttpManager;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultSub;
import com.dalrivio.bbbang.utils.DeviceUtil;
import com.dalrivio.bbbang.utils.ILog;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class BBBangAnalyticsProvider implements AnalyticsProvider {

    private AnalyticsConfiguration mAnalyticsConfiguration;
    /**
     * Written only by startSession() and read by submitEvent(); it stays null until a session is
     * started.
     */
    private String mEventTracSessionId;

    @Override
    public void configure(AnalyticsConfiguration analyticsConfiguration) {
        this.mAnalyticsConfiguration = analyticsConfiguration;
    }

    @Override
    public void submitError(AnalyticsError error, Context context) {

    }

    @Override
    public void submitEvent(AnalyticsEvent event, Context context) {
        if (mAnalyticsConfiguration.isLogEnabled()) {
            ILog.i("submitEvent(), " + event.getEventTrackBean().toString());
        }
        // The session id is stamped at submit time, not at event creation, so a later
        // startSession() affects only events submitted afterwards.
        event.getEventTrackBean().setSid(mEventTracSessionId);
        // The event is written to local storage here; this method makes no network call.
        EventTrackDao.insertEventTrackData(event.getEventTrackBean());
    }

    /**
     * Wraps the single bean in a list for the eventTrack endpoint and subscribes through
     * HttpManager; both callbacks are empty, so the outcome is discarded.
     */
    private void doTrackRequest(AnalyticsEvent event){
        OnSuccessAndFaultListener observable=new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {

            }

            @Override
            public void onFault(int errorType, String errorMsg) {

            }
        };
        List<EventTrackBean> list = new ArrayList<>();
        list.add(event.getEventTrackBean());
        Observable<BaseResponse> responseObservable = HttpManager.getInstance().getHttpApi().eventTrack(list);
        HttpManager.getInstance().toSubscribe(responseObservable, new OnSuccessAndFaultSub(observable) );
    }

    @Override
    public void eventStarted(Context context, AnalyticsEvent event) {

    }

    @Override
    public void eventStopped(Context context, AnalyticsEvent event) {

    }

    @Override
    public void startSession() {
         // MD5 of the device id joined with the current milliseconds, so sessions started in
         // different milliseconds get different ids on the same device.
         mEventTracSessionId= DeviceUtil.getMD5(DeviceUtil.getDeviceID( BBBApplication.getConText())+System.currentTimeMillis()) ;

    }

    @Override
    public void trackBeginPage(Context context, String pageName) {

    }

    @Override
    public void trackEndPage(Context context, String pageName) {

    }

    @Override
    public void onResume(Context context) {

    }

    @Override
    public void onPause(Context context) {

    }

    @Override
    public void observingApiStatus(Context context, AnalyticsApiStatus status) {

    }

    @Override
    public void onLowMemory(Context context) {

    }

    @Override
    public void submitUserAccount(Context context, UserAccount userAccount) {

    }


}
