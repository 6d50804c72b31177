/*
 * Hosts the psychology section: a two-page ViewPager with EmotionalCoachFragment first and
 * PsychologicalTalentFragment second under a MagicIndicator tab bar, plus a share button and a
 * floating image. The share button reads the share data of whichever page is current. PsyHomeView
 * callbacks feed the page: getPsyHomeDataSuc stores the sales number used by the consulting
 * dialog, and getPsyHomeUfo loads the floating image and makes it open that dialog. Hiding the
 * fragment pauses a playing GSY video, and showing it again resumes that video. getSource()
 * supplies the page name "psy" for analytics events and sharing.
 */
package com.dalrivio.bbbang.ui.main.Acclass.fragment;

import android.Manifest;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.UfoBean;
import com.dalrivio.bbbang.ui.adapter.MainAcclassAdapter;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyCholShareBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyHomeBean;
import com.dalrivio.bbbang.ui.main.Acclass.presenter.PsyHomePresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.PsyHomeView;
import com.dalrivio.bbbang.utils.AndroidPermissions;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.MagicIndicatorUtils;
import com.dalrivio.bbbang.utils.dialog.PsyConsultingDialog;
import com.dalrivio.bbbang.utils.dialog.SaveImgDialog;
import com.dalrivio.bbbang.utils.qiniu.OnSaveFileCallBack;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * @desc：心理学堂
 */
public class PsychologyFragment extends BaseFragment<PsyHomeView, PsyHomePresenter> implements PsyHomeView {
    /**
     * Request code passed with the storage permission request in doChecking().
     */
    private static final int PERMISSIONS_REQUEST_CODE = 1;
    @BindView(R.id.image_view_four)
    ImageView imageViewFour;
    @BindView(R.id.main_psychpl__viewp)
    ViewPager psyViewpager;
    @BindView(R.id.main_psychpl_magcin)
    MagicIndicator psyMagic;
    MainAcclassAdapter adapter;
    /**
     * 悬浮控件是否已移出
     */
    private boolean isshow = false;
    /**
     * 判断viewpager的一级fg
     */
    private List<Fragment> fragmentList;
    private PsyHomeBean psyHomeBean;
    private AndroidPermissions mPermissions;
    private SaveImgDialog saveImgDialog;
    private PsyConsultingDialog psyConsultingDialog;
    /**
     * Holds the sales number from the home data; the consulting dialog copies it, and stays closed
     * while it is empty.
     */
    private String wxNum;
    private boolean isneedResume = false;

    //----------------------------------P层-------------------------//
    public static PsychologyFragment newInstance() {
        return new PsychologyFragment();
    }


    @Override
    protected void initView(View view) {
        // The tab titles and the fragments share their order, so title index 0 labels
        // EmotionalCoachFragment and index 1 labels PsychologicalTalentFragment; onClick() relies
        // on this order when it casts.
        List<String> dataList = new ArrayList<>();
        dataList.add("成为情感教练");
        dataList.add("成为心理达人");
        fragmentList = new ArrayList<>();
        fragmentList.add(new EmotionalCoachFragment());
        fragmentList.add(new PsychologicalTalentFragment());
        initFragment(fragmentList);
        MagicIndicatorUtils.setMagicIndicator(getContext(), dataList, psyMagic, psyViewpager,
                18, 14, getSource());
    }


    private void initFragment(List<Fragment> fragments) {
        PsyViewPagerAdapter viewPagerAdapter = new PsyViewPagerAdapter(getChildFragmentManager(), fragments);
        psyViewpager.setAdapter(viewPagerAdapter);
        // The limit equals the page count (2), so neither page's view is torn down when the user
        // swipes away, and each page keeps the data its getShareBean() reads.
        psyViewpager.setOffscreenPageLimit(fragments.size());
        psyViewpager.setCurrentItem(0);
    }

