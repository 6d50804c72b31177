/*
 * Binds one training-camp or course-package row of a RecyclerView: cover image, learner avatars,
 * title, a tag and a price. Three bindData overloads share the views looked up once in the
 * constructor; two take a CampPackageBean and one a RecordPackgeBean. Each overload wires a row
 * click that runs the optional callback and opens the package detail through
 * Lazy.getPackageDetail. Tag and price come from Lazy helpers that report an int state to a
 * lambda, which then fills tvPrice, tvPriceGrey and ivCu. The overload taking viewId also shows a
 * join button that opens a dialog, and it finally hides tag and price.
 */
package com.dalrivio.bbbang.ui.adapter.holder;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.CampPackageBean;
import com.dalrivio.bbbang.bean.user.RecordPackgeBean;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.interfaces.OnClickCallBack;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.utils.dialog.JoinGroupDialog;
import com.dalrivio.bbbang.utils.dialog.TrainBuyDialog;
import com.dalrivio.bbbang.view.PileAvertView;
import com.dalrivio.bbbang.view.RoundAngleImageView;

public class TrainCampHolder extends RecyclerView.ViewHolder {

    /**
     * Avatar row filled from getStudy_avatar; it is only updated when that list is non-null.
     */
    private PileAvertView pav;
    private RoundAngleImageView raiv;
    private TextView tvTitle, tvViewnum, join_tv, tvPrice, tvPriceGrey,tvTag;
    /**
     * Passed to Lazy.setTrainTag with the camp-stopped flag in both CampPackageBean overloads; the
     * RecordPackgeBean overload never touches it.
     */
    private final TextView tvfullTag;
    private ImageView ivCu;

    public TrainCampHolder(View itemView) {
        super(itemView);
        pav = itemView.findViewById(R.id.pav_item_train_heads);
        raiv = itemView.findViewById(R.id.iv_item_train_cover);
        tvTitle = itemView.findViewById(R.id.tv_item_train_title);
        tvViewnum = itemView.findViewById(R.id.tv_item_train_bottom);
        join_tv = itemView.findViewById(R.id.tv_item_train_join_study);

        tvPrice = itemView.findViewById(R.id.tv_item_train_price);
        tvPriceGrey = itemView.findViewById(R.id.tv_item_train_price_grey);
        tvTag = itemView.findViewById(R.id.tv_item_train_tag);
        tvfullTag = itemView.findViewById(R.id.tv_item_train_full_tag);
        ivCu = itemView.findViewById(R.id.iv_item_train_price_cu);
        // The cover is passed to ScreenSizeChange.change with 134 and 75 once here, so every later
        // bind reuses that sizing.
        ScreenSizeChange.change(raiv, 134, 75);
    }

