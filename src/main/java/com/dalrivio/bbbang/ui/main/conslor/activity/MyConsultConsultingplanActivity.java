/*
 * Shows the consulting plan for the room id held in SPManager and lets the user edit and submit
 * it. onCreate fills the header from stored preferences, sets edit rights by role, restores a
 * local text draft and asks the presenter for the saved plan, whose reply arrives in
 * queryconsultingPlan. Rating bar listeners keep eight Integer score fields, which checkEditSubmit
 * requires to be set before it builds a JSON list of plan stages and passes everything to the
 * presenter. onPause writes the nine text fields as a draft keyed by room id; a successful submit
 * clears the form and the draft and closes the screen after one second. Once a plan loads, a
 * bitmap of the scroll view is captured, and the share dialog saves it to the gallery and sends it
 * to the consult room.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.DadtZixunBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultconsultingPlanBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsultconsultingPlanPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultconsultingPlanView;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.dialog.FormForwaedDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.sobot.chat.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyConsultConsultingplanActivity extends BaseActivity<MyConsultconsultingPlanView, MyConsultconsultingPlanPresenter> implements MyConsultconsultingPlanView {

    @BindView(R.id.my_conslor_detail_back)
    ImageView my_conslor_detail_back;
    @BindView(R.id.my_consult_detail_title)
    TextView myConsultDetailTitle;
    @BindView(R.id.my_consult_detail_share)
    ImageView myConsultDetailShare;
    @BindView(R.id.item_relate)
    RelativeLayout itemRelate;
    @BindView(R.id.item_laifang)
    TextView itemLaifang;
    @BindView(R.id.item_shichang)
    TextView itemShichang;
    @BindView(R.id.item_youxiaoqi)
    TextView itemYouxiaoqi;
    @BindView(R.id.item_jianshu)
    EditText itemJianshu;
    @BindView(R.id.item_jianshus)
    TextView itemJianshus;
    @BindView(R.id.item_yingji)
    EditText itemYingji;
    @BindView(R.id.item_qinggan)
    EditText itemQinggan;
    @BindView(R.id.item_goutong)
    EditText itemGoutong;
    @BindView(R.id.item_xingxiang)
    EditText itemXingxiang;
    @BindView(R.id.item_ziwo)
    EditText itemZiwo;
    @BindView(R.id.item_jingying)
    EditText itemJingying;
    @BindView(R.id.item_kongzhi)
    EditText itemKongzhi;
    @BindView(R.id.item_xinli)
    EditText itemXinli;
    @BindView(R.id.item_plan_ti)
    TextView submitText;
    @BindView(R.id.item_scrrow)
    ScrollView itemScrrow;

    @BindView(R.id.item_di1)
    EditText itemDi1;
    @BindView(R.id.item_di12)
    EditText itemDi12;
    @BindView(R.id.item_di3)
    EditText itemDi3;
    @BindView(R.id.item_di4)
    EditText itemDi4;
    @BindView(R.id.item_di5)
    EditText itemDi5;
    @BindView(R.id.item_di6)
    EditText itemDi6;
    @BindView(R.id.item_yingduis)
    TextView itemYingduis;
    @BindView(R.id.item_yingduis6)
    TextView itemYingduis6;
    @BindView(R.id.item_miaoshus)
    TextView itemMiaoshus;
    @BindView(R.id.item_mubiaos)
    TextView itemMubiaos;
    @BindView(R.id.item_jieduans)
    TextView itemJieduans;
    @BindView(R.id.item_gongjus)
    TextView itemGongjus;
    @BindView(R.id.item_cishujia)
    LinearLayout itemCishujia;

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
    @BindView(R.id.item_liebiao)
    LinearLayout itemLiebiao;
    @BindView(R.id.my_consult_empty_img)
    ImageView myConsultEmptyImg;
    @BindView(R.id.item_tishi)
    TextView itemTishi;

    /**
     * Each score stays null until its rating bar reports a change, so checkEditSubmit can tell an
     * unrated item from one rated zero.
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
     * Stays 0 until a loaded plan supplies its id; checkEditSubmit sends it to the presenter and
     * treats 0 as a new plan.
     */
    private int consultingPlanId;
    private MyConsultconsultingPlanBean.DataBean dataBean;

    /**
     * Filled 500 ms after a plan loads, and read only when the share dialog's confirm button is
     * pressed.
     */
    Bitmap shareBitmap;

    @androidx.annotation.Nullable
    @Override
    public String getPage() {
        // Returns null for every instance, whatever the intent extras.
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_consultplan);
        ButterKnife.bind(this);
        initpage();

        // Header values come from SPManager rather than from the intent; the duration gets the 小时
        // suffix, so a stored 2 shows as "2小时".
        itemLaifang.setText(SPManager.getname());
        itemShichang.setText(SPManager.getserverTime() + "小时");
        itemYouxiaoqi.setText(SPManager.getTimeDesc());
        // A frequency of 15 hides the extra stage rows and 30 shows them; any other value leaves
        // the layout's own visibility.
        if (SPManager.getserviceFrequency() == 15) {
            itemCishujia.setVisibility(View.GONE);

        } else if (SPManager.getserviceFrequency() == 30) {
            itemCishujia.setVisibility(View.VISIBLE);
        }
        // Only role 2 gets the submit button. Every other role gets read-only rating bars and
        // disabled, grey text fields.
        if (SPManager.getRoal() == 2) {
            submitText.setVisibility(View.VISIBLE);
        } else {
            submitText.setVisibility(View.GONE);
            aComment.setIsIndicator(true);
            aComment1.setIsIndicator(true);
            aComment2.setIsIndicator(true);
            aComment3.setIsIndicator(true);
            aComment4.setIsIndicator(true);
            aComment5.setIsIndicator(true);
            aComment6.setIsIndicator(true);
            aComment7.setIsIndicator(true);
            itemQinggan.setEnabled(false);
            itemGoutong.setEnabled(false);
            itemXingxiang.setEnabled(false);
            itemZiwo.setEnabled(false);
            itemJingying.setEnabled(false);
            itemJianshu.setEnabled(false);
            itemYingji.setEnabled(false);
            itemKongzhi.setEnabled(false);
            itemXinli.setEnabled(false);
            itemDi1.setEnabled(false);
            itemDi12.setEnabled(false);
            itemDi3.setEnabled(false);
            itemDi4.setEnabled(false);
            itemDi5.setEnabled(false);
            itemDi6.setEnabled(false);

            itemKongzhi.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemXinli.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemYingji.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemQinggan.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemGoutong.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemXingxiang.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemZiwo.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemJingying.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemJianshu.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemDi1.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemDi12.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemDi3.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemDi4.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemDi5.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
            itemDi6.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
        }
        // The draft is restored after initpage has already sent the query, so if the reply fills
        // the fields later, the server text replaces the draft text.
        getdata();


        // Each listener truncates the float rating to an int, so 3.5 stars is stored as 3.
        // RatingBar.setRating in queryconsultingPlan also reaches these listeners once they are
        // attached, which fills the scores from the loaded plan.
        aComment.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                stressAbilityScore = (int) rating;
            }
        });

        aComment1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                cognitiveAbilityScore = (int) rating;
            }
        });
        aComment2.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                communicationSkillsScore = (int) rating;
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
                imageManagementAbilityScore = (int) rating;
            }
        });
        aComment5.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                emotionalManagementAbilityScore = (int) rating;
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

    }


    /**
     * Starts the screen without a plan id, so initpage reads the default 0.
     */
    public static void launch(Context context, String source) {
        Intent intent = new Intent(context, MyConsultConsultingplanActivity.class);
        intent.putExtra("source", source);

        context.startActivity(intent);
    }

    public static void launch(Context context, String source, int planId) {
        Intent intent = new Intent(context, MyConsultConsultingplanActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("planId", planId);

        context.startActivity(intent);
    }

    /**
     * Rebuilt on every submit attempt from the stage fields, then sent to the presenter as JSON.
     */
    List<DadtZixunBean> listbean = new ArrayList<>();


    /**
     * Creates the presenter here rather than through the base class, then queries by the stored
     * room id and the intent's plan id (0 when it is absent).
     */
    private void initpage() {
        int planId = getIntent().getIntExtra("planId", 0);

        mPresenter = new MyConsultconsultingPlanPresenter(this);
        mPresenter.queryconsultingPlan(SPManager.getRoomid(), planId, getContext());
    }

    /**
     * Restores only the nine text fields from the draft that onPause saves under the room id; the
     * ratings and stage fields are not part of the draft.
     */
    public void getdata() {
        if (SPManager.getZixun("" + SPManager.getRoomid()) != null) {
            ILog.d("MyConsultConsultingplanActivity11111");
            MyConsultconsultingPlanBean.DataBean dataBean = new Gson().fromJson(SPManager.getZixun("" + SPManager.getRoomid()), MyConsultconsultingPlanBean.DataBean.class);
            // A stored draft that parses to nothing gives a null bean, so no field is overwritten
            // in that case.
            if (dataBean != null) {

                itemJianshu.setText(dataBean.getHappening());
                itemYingji.setText(dataBean.getStressAbilityExp());
                itemQinggan.setText(dataBean.getCognitiveAbilityExp());
                itemGoutong.setText(dataBean.getCommunicationSkillsExp());
                itemZiwo.setText(dataBean.getSelfDevelopmentExp());
                itemXingxiang.setText(dataBean.getImageManagementAbilityExp());
                itemJingying.setText(dataBean.getEmotionalManagementAbilityExp());
                itemKongzhi.setText(dataBean.getEmotionalControlExp());
                itemXinli.setText(dataBean.getMentalGrowthExp());
            }
        }
    }

    /**
     * Shows the loaded plan, or, when there is no plan or its happening text is null, chooses the
     * form or an empty state by role.
     */
    @Override
    public void queryconsultingPlan(MyConsultconsultingPlanBean my) {
        if (my != null) {
            if (my.getData() != null && my.getData().getHappening() != null) {
                MyConsultconsultingPlanBean.DataBean dataBean = my.getData();
                // Remembering the id makes the next submit carry this plan's id instead of 0.
                consultingPlanId = my.getData().getId();
                itemJianshu.setText(dataBean.getHappening());

                itemYingji.setText(dataBean.getStressAbilityExp());
                aComment.setRating(Integer.valueOf(dataBean.getStressAbilityScore()));

                itemQinggan.setText(dataBean.getCognitiveAbilityExp());
                aComment1.setRating(Integer.valueOf(dataBean.getCognitiveAbilityScore()));

                itemGoutong.setText(dataBean.getCommunicationSkillsExp());
                aComment2.setRating(Integer.valueOf(dataBean.getCommunicationSkillsScore()));

                itemZiwo.setText(dataBean.getSelfDevelopmentExp());
                aComment3.setRating(Integer.valueOf(dataBean.getSelfDevelopmentScore()));

                itemXingxiang.setText(dataBean.getImageManagementAbilityExp());
                aComment4.setRating(Integer.valueOf(dataBean.getImageManagementAbilityScore()));

                itemJingying.setText(dataBean.getEmotionalManagementAbilityExp());
                aComment5.setRating(Integer.valueOf(dataBean.getEmotionalManagementAbilityScore()));

                itemKongzhi.setText(dataBean.getEmotionalControlExp());
                aComment6.setRating(Integer.valueOf(dataBean.getEmotionalControlScore()));

                itemXinli.setText(dataBean.getMentalGrowthExp());
                aComment7.setRating(Integer.valueOf(dataBean.getMentalGrowthScore()));

                //咨询计划
                List<DadtZixunBean> list = new Gson().fromJson(dataBean.getConsultingPlan(), new TypeToken<List<DadtZixunBean>>() {
                }.getType());
                // The stage list is parsed from a JSON string of name/content entries. The first
                // four fill the four fixed stage fields. With more than four entries, the fifth
                // and sixth fill the two extra fields shown for frequency 30.
                itemDi1.setText(list.get(0).getContent());
                itemDi12.setText(list.get(1).getContent());
                itemDi3.setText(list.get(2).getContent());
                itemDi4.setText(list.get(3).getContent());
                if (list.size() > 4) {
                    itemDi5.setText(list.get(4).getContent());
                    itemDi6.setText(list.get(5).getContent());
                }
                // Roles 1, 2 and 4 get the share button. The capture waits 500 ms so the scroll
                // view shows the text that was just set.
                if (SPManager.getRoal() == 2 || SPManager.getRoal() == 4 || SPManager.getRoal() == 1) {
                    myConsultDetailShare.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(() -> {
                        shareBitmap = ImageUtils.getBitmapByView(itemScrrow);
                    }, 500);
                }
            } else {
                // Without a plan, roles 2 and 6 see the empty form to fill in, and other roles see
                // the empty image and hint.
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

    /**
     * Saves a draft of the nine text fields as JSON under the room id each time the screen pauses,
     * so getdata can restore them on the next open.
     */
    @Override
    protected void onPause() {
        super.onPause();
        dataBean = new MyConsultconsultingPlanBean.DataBean();
        dataBean.setHappening(itemJianshu.getText().toString());
        dataBean.setStressAbilityExp(itemYingji.getText().toString());
        dataBean.setCognitiveAbilityExp(itemQinggan.getText().toString());
        dataBean.setCommunicationSkillsExp(itemGoutong.getText().toString());
        dataBean.setSelfDevelopmentExp(itemZiwo.getText().toString());
        dataBean.setImageManagementAbilityExp(itemXingxiang.getText().toString());
        dataBean.setEmotionalManagementAbilityExp(itemJingying.getText().toString());
        dataBean.setEmotionalControlExp(itemKongzhi.getText().toString());
        dataBean.setMentalGrowthExp(itemXinli.getText().toString());
        SPManager.saveZixun("" + SPManager.getRoomid(), new Gson().toJson(dataBean));
    }

    /**
     * Runs after the presenter reports success: it clears every text field, shows a toast and
     * closes the screen one second later.
     */
    @Override
    public void submitconsultingPlan() {
        itemJianshu.setText("");
        itemYingji.setText("");

        itemQinggan.setText("");

        itemGoutong.setText("");

        itemZiwo.setText("");

        itemXingxiang.setText("");

        itemJingying.setText("");

        itemKongzhi.setText("");

        itemXinli.setText("");

        //咨询计划
        itemDi1.setText("");
        itemDi12.setText("");
        itemDi3.setText("");
        itemDi4.setText("");
        itemDi5.setText("");
        itemDi6.setText("");

        IToast.show("咨询计划提交成功");
        new Handler().postDelayed(() -> {
            finish();
        }, 1000);
        // The stored draft is set to an empty string here, but finish runs later, so onPause still
        // writes a draft of the now-empty fields under the same key.
        SPManager.saveZixun("" + SPManager.getRoomid(), "");
        ILog.d("MyConsultConsultingplanActivity2222");
    }

    /**
     * Re-enables the submit button that checkEditSubmit disables while a new plan is being sent.
     */
    @Override
    public void submitconsultingPlanError() {
        submitText.setEnabled(true);
    }

    /**
     * Updates a character counter for one input, chosen by type 1 to 6. With 12 characters typed,
     * the counter reads "12/600"; any other type changes nothing.
     */
    class TextChange implements TextWatcher {

        int type;

        public TextChange(int type) {
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (type == 1) {
                itemJianshus.setText(s.toString().length() + "/600");
            } else if (type == 2) {
                itemMiaoshus.setText(s.toString().length() + "/600");
            } else if (type == 3) {
                itemMubiaos.setText(s.toString().length() + "/600");
            } else if (type == 4) {
                itemJieduans.setText(s.toString().length() + "/600");
            } else if (type == 5) {
                itemGongjus.setText(s.toString().length() + "/600");
            } else if (type == 6) {
                itemYingduis.setText(s.toString().length() + "/600");
            }

        }
    }


    /**
     * Checks the fields in a fixed order and shows a toast for the first one that fails, then
     * returns without sending anything. The eight text-and-score pairs come first, then the four
     * stage fields, whose messages use the text of their label views.
     */
    private void checkEditSubmit() {
        if (TextUtils.isEmpty(itemJianshu.getText().toString().trim())) {
            ToastUtil.showToast(MyConsultConsultingplanActivity.this, "来访诉求不能为空");
            return;
        } else if (TextUtils.isEmpty(itemYingji.getText().toString().trim()) || stressAbilityScore == null) {
            ToastUtil.showToast(MyConsultConsultingplanActivity.this, "应急问题处理能力或者评分不能为空");
            return;
        } else if (TextUtils.isEmpty(itemQinggan.getText().toString().trim()) || cognitiveAbilityScore == null) {
            ToastUtil.showToast(MyConsultConsultingplanActivity.this, "情感认知能力或者评分不能为空");
            return;
        } else if (TextUtils.isEmpty(itemGoutong.getText().toString().trim()) || communicationSkillsScore == null) {
            ToastUtil.showToast(MyConsultConsultingplanActivity.this, "沟通表达能力或者评分不能为空");
            return;
        } else if (TextUtils.isEmpty(itemZiwo.getText().toString().trim()) || selfDevelopmentScore == null) {
            ToastUtil.showToast(MyConsultConsultingplanActivity.this, "自我发展能力或者评分不能为空");
            return;
        } else if (TextUtils.isEmpty(itemXingxiang.getText().toString().trim()) || imageManagementAbilityScore == null) {
            ToastUtil.showToast(MyConsultConsultingplanActivity.this, "形象管理能力或者评分不能为空");
            return;
        } else if (TextUtils.isEmpty(itemJingying.getText().toString().trim()) || emotionalManagementAbilityScore == null) {
            ToastUtil.showToast(MyConsultConsultingplanActivity.this, "情感经营能力或者评分不能为空");
            return;
        } else if (TextUtils.isEmpty(itemKongzhi.getText().toString().trim()) || emotionalControlScore == null) {
            ToastUtil.showToast(MyConsultConsultingplanActivity.this, "情感控制能力或者评分不能为空");
            return;
        } else if (TextUtils.isEmpty(itemXinli.getText().toString().trim()) || mentalGrowthScore == null) {
            ToastUtil.showToast(MyConsultConsultingplanActivity.this, "心理成长能力或者评分不能为空");
            return;
        } else if (TextUtils.isEmpty(itemDi1.getText().toString().trim())) {
            ToastUtil.showToast(MyConsultConsultingplanActivity.this, itemMiaoshus.getText().toString() + "不能为空");
            return;
        } else if (TextUtils.isEmpty(itemDi12.getText().toString().trim())) {
            ToastUtil.showToast(MyConsultConsultingplanActivity.this, itemMubiaos.getText().toString() + "不能为空");
            return;
        } else if (TextUtils.isEmpty(itemDi3.getText().toString().trim())) {
            ToastUtil.showToast(MyConsultConsultingplanActivity.this, itemJieduans.getText().toString() + "不能为空");
            return;
        } else if (TextUtils.isEmpty(itemDi4.getText().toString().trim())) {
            ToastUtil.showToast(MyConsultConsultingplanActivity.this, itemGongjus.getText().toString() + "不能为空");
            return;
        }
        // Each stage entry pairs the label's current text as its name with the trimmed field
        // content, so the label text goes into the submitted JSON.
        DadtZixunBean bean = new DadtZixunBean();
        bean.setName(itemMiaoshus.getText().toString());
        bean.setContent(itemDi1.getText().toString().trim());
        DadtZixunBean bean1 = new DadtZixunBean();
        bean1.setName(itemMubiaos.getText().toString());
        bean1.setContent(itemDi12.getText().toString().trim());
        DadtZixunBean bean2 = new DadtZixunBean();
        bean2.setName(itemJieduans.getText().toString());
        bean2.setContent(itemDi3.getText().toString().trim());
        DadtZixunBean bean3 = new DadtZixunBean();
        bean3.setName(itemGongjus.getText().toString());
        bean3.setContent(itemDi4.getText().toString().trim());
        // drop entries left over from an earlier submit attempt
        listbean.clear();
        listbean.add(bean);
        listbean.add(bean1);
        listbean.add(bean2);
        listbean.add(bean3);
        // The frequency-30 plan needs two more stages. If either is empty the method returns after
        // the first four entries have been added, so the next attempt relies on the clear above.
        if (SPManager.getserviceFrequency() == 30) {
            if (TextUtils.isEmpty(itemDi5.getText().toString().trim())) {
                ToastUtil.showToast(MyConsultConsultingplanActivity.this, itemYingduis.getText().toString() + "不能为空");
                return;
            } else if (TextUtils.isEmpty(itemDi6.getText().toString().trim())) {
                ToastUtil.showToast(MyConsultConsultingplanActivity.this, itemYingduis6.getText().toString() + "不能为空");
                return;
            }
            DadtZixunBean bean4 = new DadtZixunBean();
            bean4.setName(itemYingduis.getText().toString());
            bean4.setContent(itemDi5.getText().toString().trim());
            DadtZixunBean bean5 = new DadtZixunBean();
            bean5.setName(itemYingduis6.getText().toString());
            bean5.setContent(itemDi6.getText().toString().trim());

            listbean.add(bean4);
            listbean.add(bean5);
        }
        // Four entries, or six for frequency 30, are sent as one JSON array string.
        String dataj = new Gson().toJson(listbean);

        // A new plan's submit stays disabled until the screen closes, or until the request fails.
        if (consultingPlanId == 0) {
            submitText.setEnabled(false);
        }
        // Scores are sent as strings built by concatenation, so a rating of 3 becomes "3".
        mPresenter.submitconsultingPlan(itemJianshu.getText().toString().trim(), itemYingji.getText().toString().trim(), stressAbilityScore + ""
                , cognitiveAbilityScore + "", itemQinggan.getText().toString().trim(), itemGoutong.getText().toString().trim(), communicationSkillsScore + ""
                , itemZiwo.getText().toString().trim(), selfDevelopmentScore + "", itemXingxiang.getText().toString().trim(), imageManagementAbilityScore + ""
                , itemJingying.getText().toString().trim(), emotionalManagementAbilityScore + "", itemKongzhi.getText().toString().trim(), emotionalControlScore + ""
                , itemXinli.getText().toString().trim(), mentalGrowthScore + "", dataj, SPManager.getRoomid(), consultingPlanId, getContext());
    }

    /**
     * Routes the three bound clicks: the submit text runs validation and submit, back closes the
     * screen, and share opens the forward dialog.
     */
    @OnClick({R.id.item_plan_ti, R.id.my_consult_detail_share, R.id.my_conslor_detail_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_plan_ti:
                checkEditSubmit();
                break;
            case R.id.my_conslor_detail_back:
                finish();
                break;
            case R.id.my_consult_detail_share:
                sendImageMsgtoRoom();
                break;
            default:
                break;
        }
    }

    //发送长图弹框
    private void sendImageMsgtoRoom() {
        // The dialog cannot be dismissed by an outside touch. Its confirm listener is attached 500
        // ms after show, so a press before then does nothing.
        FormForwaedDialog dialog = new FormForwaedDialog(getContext());
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        new Handler().postDelayed(() -> {
            dialog.getSureTv().setOnClickListener(view -> {
                dialog.cancel();
                // Confirming saves the captured bitmap to the gallery first, and the saved file's
                // path is what gets sent as an image message to the stored IM id and room.
                ImageUtils.saveImageToGallery(getContext(), shareBitmap, imagePath ->
                {
                    ILog.d("MyConsultConsultingplanActivity--" + imagePath);
                    Lazy.sendImageMsgToConsultRoom(getContext(), imagePath, SPManager.getImid(), SPManager.getRoomid());
                });
            });
        }, 500);
    }

    /**
     * Renders the whole list layout into a new bitmap. Measuring with UNSPECIFIED lets the view
     * take its full content size, and laying it out at the origin sizes the drawing cache to
     * match.
     */
    private Bitmap getBitmap() {

        itemLiebiao.setDrawingCacheEnabled(true);

        //测量
        itemLiebiao.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        //设置宽高
        itemLiebiao.layout(0, 0,
                itemLiebiao.getMeasuredWidth(),
                itemLiebiao.getMeasuredHeight());

        // createBitmap copies the cache contents, so the returned bitmap stays usable after the
        // drawing cache is turned off again.
        Bitmap bitmap = Bitmap.createBitmap(itemLiebiao.getDrawingCache());
        itemLiebiao.setDrawingCacheEnabled(false);
        return bitmap;
    }

}
