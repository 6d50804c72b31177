/*
 * A RecyclerView holder for a cover-and-title card that can be filled from five kinds of bean. The
 * constructor looks up the child views once and resizes the cover through ScreenSizeChange; after
 * that, a recycled holder only changes through the bind methods. Each bind method loads the cover,
 * sets the title, shows or hides the badge and price views, and installs a click listener that
 * opens a course or package screen. simpleMode can be called after a bind to blank out the price,
 * tag and play-count views while keeping their space.
 */
package com.dalrivio.bbbang.ui.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.SubjectPackageBean;
import com.dalrivio.bbbang.bean.course.CourseListIndexBean;
import com.dalrivio.bbbang.bean.user.RecordPackgeBean;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.ui.interfaces.OnClickCallBack;
import com.dalrivio.bbbang.ui.interfaces.PriceTypeCallBack;
import com.dalrivio.bbbang.ui.main.bean.FinalVipCourseBean;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;

import java.text.MessageFormat;

/**
 * @description: 专题holder 复用首页课程Detail
 */
public class SubjectHolder extends RecyclerView.ViewHolder {

    private TextView tvTitle, tvPrice, tvTag, tvUptoday, tvPeriod, tvPriceGrey, tvNum, lable;
    private RoundAngleImageView iv;
    private ImageView ivCu;



    public SubjectHolder(View itemView) {
        super(itemView);
        iv = itemView.findViewById(R.id.iv_item_subject_cover);
        tvTitle = itemView.findViewById(R.id.tv_item_subject_title);
        tvPrice = itemView.findViewById(R.id.tv_item_subject_price);
        ivCu = itemView.findViewById(R.id.iv_item_subject_price_cu);
        tvTag = itemView.findViewById(R.id.tv_item_subject_tag);
        tvUptoday = itemView.findViewById(R.id.tv_item_subject_uptoday);
        tvPeriod = itemView.findViewById(R.id.tv_item_subject_period);
        tvPriceGrey = itemView.findViewById(R.id.tv_item_subject_price_grey);
        tvNum = itemView.findViewById(R.id.tv_item_subject_bottom);
        lable = itemView.findViewById(R.id.subjiect_lable);
        ScreenSizeChange.change(iv, 134, 75);
    }

    /**
     * 绑定专题 包含课程包和课程
     *
     * @param bean
     * @param back
     */

    public void bindData(SubjectPackageBean bean, OnClickCallBack back, Object isCoursePackage) {
        // When cover169 is empty, the plain cover URL is used unchanged. Otherwise the
        // "?imageslim" suffix is appended, and only to the 16:9 URL. For example, cover169 "a.jpg"
        // loads "a.jpg?imageslim".
        Glider.loadCrop(itemView.getContext(), iv, TextUtils.isEmpty(bean.getCover169()) ?
                        bean.getCover() :
                        bean.getCover169() + "?imageslim",
                R.color.bg_f7);
        tvTitle.setText(bean.getTitle());
        if (bean.isNewtips()) {
            tvUptoday.setVisibility(View.VISIBLE);
        } else {
            tvUptoday.setVisibility(View.GONE);
        }
        // Only content types 1 and 2 set the period text. Any other type leaves whatever text a
        // previous binding put there, because holders are reused.
        if (bean.getContentType() == 1) {
            tvPeriod.setText("共" + bean.getTotal_period() + "期");
        } else if (bean.getContentType() == 2) {
            tvPeriod.setText("");
        }
        // The listener only forwards to the caller's callback. No screen is launched here, so the
        // caller decides where the click leads.
        itemView.setOnClickListener(v -> {
            back.click();
        });
        // The play count and tag are hidden on every call, so a holder reused from another binding
        // does not keep showing them.
        tvNum.setVisibility(View.GONE);
        tvTag.setVisibility(View.GONE);
    }

    /**
     * 专题页码阔在首页
     *
     * @param bean
     * @param back
     */
    public void bindData(SubjectPackageBean bean, OnClickCallBack back) {
        Glider.loadCrop(itemView.getContext(), iv, TextUtils.isEmpty(bean.getCover169()) ?
                        bean.getCover() :
                        bean.getCover169() + "?imageslim",
                R.color.bg_f7);
        tvTitle.setText(bean.getTitle());
        if (bean.isNewtips()) {
            tvUptoday.setVisibility(View.VISIBLE);
        } else {
            tvUptoday.setVisibility(View.GONE);
        }
        // The line shows both tutor and period count. For example, a tutor name T with 12 periods
        // becomes "导师：T 共12期". A count of 0 or less hides the line instead.
        if (bean.getTotal_period() > 0) {
            tvPeriod.setVisibility(View.VISIBLE);
            tvPeriod.setText("导师：" + bean.getTeacher_name() + " " + "共" + bean.getTotal_period() + "期");
        } else {
            tvPeriod.setVisibility(View.GONE);
        }
        lable.setVisibility(View.VISIBLE);
        lable.setText(bean.getPickText());

        // The caller's callback runs first, if one was given. Navigation then depends on cpkId: a
        // non-zero cpkId opens the package detail through Lazy, and zero opens the course screen.
        // The cast means the holder must sit inside a BaseActivity, or the click throws
        // ClassCastException.
        itemView.setOnClickListener(v -> {
            if (back != null) {
                back.click();
            }
            if (bean.getCpkId() != 0) {
                Lazy.getPackageDetail(itemView.getContext(), bean.getId());
            } else {
                CourseActivity.launch(itemView.getContext(), bean.getId(), 0, ((BaseActivity) itemView.getContext()).getPage());
            }
        });

        // setCoursePackageTag receives the sell type, membership and purchase flags together with
        // the tag view. Its callback passes the chosen type to Lazy.setPrice, so the price views
        // are filled using the same type the tag logic settled on.
        Lazy.setCoursePackageTag(bean.getSell_type(), bean.getIs_member(), bean.getHas_buy(), bean.getHas_free_course(), tvTag, new PriceTypeCallBack() {
            @Override
            public void showType(int type) {
                Lazy.setPrice(bean.getHas_buy(), bean.getSell_type(), bean.getId(), bean.getCourse_package_price(), tvPrice, tvPriceGrey, ivCu, type);
            }
        });

        // MessageFormat inserts the formatted play count into the "{0}" slot ahead of the "次播放"
        // suffix.
        tvNum.setText(MessageFormat.format("{0}次播放", Lazy.formatePv(bean.getPv())));
    }

