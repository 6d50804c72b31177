/*
 * Flattens course groups into one RecyclerView list made of two parallel lists: listType holds
 * each row's view type (0 is a title, 1 is a course), and itemData holds that row's
 * CourseTypeBean. upData rebuilds both lists from a LabelInfoBean, and addLiveData appends a live
 * section afterwards. Each course bean carries a kind code (1 member course, 2 subject package, 3
 * camp, 5 live), which drives both binding and click routing. After every rebuild, getTitleNum
 * records where the titles sit, closes the loading dialog and calls back into the hosting
 * CourseTypeActivity.
 */
package com.dalrivio.bbbang.ui.members.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.CampPackageBean;
import com.dalrivio.bbbang.bean.LabelInfoBean;
import com.dalrivio.bbbang.bean.MemberCourseBean;
import com.dalrivio.bbbang.bean.SubjectPackageBean;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.coursepkg.CoursePackageActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.PsyCholgCourseActivity;
import com.dalrivio.bbbang.ui.members.CourseTypeActivity;
import com.dalrivio.bbbang.ui.members.bean.CourseTypeBean;
import com.dalrivio.bbbang.ui.members.bean.CourseTypeLiveBean;
import com.dalrivio.bbbang.ui.members.bean.CourseTypePositionBean;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CourseTypeItemAdapter extends RecyclerView.Adapter {
    /**
     * Equal to the 0 that the builders put into listType for header rows; SUBJECT matches the 1
     * used for course rows.
     */
    private static final int TITLE = 0;
    public static final int SUBJECT = 1;
    Context context;
    /**
     * Index i here and index i in itemData describe the same adapter position, so the two lists
     * must always grow together.
     */
    List<Integer> listType = new ArrayList<>();
    List<CourseTypeBean> itemData = new ArrayList<>();
    /**
     * Rebuilt by getTitleNum after each data change; each entry is a header's text and its adapter
     * position.
     */
    List<CourseTypePositionBean> titleList = new ArrayList<CourseTypePositionBean>();

    public CourseTypeItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces both lists with new ones, so any rows added earlier, including live rows from
     * addLiveData, are dropped. To end up with a live section, call addLiveData after this method.
     * getData() must not be null.
     */
    public void upData(LabelInfoBean labelInfoBean) {
        listType = new ArrayList<>();
        itemData = new ArrayList<>();

        // A group is added only when its list is non-null and non-empty, so no title row appears
        // without courses under it.
        if (labelInfoBean.getData().getMember_course()!=null && isShowList(labelInfoBean.getData().getMember_course().getList())) {
            listType.add(0);
            itemData.add(new CourseTypeBean(0, "大咖课"));
            for (int i = 0; i < labelInfoBean.getData().getMember_course().getList().size(); i++) {
                List<MemberCourseBean> bean = labelInfoBean.getData().getMember_course().getList();
                listType.add(1);
                // Kind code 1. This is the only group that passes a try-link flag and a length,
                // which the binder uses to show the duration.
                itemData.add(new CourseTypeBean(1,
                        bean.get(i).getId(),
                        bean.get(i).getCover(),
                        bean.get(i).getTitle(),
                        bean.get(i).getTeacher_name(),
                        bean.get(i).getTeacher_title(),
                        bean.get(i).getPv(),
                        bean.get(i).getSell_type(),
                        bean.get(i).getHas_buy(),
                        bean.get(i).getIs_member(),
                        bean.get(i).getHas_try_link(),
                        bean.get(i).getLength()));
            }
        }
        if (labelInfoBean.getData().getSubject_package()!=null && isShowList(labelInfoBean.getData().getSubject_package().getList())) {
            listType.add(0);
            itemData.add(new CourseTypeBean(0, "专题课"));
            for (int i = 0; i < labelInfoBean.getData().getSubject_package().getList().size(); i++) {
                List<SubjectPackageBean> bean = labelInfoBean.getData().getSubject_package().getList();
                listType.add(1);
                // Kind code 2. The cover is cover169 with "?imageslim" appended when cover169 is
                // non-empty; otherwise it is the plain cover with no suffix.
                itemData.add(new CourseTypeBean(2,
                        bean.get(i).getId(),
                        TextUtils.isEmpty(bean.get(i).getCover169()) ? bean.get(i).getCover() : bean.get(i).getCover169() + "?imageslim",
                        bean.get(i).getTitle(),
                        bean.get(i).getTeacher_name(),
                        bean.get(i).getTeacher_title(),
                        bean.get(i).getPv(),
                        bean.get(i).getSell_type(),
                        bean.get(i).getHas_buy(),
                        bean.get(i).getIs_member(),
                        bean.get(i).getHas_free_course(),
                        bean.get(i).getCourse_package_price()));
            }
        }
        // Example: two member courses, no subject packages and one camp give listType [0,1,1,0,1],
        // with titles at positions 0 and 3.
        if (labelInfoBean.getData().getCamp_package()!=null &&
                isShowList(labelInfoBean.getData().getCamp_package().getList())) {
            listType.add(0);
            itemData.add(new CourseTypeBean(0, "训练营"));
            for (int i = 0; i < labelInfoBean.getData().getCamp_package().getList().size(); i++) {
                List<CampPackageBean> bean = labelInfoBean.getData().getCamp_package().getList();
                listType.add(1);
                // Kind code 3. It takes the same fields and the same cover rule as subject
                // packages, but a tap sends it to a different screen.
                itemData.add(new CourseTypeBean(3,
                        bean.get(i).getId(),
                        TextUtils.isEmpty(bean.get(i).getCover169()) ? bean.get(i).getCover() : bean.get(i).getCover169() + "?imageslim",
                        bean.get(i).getTitle(),
                        bean.get(i).getTeacher_name(),
                        bean.get(i).getTeacher_title(),
                        bean.get(i).getPv(),
                        bean.get(i).getSell_type(),
                        bean.get(i).getHas_buy(),
                        bean.get(i).getIs_member(),
                        bean.get(i).getHas_free_course(),
                        bean.get(i).getCourse_package_price()));
            }
        }
        // Title positions must be recomputed before the redraw, because header rows shift whenever
        // the lists change.
        getTitleNum();
        notifyDataSetChanged();

    }

    /**
     * Appends to the current lists instead of replacing them. The list must not be null, and an
     * empty list still adds the 直播课 title with no rows under it.
     */
    public void addLiveData(List<CourseTypeLiveBean.DataBean> list) {
        listType.add(0);
        itemData.add(new CourseTypeBean(0, "直播课"));
        for (int i = 0; i < list.size(); i++) {
            listType.add(1);
            // Kind code 5 uses the shorter constructor. Binding later hides the length, tag and
            // price for this kind.
            itemData.add(new CourseTypeBean(5, list.get(i).getLiveId(),
                    list.get(i).getCoverUrl(),
                    list.get(i).getTitle(),
                    list.get(i).getSubtitle(),
                    list.get(i).getTotalNum(),
                    list.get(i).getLiveStatus()));
        }
        getTitleNum();
        notifyDataSetChanged();
    }

    /**
     * Scans listType for 0 entries and records each header's title with its position; the example
     * above gives [(大咖课,0),(训练营,3)]. The cast requires context to be a CourseTypeActivity,
     * otherwise a ClassCastException is thrown.
     */
    public void getTitleNum() {
        titleList = new ArrayList<>();
        for (int i = 0; i < listType.size(); i++) {
            if (listType.get(i) == 0) {
                titleList.add(new CourseTypePositionBean(itemData.get(i).title, i));
            }
        }
        //关闭loading
        Lazy.dismissLoadingDialog();
        //控制显示滑动条
        ((CourseTypeActivity)context).scrrowLastIndex();
    }


    public List<CourseTypePositionBean> getTitleList(){
        return titleList;
    }

    /**
     * True only for a non-null list with at least one element.
     */
    private boolean isShowList(List list) {
        if (list != null && list.size() != 0) {
            return true;
        }
        return false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TITLE:
                View mainHomeTabTitleHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_base_main_holder_old_title, parent, false);
                return new TitleHolder(mainHomeTabTitleHolder);
            case SUBJECT:
                View mainHomeSubjectJdHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_type_item_list, parent, false);
                return new CourseTypeItemHolder(mainHomeSubjectJdHolder);

        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Reads the same index of itemData that getItemViewType read from listType, which is why
        // the two lists are kept in step.
        final CourseTypeBean mainHomeSubjectJdBean = itemData.get(position);
        if (holder instanceof CourseTypeItemHolder) {
            Glider.loadCrop(
                    holder.itemView.getContext(),
                    ((CourseTypeItemHolder) holder).iv,
                    mainHomeSubjectJdBean.cover,
                    R.color.bg_f7);
            ((CourseTypeItemHolder) holder).tvTitle.setText(mainHomeSubjectJdBean.title);

            ((CourseTypeItemHolder) holder).tvNum.setText(MessageFormat.format("{0}次播放", Lazy.formatePv(mainHomeSubjectJdBean.pv)));

            //老师
            ((CourseTypeItemHolder) holder).tvTeacher.setText(TextUtils.isEmpty(mainHomeSubjectJdBean.teacher_title) ? mainHomeSubjectJdBean.teacher_name : mainHomeSubjectJdBean.teacher_name + " | " + mainHomeSubjectJdBean.teacher_title);

            //时长，tag，
            if (mainHomeSubjectJdBean.type == 1) {
                //大咖课

                //时长
                ((CourseTypeItemHolder) holder).tvLength.setVisibility(View.VISIBLE);
                ((CourseTypeItemHolder) holder).tvLength.setText(Lazy.formatSeconds(mainHomeSubjectJdBean.length));
                //tag
                ((CourseTypeItemHolder) holder).tvTag.setVisibility(View.VISIBLE);
                // Holders are recycled, so every branch sets the visibility of length, tag and
                // price explicitly; otherwise a row could keep the state of whatever it showed
                // before.
                Lazy.setCourseTag(mainHomeSubjectJdBean.sell_type, mainHomeSubjectJdBean.is_member, mainHomeSubjectJdBean.has_buy, mainHomeSubjectJdBean.has_try_link, ((CourseTypeItemHolder) holder).tvTag);
                //价格
                ((CourseTypeItemHolder) holder).priceRelate.setVisibility(View.GONE);
            } else if(mainHomeSubjectJdBean.type == 5){
                //直播课
                ((CourseTypeItemHolder) holder).tvLength.setVisibility(View.GONE);
                ((CourseTypeItemHolder) holder).tvTag.setVisibility(View.GONE);
                ((CourseTypeItemHolder) holder).priceRelate.setVisibility(View.GONE);
            } else {
                //组合课
                //时长 隐藏
                ((CourseTypeItemHolder) holder).tvLength.setVisibility(View.GONE);
                //tag
                ((CourseTypeItemHolder) holder).tvTag.setVisibility(View.VISIBLE);
                ((CourseTypeItemHolder) holder).priceRelate.setVisibility(View.VISIBLE);

                // Kinds 2 and 3 land here. The price is filled in the callback passed to
                // setCoursePackageTag, which supplies the isPrice flag that setPrice uses.
                Lazy.setCoursePackageTag(mainHomeSubjectJdBean.sell_type, mainHomeSubjectJdBean.is_member, mainHomeSubjectJdBean.has_buy, mainHomeSubjectJdBean.has_free_course, ((CourseTypeItemHolder) holder).tvTag, isPrice -> {
                    //价格
                    Lazy.setPrice(mainHomeSubjectJdBean.has_buy, mainHomeSubjectJdBean.sell_type, mainHomeSubjectJdBean.id, mainHomeSubjectJdBean.course_package_price, ((CourseTypeItemHolder) holder).tvPrice, ((CourseTypeItemHolder) holder).tvPriceGrey, ((CourseTypeItemHolder) holder).ivCu, isPrice);
                });
            }
            // Routing follows the kind code: 5 goes to the live page, 1 to CourseActivity, 3 to
            // PsyCholgCourseActivity, and everything else (kind 2) to CoursePackageActivity.
            holder.itemView.setOnClickListener(v -> {
                if (mainHomeSubjectJdBean.type == 5) {
                    Lazy.jumpLivePage(
                            holder.itemView.getContext(),
                            mainHomeSubjectJdBean.sell_type,
                            mainHomeSubjectJdBean.id,
                            "");
                } else if (mainHomeSubjectJdBean.type == 1) {
                    CourseActivity.launch(
                            holder.itemView.getContext(),
                            mainHomeSubjectJdBean.id,
                            0,
                            "");
                } else if(mainHomeSubjectJdBean.type == 3){
                    PsyCholgCourseActivity.lunch(holder.itemView.getContext(),"",mainHomeSubjectJdBean.id);
                }else {
                    CoursePackageActivity.launch(holder.itemView.getContext(),
                            mainHomeSubjectJdBean.id,
                            "");
                }
            });
        } else if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).tvTitle.setText(mainHomeSubjectJdBean.title);
        }
    }

    @Override
    public int getItemCount() {
        // listType starts as an empty list and is only ever replaced by new lists, so before any
        // data the count is 0.
        return listType == null ? 0 : listType.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the stored 0 or 1 unchanged, matching TITLE and SUBJECT in onCreateViewHolder.
        return listType.get(position);
    }

    // 课程条目
    class CourseTypeItemHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once when the holder is created and reused on every bind.
         */
        private RoundAngleImageView iv;
        private TextView tvTitle;
        private TextView tvNum;
        private TextView tvTeacher;
        private TextView tvPrice;
        private ImageView ivCu;
        private TextView tvTag;
        private TextView tvLength;
        private RelativeLayout priceRelate;
        private TextView tvPriceGrey;

        public CourseTypeItemHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_item_subject_cover);
            tvTitle = itemView.findViewById(R.id.tv_item_subject_title);
            tvNum = itemView.findViewById(R.id.tv_item_subject_bottom);
            tvTeacher = itemView.findViewById(R.id.tv_item_subject_teacher);
            tvPrice = itemView.findViewById(R.id.tv_item_subject_price);
            ivCu = itemView.findViewById(R.id.iv_item_subject_price_cu);
            tvTag = itemView.findViewById(R.id.tv_item_subject_tag);
            tvPriceGrey = itemView.findViewById(R.id.tv_item_subject_price_grey);
            priceRelate = itemView.findViewById(R.id.tv_item_subject_price_realte);
            tvLength = itemView.findViewById(R.id.tv_item_length);
            // Resizes the cover once per holder, not on each bind.
            ScreenSizeChange.change(iv, 105, 59);
        }
    }


    //标题
    public class TitleHolder extends RecyclerView.ViewHolder {
        /**
         * Shows the section name stored in the header row's CourseTypeBean.
         */
        TextView tvTitle;

        public TitleHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_main_item_title);
        }
    }
}
