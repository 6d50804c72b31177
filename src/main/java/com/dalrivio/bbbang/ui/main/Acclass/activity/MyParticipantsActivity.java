/*
 * Shows one image whose URL comes from remote config, and offers a share action. init builds
 * MyParticipantsPresenter and requests the config. The MyParticipantsView callback getConfigData
 * resizes participantsContentImg and loads the image into it with Glide. getParticipants passes
 * any non-null participant list to adaptre. Taps on the back and share views reach onClick through
 * ButterKnife.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.main.VipDialogData;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.MyParticipantsAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyParticipabListBean;
import com.dalrivio.bbbang.ui.main.Acclass.presenter.MyParticipantsPresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyParticipantsView;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.bumptech.glide.Glide;

import java.util.List;

public class MyParticipantsActivity extends BaseActivity<MyParticipantsView, MyParticipantsPresenter> implements MyParticipantsView {

    @BindView(R.id.my_conslor_detail_back)
    ImageView myConslorDetailBack;
    @BindView(R.id.participants_content_img)
    ImageView participantsContentImg;
    MyParticipantsAdapter adaptre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is in place while the base class sets itself up.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myparticipants);
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        mPresenter = new MyParticipantsPresenter(this, getContext());
        // Only the config data is requested here.
        mPresenter.getVipDialogData();

    }

    public static void lunch(Context context, String source) {
        Intent intent = new Intent(context, MyParticipantsActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }


    @Override
    public void getParticipants(MyPsyParticipabListBean response) {
        if(response!=null&&response.getData()!=null){
            List<MyPsyParticipabListBean.DataBean> data = response.getData();
            // A null response or null data is ignored and the list is left as it was.
            adaptre.setList(data);
        }

    }

    @Override
    public void getConfigData(VipDialogData data) {
        // A null data object, or a null or empty image URL, leaves the image view unchanged.
        if(data!=null&&data.getOutstandingStudentsImg()!=null&&!TextUtils.isEmpty(data.getOutstandingStudentsImg())){
            // The view is resized before the Glide load starts.
            ScreenSizeChange.change2(participantsContentImg,345);
            Glide.with(getContext()).load(data.getOutstandingStudentsImg()).into(participantsContentImg);
        }
    }

    @Override
    public String getPage() {
        // Returns null, and that value is passed as the page to share.
        return null;
    }

    @OnClick({R.id.my_conslor_detail_back, R.id.my_consult_detail_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_conslor_detail_back:
                finish();
                break;
            case R.id.my_consult_detail_share:
                // The web link is built by Lazy.getWebUrl from a relative path.
                // myConslorDetailBack is passed as the view argument to share.
                share(myConslorDetailBack,  5, 0,
                        "暖心社情感疗愈师从业班往期优秀学员分享",
                        "http://ff.app-host.example/20210225174811_97aa96d5210820bfa4f955ce6137cdd27b16b4fd.png",
                        "从小白到情感专家，完美实现人生逆袭",
                        Lazy.getWebUrl("bang/psyStudentList"), getPage(), "", 0);
                break;

        }
    }
}
