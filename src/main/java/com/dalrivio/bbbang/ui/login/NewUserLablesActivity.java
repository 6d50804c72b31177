/*
 * Shows a screen where a new user picks tags from three grids (emotional state, interests and
 * roles), then either saves the picks to the server or skips. onCreate marks the user as joined in
 * shared preferences, and init then sets up one NewUserLableAdapter per grid, reports a "show"
 * analytics event and requests the tag lists. Each adapter's selection callback re-runs
 * setSubmitState, which enables the submit button while any grid has a selection. On submit,
 * getSelelctParams turns the three adapters' selections into a request map that saveSelelctLables
 * sends. Skipping closes the screen at once; submitting closes it after a successful save.
 */
package com.dalrivio.bbbang.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.NewUserLableContentBean;
import com.dalrivio.bbbang.bean.NewUserLablesBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description:新用户兴趣标签选择
 */
public class NewUserLablesActivity extends BaseActivity {
    @BindView(R.id.newuse_lable_skip)
    TextView newuseLableSkip;
    @BindView(R.id.newuse_lable_roalrc)
    RecyclerView newuseLableRoalrc;
    @BindView(R.id.newuse_lable_interestrc)
    RecyclerView newuseLableInterestrc;
    @BindView(R.id.newuse_lable_feeltrc)
    RecyclerView newuseLableFeeltrc;
    @BindView(R.id.newuse_lable_submit)
    TextView newuseLableSubmit;
    /**
     * Each adapter holds one grid's items and current selection, and getSelelctParams reads the
     * selections from these adapters when building the save request.
     */
    private NewUserLableAdapter roalAdapter, interestAdapter, fellAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_new_user_lables);
        ButterKnife.bind(this);
        // The joined flag is saved as soon as the screen is created, before any tag is chosen, so
        // it stays set even when the user skips or the load fails.
        SPManager.saveisJoin(true);
        init();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the caller pass a non-Activity context; the source value travels
     * as the "source" extra.
     */
    public static void launch(Context context, String source) {
        Intent intent = new Intent(context, NewUserLablesActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    private void init() {
        //情感状态标签
        GridLayoutManager loacalManager = new GridLayoutManager(getContext(), 3);
        newuseLableFeeltrc.setLayoutManager(loacalManager);
        fellAdapter = new NewUserLableAdapter(getContext());
        newuseLableFeeltrc.setAdapter(fellAdapter);
        //兴趣标签
        GridLayoutManager interestManager = new GridLayoutManager(getContext(), 3);
        newuseLableInterestrc.setLayoutManager(interestManager);
        interestAdapter = new NewUserLableAdapter(getContext());
        newuseLableInterestrc.setAdapter(interestAdapter);
        //角色标签
        GridLayoutManager roalManager = new GridLayoutManager(getContext(), 3);
        newuseLableRoalrc.setLayoutManager(roalManager);
        roalAdapter = new NewUserLableAdapter(getContext());
        newuseLableRoalrc.setAdapter(roalAdapter);
        // The show event is reported before the tag request is made, so it is sent even when
        // loading later fails.
        newComerSubMit("show", "newcomer_show");
        // All three listeners recompute the button from all three adapters, because the button
        // depends on whether any grid has a selection, not only the one that changed.
        fellAdapter.setOnSelectChangeListen(new NewUserLableAdapter.onSelectChangeListen() {
            @Override
            public void onSelectChangeListen() {
                setSubmitState(fellAdapter, interestAdapter, roalAdapter);
            }
        });
        interestAdapter.setOnSelectChangeListen(new NewUserLableAdapter.onSelectChangeListen() {
            @Override
            public void onSelectChangeListen() {
                setSubmitState(fellAdapter, interestAdapter, roalAdapter);
            }
        });
        roalAdapter.setOnSelectChangeListen(new NewUserLableAdapter.onSelectChangeListen() {
            @Override
            public void onSelectChangeListen() {
                setSubmitState(fellAdapter, interestAdapter, roalAdapter);
            }
        });
        // On success, each non-empty category is copied into NewUserLableContentBean items of id
        // and name and handed to its grid's adapter.
        MainSubscribe.NewUserLables(new OnSuccessAndFaultListener<NewUserLablesBean>() {
            @Override
            public void onSuccess(NewUserLablesBean data) {
                // The screen closes when the response or its emotional-state list is missing or
                // empty, so the other grids are filled only when emotional states exist. For
                // example, a response with labels but no emotional states finishes the activity
                // without filling any grid.
                if (data != null && data.getData() != null && data.getData().getEmotionalState() != null && data.getData().getEmotionalState().size() > 0) {
                    if (data.getData().getEmotionalState().size() > 0) {
                        List<NewUserLablesBean.DataBean.EmotionalStateBean> emolist = data.getData().getEmotionalState();
                        List<NewUserLableContentBean> templist = new ArrayList<>();
                        for (int i = 0; i < emolist.size(); i++) {
                            templist.add(new NewUserLableContentBean(emolist.get(i).getId(), emolist.get(i).getName()));
                        }
                        fellAdapter.setLableList(templist, 3);
                    }
                    if (data.getData().getLabel().size() > 0) {
                        List<NewUserLablesBean.DataBean.LabelBean> lablist = data.getData().getLabel();
                        List<NewUserLableContentBean> templist = new ArrayList<>();
                        for (int i = 0; i < lablist.size(); i++) {
                            templist.add(new NewUserLableContentBean(lablist.get(i).getId(), lablist.get(i).getName()));
                        }
                        interestAdapter.setLableList(templist, 2);
                    }
                    if (data.getData().getMajorRoles().size() > 0) {
                        List<NewUserLablesBean.DataBean.MajorRolesBean> majlist = data.getData().getMajorRoles();
                        List<NewUserLableContentBean> templist = new ArrayList<>();
                        for (int i = 0; i < majlist.size(); i++) {
                            templist.add(new NewUserLableContentBean(majlist.get(i).getId(), majlist.get(i).getName()));
                        }
                        roalAdapter.setLableList(templist, 1);
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void onFault(int type, String errorMsg) {
                // On a failed load the error text is shown as a toast and the screen stays open
                // with empty grids.
                IToast.show(getContext(), getContext(), errorMsg);
            }
        });
    }

    /**
     * 设置提交按钮状态
     */
    private void setSubmitState(NewUserLableAdapter fellAdapter, NewUserLableAdapter interestAdapter, NewUserLableAdapter roalAdapter) {
        // For example, one selected interest and nothing else makes a size above zero, so the pink
        // background is set and the button enabled; clearing that selection switches to the other
        // drawable and disables the button.
        if (fellAdapter.getSelectList().size() > 0 || interestAdapter.getSelectList().size() > 0 || roalAdapter.getSelectList().size() > 0) {
            newuseLableSubmit.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner22_bg_pink));
            newuseLableSubmit.setEnabled(true);
        } else {
            newuseLableSubmit.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner22_bg_bbb));
            newuseLableSubmit.setEnabled(false);
        }
    }

    /**
     * 获取选择的参数
     */
    private HashMap<String, Object> getSelelctParams() {
        JsonArray selelctArr;
        HashMap<String, Object> paramMap = new HashMap<>();
        // Roles and interests are sent as JSON arrays under "majorRoles" and "label". A category
        // with no selection adds no key, so with nothing selected anywhere the map is empty.
        if (roalAdapter.getSelectList().size() > 0) {
            selelctArr = new JsonArray();
            for (int i = 0; i < roalAdapter.getSelectList().size(); i++) {
                selelctArr.add(roalAdapter.getSelectList().get(i));
            }
            paramMap.put("majorRoles", selelctArr);
        }
        if (interestAdapter.getSelectList().size() > 0) {
            selelctArr = new JsonArray();
            for (int i = 0; i < interestAdapter.getSelectList().size(); i++) {
                selelctArr.add(interestAdapter.getSelectList().get(i));
            }
            paramMap.put("label", selelctArr);
        }
        if (fellAdapter.getSelectList().size() > 0) {
            // Only the first selected emotional state is sent, as a single value rather than an
            // array. For example, selections of [7, 9] send only 7.
            paramMap.put("emotionalState", fellAdapter.getSelectList().get(0));
        }
        return paramMap;
    }

    /**
     * 保存选中标签
     */
    private void saveSelelctLables() {
        // The params are built when submit is tapped, so they reflect the selection at that
        // moment.
        MainSubscribe.saveSelelctLables(getSelelctParams(), new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // The screen closes only after the server accepts the save; on a fault it stays
                // open and the error message is shown.
                finish();
            }

            @Override
            public void onFault(int type, String errorMsg) {
                IToast.show(getContext(), getContext(), errorMsg);
            }
        });
    }

    /**
     * 事件上报
     */
    private void newComerSubMit(String event, String element) {
        // Every event from this screen carries the page "newcomer"; callers supply the event and
        // element names.
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event(event)
                .element(element)
                .page("newcomer")
                .create());
    }

    @Override
    public String getPage() {
        return null;
    }

    @OnClick({R.id.newuse_lable_skip, R.id.newuse_lable_submit})
    public void onClick(View view) {
        // Skip reports element "newcomer_close" and closes without saving, while submit leaves the
        // screen open until saveSelelctLables succeeds.
        switch (view.getId()) {
            case R.id.newuse_lable_skip:
                newComerSubMit("show", "newcomer_close");
                finish();
                break;
            case R.id.newuse_lable_submit:
                saveSelelctLables();
                break;
        }
    }
}
