package com.dalrivio.bbbang.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.AppUpdateManage;
import com.dalrivio.bbbang.bean.JPushCustomBean;
import com.dalrivio.bbbang.bean.live.IMTokenBean;
import com.dalrivio.bbbang.bean.mwmd.MwUserInfoBean;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.event.LoginEvent;
import com.dalrivio.bbbang.event.PaySucessEvent;
import com.dalrivio.bbbang.event.WebUrlEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.LiveSubscribe;
import com.dalrivio.bbbang.net.subscribe.MwmdSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultIMActivity;
import com.dalrivio.bbbang.ui.main.conslor.fragment.ConsultantFragment;
import com.dalrivio.bbbang.ui.main.fragment.MainFinalVipFragment;
import com.dalrivio.bbbang.ui.main.fragment.MainHomeCourseFragment;
import com.dalrivio.bbbang.ui.main.fragment.MainHomeFragment;
import com.dalrivio.bbbang.ui.main.fragment.MineFragment;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.push.JpushIntent;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main screen: five bottom tabs (home, course, consult, membership, mine) whose fragments are
 * added to fl_main_frag once and then shown or hidden. There is a single instance: launch() brings
 * it back with CLEAR_TOP, so a GoMainEvent posted right after launch() reaches the registered
 * instance and switches the tab.
 */
public class MainActivity extends BaseActivity {

    private static final int TAB_HOME = 0;
    private static final int TAB_COURSE = 1;
    private static final int TAB_CONSLOR = 2;
    private static final int TAB_VIP = 3;
    private static final int TAB_MINE = 4;
    /**
     * Analytics page of each tab, in tab order.
     */
    private static final String[] PAGES = {"home", "course", "sj", "vip", "my"};
    private static final String FRAGMENT_TAG = "main_tab_";
    private static final String STATE_TAB = "main_tab";
    /**
     * SPManager.getNeedSkip() value saved by the chat push receiver when the app was not running.
     */
    private static final int NEED_SKIP_CONSULT_IM = 10;

    @BindView(R.id.iv_menu_conslor)
    ImageView ivMenuConslor;
    @BindView(R.id.tv_menu_conslor)
    TextView tvMenuConslor;
    @BindView(R.id.rl_menu_conslor)
    RelativeLayout rlMenuConslor;
    @BindView(R.id.fl_main_frag)
    FrameLayout flMainFrag;
    @BindView(R.id.view_main_mine_point)
    View viewPoint;
    @BindView(R.id.iv_menu_main)
    ImageView ivMenuMain;
    @BindView(R.id.tv_menu_main)
    TextView tvMenuMain;
    @BindView(R.id.rl_menu_main)
    RelativeLayout rlMenuMain;
    @BindView(R.id.iv_menu_vip)
    ImageView ivMenuVip;
    @BindView(R.id.tv_menu_vip)
    TextView tvMenuVip;
    @BindView(R.id.rl_menu_vip)
    RelativeLayout rlMenuVip;
    @BindView(R.id.iv_menu_mine)
    ImageView ivMenuMine;
    @BindView(R.id.tv_menu_mine)
    TextView tvMenuMine;
    @BindView(R.id.rl_menu_mine)
    RelativeLayout rlMenuMine;
    @BindView(R.id.ll_main_menu)
    LinearLayout llMainMenu;
    @BindView(R.id.iv_menu_course)
    ImageView ivMenuCourse;
    @BindView(R.id.tv_menu_course)
    TextView tvMenuCourse;
    @BindView(R.id.rl_menu_course)
    RelativeLayout rlMenuCourse;
    @BindView(R.id.guide_img)
    ImageView guideImg;
    @BindView(R.id.guide_img1)
    ImageView guideImg1;
    @BindView(R.id.guide_img2)
    ImageView guideImg2;

    private final Fragment[] fragments = new Fragment[5];
    private int currentTab = TAB_HOME;

