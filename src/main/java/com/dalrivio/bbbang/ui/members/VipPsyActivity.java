/*
 * Shows the member course list in a vertical list with pull-to-refresh, loading it through
 * VipPsyPresenter, which hands the result back to getVipPsyList. A refresh repeats the same
 * request, and each response replaces the adapter's list and the stored qrcode. Tapping an item
 * checks membership at that moment. Members go on to CourseActivity with the item's position and
 * the latest qrcode. Others get a permission dialog, and closing it by any button also closes this
 * screen.
 */
package com.dalrivio.bbbang.ui.members;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.members.adapter.VipPsyAdapter;
import com.dalrivio.bbbang.ui.members.bean.VipPsyListBean;
import com.dalrivio.bbbang.ui.members.presenter.VipPsyPresenter;
import com.dalrivio.bbbang.ui.members.view.VipPsyView;
import com.dalrivio.bbbang.utils.dialog.VipPsyPermissionDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

public class VipPsyActivity extends BaseActivity<VipPsyView, VipPsyPresenter> implements OnRefreshListener,VipPsyView {

    @BindView(R.id.vip_psy_recyc)
    RecyclerView vipPsyRecyc;
    @BindView(R.id.vip_psy_smart)
    SmartRefreshLayout vipPsySmart;
    private VipPsyAdapter vipPsyAdapter;
    /**
     * Taken from the most recent list response and handed to CourseActivity; it is null until the
     * first response arrives.
     */
    private String qrcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("心理应用研究院", R.layout.activity_vip_psy);
        // Binding comes after setContentWithTitle because the bound views exist only once that
        // layout is in place.
        ButterKnife.bind(this);
        initPage();
    }

    /**
     * 入口
     *
     * @param context 环境
     */
    public static void lunch(Context context,String source) {
        Intent intent = new Intent(context, VipPsyActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    private void initPage() {
        mPresenter = new VipPsyPresenter(VipPsyActivity.this);
        vipPsySmart.setEnableRefresh(true);
        // Only pull-to-refresh is on; there is no paging request, so each load replaces the whole
        // list.
        vipPsySmart.setEnableLoadMore(false);
        vipPsySmart.setOnRefreshListener(this);

        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(getContext());
        recyclerLayoutManager.setOrientation(RecyclerView.VERTICAL);
        vipPsyRecyc.setLayoutManager(recyclerLayoutManager);
        vipPsyAdapter = new VipPsyAdapter();
        vipPsyRecyc.setAdapter(vipPsyAdapter);
        // First load; the presenter answers through getVipPsyList below.
        mPresenter.getVipPsyList(getContext());
        vipPsyAdapter.setOnVipPsyListItemClick(new VipPsyAdapter.onVipPsyListItemClick() {
            @Override
            public void onVipPsyListItemClick(int position) {
                // Membership is read from SPManager on every tap, so a status change applies
                // without reloading the list.
                if (!SPManager.isMember()) {
                    initVipDialog();
                } else {
                    CourseActivity.launch(getContext(), position, 0,getSource(),null,getChannelResource(),0,qrcode);
                }
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getVipPsyList(getContext());
    }

    /**
     * 权限不足弹窗
     */
    private void initVipDialog() {
        VipPsyPermissionDialog vipPsyPermissionDialog = new VipPsyPermissionDialog(getContext());
        vipPsyPermissionDialog.show();
        vipPsyPermissionDialog.setCanceledOnTouchOutside(false);
        vipPsyPermissionDialog.getContent().setText("亲爱的，本课程仅会员可看哦～");

        vipPsyPermissionDialog.getGetTv().setText("开通会员");
        // Cancelling here still fires the dismiss listener set below, so this button also finishes
        // the screen.
        vipPsyPermissionDialog.getKnowTv().setOnClickListener(v -> vipPsyPermissionDialog.cancel());
        vipPsyPermissionDialog.getGetTv().setOnClickListener(v -> {
            vipPsyPermissionDialog.cancel();
            // Opens the main screen with this screen's null page name and posts GoMainEvent with 6
            // to EventBus subscribers; the dismiss listener then closes this screen.
            MainActivity.launch("", getContext(),getPage());
            EventBus.getDefault().post(new GoMainEvent(6));
        });
        // Every way of closing the dialog ends this screen, so a non-member never stays on the
        // list after the prompt.
        vipPsyPermissionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }


    @Override
    public String getPage() {
        return null;
    }

    /**
     * Presenter callback for both the first load and each refresh: it stops the refresh indicator,
     * stores the new qrcode, then replaces the adapter's items.
     */
    @Override
    public void getVipPsyList(VipPsyListBean bean) {
        vipPsySmart.finishRefresh();
        qrcode = bean.getData().getQrcode();
        vipPsyAdapter.setDatalist(bean.getData().getList());
    }
}
