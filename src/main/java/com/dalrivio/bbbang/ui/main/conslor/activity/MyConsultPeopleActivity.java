/*
 * Shows the profile page of one consultation-room member. The member bean that launch passes
 * through the intent is drawn at once by initPage, which picks the page title, which sections
 * show, and an analytics click event from the member's role code, 1 to 5. At the same time the
 * presenter is asked for that member's info in the room, and its MyConsultInfo callback later
 * rewrites the age and emotion texts. The viewer's own role, read from SPManager, decides whether
 * a visitor's more-info link appears. That link opens MyConsultInfoXinActivity with the stored
 * room and user ids.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultInfoAnsowBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultInfoBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultMemberlBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsultInfoPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultInfoView;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.WebUtils;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.JsInterFaceWebview;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 成员主页
 */

public class MyConsultPeopleActivity extends BaseActivity<MyConsultInfoView, MyConsultInfoPresenter> implements MyConsultInfoView {

    @BindView(R.id.consult_people_img_big)
    ImageView consultPeopleImgBig;
    @BindView(R.id.consult_people_img)
    RoundAngleImageView consultPeopleImg;
    @BindView(R.id.consult_people_name)
    TextView consultPeopleName;
    @BindView(R.id.tag_consult_tag)
    TagFlowLayout tagConsultTag;
    @BindView(R.id.shanchang_line)
    LinearLayout shanchangLine;
    @BindView(R.id.consult_pople_info)
    JsInterFaceWebview consultPopleInfo;
    @BindView(R.id.pople_info_line)
    LinearLayout popleInfoLine;
    @BindView(R.id.consult_people_age_tv)
    TextView consultPeopleAgeTv;
    @BindView(R.id.consult_people_marrary_tv)
    TextView consultPeopleMarraryTv;
    @BindView(R.id.consult_visit_line)
    LinearLayout consultVisitLine;
    @BindView(R.id.consult_pople_moreinfo_tv)
    TextView consultPopleMoreinfoTv;
    /**
     * Member id taken from the passed bean. It stays 0 when no bean arrives and is then still sent
     * to the presenter and to the more-info page.
     */
    private int userId;
    /**
     * Member bean read from the intent; it is null when launch was given none, and initPage then
     * stops after the avatar check.
     */
    private MyConsultMemberlBean.DataBean datas;
    /**
     * Room id from the "roomId" extra, 0 when the extra is absent.
     */
    private int roomId;
    /**
     * The viewer's own role as read from SPManager in onCreate. initPage compares it with the
     * member's role to decide whether the visitor more-info link shows.
     */
    private int roal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the base class already sees false if it reads the
        // flag during its own setup.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setContentWithTitle("", R.layout.activity_my_consult_people);
        // Binding must follow setContentWithTitle, because the views it looks up exist only once
        // the layout is inflated.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Read back with getSerializableExtra, so launch must store the DataBean as a Serializable
        // extra under the "json" key.
        datas = (MyConsultMemberlBean.DataBean) getIntent().getSerializableExtra("json");
        roomId = intent.getIntExtra("roomId", 0);
        if (datas != null)
            userId = datas.getUserId();
        roal = SPManager.getRoal();

        mPresenter = new MyConsultInfoPresenter(this, getContext());

        // Both this response and initPage write the age and emotion texts, so whichever runs last
        // decides what is shown.
        mPresenter.getConsultInfoQ(roomId, userId);

