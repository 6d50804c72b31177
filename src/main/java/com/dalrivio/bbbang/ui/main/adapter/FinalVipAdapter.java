/*
 * Builds one vertical list of content floors: a banner, videos, image rows, a menu,
 * recommendations, course and package grids, a test list and others. Each add method stores a
 * floor's data in a field, appends that floor's view-type constant to floorList, re-sorts the list
 * and refreshes the whole view. getItemViewType returns the constant at a position,
 * onCreateViewHolder inflates the matching inner holder, and onBindViewHolder picks the holder by
 * its class and hands it the stored field. The two video holders share the adapter's mute flags
 * and the global GSYVideoManager mute setting. Test-item and buy clicks leave through the
 * OnConsultItemListen that the owner sets.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.GlideImageLoader;
import com.dalrivio.bbbang.bean.NewUserLablesBean;
import com.dalrivio.bbbang.bean.SubjectPackageBean;
import com.dalrivio.bbbang.player.gsyvideo.GsyVideoUtils;
import com.dalrivio.bbbang.player.gsyvideo.SampleCoverVideo;
import com.dalrivio.bbbang.ui.adapter.MainContentAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.FinalVipSixBean;
import com.dalrivio.bbbang.ui.main.activity.ConsultTestListActivity;
import com.dalrivio.bbbang.ui.main.bean.CommentBannerBean;
import com.dalrivio.bbbang.ui.main.bean.FinalVipContentBean;
import com.dalrivio.bbbang.ui.main.bean.FinalVipCourseBean;
import com.dalrivio.bbbang.ui.main.bean.FinalVipImgTvBean;
import com.dalrivio.bbbang.ui.main.bean.FinalVipRecmondBean;
import com.dalrivio.bbbang.ui.main.bean.VipTestListBean;
import com.dalrivio.bbbang.ui.members.CourseTypeActivity;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter so that one adapter can return holders of fourteen
 * unrelated inner classes, one for each view-type constant.
 */
public class FinalVipAdapter extends RecyclerView.Adapter
{
    /**
     * Each value is both a view type and the sort key. doNewList orders floors ascending, so
     * BANNER (1) renders above VIDEO (2) and TEST (14) renders last, whatever order the add
     * methods run in.
     */
    private static final int BANNER = 1;
    private static final int VIDEO = 2;
    private static final int ROAL = 3;
    private static final int IMGTEXT = 4;
    private static final int MENU = 5;
    private static final int RECMOND = 6;
    private static final int LABLE = 7;
    private static final int TRAIN = 8;
    private static final int FIVE = 9;
    private static final int SIX = 10;
    private static final int SEVEN = 11;
    private static final int COURSE = 12;
    private static final int OTHER = 13;
    private static final int TEST = 14;
    /**
     * The row model holds one view-type constant per row, kept sorted by doNewList. Its size is
     * the item count. The data each row shows lives in the separate fields below, not in this
     * list.
     */
    List<Integer> floorList = new ArrayList<>();
    /**
     * Banner entries. Their getImg values become the banner pages, in list order, and the clicked
     * page index is used to look up the same entry again.
     */
    List<CommentBannerBean.DataBean> list;
    /**
     * Kept as plain fields so that every rebind of the video row gets the latest values;
     * FinalVipVideoHolder compares videoUrl with what it last set up.
     */
    String videoUrl, coverUrl, videoTitle;
    List<FinalVipImgTvBean> imgTvBeans;
    String imgTvTitle;
    List<NewUserLablesBean.DataBean.MajorRolesBean> majorRolesBeans;
    List<FinalVipRecmondBean.DataBean> recmondList;
    List<FinalVipCourseBean.DataBean> courseBean;
    FinalVipContentBean.RightsInterestsBean.RightsInterestsFBean sixBean;
    FinalVipContentBean.RightsInterestsBean.RightsInterestsGBean sevenBean;
    FinalVipContentBean.RightsInterestsBean.RightsInterestsEBean fiveBean;
    FinalVipContentBean.QuickReferenceBean quickReferenceBean;
    List<FinalVipImgTvBean> otherBean;
    List<SubjectPackageBean> subjectPackageBeans;
    String roalImg, roalTitle;
    List<VipTestListBean.DataBean> vipTestList;

    /**
     * Only the row list is cleared, and the view is notified. The stored floor data stays.
     */
    public void cleanList()
    {
        floorList.clear();
        notifyDataSetChanged();
    }

