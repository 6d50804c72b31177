/*
 * Shows one room's stage growth report: a request summary, a goal summary, and eight ability
 * sections that each pair a free-text EditText with a RatingBar. initpage asks
 * MyConsultGrowPresenter for the saved record, and the presenter answers through queryGrow, which
 * fills the form and sets growId. A text-only draft is kept in SPManager under the room id plus
 * "2222"; it is restored on start and rewritten in onPause. Submitting runs checkEditSubmit, which
 * validates every section, builds a CounselorGrowthReq and hands it to the presenter, whose
 * outcome comes back through submitGrow or submitGrowError. When SPManager.getRoal() is not 2, the
 * form is read-only.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.user.CouponListBean;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.CounselorGrowthReq;
import com.dalrivio.bbbang.ui.main.conslor.bean.CounselorShujuBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultGrowBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsultGrowPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultGrowView;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;
import com.sobot.chat.utils.ToastUtil;

/**
 * Acts as its own MyConsultGrowView, so the presenter callbacks queryGrow, submitGrow and
 * submitGrowError arrive as methods of this screen and change its views directly.
 */
public class MyConsultJieduanGrowthActivity extends BaseActivity<MyConsultGrowView, MyConsultGrowPresenter> implements MyConsultGrowView {

    @BindView(R.id.my_conslor_detail_back)
    ImageView myConslorDetailBack;
    @BindView(R.id.my_consult_detail_title)
    TextView myConsultDetailTitle;
    @BindView(R.id.item_laifang)
    TextView itemLaifang;
    @BindView(R.id.item_shichang)
    TextView itemShichang;
    @BindView(R.id.item_youxiaoqi)
    TextView itemYouxiaoqi;
    @BindView(R.id.item_plan_ti)
    TextView itemPlanTi;

    /**
     * The two summary fields must both be non-blank to submit, and both are trimmed before they
     * are sent or saved.
     */
    @BindView(R.id.item_growth_suqiu)
    EditText itemGrowthSuqiu;
    @BindView(R.id.item_growth_mubiao)
    EditText itemGrowthMubiao;
    /**
     * itemYingji to itemXinli hold the explanation text of the eight ability sections;
     * checkEditSubmit validates each together with the score field paired to it in the Javadoc
     * below.
     */
    @BindView(R.id.item_yingji)
    EditText itemYingji;
    @BindView(R.id.item_qinggan)
    EditText itemQinggan;
    @BindView(R.id.item_goutong)
    EditText itemGoutong;
    @BindView(R.id.item_ziwo)
    EditText itemZiwo;
    @BindView(R.id.item_xingxiang)
    EditText itemXingxiang;
    @BindView(R.id.item_jingying)
    EditText itemJingying;
    @BindView(R.id.item_kongzhi)
    EditText itemKongzhi;
    @BindView(R.id.item_xinli)
    EditText itemXinli;
    /**
     * Id of the report already on the server, set by queryGrow. It stays 0 when none was found,
     * and checkEditSubmit uses 0 to decide whether to lock the submit view while the request runs.
     */
    private int growId;
    /**
     * itemLiebiao holds the form; queryGrow swaps it with myConsultEmptyImg and itemTishi to show
     * an empty state.
     */
    @BindView(R.id.item_liebiao)
    LinearLayout itemLiebiao;
    @BindView(R.id.item_tishi)
    TextView itemTishi;
    @BindView(R.id.my_consult_empty_img)
    ImageView myConsultEmptyImg;

    /**
     * aComment to aComment7 pass their ratings to listeners set in initpage, which are the only
     * code that gives the score fields a value.
     */
    @BindView(R.id.a_comment)
    RatingBar aComment;
    @BindView(R.id.a_comment1)
    RatingBar aComment1;
    @BindView(R.id.a_comment2)
    RatingBar aComment2;
    @BindView(R.id.a_comment3)
    RatingBar aComment3;
    @BindView(R.id.a_comment4)
    RatingBar aComment4;
    @BindView(R.id.a_comment5)
    RatingBar aComment5;
    @BindView(R.id.a_comment6)
    RatingBar aComment6;
    @BindView(R.id.a_comment7)
    RatingBar aComment7;

