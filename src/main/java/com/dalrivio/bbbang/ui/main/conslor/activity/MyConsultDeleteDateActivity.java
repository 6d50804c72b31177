/*
 * Lists the user's appointment time slots page by page and lets the user select some or all of
 * them for deletion. The roal extra picks teacher or healer calls on DeleteDatePresenter, both for
 * loading in getTimeDate and for deleting. Refresh and load-more set the page counter before each
 * request. The presenter's load callbacks all pass through addListData, which replaces rows for
 * page 0 and appends them for later pages. Deleting needs confirmation in a dialog; a teacher
 * delete then reloads from page 0, while a healer delete closes the screen.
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
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsultDeleteDateAdapter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDateBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.DeleteDatePresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.DeleteDateView;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.dialog.VipPsyPermissionDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyConsultDeleteDateActivity extends BaseActivity<DeleteDateView, DeleteDatePresenter> implements OnRefreshListener, OnLoadMoreListener, DeleteDateView {
    @BindView(R.id.delete_date_back)
    ImageView deleteDateBack;
    @BindView(R.id.delete_date_share)
    TextView deleteDateShare;
    @BindView(R.id.delete_date_delete)
    TextView deleteDateDelete;
    @BindView(R.id.delete_date_recycle)
    RecyclerView deleteDateRecycle;
    @BindView(R.id.delete_date_refresh)
    SmartRefreshLayout deleteDateRefresh;
    /**
     * Flipped on each select-all press; refresh and delete do not reset it.
     */
    boolean isSelectAll = false;
    //roal 1-导师 其他-辅导员
    private int roal;
    /**
     * 0 means the first page; addListData relies on this to choose between replacing and
     * appending.
     */
    private int page = 0;
    private MyConsultDeleteDateAdapter adapter;

    @Override
    public String getPage() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_consult_delete_date);
        // Binding precedes initPage, which uses the bound views.
        ButterKnife.bind(this);
        initPage();
    }

    public static void launch(Context context, String source, int roal) {
        Intent intent = new Intent(context, MyConsultDeleteDateActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("roal", roal);
        context.startActivity(intent);
    }

    private void initPage() {
        mPresenter = new DeleteDatePresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        deleteDateRecycle.setLayoutManager(linearLayoutManager);
        deleteDateRefresh.setEnableLoadMore(true);
        deleteDateRefresh.setEnableRefresh(true);
        deleteDateRefresh.setOnRefreshListener(this);
        deleteDateRefresh.setOnLoadMoreListener(this);
        adapter = new MyConsultDeleteDateAdapter();
        deleteDateRecycle.setAdapter(adapter);
        // Read before the first getTimeDate call. It defaults to 0 when the extra is missing.
        roal = getIntent().getIntExtra("roal", 0);
        getTimeDate();
    }

    private void getTimeDate() {
        // Only roal 1 uses teacher requests; 0 and every other value use healer requests.
        if (roal == 1) {
            mPresenter.getTeacherTime(getContext(), page);
        } else {
            mPresenter.getHealerTime(getContext(), page);
        }
    }

    private void addListData(MyConsultDateBean myConsultDateBean) {
        // Both spinners are stopped on every response, whichever gesture started it.
        deleteDateRefresh.finishRefresh();
        deleteDateRefresh.finishLoadMore();
        // Page 0 is accepted even when empty, so a refresh can clear the list.
        if (myConsultDateBean != null && myConsultDateBean.getData() != null && (page == 0 || myConsultDateBean.getData().size() > 0)) {
            // A null response, or an empty later page, keeps the rows already shown.
            if (page == 0) {
                adapter.setMonList(myConsultDateBean.getData());
            } else {
                adapter.addMonList(myConsultDateBean.getData());
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting before the request makes the response replace the rows rather than append.
        page = 0;
        getTimeDate();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request. For example, after the first load page becomes 1 and the
        // response is appended.
        page++;
        getTimeDate();
    }

    @OnClick({R.id.delete_date_back, R.id.delete_date_share, R.id.delete_date_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete_date_back:
                finish();
                break;
            case R.id.delete_date_share:
                isSelectAll = !isSelectAll;
                // The adapter's selection follows the new toggle state, and the button text is
                // switched to match.
                adapter.setAllSelect(isSelectAll);
                if (isSelectAll) {
                    deleteDateShare.setText("取消全选");
                } else {
                    deleteDateShare.setText("全选");
                }
                break;
            case R.id.delete_date_delete:
                // The adapter's selection is passed unchanged to the delete request.
                List selelctDate = adapter.getSelelctDate();
                // With nothing selected a toast is shown and no dialog opens.
                if (selelctDate.size() == 0) {
                    IToast.show(getContext(), getContext(), "暂未选择时间段");
                    return;
                }
                VipPsyPermissionDialog deleteNoticeDialog = new VipPsyPermissionDialog(getContext());
                deleteNoticeDialog.show();
                deleteNoticeDialog.getContent().setText("预约数据删除后，将需要重新添加预约时间，确认要删除吗？");
                deleteNoticeDialog.getGetTv().setText("确认");
                deleteNoticeDialog.getKnowTv().setText("取消");
                // Cancel only dismisses; nothing is sent.
                deleteNoticeDialog.getKnowTv().setOnClickListener(v -> deleteNoticeDialog.cancel());
                deleteNoticeDialog.getGetTv().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes before the request so it is gone whatever the outcome.
                        deleteNoticeDialog.cancel();
                        if (roal == 1) {
                            mPresenter.deleteTeacherTime(getContext(), selelctDate);
                        } else {
                            mPresenter.deleteHealerTime(getContext(), selelctDate);
                        }
                        // Logs the adapter's current selection count, read again at this point.
                        ILog.d("MyConsultDeleteDateActivity---"+adapter.getSelelctDate().size());
                    }
                });
                break;
        }
    }

    @Override
    public void getTeacherTime(MyConsultDateBean myConsultDateBean) {
        addListData(myConsultDateBean);
    }

    @Override
    public void deleteTeacherTime() {
        IToast.show(getContext(), getContext(), "删除成功");
        // Reusing onRefresh resets page to 0 and reloads, so the deleted slots disappear from the
        // list.
        onRefresh(deleteDateRefresh);
    }

    @Override
    public void getHealerTime(MyConsultDateBean myConsultDateBean) {
        addListData(myConsultDateBean);
    }

    @Override
    public void deleteHealerTime() {
        IToast.show(getContext(), getContext(), "删除成功");
        // Unlike the teacher path, a healer delete closes the screen instead of reloading.
        finish();
    }

}
