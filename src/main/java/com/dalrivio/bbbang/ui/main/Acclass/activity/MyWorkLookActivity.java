/*
 * Shows one submitted piece of work and its replies. The presenter first loads the work using the
 * stored task and student ids. Its callback fills an image grid, a text block and the submit time,
 * then requests the reply list with the id taken from that data. Replies appear in a non-scrolling
 * vertical list whose section is shown once a non-empty list arrives. A FirstEvents event with num
 * 1 reloads the replies, and opening from a "push" source may show a one-time dialog.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.MyPsyWorkDissAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.FirstEvents;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyLookWrokBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsySeniorHuiListBean;
import com.dalrivio.bbbang.ui.main.Acclass.presenter.MyPsyLookWorkPresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyPsyLookWorkView;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsultWorkDetailAdapter;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.dialog.SenoirYouxuiWorkDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import io.rong.eventbus.EventBus;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the MyPsyLookWorkView that MyPsyLookWorkPresenter calls back with getMyPsyLookWork and
 * getMyPsyHuiFu results.
 */
public class MyWorkLookActivity extends BaseActivity<MyPsyLookWorkView, MyPsyLookWorkPresenter> implements MyPsyLookWorkView {
    @BindView(R.id.work_img_recycle)
    RecyclerView workImgRecycle;
    @BindView(R.id.work_tv)
    TextView workTv;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.discuss_recycle)
    RecyclerView discussRecycle;
    @BindView(R.id.pinglun_line)
    LinearLayout pinglunLine;
    @BindView(R.id.item_woke)
    RelativeLayout itemWoke;
    private SenoirYouxuiWorkDialog cousreLeaveDialog;
    MyConsultWorkDetailAdapter adapter;
    MyPsyWorkDissAdapter discussadapter;
    /**
     * False means the work text is collapsed to three lines; each click on img_close or tv_close
     * flips it.
     */
    private boolean isopen;
    /**
     * Stays 0 until getMyPsyLookWork stores the loaded work's id, so a reply request made before
     * then sends 0.
     */
    private int userTaskId;
    @BindView(R.id.psy_work_xian)
    TextView psyWorkXian;
    @BindView(R.id.worktime)
    TextView worktime;

    /**
     * The source extra is read in init; only the value "push" can trigger the dialog in getsenior.
     */
    public static void launch(Context context, String source) {
        Intent intent = new Intent(context, MyWorkLookActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * Issues the same reply-list request as the event handler, for the current userTaskId.
     */
    public void setWorklist() {
        mPresenter.getMyPsyHuiFu(userTaskId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so it already holds false while the base class's
        // onCreate runs.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setContentWithTitle("作业详情", R.layout.activity_my_work_look);
        ButterKnife.bind(this);

        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        mPresenter = new MyPsyLookWorkPresenter(this, getContext());
        // The result arrives in getMyPsyLookWork, which then chains the reply request.
        mPresenter.getMyPsyLookWork(SPManager.getTaskId(), SPManager.getStudentId());
        init();
        SPManager.saveNum(1);
    }

    private void init() {
        adapter = new MyConsultWorkDetailAdapter(getContext());
        // Lays out the work images three per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        workImgRecycle.setLayoutManager(manager);
        workImgRecycle.setAdapter(adapter);
        // Vertical scrolling is switched off, so the reply list does not scroll on its own inside
        // the page.
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        discussadapter = new MyPsyWorkDissAdapter(getContext());
        discussRecycle.setLayoutManager(manager1);
        discussRecycle.setAdapter(discussadapter);

        // Starts collapsed, matching isopen's initial false.
        workTv.setMaxLines(3);

        // The extra is null when the screen is started without it; getsenior checks for null
        // before comparing.
        getsenior(getIntent().getStringExtra("source"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FirstEvents firstEvents) {
        // Only num 1 triggers a reload; any other value is ignored.
        if (firstEvents.getNum() == 1) {
            mPresenter.getMyPsyHuiFu(userTaskId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The dialog shows only for source "push" while SPManager.getYouxuiNum() is 0. The counter is
     * set to 1 before showing, so later opens skip it. The cancel-and-request button uses
     * SPManager.getUserTaskId(), not the userTaskId field.
     */
    public void getsenior(String source) {
        if (source != null && source.equals("push")) {
            if (SPManager.getYouxuiNum() == 0) {
                SPManager.setYouxuiNum(1);
                if (cousreLeaveDialog == null) {
                    cousreLeaveDialog = new SenoirYouxuiWorkDialog(getContext());
                }
                cousreLeaveDialog.show();
                // Listeners are attached again on each show; a dialog object made earlier is
                // reused.
                cousreLeaveDialog.getLeave_dialog_qu().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cousreLeaveDialog.cancel();
                    }
                });
                cousreLeaveDialog.getDialog_couser_tiao().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cousreLeaveDialog.cancel();
                        mPresenter.getQuXiaoyou(SPManager.getUserTaskId());
                    }
                });
            }
        }
    }

    @OnClick({R.id.img_close, R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
            case R.id.tv_close:
                // Example: the first click sets isopen true, raises the limit to 100 lines and
                // swaps icon and label. A second click restores three lines.
                isopen = !isopen;
                if (isopen) {
                    workTv.setMaxLines(100);
                    imgClose.setImageResource(R.mipmap.dowork_close);
                    tvClose.setText("收起");
                } else {
                    workTv.setMaxLines(3);
                    imgClose.setImageResource(R.mipmap.dowork_open);
                    tvClose.setText("展开");
                }
                break;
        }
    }

    @Override
    public void getMyPsyLookWork(MyPsyLookWrokBean bean) {
        if (bean != null && bean.getData() != null) {
            MyPsyLookWrokBean.DataBean dataBean = bean.getData();
            adapter.setList(dataBean.getImgs());
            workTv.setText(dataBean.getText());
            userTaskId = dataBean.getId();
            // Empty text hides the whole item, and nothing here makes it visible again.
            if (TextUtils.isEmpty(dataBean.getText())) {
                itemWoke.setVisibility(View.GONE);
            }
            // The divider is shown only when there are images and text. For example, two images
            // with empty text leave it hidden.
            if (dataBean.getImgs().size() > 0 && !TextUtils.isEmpty(dataBean.getText())) {
                psyWorkXian.setVisibility(View.VISIBLE);
            }
            worktime.setText(TimeUtils.stampToDate9(dataBean.getSubmitTime()));
            // Requested only after the work data arrives, so userTaskId already holds the loaded
            // id.
            mPresenter.getMyPsyHuiFu(userTaskId);
        }
    }

    @Override
    public void getMyPsyHuiFu(MyPsySeniorHuiListBean bean) {
        if (bean != null && bean.getData() != null) {
            List<MyPsySeniorHuiListBean.DataBean> dataBeans = bean.getData();
            // An empty list leaves the previous replies and the section's visibility as they were.
            if (dataBeans.size() > 0) {
                discussadapter.setDataBeanList(dataBeans);
                pinglunLine.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public String getPage() {
        return "psy_xwork";
    }
}
