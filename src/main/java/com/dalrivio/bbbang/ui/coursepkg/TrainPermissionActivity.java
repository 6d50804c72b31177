/*
 * Lets the user choose between a public and a private visibility option and returns the choice to
 * the caller. The incoming "type" extra marks the current choice. Tapping a row finishes with
 * RESULT_OK and puts "type" in the result: "1" for public or "2" for private.
 */
package com.dalrivio.bbbang.ui.coursepkg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;

public class TrainPermissionActivity extends BaseActivity {
    @BindView(R.id.check_img_public)
    ImageView checkImgPublic;
    private Intent intent;
    @BindView(R.id.private_realte)
    RelativeLayout privateRealte;
    @BindView(R.id.check_img_private)
    ImageView checkImgPrivate;
    @BindView(R.id.public_realte)
    RelativeLayout publicRealte;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("谁可以看", R.layout.activity_train_permission);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The "type" extra must be present. A value other than "1" or "2" leaves both check marks
        // as the layout defines them.
        String type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            checkImgPublic.setVisibility(View.VISIBLE);
            checkImgPrivate.setVisibility(View.INVISIBLE);
        } else if (type.equals("2")) {
            checkImgPrivate.setVisibility(View.VISIBLE);
            checkImgPublic.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.private_realte, R.id.public_realte})
    public void onViewClicked(View view) {
        // Leaving with back instead of tapping a row sets no result, so the caller receives the
        // default RESULT_CANCELED.
        intent = new Intent();
        switch (view.getId()) {
            case R.id.private_realte:
                intent.putExtra("type", "2");
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.public_realte:
                intent.putExtra("type", "1");
                setResult(RESULT_OK, intent);
                finish();

                break;
        }
    }

    @Override
    public String getPage() {
        return null;
    }
}