    /**
     * Binds a camp for a general list. A click runs the callback, then opens the detail page, and
     * only then logs a "show" event on the "trainings" page with the package id and an empty
     * course id.
     */
    public void bindData(CampPackageBean bean, OnClickCallBack back) {
        if (bean.getStudy_avatar() != null) {
            pav.setAvertImages(bean.getStudy_avatar());
        }
        // The "?imageslim" suffix belongs only to the cover169 branch of the ternary; when
        // cover169 is null or empty, the plain cover URL is loaded as is. Unlike the other
        // overloads, this call also passes the colour resource R.color.bg_f7.
        Glider.loadCrop(itemView.getContext(), raiv, TextUtils.isEmpty(bean.getCover169()) ? bean.getCover() : bean.getCover169() + "?imageslim", R.color.bg_f7);
        tvTitle.setText(bean.getTitle());
        tvViewnum.setText(bean.getStudy_tip());
        itemView.setOnClickListener(v -> {
            if (back != null) back.click();
            Lazy.getPackageDetail(itemView.getContext(), bean.getId());
            BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder().element("trainnings_dtl").addParameter("courseid", "").addParameter("pkgid", "" + bean.getId()).page("trainings").event("show").create());
        });
        // Lazy.setTrainTag works from the stopped, sell-type, member, bought and free-course flags
        // and hands an int state to the lambda, which forwards it unchanged to Lazy.setPrice
        // together with the package price.
        Lazy.setTrainTag(tvfullTag, bean.getCampStopped(), bean.getSell_type(), bean.getIs_member(),
                bean.getHas_buy(), bean.getHas_free_course(), tvTag, (i) -> {
                    Lazy.setPrice(bean.getHas_buy(), bean.getSell_type(), bean.getId(), bean.getCourse_package_price(), tvPrice, tvPriceGrey, ivCu, i);
                });
    }

    /**
     * The study tip is made INVISIBLE rather than GONE, so it keeps its space in the row while the
     * join button takes its place.
     */
    public void bindData(CampPackageBean bean, int viewId, OnClickCallBack back) {
        if (bean.getStudy_avatar() != null) {
            pav.setAvertImages(bean.getStudy_avatar());
        }
        Glider.loadCrop(itemView.getContext(), raiv, TextUtils.isEmpty(bean.getCover169()) ? bean.getCover() : bean.getCover169() + "?imageslim");
        tvTitle.setText(bean.getTitle());
        tvViewnum.setVisibility(View.INVISIBLE);
        join_tv.setVisibility(View.VISIBLE);
        // Logs two click events first, then picks a dialog by bean type: type 1 opens a
        // JoinGroupDialog with the bean's WeChat account and content, and any other type opens a
        // TrainBuyDialog. Both branches cast the item view's context to BaseActivity.
        join_tv.setOnClickListener(v -> {
            BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder().event("click")
                    .element("my_bought_trainningwx")
                    .addParameter("pkgid", "" + bean.getId()).create());
            BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder().event("click")
                    .element("purchase_traininngs_jq")
                    .addParameter("pkgid", "" + bean.getId())
                    .addParameter("courseid", "").create());
            if (bean.getType() == 1) {
                JoinGroupDialog dialog = new JoinGroupDialog((BaseActivity) itemView.getContext(), bean.getJoin_wechat().getWechat_account(), 3);
                // The dialog is shown only while the activity is not finishing; its title and
                // content are set after show().
                if (((BaseActivity) itemView.getContext()).isFinishing()) return;
                dialog.show();
                dialog.setTvTitle(bean.getTitle());
                dialog.setTvContent(bean.getJoin_wechat().getContent());
            } else {
                TrainBuyDialog buyDialog = new TrainBuyDialog((BaseActivity) itemView.getContext());
                // After showing, logs a "result" event and sets the title to a purchase message
                // followed by the package title on a new line.
                buyDialog.show();
                BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder().event("result").element("purchase_trainnings_jq_ts").addParameter("pkgid", "" + bean.getId()).addParameter("courseid", "").create());

                buyDialog.setTvTitle("您已成功购买\n" + bean.getTitle());
                buyDialog.getOpenwx().setOnClickListener(v1 -> {
                    BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder().event("click").element("purchase_trainnings_jq_copy").addParameter("pkgid", "" + bean.getId()).addParameter("courseid", "").create());
                    // Copies the bean's WeChat account text first, then opens WeChat through
                    // Lazy.openWx.
                    Lazy.copyText(itemView.getContext(), bean.getWeChatAccount());
                    Lazy.openWx(itemView.getContext());
                });
                buyDialog.getCancleimg().setOnClickListener(v1 -> {
                    BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder().event("click").element("purchase_trainnings_jq_cancel").addParameter("pkgid", "" + bean.getId()).addParameter("courseid", "").create());
                    buyDialog.cancel();
                });
            }

        });
        // Here the "my_bought_trainning" click is logged before the detail page opens, which is
        // the reverse of the order in the first overload.
        itemView.setOnClickListener(v -> {
            if (back != null) back.click();
            BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder().event("click")
                    .element("my_bought_trainning")
                    .addParameter("pkgid", "" + bean.getId()).create());
            Lazy.getPackageDetail(itemView.getContext(), bean.getId());
        });
        Lazy.setTrainTag(tvfullTag, bean.getCampStopped(), bean.getSell_type(), bean.getIs_member(),
                bean.getHas_buy(), bean.getHas_free_course(), tvTag, (i) -> {
                    Lazy.setPrice(bean.getHas_buy(), bean.getSell_type(), bean.getId(), bean.getCourse_package_price(), tvPrice, tvPriceGrey, ivCu, i);

                });
        // Called after setTrainTag, so tag and price are left INVISIBLE when this method returns.
        hideTagAndPrice();
    }

    /**
     * Binds a record package. The subtitle shows pv, formatted by Lazy.formatePv, inside a count
     * template. A click runs the callback and opens the detail page without logging any analytics
     * event.
     */
    public void bindData(RecordPackgeBean bean, OnClickCallBack back) {
        if (bean.getStudy_avatar() != null) {
            pav.setAvertImages(bean.getStudy_avatar());
        }
        Glider.loadCrop(itemView.getContext(), raiv, TextUtils.isEmpty(bean.getCover169()) ? bean.getCover() : bean.getCover169() + "?imageslim");
        tvTitle.setText(bean.getTitle());
        tvViewnum.setText(String.format("%s人正在训练", Lazy.formatePv(bean.getPv())));
        itemView.setOnClickListener(v -> {
            if (back != null) back.click();
            Lazy.getPackageDetail(itemView.getContext(), bean.getId());
        });
        // Lazy.setCoursePackageTag reports a state i. With 1 the price is filled through
        // Lazy.setPrice; 0 changes nothing; 2 shows tvPrice struck through in opaque grey
        // 0xff999999, clears the grey price and sets ivCu to GONE.
        Lazy.setCoursePackageTag(bean.getSell_type(), bean.getIs_member(), bean.getHas_buy(), bean.getHas_free_course(), tvTag, (i) -> {
            if (i == 1) {
                Lazy.setPrice(bean.getHas_buy(), bean.getSell_type(), bean.getId(), bean.getCourse_package_price(), tvPrice, tvPriceGrey, ivCu, i);
            } else if (i == 0) {

            } else if (i == 2) {
                // Strike-through is added to the paint's existing flags, keeping the defaults.
                tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvPrice.setTextColor(0xff999999);
                tvPriceGrey.setText("");
                ivCu.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Uses INVISIBLE, so both views keep their layout space.
     */
    public void hideTagAndPrice() {
        tvTag.setVisibility(View.INVISIBLE);
        tvPrice.setVisibility(View.INVISIBLE);
    }
}
