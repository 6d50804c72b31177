/*
 * Shows a visitor's consultation answers as a list of titled rows. launch puts a room id and a
 * user id into the Intent, and init reads them back, asks MyConsultInfoPresenter for the data,
 * shows the empty-state image and sets up the RecyclerView with MyConsultMoreInfoAdapter. The
 * presenter later calls MyConsultInfo with a field-layout bean and an answer bean. The layout's
 * sortData list decides which answers become rows and in what order. Each row is a one-entry map
 * from the field's title to its answer text, and the built list is handed to the adapter while the
 * empty image is hidden.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsultMoreInfoAdapter;
import com.dalrivio.bbbang.ui.main.conslor.bean.InfoChildBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultInfoAnsowBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultInfoBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsultInfoPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultInfoView;
import com.dalrivio.bbbang.utils.ILog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements MyConsultInfoView so that the presenter created in init can deliver its results back
 * through MyConsultInfo.
 */
public class MyConsultInfoXinActivity extends BaseActivity<MyConsultInfoView, MyConsultInfoPresenter> implements MyConsultInfoView {
    @BindView(R.id.consult_peopleinfo_recycle)
    RecyclerView consultPeopleinfoRecycle;

    @BindView(R.id.consult_info_empty)
    ImageView consultInfoEmpty;
    /**
     * Read from the "userId" extra in init; it stays 0 when the extra is missing.
     */
    private int userId = 0;
    /**
     * Created in init; MyConsultInfo hands it the rows it builds.
     */
    MyConsultMoreInfoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place if the base class reads it
        // while its own onCreate runs.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setContentWithTitle("更多信息", R.layout.fragment_consult_peopleinfo);
        // Must follow setContentWithTitle, because binding looks the views up by id under the
        // window's decor view, and they exist only once the layout is inflated.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mPresenter = new MyConsultInfoPresenter(this, getContext());
        // The "counselorId" extra carries the roomId given to launch; getIntExtra returns 0 for a
        // missing key, so both ids reach the presenter as 0 when the screen is started without
        // them.
        int communicationId = getIntent().getIntExtra("counselorId", 0);
        userId = getIntent().getIntExtra("userId", 0);
        mPresenter.getConsultInfoQ(communicationId, userId);
        // The empty image is shown up front, and only a complete result in MyConsultInfo hides it,
        // so a null or empty response leaves it visible.
        consultInfoEmpty.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        consultPeopleinfoRecycle.setLayoutManager(linearLayoutManager);
        adapter = new MyConsultMoreInfoAdapter(getContext());
        consultPeopleinfoRecycle.setAdapter(adapter);
    }

    /**
     * The extra keys written here must match the keys init reads; "source" is stored alongside
     * them.
     */
    public static void launch(Context context, String source, int roomId, int userId) {
        Intent intent = new Intent(context, MyConsultInfoXinActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("counselorId", roomId);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public String getPage() {
        // Page name that submit attaches to each analytics event from this screen.
        return "sj_visitor";
    }

    @Override
    public void MyConsultInfo(MyConsultInfoBean data, MyConsultInfoAnsowBean answerData) {
        // The else branch runs only when both beans and their data are non-null and sortData has
        // at least one entry; otherwise nothing changes and the empty image stays.
        if (data == null || data.getData() == null || data.getData().getSortData().size() <= 0 || answerData == null || answerData.getData() == null) {
        } else {
            // info collects the basic profile fields, from realName to address; moreInfo collects
            // the remaining answer fields and is the list passed to the adapter.
            List<HashMap<String, String>> info = new ArrayList<>();
            List<HashMap<String, String>> moreInfo = new ArrayList<>();
            // Walks sortData in order, and each entry whose field matches a known key appends one
            // single-entry map of title to answer. Rows therefore follow the layout's order,
            // unknown fields add nothing, and a field listed twice gives two rows. For example,
            // sortData [buyWay, reason] yields two rows with buyWay's title first.
            for (int i = 0; i < data.getData().getSortData().size(); i++) {
                MyConsultInfoBean.DataBean.SortDataBean sortDataBean = data.getData().getSortData().get(i);
                ILog.d("sortDataBean--" + sortDataBean.getField());
                // Matching uses String.equals, so keys must agree exactly, including case.
                if (sortDataBean.getField().equals("realName")) {
                    HashMap map = new HashMap();
                    map.put(sortDataBean.getTitle(), answerData.getData().getRealName());
                    info.add(map);
                }
                if (sortDataBean.getField().equals("ageScope")) {
                    HashMap map = new HashMap();
                    map.put(sortDataBean.getTitle(), answerData.getData().getAgeScope());
                    info.add(map);
                }
                if (sortDataBean.getField().equals("emotion")) {
                    HashMap map = new HashMap();
                    map.put(sortDataBean.getTitle(), answerData.getData().getEmotion());
                    info.add(map);
                }
                if (sortDataBean.getField().equals("edu")) {
                    HashMap map = new HashMap();
                    map.put(sortDataBean.getTitle(), answerData.getData().getEdu());
                    info.add(map);
                }
                if (sortDataBean.getField().equals("incom")) {
                    HashMap map = new HashMap();
                    map.put(sortDataBean.getTitle(), answerData.getData().getIncom());
                    info.add(map);
                }
                if (sortDataBean.getField().equals("emergencyUser")) {
                    HashMap map = new HashMap();
                    map.put(sortDataBean.getTitle(), answerData.getData().getEmergencyUser());
                    info.add(map);
                }
                if (sortDataBean.getField().equals("emergencyMobile")) {
                    HashMap map = new HashMap();
                    map.put(sortDataBean.getTitle(), answerData.getData().getEmergencyMobile());
                    info.add(map);
                }
                if (sortDataBean.getField().equals("address")) {
                    HashMap map = new HashMap();
                    map.put(sortDataBean.getTitle(), answerData.getData().getAddress());
                    info.add(map);
                }
                // The typed HashMap<String, String> is used from here on because these maps go
                // into moreInfo, the list the adapter receives.
                if (sortDataBean.getField().equals("buyWay")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(sortDataBean.getTitle(), answerData.getData().getBuyWay());
                    moreInfo.add(map);
                }
                if (sortDataBean.getField().equals("loveExperience")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(sortDataBean.getTitle(), answerData.getData().getLoveExperience());
                    moreInfo.add(map);
                }
                if (sortDataBean.getField().equals("loveExperienceA")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(sortDataBean.getTitle(), answerData.getData().getLoveExperienceA());
                    moreInfo.add(map);
                }
                if (sortDataBean.getField().equals("loveExperienceB")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(sortDataBean.getTitle(), answerData.getData().getLoveExperienceB());
                    moreInfo.add(map);
                }
                if (sortDataBean.getField().equals("loveExperienceC")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(sortDataBean.getTitle(), answerData.getData().getLoveExperienceC());
                    moreInfo.add(map);
                }


                if (sortDataBean.getField().equals("marriageExperience")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(sortDataBean.getTitle(), answerData.getData().getMarriageExperience());
                    moreInfo.add(map);
                }
                if (sortDataBean.getField().equals("marriageExperienceA")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(sortDataBean.getTitle(), answerData.getData().getMarriageExperienceA());
                    moreInfo.add(map);
                }
                if (sortDataBean.getField().equals("marriageExperienceB")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(sortDataBean.getTitle(), answerData.getData().getMarriageExperienceB());
                    moreInfo.add(map);
                }
                if (sortDataBean.getField().equals("marriageExperienceC")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(sortDataBean.getTitle(), answerData.getData().getMarriageExperienceC());
                    moreInfo.add(map);
                }
                if (sortDataBean.getField().equals("familySituation")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(sortDataBean.getTitle(), answerData.getData().getFamilySituation());
                    moreInfo.add(map);
                }
                if (sortDataBean.getField().equals("familySituationA")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(sortDataBean.getTitle(), answerData.getData().getOriginalFamilyA());
                    moreInfo.add(map);
                }
                if (sortDataBean.getField().equals("familySituationB")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(sortDataBean.getTitle(), answerData.getData().getOriginalFamilyB());
                    moreInfo.add(map);
                }
                if (sortDataBean.getField().equals("familySituationC")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(sortDataBean.getTitle(), answerData.getData().getOriginalFamilyC());
                    moreInfo.add(map);
                }
                if (sortDataBean.getField().equals("emotionAffect")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(sortDataBean.getTitle(), answerData.getData().getEmotionAffect());
                    moreInfo.add(map);
                }
                if (sortDataBean.getField().equals("diagnosticExperience")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(sortDataBean.getTitle(), answerData.getData().getDiagnosticExperience());
                    moreInfo.add(map);
                }
                if (sortDataBean.getField().equals("coreObject")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(sortDataBean.getTitle(), answerData.getData().getCoreObject());
                    moreInfo.add(map);
                }
                if (sortDataBean.getField().equals("counselorTime")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(sortDataBean.getTitle(), answerData.getData().getCounselorTime());
                    moreInfo.add(map);
                }
                // This answer is not shown as stored: it is parsed and rewritten as one or two
                // labelled birth-date lines.
                if (sortDataBean.getField().equals("childBirthdays")) {
                    // Skips parsing when the stored string is null or empty, so no row is added in
                    // either case.
                    if (answerData.getData().getChildBirthdays() != null && !TextUtils.isEmpty(answerData.getData().getChildBirthdays())) {
                        HashMap<String, String> map = new HashMap<>();
                        Gson gson = new Gson();
                        // The stored answer is a JSON string that Gson maps onto InfoChildBean.
                        InfoChildBean infoBean = gson.fromJson(answerData.getData().getChildBirthdays(), InfoChildBean.class);
                        // A row is added only when the parsed bean has a first-child value. The
                        // second-child line is appended only if that value is non-empty, so with
                        // just AChild set the cell holds one line, and with both set it holds two
                        // lines separated by a newline.
                        if (infoBean != null && !TextUtils.isEmpty(infoBean.getAChild())) {
                            String sb = "一孩出生日期：" +
                                    infoBean.getAChild();
                            if (!TextUtils.isEmpty(infoBean.getBChild())) {
                                sb += ("\n二孩出生日期：" + infoBean.getBChild());
                            }
                            map.put(sortDataBean.getTitle(), sb);
                            moreInfo.add(map);
                        }
                    }
                }
                if (sortDataBean.getField().equals("reason")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put(sortDataBean.getTitle(), answerData.getData().getReason());
                    moreInfo.add(map);
                }
            }

            // Runs after the loop, so the adapter receives the finished list once per callback,
            // even when no field matched and the list is empty.
            consultInfoEmpty.setVisibility(View.GONE);
            adapter.setData(moreInfo);
        }
    }


    /**
     * Sends a "click" analytics event for the element named by elemeng, with a single extra
     * parameter child=value, tagged with getPage().
     */
    private void submit(String elemeng, String child, String value) {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event("click").element(elemeng).addParameter(child, value)
                .page(getPage()).create());
    }

}
