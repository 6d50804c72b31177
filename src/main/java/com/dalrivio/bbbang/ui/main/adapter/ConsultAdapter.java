/*
 * Assembles a scrolling home feed in a RecyclerView from up to nine sections: banner, menu grid,
 * video, coaches, consulting services, tests, courses, a live room and discussion posts. Callers
 * hand over each section's data through an add method, which records the section type in the
 * shared list floorist, keeps it in ascending order and refreshes the whole list. Each row's view
 * type is the type id stored at that position. onCreateViewHolder inflates the layout for that id,
 * and onBindViewHolder picks the holder's bindData by its class. Clicks that the host must handle
 * go out through the single OnConsultItemListen; the other clicks open screens directly.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.course.CourseListIndexBean;
import com.dalrivio.bbbang.bean.mwmd.DiscussBean;
import com.dalrivio.bbbang.player.gsyvideo.GsyVideoUtils;
import com.dalrivio.bbbang.player.gsyvideo.SampleCoverVideo;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.adapter.ConsultCourseAdapter;
import com.dalrivio.bbbang.ui.courselive.activity.LiveRecycleActivity;
import com.dalrivio.bbbang.ui.main.activity.ConsultTestListActivity;
import com.dalrivio.bbbang.ui.main.activity.MwmdActivity;
import com.dalrivio.bbbang.ui.main.bean.CommentBannerBean;
import com.dalrivio.bbbang.ui.main.bean.ConsultIndexBean;
import com.dalrivio.bbbang.ui.main.bean.VipTestListBean;
import com.dalrivio.bbbang.utils.BannerUtils;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConsultAdapter extends RecyclerView.Adapter {
    /**
     * Section type ids double as RecyclerView view types and as sort keys, so their numeric order
     * is the order the sections appear on screen.
     */
    private static final int BANNER = 0;
    private static final int MENU = 1;
    private static final int VIDEO = 2;
    private static final int COACH = 3;
    private static final int CONSULTING = 4;
    private static final int TEST = 5;
    private static final int COURSE = 6;
    private static final int LIVE = 7;
    private static final int MWMD = 8;
    /**
     * Data for each section, kept in fields and read again by onBindViewHolder each time a row is
     * rebound; a field stays null until its add method runs.
     */
    List<CommentBannerBean.DataBean> bannersBeanList;
    List<ConsultIndexBean.DataBean.MenusBean> menusBeanList;
    String playUrl, coverUrl;
    List<ConsultIndexBean.DataBean.GoldConsultantBean> coachList;
    List<ConsultIndexBean.DataBean.ServesBean> consultingList;
    List<VipTestListBean.DataBean> testBeanList;
    List<CourseListIndexBean.DataBean.CourseListBean> packageBean;
    DiscussBean discussBean;
    ConsultIndexBean.DataBean.LiveBean liveBean;
    /**
     * Ordered list of section ids currently shown. Each id appears at most once because every add
     * method checks contains first, and the list index is the adapter position.
     */
    private List<Integer> floorist = new ArrayList<>();
    /**
     * Mute state shared by every video holder, starting muted; the mute button flips it and pushes
     * the new value to the global player manager.
     */
    boolean ismute = true;

    //banner
    public void addBannerData(List<CommentBannerBean.DataBean> bannersBeanList) {
        if (!floorist.contains(BANNER)) {
            floorist.add(BANNER);
            doNewList();
            this.bannersBeanList = bannersBeanList;
            notifyDataSetChanged();
        }
    }

    /**
     * Same first-call-only rule as the banner: the menu section is added once and later data is
     * ignored.
     */
    public void addMenuData(List<ConsultIndexBean.DataBean.MenusBean> menusBeanList) {
        if (!floorist.contains(MENU)) {
            floorist.add(MENU);
            doNewList();
            this.menusBeanList = menusBeanList;
            notifyDataSetChanged();
        }
    }

    /**
     * Stores both the url and the cover together so ConsultVideoHolder can bind them as a pair.
     */
    public void addVideoData(String playUrl, String coverUrl) {
        if (!floorist.contains(VIDEO)) {
            floorist.add(VIDEO);
            doNewList();
            this.playUrl = playUrl;
            this.coverUrl = coverUrl;
            notifyDataSetChanged();
        }
    }

    public void addCoachData(List<ConsultIndexBean.DataBean.GoldConsultantBean> coachList) {
        if (!floorist.contains(COACH)) {
            floorist.add(COACH);
            doNewList();
            this.coachList = coachList;
            notifyDataSetChanged();
        }
    }

    /**
     * Here the field is set before sorting, unlike the other add methods, which makes no
     * difference because nothing reads it until notifyDataSetChanged.
     */
    public void addConsultingData(List<ConsultIndexBean.DataBean.ServesBean> consultingList) {
        if (!floorist.contains(CONSULTING)) {
            floorist.add(CONSULTING);
            this.consultingList=consultingList;
            doNewList();
            notifyDataSetChanged();
        }
    }

    public void addTestData(List<VipTestListBean.DataBean> testBeanList) {
        if (!floorist.contains(TEST)) {
            floorist.add(TEST);
            doNewList();
            this.testBeanList = testBeanList;
            notifyDataSetChanged();
        }
    }

    public void addCourseData(List<CourseListIndexBean.DataBean.CourseListBean> packageBean) {
        if (!floorist.contains(COURSE)) {
            floorist.add(COURSE);
            doNewList();
            this.packageBean = packageBean;
            notifyDataSetChanged();
        }
    }

    public void addLiveData(ConsultIndexBean.DataBean.LiveBean liveBean) {
        if (!floorist.contains(LIVE)) {
            floorist.add(LIVE);
            doNewList();
            this.liveBean = liveBean;
            notifyDataSetChanged();
        }
    }

    public void addMwmdData(DiscussBean discussBean) {
        if (!floorist.contains(MWMD)) {
            floorist.add(MWMD);
            doNewList();
            this.discussBean = discussBean;
            notifyDataSetChanged();
        }
    }


    /**
     * Ascending sort of the section ids, so sections land in the fixed BANNER..MWMD order whatever
     * order the data arrived in; Integer.compareTo gives natural order.
     */
    public void doNewList() {
        Collections.sort(floorist, (o1, o2) -> o1.compareTo(o2));
    }


    /**
     * Inflates the layout that matches the section id; parent is passed with attachToRoot false so
     * the RecyclerView itself attaches the row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case BANNER:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_consult_banner, parent, false);
                return new ConsultBannerHolder(view);
            case MENU:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.consult_main_menu, parent, false);
                return new ConsultMenuHolder(view);
            case VIDEO:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.consult_main_video, parent, false);
                return new ConsultVideoHolder(view);
            case COACH:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.consult_main_coach, parent, false);
                return new ConsultCoachHolder(view);
            case CONSULTING:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.consult_main_consulting, parent, false);
                return new ConsultConsultingHolder(view);
            case TEST:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.consult_main_test, parent, false);
                return new ConsultTestHolder(view);
            case COURSE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.consult_main_course, parent, false);
                return new ConsultCourseHolder(view);
            case LIVE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.consult_main_live, parent, false);
                return new ConsultLiveHolder(view);
            case MWMD:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.consult_main_mwmd, parent, false);
                return new ConsultMwmdHolder(view);
        }
        // Reached only for an id outside the nine constants, which getItemViewType never returns
        // because floorist only ever holds those constants.
        return null;
    }

    /**
     * Dispatches on the holder's class rather than on position, so each holder reads the matching
     * adapter field directly; the position argument is not used.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ConsultBannerHolder) {
            ((ConsultBannerHolder) holder).bindData(bannersBeanList);
        } else if (holder instanceof ConsultMenuHolder) {
            ((ConsultMenuHolder) holder).bindData(menusBeanList);
        } else if (holder instanceof ConsultVideoHolder) {
            ((ConsultVideoHolder) holder).bindData(playUrl, coverUrl);
        } else if (holder instanceof ConsultCoachHolder) {
            ((ConsultCoachHolder) holder).bindData(coachList);
        } else if (holder instanceof ConsultTestHolder) {
            ((ConsultTestHolder) holder).bindData(testBeanList);
        } else if (holder instanceof ConsultCourseHolder) {
            ((ConsultCourseHolder) holder).bindData(packageBean);
        } else if (holder instanceof ConsultMwmdHolder) {
            ((ConsultMwmdHolder) holder).bindData(discussBean);
        } else if (holder instanceof ConsultLiveHolder) {
            ((ConsultLiveHolder) holder).bindData(liveBean);
        }else if (holder instanceof ConsultConsultingHolder){
            ((ConsultConsultingHolder)holder).bindData(consultingList);
        }
    }

    /**
     * Maps a row to its section id; with floorist [0, 2, 5], position 1 yields VIDEO.
     */
    @Override
    public int getItemViewType(int position) {
        return floorist.get(position);
    }

    @Override
    public int getItemCount() {
        // One row per section, so the count ranges from 0 to 9.
        return floorist.size();
    }

    /**
     * Shows the image carousel at the top of the feed.
     */
    class ConsultBannerHolder extends RecyclerView.ViewHolder {
        Banner banner;

        public ConsultBannerHolder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner_main_top);
        }

        /**
         * Copies each banner's image url into a new list in the same order, so carousel index i
         * matches list index i for the click handler; a null list would throw here.
         */
        public void bindData(List<CommentBannerBean.DataBean> list) {
            List<String> mList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                mList.add(list.get(i).getImg());
            }
            // Sizes the carousel at 345 by 150 through the shared banner helper, under the tag
            // main_consult.
            BannerUtils.setBanner(banner, 345, 150, mList, null, "main_consult");
            // The carousel reports the clicked index, which picks the banner whose type, param and
            // share fields drive the navigation.
            banner.setOnBannerListener((position) -> Lazy.onBannerOrPosterClick(itemView.getContext(), list.get(position).getType(),
                    list.get(position).getParam(), 0, "banner",
                    list.get(position).getShare_title(), list.get(position).getShare_desc(), list.get(position).getShare_img(), 0));
        }
    }

    /**
     * Hosts a nested grid of menu entries.
     */
    class ConsultMenuHolder extends RecyclerView.ViewHolder {
        RecyclerView menuRecycle;

        public ConsultMenuHolder(@NonNull View itemView) {
            super(itemView);
            menuRecycle = itemView.findViewById(R.id.consult_main_menu_recycle);
        }

        public void bindData(List<ConsultIndexBean.DataBean.MenusBean> list) {
            // Five columns, so for example ten menu entries fill two rows.
            GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 5);
            menuRecycle.setLayoutManager(layoutManager);
            // A new adapter is built on every bind, so rebinding replaces the previous menu
            // contents completely.
            ConsultMenuAdapter adapter = new ConsultMenuAdapter();
            menuRecycle.setAdapter(adapter);
            adapter.setMenusBeanList(list);
            // The listener field is read when the click happens, not when binding, so a listener
            // set after binding still receives menu clicks.
            adapter.setOnConsultMenuClickListen(new ConsultMenuAdapter.OnConsultMenuClickListen() {
                @Override
                public void onMenuClick(int position, String url) {
                    if (onConsultItemListen != null) {
                        onConsultItemListen.onMenuClick(position, url);
                    }
                }
            });
        }
    }

    /**
     * Wraps the cover video player at the top of the consulting feed.
     */
    class ConsultVideoHolder extends RecyclerView.ViewHolder {
        SampleCoverVideo Player;
        /**
         * Url this holder last initialised, used to skip re-initialising when the same row is
         * rebound, which notifyDataSetChanged triggers after every add call.
         */
        String boundUrl;

        public ConsultVideoHolder(@NonNull View itemView) {
            super(itemView);
            Player = itemView.findViewById(R.id.consult_main_video_player);
            ScreenSizeChange.changeVideo(Player);
        }

        public void bindData(String playUrl, String coverUrl) {
            // A repeat bind with the same non-null url returns early; a null url never matches, so
            // it reinitialises on every bind.
            if (playUrl != null && playUrl.equals(boundUrl)) {
                return;
            }
            boundUrl = playUrl;
            GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();

            GsyVideoUtils.initVideo(itemView.getContext(), Player, gsyVideoOption, playUrl, coverUrl, "consult_main_fragment");
            // Playback starts one second after binding. The Handler is bound to the thread running
            // onBind, and each bind of a new url posts its own start.
            new Handler().postDelayed(() -> {
                Player.startPlayLogic();
            }, 1000);
            // Toggles the shared ismute flag and applies it globally through GSYVideoManager; from
            // the initial muted state the first click unmutes and shows the unmute icon.
            Player.getVideoMute().setOnClickListener(view -> {
                ismute = !ismute;
                if (!ismute) {
                    GSYVideoManager.instance().setNeedMute(false);
                    Player.getVideoMute().setImageResource(R.mipmap.psy_videoplayer_unmute);
                } else {
                    GSYVideoManager.instance().setNeedMute(true);
                    Player.getVideoMute().setImageResource(R.mipmap.psy_videoplayer_mute);
                }
            });
        }
    }

    /**
     * Horizontal strip of coaches with a more link.
     */
    class ConsultCoachHolder extends RecyclerView.ViewHolder {
        RecyclerView coachRecycle;
        TextView coachMore;

        public ConsultCoachHolder(@NonNull View itemView) {
            super(itemView);
            coachRecycle = itemView.findViewById(R.id.consult_main_coach_recycle);
            coachMore = itemView.findViewById(R.id.consult_main_coach_more);
        }

        public void bindData(List<ConsultIndexBean.DataBean.GoldConsultantBean> list) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            coachRecycle.setLayoutManager(linearLayoutManager);
            // A fresh adapter per bind keeps the strip in sync with the coachList currently stored
            // in the adapter.
            ConsultCoachAdapter adapter = new ConsultCoachAdapter();
            coachRecycle.setAdapter(adapter);
            adapter.setCoachList(list);
            // The more link and a coach item route to different callbacks: onCoachMoreClick and
            // onYuYueCLick.
            coachMore.setOnClickListener(view -> {
                if (onConsultItemListen != null) {
                    onConsultItemListen.onCoachMoreClick();
                }
            });
            adapter.setOnConsultCoachClick(() -> {
                if (onConsultItemListen != null) {
                    onConsultItemListen.onYuYueCLick();
                }
            });
        }
    }

    /**
     * Vertical preview of tests, capped at three entries, with a link to the full list.
     */
    class ConsultTestHolder extends RecyclerView.ViewHolder {
        RecyclerView testRecycle;
        TextView testMore;
        public ConsultTestHolder(@NonNull View itemView) {
            super(itemView);
            testRecycle = itemView.findViewById(R.id.consult_main_test_recycle);
            testMore = itemView.findViewById(R.id.consult_main_test_more);
        }

        public void bindData(List<VipTestListBean.DataBean> list) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            testRecycle.setLayoutManager(linearLayoutManager);
            ConsultTestAdapter adapter = new ConsultTestAdapter();
            testRecycle.setAdapter(adapter);
            // Shows at most the first three tests: five items become a subList view of items 0 to
            // 2, while two items pass through whole. A null list would throw on size.
            adapter.setDataBeans(list.size()>3?list.subList(0,3):list);
            // Forwards the clicked test's type, id, price and url unchanged to the host listener.
            adapter.setOnItemClick(new ConsultTestAdapter.onItemClick() {
                @Override
                public void onItemClick(int type, int testId, double price, String url) {
                    if (onConsultItemListen != null) {
                        onConsultItemListen.onTestItemClick(type, testId, price, url);
                    }
                }
            });
            testMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The more link opens the test list screen itself instead of going through the
                    // host listener.
                    ConsultTestListActivity.launch(itemView.getContext(),"");
                }
            });
        }
    }

    /**
     * Vertical course list whose more link opens a web page.
     */
    class ConsultCourseHolder extends RecyclerView.ViewHolder {
        RecyclerView courseRecycle;
        TextView courseMore;

        public ConsultCourseHolder(@NonNull View itemView) {
            super(itemView);
            courseRecycle = itemView.findViewById(R.id.consult_main_course_recycle);
            courseMore = itemView.findViewById(R.id.consult_main_course_more);
        }

        public void bindData(List<CourseListIndexBean.DataBean.CourseListBean> list) {
            ConsultCourseAdapter adapter = new ConsultCourseAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            courseRecycle.setLayoutManager(linearLayoutManager);
            courseRecycle.setAdapter(adapter);
            adapter.setPachageList(list);
            // Fixed package id placed into the web page query, so the link does not depend on the
            // bound list.
            int packageId = 198;
            courseMore.setOnClickListener(view -> {
                // Builds the relative path with type=welfare and cpkId=198, resolves it through
                // Lazy.getWebUrl and opens it in the in-app web view with a fixed title.
                WebViewActivity.launch(itemView.getContext(), Lazy.getWebUrl("activity/app/courseWelfare?type=welfare&cpkId=" + packageId + ""), "", "福利课程");
            });
        }
    }

    //心理问题直播间
    class ConsultLiveHolder extends RecyclerView.ViewHolder {
        TextView liveTitle, liveMore, liveSubTitle;
        RoundAngleImageView liveCover;
        ImageView liveState;

        public ConsultLiveHolder(@NonNull View itemView) {
            super(itemView);
            liveMore = itemView.findViewById(R.id.consult_main_live_more);
            liveTitle = itemView.findViewById(R.id.consult_main_live_name);
            liveCover = itemView.findViewById(R.id.consult_main_live_cover);
            liveState = itemView.findViewById(R.id.consult_main_live_state);
            liveSubTitle = itemView.findViewById(R.id.consult_main_live_subtitle);
        }

        /**
         * Fills title, subtitle and cover from a single live record; a null bean would throw on
         * the first getter.
         */
        public void bindData(ConsultIndexBean.DataBean.LiveBean bean) {
            liveTitle.setText(bean.getTitle());
            liveSubTitle.setText(bean.getSubtitle());
            // Resizes the cover to the 345 by 150 proportions used by the banner before Glide
            // loads into it.
            ScreenSizeChange.change(liveCover, 345, 150);
            Glide.with(itemView.getContext()).load(bean.getCoverUrl()).into(liveCover);
            // Cover and title both open the same live page, passing the numeric live id converted
            // to a string.
            liveCover.setOnClickListener((view) -> {
                Lazy.jumpLivePage(itemView.getContext(), bean.getLiveId() + "", "");
            });
            liveTitle.setOnClickListener((view) -> {
                Lazy.jumpLivePage(itemView.getContext(), bean.getLiveId() + "", "");
            });
            // The more link opens the live list screen directly.
            liveMore.setOnClickListener((view) -> {
                LiveRecycleActivity.lunch(itemView.getContext(),"");
            });
            // Status 1 to 4 selects one of four state badges; any other value leaves the badge
            // background as it was.
            switch (bean.getLiveStatus()) {
                case 1:
                    liveState.setBackgroundResource(R.mipmap.live_yuyue);
                    break;
                case 2:
                    liveState.setBackgroundResource(R.mipmap.live_ing);
                    break;
                case 3:
                    liveState.setBackgroundResource(R.mipmap.live_end);
                    break;
                case 4:
                    liveState.setBackgroundResource(R.mipmap.live_review);
                    break;
            }
        }
    }

    /**
     * Discussion post preview with a link to the full discussion screen.
     */
    class ConsultMwmdHolder extends RecyclerView.ViewHolder {
        RecyclerView mwRecyc;
        TextView mwMore;

        public ConsultMwmdHolder(@NonNull View itemView) {
            super(itemView);
            mwRecyc = itemView.findViewById(R.id.consult_main_mwmd_recycle);
            mwMore = itemView.findViewById(R.id.consult_main_mwmd_more);
        }

        public void bindData(DiscussBean discussBean) {
            HomeMwAdapter adapter = new HomeMwAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mwRecyc.setLayoutManager(linearLayoutManager);
            mwRecyc.setAdapter(adapter);
            // Reads the post list two levels down in the response; the bean and its data must both
            // be non-null.
            adapter.setData(discussBean.getData().getPost_list());
            mwMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MwmdActivity.launch(itemView.getContext(),"");
                }
            });
        }
    }

    /**
     * Horizontal strip of consulting services with two text links.
     */
    class ConsultConsultingHolder extends RecyclerView.ViewHolder {
        RecyclerView consultingRecycle;
        TextView tv,tv1;
        public ConsultConsultingHolder(@NonNull View itemView) {
            super(itemView);
            consultingRecycle=itemView.findViewById(R.id.consult_main_consult_recycle);
            tv=itemView.findViewById(R.id.consult_main_consult_tv);
            tv1=itemView.findViewById(R.id.consult_main_consult_tv1);
        }

        /**
         * Rebuilds the horizontal service list with a new adapter each time the row binds.
         */
        public void bindData(List<ConsultIndexBean.DataBean.ServesBean> list) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            consultingRecycle.setLayoutManager(linearLayoutManager);
            ConsultConsultingAdapter adapter = new ConsultConsultingAdapter();
            consultingRecycle.setAdapter(adapter);
            adapter.setCoachList(list);
            // Both text links raise the same onYuYueCLick callback, so the host cannot tell which
            // one was tapped.
            tv.setOnClickListener(view -> {
                if (onConsultItemListen != null) {
                    onConsultItemListen.onYuYueCLick();
                }
            });
            tv1.setOnClickListener(view -> {
                if (onConsultItemListen != null) {
                    onConsultItemListen.onYuYueCLick();
                }
            });
        }
    }

    /**
     * Returns the adapter's own list, not a copy; changing it changes the rows without notifying
     * the RecyclerView.
     */
    public List<Integer> getFloorist() {
        return floorist;
    }

    /**
     * Returns the section's index plus one, or 0 when the section is absent. With floorist [0, 2,
     * 4], getPosition(4) gives 3 and getPosition(1) gives 0, so a found section never yields 0.
     */
    public int getPosition(int type){
        int position=0;
        if (floorist!=null&&floorist.size()>0){
            for (int i = 0; i <floorist.size() ; i++) {
                // Integer is unboxed for the comparison because type is an int, so values compare
                // by number rather than by reference.
                if (floorist.get(i)==type){
                    position=i+1;
                    break;
                }
            }
        }

        return position;
    }

    /**
     * Optional host listener; every use checks it for null, so clicks routed through it do nothing
     * until it is set.
     */
    OnConsultItemListen onConsultItemListen;

    public void setOnConsultItemListen(OnConsultItemListen onConsultItemListen) {
        this.onConsultItemListen = onConsultItemListen;
    }

    /**
     * Callbacks the host implements for clicks that are not handled by opening a screen directly:
     * menu entries, test items, the coach more link and booking taps from the coach and consulting
     * sections.
     */
    public interface OnConsultItemListen {
        void onMenuClick(int position, String url);

        void onTestItemClick(int type, int testId, double price, String url);

        void onCoachMoreClick();

        void onYuYueCLick();
    }
}
