/*
 * Binds a list of subject packages into a vertical list where every row is a SubjectHolder built
 * from one layout. A click on a row is reported to Umeng and BBAnalytics with that package's id.
 * The nested holder classes cover other home-page rows: a horizontal strip of member courses
 * driven by its own inner adapter, a psychology image card, and an ad image card. Each of these
 * binds one bean, loads its image through Glider, and on click submits an analytics event before
 * opening a screen with the hosting BaseActivity's page value.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.MemberCourseBean;
import com.dalrivio.bbbang.bean.PsycholsBean;
import com.dalrivio.bbbang.bean.SubjectPackageBean;
import com.dalrivio.bbbang.bean.main.MainAdvBean;
import com.dalrivio.bbbang.ui.PsychInfoActivity;
import com.dalrivio.bbbang.ui.adapter.holder.SubjectHolder;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.interfaces.OnClickCallBack;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.utils.eventutils.UmengHelper;
import com.dalrivio.bbbang.view.RoundAngleImageView;

import java.util.List;

public class MainContentAdapter extends RecyclerView.Adapter {
    /**
     * Null until setPachageList is first called, and getItemCount reports zero rows in that state.
     * The caller's list is held by reference, so later changes to it show only after the adapter
     * is notified again.
     */
    private List<SubjectPackageBean> pachageList;

    public void setPachageList(List<SubjectPackageBean> pachageList) {
        this.pachageList = pachageList;
        // Rebinds every row because the whole list may have changed in length and content.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same layout and holder. attachToRoot is false because
        // RecyclerView adds the view itself.
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_main_home_subject, parent, false);
        return new SubjectHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SubjectHolder) {
            ((SubjectHolder) holder).bindData(pachageList.get(position), new OnClickCallBack() {
                @Override
                public void click() {
                    // The position is the one captured at bind time, so the id is read from the
                    // list as it stands when the click happens.
                    UmengHelper.eventHomeCourseClick(0, pachageList.get(position).getId());
                    // Sends the package id as cpk_id and a fixed "0" as course_id.
                    BBAnalytics.submitEvent(((SubjectHolder) holder).itemView.getContext(),
                            AnalyticsEvent.builder()
                                    .event("click")
                                    .element("home_course_click")
                                    .addParameter("cpk_id", pachageList.get(position).getId() + "")
                                    .addParameter("course_id", "0")
                                    .create());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return pachageList == null ? 0 : pachageList.size();
    }

    /**
     * Row holding a horizontally scrolling RecyclerView of member courses. The inner list and its
     * HorCourseAdaper are wired once in the constructor and reused whenever the holder is rebound.
     */
    public class HorContentHolder extends RecyclerView.ViewHolder {
        RecyclerView recycleMainRecommend;
        HorCourseAdaper adaper;

        public HorContentHolder(@NonNull View itemView) {
            super(itemView);
            recycleMainRecommend = itemView.findViewById(R.id.recycle_main_default);
            adaper = new HorCourseAdaper();
            // The manager is built with the item's context and switched to horizontal before it is
            // attached, so the strip scrolls sideways.
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycleMainRecommend.setLayoutManager(manager);
            recycleMainRecommend.setAdapter(adaper);
        }

        public void bindBean(List<MemberCourseBean> datas) {
            // Null or empty input returns before touching the inner adapter, so a recycled holder
            // keeps showing the courses from its previous binding.
            if (datas == null || datas.size() == 0) {
                return;
            }
            adaper.initData(datas);
        }

        /**
         * One course card inside the horizontal strip. As an inner class of HorContentHolder it
         * can only be created through an instance of that holder, as HorCourseAdaper does.
         */
        public class HorCourseHolder extends RecyclerView.ViewHolder {
            RoundAngleImageView raiv;
            TextView tvTeacher;
            TextView tvTag;
            TextView tvNum;
            TextView tvCnum;

            public HorCourseHolder(@NonNull View itemView) {
                super(itemView);
                raiv = itemView.findViewById(R.id.iv_item_horcourse_cover);
                tvTeacher = itemView.findViewById(R.id.tv_item_horcourse_title);
                tvTag = itemView.findViewById(R.id.tv_item_horcourse_rightTop);
                tvNum = itemView.findViewById(R.id.iv_item_horcourse_subtitle);
                tvCnum = itemView.findViewById(R.id.tv_item_horcourse_bottom);
                ScreenSizeChange.change(raiv, 131, 89);
            }

            /**
             * Renders "teacherName / " in #666666 followed by teacherTitle in #999999.
             * Html.fromHtml folds the "\n" into a space, so "A" and "B" show as "A /  B " on one line.
             */
            public void setTwoColor(TextView view, String teacherName, String teacherTitle) {
                view.setText(Html.fromHtml("<font  color=\"#666666\">" + teacherName + " / " + "</font>\n" + "<font  color=\"#999999\"> " + teacherTitle + " </font>"));
            }

            public void bindData(MemberCourseBean memberCourseBean) {
                tvTeacher.setText(memberCourseBean.getTitle());
                setTwoColor(tvNum, memberCourseBean.getTeacher_name(), memberCourseBean.getTeacher_title());
                // The bottom text is hidden on every bind, so this card never shows it.
                tvCnum.setVisibility(View.GONE);
                Glider.loadCrop(itemView.getContext(), raiv, memberCourseBean.getCover(), R.mipmap.imgload1);
                Lazy.setCourseTag(memberCourseBean.getSell_type(),
                        memberCourseBean.getIs_member(),
                        memberCourseBean.getHas_buy(),
                        memberCourseBean.getHas_try_link(),
                        tvTag);
                // The listener is replaced on each bind, so it always refers to the course bound
                // last.
                itemView.setOnClickListener(view -> {
                    BBAnalytics.submitEvent(itemView.getContext(),
                            AnalyticsEvent.builder()
                                    .element("home_fenleicourse")
                                    .event("click")
                                    .addParameter("courseid", memberCourseBean.getId() + "")
                                    .addParameter("pkgid", "0")
                                    .create());
                    // The item's context must be a BaseActivity, or this cast throws. The course
                    // is opened with a package id of 0, matching the pkgid "0" sent just above.
                    CourseActivity.launch(itemView.getContext(), memberCourseBean.getId(), 0, ((BaseActivity) itemView.getContext()).getPage());
                });
            }
        }

        /**
         * Adapter for the strip. It keeps whatever list initData last passed in and reports zero
         * items until then.
         */
        public class HorCourseAdaper extends RecyclerView.Adapter<HorCourseHolder> {
            List<MemberCourseBean> response;

            public void initData(List<MemberCourseBean> response) {
                this.response = response;
                // Rebinds the whole strip, since the new list may differ in length and content.
                notifyDataSetChanged();
            }

            @NonNull
            @Override
            public HorCourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_home_hor, parent, false);
                return new HorCourseHolder(inflate);
            }

            @Override
            public void onBindViewHolder(@NonNull HorCourseHolder holder, int position) {
                // Guards binding before initData. getItemCount is zero in that state, so
                // RecyclerView normally makes no bind call.
                if (response == null) {
                    return;
                }

                holder.bindData(response.get(position));
            }

            @Override
            public int getItemCount() {
                return response == null ? 0 : response.size();
            }

        }
    }

    /**
     * Card showing one psychology item's cover. Tapping the image, not the whole row, logs a
     * home_fenleipsy click and opens PsychInfoActivity for that item's id.
     */
    public class PsyImgHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView iv;

        public PsyImgHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_main_item_img);
            ScreenSizeChange.change(iv, 345, 100);
        }

        public void bindData(PsycholsBean beans) {
            Glider.loadCrop(itemView.getContext(), iv, beans.getPsychol_cover());
            iv.setOnClickListener(view -> {
                BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder().event("click").element("home_fenleipsy").create());
                PsychInfoActivity.launch(itemView.getContext(), beans.getPsychol_id(), ((BaseActivity) itemView.getContext()).getPage());
            });

        }
    }


    /**
     * Card showing a single ad image whose click is logged and then routed through
     * Lazy.onBannerOrPosterClick.
     */
    public class MainAdvHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView iv;

        public MainAdvHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_main_item_img);
            ScreenSizeChange.change(iv, 345, 100);
        }

        public void bindData(MainAdvBean beans, int type) {
            // A null bean or an empty image URL leaves the view as it was, including its
            // visibility and any click listener from an earlier binding.
            if (beans == null) {
                return;
            }

            if (TextUtils.isEmpty(beans.getImg())) {
                return;
            }
            // The image is made visible only once a URL is known to exist.
            iv.setVisibility(View.VISIBLE);
            ScreenSizeChange.change(iv, 345, 100);
            Glider.loadCrop(itemView.getContext(), iv, beans.getImg());

            // The event records the ad id, the label id passed in as type, and a fixed position of
            // "8". The same type then selects the channel source handed to the click handler.
            iv.setOnClickListener(view -> {
                BBAnalytics.submitEvent(itemView.getContext(),
                        AnalyticsEvent.builder()
                                .event("click")
                                .element("home_adv")
                                .addParameter("adv", beans.getId() + "")
                                .addParameter("labelid", type + "")
                                .addParameter("position", "8")
                                .create());
                Lazy.onBannerOrPosterClick(itemView.getContext(), beans.getParamType(), beans.getParam(), 0,
                        ((BaseActivity) itemView.getContext()).getPage(),
                        beans.getShareTitle(), beans.getShareDesc(), beans.getShareImg(),getChannelSource(type));
            });
        }

        /**
         * Maps an ad label id to its channel source code.
         */
        private int getChannelSource(int type) {
            int result;
            // Label ids 76 through 83 each map to one fixed code, and any other id falls to 0. For
            // example, type 78 gives 11137 and type 90 gives 0.
            switch (type) {
                case 76:
                    result = 11135;
                    break;
                case 77:
                    result = 11133;
                    break;
                case 78:
                    result = 11137;
                    break;
                case 79:
                    result = 11136;
                    break;
                case 80:
                    result = 11132;
                    break;
                case 81:
                    result = 11134;
                    break;
                case 82:
                    result = 11138;
                    break;
                case 83:
                    result = 11140;
                    break;
                default:
                    result = 0;
                    break;
            }
            return result;
        }
    }

}