    //--------------------------------V层-------------------------------
    //---------------本地权限动态申请----- ------------------
    private void getPermission(String imgPath) {
        // Asks for both storage read and write permissions, as saving the QR image needs them.
        mPermissions = new AndroidPermissions(PsychologyFragment.this.getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        doChecking(imgPath);
    }

    private void doChecking(String imgPath) {
        // With the permissions granted the save dialog opens at once; otherwise only the request
        // is sent with code 1, and this call does not show the dialog.
        if (mPermissions.checkPermissions() == true) {
            saveImageDialog(imgPath);
        } else {
            mPermissions.requestPermissions(PERMISSIONS_REQUEST_CODE);
        }
    }

    //---------------------展示图片的Dialog----------------
    private void saveImageDialog(String imgPath) {
        // The dialog is built once and reused. The click listener is set again on every show,
        // replacing the old one, so it always saves the latest imgPath.
        if (saveImgDialog == null) {
            saveImgDialog = new SaveImgDialog(getActivity());
        }
        saveImgDialog.show();
        saveImgDialog.getSaveImg().setOnClickListener(view1 -> {
            saveImgDialog.cancel();
            // The file name ends in the current time in milliseconds, so each save gets its own
            // name instead of overwriting the last one.
            ImageUtils.saveBitmapWithGlide(getContext(), imgPath, "psy_qrcode_" + System.currentTimeMillis(), new OnSaveFileCallBack() {
                @Override
                public void onSaveSuccess(String savePath) {
                    IToast.show("保存成功");
                }

                @Override
                public void onFailure(int code, String error_msg) {
                    IToast.show("保存失败，请重试");
                }
            });
        });
    }

    //悬浮控件动画效果
    private void gitOutAnim() {
        // Slides the floating image from 45dp to the right back to its place in 400 ms.
        // setFillAfter keeps the end position, and the view is enabled again.
        TranslateAnimation animation = new TranslateAnimation(dp2px(45), 0, 0, 0);
        animation.setDuration(400);
        animation.setFillAfter(true);
        imageViewFour.startAnimation(animation);
        isshow = false;
        imageViewFour.setEnabled(true);
    }

    /**
     * Converts dp to pixels with the display density; on a screen with density 2.0, 45dp gives
     * 90px.
     */
    public float dp2px(float dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }


    private void gifInAnim() {
        // Slides the floating image 45dp to the right and keeps it there. A view animation does
        // not move the view's touch area, so the view is disabled to stop taps on the spot it
        // left.
        TranslateAnimation animation = new TranslateAnimation(0, dp2px(45), 0, 0);
        animation.setDuration(400);
        animation.setFillAfter(true);
        imageViewFour.startAnimation(animation);
        isshow = true;
        imageViewFour.setEnabled(false);
    }


    //数据提交
    private void submit(String element) {
        BBAnalytics.submitEvent(this.getContext(), AnalyticsEvent.builder()
                .element(element)
                .event("click")
                .page(getSource())
                .create());
    }

    //数据提交
    private void submit(boolean isxxx) {
        // Both branches send a psy_float click on page "psy"; only the true branch adds the
        // parameter user_channel = "2".
        if (isxxx) {
            BBAnalytics.submitEvent(this.getContext(), AnalyticsEvent.builder()
                    .element("psy_float")
                    .event("click")
                    .page(getSource())
                    .addParameter("user_channel", "2")
                    .create());
        } else {
            BBAnalytics.submitEvent(this.getContext(), AnalyticsEvent.builder()
                    .element("psy_float")
                    .event("click")
                    .page(getSource())
                    .create());
        }
    }

    //---------------------------P层回调-------------------------
    @Override
    public void getPsyHomeDataSuc(PsyHomeBean psyHomeBean) {
        this.psyHomeBean = psyHomeBean;
        // wxNum is replaced only by a non-empty sales number, so an empty value in a later
        // response keeps the previous number.
        if (psyHomeBean.getData().getSalesNumber() != null && !TextUtils.isEmpty(psyHomeBean.getData().getSalesNumber())) {
            wxNum = psyHomeBean.getData().getSalesNumber();
        }
        // The home data reaches the adapter only when an adapter is present; otherwise it is just
        // stored.
        if (adapter != null) {
            adapter.upData(getActivity(), psyHomeBean);
        }
    }

    @Override
    public void getPsyHomeDataFil(String errorMassage) {
        IToast.show(errorMassage);
    }

    @Override
    public void getPsyHomeUfo(UfoBean ufoBean) {
        // The floating image is loaded and made clickable only when the UFO entry exists and has a
        // non-empty cover image URL; otherwise the image keeps no click handler from here.
        if (ufoBean.getData().getUfo_manage() != null && !TextUtils.isEmpty(ufoBean.getData().getUfo_manage().getCover_img())) {
            initScrrowListen();
            Glider.loadCrop(getContext(), imageViewFour, ufoBean.getData().getUfo_manage().getCover_img(), R.color.transparent);
            imageViewFour.setOnClickListener(view -> showConsultDialog());
        }
    }

    private void showConsultDialog() {
        // With no sales number stored yet, a toast is shown and no dialog opens.
        if (TextUtils.isEmpty(wxNum)) {
            IToast.show("二维码为空");
            return;
        }
        if (psyConsultingDialog == null) {
            psyConsultingDialog = new PsyConsultingDialog(getActivity());
        }
        psyConsultingDialog.show();
        psyConsultingDialog.setCanceledOnTouchOutside(true);
        // The consult button closes the dialog, passes wxNum to Lazy.copyText and then calls
        // Lazy.openWx.
        psyConsultingDialog.getConsultBt().setOnClickListener(v -> {
            psyConsultingDialog.cancel();
            Lazy.copyText(getContext(), wxNum);
            Lazy.openWx(getContext());
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // isneedResume is set only when a video was playing on hide, so the next show resumes
        // only that video.
        if (hidden) {
            if (GSYVideoManager.instance().isPlaying()) {
                GSYVideoManager.instance().pause();
                isneedResume = true;
            }
        } else {
            if (isneedResume) {
                GSYVideoManager.instance().start();
                isneedResume = false;
                ILog.d("onHiddenChangedisneedResume");
            }
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        ILog.d("onHiddenChangedonPause");
    }

    @OnClick({R.id.psy_main_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.psy_main_share:
                // Which page's share data is used follows the pager's current item: item 0 uses
                // EmotionalCoachFragment, and any other item uses PsychologicalTalentFragment at
                // list index 1. The casts hold only while initView adds the fragments in that
                // order.
                if (fragmentList != null && fragmentList.size() > 0) {
                    PsyCholShareBean shareBean;
                    if (psyViewpager.getCurrentItem() == 0) {
                        shareBean = ((EmotionalCoachFragment) fragmentList.get(0)).getShareBean();
                        ILog.d("分项数据为--成为情感教练");
                    } else {
                        shareBean = ((PsychologicalTalentFragment) fragmentList.get(1)).getShareBean();
                        ILog.d("分项数据为--成为心理达人教练");
                    }
                    if (null != shareBean) {
                        // The share is sent with this fragment's source "psy"; a null share bean,
                        // such as one from a page whose index data has not arrived, gives a toast
                        // instead.
                        share(imageViewFour, 5, 0, shareBean.getTitle(), shareBean.getLogo(), shareBean.getDesc(), shareBean.getUrl(), this.getSource(), "", 0);
                    } else {
                        IToast.show("分享数据为空");
                    }
                }
                break;
        }
    }


    /**
     * Static, so the same page name "psy" labels the analytics events, the MagicIndicator setup
     * and the share call.
     */
    public static String getSource() {
        return "psy";
    }


    /**
     * -----------------内部类------------------------
     */
    //Viewpager
    class PsyViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Holds the caller's list as given and serves it by position; getCount() is its size, so
         * the pager shows exactly the fragments in fragmentList.
         */
        List<Fragment> fragments;


        public PsyViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragments = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

    private void initScrrowListen() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_psychology;
    }

}
