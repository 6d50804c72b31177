/*
 * Drives a home screen RecyclerView in which each position is a floor, and each floor's view type
 * is one of twelve integer constants held in itemList. Callers build the floor list with
 * setNewList, addFloorIndex and doNewList, then hand each floor's data to a setter. Most setters
 * store the data and call notifyDataSetChanged, and onBindViewHolder passes the stored field to
 * the matching inner holder. Holders build their own nested lists and route clicks to activities,
 * analytics, EventBus events or the HomeClickListen callback. The consult floor shares state with
 * the adapter: its holder writes the message list view and HomeConsultAdapter into adapter fields,
 * which a CountDownTimer and addnewMessage later use to add chat messages.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.MainItemBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.live.LiveContentBean;
import com.dalrivio.bbbang.bean.live.LiveNewListBean;
import com.dalrivio.bbbang.bean.main.MainItemContentBean;
import com.dalrivio.bbbang.bean.mwmd.DiscussBean;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.net.subscribe.LiveSubscribe;
import com.dalrivio.bbbang.player.gsyvideo.GsyVideoUtils;
import com.dalrivio.bbbang.player.gsyvideo.SampleCoverVideo;
import com.dalrivio.bbbang.ui.CounselorActivity;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.adapter.mainholder.MainBBYLHolder;
import com.dalrivio.bbbang.ui.adapter.mainholder.MainBannerHolder;
import com.dalrivio.bbbang.ui.adapter.mainholder.MainBaseHolder;
import com.dalrivio.bbbang.ui.adapter.mainholder.MainHelpHolder;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.courselive.activity.CourseLiveActivity;
import com.dalrivio.bbbang.ui.courselive.activity.LiveDetailActivity;
import com.dalrivio.bbbang.ui.courselive.activity.LiveRecycleActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.EmotionalCoachActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.HomeArticleActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyActivity;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.HomeSkuListAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyHomeBean;
import com.dalrivio.bbbang.ui.main.activity.ConslorSellActivity;
import com.dalrivio.bbbang.ui.main.activity.ConsultTestListActivity;
import com.dalrivio.bbbang.ui.main.activity.MwmdActivity;
import com.dalrivio.bbbang.ui.main.adapter.ConsultTestAdapter;
import com.dalrivio.bbbang.ui.main.adapter.HomeArticleAdapter;
import com.dalrivio.bbbang.ui.main.adapter.HomeConsultAdapter;
import com.dalrivio.bbbang.ui.main.adapter.HomeMwAdapter;
import com.dalrivio.bbbang.ui.main.adapter.MainHomeNavsAdapter;
import com.dalrivio.bbbang.ui.main.bean.ConsultPsyBean;
import com.dalrivio.bbbang.ui.main.bean.HomeArticleBean;
import com.dalrivio.bbbang.ui.main.bean.HomeBannerBean;
import com.dalrivio.bbbang.ui.main.bean.HomeCommendBean;
import com.dalrivio.bbbang.ui.main.bean.HomeConsultBean;
import com.dalrivio.bbbang.ui.main.bean.HomeHelpData;
import com.dalrivio.bbbang.ui.main.bean.HomeMenuBean;
import com.dalrivio.bbbang.ui.main.bean.HomeMessageBean;
import com.dalrivio.bbbang.ui.main.bean.HomeNewSubjectBean;
import com.dalrivio.bbbang.ui.main.bean.HomeSkuBean;
import com.dalrivio.bbbang.ui.main.bean.HomeVarietyBean;
import com.dalrivio.bbbang.ui.main.bean.VipTestListBean;
import com.dalrivio.bbbang.ui.main.conslor.activity.MyConsultIMActivity;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDetailsBean;
import com.dalrivio.bbbang.ui.main.conslor.hotline.activity.HotLineActivity;
import com.dalrivio.bbbang.utils.FastClickUtil;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.dialog.LiveListDialog;
import com.dalrivio.bbbang.utils.eventutils.UmengHelper;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.view.CousmRecycleview;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Floor data lives in package-private fields, so the inner holder classes read them directly. A
 * holder binding one floor may also read another floor's field, as several holders do with
 * homeCommendBean.
 */
