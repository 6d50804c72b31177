/*
 * Lets a user write and submit text homework for a course and choose whether it is shown publicly
 * or privately. launch puts the course ids and title into Intent extras, and init reads them back,
 * creates the presenter and wires a character counter to the edit box. Tapping the visibility row
 * opens TrainPermissionActivity for a result, and onActivityResult turns the returned type into
 * the hidden flag and the label. Submitting sends the trimmed text and that flag through
 * TrainWorkPresenter, whose success callback pushWorkSuccess closes the screen; each click also
 * logs an analytics event tagged with the package, course and work ids.
 */
package com.dalrivio.bbbang.ui.coursepkg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.coursepkg.presenter.TrainWorkPresenter;
import com.dalrivio.bbbang.ui.coursepkg.view.TrainWorkView;
import com.dalrivio.bbbang.utils.IToast;

public class TrainWriteWorkActivity extends BaseActivity<TrainWorkView, TrainWorkPresenter> implements TrainWorkView {

    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.push_tv)
    TextView pushTv;
    @BindView(R.id.work_title)
    TextView workTitle;
    @BindView(R.id.work_edit)
    EditText workEdit;
    @BindView(R.id.input_number)
    TextView inputNumber;
    @BindView(R.id.view_state)
    TextView viewState;
    @BindView(R.id.view_state_realte)
    RelativeLayout viewStateRealte;
    private String course_id;
    private String course_package_id;
    private String assistant_class_id;
    private String title;
    private String camp_work_id;
    /**
     * Holds "1" or "2" as exchanged with TrainPermissionActivity: it is sent there as the "type"
     * extra and replaced by whatever comes back.
     */
    private String type = "1";
    /**
     * The flag sent on submit: 1 while type is "1" and 0 after type "2", so the default 1 matches
     * the default type.
     */
    private int hidden=1;
    /**
     * Request code that ties the result in onActivityResult to the visibility chooser started from
     * onViewClicked.
     */
    private static final int FORCODE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_write_work);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The presenter must exist before any click can reach TrainPushWork.
        mPresenter = new TrainWorkPresenter(this, getContext());
        // Missing extras leave these fields null, and they go to the presenter and analytics as
        // they are.
        course_id = getIntent().getStringExtra("course_id");
        course_package_id = getIntent().getStringExtra("course_package_id");
        assistant_class_id = getIntent().getStringExtra("assistant_class_id");
        title = getIntent().getStringExtra("title");
        camp_work_id= getIntent().getStringExtra("camp_work_id");
        workTitle.setText(title);
        workEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text past 500 characters is not cut off; only a toast appears and the counter
                // keeps its last value, so typing a 501st character leaves it showing 500.
                if (s.toString().length() > 500) {
                    IToast.show("最多输入500个字哦~");
                }else {
                    // Counts the raw length, spaces included, while the submitted text is trimmed.
                    inputNumber.setText(s.toString().length() + "");
                }
            }
        });
    }

    @Override
    public void pushWorkSuccess() {
        IToast.show("作业提交成功");
        finish();
    }
    @Override
    public String getPage() {
        // Page key for this screen, sharing the work_dtl prefix with most of its analytics element
        // names.
        return "work_dtl";
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added, so context need not be an Activity; the arguments become
     * the extras that init reads back.
     */
    public static void launch(String camp_work_id, String course_id, String course_package_id, String assistant_class_id, String title, Context context, String source) {
        Intent intent = new Intent(context, TrainWriteWorkActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("source", source);
        intent.putExtra("course_id", course_id);
        intent.putExtra("course_package_id", course_package_id);
        intent.putExtra("assistant_class_id", assistant_class_id);
        intent.putExtra("title", title);
        intent.putExtra("camp_work_id", camp_work_id);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser, or one that returns no data, leaves type, hidden and the label
        // unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case FORCODE:
                    type = data.getStringExtra("type");
                    // Only "1" and "2" change the screen; any other returned value is stored in
                    // type but leaves hidden and the label as they were.
                    if (type.equals("1")) {
                        viewState.setText("公开");
                        hidden=1;
                        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                                        .event("click")
                                        .element("work_dtl_open")
                                        .addParameter("pkgid", course_package_id)
                                        .addParameter("courseid", course_id)
                                        .addParameter("workid", camp_work_id)
                                        .create()
                        );

                    } else if (type.equals("2")) {
                        viewState.setText("私密");
                        hidden = 0;
                        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                                        .event("click")
                                        .element("work_dtl_private")
                                        .addParameter("pkgid", course_package_id)
                                        .addParameter("courseid", course_id)
                                        .addParameter("workid", camp_work_id)
                                        .create()
                        );

                    }
                    break;
            }
        }
    }

    @OnClick({R.id.back_img, R.id.push_tv, R.id.view_state_realte})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.push_tv:
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                                .event("click")
                                .element("work_dtl_submit")
                                .addParameter("pkgid", course_package_id)
                                .addParameter("courseid", course_id)
                                .addParameter("workid", camp_work_id)
                                .create()
                );
                // The submit event is logged before this check, so an empty attempt is still
                // recorded; whitespace-only text such as "  " trims to "" and shows the toast
                // instead of submitting.
                if (TextUtils.isEmpty(workEdit.getText().toString().trim())) {
                    IToast.show("作业内容不能为空哦~");
                } else {
                    // correct is always 0 from this screen, while hidden carries the visibility
                    // picked in the chooser, which is 1 until changed.
                    mPresenter.TrainPushWork(workEdit.getText().toString().trim(),course_id,course_package_id,assistant_class_id,0,hidden);
                }
                break;
            case R.id.view_state_realte:
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                                .event("click")
                                .element("course_work_private")
                                .addParameter("pkgid", course_package_id)
                                .addParameter("courseid", course_id)
                                .addParameter("workid", camp_work_id)
                                .create()
                );
                Intent intent = new Intent(TrainWriteWorkActivity.this, TrainPermissionActivity.class);
                // Sends the current type to the chooser, and its answer comes back under FORCODE.
                intent.putExtra("type", type);
                startActivityForResult(intent, FORCODE);
                break;
        }
    }
}