    /**
     * Each add method follows the same steps: store the data, append the constant, sort, then
     * notify. Calling one of them twice appends a second entry, so that floor appears twice and
     * both rows bind the same latest data. Only addTestData and addCourseData check for an
     * existing entry first.
     */
    public void addTrainData(List<SubjectPackageBean> subjectPackageBeans)
    {
        this.subjectPackageBeans = subjectPackageBeans;
        floorList.add(TRAIN);
        doNewList();
        // notifyDataSetChanged rebinds every row, so each visible floor runs bindData again after
        // any add. This is why the video holders skip player setup when the url has not changed.
        notifyDataSetChanged();
    }

    public void addRoalData(String roalTitle, String roalImg)
    {
        this.roalTitle = roalTitle;
        this.roalImg = roalImg;
        floorList.add(ROAL);
        doNewList();
        notifyDataSetChanged();
    }

    public void addQuickCourseData(FinalVipContentBean.QuickReferenceBean quickReferenceBean)
    {
        this.quickReferenceBean = quickReferenceBean;
        floorList.add(COURSE);
        doNewList();
        notifyDataSetChanged();
    }

    public void addSevenData(FinalVipContentBean.RightsInterestsBean.RightsInterestsGBean sevenBean)
    {
        this.sevenBean = sevenBean;
        floorList.add(SEVEN);
        doNewList();
        notifyDataSetChanged();
    }

    public void addFiveData(FinalVipContentBean.RightsInterestsBean.RightsInterestsEBean fiveBean)
    {
        this.fiveBean = fiveBean;
        floorList.add(FIVE);
        doNewList();
        notifyDataSetChanged();
    }

    public void addSixData(FinalVipContentBean.RightsInterestsBean.RightsInterestsFBean sixBean)
    {
        this.sixBean = sixBean;
        floorList.add(SIX);
        doNewList();
        notifyDataSetChanged();
    }

    public void addBannerData(List<CommentBannerBean.DataBean> list)
    {
        this.list = list;
        floorList.add(BANNER);
        doNewList();
        notifyDataSetChanged();
    }

    public void addVideoData(String videoUrl, String coverUrl, String videoTitle)
    {
        // Here the constant is appended before the fields are set. Nothing binds until the notify
        // call below, so this order gives the same result as the other add methods.
        floorList.add(VIDEO);
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.videoTitle = videoTitle;
        doNewList();
        notifyDataSetChanged();
    }

    public void addImgTvData(List<FinalVipImgTvBean> imgTvBeans, String title)
    {
        floorList.add(IMGTEXT);
        this.imgTvBeans = imgTvBeans;
        this.imgTvTitle = title;
        doNewList();
        notifyDataSetChanged();
    }

    public void addOtherData(List<FinalVipImgTvBean> otherBean)
    {
        floorList.add(OTHER);
        this.otherBean = otherBean;
        doNewList();
        notifyDataSetChanged();
    }

    public void addMenuData(List<NewUserLablesBean.DataBean.MajorRolesBean> list)
    {
        floorList.add(MENU);
        this.majorRolesBeans = list;
        doNewList();
        notifyDataSetChanged();
    }

    public void addRecmondData(List<FinalVipRecmondBean.DataBean> list)
    {
        floorList.add(RECMOND);
        this.recmondList = list;
        doNewList();
        notifyDataSetChanged();
    }

    public void addTestData(List<VipTestListBean.DataBean> dataBean)
    {
        // The contains guard keeps a single TEST row while repeated calls replace the test list
        // shown in it.
        if (!floorList.contains(TEST))
        {
            floorList.add(TEST);
        }
        this.vipTestList = dataBean;
        doNewList();
        notifyDataSetChanged();
    }

    public void addCourseData(List<FinalVipCourseBean.DataBean> courseBean)
    {
        // Same guard as addTestData: one LABLE row, with courseBean replaced on each call.
        if (!floorList.contains(LABLE))
        {
            floorList.add(LABLE);
        }
        this.courseBean = courseBean;
        doNewList();
        notifyDataSetChanged();
    }