    /**
     * Null until the matching bar reports a rating. stressAbilityScore to mentalGrowthScore pair
     * with aComment to aComment7, and with itemYingji, itemQinggan, itemGoutong, itemZiwo,
     * itemXingxiang, itemJingying, itemKongzhi and itemXinli in that order.
     */
    private Integer stressAbilityScore;
    private Integer cognitiveAbilityScore;
    private Integer communicationSkillsScore;
    private Integer selfDevelopmentScore;
    private Integer imageManagementAbilityScore;
    private Integer emotionalManagementAbilityScore;
    private Integer emotionalControlScore;
    private Integer mentalGrowthScore;

    /**
     * Starts this screen and puts the caller's tag under the "source" extra. The room and user
     * data the screen shows come from SPManager, not from the intent.
     */
    public static void launch(Context context, String from) {
        Intent intent = new Intent(context, MyConsultJieduanGrowthActivity.class);
        intent.putExtra("source", from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag already holds false while BaseActivity's onCreate
        // runs.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_growthjie);
        // Binding has to follow setView, because ButterKnife looks up the @BindView ids in the
        // content view just set; initpage then relies on every bound view being present.
        ButterKnife.bind(this);
        initpage();
    }

    private void initpage() {
        // The presenter is created here and must exist before the query below is sent; its reply
        // lands in queryGrow.
        mPresenter = new MyConsultGrowPresenter(this);
        mPresenter.queryConsultRecord(SPManager.getRoomid(), 2, 0, getContext());

        // The visitor name, service hours and validity text come from SPManager, not from the
        // server reply. The hours get a 小时 suffix, so a stored 3 shows as "3小时".
        itemLaifang.setText(SPManager.getname());
        itemShichang.setText(SPManager.getserverTime() + "小时");
        itemYouxiaoqi.setText(SPManager.getTimeDesc());
        // For any role value other than 2, the submit view is hidden, the bars become indicators
        // that ignore touch, and all ten text fields are disabled. Only the eight ability fields
        // are turned grey0; the two summary fields keep their colour.
        if (SPManager.getRoal() != 2) {
            itemPlanTi.setVisibility(View.GONE);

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
            itemQinggan.setEnabled(false);
            itemGoutong.setEnabled(false);
            itemXingxiang.setEnabled(false);
            itemZiwo.setEnabled(false);
            itemJingying.setEnabled(false);
            itemYingji.setEnabled(false);
            itemKongzhi.setEnabled(false);
            itemXinli.setEnabled(false);
            itemKongzhi.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));//快速获取颜色资源
            itemXinli.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemYingji.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemQinggan.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemGoutong.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemXingxiang.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemZiwo.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemJingying.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
        }

