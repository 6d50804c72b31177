/*
 * A screen that lists the user's consultation rooms, shown only when logged in. When logged out,
 * an empty-state image is shown and no request is made. The list reply is filtered to rooms that
 * have an IM id. Tapping a room starts a chain of calls: getGroupMemberInfo stores the member info
 * and requests details, and MyConsultDetails saves the room fields to SPManager and then opens the
 * chat screen after a short delay. Several view callbacks have empty bodies.
 */
package com.dalrivio.bbbang.ui.main.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultIMActivity;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsultAdapter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsulInforoleBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDetailsBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultImGroupMenberInfoBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsultPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultView;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HomeConsultFragment extends BaseFragment<MyConsultView, MyConsultPresenter> implements MyConsultView, OnRefreshListener {
    @BindView(R.id.my_comsult_refresh)
    SmartRefreshLayout myComsultRefresh;

    @BindView(R.id.home_conslor_recycle) RecyclerView homeConslorRecycle;
    @BindView(R.id.home_consult_empty) ImageView homeConsultEmpty;

    private MyConsultAdapter adapter;

    @Override protected int getLayoutId() {

        return R.layout.main_home_consult_fragment;
    }

    public static HomeConsultFragment newInstance() {
        return new HomeConsultFragment();
    }

    @Override protected void initView(View rootView) {
        myComsultRefresh.setEnableRefresh(true);
        myComsultRefresh.setEnableLoadMore(false);
        myComsultRefresh.setOnRefreshListener(this);
        mPresenter = new MyConsultPresenter(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        homeConslorRecycle.setLayoutManager(manager);
        adapter = new MyConsultAdapter();
        homeConslorRecycle.setAdapter(adapter);
        // Called before the click handler is set. Only the list request depends on it, not the
        // clicks.
        refreshPage();
        adapter.setOnItemClick(position -> {
            // The presenter's reply comes back through getGroupMemberInfo along with the IM id
            // used for the details request.
            mPresenter.getGroupMemberInfo(position, getContext());
        });
    }

    /**
     * 刷新页面数据
     */
    public void refreshPage(){
        // The logged-in branch makes the list visible at once. MyConsultList may show the empty
        // image again if the reply has no rooms.
        if (SPManager.isLogin()){
            mPresenter.getConsultList();
            homeConslorRecycle.setVisibility(View.VISIBLE);
            homeConsultEmpty.setVisibility(View.GONE);
        }else {
            homeConslorRecycle.setVisibility(View.GONE);
            homeConsultEmpty.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void MyConsultList(MyConsultBean MyConsultBean) {
        // Ends the spinner before any check, so even an empty reply stops it.
        myComsultRefresh.finishRefresh();
        if (MyConsultBean != null && MyConsultBean.getData() != null && MyConsultBean.getData().getRooms() != null && MyConsultBean.getData().getRooms().size() > 0) {
            List<MyConsultBean.DataBean.RoomsBean> rooms = MyConsultBean.getData().getRooms();
            List<MyConsultBean.DataBean.RoomsBean> filerRoomList = new ArrayList<>();
            //过滤掉没有 imId 的房间
            for (int i = 0; i < rooms.size(); i++) {
                // Only rooms with a non-empty IM id are kept. For example, rooms with ids null, ""
                // and "a" leave one room.
                if (rooms.get(i).getImId() == null || TextUtils.isEmpty(rooms.get(i).getImId())) {
                } else {
                    filerRoomList.add(rooms.get(i));
                }
            }
            adapter.setList(filerRoomList, getContext());
            homeConsultEmpty.setVisibility(View.GONE);
        } else {
            homeConsultEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override public void MyConsultDetails(final MyConsultDetailsBean MyConsultDetailsBean) {
        if (MyConsultDetailsBean != null && MyConsultDetailsBean.getData() != null) {
            MyConsultDetailsBean.DataBean data = MyConsultDetailsBean.getData();
            // Every field is saved first, because the delayed launch below reads the room id and
            // IM id back from SPManager rather than from this bean.
            SPManager.saveRoomid(data.getRoomId());
            SPManager.saveImid(data.getImId());
            SPManager.saveRoomname(data.getRoomName());
            SPManager.saveRoal(data.getRole());
            SPManager.saveTime(data.getServerStartTime());
            SPManager.saveTimes(data.getHavingServerTimes());
            SPManager.saveRoomState(data.getRoomStatus());
            // Empty start or end times make no save call. Non-empty ones are stored after
            // TimeUtils.dateToStamp converts them.
            if (data.getEffectiveStartTime() != null && !TextUtils.isEmpty(data.getEffectiveStartTime())) {
                SPManager.saveEffectiveStartTime(TimeUtils.dateToStamp(data.getEffectiveStartTime()));
            }
            if (data.getEffectiveEndTime() != null && !TextUtils.isEmpty(data.getEffectiveEndTime())) {
                SPManager.saveEffectiveEndTime(TimeUtils.dateToStamp(data.getEffectiveEndTime()));
            }
            // The launch waits 200 ms. The getContext check skips it if the fragment has been
            // detached by then.
            new Handler().postDelayed(() -> {
                        if (getContext() != null) {
                            MyConsultIMActivity.launch(getContext(), "", SPManager.getRoomid(), SPManager.getImid(), ""
                            );
                        }
                    },
                    200);
        }
    }

    @Override public void MyConsultListError() {
        myComsultRefresh.finishRefresh();
    }


    @Override public void getInforole(MyConsulInforoleBean myConsulInforoleBean) {

    }

    @Override public void getIsHaveCreateRoom() {

    }

    @Override public void getNoHaveCreateRoom() {

    }

    @Override public void getGroupMemberInfo(MyConsultImGroupMenberInfoBean myConsultImGroupMenberInfoBean, int imid) {
        // Stores the member info as JSON via Gson before requesting the details that lead to the
        // chat screen.
        SPManager.saveGroupMemberInfo(new Gson().toJson(myConsultImGroupMenberInfoBean));
        mPresenter.getConsultDetails(imid, getContext());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // When logged out, the spinner is stopped at once. Unlike refreshPage, visibility is not
        // changed here.
        if (SPManager.isLogin()) {
            mPresenter.getConsultList();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void MyConsultDetailsList(MyConsultDetailsBean MyConsultDetailsBean) {

    }

    @Override
    public void MyConsultDetailsFiled() {

    }

    @Override
    public void getGroupMemberInfoList(MyConsultImGroupMenberInfoBean myConsultImGroupMenberInfoBean, int imid) {
    }
}
