/*
 * Lists the summaries of the stored room and opens the edit screen to create a new one. initpage
 * sets up the list, its adapter and the presenter, and hides the create view for roles other than
 * 4. onResume then asks the presenter for the list each time the screen comes to the front, so a
 * summary saved on the edit screen shows up on return. The presenter answers through
 * querySummarizeList, which either fills the adapter or shows the empty placeholders; the other
 * view callbacks are left empty here.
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
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsultSummaryAdapter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultSummarizeBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultSummarizeListBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsultSummarizePresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultSummarizeView;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.ArrayList;

/**
 * 总结主页
 */
public class MyConsultSummarizeActivity extends BaseActivity<MyConsultSummarizeView, MyConsultSummarizePresenter> implements MyConsultSummarizeView {
    @BindView(R.id.item_tishi)
    TextView itemTishi;
    @BindView(R.id.my_consult_detail_title)
    TextView myConsultDetailTitle;
    @BindView(R.id.summary_recyler)
    RecyclerView summaryRecyler;
    @BindView(R.id.my_consult_empty_img)
    ImageView myConsultEmptyImg;
    @BindView(R.id.my_conslor_create)
    TextView myConslorCreate;
    /**
     * Created once in initpage; each result replaces its whole list.
     */
    private MyConsultSummaryAdapter myConsultSummaryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate so the value is in place when the base class's onCreate
        // runs.
        this.isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_summary);
        ButterKnife.bind(this);
        initpage();
    }

    /**
     * The source extra is written but not read in this class.
     */
    public static void launch(Context context, String source) {
        Intent intent = new Intent(context, MyConsultSummarizeActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    public String getPage() {
        return null;
    }

    private void initpage() {
        // Only role 4 keeps the create view.
        if (SPManager.getRoal() != 4) {
            myConslorCreate.setVisibility(View.GONE);
        }
        summaryRecyler.setLayoutManager(new LinearLayoutManager(this));
        myConsultSummaryAdapter = new MyConsultSummaryAdapter(this);
        summaryRecyler.setAdapter(myConsultSummaryAdapter);
        // The presenter must exist before onResume, which runs after onCreate and calls it.
        mPresenter = new MyConsultSummarizePresenter(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first; the room id is read from storage each
        // time.
        mPresenter.quarySummaryList(SPManager.getRoomid(), getContext());
    }

    @Override
    public void querySummarize(MyConsultSummarizeBean bean) {

    }

    @Override
    public void submitSummarize(BaseResponse bean) {

    }

    @Override
    public void submitSummarizeError() {

    }

    @Override
    public void querySummarizeList(MyConsultSummarizeListBean bean) {
        // Placeholders are hidden only for a non-empty list. A null or empty result clears the
        // list and shows them again.
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            myConsultEmptyImg.setVisibility(View.GONE);
            itemTishi.setVisibility(View.GONE);
            myConsultSummaryAdapter.setList(bean.getData());
        } else {
            myConsultEmptyImg.setVisibility(View.VISIBLE);
            itemTishi.setVisibility(View.VISIBLE);
            myConsultSummaryAdapter.setList(new ArrayList<>());
        }
    }

    @OnClick({R.id.my_conslor_detail_back, R.id.my_conslor_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_conslor_detail_back:
                finish();
                break;
            case R.id.my_conslor_create:
                // Passes id 0, so the edit screen starts empty and submits as new; getPage returns
                // null here, so the source extra is null.
                MyConsultSummCeadeActivity.launch(getContext(), getPage(), 0);
                break;
        }
    }
}
