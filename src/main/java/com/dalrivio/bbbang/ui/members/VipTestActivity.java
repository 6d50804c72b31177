/*
 * Shows tests in a two-column grid fetched with MainSubscribe.getVipTestList and decides, for each
 * tapped item, whether to open the test page, sell it, or put it behind membership. The adapter
 * reports each tap with the test's type, id, price and page address. setClick routes on the type,
 * and initVipDialog handles non-members for types 2 and 3. The permission dialog closes the screen
 * when dismissed, unless its buy button removes that listener first so the payment popup can
 * appear over this screen.
 */
package com.dalrivio.bbbang.ui.members;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.main.bean.VipTestListBean;
import com.dalrivio.bbbang.ui.members.adapter.VipTestAdapter;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.dialog.VipPsyPermissionDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.PayPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

public class VipTestActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.vip_test_recycleview)
    RecyclerView vipTestRecycleview;
    @BindView(R.id.vip_test_smart)
    SmartRefreshLayout vipTestSmart;
    private VipTestAdapter vipTestAdapter;
    /**
     * Used only as the view that gives the payment popup a window to attach to.
     */
    @BindView(R.id.vip_test_img)
    ImageView vipTestImg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("测试", R.layout.activity_vip_psy_play);
        ButterKnife.bind(this);
        initPage();
    }

    private void initPage() {
        vipTestSmart.setEnableRefresh(true);
        vipTestSmart.setEnableLoadMore(false);
        vipTestSmart.setOnRefreshListener(this);

        // Two items per row.
        GridLayoutManager recyclerLayoutManager =  new GridLayoutManager(getContext(),2);
        vipTestRecycleview.setLayoutManager(recyclerLayoutManager);
        vipTestAdapter = new VipTestAdapter();
        vipTestRecycleview.setAdapter(vipTestAdapter);
        vipTestAdapter.setOnItemClick(new VipTestAdapter.onItemClick() {
            @Override
            public void onItemClick(int test_type, int id, double price, String test_url) {
                setClick( test_type,  id,  price,  test_url);
            }
        });

        // Fetched after the adapter is attached, so the success callback always has an adapter to
        // fill.
        getVipTestList();
    }
    /**
     * 入口
     *
     * @param context 环境
     */
    public static void launch(Context context, String source) {
        Intent intent = new Intent(context, VipTestActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * Type 0 opens the test page for anyone. Type 1 opens payment for the given id and price.
     * Types 2 and 3 open the page only for members and otherwise show the permission dialog. Any
     * other type does nothing.
     */
    private void setClick(int test_type, int id, double price, String test_url) {
        switch (test_type){
            case 0:
                WebViewActivity.launch(getContext(), test_url, getSource(), "乐乐帮测试");
                break;
            case 1:
                // showAtLocation takes vipTestImg only for its window, so the popup sits at the
                // bottom of the window with no offset.
                new PayPopupWindow(getContext(),"","test_id",price,id,null,getChannelResource()).showAtLocation(vipTestImg, Gravity.BOTTOM,0,0);
                break;
            case 2:
            case 3:
                if (SPManager.isMember()) {
                    WebViewActivity.launch(getContext(),  test_url, getSource(), "乐乐帮测试");
                } else {
                    initVipDialog(test_type,price,id);
                }
                break;
        }


    }

    /**
     * 权限不足弹窗
     */
    private void initVipDialog(int type, double price, int id) {
        VipPsyPermissionDialog vipPsyPermissionDialog = new VipPsyPermissionDialog(getContext());
        vipPsyPermissionDialog.show();
        vipPsyPermissionDialog.setCanceledOnTouchOutside(false);
        if (type==2){
            vipPsyPermissionDialog.getContent().setText("该测试为乐乐帮会员特权哦~");
        }else {
            vipPsyPermissionDialog.getContent().setText("该测试会员免费哦,您也可以单独购买~");
        }

        // Both types share the membership button, which leads to the main screen.
        vipPsyPermissionDialog.getGetTv().setText("获取特权");
        if (type==2){
            vipPsyPermissionDialog.getKnowTv().setOnClickListener(v -> vipPsyPermissionDialog.cancel());
        } else {
            vipPsyPermissionDialog.getKnowTv().setText("购买");
            vipPsyPermissionDialog.getKnowTv().setOnClickListener(v -> {
                // The dismiss listener is removed first so that this screen stays open for the popup.
                vipPsyPermissionDialog.setOnDismissListener(null);
                vipPsyPermissionDialog.cancel();
                // Same payment popup as type 1, for this test's id and price.
                new PayPopupWindow(getContext(),"","test_id",price,id,null,getChannelResource()).showAtLocation(vipTestImg, Gravity.BOTTOM,0,0);
            });
        }


        vipPsyPermissionDialog.getGetTv().setOnClickListener(v -> {
            vipPsyPermissionDialog.cancel();
            MainActivity.launch("", getContext(),getPage());
            // Posted after MainActivity is launched, for EventBus subscribers to act on; this
            // screen then ends through the dismiss listener.
            EventBus.getDefault().post(new GoMainEvent(6));
        });
        // Closing the dialog ends this screen, except through the buy button.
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

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * Fills the adapter only when the response, its data and at least one item are all present. A
     * null or empty result leaves the earlier items in place; for example, a response with zero
     * tests leaves the grid as it was.
     */
    public void getVipTestList() {
        MainSubscribe.getVipTestList(new OnSuccessAndFaultListener<VipTestListBean>() {
            @Override
            public void onSuccess(VipTestListBean result) {
                if (result!=null){
                    if (result.getData()!=null){
                        if (result.getData().size()>0){
                            vipTestAdapter.setDataBeans(result.getData());
                        }
                    }
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // A failure appears only as a toast of the reported message, and the grid is left
                // unchanged.
                IToast.show(errorMsg);
            }
        });
    }
}
