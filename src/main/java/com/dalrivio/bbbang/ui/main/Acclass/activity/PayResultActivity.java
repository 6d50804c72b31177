/*
 * Confirms a completed payment. The intent's type, "1" or "2", selects the two message texts, the
 * analytics page name, the click element and the form opened by the submit button. The submit
 * button logs a click event, opens that web form with the given id, and then closes this screen.
 * With any other type, the layout's texts remain and getPage returns null.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;

/**
 * 支付成功界面
 */
public class PayResultActivity extends BaseActivity {
    @BindView(R.id.tv_addinfo_submit)
    TextView tvAddinfoSubmit;
    @BindView(R.id.pay_result_content)
    TextView payResultContent;
    @BindView(R.id.pay_result_content0)
    TextView payResultContent0;
    /**
     * Read once in onCreate and then used by all three switches.
     */
    private String type;
    /**
     * Defaults to 0 when the intent has no id extra; it is sent to the web form.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("彬彬帮", R.layout.activity_pay_result);
        ButterKnife.bind(this);

        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getStringExtra("type");

        // Any type other than "1" or "2" leaves both text views with their layout text.
        switch (type) {
            case "1":
                payResultContent0.setText("您可在【我的】-【已购】-【私人教练】中查看并添加客服开启服务");
                payResultContent.setText("为了确保服务质量,我们需要了解您的一些信息,请如实填写。");
                break;
            case "2":
                payResultContent0.setText("您可在【我的】-【已购】-【心理学院】中查看并添加教务老师开启服务");
                payResultContent.setText("为了确保教学质量，正式开学前我们需要了解您的一些信息，请配合填写。");
                break;
        }
    }

    /**
     * type must be "1" or "2" for the messages and form to be set up; id is passed to the form.
     */
    public static void lunch(Context context, String source, int id, String type) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public String getPage() {
        // Stays null when type matches neither case.
        String rs = null;
        switch (type) {
            case "1":
                rs = "sj_buy";
                break;
            case "2":
                rs = "psy_buy";
                break;
        }
        return rs;

    }

    /**
     * Sends a "click" event with the given element name through BBAnalytics.
     */
    private void submitEvent(String ele) {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .event("click")
                .element(ele)
                .create());
    }

    @OnClick(R.id.tv_addinfo_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_addinfo_submit:
                switch (type) {
                    case "1":
                        // The event is logged before the form opens. getPage is passed as the page
                        // name, giving "sj_buy" for type "1".
                        submitEvent("sj_buy_write");
                        WebViewActivity.launch(this, "https://h5web.example/bang/formData?type=counselor&id=" + id, getPage(), "");
                        break;
                    case "2":
                        submitEvent("psy_buy_write");
                        WebViewActivity.launch(this, "https://h5web.example/bang/formData?type=psychol&id=" + id, getPage(), "");
                        break;
                }

                // Runs for every type, so the screen closes even when no form was opened.
                finish();
                break;
        }
    }
}
