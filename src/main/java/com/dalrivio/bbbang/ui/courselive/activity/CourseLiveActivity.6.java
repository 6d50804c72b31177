package com.dalrivio.bbbang.ui.courselive.activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.VipListBean;
import com.dalrivio.bbbang.bean.live.IMTokenBean;
import com.dalrivio.bbbang.bean.live.LiveUFOBean;
import com.dalrivio.bbbang.bean.user.MaxCouponBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CommonSubscribe;
import com.dalrivio.bbbang.net.subscribe.LiveSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.courselive.presenter.CourseLivePresenter;
import com.dalrivio.bbbang.ui.courselive.view.CourseLiveView;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.WebUtils;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.JsInterFaceWebview;
import com.dalrivio.bbbang.view.PayPopupWindow;
import com.google.gson.Gson;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

public class CourseLiveActivity extends BaseActivity<CourseLiveView, CourseLivePresenter> implements CourseLiveView {

    private MaxCouponBean.DataBean pkgCoupon;
    private LiveUFOBean liveBean;
    private VipListBean.DataBean vipBean;
    private MaxCouponBean.DataBean vipCoupon;


    /**
     * Gson serializes this class into the IM user extra, for example a type of 3 becomes
     * {"usertype":3}. Renaming the field changes that JSON key.
     */
    public static class UserType {
        private int usertype;

        public UserType(int usertype) {
            this.usertype = usertype;
        }

        public int getUsertype() {
            return usertype;
        }
    }

    @BindView(R.id.web_courselive_ad)
    JsInterFaceWebview webCourseliveAd;
    @BindView(R.id.tv_courselive_title)
    TextView tvCourseliveTitle;
    @BindView(R.id.tv_courselive_stitle)
    TextView tvCourseliveStitle;
    @BindView(R.id.tv_courselive_price)
    TextView tvCourselivePrice;
    @BindView(R.id.tv_courselive_buy)
    TextView tvCourseliveBuy;
    @BindView(R.id.tv_courselive_vip)
    TextView tvCourseliveVip;
    @BindView(R.id.ll_courselive_bottom)
    LinearLayout llCourseliveBottom;
    @BindView(R.id.rl_courselive_title)
    RelativeLayout rlCourseliveTitle;
    @BindView(R.id.iv_courselive_share)
    ImageView ivCourseliveShare;
    PayPopupWindow popupWindow;

    int liveId;

