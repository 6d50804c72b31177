/*
 * Builds a scrolling page of up to five sections: a banner carousel, a menu grid and three lists
 * of coach packages (course, camp and variety). Each add method registers its section type once in
 * floorList and stores that section's data. It then sorts floorList, so the sections always appear
 * in the order of their constants, whatever order the data arrives in, and refreshes the view.
 * getItemViewType reads the type at each position, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder feeds that holder the stored fields. A section can only be filled
 * again after cleanFloorList has removed it.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.GlideImageLoader;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmoCoachPackageBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyMenuBean;
import com.dalrivio.bbbang.ui.main.bean.CommentBannerBean;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 天赋的适配器
 */
public class PsychologicalTalentAdapter extends RecyclerView.Adapter{

    /**
     * Data for the banner row. It is only assigned when BANNER is not yet in floorList, so later
     * calls never replace it until cleanFloorList runs.
     */
    List<CommentBannerBean.DataBean> bannersBeanList;
    List<PsyMenuBean> menusBeans;
    List<EmoCoachPackageBean> excCourseList;
    List<EmoCoachPackageBean> campList;
    List<EmoCoachPackageBean> varietyList;
    /**
     * The title is shown above each package list, and the type id is passed to onMoreCourseClick
     * when that list's more label is tapped.
     */
    String excCourseTitle ,campTitle ,varietyTitle;
    int excTypeId,campTypeId,varietyTypeId;
    /**
     * Holds one view type per row, with no duplicates, kept in ascending order; the row at
     * position i has the type floorList.get(i). For example, addCampData then addBannerData gives
     * [CAMP], then [BANNER, CAMP] after sorting, so the banner sits at position 0.
     */
    private List<Integer> floorList = new ArrayList<>();
    /**
     * These constants serve both as view types and as sort keys, so their numeric order is the
     * order of the rows on screen.
     */
    public static final int  BANNER=0;
    public static final int  MENU=1;
    public static final int  COURSE=2;
    public static final int  CAMP=3;
    public static final int  VARIETY=4;
    public PsychologicalTalentAdapter() {

    }

    /**
     * Empties the rows and notifies the view. The stored lists, titles and type ids are kept.
     */
    public void cleanFloorList() {
        floorList.clear();
        notifyDataSetChanged();
    }

    /**
     * Runs only if no banner row exists yet; otherwise the call is ignored and the new list is
     * dropped. The list is stored before notifyDataSetChanged, so the coming bind sees it.
     */
    public void addBannerData(List<CommentBannerBean.DataBean> bannersBeanList) {
        if (!floorList.contains(BANNER)) {
            floorList.add(BANNER);
            doNewList();
            this.bannersBeanList = bannersBeanList;
            notifyDataSetChanged();
        }
    }