    /**
     * Sorts by Integer natural order. For example, addVideoData followed by addBannerData leaves
     * floorList as [2, 1] before the sort and [1, 2] after it, so the banner becomes row 0. It is
     * public, but every add method already calls it.
     */
    public void doNewList()
    {
        Collections.sort(floorList, (o1, o2) -> o1.compareTo(o2));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Stays null only for a view type outside the fourteen constants. Each value the add
        // methods put in floorList has a case below.
        RecyclerView.ViewHolder holder = null;
        switch (viewType)
        {
            case BANNER:
                holder = new FinalVipBannerHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_main_home_banner, parent, false));
                break;
            case VIDEO:
                holder = new FinalVipVideoHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.final_vip_main_video, parent, false));
                break;
            case ROAL:
                holder = new FinalVipRoalHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.finalvip_imgtv_item, parent, false));
                break;
            case IMGTEXT:
                // IMGTEXT and OTHER inflate the same layout but get different holders, so the
                // holder class, not the layout, decides which field is bound.
                holder = new FinalVipImgTvHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycleview_item, parent, false));
                break;
            case SEVEN:
                holder = new FinalVipSevenHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.final_vip_seven, parent, false));
                break;
            case FIVE:
                holder = new FinalVipFiveHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.final_vip_five, parent, false));
                break;
            case TRAIN:
                // TRAIN, RECMOND and TEST share the final_vip_recmond layout. Each of their
                // holders sets its own header text, "more" visibility and inner adapter.
                holder = new FinalVipTrainHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.final_vip_recmond, parent, false));
                break;
            case SIX:
                holder = new FinalVipSixHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.final_vip_six, parent, false));
                break;
            case MENU:
                holder = new FinalVipMenuHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.home_menu_floor, parent, false));
                break;
            case OTHER:
                holder = new FinalVipOtherHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycleview_item, parent, false));
                break;
            case RECMOND:
                holder = new FinalVipRecmondHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.final_vip_recmond, parent, false));
                break;
            case LABLE:
                holder = new FinalVipLableHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycleview_margin, parent, false));
                break;
            case TEST:
                holder = new FinalVipTestHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.final_vip_recmond, parent, false));
                break;
            case COURSE:
                holder = new FinalVipCourseHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.final_vip_course, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // Matches on holder class rather than position. onCreateViewHolder maps each view type to
        // exactly one holder class, so this picks the right floor. All rows of one kind receive
        // the same adapter field.
        if (holder instanceof FinalVipBannerHolder)
        {
            FinalVipBannerHolder holder1 = (FinalVipBannerHolder) holder;
            holder1.bindData(list);
        }
        else if (holder instanceof FinalVipVideoHolder)
        {
            FinalVipVideoHolder holder1 = (FinalVipVideoHolder) holder;
            holder1.bindData(videoUrl, coverUrl, videoTitle);
        }
        else if (holder instanceof FinalVipImgTvHolder)
        {
            FinalVipImgTvHolder holder1 = (FinalVipImgTvHolder) holder;
            holder1.bindData(imgTvBeans, imgTvTitle);
        }
        else if (holder instanceof FinalVipMenuHolder)
        {
            FinalVipMenuHolder holder1 = (FinalVipMenuHolder) holder;
            holder1.bindData(majorRolesBeans);
        }
        else if (holder instanceof FinalVipRecmondHolder)
        {
            FinalVipRecmondHolder holder1 = (FinalVipRecmondHolder) holder;
            holder1.bindData(recmondList);
        }
        else if (holder instanceof FinalVipTestHolder)
        {
            FinalVipTestHolder holder1 = (FinalVipTestHolder) holder;
            holder1.bindData(vipTestList);
        }
        else if (holder instanceof FinalVipLableHolder)
        {
            FinalVipLableHolder holder1 = (FinalVipLableHolder) holder;
            holder1.bindData(courseBean);
        }
        else if (holder instanceof FinalVipFiveHolder)
        {
            FinalVipFiveHolder holder1 = (FinalVipFiveHolder) holder;
            holder1.bindData(fiveBean);
        }
        else if (holder instanceof FinalVipSixHolder)
        {
            FinalVipSixHolder holder1 = (FinalVipSixHolder) holder;
            holder1.bindData(sixBean);
        }
        else if (holder instanceof FinalVipSevenHolder)
        {
            FinalVipSevenHolder holder1 = (FinalVipSevenHolder) holder;
            holder1.bindData(sevenBean);
        }
        else if (holder instanceof FinalVipCourseHolder)
        {
            FinalVipCourseHolder holder1 = (FinalVipCourseHolder) holder;
            holder1.bindData(quickReferenceBean);
        }
        else if (holder instanceof FinalVipOtherHolder)
        {
            FinalVipOtherHolder holder1 = (FinalVipOtherHolder) holder;
            holder1.bindData(otherBean);
        }
        else if (holder instanceof FinalVipRoalHolder)
        {
            FinalVipRoalHolder holder1 = (FinalVipRoalHolder) holder;
            holder1.bindData(roalTitle, roalImg);
        }
        else if (holder instanceof FinalVipTrainHolder)
        {
            FinalVipTrainHolder holder1 = (FinalVipTrainHolder) holder;
            holder1.bindData(subjectPackageBeans);
        }
    }

    /**
     * Mute flags live on the adapter rather than on a holder, so a recycled or recreated video
     * holder keeps the last toggle state. ismute belongs to the video floor and sevenismute to the
     * seven floor. Both start as true.
     */
    boolean ismute = true, sevenismute = true;

    @Override
    public int getItemCount()
    {
        return floorList.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Returns the stored constant unchanged, and RecyclerView passes it as viewType to
        // onCreateViewHolder.
        return floorList.get(position);
    }

    class FinalVipTrainHolder extends RecyclerView.ViewHolder
    {
        RecyclerView recyclerView;
        TextView title, more;

        public FinalVipTrainHolder(@NonNull View itemView)
        {
            super(itemView);
            title = itemView.findViewById(R.id.final_vip_view_title);
            more = itemView.findViewById(R.id.final_vip_view_more);
            recyclerView = itemView.findViewById(R.id.final_vip_view_recycle);
        }

        public void bindData(List<SubjectPackageBean> subjectPackageBeans)
        {
            // A null list returns before anything is set, so a recycled holder keeps whatever it
            // showed last.
            if (subjectPackageBeans == null)
            {
                return;
            }
            title.setText("训练营");
            more.setVisibility(View.GONE);
            // A new MainContentAdapter and layout manager are created on every bind rather than
            // reused.
            MainContentAdapter adapter = new MainContentAdapter();
            // The inner list reports that it cannot scroll vertically, so vertical drags in this
            // row go to the outer RecyclerView.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false)
            {
                @Override
                public boolean canScrollVertically()
                {
                    return false;
                }
            });
            recyclerView.setAdapter(adapter);
            adapter.setPachageList(subjectPackageBeans);
        }
    }

    class FinalVipFiveHolder extends RecyclerView.ViewHolder
    {
        RoundAngleImageView img, img1;
        RecyclerView imgRecyc, imgRecyc1;
        TextView title;

        public FinalVipFiveHolder(@NonNull View itemView)
        {
            super(itemView);
            img = itemView.findViewById(R.id.final_vip_five_img);
            img1 = itemView.findViewById(R.id.final_vip_five_img1);
            imgRecyc = itemView.findViewById(R.id.final_vip_five_imgrecyc);
            imgRecyc1 = itemView.findViewById(R.id.final_vip_five_imgrecyc1);
            title = itemView.findViewById(R.id.five_item_title);
        }

        public void bindData(FinalVipContentBean.RightsInterestsBean.RightsInterestsEBean fiveBean)
        {
            if (fiveBean == null)
            {
                return;
            }
            // A null fiveBean returns above, before the title or images are touched.
            title.setText(fiveBean.getTitle());
            Glide.with(itemView.getContext()).load(fiveBean.getTopImg()).into(img);
            Glide.with(itemView.getContext()).load(fiveBean.getIntroduceImg()).into(img1);
            // Two independent horizontal strips: the first is filled from getImgListA and the
            // second from getImgListB, each through its own FinalVipFiveImgAdapter.
            imgRecyc.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
            imgRecyc1.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
            FinalVipFiveImgAdapter adapter = new FinalVipFiveImgAdapter();
            FinalVipFiveImgAdapter adapter1 = new FinalVipFiveImgAdapter();
            imgRecyc.setAdapter(adapter);
            imgRecyc1.setAdapter(adapter1);
            adapter.setImgBeans(fiveBean.getImgListA());
            adapter1.setImgBeans(fiveBean.getImgListB());
        }
    }

    class FinalVipSixHolder extends RecyclerView.ViewHolder
    {
        RoundAngleImageView img, img1;
        TextView sixTitle;
        RecyclerView imgRecyc;

        public FinalVipSixHolder(@NonNull View itemView)
        {
            super(itemView);
            img = itemView.findViewById(R.id.final_vip_six_img);
            img1 = itemView.findViewById(R.id.final_vip_six_img1);
            sixTitle = itemView.findViewById(R.id.six_item_title);
            imgRecyc = itemView.findViewById(R.id.final_vip_six_imgrecyc);
        }

        public void bindData(FinalVipContentBean.RightsInterestsBean.RightsInterestsFBean sixBean)
        {
            if (sixBean == null)
            {
                return;
            }
            sixTitle.setText(sixBean.getTitle());
            Glide.with(itemView.getContext()).load(sixBean.getImg()).into(img);
            // Courses and packages are shown together in one vertical list.
            imgRecyc.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
            FinalVipSixCourseAdapter adapter = new FinalVipSixCourseAdapter();
            imgRecyc.setAdapter(adapter);
            // Merges the course list and then the package list into fresh FinalVipSixBean objects.
            // The last constructor argument is 1 for course entries and 2 for package entries. For
            // example, 2 courses and 1 package give 3 entries, tagged 1, 1, 2. A null or empty
            // source list adds nothing.
            ArrayList<FinalVipSixBean> newBean = new ArrayList<>();
            if (sixBean.getCourseList() != null && sixBean.getCourseList().size() > 0)
            {
                List<FinalVipSixBean> bean = sixBean.getCourseList();
                for (int i = 0; i < bean.size(); i++)
                {
                    FinalVipSixBean bean1 = new FinalVipSixBean(bean.get(i).getTitle(), bean.get(i).getCover(), bean.get(i).getId(),
                            bean.get(i).getPv(), 1);
                    newBean.add(bean1);
                }
            }
            if (sixBean.getPackageList() != null && sixBean.getPackageList().size() > 0)
            {
                List<FinalVipSixBean> bean = sixBean.getPackageList();
                for (int i = 0; i < bean.size(); i++)
                {
                    FinalVipSixBean bean1 = new FinalVipSixBean(bean.get(i).getTitle(), bean.get(i).getCover(), bean.get(i).getId(),
                            bean.get(i).getPv(), 2);
                    newBean.add(bean1);
                }
            }
            adapter.setList(newBean);
        }
    }

    class FinalVipLableHolder extends RecyclerView.ViewHolder
    {
        RecyclerView recyclerView;

        public FinalVipLableHolder(@NonNull View itemView)
        {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.item_recycle_margin);
        }

        public void bindData(List<FinalVipCourseBean.DataBean> courseBean)
        {
            // Vertical scrolling is switched off as in the train floor. Every bind builds a new
            // FinalVipCourseAdapter for the current courseBean.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false)
            {
                @Override
                public boolean canScrollVertically()
                {
                    return false;
                }
            });
            FinalVipCourseAdapter adapter = new FinalVipCourseAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setCourseBean(courseBean);
        }
    }

    class FinalVipCourseHolder extends RecyclerView.ViewHolder
    {
        RecyclerView courseCycle;
        TextView courseTitle, courseMore, courseMore1;
        RoundAngleImageView titleImg;

        public FinalVipCourseHolder(@NonNull View itemView)
        {
            super(itemView);
            courseTitle = itemView.findViewById(R.id.course_item_title);
            courseMore = itemView.findViewById(R.id.course_item_more);
            courseMore1 = itemView.findViewById(R.id.course_item_more1);
            courseCycle = itemView.findViewById(R.id.course_item_recyc);
            titleImg = itemView.findViewById(R.id.title_img);
        }

        public void bindData(FinalVipContentBean.QuickReferenceBean quickReferenceBean)
        {
            if (quickReferenceBean == null)
            {
                return;
            }
            // A null quickReferenceBean returns above, so the title image, title and grid keep
            // their earlier contents.
            Glide.with(itemView.getContext()).load(quickReferenceBean.getTitleImg()).into(titleImg);
            courseTitle.setText(quickReferenceBean.getTitle());
            // A two-column grid. With 3 courses and 2 packages it shows 5 cells in three rows,
            // with the courses first.
            courseCycle.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
            FinalVipNewCourseAdapter adapter = new FinalVipNewCourseAdapter();
            courseCycle.setAdapter(adapter);
            // Same merge as FinalVipSixHolder: course entries are tagged 1 and package entries 2,
            // in that order.
            ArrayList<FinalVipSixBean> newBean = new ArrayList<>();
            if (quickReferenceBean.getCourseList() != null && quickReferenceBean.getCourseList().size() > 0)
            {
                List<FinalVipSixBean> bean = quickReferenceBean.getCourseList();
                for (int i = 0; i < bean.size(); i++)
                {
                    FinalVipSixBean bean1 = new FinalVipSixBean(bean.get(i).getTitle(), bean.get(i).getCover(), bean.get(i).getId(),
                            bean.get(i).getPv(), 1);
                    newBean.add(bean1);
                }
            }
            if (quickReferenceBean.getPackageList() != null && quickReferenceBean.getPackageList().size() > 0)
            {
                List<FinalVipSixBean> bean = quickReferenceBean.getPackageList();
                for (int i = 0; i < bean.size(); i++)
                {
                    FinalVipSixBean bean1 = new FinalVipSixBean(bean.get(i).getTitle(), bean.get(i).getCover(), bean.get(i).getId(),
                            bean.get(i).getPv(), 2);
                    newBean.add(bean1);
                }
            }
            adapter.setList(newBean);
            // Both "more" views open CourseTypeActivity with an empty string and 0. They do not
            // depend on quickReferenceBean.
            courseMore.setOnClickListener(v -> CourseTypeActivity.lunch(itemView.getContext(), "", 0));
            courseMore1.setOnClickListener(v -> CourseTypeActivity.lunch(itemView.getContext(), "", 0));
        }
    }

    class FinalVipRoalHolder extends RecyclerView.ViewHolder
    {
        RoundAngleImageView imgTvImg;
        TextView imgTvTitle;

        public FinalVipRoalHolder(@NonNull View itemView)
        {
            super(itemView);
            imgTvTitle = itemView.findViewById(R.id.imgtv_item_title);
            imgTvImg = itemView.findViewById(R.id.imgtv_item_img);
        }

        public void bindData(String title, String img)
        {
            // The title is assigned and then hidden, so only the image is visible in this floor.
            imgTvTitle.setText(title);
            Glide.with(itemView.getContext()).load(img).into(imgTvImg);
            imgTvTitle.setVisibility(View.GONE);
        }
    }

    class FinalVipSevenHolder extends RecyclerView.ViewHolder
    {
        SampleCoverVideo sevenPlayer;
        RoundAngleImageView sevenCover, sevenCover1, sevenBuy;
        TextView sevenTitle;
        /**
         * The url this holder last set the player up with. Holders are created per view, so a new
         * holder for the same url sets the player up again.
         */
        String boundUrl;

        public FinalVipSevenHolder(@NonNull View itemView)
        {
            super(itemView);
            sevenTitle = itemView.findViewById(R.id.seven_item_title);
            sevenBuy = itemView.findViewById(R.id.final_vip_seven_buy);
            sevenPlayer = itemView.findViewById(R.id.final_vip_seven_player);
            sevenCover = itemView.findViewById(R.id.final_vip_seven_img);
            sevenCover1 = itemView.findViewById(R.id.final_vip_seven_img1);
        }

        public void bindData(FinalVipContentBean.RightsInterestsBean.RightsInterestsGBean sevenBean)
        {
            if (sevenBean == null)
            {
                return;
            }
            // The title and the three images are refreshed on every bind. The url check below only
            // skips player setup.
            sevenTitle.setText(sevenBean.getTitle());
            Glide.with(itemView.getContext()).load(sevenBean.getTopImg()).into(sevenCover);
            Glide.with(itemView.getContext()).load(sevenBean.getBottomImg()).into(sevenCover1);
            Glide.with(itemView.getContext()).load(sevenBean.getPayBtnImg()).into(sevenBuy);
            // For example, a first bind with url "u" sets up the player, and a rebind with "u"
            // returns here. A null url never matches, so it goes through setup on every bind.
            if (sevenBean.getVideoUrl() != null && sevenBean.getVideoUrl().equals(boundUrl))
            {
                return;
            }
            boundUrl = sevenBean.getVideoUrl();

            GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();
            // The tag string passed here differs from the one FinalVipVideoHolder passes for its
            // player.
            GsyVideoUtils.initVideo(itemView.getContext(), sevenPlayer, builder, sevenBean.getVideoUrl(),
                    sevenBean.getVideoCover(), "final_vip_fragment_seven");

            // Playback starts one second after binding. The no-argument Handler posts to the
            // looper of the binding thread. Each rebind with a new url posts another start.
            new Handler().postDelayed(() -> sevenPlayer.startPlayLogic(), 1000);

            // The listener is replaced on every bind of a new url, so only one toggle runs per tap.
            sevenPlayer.getVideoMute().setOnClickListener(v -> {
                // Flips the adapter-wide sevenismute flag. Starting from true, the first tap makes
                // it false, unmutes the manager and shows the unmute icon; the next tap mutes
                // again. setNeedMute goes to the GSYVideoManager singleton, so it holds whichever
                // of the two video floors was toggled last.
                sevenismute = !sevenismute;
                if (!sevenismute)
                {
                    GSYVideoManager.instance().setNeedMute(false);
                    sevenPlayer.getVideoMute().setImageResource(R.mipmap.psy_videoplayer_unmute);
                }
                else
                {
                    GSYVideoManager.instance().setNeedMute(true);
                    sevenPlayer.getVideoMute().setImageResource(R.mipmap.psy_videoplayer_mute);
                }
            });

            // The buy tap is forwarded to the owner's listener. While no listener is set, the tap
            // does nothing.
            sevenBuy.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (onConsultItemListen != null)
                    {
                        onConsultItemListen.onBuyVipClick();
                    }
                }
            });
        }
    }

    class FinalVipOtherHolder extends RecyclerView.ViewHolder
    {
        RecyclerView recyclerView;
        TextView title;

        public FinalVipOtherHolder(@NonNull View itemView)
        {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.item_recycle);
            title = itemView.findViewById(R.id.imgtv_title);
        }

        public void bindData(List<FinalVipImgTvBean> otherBean)
        {
            // The header view is always hidden here. Entries go to FinalVipImgTvAdapter with mode
            // 1, the same as FinalVipImgTvHolder, but they come from otherBean.
            title.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
            FinalVipImgTvAdapter adapter = new FinalVipImgTvAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setImgTvBeans(otherBean, 1);
        }
    }

    class FinalVipTestHolder extends RecyclerView.ViewHolder
    {
        RecyclerView recyclerView;
        TextView title, more;

        public FinalVipTestHolder(@NonNull View itemView)
        {
            super(itemView);
            title = itemView.findViewById(R.id.final_vip_view_title);
            more = itemView.findViewById(R.id.final_vip_view_more);
            recyclerView = itemView.findViewById(R.id.final_vip_view_recycle);
        }

        public void bindData(List<VipTestListBean.DataBean> dataBeans)
        {
            // Fixed header text for the test floor.
            title.setText("测试题");
            // This floor shows "more", unlike the train and recommendation floors, which hide it
            // on the same shared layout.
            more.setVisibility(View.VISIBLE);
            ConsultTestAdapter adapter = new ConsultTestAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false)
            {
                @Override
                public boolean canScrollVertically()
                {
                    return false;
                }
            });
            recyclerView.setAdapter(adapter);
            // Shows at most the first three tests. For example, 5 tests show items 0 to 2, while 2
            // tests show both.
            adapter.setDataBeans(dataBeans.size() > 3 ? dataBeans.subList(0, 3) : dataBeans);
            // Passes type, test id, price and url on to the owner unchanged. Nothing is sent while
            // no listener is set.
            adapter.setOnItemClick(new ConsultTestAdapter.onItemClick()
            {
                @Override
                public void onItemClick(int type, int testId, double price, String url)
                {
                    if (onConsultItemListen != null)
                    {
                        onConsultItemListen.onTestItemClick(type, testId, price, url);
                    }
                }
            });

            // Opens the full test list activity with an empty string.
            more.setOnClickListener(v -> ConsultTestListActivity.launch(itemView.getContext(), ""));

        }
    }

    /**
     * Set by the owner through setOnConsultItemListen. It stays null until then, and both the test
     * and buy click paths check for null before calling it.
     */
    OnConsultItemListen onConsultItemListen;

    public void setOnConsultItemListen(OnConsultItemListen onConsultItemListen)
    {
        this.onConsultItemListen = onConsultItemListen;
    }

    /**
     * Callbacks the owner implements. onTestItemClick receives the values ConsultTestAdapter
     * reports for a tapped test, and onBuyVipClick fires when the buy image in the seven floor is
     * tapped.
     */
    public interface OnConsultItemListen
    {
        void onTestItemClick(int type, int testId, double price, String url);

        void onBuyVipClick();
    }

    class FinalVipRecmondHolder extends RecyclerView.ViewHolder
    {
        RecyclerView recyclerView;
        TextView title, more;

        public FinalVipRecmondHolder(@NonNull View itemView)
        {
            super(itemView);
            title = itemView.findViewById(R.id.final_vip_view_title);
            more = itemView.findViewById(R.id.final_vip_view_more);
            recyclerView = itemView.findViewById(R.id.final_vip_view_recycle);
        }

        public void bindData(List<FinalVipRecmondBean.DataBean> list1)
        {
            // Fixed header text for the recommendation floor. Its "more" view is hidden.
            title.setText("专属推荐");
            more.setVisibility(View.GONE);
            FInalVipRecmondAdapter adapter = new FInalVipRecmondAdapter();
            // A horizontal strip of recommendations, built with a new adapter on each bind.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false)
            {
                @Override
                public boolean canScrollVertically()
                {
                    return false;
                }
            });
            recyclerView.setAdapter(adapter);
            adapter.setRecmondList(list1);

        }
    }

    class FinalVipMenuHolder extends RecyclerView.ViewHolder
    {
        RecyclerView menuRecycle;

        public FinalVipMenuHolder(@NonNull View itemView)
        {
            super(itemView);
            menuRecycle = itemView.findViewById(R.id.bannerbottom_navs_recycleview);
        }

        public void bindData(List<NewUserLablesBean.DataBean.MajorRolesBean> list)
        {
            FinalVipMenuAdapter adapter = new FinalVipMenuAdapter();
            // The span count equals the number of roles, so every role sits in a single row. For
            // example, 4 roles give 4 columns. The list must be non-null and hold at least one
            // role, because GridLayoutManager needs a span count of 1 or more.
            GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), list.size());
            menuRecycle.setLayoutManager(layoutManager);
            menuRecycle.setAdapter(adapter);
            adapter.setDatalist(list);
        }
    }

    class FinalVipImgTvHolder extends RecyclerView.ViewHolder
    {
        RecyclerView recyclerView;
        TextView imgtvTitle;

        public FinalVipImgTvHolder(@NonNull View itemView)
        {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.item_recycle);
            imgtvTitle = itemView.findViewById(R.id.imgtv_title);
        }

        public void bindData(List<FinalVipImgTvBean> imgTvBeans, String title)
        {
            // A null list returns before the layout manager or adapter is set.
            if (imgTvBeans == null)
            {
                return;
            }
            // The header view is hidden, so the title passed to this method is not shown.
            imgtvTitle.setVisibility(View.GONE);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
            FinalVipImgTvAdapter adapter = new FinalVipImgTvAdapter();
            recyclerView.setAdapter(adapter);
            adapter.setImgTvBeans(imgTvBeans, 1);
        }
    }

    class FinalVipBannerHolder extends RecyclerView.ViewHolder
    {
        Banner banner;

        public FinalVipBannerHolder(@NonNull View itemView)
        {
            super(itemView);
            this.banner = itemView.findViewById(R.id.banner_main_top);
        }

        public void bindData(List<CommentBannerBean.DataBean> beanList)
        {
            // Re-applies the banner sizing with 345 and 150, and the loader, delay and autoplay
            // settings, on every bind.
            ScreenSizeChange.changeBanner(banner, 345, 150);
            banner.setImageLoader(new GlideImageLoader());
            // 2000 ms between automatic page changes.
            banner.setDelayTime(2000);
            banner.isAutoPlay(true);
            List<String> list1 = new ArrayList<>();
            // Image urls are collected in beanList order, so page index i corresponds to beanList
            // entry i in the click handler below.
            for (int i = 0; i < beanList.size(); i++)
            {
                list1.add(beanList.get(i).getImg());
            }
            banner.setImages(list1);
            banner.start();
            banner.setOnBannerListener(new OnBannerListener()
            {
                @Override
                public void OnBannerClick(int position)
                {
                    // Uses the clicked page position to read the type, param and share fields from
                    // the same beanList entry, and passes them to Lazy.onBannerOrPosterClick along
                    // with the fixed "banner" label and zeros.
                    Lazy.onBannerOrPosterClick(itemView.getContext(),
                            beanList.get(position).getType(), beanList.get(position).getParam(), 0, "banner",
                            beanList.get(position).getShare_title(), beanList.get(position).getShare_desc(), beanList.get(position).getShare_img(), 0);
                }
            });
        }
    }

    class FinalVipVideoHolder extends RecyclerView.ViewHolder
    {
        SampleCoverVideo Player;
        TextView title;
        String boundUrl;

        public FinalVipVideoHolder(@NonNull View itemView)
        {
            super(itemView);
            this.Player = itemView.findViewById(R.id.final_vip_video_player);
            title = itemView.findViewById(R.id.final_vip_view_title);
            // The player is resized once, when the holder is created, not on each bind.
            ScreenSizeChange.changeVideo(Player);
        }

        public void bindData(String videoUrl, String coverUrl, String videoTitle)
        {
            title.setText(videoTitle);
            // Same rule as the seven floor: the title always updates, and player setup and
            // autoplay are skipped when the url equals the one this holder last set up. A null url
            // is set up on every bind.
            if (videoUrl != null && videoUrl.equals(boundUrl))
            {
                return;
            }
            boundUrl = videoUrl;
            GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
            GsyVideoUtils.initVideo(itemView.getContext(), Player, gsyVideoOption, videoUrl, coverUrl,
                    "final_vip_fragment");
            // Starts playback 1000 ms after setup, through a Handler on the binding thread. Each
            // setup with a new url posts one more delayed start.
            new Handler().postDelayed(() -> {
                Player.startPlayLogic();
            }, 1000);
            // 视频静音功能
            Player.getVideoMute().setOnClickListener(v -> {
                // Toggles the adapter-wide ismute flag. Starting from true, the first tap unmutes
                // the GSYVideoManager singleton and shows the unmute icon; the second tap mutes
                // again. The seven floor writes to the same manager with its own flag.
                ismute = !ismute;
                if (!ismute)
                {
                    GSYVideoManager.instance().setNeedMute(false);
                    Player.getVideoMute().setImageResource(R.mipmap.psy_videoplayer_unmute);
                }
                else
                {
                    GSYVideoManager.instance().setNeedMute(true);
                    Player.getVideoMute().setImageResource(R.mipmap.psy_videoplayer_mute);
                }
            });
        }
    }

}
