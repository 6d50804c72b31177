/*
 * Lists the records of the room whose id SPManager holds, reusing the summary list layout with its
 * title replaced and its create button hidden. onCreate builds the list and the presenter, and
 * each onResume asks the presenter for that room's records. The result arrives in
 * queryConsultationRecord, the view method this class implements, which shows either the rows or
 * the empty picture and hint.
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
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsultRecordAdapter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultConsultationRecordListBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsultConsultationRecordPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultConsultationRecordView;
import com.dalrivio.bbbang.utils.sputils.SPManager;

/**
 * 咨询记录: the counselor's records of the current room; a row opens that record.
 */
public class MyConsultConsultationRecordActivity extends BaseActivity<MyConsultConsultationRecordView, MyConsultConsultationRecordPresenter> implements MyConsultConsultationRecordView {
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
    private MyConsultRecordAdapter recordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the base class's onCreate already sees false.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_summary);
        ButterKnife.bind(this);
        // The title text and the hidden create button are set in code rather than in the layout.
        myConsultDetailTitle.setText("咨询记录");
        myConslorCreate.setVisibility(View.GONE);
        summaryRecyler.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new MyConsultRecordAdapter(this);
        summaryRecyler.setAdapter(recordAdapter);
        // The presenter is made here, before onResume first runs, because onResume calls it
        // straight away.
        mPresenter = new MyConsultConsultationRecordPresenter(this);
    }

    public static void launch(Context context, String source) {
        Intent intent = new Intent(context, MyConsultConsultationRecordActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * Reloads on every resume, so a record edited on the detail screen shows on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The room id is read from SPManager at each resume, so after a room change the next
        // resume loads that room's records.
        mPresenter.queryConsultationRecord(SPManager.getRoomid(), getContext());
    }

    @Override
    public void queryConsultationRecord(MyConsultConsultationRecordListBean bean) {
        // A null bean, null data or an empty list all count as empty; for example, a zero-length
        // list shows the picture and hint and hides the list.
        boolean empty = bean == null || bean.getData() == null || bean.getData().isEmpty();
        myConsultEmptyImg.setVisibility(empty ? View.VISIBLE : View.GONE);
        itemTishi.setVisibility(empty ? View.VISIBLE : View.GONE);
        summaryRecyler.setVisibility(empty ? View.GONE : View.VISIBLE);
        // On empty the adapter is not touched; its old rows stay in it while the list is hidden.
        if (!empty) {
            recordAdapter.setList(bean.getData());
        }
    }

    @OnClick(R.id.my_conslor_detail_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public String getPage() {
        return null;
    }
}