    /**
     * 绑定课程组
     */
    public void bindData(RecordPackgeBean bean, OnClickCallBack back) {
        Glider.loadCrop(itemView.getContext(), iv, TextUtils.isEmpty(bean.getCover169()) ?
                        bean.getCover() :
                        bean.getCover169() + "?imageslim",
                R.color.bg_f7);
        tvTitle.setText(bean.getTitle());
        if (bean.isNewtips()) {
            tvUptoday.setVisibility(View.VISIBLE);
        } else {
            tvUptoday.setVisibility(View.GONE);
        }
        // Unlike the SubjectPackageBean overload, the period text is set without checking the
        // count, so a count of 0 shows "共0期".
        tvPeriod.setText("共" + bean.getTotal_period() + "期");
        itemView.setOnClickListener(v -> {
            if (back != null) {
                back.click();
            }
            //进详情页
            CoursePackageActivity.launch(itemView.getContext(), bean.getId(), ((BaseActivity) itemView.getContext()).getPage());
        });

        Lazy.setCoursePackageTag(bean.getSell_type(), bean.getIs_member(), bean.getHas_buy(), bean.getHas_free_course(), tvTag, new PriceTypeCallBack() {
            @Override
            public void showType(int type) {
                Lazy.setPrice(bean.getHas_buy(), bean.getSell_type(), bean.getId(), bean.getCourse_package_price(), tvPrice, tvPriceGrey, ivCu, type);
            }
        });
        tvNum.setText(MessageFormat.format("{0}次播放", Lazy.formatePv(bean.getPv())));
    }

    /**
     * This variant hides every price, tag, period and "new" view. The click passes the bean's
     * course package id and an empty page string to CourseActivity, so it needs no BaseActivity
     * context.
     */
    public void ConsultBindData(CourseListIndexBean.DataBean.CourseListBean bean) {
        Glider.loadCrop(itemView.getContext(), iv, bean.getCover());
        tvTitle.setText(bean.getTitle());
        ivCu.setVisibility(View.GONE);
        tvTag.setVisibility(View.GONE);
        tvPrice.setVisibility(View.GONE);
        tvPeriod.setVisibility(View.GONE);
        tvUptoday.setVisibility(View.GONE);
        tvPriceGrey.setVisibility(View.GONE);
        itemView.setOnClickListener(v -> {
            CourseActivity.launch(itemView.getContext(), bean.getId(), bean.getCourse_package_id(), "");
        });
        tvNum.setText(MessageFormat.format("{0}次播放", Lazy.formatePv(bean.getPv())));
    }

    /**
     * This works like ConsultBindData, but the course screen is launched with a package id of 0.
     */
    public void bindData(FinalVipCourseBean.DataBean.ContentBean bean) {
        Glider.loadCrop(itemView.getContext(), iv, bean.getCover());
        tvTitle.setText(bean.getTitle());
        ivCu.setVisibility(View.GONE);
        tvTag.setVisibility(View.GONE);
        tvPrice.setVisibility(View.GONE);
        tvPeriod.setVisibility(View.GONE);
        tvUptoday.setVisibility(View.GONE);
        tvPriceGrey.setVisibility(View.GONE);
        itemView.setOnClickListener(v -> {
            //进详情页
            CourseActivity.launch(itemView.getContext(), bean.getId(), 0, "");
        });
        tvNum.setText(MessageFormat.format("{0}次播放", Lazy.formatePv(bean.getPv())));
    }

    /**
     * INVISIBLE keeps the views' layout space, so the card keeps the same height as the priced
     * variants. None of the bind methods shown here make these views visible again.
     */
    public void simpleMode() {
        ivCu.setVisibility(View.INVISIBLE);
        tvTag.setVisibility(View.INVISIBLE);
        tvNum.setVisibility(View.INVISIBLE);
        tvPrice.setVisibility(View.INVISIBLE);
        tvPriceGrey.setVisibility(View.INVISIBLE);
    }

}
