/*
 * Builds a single-column list of a user's purchased packages from one PurchasedBean and picks a
 * row layout for each position. The constructor fills listType with view-type codes, and
 * getItemCount and getItemViewType both read that list, so it fixes how many rows there are and in
 * what order. onCreateViewHolder turns each code into a holder with its own layout.
 * onBindViewHolder fills subject rows with a click handler that opens a detail screen and submits
 * an analytics event, and hands the whole recommendation list to the single recommendation row.
 */
package com.dalrivio.bbbang.ui.user.purchased.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.PurchasedBean;
import com.dalrivio.bbbang.bean.SubjectPackageBean;
import com.dalrivio.bbbang.ui.adapter.holder.RecommendHolder;
import com.dalrivio.bbbang.ui.adapter.holder.SubjectHolder;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.interfaces.OnClickCallBack;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @className: CurricuAdapter
 * @description: 课程列表数据
 */
public class CurricuAdapter extends RecyclerView.Adapter {
    /**
     * Used both to start screens from clicks and to submit analytics; the course branch also casts
     * it to BaseActivity.
     */
    private Context context;
    private PurchasedBean purchasedBean;
    /**
     * One view-type code per row, in display order. It is built once in the constructor and never
     * changed, so a new PurchasedBean needs a new adapter.
     */
    List<Integer> listType;
    public CurricuAdapter(Context context, PurchasedBean purchasedBean) {
        this.context = context;
        this.purchasedBean = purchasedBean;
        listType = new ArrayList<>();
        // Worked cases: no subject packages and no recommendations give [3]; no subject packages
        // and 4 recommendations give [3, 2]; 2 subject packages and 4 recommendations give [1, 1,
        // 2].
        if (purchasedBean.getData().getSubject_package()==null||purchasedBean.getData().getSubject_package().size() == 0){ //判断当前是否有专题包 true：没有
            listType.add(3); //来源当前界面
            if (purchasedBean.getData().getRecord_packge()!=null&&purchasedBean.getData().getRecord_packge().size()>0) //并且判断是否有推荐 true：有
                listType.add(2); //来源推荐列表
        }else {
            if (purchasedBean.getData().getSubject_package()!=null&&purchasedBean.getData().getSubject_package().size()>0) //有专题包时，渲染专题包
            {
                // Subject rows are added before the recommendation row so that positions 0 to n-1
                // line up with subject_package indexes, which onBindViewHolder relies on.
                for (int i = 0; i < purchasedBean.getData().getSubject_package().size(); i++) {
                    listType.add(1); //来源专题包列表
                }
                if (purchasedBean.getData().getRecord_packge()!=null&&purchasedBean.getData().getRecord_packge().size()>0) //并且判断是否有推荐 true：有
                    listType.add(2); //来源推荐列表
            }
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cases must match the codes placed in listType; each code gets its own layout and
        // holder class.
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_main_home_subject, parent, false);
                return new SubjectHolder(view);
            case 2:
                View view1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_main_recycle_default, parent, false);
                return new RecommendHolder(view1);
            case 3:
                View view3 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.currin_empty, parent, false);
                return new SubjectEmptyViewHolder(view3);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not listType, picks the branch. The position is used directly as a
        // subject_package index, which works only because subject rows come first.
        if (holder instanceof SubjectHolder) {
            SubjectPackageBean subjectPackageBean = purchasedBean.getData().getSubject_package().get(position);
            ((SubjectHolder) holder).bindData(subjectPackageBean, new OnClickCallBack() {
                @Override
                public void click() {
                    // contentType 1 opens the package detail through Lazy.getPackageDetail, and 2
                    // launches CourseActivity; any other value does nothing. Each event sends the
                    // id in one parameter and "0" in the other.
                    if (subjectPackageBean.getContentType() == 1){
                        Lazy.getPackageDetail(context, subjectPackageBean.getId());
                        BBAnalytics.submitEvent(context, AnalyticsEvent.builder().event("click")
                                .element("purchase_zhuanti")
                                .page("purchase")
                                .addParameter("pkgid", subjectPackageBean.getId() + "")
                                .addParameter("course_id", "0")
                                .create());
                    }else if (subjectPackageBean.getContentType() == 2){
                        // The context must be a BaseActivity here, or the cast throws
                        // ClassCastException when the row is clicked.
                        CourseActivity.launch(context,subjectPackageBean.getId(), 0, ((BaseActivity)context).getPage());
                        BBAnalytics.submitEvent(context, AnalyticsEvent.builder().event("click")
                                .element("purchase_zhuanti")
                                .addParameter("pkgid", "0")
                                .addParameter("course_id", subjectPackageBean.getId() + "")
                                .page("purchase")
                                .create());
                    }
                }
            }, null);
        } else if (holder instanceof SubjectEmptyViewHolder) {

        } else if (holder instanceof RecommendHolder) {
            ((RecommendHolder) holder).bindData(purchasedBean.getData().getRecord_packge(), "为你推荐",5,context);

        }
    }

    @Override
    public int getItemCount() {
        return listType.size();
    }

    @Override
    public int getItemViewType(int position) {
       // Gives the code stored for this row, which onCreateViewHolder then receives as viewType.
       return listType.get(position);
    }

    /**
     * Looks up the views of a subject card by id when it is built and sizes the cover image
     * through ScreenSizeChange; it has no bind method of its own.
     */
    public class SubjectViewHolder extends RecyclerView.ViewHolder {
        private RoundAngleImageView iv;
        private TextView tvTitle;
        private TextView tvPrice;
        private ImageView ivCu;
        private TextView tvPriceGrey;
        private TextView tvNum;
        private TextView tvTag;
        private TextView tvUptoday;
        private TextView tvPeriod;

        public SubjectViewHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.iv_item_subject_cover);
            tvTitle = view.findViewById(R.id.tv_item_subject_title);
            tvPrice = view.findViewById(R.id.tv_item_subject_price);
            ivCu = view.findViewById(R.id.iv_item_subject_price_cu);
            tvTag = view.findViewById(R.id.tv_item_subject_tag);
            tvUptoday = view.findViewById(R.id.tv_item_subject_uptoday);
            tvPeriod = view.findViewById(R.id.tv_item_subject_period);
            tvPriceGrey = view.findViewById(R.id.tv_item_subject_price_grey);
            tvNum = view.findViewById(R.id.tv_item_subject_bottom);
            ScreenSizeChange.change(iv, 84,84);
        }
    }


    /**
     * Holder for the empty-state row; it has no fields because onBindViewHolder binds nothing to
     * it.
     */
    public class SubjectEmptyViewHolder extends RecyclerView.ViewHolder {

        public SubjectEmptyViewHolder(View view) {
            super(view);
        }
    }
}