    public void judgeUfoState(LiveUFOBean bean) {
        // Content type picks the layout. 1 is membership, 2 is a course priced by sell type, 3 is
        // a priced practice class, 4 renders detail HTML, and 5 loads content as a URL. Any other
        // value leaves the screen unchanged.
        if (bean.getData().getUfo().getContentType() == 1) {
            WebUtils.setWebData(bean.getData().getUfo().getDetail(), webCourseliveAd, getContext());
            tvCourseliveTitle.setText("会员");
            llCourseliveBottom.setVisibility(View.VISIBLE);
            tvCourseliveBuy.setVisibility(View.GONE);
            tvCourseliveVip.setVisibility(View.VISIBLE);
            if (SPManager.isMember()) {
                tvCourseliveVip.setText(getResources().getString(R.string.video_goonvip));
            } else {
                tvCourseliveVip.setText(getResources().getString(R.string.video_buyvip));
            }
            // The click target is set even before the VIP data arrives. buyVip guards against that
            // by returning early.
            tvCourseliveVip.setOnClickListener(view -> buyVip());
            getVipInfo();
            getVipCoupon();
        } else if (bean.getData().getUfo().getContentType() == 2) {
            WebUtils.setWebData(bean.getData().getUfo().getDetail(), webCourseliveAd, getContext());
            if (bean.getData().getUfo().getContentShowType() == 2) {
                tvCourseliveTitle.setText("训练营");
            } else {
                tvCourseliveTitle.setText("专题课");
            }
            rlCourseliveTitle.setVisibility(View.VISIBLE);
            tvCourseliveStitle.setVisibility(View.VISIBLE);
            tvCourselivePrice.setVisibility(View.VISIBLE);
            tvCourseliveStitle.setText(bean.getData().getUfo().getContentTitle());
            tvCourselivePrice.setText(bean.getData().getUfo().getPriceInfo().getPrice() + "元");

            // Sell type 2 adds no purchase controls, so the bottom bar keeps whatever state it
            // already had.
            if (bean.getData().getUfo().getContentSellType() == 2) {
            } else if (bean.getData().getUfo().getContentSellType() == 6) {
                // Sell type 6 is sold through membership, so only non-members see a button, and it
                // opens the VIP popup.
                if (!SPManager.isMember()) {
                    llCourseliveBottom.setVisibility(View.VISIBLE);
                    tvCourseliveBuy.setVisibility(View.GONE);
                    tvCourseliveVip.setVisibility(View.VISIBLE);
                    tvCourseliveVip.setText(getResources().getString(R.string.courselive_buy_course));
                    tvCourseliveVip.setOnClickListener(v -> buyVip());
                    getVipInfo();
                    getVipCoupon();
                }
            } else if (bean.getData().getUfo().getContentSellType() == 7 || bean.getData().getUfo().getContentSellType() == 1) {
                // A hasBuy of 0 means not yet bought. Buyers get no purchase bar.
                if (bean.getData().getUfo().getHasBuy() == 0) {
                    llCourseliveBottom.setVisibility(View.VISIBLE);
                    tvCourseliveBuy.setVisibility(View.GONE);
                    tvCourseliveVip.setVisibility(View.VISIBLE);
                    tvCourseliveVip.setOnClickListener(v -> buyCourse());
                    tvCourseliveVip.setText(getResources().getString(R.string.courselive_buy_course));
                    // The course type passed here is 2, matching package coupons.
                    getPkgCoupon(tvCourseliveBuy, bean.getData().getUfo().getPriceInfo().getPrice(), 2);
                }
            } else if (bean.getData().getUfo().getContentSellType() == 8) {
                // Both offers appear only when the course is unbought and the user is not a
                // member. Otherwise the bar is left as it was.
                if (bean.getData().getUfo().getHasBuy() == 0 && !SPManager.isMember()) {
                    llCourseliveBottom.setVisibility(View.VISIBLE);
                    tvCourseliveBuy.setVisibility(View.VISIBLE);
                    tvCourseliveVip.setVisibility(View.VISIBLE);
                    tvCourseliveBuy.setText(getResources().getString(R.string.courselive_buy_course));
                    tvCourseliveVip.setText(getResources().getString(R.string.video_buyvip));
                    tvCourseliveBuy.setOnClickListener(v -> buyCourse());
                    tvCourseliveVip.setOnClickListener(v -> buyVip());
                    getPkgCoupon(tvCourseliveBuy, bean.getData().getUfo().getPriceInfo().getPrice(), 2);
                    getVipInfo();
                    getVipCoupon();
                }
            }
        } else if (bean.getData().getUfo().getContentType() == 3) {
            WebUtils.setWebData(bean.getData().getUfo().getDetail(), webCourseliveAd, getContext());
            llCourseliveBottom.setVisibility(View.VISIBLE);
            tvCourseliveBuy.setVisibility(View.GONE);
            tvCourseliveVip.setVisibility(View.VISIBLE);
            tvCourseliveTitle.setText("实战班");
            // The price is shown exactly as the double prints, followed by the buy label.
            tvCourseliveVip.setText(bean.getData().getUfo().getPriceInfo().getPrice() + " 立即购买");
            tvCourseliveVip.setOnClickListener(v -> buyPsych());
            // Practice classes reuse the package coupon request with type 2, and buyPsych depends
            // on its result.
            getPkgCoupon(tvCourseliveBuy, bean.getData().getUfo().getPriceInfo().getPrice(), 2);
        } else if (bean.getData().getUfo().getContentType() == 4) {
            ILog.d("link--link");
            WebUtils.setWebData(bean.getData().getUfo().getDetail(), webCourseliveAd, getContext());
            llCourseliveBottom.setVisibility(View.GONE);
            tvCourseliveBuy.setVisibility(View.GONE);
            tvCourseliveVip.setVisibility(View.GONE);
            tvCourseliveTitle.setText(bean.getData().getUfo().getContentTitle());
            if (!TextUtils.isEmpty(bean.getData().getUfo().getShareIconUrl())) {
                ivCourseliveShare.setVisibility(View.VISIBLE);
                ivCourseliveShare.setOnClickListener(v -> {
                    // The handler reads the liveBean field at click time, not the bean passed to
                    // this method.
                    BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("ad_dtl_share").page("ad_dtl")
                            .addParameter("liveid", liveId + "")
                            .addParameter("adid", liveBean.getData().getUfo().getId() + "").create());
                    share(tvCourseliveBuy,0,liveId,liveBean.getData().getUfo().getShareTitle(),
                            liveBean.getData().getUfo().getShareIconUrl(),
                            liveBean.getData().getUfo().getShareDesc(),
                            liveBean.getData().getUfo().getContent(),getPage(),"2",0);
                });
            }



        } else if (bean.getData().getUfo().getContentType() == 5) {
            ILog.d("link-link");
            webCourseliveAd.loadUrl(bean.getData().getUfo().getContent());
            llCourseliveBottom.setVisibility(View.GONE);
            tvCourseliveBuy.setVisibility(View.GONE);
            tvCourseliveVip.setVisibility(View.GONE);
            // loadUrl is asynchronous, so this takes whatever title the WebView holds at this
            // moment, not the title of the new page.
            tvCourseliveTitle.setText(webCourseliveAd.getTitle());
            if (!TextUtils.isEmpty(bean.getData().getUfo().getShareIconUrl())) {
                ivCourseliveShare.setVisibility(View.VISIBLE);
                ivCourseliveShare.setOnClickListener(v -> {
                    BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("ad_dtl_share").page("ad_dtl")
                            .addParameter("liveid", liveId + "")
                            .addParameter("adid", liveBean.getData().getUfo().getId() + "").create());
                    share(tvCourseliveBuy,0,liveId,liveBean.getData().getUfo().getShareTitle(),
                            liveBean.getData().getUfo().getShareIconUrl(),
                            liveBean.getData().getUfo().getShareDesc(),
                            liveBean.getData().getUfo().getContent(),getPage(),"2",0);
                });
            }


        }
    }



    public void buyVip() {
        // Nothing happens until both the VIP list and the VIP coupon requests have returned. A
        // logged-out user never gets vipCoupon, because getVipCoupon returns early, so this tap
        // does nothing for them.
        if (vipBean == null || vipCoupon == null)
            return;
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().element("ad_dtl_buyvip").event("click").page("ad_dtl")
                .addParameter("liveid", liveId + "")
                .addParameter("adid", liveBean.getData().getUfo().getId() + "").create());
        // The previous popup is dismissed before the field is replaced. Otherwise a visible popup
        // would lose its only reference and could not be closed from here.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupWindow = new PayPopupWindow(getContext(), "member_id", vipBean, vipCoupon.getList(), 0x2B9A);
        popupWindow.showAtLocation(tvCourseliveBuy, Gravity.BOTTOM, 0, 0);
    }


    private void buyPsych() {
        // pkgCoupon is set only by a successful getPkgCoupon, which is skipped when logged out.
        // Until then the purchase tap does nothing.
        if (liveBean == null || pkgCoupon == null)
            return;
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().element("ad_dtl_buy").event("click").page("ad_dtl")
                .addParameter("liveid", liveId + "")
                .addParameter("contentType", liveBean.getData().getUfo().getContentType() + "")
                .addParameter("content", liveBean.getData().getUfo().getContent())
                .addParameter("adid", liveBean.getData().getUfo().getId() + "").create());
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupWindow = new PayPopupWindow(CourseLiveActivity.this,
                liveBean.getData().getUfo().getContentTitle(), "psychol_id",
                liveBean.getData().getUfo().getPriceInfo().getPrice(),
                Integer.valueOf(liveBean.getData().getUfo().getContent()),
                pkgCoupon.getList(), 0x2B9A);
        popupWindow.showAtLocation(tvCourseliveBuy, Gravity.BOTTOM, 0, 0);
    }

    public void buyCourse() {
        // This has the same precondition as buyPsych: liveBean is loaded and the package coupon
        // request has succeeded.
        if (liveBean == null || pkgCoupon == null)
            return;
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().element("ad_dtl_buy").event("click").page("ad_dtl")
                .addParameter("liveid", liveId + "")
                .addParameter("contentType", liveBean.getData().getUfo().getContentType() + "")
                .addParameter("content", liveBean.getData().getUfo().getContent())
                .addParameter("adid", liveBean.getData().getUfo().getId() + "").create());
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupWindow = new PayPopupWindow(getContext(),
                liveBean.getData().getUfo().getContentTitle(), "course_package_id",
                liveBean.getData().getUfo().getPriceInfo().getPrice(),
                Integer.valueOf(liveBean.getData().getUfo().getContent()),
                pkgCoupon.getList(), 0x2B9A);
        popupWindow.showAtLocation(tvCourseliveBuy, Gravity.BOTTOM, 0, 0);
    }


    public void getPkgCoupon(TextView tv, double price, int courseType) {
        // Logged-out users skip the coupon request, so the label keeps its earlier text and
        // pkgCoupon stays null.
        if (!SPManager.isLogin())
            return;

        // The package id is read from the liveBean field, not from a parameter, so liveBean must
        // already hold the current data when this runs. A non-numeric content string throws
        // NumberFormatException here.
        CommonSubscribe.couponBuy(getContext(), courseType, Integer.valueOf(liveBean.getData().getUfo().getContent()),
                new OnSuccessAndFaultListener<MaxCouponBean>() {
                    @Override
                    public void onSuccess(MaxCouponBean bean) {
                        // A null or empty coupon list falls back to the plain price label.
                        pkgCoupon = bean.getData();
                        if (pkgCoupon.getList() != null && pkgCoupon.getList().size() > 0) {
                            // The cast truncates toward zero, so a price of 99.0 with a first
                            // coupon of 20.5 shows "券后价 ¥78". Only the first coupon in the list is
                            // applied, and no lower bound is placed on the result.
                            int i = (int) (price - pkgCoupon.getList().get(0).getAmount().doubleValue());
                            tv.setText("券后价" + " ¥" + i);
                        } else {
                            tv.setText("购买" + price + "元");
                        }
                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {

                    }
                });
    }

    public void getVipCoupon() {
        if (!SPManager.isLogin())
            return;
        // Course type 1 with id 0 asks for membership coupons. Package coupons use type 2 with the
        // content id.
        CommonSubscribe.couponBuy(getContext(), 1, 0,
                new OnSuccessAndFaultListener<MaxCouponBean>() {
                    @Override
                    public void onSuccess(MaxCouponBean bean) {
                        vipCoupon = bean.getData();
                    }

                    @Override
                    public void onFault(int errorCode, String errorMsg) {

                    }
                });
    }

    /**
     * Unlike the coupon requests, this call is not gated on login. A failure leaves vipBean null,
     * which keeps buyVip inert.
     */
    public void getVipInfo() {
        CommonSubscribe.getVipList(new OnSuccessAndFaultListener<VipListBean>() {
            @Override
            public void onSuccess(VipListBean vipListBean) {
                vipBean = vipListBean.getData();
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                ILog.e(errorMsg);
            }
        });
    }

    //----------------banchat start-------

    private void connectImOnCreate() {
        // The token is read at call time, so an empty or stale stored token goes straight to the
        // connect attempt.
        RongIM.connect(SPManager.getIMToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userid) {
                ILog.d("CourseLiveActivity--connectImOnCreateRongIMonSuccess");
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorcode) {
                ILog.d("CourseLiveActivity:---connectImOnCreate--" + errorcode);
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {

            }
        });
    }

    private void connectIM() {
        RongIM.connect(SPManager.getIMToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userid) {
                ILog.d("CourseLiveActivity--RongIMonSuccess");
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorcode) {
                ILog.d("CourseLiveActivity:" + errorcode);
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {

            }
        });
    }


    /**
     * 获取IM token信息
     *
     */
    private void getImToken() {
        LiveSubscribe.getIMToken(new OnSuccessAndFaultListener<IMTokenBean>() {
            @Override
            public void onSuccess(IMTokenBean imTokenBean) {
                // Only the token is stored. The connect methods read it from SPManager when
                // called, so they see a new token only after this callback has run. On failure the
                // previously stored token stays.
                SPManager.setIMToken(imTokenBean.getData().getToken());
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    private void uploadIMUserInfo() {
        // This makes outgoing messages carry the sender's info.
        RongIM.getInstance().setMessageAttachedUserInfo(true);
        final UserInfo userInfo = new UserInfo("" + SPManager.getUid(), SPManager.getUserInfo().getNickname(), null);
        // The portrait is set only when an avatar string is present. Otherwise it stays null.
        if (SPManager.getUserInfo() != null && !TextUtils.isEmpty(SPManager.getUserInfo().getAvatar())) {
            userInfo.setPortraitUri(Uri.parse(SPManager.getUserInfo().getAvatar()));
        }
        UserType useryype = new UserType(SPManager.getIMUsertype());
        // The user type travels as JSON in the extra field, so receivers must parse it with the
        // same key.
        userInfo.setExtra(new Gson().toJson(useryype));

        userInfo.setName(SPManager.getUserInfo().getNickname());
        // Every requested userId gets the same local user object.
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                return userInfo;
            }
        }, false);
    }

    //--------------------chat end--------


}
