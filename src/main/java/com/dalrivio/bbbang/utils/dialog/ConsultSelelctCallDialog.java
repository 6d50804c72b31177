/*
 * Shows a centered dialog with a vertical list of consultation members and a confirm TextView. The
 * member list goes in through setDate and the selection comes back as a String from getSelectUser.
 * initView must run before setDate or getSelectUser, since both use the adapter it creates. The
 * confirm view is handed out by getDialogok, so the caller attaches the click handling.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsultSelelctUserAdapter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultMemberlBean;

import java.util.List;

public class ConsultSelelctCallDialog extends BaseDialog {
    TextView dialogok;

    RecyclerView consulrSelectRc;
    private MyConsultSelelctUserAdapter consultSelelctUserAdapter;
    public ConsultSelelctCallDialog(@NonNull Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, -1);
    }

    @Override
    public void initView() {
        dialogok = (TextView) findViewById(R.id.consult_audioCall_select_user_sure);
        consulrSelectRc = (RecyclerView) findViewById(R.id.consult_audioCall_select_user_rc);

        // A vertical LinearLayoutManager stacks one member row per line; a RecyclerView with no
        // layout manager lays out no items.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        consulrSelectRc.setLayoutManager(linearLayoutManager);
        consultSelelctUserAdapter =new MyConsultSelelctUserAdapter();
        consulrSelectRc.setAdapter(consultSelelctUserAdapter);
    }

    /**
     * Passes the list straight to the adapter; called before initView this throws
     * NullPointerException because the adapter is still null.
     */
    public void setDate(List<MyConsultMemberlBean.DataBean> mList){
           consultSelelctUserAdapter.setList(mList);
    }

    /**
     * Returns whatever String the adapter builds for the selected members, unchanged.
     */
    public String getSelectUser(){
         return consultSelelctUserAdapter.getSelelctList();
    }

    public void initdata() {

    }

    public TextView getDialogok(){
        return dialogok;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_consult_select_call;
    }

    @Override
    public void onClick(View v) {

    }

}