    /**
     * Opens (or returns to) the main screen. adJson is the tapped start ad from SplashActivity, or
     * null / "". The ad bean carries only its image, duration and id, no link, so there is nothing
     * further to open for it.
     */
    public static void launch(String adJson, Context context, String source) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("source", source);
        start(context, intent);
    }

    /**
     * Opens the main screen and then the target of a vendor-channel push; pushExtra is the JSON
     * "extra" object of the push (a JPushCustomBean).
     */
    public static void launch(Context context, String source, String pushExtra) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("pushExtra", pushExtra);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_main);
        ButterKnife.bind(this);
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = fm.findFragmentByTag(FRAGMENT_TAG + i);
        }
        selectTab(savedInstanceState == null ? TAB_HOME : savedInstanceState.getInt(STATE_TAB, TAB_HOME));
        initGuide();
        if (SPManager.isLogin()) {
            loadForumUser();
            connectIM();
        }
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        source = intent.getStringExtra("source");
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewPoint.setVisibility(SPManager.isShowPoint() ? View.VISIBLE : View.GONE);
        if (currentTab == TAB_MINE) { // back from a screen that may have changed the user (个人资料)
            ((MineFragment) fragments[TAB_MINE]).upUserData();
        }
    }

    @Override
    public void onBackPressed() {
        // While a list video is full screen, back only leaves full screen.
        if (GSYVideoManager.backFromWindowFull(this)) return;
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_TAB, currentTab);
    }

    private void handleIntent(Intent intent) {
        String pushExtra = intent.getStringExtra("pushExtra");
        if (!TextUtils.isEmpty(pushExtra)) {
            intent.removeExtra("pushExtra");
            try {
                JPushCustomBean bean = new Gson().fromJson(pushExtra, JPushCustomBean.class);
                if (bean != null) {
                    JpushIntent.goIntent(this, bean.getType(), bean.getId(), bean.getPostId(), bean.getParam(), bean.getUrl(),
                            bean.getText(), bean.getShare_title(), bean.getShare_desc(), bean.getShare_img());
                }
            } catch (Exception e) {
                ILog.e("push extra: " + e.getMessage());
            }
        }
        // A chat push tapped while the app was not running: open that consultation room.
        if (SPManager.getNeedSkip() == NEED_SKIP_CONSULT_IM) {
            SPManager.saveNeedSkip(0);
            MyConsultIMActivity.launch(this, getPage(), SPManager.getRoomid(), SPManager.getImid());
        }
    }

    /**
     * First-run overlay of three guide images, shown one after another until the last is tapped.
     */
    private void initGuide() {
        if (SPManager.getshowguide() != 0) {
            guideImg.setVisibility(View.GONE);
            guideImg1.setVisibility(View.GONE);
            guideImg2.setVisibility(View.GONE);
            return;
        }
        guideImg.setVisibility(View.VISIBLE);
        guideImg.setOnClickListener(v -> {
            guideImg.setVisibility(View.GONE);
            guideImg1.setVisibility(View.VISIBLE);
        });
        guideImg1.setOnClickListener(v -> {
            guideImg1.setVisibility(View.GONE);
            guideImg2.setVisibility(View.VISIBLE);
        });
        guideImg2.setOnClickListener(v -> {
            guideImg2.setVisibility(View.GONE);
            SPManager.setshowguide(1);
        });
    }

    private Fragment createFragment(int tab) {
        switch (tab) {
            case TAB_COURSE:
                return new MainHomeCourseFragment();
            case TAB_CONSLOR:
                return ConsultantFragment.newInstance();
            case TAB_VIP:
                return new MainFinalVipFragment();
            case TAB_MINE:
                return MineFragment.newInstance();
            default:
                return MainHomeFragment.newInstance();
        }
    }

    /**
     * Shows the tab's fragment (adding it on first use) and hides the others, so the tabs get
     * onHiddenChanged. Pending transactions run at once: an event may need the fragment's views
     * right after the switch, also while this screen is still in the background.
     */
    private void selectTab(int tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == tab) {
                if (fragments[i] == null) {
                    fragments[i] = createFragment(i);
                    transaction.add(R.id.fl_main_frag, fragments[i], FRAGMENT_TAG + i);
                } else {
                    transaction.show(fragments[i]);
                    if (i == TAB_MINE && fragments[i].getView() != null) { // no view yet while restoring in onCreate
                        ((MineFragment) fragments[i]).upUserData();
                    }
                }
            } else if (fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
        currentTab = tab;
        setMenuState(ivMenuMain, tvMenuMain, tab == TAB_HOME);
        setMenuState(ivMenuCourse, tvMenuCourse, tab == TAB_COURSE);
        setMenuState(ivMenuConslor, tvMenuConslor, tab == TAB_CONSLOR);
        setMenuState(ivMenuVip, tvMenuVip, tab == TAB_VIP);
        setMenuState(ivMenuMine, tvMenuMine, tab == TAB_MINE);
    }

    private void setMenuState(ImageView icon, TextView label, boolean selected) {
        icon.setSelected(selected);
        label.setSelected(selected);
        label.setTextColor(getResources().getColor(selected ? R.color.pink0 : R.color.grey2));
    }

    @OnClick({R.id.rl_menu_main, R.id.rl_menu_course, R.id.rl_menu_conslor, R.id.rl_menu_vip, R.id.rl_menu_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_menu_main:
                selectTab(TAB_HOME);
                break;
            case R.id.rl_menu_course:
                selectTab(TAB_COURSE);
                break;
            case R.id.rl_menu_conslor:
                selectTab(TAB_CONSLOR);
                break;
            case R.id.rl_menu_vip:
                selectTab(TAB_VIP);
                break;
            case R.id.rl_menu_mine:
                selectTab(TAB_MINE);
                break;
        }
    }

    /**
     * Tab codes posted across the app: 0 home, 1 consult, 6 membership. 2 is an older code posted
     * by membership actions ("开通会员", member "more", membership-gift "go") and opens membership
     * too. With a target or ids, the membership tab opens its purchase popup and remembers the
     * course to reopen after paying.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onGoMainEvent(GoMainEvent event) {
        switch (event.getType()) {
            case 0:
                selectTab(TAB_HOME);
                break;
            case 1:
                selectTab(TAB_CONSLOR);
                break;
            case 2:
            case 6:
                selectTab(TAB_VIP);
                if (fragments[TAB_VIP].getView() == null) {
                    break;
                }
                int courseId = event.getCourseId() > 0 ? event.getCourseId() : event.getPid();
                if (!TextUtils.isEmpty(event.getTarget()) || courseId > 0 || event.getPackageId() > 0) {
                    String target = TextUtils.isEmpty(event.getTarget()) ? "open_vip" : event.getTarget();
                    ((MainFinalVipFragment) fragments[TAB_VIP]).showBuyVip(target, courseId, event.getPackageId());
                }
                break;
        }
    }

    /**
     * Deep link forwarded by SplashActivity, while this screen runs or (sticky) before it starts:
     * type is a banner link type and key1 its parameter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, sticky = true)
    public void onWebUrlEvent(WebUrlEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        try {
            Lazy.onBannerOrPosterClick(this, Integer.parseInt(event.getType()), event.getKey1(), 0, getPage());
        } catch (NumberFormatException e) {
            ILog.e("web url type: " + event.getType());
        }
    }

    /**
     * A membership purchase reloads the membership tab (which then opens a pending course); a test
     * purchase reloads its test list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onPaySuccess(PaySucessEvent event) {
        MainFinalVipFragment vipFragment = (MainFinalVipFragment) fragments[TAB_VIP];
        if (!event.isSuccese() || vipFragment == null || vipFragment.getView() == null) {
            return;
        }
        if ("member_id".equals(event.getPayType())) {
            vipFragment.RefreshPage();
        } else if ("test_id".equals(event.getPayType())) {
            vipFragment.RefreshTest();
        }
    }

    /**
     * Membership state depends on the account, so a finished login reloads the membership tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    @Override
    public void onLoginSuccess(LoginEvent event) {
        MainFinalVipFragment vipFragment = (MainFinalVipFragment) fragments[TAB_VIP];
        if (event.getType() == 2 || (event.getType() == 1 && event.getCode() == -1)) {
            return;
        }
        loadForumUser();
        connectIM();
        if (vipFragment == null || vipFragment.getView() == null) {
            return;
        }
        vipFragment.RefreshPage();
    }

    /**
     * Stores the account's forum user id, which the forum compares with post and reply authors
     * (edit, delete, reward own posts).
     */
    private void loadForumUser() {
        MwmdSubscribe.getMwUserInfo(new OnSuccessAndFaultListener<MwUserInfoBean>() {
            @Override
            public void onSuccess(MwUserInfoBean t) {
                if (t.getData() != null) {
                    SPManager.setMwUserId(t.getData().getId());
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Signs the account in to the IM (consult rooms and live rooms send through it): asks the
     * account's IM token, stores it and connects with it.
     */
    private void connectIM() {
        LiveSubscribe.getIMToken(new OnSuccessAndFaultListener<IMTokenBean>() {
            @Override
            public void onSuccess(IMTokenBean imTokenBean) {
                SPManager.setIMToken(imTokenBean.getData().getToken());
                RongIM.connect(SPManager.getIMToken(), new RongIMClient.ConnectCallback() {
                    @Override
                    public void onSuccess(String userid) {
                        ILog.d("MainActivity--RongIMonSuccess");
                    }

                    @Override
                    public void onError(RongIMClient.ConnectionErrorCode errorcode) {
                        ILog.d("MainActivity:" + errorcode);
                    }

                    @Override
                    public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {

                    }
                });
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Called by BaseActivity once the clipboard check finds no share code.
     */
    public void showHomePageDialog() {
        if (fragments[TAB_HOME] != null) {
            ((MainHomeFragment) fragments[TAB_HOME]).getHomePageDialog();
        }
    }

    /**
     * Called by BaseActivity after the privacy agreement; shows the update popup when the server
     * has a newer version.
     */
    public void checkAppVersion() {
        AppUpdateManage.checkAppVersion(this, null);
    }

    @Override
    public String getPage() {
        return PAGES[currentTab];
    }
}
