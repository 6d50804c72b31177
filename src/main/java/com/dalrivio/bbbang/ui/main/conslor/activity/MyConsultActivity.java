/*
 * Lists the user's consultation rooms in a pull-to-refresh list and opens the chat of the room the
 * user taps. On create it shows a loading dialog and asks MyConsultPresenter for the room list and
 * the user's role, and the presenter answers through the MyConsultView callbacks below. When the
 * list arrives, the activity may prefetch member info and details for each room, caching them as
 * JSON in SPManager, and it closes the dialog once the response counter `size` reaches the room
 * count. A tap on a room fetches its member info, then its details, stores the room fields in
 * SPManager, swaps the Rong IM extension module and launches the chat screen. `size`,
 * `groupMemberList` and `detailList` are shared by these callbacks and are reset only by
 * onRefresh.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsultAdapter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsulInforoleBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDetailsBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultImGroupMenberInfoBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsultPresenter;
import com.dalrivio.bbbang.ui.main.conslor.trtcaudiocall.impl.ConsultPlayAudioManage;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultView;
import com.dalrivio.bbbang.ui.rong.MyConsultAudioCallExtensionModule;
import com.dalrivio.bbbang.ui.rong.MyConsultExtensionModule;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view that MyConsultPresenter reports to, and as the refresh listener of the
 * pull-to-refresh layout.
 */
public class MyConsultActivity extends BaseActivity<MyConsultView, MyConsultPresenter> implements MyConsultView, OnRefreshListener {

    /**
     * 我的咨询
     */
    @BindView(R.id.my_conslor_back)
    ImageView myConslorBack;
    @BindView(R.id.my_conslor_message)
    ImageView myConslorMessage;
    @BindView(R.id.my_conslor_recycle)
    RecyclerView myConslorRecycle;
    @BindView(R.id.my_comsult_refresh)
    SmartRefreshLayout myComsultRefresh;
    @BindView(R.id.my_consult_empty_img)
    ImageView myConsultEmptyImg;
    @BindView(R.id.item_datetime)
    TextView itemDatetime;
    @BindView(R.id.my_consult_empty_create)
    TextView myConsultEmptyCreate;

    /**
     * Created in initdata and filled in MyConsultList with only the rooms that have an IM id.
     */
    MyConsultAdapter adapter;

    private MyConsultBean.DataBean data;
    private  LoadingDailog progressDialog; //加载框
    /**
     * Counts room-detail responses plus rooms skipped for a null entry or zero room id;
     * MyConsultDetailsList compares it with the room count to close the loading dialog.
     */
    private  int size=0;
    /**
     * Filled by getInforole and passed to the date screen when the date entry is clicked.
     */
    private int role=0;
    //创建存储imgroupmemberinfo的集合
    List<MyConsultImGroupMenberInfoBean> groupMemberList = new ArrayList<>();
    //创建存储详情的集合
    List<MyConsultDetailsBean> detailList = new ArrayList<>();
    /**
     * 启动MyConsultActivity
     * @param context 上下文
     */
    public static void launch(Context context, String source){
        Intent intent = new Intent(context, MyConsultActivity.class);
        intent.putExtra("source",source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_consult);
        // Binding must follow setView, because the views only exist once the layout is inflated.
        ButterKnife.bind(this);
        initdata();
    }

    @Override
    public String getPage() {
        return "my_sj";
    }
    /**
     * The presenter is created before the two requests are sent, and the adapter is attached
     * before any list arrives, so MyConsultList can fill it directly.
     */
    private void initdata() {
        showLoadingDialog();
        // Only pull-down refresh is enabled; the whole list comes back in one response, so there
        // is no load-more.
        myComsultRefresh.setEnableRefresh(true);
        myComsultRefresh.setEnableLoadMore(false);
        myComsultRefresh.setOnRefreshListener(this);
        mPresenter = new MyConsultPresenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myConslorRecycle.setLayoutManager(layoutManager);
        adapter = new MyConsultAdapter();
        myConslorRecycle.setAdapter(adapter);
        mPresenter.getConsultList();
        mPresenter.getInforole();
        // A tap starts the chain getGroupMemberInfo, then getConsultDetails, then
        // MyConsultDetails, which finally opens the chat.
        adapter.setOnItemClick(roomId -> {
            this.mPresenter.getGroupMemberInfo( roomId,getContext());
        });
    }


    /**
     * The dialog can be dismissed with the back key but not by touching outside it.
     */
    private void showLoadingDialog() {
        progressDialog = new LoadingDailog.Builder(getContext())
                .setMessage(getResources().getString(R.string.app_net_request_loading_tips))
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
        progressDialog.show();
    }

