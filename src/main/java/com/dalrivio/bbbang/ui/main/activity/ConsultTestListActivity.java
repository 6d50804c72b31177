/*
 * Shows a vertical list of consultation tests from ConsultTestPresenter, with a share button whose
 * payload comes from a second presenter call. onCreate inflates the layout and binds views, then
 * initPage creates the presenter and starts getConsultTest and getShareData. The presenter reports
 * back through the ConsultTestView callbacks of the same names. The share payload is cached in
 * testQIndex and read only when the share icon is tapped, so a tap before it arrives does nothing.
 * Item taps go through setClick, which chooses the web page, the payment popup or the membership
 * dialog from the item's showType.
 */
package com.dalrivio.bbbang.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.main.adapter.ConsultTestAdapter;
import com.dalrivio.bbbang.ui.main.bean.CommentShareData;
import com.dalrivio.bbbang.ui.main.bean.VipTestListBean;
import com.dalrivio.bbbang.ui.main.presenter.ConsultTestPresenter;
import com.dalrivio.bbbang.ui.main.view.ConsultTestView;
import com.dalrivio.bbbang.utils.dialog.VipPsyPermissionDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.PayPopupWindow;

import org.greenrobot.eventbus.EventBus;

public class ConsultTestListActivity extends BaseActivity<ConsultTestView, ConsultTestPresenter> implements ConsultTestView {
    @BindView(R.id.consult_test_list_back)
    ImageView consultTestListBack;
    @BindView(R.id.consult_test_list_share)
    ImageView consultTestListShare;
    @BindView(R.id.consult_list_cycle)
    RecyclerView consultListCycle;
    /**
     * Share payload for the share button; stays null until getShareData receives one with a
     * non-empty URL, and a later payload without a URL leaves the earlier one in place.
     */
    private CommentShareData.TestQIndexBean testQIndex;

