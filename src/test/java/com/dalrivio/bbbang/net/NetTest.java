/*
 * Exercises the network layer against a local server. UserInfoSubscribe.aliLogin posts to
 * user/quickLogin, and the listener's result is turned into one string for comparison. The tests
 * check that a success arrives on the main looper with the saved token as a header. They also
 * check how server codes map to success, fault and EventBus events, and that transport failures
 * end in onFault too. The class registers itself on EventBus only inside the code test. The server
 * property is pointed at a closed port and then restored.
 */
package com.dalrivio.bbbang.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.dalrivio.bbbang.AppTest;
import com.dalrivio.bbbang.bean.user.LoginSuccessBean;
import com.dalrivio.bbbang.bean.user.UserInfoBean;
import com.dalrivio.bbbang.event.NeedLoginEvent;
import com.dalrivio.bbbang.event.NetErrorEvent;
import com.dalrivio.bbbang.net.config.HttpManager;
import com.dalrivio.bbbang.net.config.HttpUrlManager;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultSub;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

public class NetTest extends AppTest {
    /**
     * Event names in arrival order. It is only filled while serverCodesDecideSuccessAndEvents has
     * this object registered on EventBus.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onNeedLogin(NeedLoginEvent e) {
        events.add("needLogin");
    }

    @Subscribe
    public void onNetError(NetErrorEvent e) {
        events.add("netError");
    }

    /** The listener's outcome: thread, code and a parsed field, or the fault. */
    private static String await(Consumer<OnSuccessAndFaultListener<LoginSuccessBean>> call) {
        // The callbacks add to this list from whatever thread they run on, and await polls it
        // until something arrives.
        List<String> out = new ArrayList<>();
        call.accept(new OnSuccessAndFaultListener<LoginSuccessBean>() {
            @Override
            public void onSuccess(LoginSuccessBean b) {
                // Reports 'main' or 'other' from the looper the callback runs on, then the code
                // and the parsed mobile. One string therefore checks thread, code and parsing
                // together.
                out.add((Looper.myLooper() == Looper.getMainLooper() ? "main " : "other ") + b.getCode() + " " + b.getData().getMobile());
            }

            @Override
            public void onFault(int code, String msg) {
                out.add("fault " + code + " " + msg);
            }
        });
        // Waits until either callback fires. Only the first outcome is returned, so each call
        // expects exactly one answer.
        waitFor(() -> !out.isEmpty());
        return out.get(0);
    }

    private static String aliLogin() {
        return await(l -> UserInfoSubscribe.aliLogin("ali1", l));
    }

    @Test
    public void answerReachesListenerOnMainThreadWithToken() throws Exception {
        // Saves a logged-in user with token tk9, which the request must carry as its 'token'
        // header.
        SPManager.saveUserInfo(new Gson().fromJson("{\"token\":\"tk9\",\"uid\":9}", UserInfoBean.class));
        serve("user/quickLogin", "{\"code\":1,\"data\":{\"mobile\":\"13800000000\"}}");
        assertEquals("main 1 13800000000", aliLogin());
        assertEquals("tk9", request("user/quickLogin").headers.getFirst("token"));
        // The body's token field is the aliLogin argument 'ali1', separate from the saved token in
        // the header.
        assertTrue(request("user/quickLogin").body.contains("\"token\":\"ali1\""));
    }

    @Test
    public void serverCodesDecideSuccessAndEvents() throws Exception {
        EventBus.getDefault().register(this);
        try {
            serve("user/quickLogin", "{\"code\":2222,\"data\":{\"mobile\":\"139\"}}");
            // Code 2222 still reaches onSuccess with its data parsed, just as code 1 does.
            assertEquals("main 2222 139", aliLogin());
            serve("user/quickLogin", "{\"code\":-1997,\"msg\":\"请重新登录\"}");
            // -1997, 4008 and 0 each reach onFault with the server's code and msg unchanged.
            assertEquals("fault -1997 请重新登录", aliLogin());
            serve("user/quickLogin", "{\"code\":4008,\"msg\":\"网络不佳\"}");
            assertEquals("fault 4008 网络不佳", aliLogin());
            serve("user/quickLogin", "{\"code\":0,\"msg\":\"失败\"}");
            assertEquals("fault 0 失败", aliLogin());
            // Across the four answers only two events are posted, needLogin before netError. The
            // success and the code 0 fault post nothing more.
            assertEquals("[needLogin, netError]", events.toString());
            // No user is saved in this test, so the request goes without a token header.
            assertNull(request("user/quickLogin").headers.getFirst("token"));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void transportFailuresReachOnFault() throws Exception {
        // With no answer served for user/quickLogin, the fault is code 0 with the message
        // '请求的地址不存在'.
        assertEquals("fault 0 请求的地址不存在", aliLogin());
        int port;
        // Binding port 0 picks a free port. Closing the socket right away leaves nothing listening
        // there, so a connection to it fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // bbbang.server is swapped to that closed port and put back in finally, so later tests
        // reach the normal server.
        String server = System.getProperty("bbbang.server");
        System.setProperty("bbbang.server", "http://127.0.0.1:" + port + "/");
        try {
            HashMap<String, Object> body = new HashMap<>();
            // Builds the call by hand through HttpManager and OnSuccessAndFaultSub with an empty
            // body. The connection failure becomes code 0 with '网络连接超时'.
            assertEquals("fault 0 网络连接超时", await(l -> HttpManager.getInstance().toSubscribe(
                    HttpUrlManager.getInstance("http://closed.example/").getHttpApi().aliLogin(body),
                    new OnSuccessAndFaultSub<>(l))));
        } finally {
            System.setProperty("bbbang.server", server);
        }
    }
}
