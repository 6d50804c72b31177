/*
 * Robolectric tests of the login, account and settings flows reached from the Mine tab. The
 * helpers store a user straight into SPManager, open screens, read which screen was started next,
 * type codes into the code field, make the WeChat package appear installed, and deliver WeChat
 * answers directly to its callback screen. Each test stubs the endpoints it needs with serve,
 * drives the UI, and then checks request bodies or queries, toasts, the stored login state and
 * which screens finish. The serve calls must come before the UI actions, because the screens send
 * their requests in response to clicks and text input.
 */
package com.dalrivio.bbbang.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.MotionEvent;
import android.widget.EditText;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.user.UserInfoBean;
import com.dalrivio.bbbang.main.MainAppTest;
import com.dalrivio.bbbang.ui.login.AliLoginActivity;
import com.dalrivio.bbbang.ui.login.BindingMobileActivity;
import com.dalrivio.bbbang.ui.login.ChangeMobileActivity;
import com.dalrivio.bbbang.ui.login.LoginMobileActivity;
import com.dalrivio.bbbang.ui.login.LoginTypeActivity;
import com.dalrivio.bbbang.ui.login.NBindingMobileActivity;
import com.dalrivio.bbbang.ui.login.VerifyCodeActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.user.activity.AccountNumberActivity;
import com.dalrivio.bbbang.ui.user.activity.PatternLockActivity;
import com.dalrivio.bbbang.ui.user.activity.SettingActivity;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.CommonPopupWindow;
import com.dalrivio.bbbang.view.VerifyCodeView;
import com.dalrivio.bbbang.wxapi.WXEntryActivity;
import com.andrognito.patternlockview.PatternLockView;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Login and account jobs, from the Mine tab. */
public class LoginTest extends MainAppTest {

