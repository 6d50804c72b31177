/*
 * Receives the WeChat SDK's callback after an authorization or a share and turns its result into
 * app actions. onCreate hands the launching intent to the shared API object, which calls back
 * onResp. For a successful authorization, the state string picks login or binding, and the
 * returned code goes to the server through LoginSubscribe; its callbacks save user info through
 * SPManager, post a LoginEvent and close the activity. A successful share is counted and reposted
 * as a ShareSuccessEvent. Cancels, denials and other errors show a toast or log, post a LoginEvent
 * only for a login flow, and finish.
 */
package com.dalrivio.bbbang.wxapi;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.bean.WxBindBean;
import com.dalrivio.bbbang.bean.user.BBUserInfoBean;
import com.dalrivio.bbbang.bean.user.LoginSuccessBean;
import com.dalrivio.bbbang.event.LoginEvent;
import com.dalrivio.bbbang.event.ShareSuccessEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.LoginSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.eventutils.UmengHelper;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 处理微信授权登录、微信绑定和分享的回调结果。
 * 授权成功后使用返回的code进行登录或绑定。
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";
    private static final int RETURN_MSG_TYPE_LOGIN = 0; //登录
    private static final int RETURN_MSG_TYPE_BIND_WECHAT = 1; //微信绑定
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享

    /**
     * Starts at 0, the RETURN_MSG_TYPE_LOGIN value, and keeps its previous value when the auth
     * state matches neither known string, so such a response takes the login path.
     */
    private int mType;

    /**
     * 将启动的Intent交给微信SDK处理
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the SDK extras in the intent and calls onReq or onResp on this
        // handler, which is where all further work starts.
        BBBApplication.mAPI.handleIntent(getIntent(), this);
        mMiniPlayerViewState = MINI_PLAYER_VIEW_STATE_HIDE;
        ILog.d("WXEntryActivity onCreate  " + getApplication().getPackageName());
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e("WXEntryActivity", "--------onReq() start-------------");
        req.getType();
    }

    /**
     * Holds the string resource id of the latest outcome; here it is only read for toasts and log
     * text.
     */
    int result;
    @Override
    public void onResp(BaseResp resp) {
        Log.e("WXEntryActivity", "--------onResp() start-------------");
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK: //0
                result = R.string.errcode_success;
                /**
                 * 微信sdk发送命令分两种： 微信登陆和分享（发送给朋友、分享到朋友圈）
                 */
                if (ConstantsAPI.COMMAND_SENDAUTH == resp.getType()) {
                    SendAuth.Resp sendAuthResp = ((SendAuth.Resp) resp);
                    // The state echoes the value sent with the auth request: "wechat_bind" selects
                    // binding and "wechat_login" selects login.
                    if (sendAuthResp.state.equals("wechat_bind")) {
                        mType = RETURN_MSG_TYPE_BIND_WECHAT;
                    } else if (sendAuthResp.state.equals("wechat_login")) {
                        mType = RETURN_MSG_TYPE_LOGIN;
                    }
                    String code = sendAuthResp.code;

                    Logger.d("Wechat code==" + code);
                    // Any value other than the login type, that is a bind response, goes to
                    // wxBinding with the same one-time code.
                    if (mType == RETURN_MSG_TYPE_LOGIN) {
                        wxLogin(code);
                    } else {
                        wxBinding(code);
                    }
                } else if (ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX == resp.getType()) {
                    try {
                        String transaction = resp.transaction;
                    } catch (Exception e) {
                    }
                    // The transaction's part before the first "_" picks the label: "1_x" or plain
                    // "1" counts as 朋友圈, while "0_x" or any other prefix counts as 微信好友.
                    if (!TextUtils.isEmpty(resp.transaction)) {
                        String shareType = "1".equals(resp.transaction.split("_")[0]) ? "朋友圈" : "微信好友";
                        UmengHelper.event20(shareType);
                    }

                    // Posted for every successful send, whether or not a transaction was set, and
                    // before the activity closes.
                    EventBus.getDefault().post(new ShareSuccessEvent(resp));
                    finish();
                } else {
                    // A successful response for any other command type only shows the
                    // unknown-result text.
                    result = R.string.errcode_unknow;
                    IToast.show(getResources().getString(result));
                    finish();
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://-2
                result = R.string.errcode_cancel;
                IToast.show(getString(R.string.errcode_cancel));
                // finish only requests closing, so the lines below still run in this call.
                finish();
                //用户取消登录
                if (ConstantsAPI.COMMAND_SENDAUTH == resp.getType()) {
                    if (((SendAuth.Resp) resp).state.equals("wechat_login")) {
                        mType = RETURN_MSG_TYPE_LOGIN;
                        EventBus.getDefault().post(new LoginEvent(1, -1));
                    }
                }
                ILog.e(resp.getType() + " " + (resp instanceof SendAuth.Resp ? ((SendAuth.Resp) resp).state : ""));
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED: //-4
                result = R.string.errcode_deny;
                IToast.show(getString(R.string.errcode_deny));
                Logger.e("WXEntryActivity", "RETURN_MSG_TYPE_SHARE " + getString(result));
                finish();
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT: //-5
                result = R.string.errcode_unsupported;
                IToast.show(getString(R.string.errcode_unsupported));
                Logger.e("WXEntryActivity", "RETURN_MSG_TYPE_SHARE " + getString(result));
                finish();
                break;
            // Other error codes are logged and close the activity; a failed login posts a LoginEvent like a cancel.
            default:
                Log.e("WXEntryActivity", "---errCode = " + resp.errCode);
                Log.e("WXEntryActivity", "---errStr = " + resp.errStr);
                finish();
                // The && short-circuits, so the SendAuth cast runs only for auth responses, and
                // the constant-first equals also tolerates a null state.
                if (ConstantsAPI.COMMAND_SENDAUTH == resp.getType()
                        && "wechat_login".equals(((SendAuth.Resp) resp).state)) {
                    EventBus.getDefault().post(new LoginEvent(1, -1));
                }
                break;
        }
        Log.e("WXEntryActivity", "--------onResp() end-------------");
    }

    /**
     * 微信登录
     *
     * @param code
     */
    public void wxLogin(String code) {
        // Sends the auth code to the server; the listener decides what is stored and when the
        // activity closes.
        LoginSubscribe.weixinLogin(code, new OnSuccessAndFaultListener<LoginSuccessBean>() {
            @Override
            public void onSuccess(LoginSuccessBean result) {
                //登录成功统计
                UmengHelper.event48();
                // Both branches save the returned data and post LoginEvent(1); the force-bind
                // branch also removes two cached consult-group keys.
                if (result.getData().isForceBind()) {
                    ILog.d("saveUserInfo22");
                    //强制绑定手机
                    SPManager.saveUserInfo(result.getData());
                    EventBus.getDefault().post(new LoginEvent(1));
                    SPManager.removeSF("consult_group_member");
                    SPManager.removeSF("consult_group_member_list");
                } else {
                    SPManager.saveUserInfo(result.getData());
                    EventBus.getDefault().post(new LoginEvent(1));
                }
                finish();
            }

            @Override
            public void onFault(int code, String msg) {
                // On failure the server message is shown and no LoginEvent is posted.
                IToast.show(msg);
                finish();
            }
        });
    }

    /**
     * 微信绑定
     *
     * @param code
     */
    public void wxBinding(String code) {
        LoginSubscribe.weixinBinding(code, new OnSuccessAndFaultListener<WxBindBean>() {
            @Override
            public void onSuccess(WxBindBean result) {
                // Starts as LoginEvent(1, 0); the merge branch adds the unionId and overwrites the
                // code with 2222.
                LoginEvent loginEvent = new LoginEvent(1, 0);
                if (result.getData().isNeedMerge()) {
                    //合并流程 保存微信昵称和头像，并在事件中带上unionId
                    BBUserInfoBean bbUserInfoBean = SPManager.getUserInfo();
                    bbUserInfoBean.setWxName(result.getData().getNickname());
                    bbUserInfoBean.setWxAvatar(result.getData().getAvatar());
                    SPManager.saveUserInfo(bbUserInfoBean);
                    loginEvent.setUnionId(result.getData().getUnionId());
                    loginEvent.setCode(2222);
                } else {
                    //无需合并，保存微信昵称和头像
                    BBUserInfoBean bbUserInfoBean = SPManager.getUserInfo();
                    bbUserInfoBean.setWxName(result.getData().getNickname());
                    bbUserInfoBean.setWxAvatar(result.getData().getAvatar());
                    SPManager.saveUserInfo(bbUserInfoBean);
                }
                EventBus.getDefault().post(loginEvent);
                finish();
            }

            @Override
            public void onFault(int code, String msg) {
                IToast.show(msg);
                // Unlike login failure, a bind failure posts a LoginEvent carrying the server's
                // error code as its second argument.
                EventBus.getDefault().post(new LoginEvent(1, code));
                finish();
            }
        });
    }

    @Override
    public String getPage() {
        return null;
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread, so finish runs after the poster's current
     * step even when the poster is on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onReceiveLoginEvent(LoginEvent event) {
        finish();
    }
}
