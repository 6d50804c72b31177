/*
 * Shows one stage's growth report for a consult room. A user with edit rights fills in eleven text
 * fields and eight star ratings and submits them; other users see the form read-only, with coupon
 * and share actions. initpage starts the record query through the presenter, locks the form unless
 * the stored role is 2, wires each rating bar to its Integer score field and restores a locally
 * cached text draft, which onPause writes back. Loaded data fills the form in queryGrow, which
 * also sets growId so that checkEditSubmit submits either a new or an existing report. The coupon
 * list feeds a dialog whose choice goes through coupeJump, either to a share of the coupon detail
 * or to a navigation in clickType.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.user.CouponDeatilBean;
import com.dalrivio.bbbang.bean.user.CouponListBean;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.CounselorActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.CounselorGrowthReq;
import com.dalrivio.bbbang.ui.main.conslor.bean.CounselorShujuBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultGrowBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsultGrowPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultGrowView;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.SobotUtils;
import com.dalrivio.bbbang.utils.dialog.ConsultCoupDialog;
import com.dalrivio.bbbang.utils.dialog.FormForwaedDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;
import com.sobot.chat.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for MyConsultGrowPresenter, and results come back through the overridden view
 * callbacks. The form state lives in the bound views, plus growId and the eight nullable scores
 * that those callbacks and the click handlers share.
 */
public class MyConsultGrowthActivity extends BaseActivity<MyConsultGrowView, MyConsultGrowPresenter> implements MyConsultGrowView {