        // Each listener truncates the float rating to an int, so 3.5 stars would be stored as 3.
        // RatingBar also calls these listeners when code changes the rating with setRating, so the
        // ratings loaded in queryGrow fill the score fields as well.
        aComment.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // rating 当前的分值  ratingBar 星星的控件  fromUser 标识执行场景
                stressAbilityScore = (int) rating;

            }
        });
        aComment1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // rating 当前的分值  ratingBar 星星的控件  fromUser 标识执行场景
                cognitiveAbilityScore = (int) rating;
            }
        });
        aComment2.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // rating 当前的分值  ratingBar 星星的控件  fromUser 标识执行场景
                communicationSkillsScore = (int) rating;
            }
        });
        aComment3.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // rating 当前的分值  ratingBar 星星的控件  fromUser 标识执行场景
                selfDevelopmentScore = (int) rating;
            }
        });
        aComment4.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // rating 当前的分值  ratingBar 星星的控件  fromUser 标识执行场景
                imageManagementAbilityScore = (int) rating;
            }
        });
        aComment5.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // rating 当前的分值  ratingBar 星星的控件  fromUser 标识执行场景
                emotionalManagementAbilityScore = (int) rating;
            }
        });
        aComment6.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // rating 当前的分值  ratingBar 星星的控件  fromUser 标识执行场景
                emotionalControlScore = (int) rating;
            }
        });
        aComment7.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // rating 当前的分值  ratingBar 星星的控件  fromUser 标识执行场景
                mentalGrowthScore = (int) rating;
            }
        });
        // Restores the draft that onPause saved for this room. Whichever of this restore and
        // queryGrow runs last decides the text shown.
        if (SPManager.getChengzh1(SPManager.getRoomid() + "2222") != null) {
            CounselorShujuBean counselorShujuBean = new Gson().fromJson(SPManager.getChengzh1(SPManager.getRoomid() + "2222"), CounselorShujuBean.class);
            if (counselorShujuBean != null) {
                itemGrowthMubiao.setText(counselorShujuBean.getTargetAccomplishment());
                itemGrowthSuqiu.setText(counselorShujuBean.getVisitRequest());


                itemYingji.setText(counselorShujuBean.getStressAbilityExp());
                itemQinggan.setText(counselorShujuBean.getCognitiveAbilityExp());
                itemGoutong.setText(counselorShujuBean.getCommunicationSkillsExp());
                itemZiwo.setText(counselorShujuBean.getSelfDevelopmentExp());
                itemXingxiang.setText(counselorShujuBean.getImageManagementAbilityExp());
                itemJingying.setText(counselorShujuBean.getEmotionalManagementAbilityExp());
                itemKongzhi.setText(counselorShujuBean.getEmotionalControlExp());
                itemXinli.setText(counselorShujuBean.getMentalGrowthExp());
            }
        }

    }

    /**
     * Back closes the screen without submitting; onPause still saves the draft on the way out.
     */
    @OnClick({R.id.my_conslor_detail_back, R.id.item_plan_ti})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_conslor_detail_back:
                finish();
                break;
            case R.id.item_plan_ti:
                checkEditSubmit();
                break;
        }
    }

    /**
     * Checks the fields from top to bottom and stops at the first problem with a toast naming it,
     * so only one message shows per tap. Text counts as empty when it is blank after trimming, so
     * a field holding three spaces fails.
     */
    private void checkEditSubmit() {
        if (TextUtils.isEmpty(itemGrowthSuqiu.getText().toString().trim())) {
            ToastUtil.showToast(this, "咨询诉求及咨询过程概述不能为空");
            return;
        }
        if (TextUtils.isEmpty(itemGrowthMubiao.getText().toString().trim())) {
            ToastUtil.showToast(this, "目标完成情况以及咨询中用到的疗法/技术不能为空");
            return;
        }
        // Each ability check fails when its text is blank or when its bar has never reported a
        // rating, so a filled-in text with an untouched bar is rejected.
        if (TextUtils.isEmpty(itemYingji.getText().toString().trim()) || stressAbilityScore == null) {
            ToastUtil.showToast(this, "应急问题处理能力或者评分不能为空");
            return;
        }
        if (TextUtils.isEmpty(itemQinggan.getText().toString().trim()) || cognitiveAbilityScore == null) {
            ToastUtil.showToast(this, "情感认知能力或者评分不能为空");
            return;
        }
        if (TextUtils.isEmpty(itemGoutong.getText().toString().trim()) || communicationSkillsScore == null) {
            ToastUtil.showToast(this, "沟通表达能力或者评分不能为空");
            return;
        }
        if (TextUtils.isEmpty(itemZiwo.getText().toString().trim()) || selfDevelopmentScore == null) {
            ToastUtil.showToast(this, "自我发展能力或者评分不能为空");
            return;
        }
        if (TextUtils.isEmpty(itemXingxiang.getText().toString().trim()) || imageManagementAbilityScore == null) {
            ToastUtil.showToast(this, "形象管理能力或者评分不能为空");
            return;
        }
        if (TextUtils.isEmpty(itemJingying.getText().toString().trim()) || emotionalManagementAbilityScore == null) {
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
        // Scores become strings by concatenation, so 4 becomes "4". The eight explanation texts go
        // in as typed, while the two summaries are trimmed in the call below.
        CounselorGrowthReq req = new CounselorGrowthReq();
        req.setStressAbilityExp(itemYingji.getText().toString());
        req.setStressAbilityScore(stressAbilityScore + "");

        req.setCognitiveAbilityExp(itemQinggan.getText().toString());
        req.setCognitiveAbilityScore(cognitiveAbilityScore + "");

        req.setCommunicationSkillsExp(itemGoutong.getText().toString());
        req.setCommunicationSkillsScore(communicationSkillsScore + "");

        req.setSelfDevelopmentExp(itemZiwo.getText().toString());
        req.setSelfDevelopmentScore(selfDevelopmentScore + "");

        req.setImageManagementAbilityExp(itemXingxiang.getText().toString());
        req.setImageManagementAbilityScore(imageManagementAbilityScore + "");

        req.setEmotionalManagementAbilityExp(itemJingying.getText().toString());
        req.setEmotionalManagementAbilityScore(emotionalManagementAbilityScore + "");

        req.setEmotionalControlExp(itemKongzhi.getText().toString());
        req.setEmotionalControlScore(emotionalControlScore + "");

        req.setMentalGrowthExp(itemXinli.getText().toString());
        req.setMentalGrowthScore(mentalGrowthScore + "");
        // A new report's submit stays disabled until the screen closes, or until the request fails.
        if (growId == 0) {
            itemPlanTi.setEnabled(false);
        }
        // Passes the fixed value 2, growId, the user and room ids, the two summaries, three empty
        // strings and the request. The result comes back as submitGrow on success or
        // submitGrowError on failure.
        mPresenter.submitConsultRecord(2,
                growId,
                SPManager.getUid(),
                SPManager.getRoomid(),
                itemGrowthSuqiu.getText().toString().trim(),
                itemGrowthMubiao.getText().toString().trim(),
                "", "", req
                , "", getContext());
    }

    @Override
    public void getCOnsultCoupe(CouponListBean bean) {
    }

    /**
     * Turns the submit view back on after checkEditSubmit locked it for a new report, so the user
     * can tap it again.
     */
    @Override
    public void submitGrowError() {
        itemPlanTi.setEnabled(true);
    }

    @Override
    public String getPage() {
        return null;
    }

    /**
     * Does nothing for a null bean. With no data or a null visitRequest there is no saved report:
     * other roles see the empty-state image and hint instead of the form, while role 2 keeps the
     * form so a new report can be written.
     */
    @Override
    public void queryGrow(MyConsultGrowBean bean) {
        if (bean != null) {
            if (bean.getData() == null || bean.getData().getVisitRequest() == null) {
                if (SPManager.getRoal() != 2) {
                    itemLiebiao.setVisibility(View.GONE);
                    myConsultEmptyImg.setVisibility(View.VISIBLE);
                    itemTishi.setVisibility(View.VISIBLE);
                } else {
                    itemLiebiao.setVisibility(View.VISIBLE);
                    myConsultEmptyImg.setVisibility(View.GONE);
                    itemTishi.setVisibility(View.GONE);
                }
            } else if (!TextUtils.isEmpty(bean.getData().getVisitRequest())) {
                // Storing the id keeps the submit view enabled on a later submit and passes this
                // id to the presenter instead of 0.
                growId = bean.getData().getId();
                itemGrowthSuqiu.setText(bean.getData().getVisitRequest());
                itemGrowthMubiao.setText(bean.getData().getTargetAccomplishment());

                itemYingji.setText(bean.getData().getGrowth().getStressAbilityExp());
                // Scores arrive as strings and are parsed, so "4" gives 4 and setRating(4f) fills
                // four stars. Through the listener, this also sets stressAbilityScore.
                aComment.setRating(Integer.valueOf(bean.getData().getGrowth().getStressAbilityScore()));

                itemQinggan.setText(bean.getData().getGrowth().getCognitiveAbilityExp());
                aComment1.setRating(Integer.valueOf(bean.getData().getGrowth().getCognitiveAbilityScore()));

                itemGoutong.setText(bean.getData().getGrowth().getCommunicationSkillsExp());
                aComment2.setRating(Integer.valueOf(bean.getData().getGrowth().getCommunicationSkillsScore()));

                itemZiwo.setText(bean.getData().getGrowth().getSelfDevelopmentExp());
                aComment3.setRating(Integer.valueOf(bean.getData().getGrowth().getSelfDevelopmentScore()));

                itemXingxiang.setText(bean.getData().getGrowth().getImageManagementAbilityExp());
                aComment4.setRating(Integer.valueOf(bean.getData().getGrowth().getImageManagementAbilityScore()));

                itemJingying.setText(bean.getData().getGrowth().getEmotionalManagementAbilityExp());
                aComment5.setRating(Integer.valueOf(bean.getData().getGrowth().getEmotionalManagementAbilityScore()));

                itemKongzhi.setText(bean.getData().getGrowth().getEmotionalControlExp());
                aComment6.setRating(Integer.valueOf(bean.getData().getGrowth().getEmotionalControlScore()));

                itemXinli.setText(bean.getData().getGrowth().getMentalGrowthExp());
                aComment7.setRating(Integer.valueOf(bean.getData().getGrowth().getMentalGrowthScore()));
            }
        }
    }

    /**
     * Runs on every pause, including the one caused by finish, so the draft always matches the
     * text fields at that moment. After submitGrow clears the fields and finishes, this saves a
     * draft of empty strings, and the next opening of the same room restores blank text.
     */
    @Override
    protected void onPause() {
        super.onPause();
        CounselorShujuBean counselorShujuBean1 = new CounselorShujuBean();
        counselorShujuBean1.setVisitRequest(itemGrowthSuqiu.getText().toString().trim());
        counselorShujuBean1.setTargetAccomplishment(itemGrowthMubiao.getText().toString().trim());


        counselorShujuBean1.setStressAbilityExp(itemYingji.getText().toString().trim());

        counselorShujuBean1.setCognitiveAbilityExp(itemQinggan.getText().toString().trim());

        counselorShujuBean1.setCommunicationSkillsExp(itemGoutong.getText().toString().trim());

        counselorShujuBean1.setSelfDevelopmentExp(itemZiwo.getText().toString().trim());

        counselorShujuBean1.setImageManagementAbilityExp(itemXingxiang.getText().toString().trim());

        counselorShujuBean1.setEmotionalManagementAbilityExp(itemJingying.getText().toString().trim());

        counselorShujuBean1.setEmotionalControlExp(itemKongzhi.getText().toString().trim());

        counselorShujuBean1.setMentalGrowthExp(itemXinli.getText().toString().trim());
        // Only text is saved. The scores in stressAbilityScore to mentalGrowthScore are lost when
        // the screen is destroyed.
        SPManager.saveChengzh1(SPManager.getRoomid() + "2222", new Gson().toJson(counselorShujuBean1));
    }

    @Override
    public void submitGrow() {
        // Clears the ten text fields so that the draft onPause writes during finish holds no old
        // text. It then closes the screen 1000 ms later through a Handler bound to the calling
        // thread's looper, which gives the success toast time to show.
        IToast.show("阶段成长报告提交成功");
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
        new Handler().postDelayed(() -> {
            finish();
        }, 1000);
    }
}
