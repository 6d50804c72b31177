/*
 * Shows a course package's introduction screen: a cover image, two tabs with a sliding indicator
 * view, a one-page ViewPager holding IntroductionFragment, and service, buy and share actions.
 * Loading is a chain of presenter callbacks. getSevillanasPage stores the package id, QR code URLs
 * and share JSON, then asks for the content. getSevillanasContent shows the cover and asks for the
 * list, and getSevillanasList hands everything to the fragment. The buy button either opens a QR
 * dialog or, through getPkgCoupon and getPackageCoupon, a pay window. Tab state lives in two flags
 * that detailCheck and tryCheck keep mutually exclusive.
 */
package com.dalrivio.bbbang.ui.main.Acclass.sevillanas.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.bean.course.CourseListIndexBean;
import com.dalrivio.bbbang.bean.course.CourseListInfoBean;
import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.event.PaySucessEvent;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyCholShareBean;
import com.dalrivio.bbbang.ui.main.Acclass.sevillanas.bean.SevillanasBean;
import com.dalrivio.bbbang.ui.main.Acclass.sevillanas.fragment.IntroductionFragment;
import com.dalrivio.bbbang.ui.main.Acclass.sevillanas.presenter.SevillanasPresenter;
import com.dalrivio.bbbang.ui.main.Acclass.sevillanas.view.SevillanasView;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ViewPageUtils;
import com.dalrivio.bbbang.utils.dialog.PysSuginDialog;
import com.dalrivio.bbbang.utils.qiniu.OnSaveFileCallBack;
import com.dalrivio.bbbang.view.MyNestedScrollView;
import com.dalrivio.bbbang.view.PayPopupWindow;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntroductionClassActivity extends BaseActivity<SevillanasView, SevillanasPresenter> implements OnRefreshListener, SevillanasView {
    @BindView(R.id.psy_introtduc_back)
    ImageView psyIntrotducBack;
    @BindView(R.id.psy_introtduc_share)
    ImageView psyIntrotducShare;
    @BindView(R.id.psy_introduct_headfigure)
    ImageView psyIntroductHeadfigure;
    @BindView(R.id.psy_introduct_detail)
    TextView psyIntroductDetail;
    @BindView(R.id.psy_introduct_try)
    TextView psyIntroductTry;
    @BindView(R.id.psy_introduct_view)
    View psyIntroductView;
    @BindView(R.id.psy_introduct_nestedview)
    MyNestedScrollView psyIntroductNestedview;
    @BindView(R.id.psy_introduct_viewpager)
    ViewPager psyIntroductViewpager;
    @BindView(R.id.psy_introducr_kefu_line)
    LinearLayout psyIntroducrKefuLine;
    @BindView(R.id.psy_introducr_buy_line)
    LinearLayout psyIntroducrBuyLine;
    @BindView(R.id.psy_introduct_refresh)
    SmartRefreshLayout psyIntroductRefresh;
    @BindView(R.id.psy_introducr_buy_tv)
    TextView psyIntroducrBuyTv;

    /**
     * Set only when content loads with non-null data; the buy path and showPayWindow rely on it.
     */
    private CourseListInfoBean courseListInfoBean;

    /**
     * Exactly one of these two flags is true. They start on the detail tab and stop a repeated tap
     * on the active tab from replaying its animation.
     */
    private boolean introductDetail = true;
    private boolean introductTry = false;

    private IntroductionFragment introductionFragment;
    private String wxCode;
    /**
     * Package id from the page response, reused for the coupon request and for sharing.
     */
    private int coursePackageId;
    private String appleQrcode;
    private String shareData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_sevillanas_class);
        ButterKnife.bind(this);
        initPage();
    }


    /**
     * Starts this screen from any context, putting source under the "source" extra.
     */
    public static void lunch(Context context, String source) {
        Intent intent = new Intent(context, IntroductionClassActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * Pull-to-refresh is on and load-more is off. The page request starts the callback chain. The
     * single IntroductionFragment is kept in a field so getSevillanasList and the tab clicks can
     * reach it.
     */
    private void initPage() {
        psyIntroductRefresh.setEnableRefresh(true);
        psyIntroductRefresh.setEnableLoadMore(false);
        psyIntroductRefresh.setOnRefreshListener(this);
        mPresenter = new SevillanasPresenter(this);
        mPresenter.getSevillanasPage(getContext());
        List<Fragment> id_fragments = new ArrayList<>();
        introductionFragment = new IntroductionFragment();
        id_fragments.add(introductionFragment);
        ViewPageUtils.setViewPager(psyIntroductViewpager, id_fragments, getSupportFragmentManager());
    }

    private void tryCheck() {
        if (!introductTry) {
            // With two values the indicator animates from 0 to 143 dp. It starts at the left edge
            // and slides right, whatever its current offset.
            viewAnimator(0, DensityUtil.dp2px(143));
            introductDetail = false;
            introductTry = true;

            psyIntroductTry.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            psyIntroductDetail.setTextColor(ContextCompat.getColor(getContext(), R.color.grey1));
            psyIntroductTry.getPaint().setFakeBoldText(true);
            psyIntroductDetail.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * Maps an external page index to a tab: 0 selects the detail tab and any other value the try
     * tab. Only the tab visuals change; the list is not scrolled.
     */
    public void setPageScrrow(int set) {
        if (set == 0) {
            detailCheck();
        } else {
            tryCheck();
        }
    }

    private void detailCheck() {
        if (!introductDetail) {
            // A single value makes the animator start from the indicator's current translationX,
            // so it slides back to 0 from wherever it is.
            viewAnimator(0);
            introductDetail = true;
            introductTry = false;

            psyIntroductDetail.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            psyIntroductTry.setTextColor(ContextCompat.getColor(getContext(), R.color.grey1));
            psyIntroductDetail.getPaint().setFakeBoldText(true);
            psyIntroductTry.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * Animates psyIntroductView's translationX through the given values over 300 ms.
     * playSequentially with one animator simply plays that animator.
     */
    private void viewAnimator(float... value) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(psyIntroductView, "translationX", value);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.playSequentially(animator);
        animatorSet.start();
    }

    @Override
    public void getSevillanasPage(SevillanasBean sevillanasBean) {
        // The refresh spinner is stopped first, so an empty response still ends the pull.
        psyIntroductRefresh.finishRefresh();
        if (sevillanasBean != null && sevillanasBean.getData() != null) {
            coursePackageId = sevillanasBean.getData().getCpkId();
            wxCode = sevillanasBean.getData().getWeComQrcode();
            appleQrcode = sevillanasBean.getData().getAppleQrcode();
            shareData = sevillanasBean.getData().getShare();
            // A null bean or null data skips the content request and leaves the previously stored
            // values in place.
            mPresenter.getSevillanasContent(getContext(), sevillanasBean.getData().getCpkId());
        }
    }

    @Override
    public void getSevillanasContent(CourseListInfoBean courseListInfoBean, int coursePackageId) {
        if (courseListInfoBean != null && courseListInfoBean.getData() != null) {
            Glide.with(getContext()).load(courseListInfoBean.getData().getCover()).into(psyIntroductHeadfigure);
        }
        // Runs even when the content bean is null, so the list still loads and the fragment
        // receives a null info bean.
        mPresenter.getSevillanasList(getContext(), 0, coursePackageId, courseListInfoBean);
        if (courseListInfoBean != null && courseListInfoBean.getData() != null) {
            this.courseListInfoBean = courseListInfoBean;
            // A has_buy of 1 switches the buy label to "办理入学", which the buy click later uses as
            // its purchased check. Any other value leaves the label as laid out.
            if (courseListInfoBean.getData().getHas_buy() == 1) {
                psyIntroducrBuyTv.setText("办理入学");
            }
        }
    }

    @Override
    public void getSevillanasList(CourseListIndexBean courseListIndexBean, int
            coursePackageId, CourseListInfoBean courseListInfoBean) {
        introductionFragment.setBeanData(getContext(), courseListIndexBean, courseListInfoBean, coursePackageId);
    }

    @Override
    public void getPackageCoupon(MaxCouponBean bean) {
        // Passes the coupon list from the response into the pay window. The no-argument overload
        // below opens the window with no coupons.
        showPayWindow(courseListInfoBean, bean.getData().getList());
    }

    @Override
    public void getPackageCoupon() {
        showPayWindow(courseListInfoBean, null);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts the whole chain from the page request, so each step refreshes.
        mPresenter.getSevillanasPage(getContext());
    }

    @Override
    public String getPage() {
        return "introduction_class_Activity";
    }

    /**
     * A null or empty URL only shows a toast. Tapping the dialog's scan view closes the dialog and
     * saves the QR image under a name that ends in the current time in milliseconds. On success it
     * calls Lazy.toWeChatScaner; a failed save shows a retry toast.
     */
    private void showWxCodeDialog(String data, String qrcodeUrl) {
        if (qrcodeUrl == null || TextUtils.isEmpty(qrcodeUrl)) {
            IToast.show("二维码为空");
            return;
        }
        final PysSuginDialog dialog = new PysSuginDialog(getContext());
        dialog.show();
        dialog.getPsyContent().setText(data);
        Glide.with(getContext()).load(qrcodeUrl).into(dialog.getCodeImg());

        dialog.getScanTv().setOnClickListener(v -> {
            dialog.cancel();
            ImageUtils.saveBitmapWithGlide(getContext(), qrcodeUrl, "psyclass_qrcode_" + System.currentTimeMillis(), new OnSaveFileCallBack() {
                @Override
                public void onSaveSuccess(String save) {
                    Lazy.toWeChatScaner(getContext());
                }

                @Override
                public void onFailure(int onFailure, String onFailureMsg) {
                    IToast.show("图片保存失败，请重试");
                }
            });
        });
    }

    private void showPayWindow(CourseListInfoBean courseListInfoBean, List<MaxCouponBean.DataBean.ListBean> list) {
        // Needs courseListInfoBean with non-null data, which the buy click checks before
        // requesting coupons. The title, price and id come from that bean, and the window is
        // anchored to the bottom.
        PayPopupWindow popupWindow = new PayPopupWindow(getContext(), courseListInfoBean.getData().getTitle(), "course_package_id",
                courseListInfoBean.getData().getPrice(), courseListInfoBean.getData().getId(), list, getChannelResource(), 0);
        popupWindow.showAtLocation(psyIntroducrBuyTv, Gravity.BOTTOM, 0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PaySuccess(PaySucessEvent data) {
        // EventBus delivers the event to every registered subscriber, so only the instance on top
        // of the activity stack reacts. A success sets the label that switches the buy button to
        // the QR dialog path.
        if (BBBApplication.mActivityManager.getTopActivity() instanceof IntroductionClassActivity) {
            if (data.isSuccese()) {
                IToast.show("购买成功");
                psyIntroducrBuyTv.setText("办理入学");
            }
        }
    }

    @OnClick({R.id.psy_introduct_detail, R.id.psy_introduct_try, R.id.psy_introducr_kefu_line,
            R.id.psy_introducr_buy_line, R.id.psy_introtduc_back, R.id.psy_introtduc_share})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each tab click both restyles the tabs and scrolls the fragment's list: detail goes
            // to position 0 and try to position 1.
            case R.id.psy_introduct_detail:
                detailCheck();
                if (introductionFragment != null) {
                    introductionFragment.scrollToPosition(0);
                }
                break;
            case R.id.psy_introduct_try:
                tryCheck();
                if (introductionFragment != null) {
                    introductionFragment.scrollToPosition(1);
                }
                break;
            case R.id.psy_introducr_kefu_line:
                showWxCodeDialog("扫码添加老师企业微信为您答疑解惑", wxCode);
                break;
            case R.id.psy_introducr_buy_line:
                // The label text acts as the purchase flag here. After a purchase the click shows
                // the QR dialog with appleQrcode. Otherwise it needs loaded content and fetches
                // coupons before paying.
                if (psyIntroducrBuyTv.getText().toString().equals("办理入学")) {
                    showWxCodeDialog("扫码添加老师企业微信为您办理入学", appleQrcode);
                } else {
                    if (courseListInfoBean == null || courseListInfoBean.getData() == null) {
                        IToast.show("请刷新页面重试");
                        return;
                    }
                    mPresenter.getPkgCoupon(getContext(), coursePackageId);
                }
                break;
            case R.id.psy_introtduc_back:
                this.finish();
                break;
            case R.id.psy_introtduc_share:
                // shareData is a JSON string from the page response. Missing data or a missing url
                // ends the click silently.
                if (shareData == null || TextUtils.isEmpty(shareData)) {
                    return;
                }
                PsyCholShareBean shareBean = new Gson().fromJson(shareData, PsyCholShareBean.class);
                if (shareBean == null || shareBean.getUrl() == null || TextUtils.isEmpty(shareBean.getUrl())) {
                    return;
                }
                share(psyIntroducrBuyTv, 5, coursePackageId, shareBean.getTitle(), shareBean.getIcon(), shareBean.getDesc(), shareBean.getUrl(), getPage(), "", 0);
                break;
            default:
                break;
        }
    }

}
