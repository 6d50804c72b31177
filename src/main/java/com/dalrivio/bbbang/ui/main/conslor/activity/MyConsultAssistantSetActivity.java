/*
 * Screen that lists auto-reply entries and turns auto-reply on or off. Every network step is
 * handed to a presenter, and the results come back through the view callbacks. onCreate binds the
 * views, and initPage creates the presenter, wires the RecyclerView adapter and asks for the
 * current on/off state. onResume reloads the list, so the list refreshes each time the screen
 * returns to the foreground, including after the launched edit screen closes. Delete and edit
 * actions on a row go straight to the presenter, whose results update the switch label, the list
 * or the selected row.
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
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsultAssisSetAdapter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultAssisReplyListBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultAssisReplySetStateBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultAssisReplyStateBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConslorAssistantSetPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConslorAssistantSetView;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;

public class MyConsultAssistantSetActivity extends BaseActivity<MyConslorAssistantSetView, MyConslorAssistantSetPresenter> implements MyConslorAssistantSetView {


    @BindView(R.id.assistant_set_back)
    ImageView assistantSetBack;
    @BindView(R.id.assistant_set_new)
    TextView assistantSetNew;
    @BindView(R.id.assistant_set_tip)
    TextView assistantSetTip;
    @BindView(R.id.assistant_set_switch)
    TextView assistantSetSwitch;
    @BindView(R.id.assistant_set_recycle)
    RecyclerView assistantSetRecycle;

    private MyConsultAssisSetAdapter consultAssisSetAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the base class setup already sees false.
        this.isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_consult_assistant_set);
        ButterKnife.bind(this);
        initPage();
    }

    private void initPage(){
        // The presenter must exist before the adapter listener and the getAssisState call below
        // use it; onResume, which runs after onCreate, also depends on it.
        mPresenter = new MyConslorAssistantSetPresenter(this);

        consultAssisSetAdapter = new MyConsultAssisSetAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        assistantSetRecycle.setLayoutManager(linearLayoutManager);
        assistantSetRecycle.setAdapter(consultAssisSetAdapter);

        // Only the on/off state is fetched here; the list itself loads in onResume.
        mPresenter.getAssisState();

        consultAssisSetAdapter.setAutoReplyListen(new MyConsultAssisSetAdapter.autoReplyListen() {
            @Override
            public void deleteautoReply(int position) {
                mPresenter.deleteAssisautoReply(position);
            }

            @Override
            public void editeautoReply(int assistantReplyId,int replyContentId, int firstVisitorTimeAutoReplySwitch, int allVisitorTimeAutoReplySwitch, String autoReplyName, int position) {

                mPresenter.addAndEditAssistant(false,replyContentId,autoReplyName,allVisitorTimeAutoReplySwitch,firstVisitorTimeAutoReplySwitch,position,assistantReplyId);
            }
        });
    }

    /**
     * Starts this screen from any Context and passes source as an extra.
     */
    public static void lunch(Context tx,String source){
        Intent intent = new Intent(tx,MyConsultAssistantSetActivity.class);
        intent.putExtra("source",source);
        tx.startActivity(intent);
    }

    @Override
    public String getPage() {
        return null;
    }

    @OnClick({R.id.assistant_set_back, R.id.assistant_set_new, R.id.assistant_set_switch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.assistant_set_back:
                finish();
                break;
            case R.id.assistant_set_new:
                // Opens the edit screen for a new entry, passing the uid and room id stored in
                // SPManager.
                MyConsultAssistantEditActivity.lunch(getContext(),getSource(), SPManager.getUid(),SPManager.getRoomid());
                break;
            case R.id.assistant_set_switch:
                mPresenter.setAssisState();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getAssisList();
    }

    @Override
    public void getAssisList(MyConsultAssisReplyListBean tx) {
        consultAssisSetAdapter.setList(tx.getData());
    }

    @Override
    public void getAssisState(MyConsultAssisReplyStateBean tx) {
        if(tx!=null){
            if(tx.isData()){
                assistantSetSwitch.setText("关闭自动回复");
            }else {
                assistantSetSwitch.setText("开启自动回复");
            }
        }
    }

    @Override
    public void setAssisState(MyConsultAssisReplySetStateBean tx) {
        if(tx!=null){
            if(tx.getData().getStatus()==0){
                assistantSetSwitch.setText("开启自动回复");
            }else {
                assistantSetSwitch.setText("关闭自动回复");
            }
            if(assistantSetSwitch.getText().toString().startsWith("关闭")){
                IToast.show(getContext(),getContext(),"修改成功");
            }
        }
    }

    @Override
    public void deleteAssis(MyConsultAssisReplyStateBean bean) {
        IToast.show(getContext(),getContext(),"删除成功");
        mPresenter.getAssisList();
    }

    @Override
    public void addAndEditAssistant(int position) {
        consultAssisSetAdapter.setSelect(position);
    }
}
