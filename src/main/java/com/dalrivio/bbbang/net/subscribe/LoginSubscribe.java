/*
 * Wraps the login and phone-number endpoints as static calls. Each method puts its arguments into
 * a request, a HashMap for most or a plain argument for checkBindingMobile. It gets an Observable
 * from the HttpManager singleton's API object and hands it to toSubscribe with an
 * OnSuccessAndFaultSub that wraps the caller's listener. Results arrive only through that
 * listener; no method returns a value or keeps state. Methods that take a Context pass it to the
 * subscriber with a true flag, while the WeChat and check methods use the listener-only
 * constructor.
 */
package com.dalrivio.bbbang.net.subscribe;

import android.content.Context;

import com.dalrivio.bbbang.bean.WxBindBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.user.LoginSuccessBean;
import com.dalrivio.bbbang.net.config.HttpManager;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultSub;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Holds no instance state; every member is static, so it only groups request builders.
 */
public class LoginSubscribe {


    //1:绑定手机 2:更改手机 3:登录手机 100：验证码与获取高级信息关联
    public static final int SMS_TYPE_BINDING=1;
    public static final int SMS_TYPE_CHANGE=2;
    public static final int SMS_TYPE_LOGIN=3;
    public static final int SMS_TYPE_ADDINFO=100;

    /**
     * The type value is sent as a boxed Integer under the key "type". Nothing checks it against
     * the SMS_TYPE constants, so any int reaches the request.
     */
    public static  void getSms(int type,String mobile, OnSuccessAndFaultListener<BaseResponse> listener, Context context){
        HashMap<String,Object> params=new HashMap<>();
        params.put("type",type);
        params.put("mobile",mobile);
        Observable observable=HttpManager.getInstance().getHttpApi().getSms(params);
        HttpManager.getInstance().toSubscribe(observable,new OnSuccessAndFaultSub<BaseResponse>(listener,context,true));
    }


    /**
     * mobileLogin, mobileBinding and mobileChange build the same two-key map of code and mobile
     * and differ only in API method and listener type. A null argument is stored as a null map
     * value, since HashMap accepts nulls.
     */
    public static  void mobileLogin(String mobile, String code, OnSuccessAndFaultListener<LoginSuccessBean> listener, Context context){
        HashMap<String,Object> params=new HashMap<>();
        params.put("code",code);
        params.put("mobile",mobile);
        Observable observable=HttpManager.getInstance().getHttpApi().mobileLogin(params);
        HttpManager.getInstance().toSubscribe(observable,new OnSuccessAndFaultSub<LoginSuccessBean>(listener,context,true));
    }

    public static  void mobileBinding(String mobile, String code, OnSuccessAndFaultListener<WxBindBean> listener, Context context){
        HashMap<String,Object> params=new HashMap<>();
        params.put("code",code);
        params.put("mobile",mobile);
        Observable observable=HttpManager.getInstance().getHttpApi().mobileBinding(params);
        HttpManager.getInstance().toSubscribe(observable,new OnSuccessAndFaultSub<WxBindBean>(listener,context,true));
    }

    public static  void mobileChange(String mobile, String code, OnSuccessAndFaultListener<BaseResponse> listener, Context context){
        HashMap<String,Object> params=new HashMap<>();
        params.put("code",code);
        params.put("mobile",mobile);
        Observable observable=HttpManager.getInstance().getHttpApi().mobileChange(params);
        HttpManager.getInstance().toSubscribe(observable,new OnSuccessAndFaultSub<BaseResponse>(listener,context,true));
    }


    //微信登录绑定通用接口
    public static  void weixinLogin(String code, OnSuccessAndFaultListener<LoginSuccessBean> listener){
        // Unlike the phone methods, the WeChat calls use the listener-only subscriber, so no
        // Context or flag is passed.
        HashMap<String,Object> params=new HashMap<>();
        params.put("code",code);
        Observable observable=HttpManager.getInstance().getHttpApi().wxLogin(params);
        HttpManager.getInstance().toSubscribe(observable,new OnSuccessAndFaultSub<LoginSuccessBean>(listener));
    }

    public static  void weixinBinding(String code, OnSuccessAndFaultListener<WxBindBean> listener){
        HashMap<String,Object> params=new HashMap<>();
        params.put("code",code);
        Observable observable=HttpManager.getInstance().getHttpApi().wxBinding(params);
        HttpManager.getInstance().toSubscribe(observable,new OnSuccessAndFaultSub<WxBindBean>(listener));
    }


    //检查微信绑定的手机号接口
    public static  void checkBindingMobile(String mobile, OnSuccessAndFaultListener<BaseResponse> listener){
        // The mobile string goes straight to the API method as an argument rather than through a
        // map.
        Observable observable=HttpManager.getInstance().getHttpApi().checkBindingMobile(mobile);
        HttpManager.getInstance().toSubscribe(observable,new OnSuccessAndFaultSub<BaseResponse>(listener));
    }


}
