/*
 * Lets the user pick roles from a two-column grid and posts the ids of the checked ones to the
 * server. ButterKnife fills the view fields in initView, so setListData must come after that; it
 * builds the adapter and makes the confirm view call submitSelected. That method reads the check
 * flags back from the adapter. It either warns that nothing is chosen, or closes the dialog and
 * sends the ids under the key majorRoles.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.NewUserLablesBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BaseDialog;
import com.dalrivio.bbbang.ui.main.adapter.FinalVipSelectAdapter;
import com.dalrivio.bbbang.utils.IToast;
import com.google.gson.JsonArray;

import java.util.HashMap;
import java.util.List;

public class FinalVipSelelctDialog extends BaseDialog {


    @BindView(R.id.final_vip_select_title)
    TextView finalVipSelectTitle;
    @BindView(R.id.final_vip_select_title1)
    TextView finalVipSelectTitle1;
    @BindView(R.id.final_vip_select_qr)
    TextView finalVipSelectQr;
    @BindView(R.id.final_vip_select_recyc)
    RecyclerView finalVipSelectRecyc;

    public FinalVipSelelctDialog(Activity context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Each call builds a fresh adapter and replaces the confirm listener, so check state from an
     * earlier call is dropped.
     */
    public void setListData(List<NewUserLablesBean.DataBean.MajorRolesBean> datanlist) {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        finalVipSelectRecyc.setLayoutManager(manager);
        FinalVipSelectAdapter adapter = new FinalVipSelectAdapter();
        finalVipSelectRecyc.setAdapter(adapter);
        adapter.setSelectBeans(datanlist);
        finalVipSelectQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSelected(adapter);
            }
        });
    }

    private void submitSelected(FinalVipSelectAdapter adapter) {

        // Example: three roles with the second and third checked give isselect 2 and a JSON array
        // of those two ids in list order; isselect always equals the array size.
        List<NewUserLablesBean.DataBean.MajorRolesBean> listlable = adapter.getSelectBeans();
        int isselect = 0;
        JsonArray jsonArray = new JsonArray();
        HashMap<String, Object> map = new HashMap<>();
        for (int k = 0; k < listlable.size(); k++) {
            if (listlable.get(k).isCheck()) {
                isselect++;
                jsonArray.add(Integer.valueOf(listlable.get(k).getId()));
            }
        }

        // With nothing checked the dialog stays open so the user can still choose. Otherwise it is
        // cancelled before the request is sent, so the success or failure callback runs after it
        // has closed.
        if (isselect == 0) {
            IToast.show("未选择角色哦~");
        } else {

            cancel();
            map.put("majorRoles", jsonArray);

            submitSelectLable(map);
        }

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    /**
     * Sends the map as given; a failure is shown to the user as a toast.
     */
    public void submitSelectLable(HashMap<String, Object> params) {
        MainSubscribe.saveSelelctLables(params, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.final_vip_select_dialog;
    }
}