    /**
     * Same add-once rule as addBannerData, for the menu row.
     */
    public void addMenuData(List<PsyMenuBean> menusBeans) {
        if (!floorList.contains(MENU)) {
            floorList.add(MENU);
            doNewList();
            this.menusBeans = menusBeans;
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the list, title and type id together with the COURSE row; a repeat call while COURSE
     * is present changes none of them.
     */
    public void addExcCourseData( List<EmoCoachPackageBean> packageBeans ,String title,int typeId) {
        if (!floorList.contains(COURSE)) {
            floorList.add(COURSE);
            this.excCourseList=packageBeans;
            this.excCourseTitle=title;
            this.excTypeId=typeId;
            doNewList();
            notifyDataSetChanged();
        }
    }

    /**
     * Same add-once rule for the CAMP row and its own list, title and type id.
     */
    public void addCampData( List<EmoCoachPackageBean> packageBeans ,String title,int typeId) {
        if (!floorList.contains(CAMP)) {
            floorList.add(CAMP);
            this.campList=packageBeans;
            this.campTitle=title;
            this.campTypeId=typeId;
            doNewList();
            notifyDataSetChanged();
        }
    }

    /**
     * Same add-once rule for the VARIETY row and its own list, title and type id.
     */
    public void addVarietData( List<EmoCoachPackageBean> packageBeans ,String title,int typeId) {
        if (!floorList.contains(VARIETY)) {
            floorList.add(VARIETY);
            this.varietyList=packageBeans;
            this.varietyTitle=title;
            this.varietyTypeId=typeId;
            doNewList();
            notifyDataSetChanged();
        }
    }

    /**
     * Sorts into ascending natural integer order. With constants 0 to 4, rows end up as banner,
     * menu, course, camp, variety.
     */
    public void doNewList() {
        Collections.sort(floorList, (o1, o2) -> o1.compareTo(o2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case BANNER:
                return new CoachBannerHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_home_banner, parent, false));
            case MENU:
                return new MenuHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.home_menu_floor, parent, false));
            case COURSE:
                return new ExcCourseHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.emotional_coach_new, parent, false));
            case CAMP:
                return new CampHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.emotional_coach_new, parent, false));
            case VARIETY:
                return new VarietyHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.emotional_coach_new, parent, false));
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CoachBannerHolder) {
            CoachBannerHolder coachBannerHolder = (CoachBannerHolder) holder;
            coachBannerHolder.bindData(bannersBeanList);
        } else if (holder instanceof MenuHolder) {
            MenuHolder menuHolder = (MenuHolder) holder;
            menuHolder.bindData(menusBeans);
        } else if (holder instanceof ExcCourseHolder) {
            ExcCourseHolder excCourseHolder = (ExcCourseHolder) holder;
            excCourseHolder.bindData(excCourseList,excCourseTitle,excTypeId);
        } else if (holder instanceof CampHolder) {
            CampHolder campHolder = (CampHolder) holder;
            campHolder.bindData(campList,campTitle,campTypeId);
        }else if (holder instanceof VarietyHolder) {
            VarietyHolder varietyHolder = (VarietyHolder) holder;
            varietyHolder.bindData(varietyList,varietyTitle,varietyTypeId);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The stored constant itself is the view type, so no separate mapping table is needed.
        return floorList.get(position);
    }

    @Override
    public int getItemCount() {
        return floorList.size();
    }

    class CoachBannerHolder extends RecyclerView.ViewHolder {
        Banner banner;

        public CoachBannerHolder(View view) {
            super(view);
            banner = itemView.findViewById(R.id.banner_main_top);
        }

        /**
         * Reconfigures the carousel on every bind: 2000 ms between slides and autoplay on. Image
         * URLs are taken from getImg of each bean, in list order.
         */
        public void bindData(List<CommentBannerBean.DataBean> beanList) {
            ScreenSizeChange.changeBanner(banner);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置轮播时间
            banner.setDelayTime(2000);
            //设置是否自动轮播（不设置则默认自动）
            banner.isAutoPlay(true);
            //创建图片集合
            List<String> imageUrls = new ArrayList<>();
            for (int i = 0; i < beanList.size(); i++) {
                imageUrls.add(beanList.get(i).getImg());
            }
            //放图片地址的集合
            banner.setImages(imageUrls);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
            // The click position indexes straight into beanList. This works because imageUrls was
            // built with one entry per bean in the same order. The bean's type, param and share
            // fields are passed along with the fixed values 0, "banner" and 0.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Lazy.onBannerOrPosterClick(itemView.getContext(),
                            beanList.get(position).getType(), beanList.get(position).getParam(),
                            0, "banner", beanList.get(position).getShare_title(),
                                beanList.get(position).getShare_desc(), beanList.get(position).getShare_img(),0);
                }
            });
        }
    }

    class MenuHolder extends RecyclerView.ViewHolder {
        RecyclerView menuRecycle;

        public MenuHolder(View view) {
            super(view);
            menuRecycle = itemView.findViewById(R.id.bannerbottom_navs_recycleview);
        }

        /**
         * The grid's span count equals the number of menu items, so all items share a single row;
         * 4 items give 4 columns. A new adapter and layout manager are made on every bind, and the
         * data is set after the adapter is attached.
         */
        public void bindData(List<PsyMenuBean> list ) {
            PsyCholTalentMenuAdapter menuAdapter = new PsyCholTalentMenuAdapter();
            GridLayoutManager navsManager =
                    new GridLayoutManager(itemView.getContext(), list.size());

            menuRecycle.setLayoutManager(navsManager);
            menuRecycle.setAdapter(menuAdapter);
            menuAdapter.setDatalist(list);
        }
    }

    /**
     * Shares its layout and logic with CampHolder and VarietyHolder; the three differ only in
     * which adapter fields onBindViewHolder passes in.
     */
    class ExcCourseHolder extends RecyclerView.ViewHolder {
        RecyclerView newRecyc;
        TextView more, title;

        public ExcCourseHolder(View view) {
            super(view);
            newRecyc = itemView.findViewById(R.id.emotaonal_coach_recyc);
            more = itemView.findViewById(R.id.emotional_coach_new_more);
            title = itemView.findViewById(R.id.emotional_coach_new_tv);
            // The more label is made visible once, at creation; binding does not hide it again.
            more.setVisibility(View.VISIBLE);
        }

        /**
         * Each bind builds a fresh vertical list with a new EmotionalCoachBasicAdapter and sets
         * the section title.
         */
        public void bindData(List<EmoCoachPackageBean>list,String titletx ,int typeId ) {
            LinearLayoutManager stylePostManager = new LinearLayoutManager(itemView.getContext());
            stylePostManager.setOrientation(LinearLayoutManager.VERTICAL);
            newRecyc.setLayoutManager(stylePostManager);

            EmotionalCoachBasicAdapter adapter = new EmotionalCoachBasicAdapter();
            newRecyc.setAdapter(adapter);
            title.setText(titletx);

            adapter.setPachageList(list);

            // Replaced on each bind, so a click reports the typeId from the latest bind. The
            // listener field is read at click time, which means one set after binding still takes
            // effect.
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onListItemClick != null) {
                        onListItemClick.onMoreCourseClick(typeId);
                    }
                }
            });
        }
    }

    /**
     * Behaves like ExcCourseHolder but is bound with the camp list, title and type id.
     */
    class CampHolder extends RecyclerView.ViewHolder {

        RecyclerView newRecyc;
        TextView more, title;

        public CampHolder(View view) {
            super(view);
            newRecyc = itemView.findViewById(R.id.emotaonal_coach_recyc);
            more = itemView.findViewById(R.id.emotional_coach_new_more);
            title = itemView.findViewById(R.id.emotional_coach_new_tv);
            more.setVisibility(View.VISIBLE);

        }

        public void bindData(List<EmoCoachPackageBean>list,String titletx,int typeId) {
            LinearLayoutManager stylePostManager = new LinearLayoutManager(itemView.getContext());
            stylePostManager.setOrientation(LinearLayoutManager.VERTICAL);
            newRecyc.setLayoutManager(stylePostManager);

            EmotionalCoachBasicAdapter adapter = new EmotionalCoachBasicAdapter();
            newRecyc.setAdapter(adapter);
            title.setText(titletx);

            adapter.setPachageList(list);

            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onListItemClick != null) {
                        onListItemClick.onMoreCourseClick(typeId);
                    }
                }
            });
        }
    }

    /**
     * Behaves like ExcCourseHolder but is bound with the variety list, title and type id.
     */
    class VarietyHolder extends RecyclerView.ViewHolder {//多样化

        RecyclerView newRecyc;
        TextView more, title;

        public VarietyHolder(View view) {
            super(view);
            newRecyc = itemView.findViewById(R.id.emotaonal_coach_recyc);
            more = itemView.findViewById(R.id.emotional_coach_new_more);
            title = itemView.findViewById(R.id.emotional_coach_new_tv);
            more.setVisibility(View.VISIBLE);
        }

        public void bindData(List<EmoCoachPackageBean>list,String titltx,int typeId) {
            LinearLayoutManager stylePostManager = new LinearLayoutManager(itemView.getContext());
            stylePostManager.setOrientation(LinearLayoutManager.VERTICAL);
            newRecyc.setLayoutManager(stylePostManager);

            EmotionalCoachBasicAdapter adapter = new EmotionalCoachBasicAdapter();
            newRecyc.setAdapter(adapter);
            title.setText(titltx);

            adapter.setPachageList(list);

            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onListItemClick != null) {
                        onListItemClick.onMoreCourseClick(typeId);
                    }
                }
            });
        }
    }


    /**
     * One listener serves the more labels of all three package sections.
     */
    public void setOnListItemClick(onListItemClick onListItemClick){
        this.onListItemClick = onListItemClick;
    }

    /**
     * Stays null until set; taps on more are ignored while it is null.
     */
    onListItemClick onListItemClick;

    public interface onListItemClick{
        /**
         * Receives the type id given to the add method of the tapped section.
         */
        void onMoreCourseClick(int type_id);
    }
}
