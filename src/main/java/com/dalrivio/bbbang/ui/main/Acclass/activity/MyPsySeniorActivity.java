/*
 * Menu screen with three entries. The worklist entry opens MyPsySeniorWorkListActivity, the
 * student entry opens MyPsyClassRankActivity, and the work entry opens a web page titled for
 * reviewing homework. Clicks reach onClick through the ButterKnife binding.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;

public class MyPsySeniorActivity extends BaseActivity {
    @BindView(R.id.senior_work)
    RelativeLayout seniorWork;

    @BindView(R.id.senior_student)
    RelativeLayout seniorStudent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // isShowPassDialog is cleared before super.onCreate, so it already holds false while the
        // base onCreate runs.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setContentWithTitle("我的班级", R.layout.activity_my_psy_senior);
        ButterKnife.bind(this);
    }

    public static void lunch(Context context, String from) {
        Intent intent = new Intent(context, MyPsySeniorActivity.class);
        intent.putExtra("source", from);
        context.startActivity(intent);
    }

    /**
     * Returns an empty page name; unlike the search screen, this class submits no analytics events
     * of its own.
     */
    @Override
    public String getPage() {
        return "";
    }

    /**
     * senior_worklist has no bound field and is listed here only for its click; any other id falls
     * to default and does nothing.
     */
    @OnClick({R.id.senior_work, R.id.senior_student,R.id.senior_worklist})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.senior_worklist:
                MyPsySeniorWorkListActivity.lunch(getContext(), "");
                break;
            case R.id.senior_work:
                WebViewActivity.launch(getContext(), "https://h5web.example/activity/app/toReviewList",
                        "", "点评作业", "psy_v2");
                break;
            case R.id.senior_student:
                MyPsyClassRankActivity.lunch(getContext(), "");
                break;
            default:
                break;
        }
    }
}
