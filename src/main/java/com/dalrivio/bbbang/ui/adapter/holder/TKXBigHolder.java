/*
 * A large course card that shows a video cover, a title and a duration label over a darkened
 * overlay. bindData chooses the corner style: with needBottomRadius, the image and both background
 * layers are rounded on all corners; otherwise only the top corners are rounded. Clicking the card
 * opens the course screen with the item's position.
 */
package com.dalrivio.bbbang.ui.adapter.holder;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.main.MainItemContentBean;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.view.RoundAngleImageView;

/**
 * @Description: 天开心TKXBigHolder holder
 */
public class TKXBigHolder extends RecyclerView.ViewHolder {
    private RoundAngleImageView iv;
    private TextView tvTitle,tvPv;
    private RelativeLayout rl;
    private LinearLayout ll;

    public TKXBigHolder(View itemView) {
        super(itemView);
        iv = itemView.findViewById(R.id.iv_item_tkx_big_cover);
        tvTitle = itemView.findViewById(R.id.tv_item_tkx_big_title);
        tvPv = itemView.findViewById(R.id.tv_item_tkx_big_pv);
        rl = itemView.findViewById(R.id.rl_item_tkx_big_black);
        ll = itemView.findViewById(R.id.ll_tkx_big_gradient);
    }

    /**
     * 大holder绑定数据
     */
    public void bindData(MainItemContentBean.HelpBean.CourseListBean bean, int pos,boolean needBottomRadius) {
        // A null bean returns at once, so a reused holder keeps its old image, text and click
        // listener.
        if (bean == null) return;
        Glider.loadInsideCallback(itemView.getContext(), iv,bean.getVideoCover());
        tvTitle.setText(bean.getTitle());
        if (needBottomRadius){
            // The radii are written straight into the image view's fields, so invalidate() is
            // needed for them to be redrawn. For example, at a density of 2.0, 6 dp becomes 12 px,
            // and the int cast drops any fraction.
            iv.leftBottomRadius = (int) dp2px(6);
            iv.rightBottomRadius = (int) dp2px(6);
            iv.invalidate();
            rl.setBackgroundResource(R.drawable.corner0_radius_all);
            ll.setBackgroundResource(R.drawable.gradient_black_all);
        }
        else {
            iv.leftBottomRadius = (int) dp2px(0);
            iv.rightBottomRadius = (int) dp2px(0);
            iv.invalidate();
            // The backgrounds must be switched together with the image radii so the overlay and
            // gradient corners match the image's corners.
            rl.setBackgroundResource(R.drawable.corner0_radius_top);
            ll.setBackgroundResource(R.drawable.gradient_black_top);
        }
        // Despite the view's name, this label shows the formatted length, not a view count.
        tvPv.setText(bean.getFormatLength());

        itemView.setOnClickListener(view -> {
            // The list position goes in as CourseActivity's second argument. The cast requires the
            // card to be hosted in a BaseActivity.
            CourseActivity.launch(itemView.getContext(), bean.getCourseId(), pos, ((BaseActivity) itemView.getContext()).getPage());
        });

    }


    /**
     * This converts dp to pixels using the holder's display metrics. For example, 6 dp at a
     * density of 3.0 gives 18.0.
     */
    public float dp2px(float dp){
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, itemView.getResources().getDisplayMetrics());
    }

}
