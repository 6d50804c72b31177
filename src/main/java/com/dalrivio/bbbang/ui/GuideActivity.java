/*
 * Full-screen welcome pager. Each layout in pics is inflated into a page; the last page also gets
 * an enter button and the splash image. A row of dot views under the pager tracks the selected
 * page, kept in sync by the page-change listener and by dot clicks. Dot clicks share onClick with
 * the enter button and are told apart by their tags. Enter records an analytics click, opens
 * MainActivity and finishes. Show and close events go out on resume and pause, and onStop saves
 * false to the show-guide preference.
 */
package com.dalrivio.bbbang.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.adapter.GuideViewPagerAdapter;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * With one layout, page 0 is also the last page, so it carries the enter button and only one
     * dot is read.
     */
    private static final int[] pics = {R.layout.guide_view1};
    private List<View> views;
    private ViewGroup startBtn;
    private ViewPager vp;
    private GuideViewPagerAdapter adapter;
    private ImageView[] dots;
    private int currentIndex;//当前位置
    private ImageView mImgGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature and the fullscreen flag are set before super.onCreate and
        // setContentView, because a window feature must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_guide);

        // 初始化视图资源
        initViews();
    }

    //初始化
    private void initViews() {
        views = new ArrayList<View>();
        for (int i = 0; i < pics.length; i++) {
            View view = LayoutInflater.from(this).inflate(pics[i], null);
            if (i == pics.length - 1) {
                startBtn = (ViewGroup) view.findViewById(R.id.btn_enter);
                // onClick checks the "enter" tag to tell this button from the dots, whose tags are
                // Integer positions.
                startBtn.setTag("enter");
                startBtn.setOnClickListener(this);

                //最后一屏
                mImgGuide = view.findViewById(R.id.guide_iv);
                Glide.with(GuideActivity.this).load(getResources().getDrawable(R.mipmap.splash)).into(mImgGuide);
            }
            views.add(view);
        }

        vp = (ViewPager) findViewById(R.id.guide_viewpager);
        adapter = new GuideViewPagerAdapter(views);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new PageChangeListener());

        //初始化下面的小点
        initDots();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, so leaving this screen in any way, not only through the enter
        // button, saves false.
        SPManager.saveShowGuid(false);
    }

    private void initDots() {
        LinearLayout ll = (LinearLayout) findViewById(R.id.guide_ll);

        // guide_ll must hold at least pics.length ImageView children, matched by index: child i
        // becomes the dot for page i.
        dots = new ImageView[pics.length];

        // 循环取得各个小点的引用
        for (int i = 0; i < pics.length; i++) {
            dots[i] = (ImageView) ll.getChildAt(i);
            // Every dot starts disabled and only the current one is enabled, so the enabled state
            // marks the selected page.
            dots[i].setEnabled(false);
            dots[i].setOnClickListener(this);
            dots[i].setTag(i);//设置位置tag，方便取出与当前位置对应
        }

        currentIndex = 0;
        dots[currentIndex].setEnabled(true);//设置初始位置
    }

    //当前view
    private void setCurView(int position) {
        if (position < 0 || position >= pics.length) {
            return;
        }
        vp.setCurrentItem(position);
    }

    //当前dot
    private void setCurDot(int positon) {
        // Returning early when the dot is already current keeps it from being enabled and then
        // disabled again by the next two lines.
        if (positon < 0 || positon > pics.length || currentIndex == positon) {
            return;
        }
        // The new dot is enabled before the old one is disabled, and then the index is recorded;
        // moving from 0 to 1 enables dot 1, disables dot 0 and sets currentIndex to 1.
        dots[positon].setEnabled(true);
        dots[currentIndex].setEnabled(false);
        currentIndex = positon;
    }


    /**
     * 页面切换时更新小点
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int index) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int index) {
            setCurDot(index);
        }
    }

    @Override
    public void onClick(View v) {
        // Dot tags are Integers, so equals("enter") is false for them and control falls through to
        // the cast.
        if (v.getTag().equals("enter")) {
            BBAnalytics.submitEvent(GuideActivity.this, AnalyticsEvent.builder()
                    .event("click")
                    .page(getPage())
                    .element("welcome_enter_bbb")
                    .create());
            toMainActivity();
            GuideActivity.this.finish();
            return;
        }
        int position = (Integer) v.getTag();
        setCurView(position);
        // If the pager reports the change through onPageSelected, setCurDot has already run once,
        // and this call finds currentIndex equal and returns.
        setCurDot(position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BBAnalytics.submitEvent(this, AnalyticsEvent.builder()
                .event("show")
                .page(getPage())
                .create());
    }

    @Override
    protected void onPause() {
        super.onPause();
        BBAnalytics.submitEvent(this, AnalyticsEvent.builder()
                .event("close")
                .page(getPage())
                .create());
    }

    /**
     * 跳转的应用程序主界面
     */
    private void toMainActivity() {
        MainActivity.launch("", GuideActivity.this, getPage());
    }

    public String getPage() {
        return "welcome";
    }
}
