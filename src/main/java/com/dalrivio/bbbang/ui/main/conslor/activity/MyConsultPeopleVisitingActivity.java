/*
 * Shows one visitor's profile inside a consultation room. The launching Intent carries the room,
 * user, avatar and name; the header is filled from these at once, and the presenter is asked for
 * the rest. When MyConsultInfo receives answer data, it masks the nickname and copies the profile
 * fields into their text views. Taps on the back icon, the more-info row and the measurement row
 * go to onClick, which either closes the screen or opens a web page whose query is built from the
 * user id and values read from SPManager.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultInfoAnsowBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultInfoBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsultInfoPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultInfoView;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.CircleImageView;
import com.bumptech.glide.Glide;

/**
 * Acts as its own presenter view, so the presenter built in onCreate can hand its results to
 * MyConsultInfo below.
 */
public class MyConsultPeopleVisitingActivity extends BaseActivity<MyConsultInfoView, MyConsultInfoPresenter> implements MyConsultInfoView {

    @BindView(R.id.item_bask)
    ImageView itemBask;
    @BindView(R.id.item_vising_img)
    CircleImageView itemVisingImg;
    @BindView(R.id.item_title_name)
    TextView itemTitleName;
    @BindView(R.id.item_toubu)
    RelativeLayout itemToubu;
    @BindView(R.id.item_name_tv)
    TextView itemNameTv;
    @BindView(R.id.item_name_rl)
    RelativeLayout itemNameRl;
    @BindView(R.id.item_seas_tv)
    TextView itemSeasTv;
    @BindView(R.id.item_seas_rl)
    RelativeLayout itemSeasRl;
    @BindView(R.id.item_age_tv)
    TextView itemAgeTv;
    @BindView(R.id.item_age_rl)
    RelativeLayout itemAgeRl;
    @BindView(R.id.item_xueli_tv)
    TextView itemXueliTv;
    @BindView(R.id.item_xueli_rl)
    RelativeLayout itemXueliRl;
    @BindView(R.id.item_zhiye_tv)
    TextView itemZhiyeTv;
    @BindView(R.id.item_zhiye_rl)
    RelativeLayout itemZhiyeRl;
    @BindView(R.id.item_shouru_tv)
    TextView itemShouruTv;
    @BindView(R.id.item_shouru_rl)
    RelativeLayout itemShouruRl;
    @BindView(R.id.item_hunyin_tv)
    TextView itemHunyinTv;
    @BindView(R.id.item_hunyin_rl)
    RelativeLayout itemHunyinRl;
    @BindView(R.id.item_qinggan_tv)
    TextView itemQingganTv;
    @BindView(R.id.item_qinggan_rl)
    RelativeLayout itemQingganRl;
    @BindView(R.id.item_shengyu_tv)
    TextView itemShengyuTv;
    @BindView(R.id.item_shengyu_rl)
    RelativeLayout itemShengyuRl;
    @BindView(R.id.item_diqu_tv)
    TextView itemDiquTv;
    @BindView(R.id.item_diqu_rl)
    RelativeLayout itemDiquRl;
    @BindView(R.id.item_gengduo_rl)
    RelativeLayout itemGengduoRl;
    @BindView(R.id.item_celiaong_rl)
    RelativeLayout itemCeliaongRl;
    /**
     * Copied from the Intent in onCreate. userId is later replaced by the id found in the answer
     * data, and the more-info click sends whichever value it holds at that moment.
     */
    private int roomId;
    private int userId;
    private int role;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned ahead of super.onCreate so the flag already holds false while the base class's
        // onCreate runs.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_consult_people_vising);
        // Binding must follow setView: the binding looks the ids up in the window's decor view and
        // fails on any id the layout does not yet contain.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing int extra reads as 0, and a missing string extra reads as null.
        roomId = intent.getIntExtra("roomId", 0);
        userId = intent.getIntExtra("userId", 0);
        role = intent.getIntExtra("role", 0);
        String avatar = intent.getStringExtra("avatar");
        String name = intent.getStringExtra("name");
        Glide.with(getContext()).load(avatar).into(itemVisingImg);
        itemTitleName.setText(name);
        // Bolds the title by setting the paint flag, without switching to a bold typeface.
        itemTitleName.getPaint().setFakeBoldText(true);
        mPresenter = new MyConsultInfoPresenter(this, getContext());
        // The request uses the room and user ids taken from the Intent. The profile text views
        // keep their layout contents until MyConsultInfo fills them.
        mPresenter.getConsultInfoQ(roomId, userId);

    }

    @Override
    public String getPage() {
        // Page name attached by submit to every analytics event sent from this screen.
        return "sj_visitor";
    }

    /**
     * Puts every value that onCreate reads under the same extra keys. If a key is renamed on only
     * one side, onCreate reads 0 or null instead.
     */
    public static void launch(Context context, String source, int roomId, int userId,String avatar, int role,String name) {
        Intent intent = new Intent(context, MyConsultPeopleVisitingActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("userId", userId);
        intent.putExtra("roomId", roomId);
        intent.putExtra("role", role);
        intent.putExtra("avatar", avatar);
        intent.putExtra("name", name);
        context.startActivity(intent);

    }

    /**
     * 数据埋点
     */
    private void submit(String element, String key, String value) {
        // Sends a single "click" event carrying one key/value parameter and this screen's page
        // name. For example, submit("sj_visitor_more_news", "visitor_id", "42") records that
        // visitor 42's more-info row was tapped.
        BBAnalytics.submitEvent(getContext(),
                AnalyticsEvent.builder().event("click").element(element)
                        .addParameter(key, value).page(getPage()).create());
    }

    @Override
    public void MyConsultInfo(MyConsultInfoBean myConsultInfoBean, MyConsultInfoAnsowBean answerBean) {
        // If either the answer or its data is null, every view keeps its current contents.
        if (answerBean != null) {
            if (answerBean.getData()!=null){
                MyConsultInfoAnsowBean.DataBean data = answerBean.getData();
                // Overwrites the id received from the Intent, so later more-info taps use the id
                // from the answer.
                userId = data.getUserId();
                //用户昵称首字
                String nickname = data.getWxNickname();
                // Keeps the first character and replaces each remaining one with an asterisk. For
                // example, "Alice" becomes "A****" and a one-character name stays unchanged. A
                // null or empty nickname leaves the name view as it was.
                if (nickname != null && !nickname.isEmpty()) {
                    char c = nickname.charAt(0);
                    String substring = nickname.substring(1, nickname.length());
                    String mask="";
                    // Appends one asterisk per character after the first, so the mask is exactly
                    // as long as the hidden part.
                    for (int i =0;i<substring.length();i++){
                        mask+="*";
                    }
                    // char + String concatenates the text, because mask is a String.
                    itemNameTv.setText(c+mask);
                }
                //性别
                itemSeasTv.setText(data.getSex());
                //年龄
                itemAgeTv.setText(data.getAgeScope());
                //学历
                itemXueliTv.setText(data.getEdu());
                //职业
                itemZhiyeTv.setText(data.getJob());
                //收入
                itemShouruTv.setText(data.getIncom());
                //所在地区
                itemDiquTv.setText(data.getCity());
            }



        }
    }


    @OnClick({R.id.item_bask, R.id.item_gengduo_rl, R.id.item_celiaong_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_bask:
                MyConsultPeopleVisitingActivity.this.finish();
                break;
            case R.id.item_gengduo_rl:
                // userId + "" turns the int into its decimal text, so 42 is sent as "42".
                submit("sj_visitor_more_news", "visitor_id", userId + "");
                // The user id comes from this screen's field, while the room and role come from
                // SPManager rather than from the Intent extras.
                String to = "https://h5web.consult-app.example/bang/app/checkVisitForm?userId=" + userId + "&roomId=" + SPManager.getRoomid() + "&role=" + SPManager.getRoal();
                WebViewActivity.launch(getContext(), to, "", "更多信息", "");
                break;
            case R.id.item_celiaong_rl:
                // Every query value here is read from SPManager, so this page does not depend on
                // the visitor shown on this screen.
                String url = "https://h5web.consult-app.example/bang/app/measuringForm?userId=" + SPManager.getUserId() + "&roomId="
                        + SPManager.getRoomid() + "&imId=" + SPManager.getImid() + "&role=" + SPManager.getRoal();
                WebViewActivity.launch(getContext(), url, "", "前测量表", "");
                break;

        }
    }
}