    /**
     * For a non-empty list there are three cases: if no fetch time is stored (0), it stores the
     * current time and prefetches every room. If at least one day has passed, it prefetches rooms
     * with a nonzero id. On the same day, it closes the dialog when the cached member list already
     * has as many entries as there are rooms, and otherwise prefetches again. The stored time is
     * only written in the first case.
     */
    @Override
    public void MyConsultList(MyConsultBean myConsultBean) {
        data = myConsultBean.getData();
        if(data != null && data.getRooms() != null && data.getRooms().size() > 0 ){
            if (SPManager.getConsultGroupTime() == 0L){
                SPManager.saveGetConsultGroupTime(TimeUtils.getcurrenttimestamp());
                for (int i = 0; i < data.getRooms().size(); i++) {
                    mPresenter.getGroupMemberInfoList(data.getRooms().get(i).getRoomId());
                    mPresenter.getConsultDetailsList(data.getRooms().get(i).getRoomId());
                }
            }else{
                if (TimeUtils.getBetweenNowDays(SPManager.getConsultGroupTime(),TimeUtils.getcurrenttimestamp())>0){
                    for (int i = 0; i <data.getRooms().size() ; i++) {
                        if (data.getRooms().get(i) != null&&data.getRooms().get(i).getRoomId()!=0){
                            mPresenter.getGroupMemberInfoList(data.getRooms().get(i).getRoomId());
                            mPresenter.getConsultDetailsList(data.getRooms().get(i).getRoomId());
                        }else {
                            // Skipped rooms still count toward closing the dialog. For example,
                            // with 3 rooms where one has id 0, size becomes 1 here, and two detail
                            // responses bring it to 3.
                            size+=1;
                        }
                    }
                }else {

                    if (getCashlistSize()==data.getRooms().size()){
                        progressDialog.cancel();
                    }else {
                        for (int i = 0; i <data.getRooms().size() ; i++) {
                            if (data.getRooms().get(i) != null&&data.getRooms().get(i).getRoomId()!=0){
                                mPresenter.getGroupMemberInfoList(data.getRooms().get(i).getRoomId());
                                mPresenter.getConsultDetailsList(data.getRooms().get(i).getRoomId());
                            }else {
                                size+=1;
                            }
                        }
                    }
                }
            }

            // Rooms with a null or empty IM id are left out of the list but were still counted in
            // the prefetch above.
            List<MyConsultBean.DataBean.RoomsBean> rooms = data.getRooms();
            List<MyConsultBean.DataBean.RoomsBean> list = new ArrayList<>();
            for (int i = 0; i <rooms.size() ; i++) {
                if(rooms.get(i).getImId() != null && !TextUtils.isEmpty(rooms.get(i).getImId())){
                    list.add(rooms.get(i));
                }
            }

            myComsultRefresh.finishRefresh();
            myConsultEmptyImg.setVisibility(View.GONE);
            adapter.setList(list,getContext());
        }else{

            myComsultRefresh.finishRefresh();
            progressDialog.cancel();
            mPresenter.getIsHaveUnCreateRoom();
        }

    }

    @Override
    public void MyConsultListError() {
        myComsultRefresh.finishRefresh();
        if (progressDialog != null){
            progressDialog.cancel();
        }
    }
    /**
     * Returns how many entries the cached member-info JSON holds, or 0 when nothing is cached.
     */
    private int getCashlistSize(){
        int i  = 0;
        if (!TextUtils.isEmpty(SPManager.getGroupMemberInfoList())){
            Gson gson = new Gson();
            List<MyConsultImGroupMenberInfoBean> bean = gson.fromJson(SPManager.getGroupMemberInfoList(), new TypeToken<List<MyConsultImGroupMenberInfoBean>>() {}.getType());
            i = bean.size();
        }
        return  i;
    }

    @Override
    public void getIsHaveCreateRoom() {
        myConsultEmptyCreate.setVisibility(View.VISIBLE);
    }

    @Override
    public void getNoHaveCreateRoom() {
        myConsultEmptyImg.setVisibility(View.VISIBLE);
    }

    /**
     * Caches the tapped room's member info as a single JSON object, separate from the prefetched
     * list, and then requests that room's details.
     */
    @Override
    public void getGroupMemberInfo(MyConsultImGroupMenberInfoBean bean,int roomId) {
        Gson gson = new Gson();
        SPManager.saveGroupMemberInfo(gson.toJson(bean));
        mPresenter.getConsultDetails(roomId,getContext());

    }

    /**
     * The dialog is cancelled after a 500 ms delay.
     */
    @Override
    public void MyConsultDetailsFiled() {
        if (progressDialog!=null){
            new Handler().postDelayed(()->{ progressDialog.cancel();},500);
        }

    }

