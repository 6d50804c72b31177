/*
 * Adapts an RxJava observer of BaseResponse items to an OnSuccessAndFaultListener. Each item goes
 * to onSuccess or onFault depending on isSuccess(). Transport exceptions become readable messages
 * with code 0. When built with a Context, the observer owns a loading dialog: onStart schedules it
 * to appear after two seconds, and onComplete or onError dismiss it and clear the reference.
 * Server codes for an expired token or a network error are also posted on the default EventBus
 * before the listener is told. onCancelProgress disposes the subscription.
 */
package com.dalrivio.bbbang.net.observer;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.android.tu.loadingdialog.LoadingDailog;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.event.NeedLoginEvent;
import com.dalrivio.bbbang.event.NetErrorEvent;
import com.dalrivio.bbbang.utils.ILog;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public class OnSuccessAndFaultSub<T extends BaseResponse> extends DisposableObserver<T> implements ProgressCancelListener {
    /**
     * onNext checks these server codes: TOKEN_EXPIRED posts a NeedLoginEvent and NET_ERROR posts a
     * NetErrorEvent, each before onFault is called.
     */
    public static final int TOKEN_EXPIRED = -1997;
    public static final int NEED_MERGE = 2222;
    public static final int NET_ERROR = 4008;

    private OnSuccessAndFaultListener<T> mOnSuccessAndFaultListener;
    /**
     * Stays null with the one-argument constructor, so no dialog is built and
     * dismissProgressDialog returns at once.
     */
    private Context context;

    private LoadingDailog progressDialog;
    /**
     * Only the three-argument constructor can turn this off; the other constructors leave it true.
     */
    private boolean showProgress = true;

    /**
     * No Context means progressDialog stays null, so the delayed show and every dismissal do
     * nothing.
     */
    public OnSuccessAndFaultSub(OnSuccessAndFaultListener<T> mOnSuccessAndFaultListener) {
        super();
        this.mOnSuccessAndFaultListener = mOnSuccessAndFaultListener;

    }

    /**
     * The dialog text comes from a string resource; back-press cancel is allowed, but touching
     * outside does not close it.
     */
    public OnSuccessAndFaultSub(OnSuccessAndFaultListener<T> mOnSuccessAndFaultListener, Context context) {
        super();
        this.mOnSuccessAndFaultListener = mOnSuccessAndFaultListener;
        this.context = context;
        progressDialog = new LoadingDailog.Builder(context)
                .setMessage(context.getResources().getString(R.string.app_net_request_loading_tips))
                .setCancelable(true)
                .setCancelOutside(false).create();
    }

    /**
     * Uses a raw listener type and a fixed message; the flag decides whether the dialog is ever
     * shown or dismissed.
     */
    public OnSuccessAndFaultSub(OnSuccessAndFaultListener mOnSuccessAndFaultListener, Context context, boolean showProgress) {
        super();
        this.mOnSuccessAndFaultListener = mOnSuccessAndFaultListener;
        this.context = context;
        progressDialog = new LoadingDailog.Builder(context)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false).create();

        this.showProgress = showProgress;
    }

    private void showProgressDialog() {
        if (showProgress && progressDialog != null) {
            // A failure while showing is logged and swallowed, so a dialog problem never
            // interrupts the request.
            try {
                progressDialog.show();
            } catch (Exception e) {
                ILog.e(e.getMessage());
            }
        }
    }

    private void dismissProgressDialog() {
        if (context == null) return;
        // For a finishing or destroyed Activity, dismissal is skipped entirely.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        if (showProgress && progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        // new Handler() binds to the Looper of the thread that calls onStart. If the request
        // finishes within 2000 ms, onComplete or onError has already set progressDialog to null,
        // so the runnable finds nothing and no dialog appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showProgressDialog();
            }
        }, 2000);

    }

    /**
     * 请求完成，隐藏ProgressDialog
     */
    @Override
    public void onComplete() {
        dismissProgressDialog();
        // Clearing the reference is what stops a still-pending delayed show from opening the
        // dialog after the request ended.
        progressDialog = null;
    }

    /**
     * 对返回数据进行操作的回调， UI
     */
    @Override
    public void onNext(T t) {
        try {
            // With no listener the result is dropped, and no EventBus event is posted either.
            if (mOnSuccessAndFaultListener == null) return;
            if (t.isSuccess()) {
                mOnSuccessAndFaultListener.onSuccess(t);
            } else {
                // Only these two codes are broadcast; every other failure code reaches the
                // listener through onFault alone.
                if (t.getCode() == TOKEN_EXPIRED) {
                    EventBus.getDefault().post(new NeedLoginEvent());
                } else if (t.getCode() == NET_ERROR) {
                    EventBus.getDefault().post(new NetErrorEvent(t.getMsg()));
                }
                mOnSuccessAndFaultListener.onFault(t.getCode(), t.getMsg());
            }
        } catch (Exception e) {
            // Anything the listener throws is caught here, so a failing callback does not escape
            // onNext.
            ILog.e(e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * 对错误进行统一处理
     * 隐藏ProgressDialog
     */
    @Override
    public void onError(Throwable e) {
        try {
            // Every branch passes code 0, so callers can tell transport failures apart only by
            // message. A server failure through onNext carries the server's own code instead.
            if (e instanceof SocketTimeoutException) {
                mOnSuccessAndFaultListener.onFault(0, "请求超时");
            } else if (e instanceof ConnectException) {

                mOnSuccessAndFaultListener.onFault(0, "网络连接超时");

            } else if (e instanceof SSLHandshakeException) {

                mOnSuccessAndFaultListener.onFault(0, "安全证书异常");

            } else if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                int code = httpException.code();
                // Only 504 and 404 get their own text; any other HTTP status, for example 500,
                // falls to the generic failure message.
                if (code == 504) {
                    mOnSuccessAndFaultListener.onFault(0, "网络异常，请检查您的网络状态");
                } else if (code == 404) {
                    mOnSuccessAndFaultListener.onFault(0, "请求的地址不存在");
                } else {
                    mOnSuccessAndFaultListener.onFault(0, "请求失败");
                }

            } else if (e instanceof UnknownHostException) {
                mOnSuccessAndFaultListener.onFault(0, "域名解析失败");

            } else {
                // Unmatched exceptions include their own message, which may be null and then
                // appears as the text "null".
                mOnSuccessAndFaultListener.onFault(0, "error:" + e.getMessage());

            }
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            Log.e("OnSuccessAndFaultSub", "error:" + e.getMessage());
            dismissProgressDialog();
            progressDialog = null;
        }


    }

    @Override
    public void onCancelProgress() {
        // Disposing stops later onNext, onError and onComplete calls, so dismissProgressDialog is
        // not reached through them after a cancel.
        if (!isDisposed()) {
            dispose();
        }
    }
}
