/*
 * Lists coupons in a vertical RecyclerView, backed by ConsultCoupeAdapter, inside a centred dialog
 * on the dialog_consult_coupe layout. initView builds the list and forwards the adapter's item
 * clicks to a listener of the dialog's own onItemClickListen type. setDateList pushes
 * CouponListBean items into the adapter. The close icon is only exposed by getter.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.user.CouponListBean;
import com.dalrivio.bbbang.ui.base.BaseDialog;
import com.dalrivio.bbbang.ui.main.conslor.adapter.ConsultCoupeAdapter;

import java.util.List;

public class ConsultCoupDialog extends BaseDialog {

    ImageView dialogclose;

    RecyclerView coupelist;
    private ConsultCoupeAdapter adapter;

    public ConsultCoupDialog(Activity activity) {
        super(activity, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        dialogclose = findViewById(R.id.conuslt_coupe_close);
        coupelist = findViewById(R.id.conuslt_coupe_rv);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        coupelist.setLayoutManager(manager);
        adapter = new ConsultCoupeAdapter();
        coupelist.setAdapter(adapter);
        // Bridges the adapter callback to the dialog listener and reads the field at click time,
        // so setOnItemClickListen may be called before or after initView; with no listener set,
        // clicks are dropped.
        adapter.setOnItemClickListen(new ConsultCoupeAdapter.onItemClickListen() {
            @Override
            public void ononItemClickListen(int position, int channel_type, int coupon_id, int packet_is_auth_service, int service_id) {
                if (onItemClickListen != null) {
                    onItemClickListen.ononItemClickListen(position, channel_type, coupon_id, packet_is_auth_service, service_id);
                }
            }
        });

    }

    /**
     * Forwards to the adapter created in initView, so it throws a NullPointerException if called
     * before initView has run.
     */
    public void setDateList(List<CouponListBean.DataBean.ListBean> list) {
        adapter.setListBeans(list);
    }


    public ImageView getDialogclose() {
        return dialogclose;
    }

    public interface onItemClickListen {
        void ononItemClickListen(int position, int channel_type, int coupon_id, int packet_is_auth_service, int service_id);
    }

    onItemClickListen onItemClickListen;

    public void setOnItemClickListen(ConsultCoupDialog.onItemClickListen onItemClickListen) {
        this.onItemClickListen = onItemClickListen;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_consult_coupe;
    }

    public void initdata() {

    }

    @Override
    public void onClick(View v) {

    }


}