    @Override
    public String getPage() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_consult_test_list);
        // Binding must follow setView so the annotated views can be found in the inflated layout.
        ButterKnife.bind(this);
        initPage();
    }

    /**
     * Starts this screen with the caller's tag stored as the "source" extra.
     */
    public static void launch(Context context,String source) {
        Intent intent = new Intent(context,ConsultTestListActivity.class);
        intent.putExtra("source",source);
        context.startActivity(intent);
    }

    /**
     * 初始化页面
     */
    private void initPage() {
        // The presenter is assigned here rather than supplied by the base class; both requests are
        // issued back to back, and each result is handled by its own callback, which touch
        // separate state.
        mPresenter = new ConsultTestPresenter(this);
        mPresenter.getConsultTest();
        mPresenter.getShareData();
    }

    @OnClick({R.id.consult_test_list_back,R.id.consult_test_list_share})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.consult_test_list_back:
                this.finish();
                break;
            case R.id.consult_test_list_share:
                // Sharing needs the cached payload with a URL; the call uses the back icon as its
                // anchor and passes a fixed 5 and 0, then title, icon, description and URL, then
                // two empty strings and 0.
                if (testQIndex!=null&&!TextUtils.isEmpty(testQIndex.getUrl())){
                    share(consultTestListBack,5,0,testQIndex.getTitle(),
                            testQIndex.getIcon(),testQIndex.getDesc(),testQIndex.getUrl(),"","",0);
                }
                break;
        }
    }

    /**测试数据
     * @param consultTest
     */
    @Override
    public void getConsultTest(VipTestListBean consultTest) {
        // A new layout manager and adapter are installed on every call, so a repeated result
        // replaces the whole list rather than appending to it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        consultListCycle.setLayoutManager(linearLayoutManager);
        ConsultTestAdapter consultTestAdapter = new ConsultTestAdapter();
        consultListCycle.setAdapter(consultTestAdapter);
        consultTestAdapter.setDataBeans(consultTest.getData());
        // Each item reports its showType, isVip flag, price and URL, which are handed unchanged to
        // setClick.
        consultTestAdapter.setOnItemClick(new ConsultTestAdapter.onItemClick() {
            @Override
            public void onItemClick(int showType, int isVip, double price, String url) {
                setClick(showType,isVip,price,url);
            }
        });
    }

    /**分享
     * @param shareData
     */
    @Override
    public void getShareData(CommentShareData shareData) {
        // Each getter is checked in turn, so a missing payload, a missing test entry or an empty
        // URL is ignored instead of throwing.
        if (shareData!=null&&shareData.getTestQIndex()!=null&&!TextUtils.isEmpty(shareData.getTestQIndex().getUrl())){
            this.testQIndex = shareData.getTestQIndex();
        }
    }

    /**点击
     * @param showType
     * @param isVip
     * @param price
     * @param payUrl
     */
    private void setClick(int showType, int isVip, double price, String payUrl) {
        // Routing by showType: 0 opens the URL in the web view, 1 shows the payment popup at the
        // bottom of the window, 2 and 3 open the URL only for members and otherwise show the
        // permission dialog; any other value does nothing.
        switch (showType){
            case 0:
                WebViewActivity.launch(getContext(),payUrl,"","彬彬帮测试");
                break;
            case 1:
                // The popup gets an empty first argument, the literal "test_id", the item's price
                // and isVip, then null and 0; the item URL is not passed to it.
                PayPopupWindow isBuyPopupWindow = new PayPopupWindow(getContext(), "", "test_id", price, isVip, null,0);
                isBuyPopupWindow.showAtLocation(consultTestListShare, Gravity.BOTTOM, 0, 0);
                break;
            case 2:
            case 3:
                if (SPManager.isMember()){
                    WebViewActivity.launch(getContext(),payUrl,"","彬彬帮测试");
                }else {
                    initVipDialog(showType,price,isVip);
                }
                break;
        }
    }

    /**没权限时显示的弹窗
     * @param showType
     * @param price
     * @param isVip
     */
    private void initVipDialog(int showType, double price, int isVip) {
        // show() runs before the texts and listeners are set, so they are applied to the dialog
        // while it is visible; setCanceledOnTouchOutside(false) stops taps outside it from
        // dismissing it.
        VipPsyPermissionDialog vipPsyPermissionDialog = new VipPsyPermissionDialog(getContext());
        vipPsyPermissionDialog.show();
        vipPsyPermissionDialog.setCanceledOnTouchOutside(false);
        if (showType==2){
            vipPsyPermissionDialog.getContent().setText("该测试为彬彬帮会员特权哦~");
        }else {
            vipPsyPermissionDialog.getContent().setText("该测试会员免费哦,您也可以单独购买~");
        }
        vipPsyPermissionDialog.getGetTv().setText("获取特权");
        // For showType 2 the second button only closes the dialog; for 3 it is relabelled, and it
        // closes the dialog before opening the same payment popup as showType 1.
        if (showType==2){
            vipPsyPermissionDialog.getKnowTv().setOnClickListener(view -> {
                vipPsyPermissionDialog.cancel();
            });
        }else {
            vipPsyPermissionDialog.getKnowTv().setText("购买");
            vipPsyPermissionDialog.getKnowTv().setOnClickListener(view -> {
                vipPsyPermissionDialog.cancel();
                PayPopupWindow isBuyPopupWindow = new PayPopupWindow(getContext(), "", "test_id", price, isVip, null,0);
                isBuyPopupWindow.showAtLocation(consultTestListShare, Gravity.BOTTOM, 0, 0);
            });
        }
        // The get-privilege button closes the dialog, opens MainActivity with this screen's
        // source, and posts GoMainEvent(6) on the default EventBus for its subscribers.
        vipPsyPermissionDialog.getGetTv().setOnClickListener(view -> {
            vipPsyPermissionDialog.cancel();
            MainActivity.launch("",getContext(),getSource());
            EventBus.getDefault().post(new GoMainEvent(6));
        });
    }
}
