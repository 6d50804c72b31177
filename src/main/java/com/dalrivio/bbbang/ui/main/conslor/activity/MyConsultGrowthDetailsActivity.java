/*
 * Inflates the growth-details layout and closes when its back image is tapped; ButterKnife binds
 * only after setView, so the back view exists when bound.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;

/**
 * 成长详情: a page with only its back button.
 */
public class MyConsultGrowthDetailsActivity extends BaseActivity {
    @BindView(R.id.my_conslor_detail_back)
    ImageView my_conslor_detail_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already false while the base class's onCreate
        // runs.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_consult_growth_details);
        // Binding must follow setView, or the back image and its click handler find no view.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.my_conslor_detail_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public String getPage() {
        // Returns null, so this screen gives callers of getPage no page name.
        return null;
    }
}
