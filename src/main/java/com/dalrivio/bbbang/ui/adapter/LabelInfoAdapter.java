/*
 * Builds a mixed list for one label page out of a LabelInfoBean: upData flattens up to four
 * sections into two parallel lists, listType holding each row's view type and itemData the object
 * bound to it. getItemViewType reads listType, onCreateViewHolder inflates one layout per type,
 * and onBindViewHolder picks the binding by holder class and casts the matching itemData entry.
 * Taps on subject, camp, course and psychology rows submit analytics events tagged with the
 * labelId stored by the latest upData, while title rows may show a membership prompt that leads to
 * MainActivity.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.CampPackageBean;
import com.dalrivio.bbbang.bean.LabelInfoBean;
import com.dalrivio.bbbang.bean.MemberCourseBean;
import com.dalrivio.bbbang.bean.PsycholsBean;
import com.dalrivio.bbbang.bean.SubjectPackageBean;
import com.dalrivio.bbbang.bean.TitleBean;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.ui.PsychInfoActivity;
import com.dalrivio.bbbang.ui.adapter.holder.CourseHolder;
import com.dalrivio.bbbang.ui.adapter.holder.SubjectHolder;
import com.dalrivio.bbbang.ui.adapter.holder.TrainCampHolder;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.interfaces.OnClickCallBack;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LabelInfoAdapter extends RecyclerView.Adapter {

    /**
     * View type ids; they serve both as the switch cases in onCreateViewHolder and as the values
     * stored in listType, so each must stay distinct.
     */
    private static final int TITLE = 0;
    public static final int SUBJECT = 1;
    public static final int TRAIN = 2;
    public static final int PSY = 3;
    public static final int VIPCOURSE = 4;

    /**
     * Stored by upData and read only when a click fires, so events report the label most recently
     * loaded.
     */
    int labelId;

    /**
     * listType and itemData are kept index-aligned: entry i of each describes row i.
     */
    List<Integer> listType = new ArrayList<>();
    List<Object> itemData = new ArrayList<>();

    /**
     * Section order is fixed: subjects, camps, psychology, member courses. A section whose list is
     * null or empty is skipped, and every section except psychology gets a TitleBean row first.
     * Example: two subjects, no camps, one psychology item and no courses give the types TITLE,
     * SUBJECT, SUBJECT, PSY, so four rows. bean.getData() must be non-null.
     */
    public void upData(LabelInfoBean bean,int labelId) {
        this.labelId=labelId;
        // New lists are built on every call, so rows from the previously loaded label never
        // linger.
        this.listType = new ArrayList<>();
        this.itemData = new ArrayList<>();
        if (bean.getData().getSubject_package()!=null && isShowList(bean.getData().getSubject_package().getList())) {
            listType.add(TITLE);
            // The last TitleBean argument is the moreType: 1 here makes TitleHolder show the
            // membership prompt, while the camp title passes 0 to hide it.
            itemData.add(new TitleBean(bean.getData().getSubject_package().getTitle(), null, null, 1));
            for (int i = 0; i < bean.getData().getSubject_package().getList().size(); i++) {
                listType.add(SUBJECT);
                itemData.add(bean.getData().getSubject_package().getList().get(i));
            }
        }
        if (bean.getData().getCamp_package() != null && isShowList(bean.getData().getCamp_package().getList())) {
            listType.add(TITLE);
            itemData.add(new TitleBean(bean.getData().getCamp_package().getTitle(), null, null, 0));
            for (int i = 0; i < bean.getData().getCamp_package().getList().size(); i++) {
                listType.add(TRAIN);
                itemData.add(bean.getData().getCamp_package().getList().get(i));
            }
        }
        // Psychology items get no title row, and psychol_list is read straight from the data with
        // no wrapper object to check.
        if (isShowList(bean.getData().getPsychol_list())) {
            for (int i = 0; i < bean.getData().getPsychol_list().size(); i++) {
                listType.add(PSY);
                itemData.add(bean.getData().getPsychol_list().get(i));
            }
        }
        if (bean.getData().getMember_course() != null && isShowList(bean.getData().getMember_course().getList())) {
            listType.add(TITLE);
            itemData.add(new TitleBean(bean.getData().getMember_course().getTitle(), null, null, 1));
            for (int i = 0; i < bean.getData().getMember_course().getList().size(); i++) {
                listType.add(VIPCOURSE);
                itemData.add(bean.getData().getMember_course().getList().get(i));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * True only for a non-null list with at least one element.
     */
    private boolean isShowList(List list) {
        return list != null && list.size() != 0;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder aHolder = null;
        switch (viewType) {
            case TITLE:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_base_main_holder_old_title, parent, false);
                aHolder = new TitleHolder(view);
                break;
            case SUBJECT:
                View inflate1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_home_subject, parent, false);
                aHolder = new SubjectHolder(inflate1);
                break;
            case TRAIN:
                View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_home_train, parent, false);
                aHolder = new TrainCampHolder(inflate2);
                break;
            case PSY:
                View inflate4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_psy_img, parent, false);
                aHolder = new PsyImgHolder(inflate4);
                break;
            case VIPCOURSE:
                View inflate5 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_home_course, parent, false);
                aHolder = new CourseHolder(inflate5);
                break;
        }
        return aHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull  RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class; each cast holds because the itemData entry at this
        // position was added alongside the matching listType value.
        if (holder instanceof PsyImgHolder) {//心理学页
            ((PsyImgHolder) holder).bindData((PsycholsBean) itemData.get(position));
        } else if (holder instanceof SubjectHolder) {
            ((SubjectHolder) holder).bindData((SubjectPackageBean) itemData.get(position), new OnClickCallBack() {
                @Override
                public void click() {
                    // Subject package tap: element fenlei_pkg, carrying the package id and the
                    // current labelId.
                    BBAnalytics.submitEvent(holder.itemView.getContext(), AnalyticsEvent.builder()
                    .event("click")
                    .element("fenlei_pkg")
                    .addParameter("pkgid",""+((SubjectPackageBean) itemData.get(position)).getId())
                    .addParameter("labelid",""+labelId)
                    .create());
                }
            });
        } else if (holder instanceof TrainCampHolder) {
            ((TrainCampHolder) holder).bindData((CampPackageBean) itemData.get(position), new OnClickCallBack() {
                @Override
                public void click() {
                    BBAnalytics.submitEvent(holder.itemView.getContext(),
                            AnalyticsEvent.builder().event("click")
                                    .element("fenlei_training")
                                    .addParameter("pkgid", "" + ((CampPackageBean) itemData.get(position)).getId())
                                    .addParameter("labelid", "" + labelId).create());
                }
            });
        } else if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).bindData((TitleBean) itemData.get(position));
        } else if (holder instanceof CourseHolder) {
            ((CourseHolder) holder).bindData((MemberCourseBean) itemData.get(position), new OnClickCallBack() {
                @Override
                public void click() {
                    BBAnalytics.submitEvent(holder.itemView.getContext(),
                            AnalyticsEvent.builder().event("click")
                                    .element("fenlei_course")
                                    .addParameter("courseid", "" + ((MemberCourseBean) itemData.get(position)).getId())
                                    .addParameter("labelid", "" + labelId).create());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // listType is created at construction and by every upData, so the null branch is only a
        // guard.
        return listType == null ? 0 : listType.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Drives the layout choice in onCreateViewHolder; position must be below listType's size.
        return listType.get(position);
    }

    public class TitleHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvSubtitle;
        TextView tvMore;

        public TitleHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tv_main_item_title);
            tvSubtitle = (TextView) view.findViewById(R.id.tv_main_item_subtitle);
            tvMore = (TextView) view.findViewById(R.id.tv_main_item_more);
        }

        public void bindData(TitleBean bean) {
            tvTitle.setText(bean.getTitle());
            tvSubtitle.setText(bean.getSubtitle());
            tvMore.setText(bean.getMore());
            // moreType 0 hides the prompt; INVISIBLE rather than GONE keeps its layout space.
            if (bean.getMoreType() == 0) {
                tvMore.setVisibility(View.INVISIBLE);
            } else {
                tvMore.setVisibility(View.VISIBLE);
                // The more text set above is replaced by a fixed pink prompt, which is hidden
                // again when SPManager reports the user as a member.
                tvMore.setText("开通会员全部免费");
                tvMore.setTextColor(itemView.getContext().getResources().getColor(R.color.pink0));
                if (SPManager.isMember()) {
                    tvMore.setVisibility(View.INVISIBLE);
                } else {
                    tvMore.setVisibility(View.VISIBLE);
                }
                // Opens MainActivity and posts GoMainEvent(6) on the default EventBus for its
                // subscribers to act on.
                tvMore.setOnClickListener(v -> {
                    MainActivity.launch("", itemView.getContext(), "");
                    EventBus.getDefault().post(new GoMainEvent(6));
                });
            }
        }
    }


    public class PsyImgHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView iv;

        public PsyImgHolder(View view) {
            super(view);
            iv = (RoundAngleImageView) view.findViewById(R.id.iv_main_item_img);
            // The resize through ScreenSizeChange with 345 and 100 runs once per holder, not on
            // every bind.
            ScreenSizeChange.change(iv, 345, 100);
        }

        public void bindData(PsycholsBean bean) {
            Glider.loadCrop(itemView.getContext(), iv, bean.getPsychol_cover());
            iv.setOnClickListener(view -> {
                BBAnalytics.submitEvent(itemView.getContext(),
                        AnalyticsEvent.builder()
                                .event("click")
                                .element("fenlei_xinlixue")
                                .addParameter("id", "" + bean.getPsychol_id())
                                .addParameter("labelid", "" + labelId)
                                .create());
                // Casts the view's context to BaseActivity to get its page, so this row works only
                // when hosted inside a BaseActivity.
                PsychInfoActivity.launch(itemView.getContext(), bean.getPsychol_id(), ((BaseActivity) itemView.getContext()).getPage());
            });
        }
    }
}