public class MainHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private Activity activity;
    /**
     * Each value doubles as the sort key in doNewList, so the numeric order here is the
     * top-to-bottom order of floors after sorting. For example, BANNER 0 precedes CONSULT 3, which
     * precedes MENU 9.
     */
    public static final int BANNER = 0;
    public static final int MESSAGE = 1;
    public static final int CONSULT_ACCLASS = 2;
    public static final int CONSULT = 3;
    public static final int CONSULT_SKU = 4;
    public static final int PSYCHOL = 5;
    public static final int COURSE = 6;
    public static final int PACKAGE = 7;
    public static final int MWMD = 8;
    public static final int MENU = 9;
    public static final int TEST = 10;
    public static final int ARTICLE = 11;
    /**
     * Floor title strings that holders split on "·": the part before goes in the first title view
     * and the part after in the second. A holder that reads one needs it set and holding at least
     * one "·", since index 1 of the split is read. courseName and packageName are passed whole to
     * their holders.
     */
    public String consultName;
    public String courseName;
    public String psyName;
    String testName;
    public String packageName;
    String articleName;
    String helpText;
    public String questionName;
    public String skutName;
    /**
     * Ordered view types, one entry per floor position. getItemCount and getItemViewType read it
     * directly, so its order is the screen order.
     */
    private List<Integer> itemList;
    HomeMenuBean homeMenuBean;
    /**
     * Besides its own setter's use, homeCommendBean feeds other floors: the banner-bottom tiles
     * take their background images from it, and the video and Q&A floors take their more-button
     * texts from it.
     */
    HomeCommendBean homeCommendBean;
    HomeSkuBean homeSkuBean;
    HomeMessageBean homeMessageBean;
    ConsultPsyBean consultPsyBean;
    HomeConsultBean homeConsultBean;
    PsyHomeBean psyHomeBean;
    HomeNewSubjectBean subjectBean;
    HomeHelpData homeHelpData;
    HomeNewSubjectBean packageBean;
    HomeVarietyBean homeVarietyBean;
    List<HomeArticleBean.DataBean> articleData;
    List<VipTestListBean.DataBean> testList;
    DiscussBean discussBean;
    List<HomeBannerBean.DataBean.LayoutContentBean.BannersBean> bannersBeanList;
    /**
     * Mute state shared by every bind of the video floor. It starts true and flips on each tap of
     * the player's mute button, which drives GSYVideoManager's mute.
     */
    private boolean ismute = true;
    /**
     * Chat messages given by setMessageList. The consult floor shows the first one at bind, and
     * the CountDownTimer adds the later ones.
     */
    private List<Message> messageList;
    /**
     * Index of the last message shown from messageList. getDataMessage advances it before reading,
     * and the timer's onFinish resets it to 0.
     */
    private int messageIndex = 0;
    /**
     * Assigned in the HomeConsultHolder constructor, so it points at the list view of the most
     * recently created consult holder. addnewMessage and the timer scroll this view.
     */
    CousmRecycleview messageRecycle;
    long CurrTime = 0l;
    /**
     * Replaced on every consult bind that has messages and null until the first one. While it is
     * null, addnewMessage does nothing.
     */
    HomeConsultAdapter consultAdapter;
    /**
     * Set true by getlLiveList when any returned live has status 1, and never set back to false in
     * this class. Once true, it stays true for this adapter.
     */
    boolean isHaveLive = false;

    private boolean ismore = false;

    public void setConsultName(String consultName) {
        this.consultName = consultName;
    }

    /**
     * Appends a floor type only if it is absent, so each floor appears at most once. It neither
     * notifies nor sorts: callers sort with doNewList and rely on a later data setter to redraw.
     */
    public void addFloorIndex(int index) {
        if (!itemList.contains(index)) {
            itemList.add(index);
        }
    }

    /**
     * Removes every entry equal to index through the iterator, which avoids the
     * ConcurrentModificationException a List.remove inside a for-each would raise, then redraws.
     * The (int) cast unboxes the raw element so the comparison is by value.
     */
    public void removeFloor(int index) {
        for (Iterator it = itemList.iterator(); it.hasNext(); ) {
            if ((int) it.next() == index) {
                it.remove();
            }
        }
        notifyDataSetChanged();
    }


    public void setTestName(String testName) {
        this.testName = testName;
    }

    public void setSkutName(String skutName) {
        this.skutName = skutName;
    }

    public void setArticleName(String articleName) {
        this.articleName = articleName;
    }

    public void setPsyName(String psyName) {
        this.psyName = psyName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    /**
     * Linear search for the position of a floor type. It returns 0 both when the type sits first
     * and when it is absent: with [0, 3, 9], type 9 gives 2 and type 5 gives 0.
     */
    public int getFloorIndex(int index) {
        for (int i = 0; i < itemList.size(); i++) {
            // The Integer from the list is unboxed against the int argument, so this compares by
            // value rather than by reference.
            if (itemList.get(i) == index) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Unlike the data setters below, this stores the bean without notifying. It must hold data
     * before the banner-bottom floor binds with a name present, since that holder reads
     * homeCommendBean.getData() for its image addresses.
     */
    public void setCommentData(HomeCommendBean homeCommendBean) {
        this.homeCommendBean = homeCommendBean;
    }

    /**
     * Each data setter stores its value by reference and calls notifyDataSetChanged. Every visible
     * floor is therefore rebound, not just the floor whose data changed.
     */
    public void setBannerData(List<HomeBannerBean.DataBean.LayoutContentBean.BannersBean> bannersBeanList) {
        this.bannersBeanList = bannersBeanList;
        notifyDataSetChanged();
    }

    public void setMessageData(HomeMessageBean homeMessageBean) {
        this.homeMessageBean = homeMessageBean;
        notifyDataSetChanged();
    }

    public void setMuneData(HomeMenuBean homeMenuBean) {
        this.homeMenuBean = homeMenuBean;
        notifyDataSetChanged();
    }

    public void setServiceData(ConsultPsyBean consultPsyBean) {
        this.consultPsyBean = consultPsyBean;
        notifyDataSetChanged();
    }

    public void setConsultData(HomeConsultBean homeConsultBean) {
        this.homeConsultBean = homeConsultBean;
        notifyDataSetChanged();
    }


    public void setSkuData(HomeSkuBean homeSkuBean) {
        this.homeSkuBean = homeSkuBean;
        notifyDataSetChanged();
    }

    /**
     * Both beans feed the video floor: psyHomeBean supplies the promo video and subjectBean the
     * list under it.
     */
    public void setPsycholData(PsyHomeBean psyHomeBean, HomeNewSubjectBean subjectBean) {
        this.psyHomeBean = psyHomeBean;
        this.subjectBean = subjectBean;
        notifyDataSetChanged();
    }

    /**
     * Both beans go to MainHelpHolder on the COURSE floor, together with courseName,
     * homeCommendBean and helpText.
     */
    public void setCourseData(HomeHelpData homeHelpData, HomeNewSubjectBean packageBean) {
        this.homeHelpData = homeHelpData;
        this.packageBean = packageBean;
        notifyDataSetChanged();
    }

    public void setPackageData(HomeVarietyBean homeVarietyBean) {
        this.homeVarietyBean = homeVarietyBean;
        notifyDataSetChanged();
    }

    public void setMiwdData(DiscussBean database) {
        this.discussBean = database;
        notifyDataSetChanged();
    }

    /**
     * The timer's onTick reads this field each time it fires. Replacing the list while a countdown
     * runs changes which messages later ticks add, and messageIndex is not reset here.
     */
    public void setMessageList(List<Message> messageList) {
        this.messageList = messageList;
        notifyDataSetChanged();
    }


    /**
     * Stores the whole list; the test floor shows at most three of its entries.
     */
    public void addTestData(List<VipTestListBean.DataBean> data) {
        this.testList = data;
        notifyDataSetChanged();
    }

    public void setArticleData(List<HomeArticleBean.DataBean> data) {
        this.articleData = data;
        notifyDataSetChanged();
    }

    /**
     * Returns the list object itself, so changes made by the caller appear at the next consult
     * bind.
     */
    public List<Message> getMessageList() {
        return messageList;
    }
    /**
     * Returns the live floor list. A caller that edits it must notify the adapter itself.
     */
    public List<Integer> getItemList() {
        return itemList;
    }






    /**
     * Redraws without changing any data. For example, the consult floor rebinds and shows its
     * empty text when messageList is null or empty.
     */
    public void setNoConsultMessage() {
        notifyDataSetChanged();
    }


    /**
     * Sorts floor types ascending, so [9, 0, 3] becomes [0, 3, 9]: banner, consult, menu. Does not
     * notify.
     */
    public void doNewList() {
        Collections.sort(itemList, (o1, o2) -> o1.compareTo(o2));
    }


    /**
     * Drops all floors by swapping in a new empty list without notifying. The RecyclerView sees
     * the change only at its next notify, which the data setters provide.
     */
    public void setNewList() {
        itemList = new ArrayList<>();
    }


    /**
     * context inflates layouts and starts activities. activity is needed for runOnUiThread in
     * addnewMessage and as the owner of the LiveListDialog.
     */
    public MainHomeAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        itemList = new ArrayList<>();
    }

    /**
     * Appends an incoming chat message to the consult floor's adapter list once that floor has
     * been bound with messages; before then the message is not stored here. The scroll to the last
     * row waits one second, then runs on the UI thread.
     */
    public void addnewMessage(Message message) {
        if (consultAdapter != null) {
            consultAdapter.getMessageList().add(message);
            consultAdapter.notifyDataSetChanged();
            // new Handler() binds to the calling thread's Looper, so this method must run on a
            // thread that has one, such as the main thread.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                // The size is read when the delayed task runs, so messages added during the delay
                // are included in the scroll target.
                activity.runOnUiThread(() -> messageRecycle.scrollToPosition(consultAdapter.getMessageList().size() - 1));
            }, 1000);
        }

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Keeps each holder out of the recycled pool, so a holder with running state, such as a
        // video, a countdown or nested adapters, is not reused for another floor.
        holder.setIsRecyclable(false);
        // Dispatch is by holder class, not view type. Each holder gets the adapter field for its
        // floor, which is still null if its setter has not run; the bind methods shown below
        // return early on null.
        if (holder instanceof MainBannerHolder) {
            ((MainBannerHolder) holder).bindData(bannersBeanList);
        } else if (holder instanceof HomeMessageHolder) {
            ((HomeMessageHolder) holder).bindData(homeMessageBean);
        } else if (holder instanceof BannerBottomNavHolder) {
            ((BannerBottomNavHolder) holder).bindBean(consultPsyBean);
        } else if (holder instanceof HomeConsultHolder) {
            ((HomeConsultHolder) holder).bindBean(homeConsultBean);
        } else if (holder instanceof HomeSkuHolder) {
            ((HomeSkuHolder) holder).bindBean(homeSkuBean);
        } else if (holder instanceof HomeVideoHolder) {
            ((HomeVideoHolder) holder).bindBean(psyHomeBean, subjectBean);
        } else if (holder instanceof MainHelpHolder) {
            ((MainHelpHolder) holder).bindBean(courseName, homeHelpData, packageBean, homeCommendBean, helpText);
        } else if (holder instanceof MainBBYLHolder) {
            ((MainBBYLHolder) holder).bindBean(packageName, homeVarietyBean);
        } else if (holder instanceof HomeMDHolder) {
            ((HomeMDHolder) holder).bindData(discussBean);
        } else if (holder instanceof HomeMenuHolder) {
            ((HomeMenuHolder) holder).bindData(homeMenuBean);
        } else if (holder instanceof HomeTestHolder) {
            ((HomeTestHolder) holder).bindData(testList);
        } else if (holder instanceof HomeArticleHolder) {
            ((HomeArticleHolder) holder).bindData(articleData);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Maps each view type constant to a layout and a holder. A type outside the twelve
        // constants matches no case, and viewHolder stays null.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case BANNER:
                View homebanner_view = LayoutInflater.from(context).inflate(R.layout.item_main_home_banner, parent, false);
                viewHolder = new MainBannerHolder(homebanner_view);
                break;
            case MESSAGE:
                View messageView = LayoutInflater.from(context).inflate(R.layout.home_message_holder, parent, false);
                viewHolder = new HomeMessageHolder(messageView);
                break;
            case CONSULT_ACCLASS:
                View consultPsyView = LayoutInflater.from(context).inflate(R.layout.item_main_home_bannerbottom_navs, parent, false);
                viewHolder = new BannerBottomNavHolder(consultPsyView);
                break;
            case CONSULT:
                View consultView = LayoutInflater.from(context).inflate(R.layout.main_home_consult, parent, false);
                viewHolder = new HomeConsultHolder(consultView);
                break;
            case CONSULT_SKU:
                View skuView = LayoutInflater.from(context).inflate(R.layout.main_home_sku, parent, false);
                viewHolder = new HomeSkuHolder(skuView);
                break;
            case PSYCHOL:
                View videoView = LayoutInflater.from(context).inflate(R.layout.main_home_psychol, parent, false);
                viewHolder = new HomeVideoHolder(videoView);
                break;
            case COURSE:
                View courseView = LayoutInflater.from(context).inflate(R.layout.item_main_recycle_help, parent, false);
                viewHolder = new MainHelpHolder(courseView);
                break;
            case PACKAGE:
                View packageView = LayoutInflater.from(context).inflate(R.layout.item_main_title_recommend, parent, false);
                viewHolder = new MainBBYLHolder(packageView);
                break;
            case MWMD:
                View mwmdView = LayoutInflater.from(context).inflate(R.layout.main_home_mwmd, parent, false);
                viewHolder = new HomeMDHolder(mwmdView);
                break;
            case MENU:
                View menuView = LayoutInflater.from(context).inflate(R.layout.home_menu_floor, parent, false);
                viewHolder = new HomeMenuHolder(menuView);
                break;
            // TEST and ARTICLE inflate the same layout as MWMD, which is why the three holders
            // look up the same view ids.
            case TEST:
                View testView = LayoutInflater.from(context).inflate(R.layout.main_home_mwmd, parent, false);
                viewHolder = new HomeTestHolder(testView);
                break;
            case ARTICLE:
                View articleView = LayoutInflater.from(context).inflate(R.layout.main_home_mwmd, parent, false);
                viewHolder = new HomeArticleHolder(articleView);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // Null-guarded, although the constructor and setNewList always assign a list.
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The stored value is the view type, so onCreateViewHolder receives the floor constant:
        // itemList [0, 3] gives type 3 at position 1.
        return itemList.get(position);
    }

    /**
     * Binds a live-stream card from a MainItemBean. Status 1 shows a start time and a reserve
     * button, and status 2 shows an animated icon and a play button. Clicks reserve a live, open
     * the live room or open the live list, each after a login check.
     */
    class HomeLiveBean extends MainBaseHolder {
        RoundAngleImageView homelivecover;
        TextView homelivename, homelivenum, homelivestate, homelivetv, homelivemoretv, homelivetime;
        ImageView homeliveing, homelivemoreimg;
        LinearLayout homeliveyuyue;
        RelativeLayout liveMobelReate;

        protected HomeLiveBean(View view) {
            super(view);
            homeliveyuyue = view.findViewById(R.id.home_live_yuyue);
            homelivecover = view.findViewById(R.id.home_live_cover);
            homelivetv = view.findViewById(R.id.home_live_tv);
            homelivetime = view.findViewById(R.id.home_live_starttime);
            homelivemoreimg = view.findViewById(R.id.home_live_img1);
            homelivemoretv = view.findViewById(R.id.home_live_tv1);
            homelivename = view.findViewById(R.id.home_live_name);
            homelivenum = view.findViewById(R.id.home_live_num);
            homeliveing = view.findViewById(R.id.home_live_icon);
            homelivestate = view.findViewById(R.id.home_live_state);
            liveMobelReate = view.findViewById(R.id.live_mobel_relate);

        }

        @Override
        public void bindBean(MainItemBean itemBean) {
            // Returns on any missing level, so a partial response leaves the views unchanged.
            if (itemBean == null || itemBean.getLayoutContent() == null || itemBean.getLayoutContent().getLive() == null)
                return;
            MainItemContentBean.HomeLiveBean livebean = itemBean.getLayoutContent().getLive();
            if (livebean != null) {
                if (livebean.getLiveStatus() == 1) {
                    homelivetime.setVisibility(View.VISIBLE);
                    homeliveing.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(livebean.getStartTime())) {
                        long starttime = TimeUtils.dateToStamp1(livebean.getStartTime());
                        long cuitime = TimeUtils.dateToStamp1(TimeUtils.currentDateTimeNormal1());
                        // Whole days between the start time and now, both parsed by dateToStamp1.
                        // A start tomorrow gives 1 and a label of "明天" (tomorrow) plus
                        // stampToDate3's time; 2 and 0 use "后天" (day after tomorrow) and "今天"
                        // (today). More than 2 days uses TimeUtils.times on the dateToStamp value
                        // divided by 1000. A negative value matches no branch and leaves the text
                        // unchanged.
                        long day = TimeUtils.getBetweenNowDays(starttime, cuitime);
                        ILog.d("daynum---" + day + "starttime--" + starttime + "cuitime" + cuitime);
                        if (day > 2) {
                            homelivetime.setText("" + TimeUtils.times(TimeUtils.dateToStamp(livebean.getStartTime()) / 1000));
                        } else if (day == 2) {
                            homelivetime.setText("后天" + TimeUtils.stampToDate3(TimeUtils.dateToStamp(livebean.getStartTime())));
                        } else if (day == 1) {
                            homelivetime.setText("明天" + TimeUtils.stampToDate3(TimeUtils.dateToStamp(livebean.getStartTime())));
                        } else if (day == 0) {
                            homelivetime.setText("今天" + TimeUtils.stampToDate3(TimeUtils.dateToStamp(livebean.getStartTime())));
                        }
                    }
                    homelivetv.setText("直播");
                    // Reservation 0 shows "预约" (reserve) on a pink background; any other value
                    // shows "已预约" (reserved) on a gray one.
                    if (livebean.getReservationStatus() == 0) {
                        homelivestate.setText("预约");
                        homeliveyuyue.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.corner12_bg_pink));
                    } else {
                        homelivestate.setText("已预约");
                        homeliveyuyue.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.corner12_bg_gray));
                    }
                } else if (livebean.getLiveStatus() == 2) {
                    // Shows the looping gif and "播放" (play). Status values other than 1 and 2
                    // leave the state texts as they were.
                    homelivestate.setEnabled(true);
                    homelivetime.setVisibility(View.GONE);
                    homeliveing.setVisibility(View.VISIBLE);
                    homelivetv.setText("直播中");
                    homeliveyuyue.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.corner12_bg_pink));
                    Glide.with(itemView.getContext()).asGif()
                            .load(R.drawable.home_live_gificon)
                            .into(homeliveing);
                    homelivestate.setText("播放");
                }
                // The cover is sized from a 125 by 70 base; other holders call
                // ScreenSizeChange.change with their own base sizes.
                ScreenSizeChange.change(homelivecover, 125, 70);
                Glider.loadInside(itemView.getContext(), homelivecover, livebean.getIndexPromoteImg());
                homelivename.setText(livebean.getLiveTitle());
                homelivenum.setText(livebean.getSubscribeNum() + "人已预约");
                // Status and reservation are read again at click time. After liveyuyue succeeds
                // and sets the reservation to 1, a second tap shows the "已经预约过了哦" (already
                // reserved) toast instead of another request.
                homeliveyuyue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (livebean.getLiveStatus() == 1) {
                            if (livebean.getReservationStatus() == 0) {
                                // isLoginAndGoLogin gates every action. A viewPermission of 0
                                // shows the LiveListDialog instead of reserving or opening the
                                // room.
                                if (SPManager.isLoginAndGoLogin(itemView.getContext())) {
                                    if (livebean.getViewPermission() == 0) {
                                        createDialog();
                                    } else {
                                        eventSubmit(itemView.getContext(), "home_livedtl_need", "" + livebean.getLiveId());
                                        liveyuyue(livebean.getLiveId(), homeliveyuyue, homelivestate, livebean);
                                    }
                                }
                            } else {
                                IToast.show("已经预约过了哦");
                            }
                        } else if (livebean.getLiveStatus() == 2) {
                            if (SPManager.isLoginAndGoLogin(itemView.getContext())) {
                                if (livebean.getViewPermission() == 0) {
                                    createDialog();
                                } else {
                                    CourseLiveActivity.launch(itemView.getContext(), "home", livebean.getLiveId());
                                }
                            }
                        }
                    }
                });
                // The image and the text both open the live list and log the same analytics event.
                homelivemoreimg.setOnClickListener(v -> {
                    eventSubmit(itemView.getContext(), "home_livedtl_more");
                    LiveRecycleActivity.lunch(itemView.getContext(), "home");
                });
                homelivemoretv.setOnClickListener(v -> {
                    eventSubmit(itemView.getContext(), "home_livedtl_more");
                    LiveRecycleActivity.lunch(itemView.getContext(), "home");
                });
                // The whole card checks permission before status, unlike the reserve button, so a
                // viewer without permission sees the dialog for either status.
                liveMobelReate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (SPManager.isLoginAndGoLogin(itemView.getContext())) {
                            if (livebean.getViewPermission() == 0) {
                                createDialog();
                            } else if (livebean.getLiveStatus() == 1) {
                                LiveDetailActivity.lunch(itemView.getContext(), "home", livebean.getLiveId());
                            } else if (livebean.getLiveStatus() == 2) {
                                CourseLiveActivity.launch(itemView.getContext(), "home", livebean.getLiveId());
                            }
                        }
                    }
                });
            }
        }

        /**
         * Creates one LiveListDialog per adapter, stored in the adapter's dialog field and reused
         * by every live card. Its ok button only dismisses, and setting the listener on each call
         * replaces the previous one.
         */
        private void createDialog() {
            if (dialog == null)
                dialog = new LiveListDialog(activity);
            dialog.show();
            dialog.getDialogok().setOnClickListener(v -> dialog.dismiss());
        }

        /**
         * On success, marks the bean as reserved with status 1 and updates the views passed in; on
         * failure, shows the server message. The drawable is taken from the adapter's context.
         */
        public void liveyuyue(int id, LinearLayout homeliveyuyue, TextView homelivestate, MainItemContentBean.HomeLiveBean live) {
            LiveSubscribe.liveyuyue(id, new OnSuccessAndFaultListener<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse result) {
                    homelivestate.setText("已预约");
                    live.setReservationStatus(1);
                    homeliveyuyue.setBackground(ContextCompat.getDrawable(context, R.drawable.corner12_bg_gray));
                }

                @Override
                public void onFault(int errorCode, String msg) {
                    IToast.show(msg);
                }
            });
        }
    }

    /**
     * Binds the member-exclusive card: a course and a course package, each optional and bound only
     * when present, plus two more buttons.
     */
    class HomeMemberBean extends MainBaseHolder {
        ImageView homemembermoreimg;
        TextView coursename, homemembermoretv, coursepackagename;
        RoundAngleImageView coursecover, coursepackagecover;
        LinearLayout courseline, coursepackageline;


        protected HomeMemberBean(View view) {
            super(view);
            homemembermoreimg = view.findViewById(R.id.home_member_img1);
            homemembermoretv = view.findViewById(R.id.home_member_tv);
            coursename = view.findViewById(R.id.home_member_course_name);
            coursepackagename = view.findViewById(R.id.home_member_coursepackage_name);
            coursecover = view.findViewById(R.id.home_member_course_cover);
            coursepackagecover = view.findViewById(R.id.home_member_coursepackage_cover);
            courseline = view.findViewById(R.id.home_member_course_line);
            coursepackageline = view.findViewById(R.id.home_member_coursepackage_line);
        }

        @Override
        public void bindBean(MainItemBean itemBean) {
            if (itemBean == null || itemBean.getLayoutContent() == null || itemBean.getLayoutContent().getMemberExclusive() == null)
                return;
            MainItemContentBean.HomeMemberExclusiveBean memberExclusiveBean = itemBean.getLayoutContent().getMemberExclusive();
            if (memberExclusiveBean != null) {
                if (memberExclusiveBean.getCourse() != null) {
                    MainItemContentBean.HomeMemberExclusiveBean.CourseBean course = memberExclusiveBean.getCourse();
                    coursename.setText(course.getTitle());
                    ScreenSizeChange.change(coursecover, 150, 84);
                    Glider.loadInside(itemView.getContext(), coursecover, course.getCover());
                    courseline.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Course clicks log course_id with the course id and pkgid as "0";
                            // package clicks log the reverse. CourseActivity gets 0 as the package
                            // id for a plain course.
                            eventSubmit(itemView.getContext(), "home_vip_recommend_course", course.getId() + "", "0");
                            CourseActivity.launch(itemView.getContext(), course.getId(), 0, "home");

                        }
                    });
                }
                if (memberExclusiveBean.getCoursePackage() != null) {
                    MainItemContentBean.HomeMemberExclusiveBean.CoursePackageBean coursePackageBean = memberExclusiveBean.getCoursePackage();
                    coursepackagename.setText(coursePackageBean.getTitle());
                    ScreenSizeChange.change(coursepackagecover, 150, 84);
                    Glider.loadInside(itemView.getContext(), coursepackagecover, coursePackageBean.getCover());
                    coursepackageline.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            eventSubmit(itemView.getContext(), "home_vip_recommend_course", "0", coursePackageBean.getId() + "");
                            CourseActivity.launch(itemView.getContext(), coursePackageBean.getId(), coursePackageBean.getCoursePackageId(), "home");

                        }
                    });
                }
                homemembermoreimg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        eventSubmit(itemView.getContext(), "home_vip_recommend_more");
                        // Both more buttons log the same analytics event and post GoMainEvent(6)
                        // on the default EventBus.
                        EventBus.getDefault().post(new GoMainEvent(6));
                    }
                });
                homemembermoretv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        eventSubmit(itemView.getContext(), "home_vip_recommend_more");
                        EventBus.getDefault().post(new GoMainEvent(6));
                    }
                });
            }
        }
    }

    /**
     * Binds the menu floor, a single-row grid of navs whose data also depends on whether any live
     * stream is on.
     */
    class HomeMenuHolder extends RecyclerView.ViewHolder {
        RecyclerView menuRecycle;

        public HomeMenuHolder(@NonNull View itemView) {
            super(itemView);
            menuRecycle = itemView.findViewById(R.id.bannerbottom_navs_recycleview);
        }

        public void bindData(HomeMenuBean homeMenuBean) {
            if (homeMenuBean == null) {
                return;
            }
            if (homeMenuBean.getData() != null && homeMenuBean.getData().getLayoutContent() != null && homeMenuBean.getData().getLayoutContent().getNavs() != null && homeMenuBean.getData().getLayoutContent().getNavs().size() > 0) {
                MainHomeNavsAdapter navsAdapter = new MainHomeNavsAdapter();
                // One grid column per nav keeps all navs in a single row: 5 navs give 5 columns.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, homeMenuBean.getData().getLayoutContent().getNavs().size());
                menuRecycle.setLayoutManager(gridLayoutManager);
                menuRecycle.setAdapter(navsAdapter);
                // Shows the navs at once with the current isHaveLive. getlLiveList may then call
                // setDatalist again on the same adapter when the live list arrives.
                navsAdapter.setDatalist(homeMenuBean.getData().getLayoutContent().getNavs(), isHaveLive);
                getlLiveList(itemView.getContext(), navsAdapter, menuRecycle, homeMenuBean.getData().getLayoutContent().getNavs());
            }
        }
    }

    /**
     * Binds the scrolling message banner and maps each click back to its data entry for analytics
     * and navigation.
     */
    class HomeMessageHolder extends RecyclerView.ViewHolder {
        TextBannerView messageContent;

        public HomeMessageHolder(@NonNull View itemView) {
            super(itemView);
            messageContent = itemView.findViewById(R.id.message_content);
        }

        public void bindData(HomeMessageBean homeMessageBean) {
            if (homeMessageBean != null) {
                if (homeMessageBean.getData() != null && homeMessageBean.getData().size() > 0) {
                    List<String> contentMessage = new ArrayList<>();
                    for (int i = 0; i < homeMessageBean.getData().size(); i++) {
                        contentMessage.add(homeMessageBean.getData().get(i).getContent());
                    }
                    // Contents are reversed, so the last message is shown first; the click handler
                    // below maps positions back.
                    messageContent.setDatas(reverseList(contentMessage));
                    // Each bind restarts the banner's animation and replaces its click listener.
                    messageContent.startViewAnimator();
                    messageContent.setItemOnClickListener(new ITextBannerItemClickListener() {
                        @Override
                        public void onItemClick(String s, int position) {
                            // Undoes the reversal: with 3 messages, banner position 0 maps to data
                            // index 2, and position 2 maps to index 0.
                            position = homeMessageBean.getData().size() - 1 - position;
                            HashMap<String, String> maps = new HashMap<>();
                            maps.put("content_type", homeMessageBean.getData().get(position).getContentType());
                            maps.put("content_id", homeMessageBean.getData().get(position).getContentId() + "");
                            // The same content type and id go to BBAnalytics and Umeng, then
                            // Lazy.homeMessageClick navigates by them.
                            homeSubMit(itemView.getContext(), "home_message_click", maps);
                            UmengHelper.eventHomeMessage(homeMessageBean.getData().get(position).getContentType(), homeMessageBean.getData().get(position).getContentId() + "");
                            Lazy.homeMessageClick(itemView.getContext(), homeMessageBean.getData().get(position).getContentType(), homeMessageBean.getData().get(position).getContentId());
                        }
                    });
                }
            }
        }

        /**
         * Reverses in place and returns the same list. bindData passes a freshly built list, so
         * the bean's data keeps its order.
         */
        private List<String> reverseList(List<String> list) {
            Collections.reverse(list);
            return list;
        }
    }

    /**
     * Binds the entry tiles under the banner for the user's counselor and psychology service.
     */
    class BannerBottomNavHolder extends RecyclerView.ViewHolder {
        RelativeLayout homePsyEnter, homeConslorEnter, psyConsltEnter, bothPsyConsult;
        ImageView consultPsyCover, consultCover, psyCover;
        TextView psyConsultTv, psyConsultName, bothPsyName, bothConsultName;


        protected BannerBottomNavHolder(View itemView) {
            super(itemView);
            homePsyEnter = itemView.findViewById(R.id.home_psy_enter);
            homeConslorEnter = itemView.findViewById(R.id.home_conslor_enter);
            psyConsultTv = itemView.findViewById(R.id.home_psy_consult_tv);
            psyConsultName = itemView.findViewById(R.id.home_psy_consult_name);
            bothConsultName = itemView.findViewById(R.id.both_consult_name);
            bothPsyName = itemView.findViewById(R.id.both_psy_name);
            bothPsyConsult = itemView.findViewById(R.id.home_both_psy_consult);
            psyConsltEnter = itemView.findViewById(R.id.home_psy_consult_realte);
            consultPsyCover = itemView.findViewById(R.id.consult_psy_cover);
            consultCover = itemView.findViewById(R.id.consult_cover);
            psyCover = itemView.findViewById(R.id.psy_cover);
        }

        public void bindBean(ConsultPsyBean consultPsyBean) {
            if (consultPsyBean == null) return;
            // Chooses one of four layouts by which names are non-empty. Both names show two tiles,
            // one name shows a single wide tile labelled for that service, and neither hides both.
            if (!TextUtils.isEmpty(consultPsyBean.consultName) && !TextUtils.isEmpty(consultPsyBean.psyName)) {
                psyConsltEnter.setVisibility(View.GONE);
                bothPsyConsult.setVisibility(View.VISIBLE);
                bothConsultName.setText(consultPsyBean.consultName);
                bothPsyName.setText(consultPsyBean.psyName);
                homeConslorEnter.setOnClickListener(v -> {
                    // Fetches the counselor's room details before opening the chat; see
                    // getConsultDetailsList.
                    getConsultDetailsList(consultPsyBean.consultId, context);
                });

                homePsyEnter.setOnClickListener(v -> {
                    MyPsyActivity.lunch(context, "home");
                });
                // Both tiles take their backgrounds from homeCommendBean, so setCommentData must
                // have run with data before this bind.
                Glide.with(itemView.getContext()).load(homeCommendBean.getData().getCounselorBackgroundMinUrl()).into(consultCover);
                Glide.with(itemView.getContext()).load(homeCommendBean.getData().getPsyBackgroundMinUrl()).into(psyCover);
                // Sizes are passed in pixels after dp2px, so 170 dp at density 3.0 gives 510 px.
                // The single-tile branches instead pass a 359 by 80 base to
                // ScreenSizeChange.change.
                ScreenSizeChange.change1(consultCover, dp2px(itemView.getContext(), 170), dp2px(itemView.getContext(), 70));
                ScreenSizeChange.change1(psyCover, dp2px(itemView.getContext(), 170), dp2px(itemView.getContext(), 70));
            } else if (!TextUtils.isEmpty(consultPsyBean.consultName)) {
                psyConsltEnter.setVisibility(View.VISIBLE);
                bothPsyConsult.setVisibility(View.GONE);
                // "私人情感教练" (private emotional coach) labels the counselor-only tile, which opens
                // the chat the same way the two-tile layout does.
                psyConsultTv.setText("私人情感教练");
                psyConsultName.setText(consultPsyBean.consultName);
                Glide.with(itemView.getContext()).load(homeCommendBean.getData().getCounselorBackgroundMaxUrl()).into(consultPsyCover);
                ScreenSizeChange.change(consultPsyCover, 359, 80);
                psyConsltEnter.setOnClickListener(v -> {
                    getConsultDetailsList(consultPsyBean.consultId, context);
                });
            } else if (!TextUtils.isEmpty(consultPsyBean.psyName)) {
                psyConsltEnter.setVisibility(View.VISIBLE);
                bothPsyConsult.setVisibility(View.GONE);
                // "心理应用研究院" (applied psychology institute) labels the psychology-only tile, which
                // opens MyPsyActivity.
                psyConsultTv.setText("心理应用研究院");
                psyConsultName.setText(consultPsyBean.psyName);
                Glide.with(itemView.getContext()).load(homeCommendBean.getData().getPsyBackgroundMaxUrl()).into(consultPsyCover);
                psyConsltEnter.setOnClickListener(v -> {
                    MyPsyActivity.lunch(context, "home");
                });
                ScreenSizeChange.change(consultPsyCover, 359, 80);
            } else {
                psyConsltEnter.setVisibility(View.GONE);
                bothPsyConsult.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the consult floor's chat preview: the first message at once and the rest fed in by a
     * CountDownTimer, plus buttons that pass room details to HomeClickListen.
     */
    class HomeConsultHolder extends RecyclerView.ViewHolder {
        TextView title, title1;
        ImageView consultWhat;
        TextView consultAdd, empty;
        TextView consultType;
        List<Message> checkMessageList;
        ProgressBar consultLoading;

        public HomeConsultHolder(View view) {
            super(view);
            consultWhat = view.findViewById(R.id.home_consult_more);
            consultAdd = view.findViewById(R.id.home_consult_add);
            // Writes the adapter-level messageRecycle, so the most recently created consult
            // holder's list is the one that addnewMessage and the timer scroll.
            messageRecycle = view.findViewById(R.id.home_message_recycle);
            consultType = view.findViewById(R.id.home_consult_type);
            title = view.findViewById(R.id.home_consult_title);
            title1 = view.findViewById(R.id.home_consult_title1);
            consultLoading = view.findViewById(R.id.home_consult_loading);
            empty = view.findViewById(R.id.home_consult_empty);
        }

        public void bindBean(HomeConsultBean homeConsultBean) {
            if (homeConsultBean == null) return;
            // The loading spinner shows until one of the two branches below hides it.
            consultLoading.setVisibility(View.VISIBLE);

            // Needs consultName with a "·": "A·B" puts A in title and B in title1.
            String[] split = consultName.split("·");
            title.setText(split[0]);
            title1.setText(split[1]);
            // The emotional appeal is wrapped in # marks, so an appeal X shows as #X#.
            consultType.setText("#" + homeConsultBean.getData().getEmotionalAppeal() + "#");
            if (messageList != null && messageList.size() > 0) {
                ILog.d("MainHomeAdapteraddmessage");
                empty.setVisibility(View.GONE);
                // Only the first message is added at bind; the timer adds the rest one at a time.
                checkMessageList = new ArrayList<Message>();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
                // A new HomeConsultAdapter per bind replaces the field, so messages appended to an
                // earlier adapter are not carried over.
                consultAdapter = new HomeConsultAdapter();
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                messageRecycle.setLayoutManager(linearLayoutManager);
                messageRecycle.setAdapter(consultAdapter);
                checkMessageList.add(messageList.get(0));
                if (consultAdapter.getItemCount() != 0)
                    consultAdapter.getMessageList().clear();
                consultAdapter.setMessageList(homeConsultBean.getData().getImId(), homeConsultBean.getData().getRoomId(), homeConsultBean.getData().getUserId() + "", checkMessageList);
                consultLoading.setVisibility(View.GONE);
                // The guard keeps a rebind during the countdown from starting a second timer. The
                // running timer keeps feeding, and its ticks reach the newest adapter because
                // getDataMessage reads the field.
                if (countDownTimer == null) {
                    ILog.d("MainHomeAdapteraddother");
                    // feeds the remaining messages into the list one per tick
                    countDownTimer = new CountDownTimer(15000l, 1500) {
                        @Override
                        public void onTick(long l) {
                            ILog.d("CountDownTimer---第" + messageIndex + "次循环--" + "messageIndex" + messageIndex + "--messageList.size()--" + messageList.size());
                            getDataMessage(messageList);
                        }

                        @Override
                        public void onFinish() {
                            ILog.d("MainHomeAdapteraddfinsh");
                            // Clearing the field and the index lets the next bind start a fresh
                            // pass from the second message.
                            countDownTimer = null;
                            messageIndex = 0;

                        }
                    };
                    countDownTimer.start();
                }
            } else {
                consultLoading.setVisibility(View.GONE);
                empty.setVisibility(View.VISIBLE);
            }
            // All three click routes go through homeClickListen, which may be unset; each one
            // checks for null at click time.
            consultWhat.setOnClickListener(v -> {
                if (homeClickListen != null) {
                    homeClickListen.showConsultVideo(homeConsultBean.getData().getGyVideoUrl());
                }
            });
            consultAdd.setOnClickListener(v -> {
                if (homeClickListen != null) {
                    homeClickListen.joinConsult(homeConsultBean.getData().getImId(), homeConsultBean.getData().getRoomId());
                }
            });
            consultType.setOnClickListener(v -> {
                if (homeClickListen != null) {
                    homeClickListen.joinConsult(homeConsultBean.getData().getImId(), homeConsultBean.getData().getRoomId());
                }
            });
        }

        /**
         * Advances the index first and then reads, so the first tick shows index 1, since index 0
         * was added at bind. Once the index reaches the list size, ticks do nothing. A tick also
         * does nothing while the adapter or the list view is absent.
         */
        private void getDataMessage(List<Message> messageList) {
            messageIndex++;
            if (messageIndex < messageList.size()) {
                if (consultAdapter != null && messageRecycle != null) {
                    consultAdapter.addNewItem(messageList.get(messageIndex));
                    messageRecycle.scrollToPosition(consultAdapter.getMessageList().size() - 1);
                }
            }
        }
    }

    /**
     * Held on the adapter, not per holder, so at most one countdown runs for all consult holders
     * of this adapter.
     */
    private CountDownTimer countDownTimer;

    /**
     * Binds the SKU floor: a title, a banner image whose tap destination depends on the data type,
     * and a vertical list of entries.
     */
    class HomeSkuHolder extends RecyclerView.ViewHolder {
        TextView title, title1, skuMore;
        RoundAngleImageView gsyVideoPlayer;
        RecyclerView shcolReccy;

        protected HomeSkuHolder(View itemView) {
            super(itemView);
            skuMore = itemView.findViewById(R.id.home_sku_more);
            title = itemView.findViewById(R.id.home_sku_title);
            title1 = itemView.findViewById(R.id.home_sku_title1);
            gsyVideoPlayer = itemView.findViewById(R.id.home_sku_player);
            shcolReccy = itemView.findViewById(R.id.home_sku_recycle);
        }

        public void bindBean(HomeSkuBean homeSkuBean) {
            if (homeSkuBean == null) return;
            // Needs skutName with a "·", as the other titled floors do.
            String[] split = skutName.split("·");
            title.setText(split[0]);
            title1.setText(split[1]);
            Glide.with(itemView.getContext()).load(homeSkuBean.getData().getImg()).into(gsyVideoPlayer);
            ScreenSizeChange.change(gsyVideoPlayer, 345, 194);
            // The entry list is built only when entries exist; otherwise the list view keeps
            // whatever adapter it had, if any.
            if (homeSkuBean.getData() != null && homeSkuBean.getData().getList() != null && homeSkuBean.getData().getList().size() > 0) {
                HomeSkuListAdapter skuListAdapter = new HomeSkuListAdapter();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                shcolReccy.setLayoutManager(linearLayoutManager);
                shcolReccy.setAdapter(skuListAdapter);
                skuListAdapter.setList(homeSkuBean.getData().getList());
            }
            skuMore.setOnClickListener(v -> {
                CounselorActivity.launch(itemView.getContext(), "");
            });
            // The route depends on the data type: "h5" opens WebViewActivity with getImg(),
            // "freeCounselor" opens the hotline, and any other value opens the counselor sale page
            // with counselorId. getType() must be non-null, since equals is called on it.
            gsyVideoPlayer.setOnClickListener(v -> {
                if (homeSkuBean.getData().getType().equals("h5")) {
                    WebViewActivity.launch(itemView.getContext(), homeSkuBean.getData().getImg(), "", "");
                } else if (homeSkuBean.getData().getType().equals("freeCounselor")) {
                    HotLineActivity.lunch(itemView.getContext(), "");
                } else {
                    ConslorSellActivity.launch(itemView.getContext(), "source_sku", homeSkuBean.getData().getCounselorId());
                }
            });
        }
    }

    /**
     * Binds the psychology floor: a promo video that starts shortly after binding, a shared mute
     * toggle, and an optional list of subjects.
     */
    class HomeVideoHolder extends RecyclerView.ViewHolder {
        TextView title, title1, more;
        SampleCoverVideo gsyVideoPlayer;
        GSYVideoOptionBuilder gsyVideoOptionBuilder;
        RecyclerView shcolReccy;
        TextView psyMore;

        protected HomeVideoHolder(View view) {
            super(view);
            gsyVideoPlayer = view.findViewById(R.id.home_psy_player);
            shcolReccy = view.findViewById(R.id.home_psy_recycle);
            psyMore = view.findViewById(R.id.home_psy_more);
            more = view.findViewById(R.id.home_psy_more1);
            title = view.findViewById(R.id.home_psy_tv);
            title1 = view.findViewById(R.id.home_psy_tv1);
            // One option builder per holder, passed to GsyVideoUtils.initVideo on each bind.
            gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        }

        public void bindBean(PsyHomeBean psyHomeBean, HomeNewSubjectBean subjectBean) {
            if (psyHomeBean == null) return;
            // The more button's text is replaced only when homeCommendBean carries a non-empty
            // text.
            if (homeCommendBean != null && homeCommendBean.getData() != null && homeCommendBean.getData().getPsyText() != null && !TextUtils.isEmpty(homeCommendBean.getData().getPsyText())) {
                psyMore.setText(homeCommendBean.getData().getPsyText());
            }
            String[] split = psyName.split("·");
            title.setText(split[0]);
            title1.setText(split[1]);
            // Plays the first school promo item, so getSchoolPromo() must hold at least one entry.
            GsyVideoUtils.initVideo(context, gsyVideoPlayer, gsyVideoOptionBuilder, psyHomeBean.getData().getSchoolPromo().get(0).getFile(), psyHomeBean.getData().getSchoolPromo().get(0).getImg(), "" + "homePsyVideo");
            // Playback starts one second after binding, on the binding thread's Looper.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                gsyVideoPlayer.startPlayLogic();
            }, 1000);
            // The mute flag lives on the adapter, so it carries across rebinds. Each tap flips it,
            // sets mute on the GSYVideoManager singleton and swaps the icon.
            gsyVideoPlayer.getVideoMute().setOnClickListener(v -> {
                ismute = !ismute;
                if (!ismute) {
                    GSYVideoManager.instance().setNeedMute(false);
                    gsyVideoPlayer.getVideoMute().setImageResource(R.mipmap.psy_videoplayer_unmute);
                } else {
                    GSYVideoManager.instance().setNeedMute(true);
                    gsyVideoPlayer.getVideoMute().setImageResource(R.mipmap.psy_videoplayer_mute);
                }
            });

            // The subject list and its more link appear only when subjects exist; the link opens
            // EmotionalCoachActivity with 13.
            if (subjectBean != null && subjectBean.getData() != null && subjectBean.getData().size() > 0) {
                MainContentAdapter mainContentAdapter = new MainContentAdapter();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                shcolReccy.setLayoutManager(linearLayoutManager);
                shcolReccy.setAdapter(mainContentAdapter);
                mainContentAdapter.setPachageList(subjectBean.getData());
                more.setVisibility(View.VISIBLE);
                more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EmotionalCoachActivity.lunch(itemView.getContext(), "", 13);
                    }
                });
            }
            // Logs Umeng event100113 with 2 and posts GoMainEvent(2) on the default EventBus.
            psyMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UmengHelper.event100113(2);
                    EventBus.getDefault().post(new GoMainEvent(2));
                }
            });
        }
    }

    /**
     * Binds the Q&A floor: a title, an optional more text from homeCommendBean, and the post list
     * from discussBean.
     */
    class HomeMDHolder extends RecyclerView.ViewHolder {
        TextView title, title1, more1, more2;
        RecyclerView mdRecycle;

        public HomeMDHolder(@NonNull View itemView) {
            super(itemView);
            more1 = itemView.findViewById(R.id.home_mwmd_more);
            more2 = itemView.findViewById(R.id.home_mwmd_more1);
            mdRecycle = itemView.findViewById(R.id.home_mwmd_recycle);
            title = itemView.findViewById(R.id.home_mwmd_title);
            title1 = itemView.findViewById(R.id.home_mwmd_title1);
        }

        public void bindData(DiscussBean discussBean) {
            if (discussBean == null) return;
            if (homeCommendBean != null && homeCommendBean.getData() != null && homeCommendBean.getData().getQaText() != null && !TextUtils.isEmpty(homeCommendBean.getData().getQaText())) {
                more1.setText(homeCommendBean.getData().getQaText());
            }
            String[] split = questionName.split("·");
            title.setText(split[0]);
            title1.setText(split[1]);
            HomeMwAdapter mdAdapter = new HomeMwAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mdRecycle.setLayoutManager(linearLayoutManager);
            mdRecycle.setAdapter(mdAdapter);
            // discussBean.getData() must be non-null here; its post list is handed to
            // HomeMwAdapter as is.
            mdAdapter.setData(discussBean.getData().getPost_list());
            // Both more links open MwmdActivity, but only the first also logs Umeng event100113
            // with 1; the video floor uses 2.
            more1.setOnClickListener(v -> {
                UmengHelper.event100113(1);
                MwmdActivity.launch(itemView.getContext(), "");
            });
            more2.setOnClickListener(v -> {
                MwmdActivity.launch(itemView.getContext(), "");
            });
        }
    }

    /**
     * Binds the test floor: a title, up to three tests, and a link to the full test list.
     */
    class HomeTestHolder extends RecyclerView.ViewHolder {
        TextView title, title1, more1, more2;
        RecyclerView mdRecycle;

        public HomeTestHolder(@NonNull View itemView) {
            super(itemView);
            more1 = itemView.findViewById(R.id.home_mwmd_more);
            more2 = itemView.findViewById(R.id.home_mwmd_more1);
            mdRecycle = itemView.findViewById(R.id.home_mwmd_recycle);
            title = itemView.findViewById(R.id.home_mwmd_title);
            title1 = itemView.findViewById(R.id.home_mwmd_title1);
        }

        public void bindData(List<VipTestListBean.DataBean> dataBeans) {
            if (dataBeans == null) return;
            String[] split = testName.split("·");
            title.setText(split[0]);
            title1.setText(split[1]);
            // Vertical scrolling is turned off so the inner list does not scroll on its own inside
            // the home list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mdRecycle.setLayoutManager(linearLayoutManager);
            ConsultTestAdapter testAdapter = new ConsultTestAdapter();
            mdRecycle.setAdapter(testAdapter);
            // Shows at most three tests, so 5 tests show the first 3. subList returns a view of
            // the caller's list, not a copy.
            testAdapter.setDataBeans(dataBeans.size() > 3 ? dataBeans.subList(0, 3) : dataBeans);
            // Forwards the type, id, price and url unchanged to homeClickListen.
            testAdapter.setOnItemClick(new ConsultTestAdapter.onItemClick() {
                @Override
                public void onItemClick(int type, int testId, double price, String url) {
                    if (homeClickListen != null) {
                        homeClickListen.onTestItemClick(type, testId, price, url);
                    }
                }
            });
            more1.setOnClickListener(v -> {
                ConsultTestListActivity.launch(itemView.getContext(), "");
            });
            // "查看更多" (see more) replaces the layout's text on this floor.
            more1.setText("查看更多");
        }
    }

    /**
     * Uses the same layout and non-scrolling list as the test floor, but shows every article with
     * no cap.
     */
    class HomeArticleHolder extends RecyclerView.ViewHolder {
        TextView title, title1, more1, more2;
        RecyclerView mdRecycle;

        public HomeArticleHolder(@NonNull View itemView) {
            super(itemView);
            more1 = itemView.findViewById(R.id.home_mwmd_more);
            more2 = itemView.findViewById(R.id.home_mwmd_more1);
            mdRecycle = itemView.findViewById(R.id.home_mwmd_recycle);
            title = itemView.findViewById(R.id.home_mwmd_title);
            title1 = itemView.findViewById(R.id.home_mwmd_title1);
        }

        public void bindData(List<HomeArticleBean.DataBean> articleData) {
            if (articleData == null) return;
            String[] split = articleName.split("·");
            title.setText(split[0]);
            title1.setText(split[1]);
            more1.setText("查看更多");
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mdRecycle.setLayoutManager(linearLayoutManager);
            HomeArticleAdapter testAdapter = new HomeArticleAdapter();
            mdRecycle.setAdapter(testAdapter);
            testAdapter.setArticleData(articleData);
            more1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeArticleActivity.lunch(itemView.getContext(), "");
                }
            });

        }
    }

    /**
     * Binds nothing; the holder only wraps its view.
     */
    class HomeNullViewHolder extends MainBaseHolder {


        protected HomeNullViewHolder(View view) {
            super(view);

        }

        @Override
        public void bindBean(MainItemBean itemBean) {

        }
    }


    /**
     * Converts density-independent pixels to pixels with the display metrics, truncating toward
     * zero: 170 dp at density 2.75 is 467.5, returned as 467.
     */
    public int dp2px(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Fetches live streams and tells the nav adapter whether any of them has status 1.
     */
    private void getlLiveList(Context context, MainHomeNavsAdapter mainHomeNavsAdapter, RecyclerView homenavsRecycle, List<HomeMenuBean.DataBean.LayoutContentBean.NavsBean> navs) {
        // Throttled by FastClickUtil: a call soon after another returns without fetching, leaving
        // the navs as set with the earlier isHaveLive.
        if (FastClickUtil.isFastClick()) return;
        LiveSubscribe.homeLiveList(1, 0, new OnSuccessAndFaultListener<LiveNewListBean>() {
            @Override
            public void onSuccess(LiveNewListBean result) {
                if (result != null && result.getData() != null && result.getData() != null && result.getData().size() > 0) {
                    List<LiveContentBean> data = result.getData();
                    for (int i = 0; i < data.size(); i++) {
                        // A single status-1 entry is enough to set the flag; the loop does not
                        // stop early, which does not change the result.
                        if (data.get(i).getLiveStatus() == 1) {
                            isHaveLive = true;
                        }
                    }
                    mainHomeNavsAdapter.setDatalist(navs, isHaveLive);
                } else {
                    // An empty or missing list passes false to the nav adapter but leaves
                    // isHaveLive as it was.
                    mainHomeNavsAdapter.setDatalist(navs, false);
                }
            }

            // On failure the navs keep the flag they were given before the request.
            @Override
            public void onFault(int code, String msg) {

            }
        });
    }

    /**
     * Performs the same grid setup as HomeMenuHolder.bindData without the live-list fetch: one
     * column per nav and the current isHaveLive.
     */
    private void setMenuList(Context context, List<HomeMenuBean.DataBean.LayoutContentBean.NavsBean> navs, RecyclerView homenavsRecycle, MainHomeNavsAdapter mainHomeNavsAdapter) {
        homenavsRecycle.setLayoutManager(new GridLayoutManager(context, navs.size()));
        homenavsRecycle.setAdapter(mainHomeNavsAdapter);
        mainHomeNavsAdapter.setDatalist(navs, isHaveLive);
    }

    /**
     * Loads a counselor's room details, stores them in SPManager, then opens the consult chat with
     * values read back from SPManager.
     */
    public void getConsultDetailsList(int counselorId, Context context) {
        ConsultSubscribe.getConsultDetails(counselorId, context, new OnSuccessAndFaultListener<MyConsultDetailsBean>() {
            @Override
            public void onSuccess(MyConsultDetailsBean result) {
                SPManager.saveRoomid(result.getData().getRoomId());
                SPManager.saveImid(result.getData().getImId());
                SPManager.saveRoomname(result.getData().getRoomName());
                SPManager.saveRoal(result.getData().getRole());
                SPManager.saveTime(result.getData().getServerStartTime());
                SPManager.saveTimes(result.getData().getHavingServerTimes());
                SPManager.saveRoomState(result.getData().getRoomStatus());
                // Effective start and end times are written only when present, after conversion
                // with TimeUtils.dateToStamp; absent values are not written.
                if (result.getData().getEffectiveStartTime() != null && !TextUtils.isEmpty(result.getData().getEffectiveStartTime())) {
                    SPManager.saveEffectiveStartTime(TimeUtils.dateToStamp(result.getData().getEffectiveStartTime()));
                }
                if (result.getData().getEffectiveEndTime() != null && !TextUtils.isEmpty(result.getData().getEffectiveEndTime())) {
                    SPManager.saveEffectiveEndTime(TimeUtils.dateToStamp(result.getData().getEffectiveEndTime()));
                }
                // The launch runs 200 ms later and reads roomId and imId back from SPManager, so
                // the saves above must come first.
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    MyConsultIMActivity.launch(context, "", SPManager.getRoomid(), SPManager.getImid(), "");
                }, 200);


            }

            // On failure, shows the server message; nothing is saved and no screen opens.
            @Override
            public void onFault(int errorCode, String msg) {
                IToast.show(msg);
            }
        });
    }

    /**
     * Logs a click event whose element is name.
     */
    private void eventSubmit(Context context, String name) {
        BBAnalytics.submitEvent(context,
                AnalyticsEvent.builder().event("click").element(name).create());
    }

    /**
     * Adds the id under the liveid parameter; the live card's reserve button uses this overload.
     */
    private void eventSubmit(Context context, String name, String id) {
        BBAnalytics.submitEvent(context,
                AnalyticsEvent.builder().event("click")
                        .addParameter("liveid", id).element(name).create());
    }

    /**
     * Adds course_id and pkgid. The member card passes "0" for whichever of the two does not
     * apply.
     */
    private void eventSubmit(Context context, String name, String id, String packagId) {
        BBAnalytics.submitEvent(context,
                AnalyticsEvent.builder().event("click")
                        .addParameter("course_id", id).addParameter("pkgid", packagId).element(name).create());
    }

    /**
     * Adds every map entry as a parameter and tags the page as home; the message banner click uses
     * it.
     */
    private void homeSubMit(Context context, String page, HashMap<String, String> event) {
        BBAnalytics.submitEvent(context,
                AnalyticsEvent.builder().element(page).event("click").addParameterMaps(event).page("home").create());
    }

    /**
     * Callbacks the host screen sets through setHomeClickListen. The consult floor calls
     * joinConsult and showConsultVideo, and the test floor calls onTestItemClick.
     */
    public interface HomeClickListen {
        /**
         * imid and roomId come straight from the consult bean. The add button and the
         * emotional-appeal tag both call this.
         */
        void joinConsult(String imid, int roomId);

        void showConsultVideo(String videoUrl);

        void singUpPsyChol();

        /**
         * The test floor passes the test's sell type, id, price and page url, in that order.
         */
        void onTestItemClick(int type, int testId, double price, String url);
    }

    /**
     * Unset until setHomeClickListen is called; every call site in the holders checks it for null.
     */
    HomeClickListen homeClickListen;

    public void setHomeClickListen(HomeClickListen homeClickListen) {
        this.homeClickListen = homeClickListen;
    }

    /**
     * Created by the first permission dialog request and reused afterwards.
     */
    private LiveListDialog dialog;


}
