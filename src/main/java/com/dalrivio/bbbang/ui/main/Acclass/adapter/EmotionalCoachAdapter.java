/*
 * Builds a scrolling screen from up to eight sections, each identified by an integer view-type
 * constant and held at most once in floorList. Each add method stores its section's data in fields
 * and inserts the constant if it is absent. It then sorts the list so sections appear in ascending
 * constant order, whatever order they arrive in, and refreshes. A position maps to the section
 * constant; onCreateViewHolder inflates a layout for it, and onBindViewHolder binds the stored
 * fields by holder class. Menu taps and "more" links go to the single onListItemClick listener.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter;

import android.content.Context;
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
import com.dalrivio.bbbang.net.observer.OnNetListener;
import com.dalrivio.bbbang.net.subscribe.PsySubscribe;
import com.dalrivio.bbbang.ui.main.Acclass.activity.EmotionalMoreNewActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyParticipantsActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmoCoachPackageBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalCoachIndexBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalNewBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyMenuBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.ToolsBean;
import com.dalrivio.bbbang.ui.main.bean.CommentBannerBean;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class EmotionalCoachAdapter extends RecyclerView.Adapter {

    /**
     * Holds section view types, each at most once and kept sorted ascending by doNewList. Its size
     * is the item count, and the entry at each index is the view type at that position.
     */
    private List<Integer> floorList = new ArrayList<>();

    //清除列表
    public void cleanFloorList() {
        // Only the section list is emptied; the data fields keep their old values. A later add
        // call for any section stores fresh data, because the section is no longer present.
        floorList.clear();
        notifyDataSetChanged();
    }

    /**
     * 添加banner 列表
     */
    public static final int BANNER = 0;
    /**
     * Null until addBannerData runs; read only while BANNER is in floorList.
     */
    List<CommentBannerBean.DataBean> bannersBeanList;

    public void addBannerData(List<CommentBannerBean.DataBean> bannersBeanList) {
        // A second call while BANNER is present is ignored entirely, so the first list stays and
        // no refresh happens. To replace the data, call cleanFloorList first. The other add
        // methods follow the same rule.
        if (!floorList.contains(BANNER)) {
            floorList.add(BANNER);
            doNewList();
            this.bannersBeanList = bannersBeanList;
            // The field is set before this refresh, so the banner binding that follows reads the
            // new list.
            notifyDataSetChanged();
        }
    }

    /**
     * 菜单数据
     */
    public static final int MENU = 1;
    List<PsyMenuBean> menusBeanList;

    public void addMenuData(List<PsyMenuBean> menusBeanList) {
        if (!floorList.contains(MENU)) {
            floorList.add(MENU);
            doNewList();
            this.menusBeanList = menusBeanList;
            notifyDataSetChanged();
        }
    }

    /**
     * 最新动态
     */

    public static final int NEW = 2;
    List<EmotionalNewBean> schoolDynamicListBeans;
    private String schoolDynamicTitle;

    /**
     * The title becomes the section header text in NewHolder.
     */
    public void addNewData(List<EmotionalNewBean> newBean, String title) {
        if (!floorList.contains(NEW)) {
            floorList.add(NEW);
            schoolDynamicListBeans = newBean;
            schoolDynamicTitle = title;
            doNewList();
            notifyDataSetChanged();
        }
    }

    /**
     * 图书
     */

    public static final int BOOK = 3;
    String bookTitle;
    int bookId;

    /**
     * Only the header text and id are stored here. BookHolder fetches the book entries itself over
     * the network each time it binds, and bookId is passed to onMoreCourseClick.
     */
    public void addBookListData(String info, int bookId) {
        if (!floorList.contains(BOOK)) {
            floorList.add(BOOK);
            bookTitle = info;
            this.bookId = bookId;
            doNewList();
            notifyDataSetChanged();
        }
    }

    /**
     * 理论基础
     */
    public static final int BASIC = 4;
    String theoryTitle;
    int theoryTypeId;
    List<EmoCoachPackageBean> theoryListBeans;

    /**
     * The argument order differs between sections: the title comes first here, but the list comes
     * first in addTechnologyData and addUtilitiesData.
     */
    public void addBasicData(String theoryTitle,int theoryTypeId, List<EmoCoachPackageBean> theoryListBeans) {
        if (!floorList.contains(BASIC)) {
            floorList.add(BASIC);
            this.theoryListBeans = theoryListBeans;
            this.theoryTitle = theoryTitle;
            this.theoryTypeId=theoryTypeId;
            doNewList();
            notifyDataSetChanged();
        }
    }

    /**
     * 流程技术
     */
    public static final int TECHNOLOGY = 5;
    List<EmoCoachPackageBean> technologyList;
    String technologyTitle;
    int technologyTypeId;
    /**
     * The type id is what the section's "more" link reports through onMoreCourseClick.
     */
    public void addTechnologyData(List<EmoCoachPackageBean> technologyList, String title,int technologyTypeId) {
        if (!floorList.contains(TECHNOLOGY)) {
            floorList.add(TECHNOLOGY);
            this.technologyList = technologyList;
            technologyTitle = title;
            this.technologyTypeId = technologyTypeId;
            doNewList();
            notifyDataSetChanged();
        }
    }

    /**
     * 实用工具
     */
    public static final int UTILTITES = 6;
    List<EmoCoachPackageBean> utilitiesList;
    String utilitiesTitle;
    int  utilitiesTypeId;
    public void addUtilitiesData(List<EmoCoachPackageBean> utilitiesList, String title, int utilitiesTypeId) {
        if (!floorList.contains(UTILTITES)) {
            floorList.add(UTILTITES);
            this.utilitiesList = utilitiesList;
            utilitiesTitle = title;
            this.utilitiesTypeId=utilitiesTypeId;
            doNewList();
            notifyDataSetChanged();
        }
    }

    /**
     * 最佳学员
     */
    public static final int STUDENT = 7;
    List<EmotionalCoachIndexBean.DataBean.FineStudentListBean> fineStudentList;
    String studentTitle;
    /**
     * The title fills the header of the student section; the list goes to its nested adapter.
     */
    public void addStudentData(List<EmotionalCoachIndexBean.DataBean.FineStudentListBean> fineStudentList, String title) {
        if (!floorList.contains(STUDENT)) {
            floorList.add(STUDENT);
            this.fineStudentList = fineStudentList;
            studentTitle = title;
            doNewList();
            notifyDataSetChanged();
        }
    }

    //参数1,大于参数2返回1，等于返回0；小于返回-1
    public void doNewList() {
        // Sorts by natural Integer order. If NEW (2), then BANNER (0), then MENU (1) arrive, the
        // list [2,0,1] becomes [0,1,2], so the banner renders first.
        Collections.sort(floorList, (o1, o2) -> o1.compareTo(o2));
    }


    @Override
    public int getItemViewType(int position) {
        // Returns the section constant stored at this index. With floors [0,2,7], position 1
        // yields NEW, so layout choice follows the sorted order.
        return floorList.get(position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int view_Type) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        // Six types share the emotional_coach_new layout and differ only in the holder class that
        // wraps it. Only the eight constants produce a holder; any other value returns null.
        switch (view_Type) {
            case BANNER:
                //出现banner菜单 顶部显示
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_home_banner, viewGroup, false);
                viewHolder = new CoachBannerHolder(view);
                break;
            case MENU:
                //宣传菜单
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_menu_floor, viewGroup, false);
                viewHolder = new MenuHolder(view);
                break;
            case NEW:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.emotional_coach_new, viewGroup, false);
                viewHolder = new NewHolder(view);
                break;
            case BOOK:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.emotional_coach_new, viewGroup, false);
                viewHolder = new BookHolder(view);
                break;
            case BASIC:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.emotional_coach_new, viewGroup, false);
                viewHolder = new BasicHolder(view);
                break;
            case TECHNOLOGY:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.emotional_coach_new, viewGroup, false);
                viewHolder = new TechnologyHolder(view);
                break;
            case UTILTITES:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.emotional_coach_new, viewGroup, false);
                viewHolder = new UtilitiesHolder(view);
                break;
            case STUDENT:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.emotional_coach_new, viewGroup, false);
                viewHolder = new Studentholder(view);
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        // Dispatch goes by holder class rather than view type. Each type creates a distinct holder
        // class, so the order of these checks does not affect the result. Fields are read at bind
        // time, so a rebind shows whatever was stored last.
        if (vh instanceof CoachBannerHolder) {
            CoachBannerHolder holder = (CoachBannerHolder) vh;
            holder.bindData(bannersBeanList);
        } else if (vh instanceof MenuHolder) {
            MenuHolder holder = (MenuHolder) vh;
            holder.bindData(menusBeanList);
        } else if (vh instanceof NewHolder) {
            NewHolder holder = (NewHolder) vh;
            holder.bindData(schoolDynamicListBeans, schoolDynamicTitle);
        } else if (vh instanceof BasicHolder) {
            BasicHolder holder = (BasicHolder) vh;
            holder.bindData(theoryTitle,theoryTypeId, theoryListBeans);
        } else if (vh instanceof TechnologyHolder) {
            TechnologyHolder holder = (TechnologyHolder) vh;
            holder.bindData(technologyList, technologyTitle, technologyTypeId);
        } else if (vh instanceof UtilitiesHolder) {
            UtilitiesHolder holder = (UtilitiesHolder) vh;
            holder.bindData(utilitiesList, utilitiesTitle, utilitiesTypeId);
        } else if (vh instanceof Studentholder) {
            Studentholder holder = (Studentholder) vh;
            holder.bindData(fineStudentList, studentTitle);
        } else if (vh instanceof BookHolder) {
            BookHolder holder = (BookHolder) vh;
            holder.bindData(bookTitle, bookId);
        }
    }


    @Override
    public int getItemCount() {
        // One row per section; for example, banner, menu and student floors give 3 rows.
        return floorList.size();
    }


    class CoachBannerHolder extends RecyclerView.ViewHolder {


        Banner banner;


        public CoachBannerHolder(@NonNull View itemView) {
            super(itemView);
            //先出现banner图片 轮播
            banner = itemView.findViewById(R.id.banner_main_top);
        }


        /**
         * Runs on every bind, which reapplies the size, the Glide loader, the 2000 ms interval and
         * autoplay, then restarts the carousel with the current list.
         */
        public void bindData(List<CommentBannerBean.DataBean> bannersBeanList) {
            //banner 高度适配手机
            ScreenSizeChange.changeBanner(banner);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置轮播间隔时间
            banner.setDelayTime(2000);
            //设置是否是自动轮播
            banner.isAutoPlay(true);

            //图片轮播,图片的地址
            List<String> bannerImage = new ArrayList();
            // Image URLs are copied in list order, so a carousel index matches the same index in
            // bannersBeanList. The click handler relies on that match.
            for (int i = 0; i < bannersBeanList.size(); i++) {
                bannerImage.add(bannersBeanList.get(i).getImg());
            }

            //轮播图片
            banner.setImages(bannerImage);
            //开始轮播
            banner.start();

            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {// 监听
                    // The click position indexes the list captured at bind time. Its type, param
                    // and share fields go to Lazy together with the fixed "banner" tag and the two
                    // zero arguments.
                    Lazy.onBannerOrPosterClick(itemView.getContext(), bannersBeanList.get(position).getType(), bannersBeanList.get(position).getParam(), 0, "banner", bannersBeanList.get(position).getShare_title(), bannersBeanList.get(position).getShare_desc(), bannersBeanList.get(position).getShare_img(), 0);
                }
            });

        }
    }

    class MenuHolder extends RecyclerView.ViewHolder {

        RecyclerView menuRecycle;

        public MenuHolder(@NonNull View itemView) {
            super(itemView);
            menuRecycle = itemView.findViewById(R.id.bannerbottom_navs_recycleview);
        }

        public void bindData(List<PsyMenuBean> menusBeanList) {
            EmotionalCoachMenuAdapter adapter = new EmotionalCoachMenuAdapter();
            // The span count equals the number of menus, so every menu sits in one row; four menus
            // give four columns. GridLayoutManager rejects a span count below 1, so this list must
            // not be empty.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), menusBeanList.size());
            menuRecycle.setLayoutManager(gridLayoutManager);
            menuRecycle.setAdapter(adapter);
            adapter.setDatalist(menusBeanList);
            // Each menu callback is forwarded to the outer listener. The null check runs at tap
            // time, so a listener set after binding still receives taps.
            adapter.setOnMenuItemClick(new EmotionalCoachMenuAdapter.onMenuItemClick() {
                @Override
                public void onStudentCLick() {
                    if (onListItemClick != null) {
                        onListItemClick.onStudentCLick();
                    }
                }

                @Override
                public void onSignUp(String signup) {
                    if (onListItemClick != null) {
                        onListItemClick.onSignUp(signup);
                    }
                }

                @Override
                public void onConsultTrain() {
                    if (onListItemClick != null) {
                        onListItemClick.onConsultTrain();
                    }
                }

                @Override
                public void onConsultClass() {
                    if (onListItemClick != null) {
                        onListItemClick.onConsultClass();
                    }
                }
            });
        }
    }

    class NewHolder extends RecyclerView.ViewHolder {
        RecyclerView newRecyc;
        TextView title;
        TextView more;
        EmotionalCoachNewAdapter coachNewAdapter;

        public NewHolder(@NonNull View itemView) {
            super(itemView);
            newRecyc = itemView.findViewById(R.id.emotaonal_coach_recyc);
            title = itemView.findViewById(R.id.emotional_coach_new_tv);
            more = itemView.findViewById(R.id.emotional_coach_new_more);

        }

        public void bindData(List<EmotionalNewBean> schoolDynamicListBeans, String title) {
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            newRecyc.setLayoutManager(manager);
            // A new nested adapter is created on every bind rather than reused, so a recycled
            // holder never shows stale rows.
            coachNewAdapter = new EmotionalCoachNewAdapter();
            newRecyc.setAdapter(coachNewAdapter);
            coachNewAdapter.setSchoolDynamicListBeans(schoolDynamicListBeans);
            this.title.setText(title);
            // Unlike the other sections, this holder shows the "more" link during bind rather than
            // in its constructor, and sets its text in code.
            more.setVisibility(View.VISIBLE);
            more.setText("了解更多");
            more.setOnClickListener(v -> {
                // Opens the full news screen directly with an empty string argument, without going
                // through the listener.
                EmotionalMoreNewActivity.lunch(itemView.getContext(), "");
            });
        }
    }

    class BookHolder extends RecyclerView.ViewHolder {
        RecyclerView newRecyc;
        TextView title;
        TextView more;

        public BookHolder(@NonNull View itemView) {
            super(itemView);
            newRecyc = itemView.findViewById(R.id.emotaonal_coach_recyc);
            more = itemView.findViewById(R.id.emotional_coach_new_more);
            title = itemView.findViewById(R.id.emotional_coach_new_tv);
            // The shared layout's "more" link is made visible once, when the holder is created.
            more.setVisibility(View.VISIBLE);
        }

        public void bindData(String bookTitle, int bookId) {
            // Starts an asynchronous request; the nested list fills only when the response
            // arrives, while the title and link below are set at once.
            getToolsData(newRecyc, itemView.getContext());
            this.title.setText(bookTitle);
            more.setOnClickListener(v -> {
                if (onListItemClick != null) {
                    // The click reports the bookId captured in this bind, so a rebound holder
                    // reports its newest id.
                    onListItemClick.onMoreCourseClick(bookId);
                }
            });
        }
    }

    class BasicHolder extends RecyclerView.ViewHolder {
        RecyclerView newRecyc;
        TextView title;
        TextView more;
        public BasicHolder(@NonNull View itemView) {
            super(itemView);
            newRecyc = itemView.findViewById(R.id.emotaonal_coach_recyc);
            more = itemView.findViewById(R.id.emotional_coach_new_more);
            title = itemView.findViewById(R.id.emotional_coach_new_tv);
            more.setVisibility(View.VISIBLE);
        }
        /**
         * Renders the package list vertically through EmotionalCoachBasicAdapter, the same adapter
         * the technology and utilities sections use. Those three sections differ only in data,
         * title and type id.
         */
        public void bindData(String basicTitle,int theoryTypeId, List<EmoCoachPackageBean> theoryListBeans) {
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            newRecyc.setLayoutManager(manager);
            EmotionalCoachBasicAdapter theoryAdapter = new EmotionalCoachBasicAdapter();
            newRecyc.setAdapter(theoryAdapter);

            theoryAdapter.setPachageList(theoryListBeans);
            this.title.setText(basicTitle);
            more.setOnClickListener(v -> {
                if (onListItemClick != null) {
                    // Reports theoryTypeId, letting the listener tell this section's "more" link
                    // apart from the others.
                    onListItemClick.onMoreCourseClick(theoryTypeId);
                }
            });
        }

    }

    class TechnologyHolder extends RecyclerView.ViewHolder {
        RecyclerView newRecyc;
        TextView title;
        TextView more;

        public TechnologyHolder(@NonNull View itemView) {
            super(itemView);
            newRecyc = itemView.findViewById(R.id.emotaonal_coach_recyc);
            more = itemView.findViewById(R.id.emotional_coach_new_more);
            title = itemView.findViewById(R.id.emotional_coach_new_tv);
            more.setVisibility(View.VISIBLE);

        }

        public void bindData(List<EmoCoachPackageBean> technologyList, String technologyTitle, int technologyTypeId) {
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            newRecyc.setLayoutManager(manager);
            // Uses the same package adapter as the basic section, so technology entries look like
            // theory entries.
            EmotionalCoachBasicAdapter utilitiesAdapter = new EmotionalCoachBasicAdapter();
            newRecyc.setAdapter(utilitiesAdapter);
            utilitiesAdapter.setPachageList(technologyList);
            title.setText(technologyTitle);
            more.setOnClickListener(v -> {
                if (onListItemClick != null) {
                    // Reports technologyTypeId captured at bind time.
                    onListItemClick.onMoreCourseClick(technologyTypeId);
                }
            });
        }
    }

    class UtilitiesHolder extends RecyclerView.ViewHolder {
        RecyclerView newRecyc;
        TextView title;
        TextView more;
        public UtilitiesHolder(@NonNull View itemView) {
            super(itemView);
            newRecyc = itemView.findViewById(R.id.emotaonal_coach_recyc);
            more = itemView.findViewById(R.id.emotional_coach_new_more);
            title = itemView.findViewById(R.id.emotional_coach_new_tv);
            more.setVisibility(View.VISIBLE);
        }

        public void bindData(List<EmoCoachPackageBean> utilitiesList, String utilitiesTitle,int utilitiesTypeId) {
            // The title is set before the list here; since all steps run synchronously on bind,
            // the order makes no visible difference.
            title.setText(utilitiesTitle);
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            newRecyc.setLayoutManager(manager);
            EmotionalCoachBasicAdapter technologyAdapter = new EmotionalCoachBasicAdapter();
            newRecyc.setAdapter(technologyAdapter);
            technologyAdapter.setPachageList(utilitiesList);
            more.setOnClickListener(v -> {
                if (onListItemClick != null) {
                    // Reports utilitiesTypeId captured at bind time.
                    onListItemClick.onMoreCourseClick(utilitiesTypeId);
                }
            });
        }
    }

    class Studentholder extends RecyclerView.ViewHolder {
        RecyclerView newRecyc;
        TextView title;
        TextView tv1;
        TextView more;

        public Studentholder(@NonNull View itemView) {
            super(itemView);
            tv1 = itemView.findViewById(R.id.emotional_coach_new_tv1);
            newRecyc = itemView.findViewById(R.id.emotaonal_coach_recyc);
            more = itemView.findViewById(R.id.emotional_coach_new_more);
            title = itemView.findViewById(R.id.emotional_coach_new_tv);
            more.setVisibility(View.VISIBLE);
            // The extra text view tv1 is made visible only in the student section; other sections
            // leave it as the layout defines it.
            tv1.setVisibility(View.VISIBLE);

        }

        public void bindData(List<EmotionalCoachIndexBean.DataBean.FineStudentListBean> fineStudentListBeans, String studentTitle) {
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            newRecyc.setLayoutManager(manager);
            EmotionalCoachStudentAdapter technologyAdapter = new EmotionalCoachStudentAdapter();
            newRecyc.setAdapter(technologyAdapter);
            technologyAdapter.setFineStudentList(fineStudentListBeans);
            this.title.setText(studentTitle);
            more.setOnClickListener(v -> {
                // Opens the participants screen with "psy" directly, bypassing onListItemClick, so
                // onStudentCLick is reached only from the menu.
                MyParticipantsActivity.lunch(itemView.getContext(), "psy");
            });

        }

    }


    /**
     * Requests the tool list through PsySubscribe and parses the body as a JSON array of
     * ToolsBean. At most the first three entries are shown. Five items copy indices 0 to 2; two
     * items are passed through as they are. A null or empty result installs no adapter, leaving
     * whatever the recycler already had.
     */
    private void getToolsData(RecyclerView newRecyc, Context context) {
        PsySubscribe.getToolsData(new OnNetListener() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                try {
                    // The body is read fully into a string; a read failure raises IOException,
                    // which is caught and printed, so nothing is shown.
                    String json = response.body().string();
                    List<ToolsBean> toolsBeans = new Gson().fromJson(json, new TypeToken<List<ToolsBean>>() {
                    }.getType());
                    if (toolsBeans != null && toolsBeans.size() > 0) {
                        LinearLayoutManager manager = new LinearLayoutManager(context);
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        newRecyc.setLayoutManager(manager);
                        EmotionalToolsBookAdapter toolsAdapter = new EmotionalToolsBookAdapter();
                        newRecyc.setAdapter(toolsAdapter);
                        // Caps the list at three by copying into a new list; the parsed list
                        // itself is left unchanged.
                        if (toolsBeans.size() > 3) {
                            List<ToolsBean> toolsBeanList = new ArrayList<>();
                            for (int i = 0; i < 3; i++) {
                                toolsBeanList.add(toolsBeans.get(i));
                            }
                            toolsAdapter.setToolsBeans(toolsBeanList);
                        } else {
                            toolsAdapter.setToolsBeans(toolsBeans);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // A failed request is ignored, so the book list keeps its previous content and no
            // error appears.
            @Override
            public void onFault(Call<ResponseBody> call, Throwable ex) {

            }
        });
    }


    /**
     * Can be called before or after binding, since every holder checks the field at click time.
     */
    public void setOnListItemClick(onListItemClick onListItemClick) {
        this.onListItemClick = onListItemClick;
    }

    /**
     * One listener shared by all holders. It is null until set, and every call site checks for
     * null first.
     */
    onListItemClick onListItemClick;

    /**
     * Callbacks the hosting screen implements; menu taps and "more" links arrive here.
     */
    public interface onListItemClick {
        void onSignUp(String id);

        void onConsultTrain();

        void onConsultClass();

        /**
         * Receives bookId, theoryTypeId, technologyTypeId or utilitiesTypeId, depending on which
         * section's "more" link was tapped.
         */
        void onMoreCourseClick(int id);

        void onStudentCLick();

    }


}
