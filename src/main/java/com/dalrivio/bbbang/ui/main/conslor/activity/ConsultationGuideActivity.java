/*
 * Shows a guide screen whose back icon closes it and whose four pictures each open a web page.
 * Taps reach onViewClicked through ButterKnife, and each picture's step number from 1 to 4 is
 * appended to the guide address, so the second picture opens the address ending in step=2.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;

/**
 * 咨询指南: four guide pictures, each opening its H5 guide page.
 */
public class ConsultationGuideActivity extends BaseActivity {
    // Placeholder host, like the other H5 pages of the consult rooms; the step number picks the page.
    private static final String GUIDE_URL = "https://h5web.app.example/bang/app/consultGuide?step=";

    @BindView(R.id.conslor_guide_back)
    ImageView conslorGuideBack;
    @BindView(R.id.image_web_button1)
    ImageView imageWebButton1;
    @BindView(R.id.image_web_button2)
    ImageView imageWebButton2;
    @BindView(R.id.image_web_button3)
    ImageView imageWebButton3;
    @BindView(R.id.image_web_button4)
    ImageView imageWebButton4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already false while the base class's onCreate
        // runs.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_consultation_guide);
        // Binds the five ImageView fields and the click method; it comes after setView receives
        // the layout so the views can be found.
        ButterKnife.bind(this);
    }

    public static void launch(Context context, String source) {
        Intent intent = new Intent(context, ConsultationGuideActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @OnClick({R.id.conslor_guide_back, R.id.image_web_button1, R.id.image_web_button2, R.id.image_web_button3, R.id.image_web_button4})
    public void onViewClicked(View view) {
        // One handler serves all five ids; an id outside the annotation's list matches no case and
        // does nothing.
        switch (view.getId()) {
            case R.id.conslor_guide_back:
                finish();
                break;
            case R.id.image_web_button1:
                // String concatenation turns the int into its digits, giving the base address
                // followed by 1; getPage() supplies the page name passed on, which is null here.
                WebViewActivity.launch(getContext(), GUIDE_URL + 1, getPage(), "咨询指南");
                break;
            case R.id.image_web_button2:
                WebViewActivity.launch(getContext(), GUIDE_URL + 2, getPage(), "咨询指南");
                break;
            case R.id.image_web_button3:
                WebViewActivity.launch(getContext(), GUIDE_URL + 3, getPage(), "咨询指南");
                break;
            case R.id.image_web_button4:
                WebViewActivity.launch(getContext(), GUIDE_URL + 4, getPage(), "咨询指南");
                break;
        }
    }

    @Override
    public String getPage() {
        return null;
    }
}
