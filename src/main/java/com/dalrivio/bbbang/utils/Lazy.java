/*
 * Static helpers that route banner, poster, floating-icon and home-message clicks to screens by
 * type code, set course price and membership tags on text views and tag layouts, format counts,
 * prices and durations, and wrap popups, system intents and group image messages. All members are
 * static, and the only shared state is the most recent loading dialog, which showLoadingDialog
 * writes and dismissLoadingDialog reads. jumpLivePage(Context, String, String), getPackageDetail
 * and merge fetch data first and pick the next step in their success callbacks, keeping the passed
 * Context until then. Tab changes inside MainActivity are requested by posting GoMainEvent on the
 * default EventBus.
 */
package com.dalrivio.bbbang.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.tu.loadingdialog.LoadingDailog;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.BannerBean;
import com.dalrivio.bbbang.bean.BannerTypebean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.course.CourseListInfoBean;
import com.dalrivio.bbbang.bean.course.CoursePackagePrice;
import com.dalrivio.bbbang.bean.live.LiveDetailBean;
import com.dalrivio.bbbang.bean.user.BBUserInfoBean;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.event.LoginEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CourseDetailSubscribe;
import com.dalrivio.bbbang.net.subscribe.LiveSubscribe;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.ActiviteListActivity;
import com.dalrivio.bbbang.ui.LabelInfoActivity;
import com.dalrivio.bbbang.ui.LiveInfoActivity;
import com.dalrivio.bbbang.ui.TrainListActivity;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.WelfareListActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.courselive.activity.CourseLiveActivity;
import com.dalrivio.bbbang.ui.courselive.activity.LiveDetailActivity;
import com.dalrivio.bbbang.ui.courselive.activity.LivePlayBackActivity;
import com.dalrivio.bbbang.ui.courselive.activity.LiveRecycleActivity;
import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.ui.interfaces.PriceTypeCallBack;
import com.dalrivio.bbbang.ui.login.LoginTypeActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.AccDetailActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.PsyCholgCourseActivity;
import com.dalrivio.bbbang.ui.main.Acclass.psyclass.activity.PsycholTrainClassActivity;
import com.dalrivio.bbbang.ui.main.Acclass.sevillanas.activity.IntroductionClassActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.main.activity.ConslorSellActivity;
import com.dalrivio.bbbang.ui.main.activity.ConsultTestListActivity;
import com.dalrivio.bbbang.ui.main.activity.MwmdActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.ConslorDetailActivity;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultIMActivity;
import com.dalrivio.bbbang.ui.main.conslor.hotline.activity.HotLineActivity;
import com.dalrivio.bbbang.ui.user.scholarship.activity.GuiMiBangActivity;
import com.dalrivio.bbbang.utils.dialog.PysSuginDialog;
import com.dalrivio.bbbang.utils.eventutils.UmengHelper;
import com.dalrivio.bbbang.utils.push.JPushUtil;
import com.dalrivio.bbbang.utils.qiniu.OnSaveFileCallBack;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.CommonPopupWindow;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class Lazy {
    /**
     * Upper bound on the labels kept by getDisplayLabels, so setLables, setRedLables and
     * setRedLables1 show at most two tags; both setGreyLables overloads bypass it and show every
     * entry.
     */
    private static final int MAX_LABEL_COUNT = 2;

    /**
     * Puts the given drawable resource on top and clears the other three sides. A null context
     * makes the call a silent no-op. Bounds are set to the drawable's minimum size because
     * setCompoundDrawables draws with the drawable's own bounds; without them the icon would have
     * zero size and not appear.
     */
    public static void changeTopDrawable(Context context, TextView textView, int drawable) {
        if (context == null) return;
        Drawable top = context.getResources().getDrawable(drawable);
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        textView.setCompoundDrawables(null, top, null, null);
    }

    /**
     * Same steps as changeTopDrawable, but the drawable goes on the right, and the top, left and
     * bottom are cleared.
     */
    public static void changeRightDrawable(Context context, TextView textView, int drawable) {
        if (context == null) return;
        Drawable top = context.getResources().getDrawable(drawable);
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        textView.setCompoundDrawables(null, null, top, null);
    }

    /**
     * Same steps as changeTopDrawable with the drawable on the left side only; a drawable set
     * earlier on any other side is removed.
     */
    public static void changeStartDrawable(Context context, TextView textView, int drawable) {
        if (context == null) return;
        Drawable top = context.getResources().getDrawable(drawable);
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        textView.setCompoundDrawables(top, null, null, null);
    }


    /**
     * 复制内容
     */
    public static boolean copyText(Context context, final String str) {
        // Returns true once the text is placed as the primary clip, and false only when the
        // clipboard service is unavailable. The clip label is null, so only the text is stored.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, str));
            return true;
        }
        return false;
    }

    public static void onBannerOrPosterClick(Context context, int linkType, String param, int page, String modelName) {
        // Shortest entry point: no share title, description or image, and courseStatus becomes 0
        // through the 8-argument overload.
        onBannerOrPosterClick(context, linkType, param, page, modelName, null, null, null);
    }

    public static void onBannerOrPosterClick(Context context, BannerBean bannerBean, String modelName) {
        // Unpacks a non-null banner into the full overload. The banner's subtype is passed in the
        // page position, and its share fields feed the web-view cases.
        onBannerOrPosterClick(context, bannerBean.getType(), bannerBean.getParam(), bannerBean.getSubtype(), modelName, bannerBean.getShare_title(), bannerBean.getShare_desc(), bannerBean.getShare_img());
    }

    /**
     * @param context
     * @param linkType                                              41-banner 直播回放
     */
    public static void onBannerOrPosterClick(Context context, int linkType, String param, int page, String modelName, String title, String shareDesc, String imgUrl) {
        // Forwards with courseStatus 0.
        onBannerOrPosterClick(context, linkType, param, page, modelName, title, shareDesc, imgUrl, 0);
    }

    public static void onBannerOrPosterClick(Context context, int linkType, String param, int page, String modelName, String title, String desc, String shareImgUrl, int courseStatus) {
        // Central dispatcher that maps a link type code to a destination. param holds a numeric
        // id, a URL or a JSON string, depending on the code. Cases 1, 2, 9 and 50 cast the context
        // to BaseActivity to read its page. Any exception inside, such as a non-numeric id,
        // malformed JSON or a context that is not a BaseActivity, is caught at the bottom and only
        // logged, so the click then does nothing. Codes with no case are ignored.
        try {
            switch (linkType) {
                case 1://单课课程id
                    // Integer.valueOf throws on a non-numeric param, and the catch below absorbs
                    // it. The 0 and null mean there is no package context for a single course.
                    CourseActivity.launch(context, Integer.valueOf(param),
                            0, null, ((BaseActivity) context).getPage(), 1, courseStatus);
                    break;
                case 2://h5
                    // param is the page URL itself. title, desc and shareImgUrl are passed on for
                    // sharing from the web view.
                    WebViewActivity.launch(context, param, ((BaseActivity) context).getPage(), "", desc, shareImgUrl, title, courseStatus, modelName);
                    break;
                case 3://直播id
                    LiveInfoActivity.launch(context, Integer.valueOf(param), modelName);
                    break;
                case 7://课程包id
                    // The caller's courseStatus is forwarded, and param must be a numeric package
                    // id.
                    CoursePackageActivity.launch(context, Integer.valueOf(param), modelName, courseStatus);
                    break;
                case 8:
                    // The tab switch happens only when SPManager.isLoginAndGoLogin returns true.
                    if (SPManager.isLoginAndGoLogin(context)) {
                        // Inside MainActivity the event alone switches to tab 6. From any other
                        // screen MainActivity is launched first, and the same event is posted
                        // right after startActivity returns.
                        if (context instanceof MainActivity) {
                            EventBus.getDefault().post(new GoMainEvent(6));
                        } else {
                            MainActivity.launch("", context, modelName);
                            EventBus.getDefault().post(new GoMainEvent(6));

                        }
                    }
                    break;
                case 9://多个id
                    // param is JSON that Gson maps onto BannerTypebean. Its course id, package id
                    // and package title replace the single id used by case 1. Malformed JSON
                    // throws and is caught below.
                    BannerTypebean bean = new Gson().fromJson(param, BannerTypebean.class);
                    CourseActivity.launch(context, bean.getCourse_id(),
                            bean.getCourse_package_id(), bean.getCourse_package_title(), ((BaseActivity) context).getPage(), 1, courseStatus);
                    break;
                case 10:
                    ActiviteListActivity.launch(context, modelName);
                    break;
                case 12:
                    //跳转直接域名的免费咨询
                    ConslorSellActivity.launch(context, "source_jg", 999999);
                    break;
                case 13:
                    // param must be a JSON object with an integer "psychol_id". A missing key or a
                    // non-JSON string throws JSONException, which the catch logs.
                    JSONObject jsonObject = new JSONObject(param);
                    int psyId = jsonObject.getInt("psychol_id");
                    AccDetailActivity.lunch(context, modelName, psyId);
                    break;
                case 11:
                    WelfareListActivity.launch(context, modelName);
                    break;
                case 14://评价
                    // Opens the store page for the package name written here, not for param.
                    MobleInfo.goToMarket(context, "com.dalrivio.bbbang");
                    break;
                case 33://直播
                    // Resolves the live id asynchronously; see jumpLivePage(Context, String,
                    // String).
                    jumpLivePage(context, param, modelName);
                    break;
                case 34: //私信讲师
                // Codes 34 and 40 share one branch: it opens the customer chat at the
                // private-teacher location, for logged-in users only.
                case 40:
                    if (SPManager.isLoginAndGoLogin(context)) {
                        SobotUtils.launchSobot(context, SobotUtils.SobotLocation.PRIVATE_TEACHER);
                    }
                    break;
                case 36: //跳转测试
                    // Unlike case 8, login is tested with isLogin directly. A logged-out user gets
                    // a toast and the login screen, and the test screen is not opened afterwards.
                    if (!SPManager.isLogin()) {
                        IToast.show("请先登录");
                        LoginTypeActivity.launch(context, modelName);

                    } else {
                        GuiMiBangActivity.launch(context, "push");
                    }
                    break;
                case 37://跳转到测试报告详情页
                    // Integer.parseInt reads the report id; a non-numeric param ends in the catch.
                    LabelInfoActivity.launch(context, Integer.parseInt(param), modelName);
                    break;
                case 38:
                    // Same tab-6 switch as case 8, but with no login check.
                    if (context instanceof MainActivity) {
                        EventBus.getDefault().post(new GoMainEvent(6));
                    } else {
                        MainActivity.launch("", context, modelName);
                        EventBus.getDefault().post(new GoMainEvent(6));
                    }
                    break;
                case 39://跳转到发现
                    // Switches to tab 2, launching MainActivity first when the caller is another
                    // screen.
                    if (context instanceof MainActivity) {
                        EventBus.getDefault().post(new GoMainEvent(2));
                    } else {
                        MainActivity.launch("", context, modelName);
                        EventBus.getDefault().post(new GoMainEvent(2));
                    }
                    break;
                case 41://跳转到直播回放记录列表页
                    LiveRecycleActivity.lunch(context, modelName);
                    break;
                case 42://跳转到课程培训营列表页面
                    TrainListActivity.launch(context, modelName);
                    break;
                case 43:
                    MwmdActivity.launch(context, modelName);
                    break;
                case 44:
                    // Posts the tab event only and launches nothing, so it reaches only
                    // subscribers already registered on the default bus.
                    EventBus.getDefault().post(new GoMainEvent(6));
                    break;
                case 45://跳转到心理训练课程
                    PsycholTrainClassActivity.lunch(context, modelName);
                    break;
                case 46://介绍课程
                    // Passes an empty string rather than modelName.
                    IntroductionClassActivity.lunch(context, "");
                    break;
                case 47://跳转到热线问答页面
                    HotLineActivity.lunch(context, modelName);
                    break;
                case 48://跳转到导心
                    // Tab 1 variant of the same launch-then-post pattern.
                    if (context instanceof MainActivity) {
                        EventBus.getDefault().post(new GoMainEvent(1));
                    } else {
                        MainActivity.launch("", context, modelName);
                        EventBus.getDefault().post(new GoMainEvent(1));
                    }
                    break;
                case 49://跳转到测试记录列表页
                    ConsultTestListActivity.launch(context, modelName);
                    break;
                case 50://跳转到测试记录列表页并打开h5
                    // Two screens start in order. The web view starts second and so lands above
                    // the test list in the back stack; leaving the page returns to the list.
                    ConsultTestListActivity.launch(context, modelName);
                    WebViewActivity.launch(context, param, ((BaseActivity) context).getPage(), "", desc, shareImgUrl, title, courseStatus, modelName);
                    break;
                case 9999:
                    // Code 9999 behaves the same as code 41.
                    LiveRecycleActivity.lunch(context, modelName);

                    break;
            }
        } catch (Exception e) {
            // Only the message is logged. The exception type and stack trace are dropped, and the
            // user gets no feedback.
            ILog.d(e.getMessage());

        }
    }


    /**
     * 悬浮图标的跳转机制
     */
    public static void ufoClick(Context context, String param, int linkType, String modelName) {
        // Routing for the floating icon. Unlike onBannerOrPosterClick there is no catch, so a
        // non-numeric param in cases 2 to 4 throws NumberFormatException out to the caller.
        // Unknown link types do nothing.
        switch (linkType) {
            case 1://咨询
                if (SPManager.isLoginAndGoLogin(context)) {
                    // The analytics event is recorded before the chat opens. It sits inside the
                    // login check, so it is recorded only for logged-in users.
                    BBAnalytics.submitEvent(context, AnalyticsEvent.builder().event("click").element("global_zixun").
                            addParameter("user_channel", "2").page("global").create());
                    SobotUtils.launchSobot(context, SobotUtils.SobotLocation.PRIVATE_TEACHER);
                }
                break;
            case 2://课程包
                // Always passes 0 as the course status.
                CoursePackageActivity.launch(context, Integer.valueOf(param), modelName, 0);
                break;
            case 3://咨询师详情页
                ConslorDetailActivity.launch(context, modelName, Integer.valueOf(param));
                break;
            case 4://Acc 详情页
                AccDetailActivity.lunch(context, modelName, Integer.valueOf(param));
                break;
            case 5:
                if (SPManager.isLoginAndGoLogin(context)) {
                    if (context instanceof MainActivity) {
                        EventBus.getDefault().post(new GoMainEvent(6));
                    } else {
                        MainActivity.launch("", context, modelName);
                        EventBus.getDefault().post(new GoMainEvent(6));

                    }
                }
                break;
            case 6:
                // Same asynchronous live lookup as banner code 33.
                jumpLivePage(context, param, modelName);
                break;
        }
    }

    //banner 跳转直播逻辑
    public static void jumpLivePage(Context context, int liveType, int liveId, String pageModelName) {
        // Picks the live screen from the status code. 1 and 3 open the detail page, 2 opens the
        // pre-start page, and 4 opens playback; any other value opens nothing. Example: status 4
        // with id 12 opens LivePlayBackActivity for live 12.
        switch (liveType) {
            case 1:
            case 3://直播中
                LiveDetailActivity.lunch(context, pageModelName, liveId);
                break;
            case 2://直播未开播
                // This branch uses the fixed source "banner_live" instead of pageModelName.
                CourseLiveActivity.launch(context, "banner_live", liveId);
                break;
            case 4://直播回放
                LivePlayBackActivity.lunch(context, pageModelName, liveId);
                break;
        }
    }

    public static void jumpLivePage(Context context, String param, String modelName) {
        // Requires login, then fetches the live detail for the numeric id in param and routes by
        // the returned status inside the success callback. Integer.parseInt throws on a
        // non-numeric param before any request is made. The context is held until the response
        // arrives.
        if (SPManager.isLoginAndGoLogin(context)) {
            LiveSubscribe.liveDetail(Integer.parseInt(param), new OnSuccessAndFaultListener<LiveDetailBean>() {
                @Override
                public void onSuccess(LiveDetailBean bean) {
                    // A null response or null data ends the flow silently. onFault is empty too,
                    // so a failed request shows the user nothing.
                    if (bean != null && bean.getData() != null) {
                        Lazy.jumpLivePage(context, bean.getData().getLiveStatus(), bean.getData().getLiveId(), modelName);
                    }
                }

                @Override
                public void onFault(int errorCode, String errorMsg) {

                }
            });
        }
    }

    /**
     * @param leijia 为1时不显示价格
     * @param status 1 折扣 2 不显示价格 8 混合模式
     */
    public static void setPrice(int leijia, int status, int visible, CoursePackagePrice coursePackagePrice, TextView tvCoursePrice, TextView tvMemberOriginalPrice, ImageView ivMemberDiscount, int currentPayCount) {
        // Fills the price views of a course package from its prices and display status.
        // tvMemberOriginalPrice may be null and is then skipped; tvCoursePrice and
        // ivMemberDiscount must not be null. Status values other than 1, 2 and 8 only hide the
        // discount icon and leave both text views as they were.
        if (coursePackagePrice == null) return;
        //默认不打折扣
        ivMemberDiscount.setVisibility(View.GONE);
        // leijia 1 overrides status: both price views are hidden, and the discount icon stays
        // hidden from the line above.
        if (leijia == 1) {
            tvCoursePrice.setVisibility(View.GONE);
            if (tvMemberOriginalPrice != null) {
                tvMemberOriginalPrice.setVisibility(View.GONE);
            }
            return;
        }
        switch (status) {
            case 1://会员折扣
                // A VIP price takes precedence over a promotion price, and the discount icon shows
                // only when the promotion price is used. Example: vip 0, promotion 19.9 and origin
                // 39.0 give "￥19.9" with the icon, plus a crossed-out "原价:39".
                if (coursePackagePrice.getVip_price() > 0 || coursePackagePrice.getPromotion_price() > 0) {
                    if (coursePackagePrice.getVip_price() > 0) {
                        tvCoursePrice.setVisibility(View.VISIBLE);
                        tvCoursePrice.setText("￥" + getStringPrice(coursePackagePrice.getVip_price()));
                        ivMemberDiscount.setVisibility(View.GONE);
                    } else {
                        tvCoursePrice.setVisibility(View.VISIBLE);
                        tvCoursePrice.setText("￥" + getStringPrice(coursePackagePrice.getPromotion_price()));
                        ivMemberDiscount.setVisibility(View.VISIBLE);
                    }
                    if (tvMemberOriginalPrice != null) {
                        tvMemberOriginalPrice.setVisibility(View.VISIBLE);
                        tvMemberOriginalPrice.setText("原价:" + getStringPrice(coursePackagePrice.getOrigin_price()));
                        // Setting the strike-through flag draws the original price crossed out.
                        tvMemberOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                } else {
                    // With neither a VIP nor a promotion price, the list price shows alone and the
                    // original price is hidden.
                    tvCoursePrice.setVisibility(View.VISIBLE);
                    tvCoursePrice.setText("￥" + getStringPrice(coursePackagePrice.getPrice()));
                    if (tvMemberOriginalPrice != null) {
                        tvMemberOriginalPrice.setVisibility(View.GONE);
                    }
                }
                break;
            case 2://优惠卷
                tvCoursePrice.setVisibility(View.GONE);
                if (tvMemberOriginalPrice != null) {
                    tvMemberOriginalPrice.setVisibility(View.GONE);
                }
                break;
            case 8:

                // Same as status 1, except that a member with a VIP price sees no current price at
                // all, only the crossed-out original. In that member case the discount icon stays
                // hidden from the default above.
                if (coursePackagePrice.getVip_price() > 0 || coursePackagePrice.getPromotion_price() > 0) {
                    if (coursePackagePrice.getVip_price() > 0) {
                        if (SPManager.isMember()) {
                            tvCoursePrice.setVisibility(View.GONE);
                        } else {
                            tvCoursePrice.setVisibility(View.VISIBLE);
                            tvCoursePrice.setText("￥" + getStringPrice(coursePackagePrice.getVip_price()));
                            ivMemberDiscount.setVisibility(View.GONE);
                        }
                        if (tvMemberOriginalPrice != null) {
                            tvMemberOriginalPrice.setVisibility(View.VISIBLE);
                            tvMemberOriginalPrice.setText("原价:" + getStringPrice(coursePackagePrice.getOrigin_price()));
                            tvMemberOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                        }
                    } else {
                        tvCoursePrice.setVisibility(View.VISIBLE);
                        tvCoursePrice.setText("￥" + getStringPrice(coursePackagePrice.getPromotion_price()));
                        ivMemberDiscount.setVisibility(View.VISIBLE);
                        if (tvMemberOriginalPrice != null) {
                            tvMemberOriginalPrice.setVisibility(View.VISIBLE);
                            tvMemberOriginalPrice.setText("原价:" + getStringPrice(coursePackagePrice.getOrigin_price()));
                            tvMemberOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                        }
                    }
                } else {
                    tvCoursePrice.setVisibility(View.VISIBLE);
                    tvCoursePrice.setText("￥" + getStringPrice(coursePackagePrice.getPrice()));
                    if (tvMemberOriginalPrice != null) {
                        tvMemberOriginalPrice.setVisibility(View.GONE);
                    }

                }
                break;
        }
    }

    /**
     * Formats a price through String.valueOf and drops a trailing ".0". For example, 12.0 gives
     * "12", 12.5 gives "12.5" and 0.0 gives "0".
     */
    public static String getStringPrice(double price) {
        String str = String.valueOf(price);
        if(str.endsWith(".0")){
            return str.substring(0,str.length()-2);
        }
        return str;
    }

    //课程
    public static void setTrainTag(TextView tvIsBought, int showCoruseQrCode, int memberType, int isMember, int isBought, int trial, TextView tvMember, PriceTypeCallBack callBack) {
        // Sets the membership tag of a course and reports a showType code of 0, 1 or 2 through the
        // callback. The tag is first made visible with the black rounded background, so a view
        // reused from an earlier call does not stay hidden. Example: memberType 8, not a member,
        // not bought and no trial gives a hidden tag and showType 1.
        if (tvMember == null) return;
        tvMember.setVisibility(View.VISIBLE);
        //代表所有人能看
        int showType = 0;
        tvMember.setBackgroundResource(R.drawable.corner4dp_bg_black);
        switch (memberType) {
            case 1:
            case 7:
                showType = 1;
                // For purchase types 1 and 7, a bought course reports 2. Otherwise the code is 1,
                // with a trial label when trial is 1 and a hidden tag when not.
                if (isBought == 1) {
                    showType = 2;
                    tvMember.setText("已购买");
                } else {
                    if (trial == 1) {
                        tvMember.setText("可试看");
                    } else {
                        tvMember.setVisibility(View.GONE);

                    }
                }
                break;
            case 2:
                showType = 0;
                //公开
                tvMember.setText("  免费  ");
                break;
            case 6:
                // Member-only courses report showType 0 whether or not the user is a member; only
                // the label changes.
                showType = 0;
                //会员
                if (isMember == 1) {
                    tvMember.setText("  会员  ");
                } else {
                    if (trial == 1) {
                        tvMember.setText("可试看");
                    } else {
                        tvMember.setText("  会员  ");
                    }
                }
                break;
            case 8:
                // Mixed mode starts at 2 and keeps it for a member or a buyer. It drops to 1 only
                // when the user is neither.
                showType = 2;
                if (isMember == 1) {
                    tvMember.setText("  会员  ");
                } else {
                    if (isBought == 1) {
                        tvMember.setText("已购买");
                    } else {
                        if (trial == 1) {
                            showType = 1;

                            tvMember.setText("可试看");
                        } else {
                            showType = 1;
                            tvMember.setVisibility(View.GONE);

                        }
                    }
                }
                break;
        }
        // The callback fires once per call, after the tag is set. A memberType with no case
        // reports 0 and leaves the tag text unchanged.
        callBack.showType(showType);
        // The QR-code view is shown only for the exact value 1; any other value hides it.
        if (showCoruseQrCode == 1) {
            //显示课包二维码
            tvIsBought.setVisibility(View.VISIBLE);
        } else {
            //不显示课包二维码
            tvIsBought.setVisibility(View.GONE);

        }
    }

    //课程包详情
    public static void setCoursePackageTag(int memberType, int isMember, int isBought, int trial, TextView tvMember, PriceTypeCallBack callBack) {
        // Same tag rules as setTrainTag, without the QR-code view. Member-only courses (6) report
        // showType 0 regardless of membership. The tag is reset to visible with the black
        // background first, so a recycled view starts from a known state.
        if (tvMember == null) return;
        //代表所有人能看
        int showType = 0;
        tvMember.setVisibility(View.VISIBLE);

        tvMember.setBackgroundResource(R.drawable.corner4dp_bg_black);

        switch (memberType) {
            case 2:
                showType = 0;
                tvMember.setText("  免费  ");
                break;
            case 6:
                if (isMember == 1) {
                    tvMember.setText("  会员  ");
                } else {
                    if (trial == 1) {
                        tvMember.setText("可试看");
                    } else {
                        tvMember.setText("  会员  ");
                    }
                }
                break;
            case 1:
            case 7:
                if (isBought == 1) {
                    tvMember.setText("已购买");
                    showType = 2;
                } else {
                    showType = 1;
                    if (trial == 1) {
                        tvMember.setText("可试看");
                    } else {
                        tvMember.setVisibility(View.GONE);
                    }
                }
                break;
            case 8:
                // In mixed mode a member reports 2, the same as a buyer.
                if (isMember == 1) {
                    tvMember.setText("  会员  ");
                    showType = 2;

                } else {
                    if (isBought == 1) {
                        tvMember.setText("已购买");
                        showType = 2;
                    } else {
                        if (trial == 1) {
                            showType = 1;
                            tvMember.setText("可试看");
                        } else {
                            showType = 1;
                            tvMember.setVisibility(View.GONE);

                        }
                    }
                }

                break;
        }
        callBack.showType(showType);

    }

    /**
     * Writes the "duration | plays" text. When match is 1 the text is HTML, with a grey part and a
     * pink "today updated" suffix; otherwise it is plain text built with MessageFormat. The
     * popularity is cast to int before formatePv, so any fraction is dropped.
     */
    public static void courselistUpday(int duration, double cppopularity, TextView tvPlayCount, int match) {
        if (match == 1) {
            tvPlayCount.setText(Html.fromHtml("<font  color=\"#999999\">" + duration + "分钟 | " + formatePv((int) cppopularity) + "次播放 | </font><font  color=\"#EC2079\">今日更新</font>"));
        } else {
            tvPlayCount.setText(MessageFormat.format("{0}分钟 | {1}次播放", duration, formatePv((int) cppopularity)));
        }
    }

    /**
     * Shortens a count. Above 9999 it is divided by 10000 with a "w" suffix, above 999 by 1000
     * with "k", and otherwise it is the plain number. DecimalFormat(".0") keeps one decimal with
     * half-even rounding: 12345 gives "1.2w", 1500 gives "1.5k", 10000 gives "1.0w" and 999 gives
     * "999".
     */
    public static String formatePv(int cppopularity) {
        if (cppopularity > 9999) {
            return new DecimalFormat(".0").format(cppopularity / 10000.0) + "w";
        } else if (cppopularity > 999) {
            return new DecimalFormat(".0").format(cppopularity / 1000.0) + "k";
        } else {
            return String.valueOf(cppopularity);
        }
    }


    /**
     * Sets only the tag text and visibility of a course, with no callback. After the type-specific
     * branch, a bought course always ends up labelled "已购买", even for free or member-only types.
     */
    public static void setCourseTag(int memberType, int isMember, int isBought, int trial, TextView tvMember) {
        if (tvMember == null) return;
        tvMember.setVisibility(View.VISIBLE);
        tvMember.setBackgroundResource(R.drawable.corner4dp_bg_black);
        switch (memberType) {
            case 6://会员
                if (isMember == 1) {
                    tvMember.setText("  会员  ");
                } else {
                    if (trial == 1) {
                        tvMember.setText("可试看");
                    } else {
                        tvMember.setText("  会员");
                    }
                }
                break;
            case 1:
            case 7:
                if (isBought == 1) {
                    tvMember.setText("已购买");
                } else {
                    if (trial == 1) {
                        tvMember.setText("可试看");
                    } else {
                        tvMember.setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
                tvMember.setText("  免费  ");
                break;
            case 8:
                // Precedence in mixed mode is member, then bought, then trial. With none of them
                // the tag is hidden.
                if (isMember == 1) {
                    tvMember.setText("  会员  ");
                } else if (isBought == 1) {
                    tvMember.setText("已购买");
                } else if (trial == 1) {
                    tvMember.setText("可试看");
                } else {
                    tvMember.setVisibility(View.GONE);
                }
                break;
        }
        // Final override: a purchase wins over every earlier label. It changes only the text; the
        // branches that hide the tag run only when isBought is not 1.
        if (isBought == 1) {
            tvMember.setText("已购买");
        }
    }

    public static void setLables(final List<String> list, TagFlowLayout tagFlowLayout) {
        // Shows at most two labels through a TagFlowLayout adapter in the default look of
        // item_littlelable. The adapter is rebuilt on each call and replaces any labels set
        // before.
        final List<String> finalLables = getDisplayLabels(list);
        TagAdapter tagAdapter = new TagAdapter<String>(finalLables) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // 这里其实就是把布局文件加载了而已
                View inflate = View.inflate(tagFlowLayout.getContext(), R.layout.item_littlelable, null);
                // 接下来找到子控件ID方式拿到这个子控件,然后设置文本内容
                TextView textView = (TextView) inflate.findViewById(R.id.tv_search_item);
                TextView tvDian = (TextView) inflate.findViewById(R.id.tv_search_dian);
                // Strings longer than 10 characters make tv_search_dian visible; shorter or null
                // strings leave it gone.
                if (s != null && s.length() > 10) {
                    tvDian.setVisibility(View.VISIBLE);
                } else {
                    tvDian.setVisibility(View.GONE);
                }
                textView.setText(s);
                // 最后把这个布局文件返回
                return inflate;
            }

            @Override
            public int getCount() {
                return finalLables.size();
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);

    }

    /**
     * Grey variant. Every entry in the list is shown, because the list is used as given rather
     * than passed through getDisplayLabels. Labels use a light rounded background and grey text
     * for both the label and the dot view.
     */
    public static void setGreyLables(final List<String> list, TagFlowLayout tagFlowLayout) {
        final List<String> finalLables = list;
        TagAdapter tagAdapter = new TagAdapter<String>(finalLables) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // 这里其实就是把布局文件加载了而已
                View inflate = View.inflate(tagFlowLayout.getContext(), R.layout.item_littlelable, null);
                inflate.setBackgroundResource(R.drawable.corner2dp_bgf4);
                // 接下来找到子控件ID方式拿到这个子控件,然后设置文本内容
                TextView textView = (TextView) inflate.findViewById(R.id.tv_search_item);
                TextView tvDian = (TextView) inflate.findViewById(R.id.tv_search_dian);
                textView.setTextColor(tagFlowLayout.getContext().getResources().getColor(R.color.grey1));
                tvDian.setTextColor(tagFlowLayout.getContext().getResources().getColor(R.color.grey1));
                if (s != null && s.length() > 10) {
                    tvDian.setVisibility(View.VISIBLE);
                } else {
                    tvDian.setVisibility(View.GONE);
                }

                textView.setText(s);
                // 最后把这个布局文件返回
                return inflate;
            }

            @Override
            public int getCount() {
                return finalLables.size();
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);

    }

    /**
     * Same as the two-argument setGreyLables, plus a text size applied to the label only. The
     * one-argument setTextSize reads the value as scaled pixels (sp), and the dot view keeps its
     * layout size.
     */
    public static void setGreyLables(final List<String> list, TagFlowLayout tagFlowLayout, int textSize) {
        final List<String> finalLables = list;
        TagAdapter tagAdapter = new TagAdapter<String>(finalLables) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // 这里其实就是把布局文件加载了而已
                View inflate = View.inflate(tagFlowLayout.getContext(), R.layout.item_littlelable, null);
                inflate.setBackgroundResource(R.drawable.corner2dp_bgf4);
                // 接下来找到子控件ID方式拿到这个子控件,然后设置文本内容
                TextView textView = (TextView) inflate.findViewById(R.id.tv_search_item);
                TextView tvDian = (TextView) inflate.findViewById(R.id.tv_search_dian);
                textView.setTextColor(tagFlowLayout.getContext().getResources().getColor(R.color.grey1));
                tvDian.setTextColor(tagFlowLayout.getContext().getResources().getColor(R.color.grey1));
                if (s != null && s.length() > 10) {
                    tvDian.setVisibility(View.VISIBLE);
                } else {
                    tvDian.setVisibility(View.GONE);
                }
                textView.setTextSize(textSize);
                textView.setText(s);
                // 最后把这个布局文件返回
                return inflate;
            }

            @Override
            public int getCount() {
                return finalLables.size();
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);

    }

    public static void setRedLables(final List<String> list, TagFlowLayout tagFlowLayout) {
        // Like setLables, capped at two labels, but with a red rounded background and pink text on
        // both the label and the dot view.
        final List<String> finalLables = getDisplayLabels(list);
        TagAdapter tagAdapter = new TagAdapter<String>(finalLables) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // 这里其实就是把布局文件加载了而已
                View inflate = View.inflate(tagFlowLayout.getContext(), R.layout.item_littlelable, null);
                inflate.setBackgroundResource(R.drawable.corner_lable_red);
                // 接下来找到子控件ID方式拿到这个子控件,然后设置文本内容
                TextView textView = (TextView) inflate.findViewById(R.id.tv_search_item);
                TextView textdian = (TextView) inflate.findViewById(R.id.tv_search_dian);
                textView.setTextColor(tagFlowLayout.getContext().getResources().getColor(R.color.pink0));
                textdian.setTextColor(tagFlowLayout.getContext().getResources().getColor(R.color.pink0));
                if (s != null && s.length() > 10) {
                    textdian.setVisibility(View.VISIBLE);
                } else {
                    textdian.setVisibility(View.GONE);
                }
                textView.setText(s);
                // 最后把这个布局文件返回
                return inflate;
            }

            @Override
            public int getCount() {
                return finalLables.size();
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);

    }

    public static void setRedLables1(final List<String> list, TagFlowLayout tagFlowLayout) {
        // Capped at two labels and inflated from consult_list_item_lable_item. This path sets only
        // the label text, with no dot view and no colour changes.
        final List<String> finalLables = getDisplayLabels(list);
        TagAdapter tagAdapter = new TagAdapter<String>(finalLables) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // 这里其实就是把布局文件加载了而已
                View inflate = View.inflate(tagFlowLayout.getContext(), R.layout.consult_list_item_lable_item, null);
                // 接下来找到子控件ID方式拿到这个子控件,然后设置文本内容
                TextView textView = (TextView) inflate.findViewById(R.id.tv_search_item);
                textView.setText(s);
                // 最后把这个布局文件返回
                return inflate;
            }

            @Override
            public int getCount() {
                return finalLables.size();
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);

    }

    public static boolean isWeixinAvilible(Context context) {
        // Returns true when the exact package name appears among the installed packages
        // PackageManager returns, checked one by one. A null list gives false.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void openWx(Context context) {
        // Starts that package's launcher activity by explicit component. FLAG_ACTIVITY_NEW_TASK is
        // needed when context is not an Activity, since Android rejects startActivity from a plain
        // Context without it. An app that is not installed raises ActivityNotFoundException, which
        // becomes a long toast.
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "检查到您手机没有安装微信", Toast.LENGTH_LONG).show();
        }
    }

    public static void toWeChatScaner(Context context) {
        // Targets the same launcher component as openWx, with a VIEW action and a boolean extra
        // keyed for the scanner shortcut. NEW_TASK plus CLEAR_TOP brings that activity up in its
        // own task. If the app is missing, the same toast as openWx appears.
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK |
                    android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction("android.intent.action.VIEW");
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "检查到您手机没有安装微信", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns a fresh empty list for null, the same list object (not a copy) when it has two or
     * fewer entries, and otherwise a new list of its first two. Example: ["a","b","c"] gives
     * ["a","b"].
     */
    private static List<String> getDisplayLabels(List<String> list) {
        //最多显示两个标签
        List<String> finalLables = new ArrayList<>();

        if (list == null) {
            return finalLables;
        }
        if (list.size() <= MAX_LABEL_COUNT) {
            return list;
        }
        finalLables.clear();
        for (int i = 0; i < MAX_LABEL_COUNT; i++) {
            finalLables.add(list.get(i));
        }
        return finalLables;
    }


    /**
     * Formats a duration in seconds as "HH:MM:SS" when it is at least an hour, and as "MM:SS"
     * otherwise; the long is cast to int first. Example: 3725 is 1 h, 2 min and 5 s, giving
     * "01:02:05", and 125 gives "02:05". Locale.US keeps ASCII digits on every device.
     */
    public static String generateTime(long time) {
        int totalSeconds = (int) (time);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds) :
                String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * Cuts off the decimal part of String.valueOf(present) with no rounding: 87.5f gives "87" and
     * 99.9f gives "99".
     */
    public static String formatPresent(float present) {
        String str = String.valueOf(present);
        int index = str.lastIndexOf(".");
        return str.substring(0, index);
    }

    /**
     * 发送图片消息到咨询群
     */
    public static void sendImageMsgToConsultRoom(Context context, String imagePath, String imId, int groupId) {
        Uri imageUri = Uri.parse("file://" + imagePath);
        Message qrMessage = Message.obtain(imId, Conversation.ConversationType.GROUP, ImageMessage.obtain(imageUri, imageUri));
        // "[图片消息]" is the push content shown for the message, and the empty string is the push
        // data.
        RongIM.getInstance().sendMediaMessage(qrMessage, "[图片消息]", "", new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                // The group chat screen opens only after the send succeeds, using groupId and
                // imId.
                MyConsultIMActivity.launch(context, "", groupId, imId);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // On failure the user is asked to retry and the error code is logged; the chat
                // screen is not opened.
                IToast.show("分享失败,请重试");
                ILog.d("sendMediaMessage" + errorCode);

            }

            @Override
            public void onProgress(Message message, int i) {

            }

            @Override
            public void onCanceled(Message message) {

            }
        });
    }

    /**
     * Collects the src value of each img tag in the HTML, case-insensitively and in document
     * order; htmlCode must not be null. Example: <img class="x" src="a/b.png"> yields "a/b.png".
     */
    public static List<String> returnImageUrlsFromHtml(String htmlCode) {
        List<String> imageSrcList = new ArrayList<>();
        String regex = "<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>";
        Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(htmlCode);
        String quote = null;
        String src = null;
        while (m.find()) {
            quote = m.group(1);
            // Group 1 is the opening quote, if there is one. A quoted value is taken as captured.
            // An unquoted capture can run into later attributes, so it is cut at the first
            // whitespace: src=a.png alt=x yields "a.png".
            src = (quote == null || quote.trim().length() == 0) ? m.group(2).split("\\s+")[0] : m.group(2);
            imageSrcList.add(src);
        }
        return imageSrcList;
    }

    /**
     * /获取头像
     *
     * @return
     * @wxAvatar 微信头像
     * @wxName 微信名称
     */
    public static String getAvatar() {
        // Prefers the stored wxAvatar, then the account avatar, and falls back to a fixed default
        // image address when neither is set or no user is stored. Empty strings count as unset
        // through TextUtils.isEmpty.
        if (SPManager.getUserInfo() != null && !TextUtils.isEmpty(SPManager.getUserInfo().getWxAvatar())) {
            return SPManager.getUserInfo().getWxAvatar();
        } else if (SPManager.getUserInfo() != null && !TextUtils.isEmpty(SPManager.getUserInfo().getAvatar())) {
            return SPManager.getUserInfo().getAvatar();
        } else {
            return "http://cdn.app.example/avatar_default.png";
        }
    }

    public static String getName() {
        // Same precedence for the name: wxName first, then nickname, then a fixed default display
        // name.
        if (SPManager.getUserInfo() != null && !TextUtils.isEmpty(SPManager.getUserInfo().getWxName())) {
            return SPManager.getUserInfo().getWxName();
        } else if (SPManager.getUserInfo() != null && !TextUtils.isEmpty(SPManager.getUserInfo().getNickname())) {
            return SPManager.getUserInfo().getNickname();
        } else {
            return "乐学帮用户";
        }
    }

    /**
     * Clears the stored user and the two consult-group keys before posting LoginEvent(2), so a
     * subscriber that reads SPManager during the event sees the logged-out state. The login screen
     * opens last.
     */
    public static void loginOut(Context context) {
        UmengHelper.event87();
        SPManager.clearUserInfo(context);
        SPManager.removeSF("consult_group_member");
        SPManager.removeSF("consult_group_member_list");
        EventBus.getDefault().post(new LoginEvent(2));
        LoginTypeActivity.launch(context, "");

    }


    /**
     * Popup centred over the window of the given view, saying the phone number already belongs to
     * another account. substring(7) shows the characters from index 7 on, which are the last four
     * digits of an 11-digit number. Cancel dismisses the popup and finishes the activity; the
     * other button opens showMerge.
     */
    public static void showNotice(View view, Activity context, String phoneNum) {
        CommonPopupWindow popupWindow;
        popupWindow = new CommonPopupWindow(context);
        popupWindow.tvLeft.setText("取消");
        popupWindow.tvRight.setText("账号合并");
        popupWindow.tvTitle.setText("识别到您尾号 " + phoneNum.substring(7) + " 的手机号已申请另一个乐学帮账号，暂无法绑定");
        popupWindow.tvSubTitle.setVisibility(View.GONE);


        popupWindow.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                context.finish();
            }
        });
        popupWindow.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                showMerge(view, context, phoneNum);

            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Second step of the merge flow. Cancel finishes the activity again. Confirm starts the merge
     * request before dismissing; the request runs asynchronously and closes the activity itself
     * when it completes.
     */
    public static void showMerge(View view, Activity context, String phoneNum) {
        CommonPopupWindow popupWindow;
        popupWindow = new CommonPopupWindow(context);
        popupWindow.tvLeft.setText("取消");
        popupWindow.tvRight.setText("确认合并");
        popupWindow.tvTitle.setText("① 合并后，我们会将两个账号的会员有效期累加\n② 账号信息（头像、昵称等），以微信注册的行号为主");
        popupWindow.tvSubTitle.setVisibility(View.GONE);

        popupWindow.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                context.finish();


            }
        });
        popupWindow.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                merge(context, phoneNum);
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Sends the merge request for phoneNum. On success the cached user gets the new mobile and is
     * saved before the activity closes and LoginEvent(3) is posted. On failure the server message
     * is shown and the activity also closes, so either outcome ends the screen.
     */
    public static void merge(Activity context, String phoneNum) {
        UserInfoSubscribe.mergeMobile(phoneNum, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                IToast.show("绑定成功");
                BBUserInfoBean userInfo = SPManager.getUserInfo();
                // Only the mobile field of the locally stored user changes; the other fields are
                // saved back as they were read.
                userInfo.setMobile(phoneNum);
                SPManager.saveUserInfo(userInfo);
                context.finish();
                EventBus.getDefault().post(new LoginEvent(3));
                JPushUtil.reportPoi();

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
                context.finish();

            }
        });

    }

    public static void homeMessageClick(Context context, String type, int messageId) {
        // Routes a home message by its type string; a switch on a null String throws
        // NullPointerException, and unknown types do nothing. "member" repeats the login-gated
        // tab-6 switch. "live" turns the id into text for the live lookup. "psychol" only posts
        // the tab-2 event, and "counselor" opens the sales screen with source "source_msg".
        switch (type) {
            case "member":
                if (SPManager.isLoginAndGoLogin(context)) {
                    if (context instanceof MainActivity) {
                        EventBus.getDefault().post(new GoMainEvent(6));
                    } else {
                        MainActivity.launch("", context, "");
                        EventBus.getDefault().post(new GoMainEvent(6));
                    }
                }
                break;
            case "live":
                jumpLivePage(context, messageId + "", "home");

                break;
            case "psychol":
                EventBus.getDefault().post(new GoMainEvent(2));


                break;
            case "counselor":
                if (SPManager.isLoginAndGoLogin(context)) {
                    ConslorSellActivity.launch(context, "source_msg",messageId);
                }
                break;
        }
    }

    public static String getWebUrl(String url) {
        // Adds the fixed H5 base address in front of url. url should be a relative path with no
        // leading slash because the base already ends in one: "a/b.html", not "/a/b.html".
        return "https://h5web.app.example/" + url;
    }

    /**
     * 展示微信号弹窗
     */
    public static void showWxCodeDialog(Activity activity, String QrcodeImagUrl, String content, String toWxScanText) {

        // Shows the QR-code dialog, fills its text, loads the image into it with Glide and sets
        // the scan button text from toWxScanText. Tapping the button closes the dialog and saves
        // the QR image under a name made unique by the current time in milliseconds. The scanner
        // opens through toWeChatScaner only after a successful save; a failed save shows a retry
        // toast.
        PysSuginDialog pysSuginDialog = new PysSuginDialog(activity);
        pysSuginDialog.show();
        pysSuginDialog.getPsyContent().setText(content);
        Glide.with(activity).load(QrcodeImagUrl).into(pysSuginDialog.getCodeImg());
        pysSuginDialog.getScanTv().setText(toWxScanText);

        pysSuginDialog.getScanTv().setOnClickListener(view -> {
            pysSuginDialog.cancel();
            ImageUtils.saveBitmapWithGlide(activity, QrcodeImagUrl, "consult_qrcode_" + System.currentTimeMillis(), new OnSaveFileCallBack() {
                @Override
                public void onSaveSuccess(String imagePath) {
                    toWeChatScaner(activity);
                }

                @Override
                public void onFailure(int errorType, String tip) {
                    IToast.show("图片保存失败，请重试");
                }
            });
        });

    }

    public static void showWxCodeDialog(Activity activity, String QrcodeImagUrl, String content) {

        // Same flow as the four-argument showWxCodeDialog, but the scan button keeps the text from
        // its layout.
        PysSuginDialog pysSuginDialog = new PysSuginDialog(activity);
        pysSuginDialog.show();
        pysSuginDialog.getPsyContent().setText(content);
        Glide.with(activity).load(QrcodeImagUrl).into(pysSuginDialog.getCodeImg());

        pysSuginDialog.getScanTv().setOnClickListener(view -> {
            pysSuginDialog.cancel();
            ImageUtils.saveBitmapWithGlide(activity, QrcodeImagUrl, "consult_qrcode_" + System.currentTimeMillis(), new OnSaveFileCallBack() {
                @Override
                public void onSaveSuccess(String imagePath) {
                    toWeChatScaner(activity);
                }

                @Override
                public void onFailure(int errorType, String tip) {
                    IToast.show("图片保存失败，请重试");
                }
            });
        });

    }

    public static void getPackageDetail(Context context, int id) {
        //首页推荐和搜索页跳转详情页需要这样子
        CourseDetailSubscribe.getCourseListInfo(context, id, new OnSuccessAndFaultListener<CourseListInfoBean>() {
            @Override
            public void onSuccess(CourseListInfoBean courseListInfoBean) {
                if (courseListInfoBean != null
                        && courseListInfoBean.getData() != null) {
                    CourseListInfoBean.DataBean data = courseListInfoBean.getData();


                    if (data.getCourse_package_type() == 13 || data.getCourse_package_type() == 14
                            || data.getCourse_package_type() == 15 || data.getCourse_package_type() == 2
                            || data.getCourse_package_type() == 10) {
                        PsyCholgCourseActivity.lunch(context, "", id);

                    } else {
                        CoursePackageActivity.launch(context, id, "");
                    }
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Shared by showLoadingDialog and dismissLoadingDialog. It holds only the most recently
     * created dialog.
     */
    private static LoadingDailog progressDialog;

    /**
     * 展示加载圈
     * show loading dialog
     */
    public static void showLoadingDialog(Context context) {
        // Builds a new dialog on each call and overwrites the shared reference. Back-press can
        // cancel the dialog, but a touch outside it cannot.
        progressDialog = new LoadingDailog.Builder(context)
                .setMessage(context.getResources().getString(R.string.app_net_request_loading_tips))
                .setCancelable(true)
                .setCancelOutside(false).create();
        progressDialog.show();

    }

    public static void dismissLoadingDialog() {
        // Cancels the last dialog created if it is still showing. It does nothing when none was
        // created or the dialog is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    public static void openNotificationSetting(Context context) {
        // Opens the system notification settings for this app with version-specific extras. From
        // Android O the package name goes under the provider extra key; on 5.0 to 7.1 the older
        // app_package and app_uid keys are used, and below 5.0 no extras are added. If the launch
        // throws, it falls back to the app details screen for the package, and a second failure is
        // ignored.
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                intent.putExtra("android.provider.extra.CHANNEL_ID", context.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                context.startActivity(intent);
            } catch (Exception e2) {
            }
        }
    }

    public static String formatSeconds(long position) {
        // Formats seconds for playback positions. Zero or a negative value gives "00:00", under a
        // minute "00:SS", under an hour "MM:SS", and otherwise "HH:MM:SS". Example: 45 gives
        // "00:45", 125 gives "02:05" and 3725 gives "01:02:05". Digits follow the default locale,
        // unlike generateTime, which fixes Locale.US.
        if (position <= 0) {
            return "00:00";
        }
        if (position < 60) {
            return String.format(Locale.getDefault(), "00:%02d", position % 60);
        }
        if (position < 3600) {
            return String.format(Locale.getDefault(), "%02d:%02d", position / 60, position % 60);
        }
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", position / 3600, position % 3600 / 60, position % 60);
    }
}
