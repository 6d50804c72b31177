/*
 * Centered card that shows one counselor from a CounselorListBean list entry. initView looks up
 * the views and makes the close icon cancel. initdata then fills the views from the bean, so it
 * must run after initView. The two bottom buttons are returned to the caller, who decides what
 * they do.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.CounselorListBean;
import com.dalrivio.bbbang.ui.base.BaseDialog;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.dalrivio.bbbang.view.ViewStar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class JoinDialog extends BaseDialog {
    ImageView close;

    RoundAngleImageView civ;
    TextView tvName;
    TextView mark;

    TextView servenum;
    TextView servehour;
    TextView starnum;
    TextView desc;
    TextView desc1;
    TextView tvZx;
    TextView tvBuy;
    TextView num;
    TextView hour;

    TagFlowLayout tagFlows;
    ViewStar viewStar;

    public JoinDialog(Activity context) {
        super(context, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        civ = findViewById(R.id.iv_main_univer_consult_head);
        tvName = findViewById(R.id.tv_main_univer_consult_name);
        mark = findViewById(R.id.tv_main_univer_consult_content);

        servenum = findViewById(R.id.srvse_num);
        servehour = findViewById(R.id.srvse_hour);
        starnum = findViewById(R.id.tv_star_num);
        desc = findViewById(R.id.tv_desc);
        desc1 = findViewById(R.id.tv_desc1);
        tvZx = findViewById(R.id.tv_bottom);
        tvBuy = findViewById(R.id.tv_bottom1);
        num = findViewById(R.id.tv_desc2);
        hour = findViewById(R.id.tv_desc3);

        tagFlows = findViewById(R.id.tag_main_univer_consult_tag);
        viewStar = findViewById(R.id.view_star);
        close = findViewById(R.id.dialog_close);

        close.setOnClickListener(view -> {
            cancel();

        });
    }

    /**
     * Sets the star widget's grey star image with 0 before applying the score as the rating. The
     * score is also shown as text with a "分" suffix.
     */
    public void initdata(CounselorListBean.DataBean.ListBean bn) {
        Glider.loadCrop(getContext(), civ, bn.getAvatar());
        tvName.setText(bn.getName());
        mark.setText(bn.getTitle());
        viewStar.setGrayStar(R.mipmap.evaluate0, 0);
        viewStar.setRating(bn.getServerScore());

        // Appending "" turns the value into a String. setText then treats it as text, whereas an
        // int would be read as a string resource id.
        servenum.setText(bn.getServerNum() + "");
        servehour.setText(bn.getServerHour() + "");
        // Duration is labelled in minutes and price per session, both added to fixed Chinese
        // labels.
        num.setText("咨询时长：" + bn.getServerTime() + "分钟");
        hour.setText("价格：" + bn.getPrice() + "/次");

        desc.setText(bn.getIntro());
        desc1.setText("咨询方式：" + bn.getServerDesc());
        starnum.setText(bn.getServerScore() + "分");
        // Lazy.setGreyLables fills the flow layout with the bean's labels.
        Lazy.setGreyLables(bn.getLabels(), tagFlows);
    }

    /**
     * Returned so the caller can attach the consult and buy actions.
     */
    public TextView getTvZx() {
        return tvZx;
    }

    public TextView getTvBuy() {
        return tvBuy;
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.mark_sure_dialog;
    }

    @Override
    public void onClick(View v) {

    }
}
