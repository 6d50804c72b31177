/*
 * Shows the user's messages as four ViewPager pages: notice, praise, comment and feedback. Above
 * them sit tab labels and a sliding indicator line. launch refuses to open when not logged in.
 * onCreate binds the views, sets the unread dots from stored user info, and works out each tab's
 * indicator offset. It then builds the four fragments and calls firstInit to select the tab passed
 * as "num". A swipe and a tab tap both end in onPageSelected, which slides the line from the old
 * tab to the new one and recolors the labels.
 */
package com.dalrivio.bbbang.ui.user.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.MobleInfo;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {
    /**
     * These are page indices; they must match the order of fragments added in onCreate and the
     * cases in changeTextColor. MAXBUTTON is the tab count used to divide the width.
     */
    public static final int NOTICE = 0;
    public static final int PRAISE = 1;
    public static final int COMMENT = 2;
    public static final int FEEDBACK = 3;
    public static final int MAXBUTTON = 4;

    private int msgType = NOTICE;
    /**
     * When not logged in it shows a toast and returns without starting anything.
     * FLAG_ACTIVITY_NEW_TASK lets the caller pass a Context that is not an Activity.
     */
    public static void launch(Context context, int num, String source) {
        if (!SPManager.isLogin()) {
            IToast.show("请登录");
            return;
        }
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra("num", num);
        intent.putExtra("source", source);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_message_zan)
    TextView tvMessageZan;
    @BindView(R.id.tv_message_fankui)
    TextView tvMessageFankui;
    @BindView(R.id.tv_message_comment)
    TextView tvMessageComment;
    @BindView(R.id.tv_message_tongzhi)
    TextView tvMessageTongzhi;
    @BindView(R.id.view_message_line)
    View viewMessageLine;
    @BindView(R.id.rl_message_line)
    RelativeLayout rlMessageLine;
    @BindView(R.id.vp_message)
    ViewPager vpMessage;
    @BindView(R.id.view_message_fankui)
    View viewMessageFankui;
    @BindView(R.id.view_message_comment)
    View viewMessageComment;
    @BindView(R.id.view_message_tongzhi)
    View viewMessageTongzhi;

    List<Fragment> fragments;
    /**
     * Holds one x offset per tab index. initAnima must fill it before firstInit or onPageSelected
     * read it.
     */
    List<Float> locationPosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("信息", R.layout.activity_message);
        ButterKnife.bind(this);
        updataPoint();
        // Must run before the page listener can fire and before firstInit, since both index
        // locationPosition.
        initAnima();
        fragments = new ArrayList<>();
        fragments.add(new MessageNoticFragment());
        fragments.add(new MessageLikeFragment());
        fragments.add(new MessageCommentFragment());
        fragments.add(new MessageFeedBackFragment());

        vpMessage.setAdapter(new MessageViewPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit of 3 keeps all four pages alive at once, so switching tabs never destroys a
        // fragment.
        vpMessage.setOffscreenPageLimit(3);
        vpMessage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Animates from the old index before currentPosition is overwritten; swapping
                // these two lines would make the line start from the new tab.
                startAnimation(locationPosition.get(currentPosition), locationPosition.get(i), false);
                currentPosition = i;
                changeTextColor(i);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        firstInit();

    }

    private void firstInit() {
        // Any "num" outside 0 to 3 makes locationPosition.get throw, because only four offsets
        // exist.
        msgType = getIntent().getIntExtra("num", NOTICE);
        changeTextColor(msgType);
        // Starts from 0 with zero duration, so the line jumps straight to the first tab's offset
        // without a visible slide.
        startAnimation(0, locationPosition.get(msgType), true);
        vpMessage.setCurrentItem(msgType);
    }

    private void updataPoint() {
        // A dot shows only when its unread flag is exactly 1; the praise tab has no dot.
        if (SPManager.getUserInfo().getNoticeUnread() == 1) {
            viewMessageTongzhi.setVisibility(View.VISIBLE);
        } else {
            viewMessageTongzhi.setVisibility(View.GONE);
        }

        if (SPManager.getUserInfo().getFeedbackUnread() == 1) {
            viewMessageFankui.setVisibility(View.VISIBLE);
        } else {
            viewMessageFankui.setVisibility(View.GONE);
        }

        if (SPManager.getUserInfo().getCommentUnread() == 1) {
            viewMessageComment.setVisibility(View.VISIBLE);
        } else {
            viewMessageComment.setVisibility(View.GONE);
        }
    }

    private void initAnima() {
        //按照4个按钮来计算指示线位置
        locationPosition = new ArrayList<>();
        float width = MobleInfo.getScreenWidth(this);
        float margin = ImageUtils.dip2px(this, 16f);
        float lineWidth = ImageUtils.dip2px(this, 40f);
        // Example: width 1080 px at density 3 gives margin 48 and lineWidth 120, so button = (1080
        // - 96) / 4 = 246. The offsets are then 246 - 123 - 60 = 63, 309, 555 and 801. This
        // centers the 40dp line under each quarter of the width inside the margins.
        float button = (width - margin * 2) / MAXBUTTON;
        for (int i = 1; i <= MAXBUTTON; i++) {
            locationPosition.add(i * button - button / 2 - lineWidth / 2);
        }
    }

    /**
     * Tracks the tab the line was last moved to; it starts at 0 to match firstInit's animation
     * origin.
     */
    int currentPosition = 0;

    private void changeTextColor(int index) {
        // All labels are reset to grey first, so only the selected one ends up pink; an index
        // outside 0 to 3 leaves all of them grey.
        tvMessageFankui.setTextColor(0xff333333);
        tvMessageTongzhi.setTextColor(0xff333333);
        tvMessageZan.setTextColor(0xff333333);
        tvMessageComment.setTextColor(0xff333333);
        switch (index) {
            case 0:
                tvMessageTongzhi.setTextColor(ContextCompat.getColor(getContext(), R.color.pink));
                break;
            case 1:
                tvMessageZan.setTextColor(ContextCompat.getColor(getContext(), R.color.pink));
                break;
            case 2:
                tvMessageComment.setTextColor(ContextCompat.getColor(getContext(), R.color.pink));
                break;
            case 3:
                tvMessageFankui.setTextColor(ContextCompat.getColor(getContext(), R.color.pink));
                break;
        }

    }

    private void startAnimation(float fromXDelta, float toXDelta, boolean immediately) {
        TranslateAnimation clearAnimation = new TranslateAnimation(fromXDelta, toXDelta, 0, 0);
        clearAnimation.setDuration(immediately ? 0 : 300);
        // Fill-after keeps the line at its end offset, because a view animation otherwise snaps
        // back to the view's laid-out position.
        clearAnimation.setFillAfter(true);
        viewMessageLine.startAnimation(clearAnimation);
    }

    @OnClick({R.id.tv_message_zan, R.id.tv_message_fankui, R.id.tv_message_comment, R.id.tv_message_tongzhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_message_zan:
                submitEvent("click","msgdtl_praise");
                vpMessage.setCurrentItem(1);
                break;
            case R.id.tv_message_fankui:
                submitEvent("click","msgdtl_feed");
                vpMessage.setCurrentItem(3);
                break;
            case R.id.tv_message_comment:
                submitEvent("click","msgdtl_comment");
                vpMessage.setCurrentItem(2);
                break;
            case R.id.tv_message_tongzhi:
                vpMessage.setCurrentItem(0);
                break;
        }
    }

    private void submitEvent(String event,String element) {
        BBAnalytics.submitEvent(this, AnalyticsEvent.builder()
                .event(event)
                .element(element)
                .page("msg_dtl")
                .create());
    }

    /**
     * Returns the prebuilt fragments by index, so page i is always fragments.get(i).
     */
    class MessageViewPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> fragments;

        public MessageViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }
    /**
     * Redraws the dots from stored user info and reports msgtype as read. Both callbacks are
     * empty, so the result and any error are ignored.
     */
    public void updateRead(@HomeTagType int msgtype) {
        updataPoint();
        UserInfoSubscribe.msgReadReport(msgtype, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
            }

            @Override
            public void onFault(int errorcode, String msg) {
            }
        });
    }
    @Override
    public String getPage() {
        return "msg_dtl";
    }

    /**
     * Has source retention and declares no members, so it is dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HomeTagType {
    }
}