        initPage(datas);
    }

    /**
     * Maps a role code to the page title. A code outside 1 to 5 matches no case and leaves the
     * title as it was.
     */
    private void setTitleRoal(final int meRoal) {
        switch (meRoal) {
            case 5:
                tvTitle.setText("见习主页");
                break;
            case 4:
                tvTitle.setText("陪护师主页");
                break;
            case 3:
                tvTitle.setText("咨询助理主页");
                break;
            case 2:
                tvTitle.setText("私教主页");
                break;
            case 1:
                tvTitle.setText("来访主页");
                break;
        }
    }

    /**
     * Packs source, the member bean, roomId and roal into extras under fixed keys, then starts the
     * page from the given context.
     */
    public static void launch(Context context, String source, MyConsultMemberlBean.DataBean json, int roomId, int roal) {
        Intent starter = new Intent(context, MyConsultPeopleActivity.class);
        starter.putExtra("source", source);
        starter.putExtra("json", json);
        starter.putExtra("roomId", roomId);
        starter.putExtra("roal", roal);
        context.startActivity(starter);
        ILog.d("consultLog11");
    }

    /**
     * Draws the member from the bean alone, without waiting for the presenter. A null bean leaves
     * every view as laid out. A null avatar skips both image loads, but the rest still renders.
     */
    private void initPage(MyConsultMemberlBean.DataBean datas) {
        if (datas != null && datas.getAvatar() != null) {
            // The same avatar URL feeds both the round thumbnail and the large backdrop image.
            Glider.loadCrop(getContext(), consultPeopleImg, datas.getAvatar());
            Glider.loadCrop(getContext(), consultPeopleImgBig, datas.getAvatar());
        }

        if (datas == null)
            return;
        if (datas.getUserName() != null)
            consultPeopleName.setText(datas.getUserName());

        setTitleRoal(datas.getRole());

        // Each role shows its own mix of the three sections and logs one click event carrying the
        // member's id. A role outside 1 to 5 matches no case, so the sections keep their layout
        // visibility and no event is sent.
        int role = datas.getRole();
        switch (role) {
            case 5://见习
                submit("sj_dtl_assistant", "assistant_id", "" + datas.getUserId());
                shanchangLine.setVisibility(View.GONE);
                popleInfoLine.setVisibility(View.VISIBLE);
                consultVisitLine.setVisibility(View.GONE);
                WebUtils.setWebData(datas.getIntroduction(), consultPopleInfo, getContext());
                break;
            case 4://陪护师
                submit("sj_dtl_assistant", "assistant_id", "" + datas.getUserId());
                shanchangLine.setVisibility(View.GONE);
                popleInfoLine.setVisibility(View.VISIBLE);
                consultVisitLine.setVisibility(View.GONE);
                WebUtils.setWebData(datas.getIntroduction(), consultPopleInfo, getContext());
                break;
            case 3://咨询助理
                submit("sj_dtl_escort", "escort_id", "" + datas.getUserId());
                shanchangLine.setVisibility(View.GONE);
                popleInfoLine.setVisibility(View.VISIBLE);
                consultVisitLine.setVisibility(View.GONE);
                WebUtils.setWebData(datas.getIntroduction(), consultPopleInfo, getContext());
                break;
            case 2://私教
                submit("sj_dtl_personal_trainer", "sj_id", "" + datas.getUserId());
                shanchangLine.setVisibility(View.VISIBLE);
                popleInfoLine.setVisibility(View.VISIBLE);
                consultVisitLine.setVisibility(View.GONE);
                // Only role 2 shows and fills the profession tag section; the tags are drawn by
                // Lazy.setGreyLables.
                Lazy.setGreyLables(datas.getProfessionFields(), tagConsultTag, 12);

                WebUtils.setWebData(datas.getIntroduction(), consultPopleInfo, getContext());
                break;
            case 1://来访者
                // Visitors get the age and emotion section in place of the web introduction.
                submit("sj_dtl_visitor", "visitor_id", "" + datas.getUserId());
                shanchangLine.setVisibility(View.GONE);
                popleInfoLine.setVisibility(View.GONE);
                consultVisitLine.setVisibility(View.VISIBLE);
                consultPopleMoreinfoTv.setVisibility(View.GONE);
                consultPeopleAgeTv.setText("" + datas.getAge());
                consultPeopleMarraryTv.setText("" + datas.getEmotion());
                // The more-info link is hidden first and shown only when the viewer's role differs
                // from the member's. For example, a viewer with role 2 looking at a visitor (role
                // 1) sees it, while another visitor does not.
                if (datas.getRole() != roal) {
                    consultPopleMoreinfoTv.setVisibility(View.VISIBLE);
                }
                break;
        }


    }


    /**
     * Sends one "click" analytics event with the given element name and a single key/value
     * parameter, tagged with this page's name from getPage.
     */
    private void submit(String element, String keya, String valueA) {
        BBAnalytics.submitEvent(
                getContext(),
                AnalyticsEvent.builder()
                        .event("click")
                        .element(element)
                        .addParameter(keya, valueA)
                        .page(getPage())
                        .create()
        );
    }

    /**
     * Logs the more-info click for this visitor, then opens the detailed info page with the same
     * room and user ids used for the presenter request.
     */
    @OnClick(R.id.consult_pople_moreinfo_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.consult_pople_moreinfo_tv:
                submit("sj_visitor_more_news", "visitor_id", "" + userId);
                MyConsultInfoXinActivity.launch(getContext(), getPage(), roomId, userId);
                break;
        }
    }

    /**
     * When the answer bean or its data is null, the texts set by initPage stay. Otherwise the age
     * text shows the age range and the emotion text shows the answer's emotion.
     */
    @Override
    public void MyConsultInfo(MyConsultInfoBean bean, MyConsultInfoAnsowBean bean1) {
        if (bean1 != null && bean1.getData() != null) {
            MyConsultInfoAnsowBean.DataBean data = bean1.getData();
            consultPeopleAgeTv.setText("" + data.getAgeScope());
            consultPeopleMarraryTv.setText("" + data.getEmotion());
        }
    }

    /**
     * Page name attached to every analytics event here and passed as the source of the more-info
     * page, whatever the member's role.
     */
    @Override
    public String getPage() {
        return "sj_visitor";
    }
}