    /**
     * Logs in without any network call by parsing the JSON into a UserInfoBean and saving it as
     * the current user.
     */
    static void login(String json) {
        SPManager.saveUserInfo(new Gson().fromJson(json, UserInfoBean.class));
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views are ready when
        // it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Every part must occur in the body of the last request to that path; on failure, the whole
     * body is given as the assertion message.
     */
    void assertBody(String path, String... parts) {
        for (String part : parts) {
            assertTrue(request(path).body, request(path).body.contains(part));
        }
    }

    /**
     * Returns null when nothing was started. Robolectric's getNextStartedActivity removes the
     * intent from the queue, so a second call on the same activity sees the next start or null.
     */
    static String nextName(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Sets the text of the inner EditText directly. In these tests a full six-digit code is
     * submitted without any click, while a shorter one needs the go button.
     */
    static void code(Activity verify, String code) {
        ((VerifyCodeView) verify.findViewById(R.id.et_login_mobile_vcode)).editText.setText(code);
    }

    /** The login screen, as a logged-out user's Mine tab opens it. */
    static LoginTypeActivity loginType() {
        // Opens the Mine tab, taps its login text and returns the login screen started from the
        // main activity.
        MainActivity main = tab(R.id.rl_menu_mine);
        tap(frag(main), "登录");
        return next(main, LoginTypeActivity.class);
    }

    /** Lets the app find WeChat on the device; returns what the app asks of it. */
    List<Object> weChatInstalled() {
        // Registers a package named com.tencent.mm with the shadow package manager, so the app's
        // check for an installed WeChat succeeds.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return weChat();
    }

    static WXEntryActivity wxAnswer(String state, String code) {
        // Opens the callback screen with an empty intent and calls onResp by hand. The state given
        // must match the state of the request the app sent ("wechat_login" or "wechat_bind") for
        // the answer to be taken as a reply to it.
        WXEntryActivity wx = open(WXEntryActivity.class, new Intent());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.state = state;
        resp.code = code;
        wx.onResp(resp);
        return wx;
    }

    // B1 + B2: one-key login; the carrier service is unavailable, so the phone login opens.
    @Test
    public void oneKeyLoginFallsBackToPhoneLogin() {
        LoginTypeActivity type = loginType();
        click(type.findViewById(R.id.tv_login_type_onekey));
        AliLoginActivity ali = next(type, AliLoginActivity.class);
        // The fallback happens asynchronously, so the test waits for the one-key screen to finish
        // before reading the screen it started.
        waitFor(ali::isFinishing);
        assertEquals(LoginMobileActivity.class.getName(), nextName(ali));
    }

    // B2, binding mode: after a WeChat login without a phone, one-key binding is unavailable, so
    // the manual binding opens; leaving it without binding logs out.
    @Test
    public void oneKeyBindingFallsBackAndLeavingLogsOut() {
        login("{\"token\":\"tk\",\"uid\":9}");
        AccountNumberActivity account = open(AccountNumberActivity.class, c -> AccountNumberActivity.launch(c, "my"));
        // Starts the one-key screen from the account page, with an empty string and mode 1 as its
        // arguments.
        AliLoginActivity.lunch(account, "", 1);
        AliLoginActivity ali = next(account, AliLoginActivity.class);
        waitFor(ali::isFinishing);
        NBindingMobileActivity bind = next(ali, NBindingMobileActivity.class);
        click(bind.findViewById(R.id.skip_tv));
        // Leaving the binding screen without binding clears the stored login and sends the user
        // back to the login screen.
        assertFalse(SPManager.isLogin());
        assertEquals(LoginTypeActivity.class.getName(), nextName(bind));
        waitFor(bind::isFinishing);
    }

    // B3: phone number → SMS code (type 3) → code screen → logged in.
    @Test
    public void smsLogin() throws Exception {
        serve("sms", "{\"code\":1}");
        serve("mobilelogin", "{\"code\":1,\"data\":{\"token\":\"tk\",\"uid\":8}}");
        LoginTypeActivity type = loginType();
        click(type.findViewById(R.id.tv_login_type_mobile));
        LoginMobileActivity phone = next(type, LoginMobileActivity.class);
        ((EditText) phone.findViewById(R.id.et_login_phone)).setText("13812345678");
        click(phone.findViewById(R.id.tv_login_phone_next));
        VerifyCodeActivity verify = next(phone, VerifyCodeActivity.class);
        // The code request is sent by the "next" click, so its body can be checked as soon as the
        // code screen has opened.
        assertBody("sms", "\"mobile\":\"13812345678\"", "\"type\":3");
        // The number is shown with the +86 prefix and grouped 3-4-4: 13812345678 becomes "+86 138
        // 1234 5678".
        assertTrue(texts(verify.getWindow().getDecorView()).contains("+86 138 1234 5678"));
        code(verify, "123456");
        waitFor(verify::isFinishing);
        assertBody("mobilelogin", "\"code\":\"123456\"", "\"mobile\":\"13812345678\"");
        // The stored mobile is the one typed on the phone screen, because the stubbed login
        // response carries no mobile.
        assertTrue(ShadowToast.showedToast("登录成功"));
        assertTrue(SPManager.isLogin());
        assertEquals("13812345678", SPManager.getUserInfo().getMobile());
        // A successful login closes both the phone screen and the login screen, not just the code
        // screen.
        waitFor(() -> phone.isFinishing() && type.isFinishing());
    }

    // B4: WeChat answers the login request; the user is stored and the login screen closes.
    @Test
    public void weChatLogin() throws Exception {
        serve("wxlogin", "{\"code\":1,\"data\":{\"token\":\"tk\",\"uid\":5,\"nickname\":\"小王\"}}");
        LoginTypeActivity type = loginType();
        List<Object> sent = weChatInstalled();
        tap(type.getWindow().getDecorView(), "微信登录");
        // The first object handed to WeChat is the auth request; its state must equal the state
        // that wxAnswer sends back.
        assertEquals("wechat_login", ((SendAuth.Req) sent.get(0)).state);
        WXEntryActivity wx = wxAnswer("wechat_login", "wxcode");
        waitFor(() -> type.isFinishing() && wx.isFinishing());
        assertBody("wxlogin", "\"code\":\"wxcode\"");
        // The uid and nickname come from the stubbed wxlogin response.
        assertEquals(5, SPManager.getUid());
        assertEquals("小王", SPManager.getUserInfo().getNickname());
    }

    // B5: account page → bind a phone number → code → bound.
    @Test
    public void bindPhone() throws Exception {
        login("{\"token\":\"tk\",\"uid\":9}");
        serve("checkBindingMobile", "{\"code\":1}");
        serve("sms", "{\"code\":1}");
        serve("bindmobile", "{\"code\":1,\"data\":{}}");
        AccountNumberActivity account = fromMine("账号设置", AccountNumberActivity.class);
        assertTrue(texts(account.getWindow().getDecorView()).contains("未绑定手机号"));
        click(account.findViewById(R.id.tv_account_mobilebinding));
        BindingMobileActivity bind = next(account, BindingMobileActivity.class);
        ((EditText) bind.findViewById(R.id.et_binding_mobile)).setText("13912345678");
        click(bind.findViewById(R.id.tv_binding_mobilelogin));
        VerifyCodeActivity verify = next(bind, VerifyCodeActivity.class);
        // The binding check sends the number as a query parameter, not in a JSON body.
        assertEquals("mobile=13912345678", request("checkBindingMobile").query);
        assertBody("sms", "\"mobile\":\"13912345678\"", "\"type\":1");
        code(verify, "654321");
        waitFor(verify::isFinishing);
        assertTrue(ShadowToast.showedToast("绑定成功"));
        assertEquals("13912345678", SPManager.getUserInfo().getMobile());
        waitFor(bind::isFinishing);
        // A freshly opened account page reads the mobile stored by the binding, so it now offers
        // to change the number.
        assertTrue(texts(open(AccountNumberActivity.class, c -> AccountNumberActivity.launch(c, "my")).getWindow().getDecorView()).contains("更换手机号"));
    }

    // B5, merge branch: the number belongs to another account → two confirmations → merge.
    @Test
    public void bindPhoneOfAnotherAccountMerges() throws Exception {
        login("{\"token\":\"tk\",\"uid\":9}");
        serve("bindmobile", "{\"code\":1,\"data\":{\"needMerge\":true}}");
        serve("merge_mobile", "{\"code\":1}");
        // Opens the code screen directly with the number and mode 1, skipping the binding screen.
        VerifyCodeActivity verify = open(VerifyCodeActivity.class, c -> VerifyCodeActivity.launch(c, "13912345678", 1, ""));
        code(verify, "654321");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        CommonPopupWindow notice = (CommonPopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The first notice names the account by the number's last four digits: 13912345678 gives
        // "尾号 5678".
        assertTrue(notice.tvTitle.getText().toString().contains("尾号 5678"));
        assertFalse(verify.isFinishing());
        // The right button of the first popup opens a second confirmation; only that one's right
        // button sends the merge.
        click(notice.tvRight);
        CommonPopupWindow confirm = (CommonPopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("确认合并", confirm.tvRight.getText().toString());
        click(confirm.tvRight);
        waitFor(verify::isFinishing);
        assertTrue(request("merge_mobile").query.contains("13912345678"));
        assertEquals("13912345678", SPManager.getUserInfo().getMobile());
    }

    // B6: account page → change the phone: code to the old number, then bind the new one.
    @Test
    public void changePhone() throws Exception {
        login("{\"token\":\"tk\",\"uid\":9,\"mobile\":\"13800001111\"}");
        serve("sms", "{\"code\":1}");
        serve("bindmobilechange", "{\"code\":1}");
        AccountNumberActivity account = fromMine("账号设置", AccountNumberActivity.class);
        assertTrue(texts(account.getWindow().getDecorView()).contains("138****1111"));
        click(account.findViewById(R.id.tv_account_mobilebinding));
        ChangeMobileActivity change = next(account, ChangeMobileActivity.class);
        click(change.findViewById(R.id.tv_change_vcode));
        // Sending the code is asynchronous, so the test waits until the request exists before
        // checking its body.
        waitFor(() -> request("sms") != null);
        // The code is sent to the number already stored (13800001111), with type 2, before any new
        // number is entered.
        assertBody("sms", "\"mobile\":\"13800001111\"", "\"type\":2");
        ((EditText) change.findViewById(R.id.et_change_mobile)).setText("246810");
        click(change.findViewById(R.id.tv_change_ok));
        BindingMobileActivity bind = next(change, BindingMobileActivity.class);
        // The change request pairs the typed code with the old number; once it is accepted, the
        // binding screen opens for the new number.
        assertBody("bindmobilechange", "\"code\":\"246810\"", "\"mobile\":\"13800001111\"");
        assertTrue(texts(bind.getWindow().getDecorView()).contains("绑定新的手机号"));
    }

    // B7: bind WeChat; the WeChat account already has a user → two confirmations → merge → refresh.
    @Test
    public void bindWeChatMerges() throws Exception {
        login("{\"token\":\"tk\",\"uid\":9}");
        serve("wxbind", "{\"code\":1,\"data\":{\"needMerge\":true,\"nickname\":\"阿猫\",\"unionId\":\"u1\"}}");
        serve("merge_wx", "{\"code\":1}");
        // The user/vip stub serves the refresh after the merge; its userInfo carries an openid,
        // which the test expects to turn the page's WeChat label into the logged-in text.
        serve("user/vip", "{\"code\":1,\"data\":{\"isMember\":1,\"userInfo\":{\"uid\":9,\"openid\":\"o1\"}}}");
        AccountNumberActivity account = fromMine("账号设置", AccountNumberActivity.class);
        List<Object> sent = weChatInstalled();
        assertTrue(texts(account.getWindow().getDecorView()).contains("绑定微信"));
        tap(account.getWindow().getDecorView(), "微信");
        assertEquals("wechat_bind", ((SendAuth.Req) sent.get(0)).state);
        wxAnswer("wechat_bind", "wxcode");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        CommonPopupWindow notice = (CommonPopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(notice.tvTitle.getText().toString().contains("阿猫"));
        click(notice.tvRight);
        // Confirms the second popup, which sends the merge using the unionId "u1" from the bind
        // response.
        click(((CommonPopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).tvRight);
        waitFor(() -> texts(account.getWindow().getDecorView()).contains("微信已登录"));
        assertTrue(request("merge_wx").query.contains("u1"));
        assertTrue(ShadowToast.showedToast("合并成功"));
    }

    // B10: log out from the settings.
    @Test
    public void logout() {
        login("{\"token\":\"tk\",\"uid\":9,\"nickname\":\"Zed\"}");
        MainActivity main = tab(R.id.rl_menu_mine);
        // While logged in, the Mine fragment shows the uid as "ID: 9" and the nickname.
        assertTrue(texts(frag(main)).containsAll(java.util.Arrays.asList("ID: 9", "Zed")));
        tap(frag(main), "设置");
        SettingActivity settings = next(main, SettingActivity.class);
        tap(settings.getWindow().getDecorView(), "退出登录");
        assertFalse(SPManager.isLogin());
        assertEquals(LoginTypeActivity.class.getName(), nextName(settings));
        assertTrue(settings.isFinishing());
        // Runs the pending main-looper work so the Mine fragment refreshes after logout before it
        // is read.
        idle();
        // The Mine tab shows the login prompt and nothing of the former user.
        assertTrue(texts(frag(main)).contains("登录"));
        assertFalse(texts(frag(main)).contains("ID: 9") || texts(frag(main)).contains("Zed"));
    }

    // B8: the account page shows the bound phone and WeChat; "cancel account" only shows a notice.
    @Test
    public void accountPage() {
        login("{\"token\":\"tk\",\"uid\":9,\"mobile\":\"13800001111\",\"openid\":\"o1\",\"wx_name\":\"阿猫\"}");
        SettingActivity settings = fromMine("设置", SettingActivity.class);
        tap(settings.getWindow().getDecorView(), "账号设置");
        AccountNumberActivity account = next(settings, AccountNumberActivity.class);
        assertTrue(texts(account.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("138****1111", "微信已登录", "阿猫")));
        // Requests are counted before the cancel tap so the test can prove the notice sends none.
        int sent = requests().size();
        click(account.findViewById(R.id.rl_account_zhuxiao));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(((com.dalrivio.bbbang.utils.dialog.AccountCancelDialog) dialog).getDialogok());
        assertFalse(dialog.isShowing());
        assertEquals(sent, requests().size());
    }

    static void draw(PatternLockView view, int... dots) {
        // Splits the view into a 3 by 3 grid and touches the centre of a cell: dot n lies in
        // column n % 3 and row n / 3. For example, dot 5 is at column 2, row 1, which is x = 2.5w,
        // y = 1.5h.
        float w = view.getWidth() / 3f, h = view.getHeight() / 3f;
        for (int i = 0; i < dots.length; i++) {
            // The first dot is pressed with ACTION_DOWN and the others are joined with
            // ACTION_MOVE; the closing ACTION_UP ends the pattern, and its coordinates do not
            // matter.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.onTouchEvent(MotionEvent.obtain(0, 0, action, (dots[i] % 3 + 0.5f) * w, (dots[i] / 3 + 0.5f) * h, 0));
        }
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    // B11: settings → set the gesture lock: draw, confirm → stored for the user.
    @Test
    public void setGestureLock() {
        login("{\"token\":\"tk\",\"uid\":9}");
        SettingActivity settings = fromMine("设置", SettingActivity.class);
        tap(settings.getWindow().getDecorView(), "密码锁");
        PatternLockActivity lock = next(settings, PatternLockActivity.class);
        PatternLockView view = lock.findViewById(R.id.patter_lock_view);
        // The first drawing only records the pattern and asks for confirmation; the same pattern
        // drawn again is what saves it.
        draw(view, 0, 1, 2, 5);
        assertTrue(texts(lock.getWindow().getDecorView()).contains("请确认手势密码"));
        draw(view, 0, 1, 2, 5);
        assertTrue(ShadowToast.showedToast("密码设置成功"));
        assertTrue(lock.isFinishing());
        // The pattern is stored under the user's uid as a string, here "9".
        assertFalse(SPManager.getPatternLock("9").isEmpty());
    }

    // Gesture lock rules: a different confirmation starts over; the check mode lets only the
    // stored pattern through.
    @Test
    public void gestureLockRules() {
        login("{\"token\":\"tk\",\"uid\":9}");
        PatternLockActivity set = open(PatternLockActivity.class, c -> PatternLockActivity.launch(c, "setting", 1));
        PatternLockView view = set.findViewById(R.id.patter_lock_view);
        draw(view, 0, 1, 2);
        // A second drawing that differs from the first is refused with a toast and saves nothing;
        // the next two drawings then start a new attempt.
        draw(view, 0, 4, 8);
        assertEquals("两次设置密码不一致,请重新设置", ShadowToast.getTextOfLatestToast());
        assertTrue(SPManager.getPatternLock("9").isEmpty());
        draw(view, 0, 4, 8);
        draw(view, 0, 4, 8);
        assertTrue(set.isFinishing());
        // Mode 3 opens the screen that the test comment calls check mode, which compares input
        // against the stored pattern 0, 4, 8.
        PatternLockActivity check = open(PatternLockActivity.class, c -> PatternLockActivity.launch(c, "", 3));
        view = check.findViewById(R.id.patter_lock_view);
        // 0, 1, 2 was only the unconfirmed first attempt and was never stored, so it fails the
        // check and the screen stays open.
        draw(view, 0, 1, 2);
        assertEquals("密码验证失败,请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(check.isFinishing());
        draw(view, 0, 4, 8);
        assertTrue(check.isFinishing());
    }

    // Code screen rules: a short code is refused; a send within the last minute keeps the resend
    // label counting down on the next visit; a server refusal is shown and keeps the screen open.
    @Test
    public void verifyCodeRules() throws Exception {
        serve("mobilelogin", "{\"code\":0,\"msg\":\"验证码错误\"}");
        // Records a send for type 3 made 15 s ago, so about 45 s of the one-minute wait remain and
        // the resend label soon shows 44s.
        com.dalrivio.bbbang.utils.sputils.SpHelper.putLong(VerifyCodeActivity.VCODE_MOBILE + 3, System.currentTimeMillis() - 15000);
        VerifyCodeActivity verify = open(VerifyCodeActivity.class, c -> VerifyCodeActivity.launch(c, "13812345678", 3, "login"));
        waitFor(() -> texts(verify.getWindow().getDecorView()).contains("44s后重发"));
        // While the countdown runs, the resend button cannot be clicked.
        assertFalse(verify.findViewById(R.id.tv_login_mobile_getvcode).isClickable());
        ((VerifyCodeView) verify.findViewById(R.id.et_login_mobile_vcode)).editText.setText("123");
        click(verify.findViewById(R.id.tv_login_mobile_go));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        code(verify, "123456");
        // The server's refusal message is shown as a toast, and the user stays logged out with the
        // screen open.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SPManager.isLogin());
        assertFalse(verify.isFinishing());
    }

    // A cancelled WeChat login keeps the login screen open; a refused login is shown.
    @Test
    public void weChatLoginCancelledOrRefused() throws Exception {
        serve("wxlogin", "{\"code\":0,\"msg\":\"授权失败\"}");
        LoginTypeActivity type = loginType();
        WXEntryActivity wx = open(WXEntryActivity.class, new Intent());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.state = "wechat_login";
        // -2 is the WeChat SDK's user-cancel code: the callback screen closes, but the login
        // screen stays open and no login request is needed.
        resp.errCode = -2;
        wx.onResp(resp);
        // Runs posted work on the main looper before checking which screens are finishing.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(wx.isFinishing());
        assertFalse(type.isFinishing());
        // A normal answer reaches the stubbed wxlogin, which fails with code 0; its message is
        // shown and nothing is stored.
        WXEntryActivity wx2 = wxAnswer("wechat_login", "c");
        waitFor(wx2::isFinishing);
        assertTrue(ShadowToast.showedToast("授权失败"));
        assertFalse(type.isFinishing());
        assertFalse(SPManager.isLogin());
    }

    // The account page masks only the middle four digits of the bound number.
    @Test
    public void accountMasksMiddleOfMobile() {
        login("{\"token\":\"tk\",\"uid\":9,\"mobile\":\"13912341234\"}");
        AccountNumberActivity account = open(AccountNumberActivity.class, c -> AccountNumberActivity.launch(c, "my"));
        // 13912341234 becomes 139****1234; the repeated 1234 shows that masking goes by position
        // (keep the first three and last four digits), not by the digits' values.
        assertTrue(texts(account.getWindow().getDecorView()).toString(), texts(account.getWindow().getDecorView()).contains("139****1234"));
    }

    // WeChat answers the login with a failure other than cancel or refusal: its empty screen closes.
    @Test
    public void weChatLoginFailureClosesWeChatScreen() {
        LoginTypeActivity type = loginType();
        WXEntryActivity wx = open(WXEntryActivity.class, new Intent());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.state = "wechat_login";
        // -3 is neither the SDK's cancel code (-2) nor its denial code (-4).
        resp.errCode = -3;
        wx.onResp(resp);
        // The check follows onResp without idling the looper, so the screen is marked finishing
        // within that call.
        assertTrue(wx.isFinishing());
        assertFalse(type.isFinishing());
    }
}