    /**
     * Returns without navigating when the response has no data. Otherwise it copies the room
     * fields into SPManager. The effective start and end times are converted to timestamps only
     * when they are non-empty, so an empty value leaves the previously stored time in place.
     */
    @Override
    public void MyConsultDetails(MyConsultDetailsBean bean) {
        if(bean == null || bean.getData()== null){
            return;
        }
        MyConsultDetailsBean.DataBean bean1 = bean.getData();
        SPManager.saveRoomid(bean1.getRoomId());
        SPManager.saveImid(bean1.getImId());
        SPManager.saveRoomname(bean1.getRoomName());
        SPManager.saveRoal(bean1.getRole());
        SPManager.saveTime(bean1.getServerStartTime());
        SPManager.saveTimes(bean1.getHavingServerTimes());
        SPManager.saveRoomState(bean1.getRoomStatus());
        if (bean1.getEffectiveStartTime()!=null&&!TextUtils.isEmpty(bean1.getEffectiveStartTime())){
            SPManager.saveEffectiveStartTime(TimeUtils.dateToStamp(bean1.getEffectiveStartTime()));
        }
        if (bean1.getEffectiveEndTime()!=null&&!TextUtils.isEmpty(bean1.getEffectiveEndTime())){
            SPManager.saveEffectiveEndTime(TimeUtils.dateToStamp(bean1.getEffectiveEndTime()));
        }
        // The room's input bar gets the voice-call plugin for roles 1, 2 and 4 when the room allows calls.
        if ((bean1.getRole() == 1 || bean1.getRole() == 2 || bean1.getRole() == 4) && bean1.isVoiceCalls()) {
            registerAudioExtensionPlugin();
        } else {
            registerExtensionPlugin();
        }
        // After a 200 ms delay, the chat is launched with the room id and IM id just saved in
        // SPManager.
        new Handler().postDelayed(() -> { MyConsultIMActivity.launch(getContext(),getPage(), SPManager.getRoomid(), SPManager.getImid(),"");
        }, 200);
    }


    /**
     * Appends each prefetched detail, re-saves the whole list and advances the counter that closes
     * the dialog.
     */
    @Override
    public void MyConsultDetailsList(MyConsultDetailsBean myConsultDetailsBean) {
        detailList.add(myConsultDetailsBean);
        SPManager.saveDetailList(new Gson().toJson(detailList));
        size++;
        //关闭加载框
        if (size == data.getRooms().size() ){
            if (progressDialog !=null){
                new Handler().postDelayed(()->{ progressDialog.cancel();},500);
            }

        }

    }

    @Override
    public void getGroupMemberInfoList(MyConsultImGroupMenberInfoBean bean, int roomid) {
        // Records which room the member info belongs to before it is cached.
        bean.setRoomId(roomid);
        groupMemberList.add(bean);
        SPManager.saveGroupMemberInfoList(new Gson().toJson(groupMemberList));

    }

    @Override
    public void getInforole(MyConsulInforoleBean consulInforoleBean) {
        if(consulInforoleBean == null || consulInforoleBean.getData() == null){
            return;
        }
        role = consulInforoleBean.getData().getRole();
        // Only roles 1 and 2 get the date entry; for other roles it keeps whatever visibility the
        // layout gives it.
        if (consulInforoleBean.getData().getRole() == 1 || consulInforoleBean.getData().getRole() == 2){
            itemDatetime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the list each time the screen returns to the foreground.
        if(adapter != null) {adapter.notifyDataSetChanged();}
    }

    /**
     * Replaces the first DefaultExtensionModule found in the Rong registry with
     * MyConsultExtensionModule; if the list is null or holds no DefaultExtensionModule, the
     * registry is left unchanged.
     */
    private void registerExtensionPlugin() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                ILog.d("IPluginModule注册新的插件列表");
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new MyConsultExtensionModule());
            }
        }
    }
    /**
     * Same replacement as registerExtensionPlugin, but installs MyConsultAudioCallExtensionModule.
     */
    private void registerAudioExtensionPlugin() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                ILog.d("IPluginModule注册新的插件列表");
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new MyConsultAudioCallExtensionModule());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared audio player is stopped and released only if it is playing when the screen is
        // destroyed.
        if (ConsultPlayAudioManage.getInstance().isPlay()) {
            ConsultPlayAudioManage.getInstance().stopPlay();
            ConsultPlayAudioManage.getInstance().releasePlay();
        }
    }

    /**
     * Resets the counter and both caches before reloading, so counting to the room count starts
     * again from zero; the role is not fetched again.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        size = 0;
        groupMemberList.clear();
        detailList.clear();
        mPresenter.getConsultList();
    }

    /**
     * Back closes the screen, the date entry opens the date screen with the stored role, and the
     * empty-state button opens the room-creation web page.
     */
    @OnClick({R.id.my_conslor_back, R.id.my_conslor_message, R.id.item_datetime, R.id.my_consult_empty_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_conslor_back:
                finish();
                break;
            case R.id.my_conslor_message:
                break;
            case R.id.item_datetime:
                MyConsuDateActivity.launch(getContext(),getPage(), role);
                break;
            case R.id.my_consult_empty_create:
                WebViewActivity.launch(getContext(), "https://h5web.app.example/bang/app/createRoom", "", "创建咨询室", "");

                break;
        }
    }
}
