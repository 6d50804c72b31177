/*
 * Loads and lists the consulting summaries for the room id held in SPManager and lets users with
 * role 3 or 4 open the create screen. onCreate binds the views and shows the empty image. It then
 * creates MyConsultingZongPresenter, which delivers results back through MyConsultingZong, and
 * asks it for data before initpage builds the list and zongAdapter. onResume asks again, so a
 * first start requests twice. Each result refills zongAdapter, toggles the empty image and hint,
 * and may hide the create button.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsultConsultingZongAdapter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTingZongBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsultingZongPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultingZongView;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @Usage 咨询总结
 */
public class MyConsultConsultingZongActivity extends BaseActivity<MyConsultingZongView, MyConsultingZongPresenter> implements MyConsultingZongView {


    @BindView(R.id.my_conslor_detail_back)
    ImageView myConslorDetailBack;
    @BindView(R.id.my_consult_detail_title)
    TextView myConsultDetailTitle;
    @BindView(R.id.my_conslor_create)
    TextView myConslorCreate;
    @BindView(R.id.summary_recyler)
    RecyclerView summaryRecyler;
    @BindView(R.id.my_consult_empty_img)
    ImageView myConsultEmptyImg;
    @BindView(R.id.item_tishi)
    TextView itemTishi;

    private MyConsultConsultingZongAdapter zongAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the flag already holds false while the base class's
        // onCreate runs.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_summary);
        ButterKnife.bind(this);
       // The empty image starts visible and stays so until a non-empty result hides it.
       myConsultEmptyImg .setVisibility(View.VISIBLE);
        mPresenter = new MyConsultingZongPresenter(this, this);
        mPresenter.MyConsultZong(SPManager.getRoomid());
        initpage();

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Requests the list again each time the screen returns to the foreground, for example
        // after coming back from the create screen.
        mPresenter.MyConsultZong(SPManager.getRoomid());
    }

    /**
     * Starts this screen from any Context and puts source under the "source" extra key.
     */
    public static void launch(Context context, String source) {
        Intent intent = new Intent(context, MyConsultConsultingZongActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * Picks one of three cases. Null data and an empty list both show the empty image and hint;
     * null data gives the adapter a new empty list. A list with entries fills the adapter and
     * hides both placeholders.
     */
    @Override
    public void MyConsultingZong(MyConsultTingZongBean myConsultTingZongBean) {
        if (myConsultTingZongBean.getData() != null) {
            List<MyConsultTingZongBean.DataBean> data = myConsultTingZongBean.getData();
            if (data.size() > 0) {
                zongAdapter.setDataBeanList(data);
                myConsultEmptyImg.setVisibility(View.GONE);
                itemTishi.setVisibility(View.GONE);
                //判断当前用户是否已生成过咨询总结（唯一），生成过则隐藏新建按钮
                for (int i=0;i<data.size();i++){
                    // The loop does not stop at the first match, and the button is only ever
                    // hidden here, never shown again, so once hidden it stays hidden for this
                    // activity's life.
                    if (data.get(i).getUid()==SPManager.getUid()){
                       myConslorCreate.setVisibility(View.GONE);
                    }
                }
              } else {
                zongAdapter.setDataBeanList(data);
                myConsultEmptyImg.setVisibility(View.VISIBLE);
                itemTishi.setVisibility(View.VISIBLE);
              }
        } else {
            // A fresh list stands in for null data, so the adapter is given a list in every case.
            zongAdapter.setDataBeanList(new ArrayList<MyConsultTingZongBean.DataBean>());
            myConsultEmptyImg.setVisibility(View.VISIBLE);
            itemTishi.setVisibility(View.VISIBLE);
        }
    }

    private void initpage() {
        myConsultDetailTitle.setText("咨询总结");
        myConslorCreate.setText("新建");
        summaryRecyler.setLayoutManager(new LinearLayoutManager(this));
        zongAdapter = new MyConsultConsultingZongAdapter(this);
        summaryRecyler.setAdapter(zongAdapter);
        // Only roles 3 and 4 keep the create button. With role 2, for example, the condition is
        // true and the button is hidden from the start.
        if (!(SPManager.getRoal() ==3 || SPManager.getRoal()==4)){
            myConslorCreate.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.my_conslor_detail_back, R.id.my_conslor_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_conslor_detail_back:
                finish();
                break;
            case R.id.my_conslor_create:
                // Passes getPage(), which is null here, and 0 to the create screen's launch.
                MyConsultConsultingBianActivity.launch(getContext(), getPage(), 0);
                break;
        }
    }

    @Override
    public String getPage() {
        return null;
    }
}
