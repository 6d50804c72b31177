/*
 * Shows a course package's table of contents as a paged list with load-more. initData stores the
 * package id, title, access flag, live entries and source, then requests the page at offset 0.
 * Each response is copied into CourseListBean rows: live entries become type 2 rows placed ahead
 * of the first page's type 1 course rows. The first page replaces the adapter's data and later
 * pages are appended. The adapter can put a "last played" row at position 0, which shifts every
 * course row down by one. Tapping a row sends analytics and opens a live, playback or course
 * screen, depending on the row's type and status.
 */
package com.dalrivio.bbbang.ui.coursepkg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.course.CourseListIndexBean;
import com.dalrivio.bbbang.bean.course.CourseListInfoBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CourseDetailSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.courselive.activity.CourseLiveActivity;
import com.dalrivio.bbbang.ui.courselive.activity.LiveDetailActivity;
import com.dalrivio.bbbang.ui.courselive.activity.LivePlayBackActivity;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.eventutils.UmengHelper;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own load-more listener; pull-to-refresh is turned off in initView, so further pages
 * are only requested through onLoadMore.
 */
public class CoursePkgIndexFragment extends BaseFragment implements OnLoadMoreListener {

    @BindView(R.id.refresh_coursepackage_index)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle_coursepackage_index)
    RecyclerView recyclerView;
    /**
     * Created in initView; the request callbacks call it, so a response must not be handled before
     * initView has run.
     */
    CoursePackageIndexAdapter adapter;
    /**
     * Package id, sent with every page request, used in analytics parameters and as the key for
     * SPManager.getLastCourseId.
     */
    int courselistId;
    String courseTitle;
    /**
     * Access flag: it gates opening live rows, showing the resume row, the free badges and the
     * isfree analytics value.
     */
    boolean hasAuth;
    /**
     * Only the value "home_package" changes behaviour, adding extra home-click analytics when a
     * course is opened.
     */
    String source;
    /**
     * Live entries turned into rows only on the offset 0 page; their count is subtracted from the
     * adapter size in onLoadMore.
     */
    private List<CourseListInfoBean.DataBean.liveInfoDetailListBean> liveInfoDetailListBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.f_coursepackage_index;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills refreshLayout and recyclerView from the inflated view; the returned Unbinder sets
        // them back to null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View rootView) {
        // Load-more on and refresh off, so every request after the first comes from onLoadMore
        // with a nonzero offset.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new CoursePackageIndexAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The offset is the number of course entries the adapter holds. The resume row and the
        // live rows prepended on the first page are not counted.
        getCourseListIndex(Math.max(0, adapter.getItemTrueSize() - (liveInfoDetailListBeans == null ? 0 : liveInfoDetailListBeans.size())));
    }

    /**
     * The fields are set before the request because the response handler reads hasAuth and
     * liveInfoDetailListBeans when it builds the rows.
     */
    public void initData(int courselistId, String courseTitle, boolean hasAuth, List<CourseListInfoBean.DataBean.liveInfoDetailListBean> liveInfoDetailListBeans, String source) {
        this.courseTitle = courseTitle;
        this.courselistId = courselistId;
        this.hasAuth = hasAuth;
        this.liveInfoDetailListBeans = liveInfoDetailListBeans;
        this.source = source;
        //获取列表数据
        getCourseListIndex(0);
    }

    /**
     * 获取课程包目录
     *
     * @param offset 偏移量
     */
    public void getCourseListIndex(final int offset) {
        // The same callback serves the first page and later pages; the captured offset decides
        // whether live rows are added and whether data is replaced or appended.
        CourseDetailSubscribe.getCourseListIndex(getContext(), offset, courselistId, new OnSuccessAndFaultListener<CourseListIndexBean>() {
            @Override
            public void onSuccess(CourseListIndexBean result) {
                //视频直播数据
                List<CourseListIndexBean.DataBean.CourseListBean> courseListBeans = new ArrayList<>();
                // Live rows appear only on the first page, so load-more pages never repeat them;
                // each one takes the live id as its row id and type 2.
                if (offset == 0 && liveInfoDetailListBeans != null && liveInfoDetailListBeans.size() > 0) {
                    for (int i = 0; i < liveInfoDetailListBeans.size(); i++) {
                        CourseListIndexBean.DataBean.CourseListBean courseListBean = new CourseListIndexBean.DataBean.CourseListBean();
                        courseListBean.setId(liveInfoDetailListBeans.get(i).getLiveId());
                        courseListBean.setStatus(liveInfoDetailListBeans.get(i).getStatus());
                        courseListBean.setTimeFrame(liveInfoDetailListBeans.get(i).getTimeFrame());
                        courseListBean.setTitle(liveInfoDetailListBeans.get(i).getTitle());
                        // 1是课程 2是直播
                        courseListBean.setType(2);
                        courseListBeans.add(courseListBean);
                    }
                }
                //课程数据
                if (result.getData() != null && result.getData().getCourse_list() != null && result.getData().getCourse_list().size() > 0) {
                    List<CourseListIndexBean.DataBean.CourseListBean> course_list = result.getData().getCourse_list();
                    for (int i = 0; i < course_list.size(); i++) {
                        CourseListIndexBean.DataBean.CourseListBean courseListBean = new CourseListIndexBean.DataBean.CourseListBean();
                        courseListBean.setCamp_work_correct_state(course_list.get(i).getCamp_work_correct_state());
                        courseListBean.setCamp_work_state(course_list.get(i).getCamp_work_state());
                        courseListBean.setId(course_list.get(i).getId());
                        courseListBean.setCourse_package_id(course_list.get(i).getCourse_package_id());
                        courseListBean.setOnsale(course_list.get(i).getOnsale());
                        courseListBean.setTitle(course_list.get(i).getTitle());
                        // 1是课程 2是直播
                        courseListBean.setType(1);
                        courseListBean.setInvite_state(course_list.get(i).getInvite_state());
                        courseListBean.setSubtype(course_list.get(i).getSubtype());
                        //播放量
                        courseListBean.setPv(course_list.get(i).getPv());
                        courseListBean.setUpdate_today(course_list.get(i).getUpdate_today());
                        courseListBean.setIs_free(course_list.get(i).getIs_free());
                        courseListBean.setLength(course_list.get(i).getLength());
                        courseListBeans.add(courseListBean);
                    }
                }

                //如果是第一次请求，需要设置继续学习，否则直接增加数据
                if (offset == 0) {
                    //没有任何数据则不处理
                    if (courseListBeans == null || courseListBeans.size() == 0) {
                        // On an empty first page the adapter keeps its previous state, and
                        // only the refresh and load-more animations are ended.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        return;
                    }
                    // Offset 0 replaces the list. If the id stored for this package matches a
                    // loaded row and hasAuth is true, the adapter adds a resume row above it.
                    adapter.initData(SPManager.getLastCourseId(courselistId), courseListBeans);
                } else {
                    // Later pages append the copied course entries, after the entries from the
                    // first call.
                    adapter.addData(courseListBeans);
                }

                // An empty course page marks the footer as having no more data. This also applies
                // to a first page holding only live rows, because the adapter then has items while
                // the server list is empty.
                if (result.getData() == null || result.getData().getCourse_list() == null || result.getData().getCourse_list().size() == 0) {
                    if (adapter.getItemCount() != 0)
                        refreshLayout.getRefreshFooter().setNoMoreData(true);
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            // On failure only the loading animations end; the adapter data stays as it was, and a
            // later load-more sends the same offset again.
            @Override
            public void onFault(int errorCode, String errorMessage) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 继续学习
     */
    class ResumePlayHolder extends ViewHolder {

        TextView tvReplayTitle;
        RelativeLayout rlCourseResume;

        public ResumePlayHolder(@NonNull View itemView) {
            super(itemView);
            rlCourseResume = itemView.findViewById(R.id.rl_coursellist_resume);
            tvReplayTitle = itemView.findViewById(R.id.tv_courselist_resumetitle);
        }

        public void bindData(CourseListIndexBean.DataBean.CourseListBean listBean) {
            // Only bound when goonPlay is set, because the adapter creates this holder only for
            // view type 0, which needs goonPlay.
            tvReplayTitle.setText(MessageFormat.format("上次播放：{0}", listBean.getTitle()));

            rlCourseResume.setOnClickListener(v -> {
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("pkg_jixuplay").create());
                // Casts the context to BaseActivity to get the page name, so the host activity
                // must be a BaseActivity. The last argument is 0 here, while the course rows pass
                // the row's subtype.
                CourseActivity.launch(getContext(), listBean.getId(), courselistId, courseTitle, ((BaseActivity) getContext()).getPage(), 0);
            });
        }
    }

    /**
     * 课程信息
     */
    class IndexHolder extends ViewHolder {

        RelativeLayout rlView;
        ImageView raiv;
        TextView tvTitle, tvIcon, tvSubtitle, liveState;

        public IndexHolder(@NonNull View itemView) {
            super(itemView);
            rlView = itemView.findViewById(R.id.rl_view);
            raiv = itemView.findViewById(R.id.iv_collect_cover);
            tvTitle = itemView.findViewById(R.id.tv_collect_title);
            tvIcon = itemView.findViewById(R.id.tv_courselist_isbuy);
            tvSubtitle = itemView.findViewById(R.id.tv_collect_subtitle);
            liveState = itemView.findViewById(R.id.live_state);
        }

        public void bindData(CourseListIndexBean.DataBean.CourseListBean listBean) {
            rlView.setOnClickListener(v -> {
                // Live rows with access: status 1 or 3 opens the live detail screen, 2 opens the
                // live room and 4 opens playback; any other status does nothing.
                if (listBean.getType() == 2) {
                    //直播
                    if (hasAuth) {
                        switch (listBean.getStatus()) {
                            case 1:
                            case 3:
                                LiveDetailActivity.lunch(getContext(), "live_list", listBean.getId());
                                break;
                            case 2:
                                CourseLiveActivity.launch(getContext(), "live_list", listBean.getId());
                                break;
                            case 4:
                                //回放
                                LivePlayBackActivity.lunch(getContext(), "live_list", listBean.getId());
                                break;
                        }
                    } else {
                        IToast.show("购买后才可以查看直播哦~");
                    }
                } else {
                    //课程
                    BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("pkg_dtl_directory_course")
                            .addParameter("pkgid", courselistId + "")
                            .addParameter("courseid", listBean.getId() + "")
                            .create());

                    // Uses the same priority as the badge below: free trial without access gives
                    // 2, a friend's gift 3, limited-time free without access 1, anything else 0.
                    // Example: hasAuth false, is_free 2, invite_state 0 gives 1.
                    int isviptiyan = 3;
                    if (!hasAuth && listBean.getIs_free() == 1) {
                        isviptiyan = 2;
                    } else if (listBean.getInvite_state() == 1) {
                        //闺蜜赠送
                        isviptiyan = 3;
                    } else if (!hasAuth && listBean.getIs_free() == 2) {
                        //限时免费
                        isviptiyan = 1;
                    } else {
                        isviptiyan = 0;
                    }
                    BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("course_package_course")
                            .addParameter("pkgid", courselistId + "")
                            .addParameter("course_id", listBean.getId() + "")
                            .addParameter("isfree", isviptiyan + "")
                            .create());
                    // Both analytics events are already sent before this check, so a tap on a
                    // course that has not opened yet is still logged.
                    if (listBean.getOnsale() == 2) {//未到开课时间
                        IToast.show("还没有到开课时间哦～");
                    } else {

                        // The TextUtils check guards against null before equals; this home event
                        // is sent in addition to the two click events above.
                        if (!TextUtils.isEmpty(source) && source.equals("home_package")) {
                            UmengHelper.eventHomeCourseClick(listBean.getId(), courselistId);
                            BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                                    .event("click").element("home_course_click")
                                    .addParameter("cpk_id", courselistId + "")
                                    .addParameter("course_id", listBean.getId() + "")
                                    .create());
                        }
                        CourseActivity.launch(getContext(), listBean.getId(), courselistId, courseTitle, ((BaseActivity) getContext()).getPage(), listBean.getSubtype());
                    }
                }
            });
            // Holders are reused, so each branch below sets liveState, tvIcon, colours and icon
            // again, or a recycled view would keep the last row's state.
            tvTitle.setText(listBean.getTitle());
            if (listBean.getType() == 2) {
                raiv.setImageResource(R.mipmap.index_shipin);
                tvTitle.setTextColor(0xFF333333);
                liveState.setVisibility(View.VISIBLE);
                tvIcon.setVisibility(View.GONE);
                tvSubtitle.setText(listBean.getTimeFrame());
                // Only the label changes here; what a tap opens for each status is decided in the
                // click handler above.
                switch (listBean.getStatus()) {
                    case 1:
                        liveState.setText("直播");
                        break;
                    case 2:
                        liveState.setText("直播中");
                        break;
                    case 3:
                        liveState.setText("已结束");
                        break;
                    case 4:
                        liveState.setText("回放");
                        break;
                }
            } else {
                liveState.setVisibility(View.GONE);
                tvTitle.setTextColor(getResources().getColor(R.color.grey0));
                tvSubtitle.setTextColor(getResources().getColor(R.color.grey2));
                // onsale 2 means the course has not opened: the title is greyed and the subtitle
                // shows the length with the "not started" text instead of play stats.
                if (listBean.getOnsale() == 2) {
                    tvTitle.setTextColor(0xFF999999);
                } else {
                    tvTitle.setTextColor(0xFF333333);
                }
                if (listBean.getOnsale() == 2) {
                    tvSubtitle.setText(listBean.getLength() + "分钟 | 未开课");
                } else {
                    // For courses that are on sale, the subtitle is filled by Lazy.courselistUpday
                    // from the length, the play count and the updated-today flag.
                    Lazy.courselistUpday(listBean.getLength(), listBean.getPv(), tvSubtitle, listBean.getUpdate_today());
                }
                // The first matching case wins; INVISIBLE rather than GONE keeps the badge's space
                // in the layout.
                if (!hasAuth && listBean.getIs_free() == 1) {
                    tvIcon.setVisibility(View.VISIBLE);
                    tvIcon.setText("免费体验");
                } else if (listBean.getInvite_state() == 1) {
                    tvIcon.setVisibility(View.VISIBLE);
                    tvIcon.setText("闺蜜赠送");
                } else if (!hasAuth && listBean.getIs_free() == 2) {
                    tvIcon.setVisibility(View.VISIBLE);
                    tvIcon.setText("限时免费");
                } else {
                    //直接隐藏就好
                    tvIcon.setVisibility(View.INVISIBLE);
                }
                if (listBean.getSubtype() == 1) {
                    raiv.setImageResource(R.mipmap.index_erji);
                } else {
                    raiv.setImageResource(R.mipmap.index_shipin);
                }
            }

        }
    }

    /**
     * listBeans holds every row shown below the optional resume row; goonPlay is the row repeated
     * as the resume entry, or null when there is none.
     */
    class CoursePackageIndexAdapter extends RecyclerView.Adapter {

        List<CourseListIndexBean.DataBean.CourseListBean> listBeans;
        CourseListIndexBean.DataBean.CourseListBean goonPlay;

        /**
         * Scans all rows, and a later match overwrites an earlier one. If nothing matches or
         * access is missing, goonPlay keeps whatever value it had before.
         */
        public void initData(int learnId, List<CourseListIndexBean.DataBean.CourseListBean> listBeans) {
            if (learnId != 0 && hasAuth) {
                for (int i = 0; i < listBeans.size(); i++) {
                    if (learnId == listBeans.get(i).getId()) {
                        goonPlay = listBeans.get(i);
                    }
                }
            }
            // Keeps a reference to the passed list, so later addData calls append into the same
            // list object the fragment built.
            this.listBeans = listBeans;
            notifyDataSetChanged();
        }

        /**
         * Needs a prior initData; listBeans is only set there and stays null before it.
         */
        public void addData(List<CourseListIndexBean.DataBean.CourseListBean> listBeans) {
            this.listBeans.addAll(listBeans);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coursepackage_resumeplay, parent, false);
                return new ResumePlayHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newcourselist, parent, false);
                return new IndexHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (holder instanceof ResumePlayHolder) {
                ((ResumePlayHolder) holder).bindData(goonPlay);
            } else if (holder instanceof IndexHolder) {
                // With a resume row, adapter position 3 maps to listBeans index 2; without one,
                // positions and indexes are the same.
                int pos = position;
                if (goonPlay != null) {
                    pos = position - 1;
                }
                ((IndexHolder) holder).bindData(listBeans.get(pos));
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (goonPlay != null && position == 0) {
                return 0;
            } else {
                return 1;
            }
        }

        /**
         * Counts only the list rows, leaving out the resume row, so onLoadMore's offset is not
         * pushed up by it.
         */
        public int getItemTrueSize() {
            return listBeans == null ? 0 : listBeans.size();
        }

        @Override
        public int getItemCount() {
            // Example: 10 rows with a resume entry gives 11 items; a resume entry with no list
            // gives 1.
            if (goonPlay != null) {
                return listBeans == null ? 1 : listBeans.size() + 1;
            } else {
                return listBeans == null ? 0 : listBeans.size();
            }
        }
    }

}
