/*
 * A RecyclerView adapter shows at most the first three courses of a list, with each row bound by
 * `SubjectHolder.ConsultBindData`. It also defines holders for a horizontal course strip, a
 * psychologist cover image and an advert image. Each holder sizes its image with
 * `ScreenSizeChange` and loads it with `Glider`. On a tap, each submits a `BBAnalytics` click
 * event and then launches a screen, taking the page from the hosting `BaseActivity`.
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
import com.dalrivio.bbbang.bean.course.CourseListIndexBean;
import com.dalrivio.bbbang.bean.main.MainAdvBean;
import com.dalrivio.bbbang.ui.PsychInfoActivity;
import com.dalrivio.bbbang.ui.adapter.holder.SubjectHolder;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;

import java.util.List;

public class ConsultCourseAdapter extends RecyclerView.Adapter {
    private List<CourseListIndexBean.DataBean.CourseListBean> pachageList;

    /**
     * Replaces the list reference and redraws every row, since nothing here tracks which items
     * changed.
     */
    public void setPachageList(List<CourseListIndexBean.DataBean.CourseListBean> pachageList) {
        this.pachageList = pachageList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with `attachToRoot` false, so the row gets the parent's
        // layout params while the RecyclerView does the attaching.
        View itemView =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consult_course, parent, false);
        return new SubjectHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // `onCreateViewHolder` only makes `SubjectHolder` rows, so this check always passes for
        // rows from this adapter.
        if (holder instanceof SubjectHolder)
            ((SubjectHolder)holder).ConsultBindData(pachageList.get(position));
    }

    @Override
    public int getItemCount() {
        if(pachageList==null){
            return 0;
        }
        // Caps the row count at three: a list of five shows 3 rows, a list of two shows 2.
        return pachageList.size()>=3?3:pachageList.size();
    }


    public class HorContentHolder extends RecyclerView.ViewHolder {
        RecyclerView recycleMainRecommend;
        HorCourseAdaper adaper;

        /**
         * The horizontal adapter and its layout manager are created once per holder. Later binds
         * only swap the adapter's data.
         */
        public HorContentHolder(@NonNull View itemView) {
            super(itemView);
            recycleMainRecommend = itemView.findViewById(R.id.recycle_main_default);
            adaper = new HorCourseAdaper();
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycleMainRecommend.setLayoutManager(manager);
            recycleMainRecommend.setAdapter(adaper);

        }

        public void bindBean(List<MemberCourseBean> response) {
            // A null or empty response returns before `initData`, so the strip keeps showing
            // whatever list it had before.
            if (response == null || response.size() == 0) {
                return;
            }
            adaper.initData(response);

        }

        public class HorCourseHolder extends RecyclerView.ViewHolder {
            RoundAngleImageView raiv;
            TextView tvTeacher, tvTag, tvNum, tvCnum;

            public HorCourseHolder(@NonNull View itemView) {
                super(itemView);
                raiv = itemView.findViewById(R.id.iv_item_horcourse_cover);
                tvTeacher = itemView.findViewById(R.id.tv_item_horcourse_title);
                tvTag = itemView.findViewById(R.id.tv_item_horcourse_rightTop);
                tvNum = itemView.findViewById(R.id.iv_item_horcourse_subtitle);
                tvCnum = itemView.findViewById(R.id.tv_item_horcourse_bottom);
                // The cover is resized once in the constructor rather than on each bind.
                ScreenSizeChange.change(raiv, 131, 89);

            }

            /**
             * Renders the teacher name followed by " / " in one grey, then the title in a lighter
             * grey. The `\n` between the fonts is treated as ordinary whitespace by the HTML
             * parser.
             */
            public void setTwoColor(TextView tv, String teacherName, String teacherTitle) {
                tv.setText(Html.fromHtml("<font  color=\"#666666\">" + teacherName + " / </font>\n" +
                        "<font  color=\"#999999\"> " + teacherTitle + " </font>"));

            }

            public void bindData(MemberCourseBean bean) {
                tvTeacher.setText(bean.getTitle());
                setTwoColor(tvNum, bean.getTeacher_name(), bean.getTeacher_title());
                // The bottom count label is hidden for every course in this strip.
                tvCnum.setVisibility(View.GONE);
                Glider.loadCrop(itemView.getContext(), raiv, bean.getCover(), R.mipmap.imgload1);
                Lazy.setCourseTag(bean.getSell_type(), bean.getIs_member(), bean.getHas_buy(), bean.getHas_try_link(), tvTag);

                itemView.setOnClickListener(v -> {
                    // The analytics event is submitted before the launch, and always with a
                    // package id of 0.
                    BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder().element("home_fenleicourse")
                            .event("click")
                            .addParameter("courseid", "" + bean.getId())
                            .addParameter("pkgid", "" + 0)
                            .create());
                    // The cast requires the row's context to be a `BaseActivity`; any other
                    // context throws `ClassCastException` on tap.
                    CourseActivity.launch(itemView.getContext(), bean.getId(), 0, ((BaseActivity)itemView.getContext()).getPage());
                });
            }
        }

        public class HorCourseAdaper extends RecyclerView.Adapter<HorCourseHolder> {
            List<MemberCourseBean> response;

            public void initData(List<MemberCourseBean> response) {
                this.response = response;
                notifyDataSetChanged();
            }

            @NonNull
            @Override
            public HorCourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View horView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_home_hor, parent, false);
                return new HorCourseHolder(horView);
            }

            @Override
            public void onBindViewHolder(@NonNull HorCourseHolder holder, int position) {
                // Guards binds that run before `initData` has supplied a list.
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

    public class PsyImgHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView iv;

        public PsyImgHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_main_item_img);
            ScreenSizeChange.change(iv, 345, 100);
        }

        public void bindData(PsycholsBean bean) {
            Glider.loadCrop(itemView.getContext(), iv, bean.getPsychol_cover());
            // Like the course strip, this tap reads the page from the hosting `BaseActivity`, so
            // the view must live in one.
            iv.setOnClickListener(v -> {
                BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder().event("click")
                        .element("home_fenleipsy")
                        .create());
                PsychInfoActivity.launch(itemView.getContext(), bean.getPsychol_id(), ((BaseActivity)itemView.getContext()).getPage());
            });
        }
    }

    public class MainAdvHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView iv;

        public MainAdvHolder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_main_item_img);
            ScreenSizeChange.change(iv, 345, 100);


        }

        public void bindData(MainAdvBean bean, int moduleFloor) {
            // A null bean or an empty image URL returns before the listener is set, leaving the
            // image's visibility and click listener as they were.
            if (bean == null) {
                return;
            } else {
                if (TextUtils.isEmpty(bean.getImg())) {
                    return;
                } else {
                    iv.setVisibility(View.VISIBLE);
                    // The image is resized again on every bind, on top of the resize done in the
                    // constructor.
                    ScreenSizeChange.change(iv, 345, 100);

                    Glider.loadCrop(itemView.getContext(), iv, bean.getImg());
                }
            }
            iv.setOnClickListener(v -> {
                BBAnalytics.submitEvent(itemView.getContext(), AnalyticsEvent.builder().event("click")
                        .element("home_adv")
                        .addParameter("adv", "" + bean.getId())
                        .addParameter("labelid", "" + moduleFloor)
                        .addParameter("position", 8 + "")
                        .create());
                // The channel source passed to `Lazy.onBannerOrPosterClick` comes from
                // `getChannelSource` applied to the same `moduleFloor` that was logged as the
                // label id.
                Lazy.onBannerOrPosterClick(itemView.getContext(), bean.getParamType(), bean.getParam(), 0, ((BaseActivity)itemView.getContext()).getPage(),bean.getShareTitle(),bean.getShareDesc(),bean.getShareImg(),getChannelSource(moduleFloor));
            });
        }

        /**
         * Maps module floors 76 to 83 to fixed codes; for example, floor 78 gives 11137. Any other
         * floor gives 0.
         */
        private int getChannelSource(int moduleFloor) {
            switch (moduleFloor) {
                case 76:
                    return 11135;

                case 77:
                    return 11133;

                case 78:
                    return 11137;

                case 79:
                    return 11136;

                case 80:
                    return 11132;
                case 81:
                    return 11134;
                case 82:
                    return 11138;
                case 83:
                    return 11140;
                default:
                    return 0;
            }

        }
    }

}