    @BindView(R.id.item_growth_title)
    TextView itemGrowthTitle;
    @BindView(R.id.item_growth_titles)
    RelativeLayout itemGrowthTitles;
    @BindView(R.id.item_growth_suqiu)
    EditText itemGrowthSuqiu;
    @BindView(R.id.item_miaoshu_tv)
    TextView itemMiaoshuTv;
    @BindView(R.id.item_miaoshu_realte)
    RelativeLayout itemMiaoshuRealte;
    @BindView(R.id.item_growth_mubiao)
    EditText itemGrowthMubiao;
    @BindView(R.id.a_comment)
    RatingBar aComment;
    @BindView(R.id.item_yingji)
    EditText itemYingji;
    @BindView(R.id.a_comment1)
    RatingBar aComment1;
    @BindView(R.id.item_qinggan)
    EditText itemQinggan;
    @BindView(R.id.a_comment2)
    RatingBar aComment2;
    @BindView(R.id.item_goutong)
    EditText itemGoutong;
    @BindView(R.id.a_comment3)
    RatingBar aComment3;
    @BindView(R.id.item_ziwo)
    EditText itemZiwo;
    @BindView(R.id.a_comment4)
    RatingBar aComment4;
    @BindView(R.id.item_xingxiang)
    EditText itemXingxiang;
    @BindView(R.id.a_comment5)
    RatingBar aComment5;
    @BindView(R.id.item_jingying)
    EditText itemJingying;
    @BindView(R.id.a_comment6)
    RatingBar aComment6;
    @BindView(R.id.item_kongzhi)
    EditText itemKongzhi;
    @BindView(R.id.a_comment7)
    RatingBar aComment7;
    @BindView(R.id.item_xinli)
    EditText itemXinli;
    @BindView(R.id.item_scrrow)
    ScrollView itemScrrow;
    @BindView(R.id.item_growth_jieguo)
    EditText itemGrowthJieguo;
    @BindView(R.id.item_tishi)
    TextView itemTishi;
    @BindView(R.id.item_liebiao)
    RelativeLayout itemLiebiao;
    @BindView(R.id.item_growth_get)
    ImageView itemGet;
    @BindView(R.id.my_consult_empty_img)
    ImageView myConsultEmptyImg;
    @BindView(R.id.item_growth_wei)
    TextView itemGrowthWei;
    @BindView(R.id.item_growth_weis)
    RelativeLayout itemGrowthWeis;
    @BindView(R.id.item_jieduan_num)
    TextView itemJieduanNum;
    @BindView(R.id.item_jianshu_num)
    TextView itemJianshuNum;
    @BindView(R.id.item_cheng)
    LinearLayout itemCheng;
    @BindView(R.id.item_yingji2)
    TextView itemYingji2;
    @BindView(R.id.item_growth_ti)
    TextView item_growth_ti;
    @BindView(R.id.item_miaoshu_num)
    TextView item_miaoshu_num;
    @BindView(R.id.my_conslor_detail_back)
    ImageView my_conslor_detail_back;
    @BindView(R.id.my_consult_detail_share)
    ImageView myConsultDetailShare;
    /**
     * Id of the report loaded by queryGrow. It stays 0 until a record with a non-empty visit
     * request arrives, and submit sends it, so 0 marks a new report.
     */
    private int growId;
    /**
     * Score fields for the eight rating bars, in order from aComment to aComment7. Each is null
     * until its bar reports a change, and checkEditSubmit treats null as unrated.
     */
    private Integer stressScore;
    private Integer cognitiveScore;
    private Integer communicationScore;
    private Integer selfDevelopmentScore;
    private Integer imageScore;
    private Integer emotionalManagementScore;
    private Integer emotionalControlScore;
    private Integer mentalGrowthScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class sees this value during its own onCreate.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_growth);
        // Binding must follow setView so the bound fields resolve against this layout, because
        // initpage uses them straight away.
        ButterKnife.bind(this);
        initpage();
    }

    /**
     * Starts the screen without a plan id, so initpage reads the default of 0.
     */
    public static void launch(Context mContext, String source) {
        Intent intent = new Intent(mContext, MyConsultGrowthActivity.class);
        intent.putExtra("source", source);
        mContext.startActivity(intent);
    }

    public static void launch(Context mContext, String source, int planId) {
        Intent intent = new Intent(mContext, MyConsultGrowthActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("planId", planId);
        mContext.startActivity(intent);
    }

    //初始化布局文件
    private void initpage() {
        // Defaults to 0 when the screen was started through the launch overload without a plan id.
        int planId = getIntent().getIntExtra("planId", 0);
        //P相关
        mPresenter = new MyConsultGrowPresenter(this);

        //获取每个阶段的咨询记录
        mPresenter.queryConsultRecord(SPManager.getRoomid(), 1,planId, getContext());

        // Any role other than 2 gets a read-only form: the submit view is hidden, all eight bars
        // become indicators and all eleven edit texts are disabled, with the eight ability texts
        // greyed.
        if (SPManager.getRoal() != 2) {
            item_growth_ti.setVisibility(View.GONE);
            aComment.setIsIndicator(true);
            aComment1.setIsIndicator(true);
            aComment2.setIsIndicator(true);
            aComment3.setIsIndicator(true);
            aComment4.setIsIndicator(true);
            aComment5.setIsIndicator(true);
            aComment6.setIsIndicator(true);
            aComment7.setIsIndicator(true);
            itemGrowthSuqiu.setEnabled(false);
            itemGrowthMubiao.setEnabled(false);
            itemGrowthJieguo.setEnabled(false);
            itemQinggan.setEnabled(false);
            itemGoutong.setEnabled(false);
            itemXingxiang.setEnabled(false);
            itemZiwo.setEnabled(false);
            itemJingying.setEnabled(false);
            itemYingji.setEnabled(false);
            itemKongzhi.setEnabled(false);
            itemXinli.setEnabled(false);
            itemKongzhi.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemXinli.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemYingji.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemQinggan.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemGoutong.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemXingxiang.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemZiwo.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemJingying.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
        }

        // The listeners ignore fromUser, so a rating set in code, as queryGrow does for a loaded
        // report, also fills the score field when the value changes. The cast truncates, so 3.5
        // stars stores 3.
        aComment.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                stressScore = (int) rating;
            }
        });

        aComment1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                cognitiveScore = (int) rating;
            }
        });

        aComment2.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                communicationScore = (int) rating;
            }
        });

        aComment3.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                selfDevelopmentScore = (int) rating;
            }
        });

        aComment4.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                imageScore = (int) rating;
            }
        });

        aComment5.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                emotionalManagementScore = (int) rating;
            }
        });

        aComment6.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                emotionalControlScore = (int) rating;
            }
        });

        aComment7.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                mentalGrowthScore = (int) rating;
            }
        });


        //恢复本地缓存的草稿
        if (SPManager.getChengzh(SPManager.getRoomid() + "11111") != null) {
            // The draft key is the room id with the fixed suffix appended, the same key onPause
            // writes. Only texts are cached, so a restored draft still needs every rating set
            // before submit passes.
            CounselorShujuBean bean = new Gson().fromJson(SPManager.getChengzh(SPManager.getRoomid() + "11111"), CounselorShujuBean.class);
            // Gson returns null for an empty JSON string, which this check covers.
            if (bean != null) {
                itemGrowthMubiao.setText(bean.getTargetAccomplishment());
                itemGrowthJieguo.setText(bean.getTeacherMessage());
                itemGrowthSuqiu.setText(bean.getVisitRequest());
                itemYingji.setText(bean.getStressAbilityExp());
                itemQinggan.setText(bean.getCognitiveAbilityExp());
                itemGoutong.setText(bean.getCommunicationSkillsExp());
                itemZiwo.setText(bean.getSelfDevelopmentExp());
                itemXingxiang.setText(bean.getImageManagementAbilityExp());
                itemJingying.setText(bean.getEmotionalManagementAbilityExp());
                itemKongzhi.setText(bean.getEmotionalControlExp());
                itemXinli.setText(bean.getMentalGrowthExp());
            }
        }
    }

    /**
     * Validates in screen order and stops at the first gap with a toast naming it: first the visit
     * request, then the plan, then each ability text paired with its score, then the counselor
     * message. Text is checked after trimming, so whitespace alone counts as empty.
     */
    private void checkEditSubmit() {
        if (TextUtils.isEmpty(itemGrowthSuqiu.getText().toString().trim())) {
            ToastUtil.showToast(this, "咨询诉求及咨询过程概述不能为空");
            return;
        }
        if (TextUtils.isEmpty(itemGrowthMubiao.getText().toString().trim())) {
            ToastUtil.showToast(this, "进阶计划不能为空");
            return;
        }
        if (TextUtils.isEmpty(itemYingji.getText().toString().trim()) || stressScore == null) {
            ToastUtil.showToast(this, "应急问题处理能力或者评分不能为空");
            return;
        }
        if (TextUtils.isEmpty(itemQinggan.getText().toString().trim()) || cognitiveScore == null) {
            ToastUtil.showToast(this, "情感认知能力或者评分不能为空");
            return;
        }
        if (TextUtils.isEmpty(itemGoutong.getText().toString().trim()) || communicationScore == null) {
            ToastUtil.showToast(this, "沟通表达能力或者评分不能为空");
            return;
        }
        if (TextUtils.isEmpty(itemZiwo.getText().toString().trim()) || selfDevelopmentScore == null) {
            ToastUtil.showToast(this, "自我发展能力或者评分不能为空");
            return;
        }
        if (TextUtils.isEmpty(itemXingxiang.getText().toString().trim()) || imageScore == null) {
            ToastUtil.showToast(this, "形象管理能力或者评分不能为空");
            return;
        }
        if (TextUtils.isEmpty(itemJingying.getText().toString().trim()) || emotionalManagementScore == null) {
            ToastUtil.showToast(this, "情感经营能力或者评分不能为空");
            return;
        }
        if (TextUtils.isEmpty(itemKongzhi.getText().toString().trim()) || emotionalControlScore == null) {
            ToastUtil.showToast(this, "情感控制能力或者评分不能为空");
            return;
        }
        if (TextUtils.isEmpty(itemXinli.getText().toString().trim()) || mentalGrowthScore == null) {
            ToastUtil.showToast(this, "心理成长能力或者评分不能为空");
            return;
        }
        if (TextUtils.isEmpty(itemGrowthJieguo.getText().toString().trim())) {
            ToastUtil.showToast(this, "咨询师寄语不能为空");
            return;
        }
        // Ability texts go into the request bean untrimmed, while the three standalone texts
        // passed below are trimmed. Scores become strings by concatenation, so a score of 4 is
        // sent as "4".
        CounselorGrowthReq bean = new CounselorGrowthReq();
        bean.setStressAbilityExp(itemYingji.getText().toString());
        bean.setStressAbilityScore(stressScore + "");
        bean.setCognitiveAbilityExp(itemQinggan.getText().toString());
        bean.setCognitiveAbilityScore(cognitiveScore + "");
        bean.setCommunicationSkillsExp(itemGoutong.getText().toString());
        bean.setCommunicationSkillsScore(communicationScore + "");
        bean.setSelfDevelopmentExp(itemZiwo.getText().toString());
        bean.setSelfDevelopmentScore(selfDevelopmentScore + "");
        bean.setImageManagementAbilityExp(itemXingxiang.getText().toString());
        bean.setImageManagementAbilityScore(imageScore + "");
        bean.setEmotionalManagementAbilityExp(itemJingying.getText().toString());
        bean.setEmotionalManagementAbilityScore(emotionalManagementScore + "");
        bean.setEmotionalControlExp(itemKongzhi.getText().toString());
        bean.setEmotionalControlScore(emotionalControlScore + "");
        bean.setMentalGrowthExp(itemXinli.getText().toString());
        bean.setMentalGrowthScore(mentalGrowthScore + "");


        // A new report's submit stays disabled until the screen closes, or until the request fails.
        if (growId == 0) {
            item_growth_ti.setEnabled(false);
        }
        // Passes growId, so a loaded report is sent with its id and a new one with 0. The outcome
        // returns through submitGrow or submitGrowError.
        mPresenter.submitConsultRecord(1, growId, SPManager.getUid(), SPManager.getRoomid(), itemGrowthSuqiu.getText().toString().trim(), itemGrowthMubiao.getText().toString().trim(), "", itemGrowthJieguo.getText().toString().trim(), bean, "", getContext());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the trimmed texts, not the ratings, under the same key initpage reads. Because
        // finish also pauses the screen, a form cleared by submitGrow is saved here as an empty
        // draft.
        CounselorShujuBean bean = new CounselorShujuBean();
        bean.setVisitRequest(itemGrowthSuqiu.getText().toString().trim());
        bean.setTargetAccomplishment(itemGrowthMubiao.getText().toString().trim());
        bean.setStressAbilityExp(itemYingji.getText().toString().trim());
        bean.setCognitiveAbilityExp(itemQinggan.getText().toString().trim());
        bean.setCommunicationSkillsExp(itemGoutong.getText().toString().trim());
        bean.setSelfDevelopmentExp(itemZiwo.getText().toString().trim());
        bean.setImageManagementAbilityExp(itemXingxiang.getText().toString().trim());
        bean.setEmotionalManagementAbilityExp(itemJingying.getText().toString().trim());
        bean.setEmotionalControlExp(itemKongzhi.getText().toString().trim());
        bean.setMentalGrowthExp(itemXinli.getText().toString().trim());
        bean.setTeacherMessage(itemGrowthJieguo.getText().toString().trim());
        SPManager.saveChengzh(SPManager.getRoomid() + "11111", new Gson().toJson(bean));
    }

    //当前咨询阶段测评
    @Override
    public void queryGrow(MyConsultGrowBean bean) {
        // Fills the form only when the record has a non-empty visit request. A null data or null
        // visit request shows the empty state below, while an empty but non-null visit request
        // leaves the screen unchanged.
        if (bean != null) {
            if (bean.getData() != null && bean.getData().getVisitRequest() != null) {
                if (!TextUtils.isEmpty(bean.getData().getVisitRequest())) {
                    // Storing the id here makes a later submit send this report's id, so the
                    // submit view stays enabled during that request.
                    growId = bean.getData().getId();
                    itemGrowthSuqiu.setText(bean.getData().getVisitRequest());
                    itemGrowthMubiao.setText(bean.getData().getTargetAccomplishment());
                    itemYingji.setText(bean.getData().getGrowth().getStressAbilityExp());
                    // Scores arrive as strings and are parsed, so "4" sets four stars. Through the
                    // rating listeners this also fills stressScore and its peers.
                    aComment.setRating(Integer.valueOf(bean.getData().getGrowth().
                            getStressAbilityScore()));
                    itemQinggan.setText(bean.getData().getGrowth().getCognitiveAbilityExp());
                    aComment1.setRating(Integer.valueOf(bean.getData().getGrowth().
                            getCognitiveAbilityScore()));
                    itemGoutong.setText(bean.getData().getGrowth().getCommunicationSkillsExp());
                    aComment2.setRating(Integer.valueOf(bean.getData().getGrowth().
                            getCommunicationSkillsScore()));
                    itemZiwo.setText(bean.getData().getGrowth().getSelfDevelopmentExp());
                    aComment3.setRating(Integer.valueOf(bean.getData().getGrowth().
                            getSelfDevelopmentScore()));
                    itemXingxiang.setText(bean.getData().getGrowth().getImageManagementAbilityExp());
                    aComment4.setRating(Integer.valueOf(bean.getData().getGrowth().
                            getImageManagementAbilityScore()));
                    itemJingying.setText(bean.getData().getGrowth().
                            getEmotionalManagementAbilityExp());
                    aComment5.setRating(Integer.valueOf(bean.getData().getGrowth().
                            getEmotionalManagementAbilityScore()));
                    itemKongzhi.setText(bean.getData().getGrowth().getEmotionalControlExp());
                    aComment6.setRating(Integer.valueOf(bean.getData().getGrowth().
                            getEmotionalControlScore()));
                    itemXinli.setText(bean.getData().getGrowth().getMentalGrowthExp());
                    aComment7.setRating(Integer.valueOf(bean.getData().getGrowth().
                            getMentalGrowthScore()));
                    itemGrowthJieguo.setText(bean.getData().getTeacherMessage());
                    // Only role 1 gets the coupon view, whose tap starts the coupon list request.
                    if (SPManager.getRoal() == 1) {
                        itemGet.setVisibility(View.VISIBLE);
                    }

                    //生成分享图
                    if (SPManager.getRoal() == 2 || SPManager.getRoal() == 4 || SPManager.getRoal() == 1) {
                        myConsultDetailShare.setVisibility(View.VISIBLE);
                        // The capture of the scroll view runs 500 ms later, after the texts set
                        // above have had time to lay out. Until then shareBitmap stays null.
                        new Handler().postDelayed(() -> shareBitmap = ImageUtils.getBitmapByView(itemScrrow), 500);

                    }

                }

            } else {
                // With no record, roles 2 and 6 see the form list, and all other roles see the
                // empty image and hint.
                if (SPManager.getRoal() == 2 || SPManager.getRoal() == 6) {
                    itemLiebiao.setVisibility(View.VISIBLE);
                    myConsultEmptyImg.setVisibility(View.GONE);
                    itemTishi.setVisibility(View.GONE);
                } else {
                    itemLiebiao.setVisibility(View.GONE);
                    myConsultEmptyImg.setVisibility(View.VISIBLE);
                    itemTishi.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    //获取优惠券list
    @Override
    public void getCOnsultCoupe(CouponListBean couponListBean) {
        // Needs a non-null bean, data and list with at least one entry; otherwise only a toast
        // shows.
        if (couponListBean != null && couponListBean.getData() != null && couponListBean.getData().getList() != null && couponListBean.getData().getList().size() > 0) {
            ConsultCoupDialog dialog = new ConsultCoupDialog(getContext());
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setDateList(couponListBean.getData().getList());

            // The dialog is closed before routing, so any share or navigation starts from this
            // screen.
            dialog.setOnItemClickListen((type, typeGo, couponId, userCouponId, courseId) -> {
                dialog.cancel();
                coupeJump(type, typeGo, couponId, userCouponId, courseId);
            });

        } else {
            IToast.show("暂无优惠券哦~");
        }

    }

    /**
     * Type 8 shares the chosen coupon through getCouponDetail, and every other type navigates by
     * typeGo. For example, type 8 with couponId 12 and userCouponId 34 requests that coupon's
     * detail, while type 3 with typeGo 2 and courseId 7 opens course package 7.
     */
    private void coupeJump(int type, int typeGo, int couponId, int userCouponId, int courseId) {
        switch (type) {
            case 8:
                getCouponDetail(couponId, userCouponId);
                break;
            default:
                clickType(typeGo, courseId);
                break;
        }
    }

    public void getCouponDetail(int couponId, int userCouponId) {
        // The share goes ahead only when the detail has a share image. Its link carries both ids
        // as query parameters, for example couponId=12&userCouponId=34, and a failed request shows
        // the returned error message.
        MainSubscribe.getCouponDetail(couponId, userCouponId, new OnSuccessAndFaultListener<CouponDeatilBean>() {
            @Override
            public void onSuccess(CouponDeatilBean couponDeatilBean) {
                if (couponDeatilBean != null && couponDeatilBean.getData() != null && !TextUtils.isEmpty(couponDeatilBean.getData().getShareImg())) {
                    String path = "https://h5web.example/bang/app/getCoupon" + "?couponId=" + couponId + "&userCouponId=" + userCouponId;
                    share(itemGet, 5, userCouponId, couponDeatilBean.getData().getShareTitle(), couponDeatilBean.getData().getShareImg(), couponDeatilBean.getData().getShareDesc(), path, getPage(), "", 0);
                } else {
                    IToast.show("分享数据为空，请重试");
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    /**
     * Values 0 and 1 both relaunch the main screen and then post a GoMainEvent with 0 or 6. Value
     * 2 opens the course package for courseId, 3 opens counselor booking and 4 opens the support
     * chat; any other value does nothing.
     */
    public void clickType(int type, int courseId) {
        switch (type) {
            case 0:
                //跳转首页
                MainActivity.launch("", getContext(), getSource());
                EventBus.getDefault().post(new GoMainEvent(0));
                break;
            case 1:
                MainActivity.launch("", getContext(), getSource());
                EventBus.getDefault().post(new GoMainEvent(6));
                break;
            case 2:
                //跳转课程包
                CoursePackageActivity.launch(getContext(), courseId, getPage());
                break;
            case 3:
                //跳转预约咨询
                CounselorActivity.launch(getContext(), getPage(), "userCoupon");
                break;
            case 4:
                //跳转营销客服
                SobotUtils.launchSobot(getContext(), SobotUtils.SobotLocation.PSYCHOLOGICAL_PRACTICAL);
                break;
        }
    }

    @Override
    public void submitGrow() {
        // Clears the eleven texts and closes after one second, and the clearing also empties the
        // draft that onPause saves on closing. Ratings are left as set.
        IToast.show("成长报告提交成功");
        itemGrowthSuqiu.setText("");
        itemGrowthMubiao.setText("");
        itemYingji.setText("");
        itemQinggan.setText("");
        itemGoutong.setText("");
        itemZiwo.setText("");
        itemXingxiang.setText("");
        itemJingying.setText("");
        itemKongzhi.setText("");
        itemXinli.setText("");
        itemGrowthJieguo.setText("");
        new Handler().postDelayed(() -> finish(), 1000);
    }

    @Override
    public void submitGrowError() {
        // Re-enables the submit view that checkEditSubmit disabled for a new report, so the user
        // can retry.
        item_growth_ti.setEnabled(true);
    }

    /**
     * Screenshot of the filled report, set by the delayed capture in queryGrow and saved to the
     * gallery when sharing.
     */
    Bitmap shareBitmap;

    /**
     * The share view only becomes visible after a report loads, which is also when shareBitmap
     * gets captured.
     */
    @OnClick({R.id.item_growth_get, R.id.item_growth_ti, R.id.my_conslor_detail_back, R.id.my_consult_detail_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_growth_get:
                mPresenter.getCOnsultCoupe(getContext());
                break;
            case R.id.item_growth_ti:
                checkEditSubmit();
                break;
            case R.id.my_conslor_detail_back:
                finish();
                break;
            case R.id.my_consult_detail_share:
                sendImageMsgtoRoom();
                break;
        }
    }

    /**
     * Opens the forwarding dialog and wires its confirm view 500 ms later. Confirming saves
     * shareBitmap to the gallery and sends the saved file path as an image message to the room,
     * using the stored IM id and room id.
     */
    private void sendImageMsgtoRoom() {
        FormForwaedDialog dialog = new FormForwaedDialog(getContext());
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        new Handler().postDelayed(() -> {
            dialog.getSureTv().setOnClickListener(view -> {
                dialog.cancel();
                ImageUtils.saveImageToGallery(getContext(), shareBitmap, path -> {
                    ILog.d("MyConsultConsultingplanActivity--" + path);
                    Lazy.sendImageMsgToConsultRoom(getContext(), path, SPManager.getImid(), SPManager.getRoomid());
                });
            });
        }, 500);

    }

    @Override
    public String getPage() {
        // This null is what the share call and the course and counselor launches receive as the
        // page.
        return null;
    };
}
