/*
 * Shows a course's lessons in a vertical list, with a horizontal strip of page ranges, inside a
 * pull-to-refresh layout, and fills both from one network call. initView reads the arguments and
 * makes the first request. Refresh, load-more, freshData and strip clicks all go through getData
 * with a page number and an optional min/max range. The getData callback either replaces the list
 * adapter (page 1) or appends to it, marks the selected lesson, scrolls to it and rebuilds the
 * strip. Tapping a lesson marks it, updates courseId and periodId here and passes the lesson id to
 * the CourseActivity host.
 */
package com.dalrivio.bbbang.ui.course;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.course.CourseListBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CourseDetailSubscribe;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    /**
     * Current course and period; both change when freshData runs or a lesson is tapped, while
     * packageId is set only from the arguments.
     */
    private int courseId;
    private int packageId;
    private int periodId;

    /**
     * Read from the arguments; the values 2 and 6 switch every row to the layout without a cover
     * image.
     */
    private int course_package_type;

    /**
     * Created on each page-1 response that has lessons, and null until the first non-empty
     * response arrives.
     */
    public CourseListAdpater mAdapter;
    @BindView(R.id.iv_message_empty)
    ImageView ivEmpty;


    @BindView(R.id.recy_courselist_hor)
    RecyclerView mRecyHor;
    @BindView(R.id.recycler_activities)
    RecyclerView mRecycleView;
    @BindView(R.id.course_smartRefre)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Rebuilt whenever a response carries a non-empty pages list.
     */
    CourseListHorAdpater mHorAdapter;
    //课程类型 2 和 6 使用无封面的列表样式
    private boolean isImagetype = true;


    /**
     * Last page requested: onLoadMore raises it before sending, refresh resets it to 1, and a
     * failed load-more lowers it again.
     */
    private int page = 1;

    /**
     * Host activity, taken in initView by casting the context; the fragment must sit in a
     * CourseActivity or the cast throws.
     */
    CourseActivity activity;


    /**
     * 初始化fragment 传参
     */
    public static CourseListFragment newInstance(int courseId, int packageId, int period, int course_package_type) {
        // Stores the four values under fixed keys that initView reads back; the period value
        // travels under "period" and lands in periodId.
        CourseListFragment fragment = new CourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("courseId", courseId);
        bundle.putInt("packageId", packageId);
        bundle.putInt("course_package_type", course_package_type);
        bundle.putInt("period", period);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_course_list;
    }


    @Override
    protected void initView(View view) {
        // Each value falls back to 0 when no arguments were set.
        courseId = getArguments() != null ? getArguments().getInt("courseId") : 0;
        packageId = getArguments() != null ? getArguments().getInt("packageId") : 0;
        periodId = getArguments() != null ? getArguments().getInt("period") : 0;
        course_package_type = getArguments() != null ? getArguments().getInt("course_package_type") : 0;
        // For example, type 6 gives false, so getItemViewType returns 1 for every row, while type
        // 1 gives true.
        isImagetype = course_package_type == 2 || course_package_type == 6 ? false : true;
        ivEmpty.setImageResource(R.mipmap.icon_null);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A second manager is needed because a LayoutManager can be attached to only one
        // RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyHor.setLayoutManager(linearLayoutManager);

        activity = (CourseActivity) getContext();
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);

        // First load is page 1 with min and max at 0, so no range is sent and the reply builds a
        // fresh adapter.
        getData(courseId, packageId, periodId, 0, 0, page);


    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter moves before the request, and onFault moves it back if this page fails.
        // Load-more sends only the page number and no range.
        page = page + 1;
        getData(courseId, packageId, periodId, 0, 0, page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 makes onSuccess replace the adapter instead of appending to it.
        page = 1;
        getData(courseId, packageId, periodId, 0, 0, page);
    }

    /**
     * Switches to another course or period and reloads range 1–30 as page 1, which rebuilds the
     * list adapter. The page field is reset to 1.
     */
    public void freshData(int courseId, int periodId) {
        this.courseId = courseId;
        this.periodId = periodId;
        page = 1;
        getData(courseId, packageId, periodId, 1, 30, 1);
    }

    /**
     * Ranges from the latest response that had any. They are kept across later responses that have
     * none, so the strip and the empty check still see them.
     */
    private List<CourseListBean.DataBean.PagesBean> pagesBeanList;


    /**
     * Builds the request and updates both lists from the reply. The final page parameter, not the
     * field, decides between replacing and appending, so each reply is handled by the page it was
     * sent for. min and max are sent only when max is non-zero: freshData sends 1 and 30, a strip
     * click sends that range's bounds, and the other callers send 0 and 0, which leaves the range
     * out.
     */
    void getData(final int courseId, int packageId, int periodId, int min, int max, final int page) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("course_id", courseId);
        map.put("course_package_id", packageId);
        map.put("period_id", periodId);
        map.put("page", page);
        if (max != 0) {
            map.put("min_page", min);
            map.put("max_page", max);
        }

        CourseDetailSubscribe.getCourseList(getContext(), map, new OnSuccessAndFaultListener<CourseListBean>() {


            @Override
            public void onSuccess(CourseListBean result) {
                // Both indicators are stopped on every reply, whichever gesture started the
                // request.
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
                if (result.getData() != null) {
                    if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                        // Appends only for a page above 1 when an adapter already exists. Page 1,
                        // or any reply before the first adapter exists, gets a new adapter, which
                        // drops the old rows.
                        if (mAdapter != null && page != 1) {
                            mAdapter.addBeans(courseId, result.getData().getList());
                        } else {
                            mAdapter = new CourseListAdpater(getContext());
                            mRecycleView.setAdapter(mAdapter);
                            mAdapter.setBeans(courseId, result.getData().getList());
                        }
                        ivEmpty.setVisibility(View.GONE);
                        mAdapter.notifyDataSetChanged();

                        // New rows sit at the end, so offset is where they start. With 20 rows
                        // before and 10 added, there are 30 items and offset is 20, so a flagged
                        // third new row (i = 2) scrolls to 22. On page 1 offset is 0.
                        int offset = mAdapter.getItemCount() - result.getData().getList().size();
                        // If several rows in the reply are flagged, the last one decides the
                        // scroll position.
                        for (int i = 0; i < result.getData().getList().size(); i++) {
                            if (result.getData().getList().get(i).getSelected() == 1) {
                                mRecycleView.scrollToPosition(offset + i);

                            }
                        }

                    } else if (page == 1 && mAdapter != null) {
                        // An empty first page clears the shown rows; an empty later page leaves
                        // them as they are.
                        mAdapter.setBeans(courseId, new ArrayList<>());
                    }
                    if (result.getData().getPages() != null && result.getData().getPages().size() > 0) {
                        pagesBeanList = result.getData().getPages();
                        mHorAdapter = new CourseListHorAdpater(result.getData().getPages(), getContext());
                        mRecyHor.setAdapter(mHorAdapter);
                        mRecyHor.setVisibility(View.VISIBLE);

                    } else if (pagesBeanList == null || pagesBeanList.size() == 0) {
                        // Hidden only when no earlier reply stored ranges; otherwise the previous
                        // strip stays visible.
                        mRecyHor.setVisibility(View.GONE);
                    }
                }

                // The empty image shows only when there are no stored ranges and no rows, so a
                // strip on its own keeps it hidden.
                if ((pagesBeanList == null || pagesBeanList.size() == 0) && (mAdapter == null || mAdapter.getItemCount() == 0)) {
                    ivEmpty.setVisibility(View.VISIBLE);
                } else {
                    ivEmpty.setVisibility(View.GONE);

                }


            }

            @Override
            public void onFault(int code, String msg) {
                // On failure the indicators stop and a failed load-more page is given back. The
                // list and the strip stay as they were.
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
                // Gives the page back only when the field still holds the failed page, so a
                // refresh or range click that reset it to 1 in the meantime is not undone. For
                // example, page 3 failing with the field at 3 sets the field to 2.
                if (page > 1 && CourseListFragment.this.page == page) {
                    CourseListFragment.this.page = page - 1;
                }
            }
        });
    }


    /**
     * Holds the lessons. Every row uses one layout, picked by isImagetype, and each row whose id
     * matches the course passed in is flagged as selected.
     */
    class CourseListAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<CourseListBean.DataBean.ListBean> beans;

        public int getListSize() {
            return beans == null ? 0 : beans.size();

        }

        /**
         * Keeps the given list itself and rewrites every item's selected flag: 1 where the id
         * equals id and 0 elsewhere, so items that share that id are all flagged.
         */
        public void setBeans(int id, List<CourseListBean.DataBean.ListBean> list) {
            beans = list;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == id) {
                    list.get(i).setSelected(1);
                } else {
                    list.get(i).setSelected(0);
                }
            }
            notifyDataSetChanged();
        }

        /**
         * setBeans must have run first so that beans is not null. Appends the new items, then
         * re-flags the whole combined list, so an earlier row stays selected only if its id
         * matches id.
         */
        public void addBeans(int id, List<CourseListBean.DataBean.ListBean> list) {

            beans.addAll(list);

            for (int i = 0; i < beans.size(); i++) {

                if (beans.get(i).getId() == id) {
                    beans.get(i).setSelected(1);
                } else {
                    beans.get(i).setSelected(0);
                }
            }
            notifyDataSetChanged();
        }

        Context context;

        /**
         * The adapter in use is made with this constructor, and beans stays null until setBeans
         * runs.
         */
        public CourseListAdpater(Context context) {
            this.context = context;
        }

        public CourseListAdpater(List<CourseListBean.DataBean.ListBean> beans, Context context) {
            this.beans = beans;
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View type 0 gets the cover layout; any other type gets the layout without a cover.
            if (viewType == 0) {
                View v = View.inflate(parent.getContext(), R.layout.item_course_list, null);
                CourseListItemHolder itemHolder = new CourseListItemHolder(v);
                return itemHolder;
            } else {
                View v = View.inflate(parent.getContext(), R.layout.item_newcourselist, null);
                CourseListNoImageItemHolder itemHolder = new CourseListNoImageItemHolder(v);
                return itemHolder;
            }

        }

        @Override
        public int getItemViewType(int position) {
            // Depends only on the fragment's flag, so all rows share one view type.
            if (isImagetype) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Marks the row before calling the host, so courseId and periodId already hold
                    // the tapped lesson when the host acts.
                    selectList(position);
                    //点击切换课程
                    //需要保存上一次的播放时间
                    activity.savePlayProgress();
                    //清空记录当前播放时间
                    activity.startTime = 0;
                    // The host receives the tapped lesson's id and the fragment's packageId, which
                    // never changes after initView.
                    activity.freshCourse(beans.get(position).getId(), packageId);

                }
            });

            // The holder class follows the view type chosen in onCreateViewHolder.
            if (holder instanceof CourseListItemHolder) {
                ((CourseListItemHolder) holder).bindData(beans.get(position));
            } else if (holder instanceof CourseListNoImageItemHolder) {
                ((CourseListNoImageItemHolder) holder).bindCourse(beans.get(position));
            }


        }

        /**
         * Clears every flag, then flags the row at position and copies its id and period into the
         * fragment's fields, which later requests and analytics events use. notifyDataSetChanged
         * redraws all rows, so the old highlight disappears.
         */
        public void selectList(int position) {
            for (int i = 0; i < beans.size(); i++) {
                beans.get(i).setSelected(0);

            }
            for (int i = 0; i < beans.size(); i++) {

                if (i == position) {

                    beans.get(i).setSelected(1);
                    courseId = beans.get(position).getId();
                    periodId = beans.get(position).getPeriod();

                }

            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return beans == null ? 0 : beans.size();
        }

        class CourseListItemHolder extends RecyclerView.ViewHolder {

            private RoundAngleImageView iv;
            private View ivBlack;
            private ImageView ivSuo;
            private TextView tvTitle;
            private TextView tvTeaher;
            private TextView tvBlack;
            private TagFlowLayout tagFlowLayout;

            public CourseListItemHolder(View itemView) {
                super(itemView);
                iv = (RoundAngleImageView) itemView.findViewById(R.id.iv_course_list_cover);
                ivBlack = itemView.findViewById(R.id.iv_course_list_black);
                ivSuo = (ImageView) itemView.findViewById(R.id.iv_course_list_noplay);
                tvTitle = (TextView) itemView.findViewById(R.id.tv_course_list_title);
                tvTeaher = (TextView) itemView.findViewById(R.id.tv_course_list_teacher);
                tvBlack = (TextView) itemView.findViewById(R.id.tv_course_list_playing);
                tagFlowLayout = (TagFlowLayout) itemView.findViewById(R.id.tfl_course_list_lables);
                ScreenSizeChange.change(iv, 164, 110);
            }

            /**
             * A row has one of three states. Not selected and playable: no overlay or lock, grey
             * text. Not selected and not playable: lock and dark overlay. Selected: overlay and
             * playing label, pink text and red labels, whatever isHasPlay returns.
             */
            public void bindData(CourseListBean.DataBean.ListBean bean) {
                Glider.loadCrop(getContext(), iv, bean.getCover());

                if (bean.getPeriod() != 0) {
                    bean.getPeriod();
                }

                tvTitle.setText(bean.getTitle());
                // The teacher line is the name and the title joined by a slash.
                tvTeaher.setText(bean.getTeacher_name() + "/" + bean.getTeacher_title());

                if (bean.getSelected() == 0 && isHasPlay(bean)) {
                    tvBlack.setVisibility(View.GONE);
                    ivBlack.setVisibility(View.GONE);
                    ivSuo.setVisibility(View.GONE);
                    tvTitle.setTextColor(getResources().getColor(R.color.grey0));
                    tvTeaher.setTextColor(getResources().getColor(R.color.grey2));
                    Lazy.setLables(bean.getLabel(), tagFlowLayout);


                } else if (bean.getSelected() == 0 && !isHasPlay(bean)) {
                    ivSuo.setVisibility(View.VISIBLE);
                    ivBlack.setVisibility(View.VISIBLE);
                    tvBlack.setVisibility(View.GONE);
                    tvTitle.setTextColor(getResources().getColor(R.color.grey0));
                    tvTeaher.setTextColor(getResources().getColor(R.color.grey2));
                    Lazy.setLables(bean.getLabel(), tagFlowLayout);


                } else {
                    ILog.d("被选择" + bean.getTitle());
                    ivBlack.setVisibility(View.VISIBLE);
                    tvBlack.setVisibility(View.VISIBLE);
                    ivSuo.setVisibility(View.GONE);
                    tvTitle.setTextColor(getResources().getColor(R.color.pink0));
                    tvTeaher.setTextColor(getResources().getColor(R.color.pink0));
                    Lazy.setRedLables(bean.getLabel(), tagFlowLayout);


                }
            }


        }

        /**
         * Free items (is_free 1) are always playable. Otherwise sell types 1 and 7 need a
         * purchase, type 6 needs membership, type 8 accepts either, and any other sell type counts
         * as playable. For example, sell type 8 with has_buy 0 and is_member 1 gives true.
         */
        public boolean isHasPlay(CourseListBean.DataBean.ListBean bean) {
            if (bean.getIs_free() == 1) {
                return true;
            }
            switch (bean.getSell_type()) {
                case 1:
                case 7:
                    return bean.getHas_buy() == 1;
                case 6:
                    return bean.getIs_member() == 1;
                case 8:
                    return bean.getHas_buy() == 1 || bean.getIs_member() == 1;
            }
            return true;
        }


        class CourseListNoImageItemHolder extends RecyclerView.ViewHolder {

            RelativeLayout rlView;
            ImageView raiv;
            TextView tvTitle;
            TextView tvSubtitle;
            TextView tvIcon;


            public CourseListNoImageItemHolder(View itemView) {
                super(itemView);
                rlView = itemView.findViewById(R.id.rl_view);
                raiv = (ImageView) itemView.findViewById(R.id.iv_collect_cover);
                tvTitle = itemView.findViewById(R.id.tv_collect_title);
                tvIcon = itemView.findViewById(R.id.tv_courselist_isbuy);
                tvSubtitle = itemView.findViewById(R.id.tv_collect_subtitle);
            }

            /**
             * The badge text is chosen in order: unbought with is_free 1 first, then invite_state
             * 1, then unbought with is_free 2. If none applies, the badge is INVISIBLE and keeps
             * its space in the row.
             */
            public void bindCourse(CourseListBean.DataBean.ListBean bean) {
                tvTitle.setText(bean.getTitle());
                // MessageFormat formats numbers with the locale's grouping, so a pv of 12345 shows
                // as 12,345 in an English locale.
                tvSubtitle.setText(java.text.MessageFormat.format("{0}分钟  |  {1}次播放", bean.getLength(), bean.getPv()));
                if (bean.getHas_buy() != 1 && bean.getIs_free() == 1) {
                    tvIcon.setVisibility(View.VISIBLE);
                    tvIcon.setText("免费体验");
                } else if (bean.getInvite_state() == 1) {
                    tvIcon.setVisibility(View.VISIBLE);
                    tvIcon.setText("闺蜜赠送");

                } else if (bean.getHas_buy() != 1 && bean.getIs_free() == 2) {
                    tvIcon.setVisibility(View.VISIBLE);
                    tvIcon.setText("限时免费");
                } else {
                    tvIcon.setVisibility(View.INVISIBLE);

                }
                // Selected rows turn pink and show the playing icon. Other rows are grey, with an
                // icon picked by subtype: 1 versus any other value.
                if (bean.getSelected() == 1) {
                    ILog.d("被选择" + bean.getTitle());
                    tvTitle.setTextColor(getResources().getColor(R.color.pink0));
                    tvSubtitle.setTextColor(getResources().getColor(R.color.pink0));
                    raiv.setImageResource(R.mipmap.courselist_playing);
                } else {
                    tvTitle.setTextColor(getResources().getColor(R.color.grey0));
                    tvSubtitle.setTextColor(getResources().getColor(R.color.grey0));
                    if (bean.getSubtype() == 1) {
                        raiv.setImageResource(R.mipmap.index_erji);
                    } else {

                        raiv.setImageResource(R.mipmap.index_shipin);
                    }
                }
            }

        }


    }

    /**
     * Shows the page ranges as labels; tapping one highlights it and reloads the list for that
     * range as page 1.
     */
    class CourseListHorAdpater extends RecyclerView.Adapter<CourseListHorAdpater.CourseListItemHolder> {
        List<CourseListBean.DataBean.PagesBean> beans;

        public void setBeans(List<CourseListBean.DataBean.PagesBean> list) {
            this.beans = list;

        }

        Context context;

        public CourseListHorAdpater(List<CourseListBean.DataBean.PagesBean> beans, Context context) {
            this.beans = beans;
            this.context = context;
        }

        @Override
        public CourseListItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = View.inflate(parent.getContext(), R.layout.item_course_list_page, null);
            CourseListItemHolder itemHolder = new CourseListItemHolder(v);
            return itemHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull CourseListItemHolder holder, int position) {

            // Captured for the click listener, so the request uses this row's bounds.
            CourseListBean.DataBean.PagesBean bean = beans.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPage(position);

                    // Logged with the fragment's current course and package ids and the tapped
                    // row's position.
                    BBAnalytics.submitEvent(
                            getContext(),
                            AnalyticsEvent.builder()
                                    .element("course_playlist_mob")
                                    .event("click")
                                    .addParameter("courseid", "" + courseId)
                                    .addParameter("pkgid", "" + packageId)
                                    .addParameter("position", "" + position)
                                    .create()
                    );



                    // Sends the clicked range as page 1, so the list is replaced and the page
                    // counter starts again.
                    page = 1;
                    getData(courseId, packageId, periodId, bean.getMin(), bean.getMax(), page);

                }
            });

            // The label is min and max joined by a dash; for example, 31 and 60 give "31-60".
            holder.tvPage.setText(bean.getMin() + "-" + bean.getMax());
            // The selected range is drawn larger, at 16 sp in pink, against 14 sp in grey for the
            // others.
            if (bean.getSelected() == 0) {
                holder.tvPage.setTextColor(getResources().getColor(R.color.grey0));
                holder.tvPage.setTextSize(14);
            } else {
                holder.tvPage.setTextColor(getResources().getColor(R.color.pink0));
                holder.tvPage.setTextSize(16);
            }

        }

        /**
         * Works on the fragment's pagesBeanList, the stored ranges, flagging only position and
         * clearing all others.
         */
        private void selectPage(int position) {
            for (int i = 0; i < pagesBeanList.size(); i++) {


                if (i != position) {
                    pagesBeanList.get(i).setSelected(0);
                } else {

                    pagesBeanList.get(i).setSelected(1);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return beans == null ? 0 : beans.size();
        }

        class CourseListItemHolder extends RecyclerView.ViewHolder {

            private TextView tvPage;

            public CourseListItemHolder(View itemView) {
                super(itemView);
                tvPage = (TextView) itemView.findViewById(R.id.tv_course_list_page);
            }


        }


    }


}
