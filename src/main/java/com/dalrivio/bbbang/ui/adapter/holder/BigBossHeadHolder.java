/*
 * Fills the header of an expert detail page with a title, the name, a combined title and remark
 * line, the intro text and a cover, and wires up its back and share buttons. bindData stores the
 * id that share later passes to the share window, so share depends on a prior bind. The host
 * context is cast to Activity both to finish the page and to show the share window.
 */
package com.dalrivio.bbbang.ui.adapter.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.BigBossBean;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.SharePopWindow;

public class BigBossHeadHolder extends RecyclerView.ViewHolder {

    private TextView tvTitle;
    private TextView tvName;
    private TextView tvRemark;
    private TextView tvContent;
    private ImageView ivCover;
    private ImageView ivShare;
    private ImageView ivBack;
    private int id;

    public BigBossHeadHolder(View itemView) {
        super(itemView);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_bigboss_title);
        tvName = (TextView) itemView.findViewById(R.id.tv_bigboss_head_name);
        tvRemark = (TextView) itemView.findViewById(R.id.tv_bigboss_head_title);
        tvContent = (TextView) itemView.findViewById(R.id.tv_bigboss_content);
        ivCover = (ImageView) itemView.findViewById(R.id.iv_bigboss_head_cover);
        ivShare = (ImageView) itemView.findViewById(R.id.iv_bigboss_head_share);
        ivBack = (ImageView) itemView.findViewById(R.id.iv_bigboss_head_back);

        // Applied once when the holder is built, passing the 375 and 254 pair for the cover.
        ScreenSizeChange.change(ivCover, 375, 254);

    }

    public void bindData(BigBossBean.DataBean data, int id) {
        tvTitle.setText("大咖介绍");
        this.id = id;
        tvContent.setText(data.getIntro());
        tvName.setText(data.getName());
        // The remark is added after a slash only when it is non-empty. Title A with remark B shows
        // A/B; with an empty or null remark it shows just A.
        tvRemark.setText(data.getTitle() + (TextUtils.isEmpty(data.getRemark()) ? "" : "/" + data.getRemark()));
        // Back finishes the host activity, so this header needs an Activity context.
        ivBack.setOnClickListener(v -> ((Activity) itemView.getContext()).finish());
        ivShare.setOnClickListener(v -> share(data));
        Glider.loadCrop(itemView.getContext(), ivCover, data.getCover());
    }

    public void share(BigBossBean.DataBean data) {
        // The analytics event is logged as a result event before the share window is created and
        // shown.
        BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder()
                .event("result")
                .element("master_dtl_share")
                .create());
        SharePopWindow sharePopWindow = new SharePopWindow((Activity) itemView.getContext(), 3, id,
                data.getTitle(), data.getShare_logo(), data.getShare_desc(),
                data.getApp_share_link(), "master_dtl", "0", 2, "", "");

        // Dismissing the window resets the host's background alpha to 1f through the share window.
        sharePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                sharePopWindow.backgroundAlpha((Activity) itemView.getContext(), 1f);
            }
        });
        // The window is anchored to this row's view at bottom center with no offset.
        sharePopWindow.showAtLocation(itemView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
