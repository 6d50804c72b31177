/*
 * Builds the member home page as a vertical list where each row is a whole section: a banner with
 * the user's membership card, must-see courses, live lessons, discussion posts and tests. Each
 * setter stores its data and appends that section's type code to mailList, so rows appear in the
 * order the setters are called. getItemViewType returns that code, and onCreateViewHolder uses it
 * to choose a layout and holder. Holders read the adapter's fields when bound, feed them to a
 * nested adapter, and wire "more" links that log click events and open other screens. The banner
 * row also shares the isOptionOpen flag with its toggle and asks the server for a membership mark.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.NoRadiusGlideImageLoader;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.mwmd.DiscussBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.SplashActivity;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.courselive.activity.LiveRecycleActivity;
import com.dalrivio.bbbang.ui.main.activity.MwmdActivity;
import com.dalrivio.bbbang.ui.main.bean.HomeVipwelfareBean;
import com.dalrivio.bbbang.ui.main.bean.MainVipBean;
import com.dalrivio.bbbang.ui.main.bean.VipTestListBean;
import com.dalrivio.bbbang.ui.members.CourseTypeActivity;
import com.dalrivio.bbbang.ui.members.MemberLoveShareActivity;
import com.dalrivio.bbbang.ui.members.MemberOriginalActivity;
import com.dalrivio.bbbang.ui.members.MembersReadActivity;
import com.dalrivio.bbbang.ui.members.VipTestActivity;
import com.dalrivio.bbbang.ui.members.adapter.VipTestAdapter;
import com.dalrivio.bbbang.ui.user.activity.VipWebViewActivity;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.dialog.VipMoreDialog;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class MainVipAdapter extends RecyclerView.Adapter {

    /**
     * Section data is read only when a row is bound, so a section's list must be set before its
     * row binds. Each setter below stores the data and adds the row in one call.
     */
    List<MainVipBean.DataBean.BannersBean> bannersBeans;
    List<MainVipBean.DataBean.MustCoursesBean> mustCoursesBeans;
    List<MainVipBean.DataBean.LivesBean> livesBeanList;
    List<DiscussBean.DataBean.PostListBean> mwBeanList;
    List<VipTestListBean.DataBean> testBeanList;
    MainVipBean.DataBean.UserBean userBean;
    /**
     * Row model with one entry per section, holding that section's view type code in the order the
     * setters were called. Its size is the item count and its entries are the view types.
     */
    private List<Integer> mailList = new ArrayList<>();
    /**
     * View type codes. The setters append the matching literal numbers (1, 3, 4, 5, 6) rather than
     * these constants, so a code changed here must also be changed in the setter.
     */
    private final int BANNER = 1;
    private final int INFO = 2;
    private final int VIPCOURSE = 3;
    private final int VIPLIVE = 4;
    private final int VIPMWMD = 5;
    private final int TEST = 6;

    /**
     * Whether the banner row's option strip is expanded. It lives on the adapter, so it survives a
     * rebind of the holder, and bidData uses it to pick the card background.
     */
    private boolean isOptionOpen;
    private Context context;
    /**
     * Callbacks passed up from the nested test and discussion adapters. Either may be null, and
     * the holders check for null before calling.
     */
    onTestItemClick onTestItemClick;
    OnVipMwItemListen onVipMwItemListen;

    public MainVipAdapter(Context context) {
        this.context = context;
    }


    /**
     * vip轮放
     *
     * @param bannersBeans
     */
    public void setBannerList(List<MainVipBean.DataBean.BannersBean> bannersBeans, MainVipBean.DataBean.UserBean userBean) {
        // Banner images and the user card share one row, so both are stored together. bidData
        // reads userBean without a null check and needs it non-null.
        this.bannersBeans = bannersBeans;
        this.userBean = userBean;
        // Each call appends another code, so calling a setter twice adds a second copy of its
        // section. notifyDataSetChanged then rebinds every row.
        mailList.add(1);
        notifyDataSetChanged();
    }

    /**
     * vip必须要看
     *
     * @param mustCoursesBeans
     */
    public void setCourseList(List<MainVipBean.DataBean.MustCoursesBean> mustCoursesBeans) {
        this.mustCoursesBeans = mustCoursesBeans;
        // Row position follows call order: if courses are set before the banner, the course
        // section appears above it.
        mailList.add(3);
        notifyDataSetChanged();
    }

    /**
     * vip课程直播
     *
     * @param livesBeanList
     */
    public void setLiveList(List<MainVipBean.DataBean.LivesBean> livesBeanList) {
        this.livesBeanList = livesBeanList;
        mailList.add(4);
        notifyDataSetChanged();
    }

    /**
     * vip对话
     *
     * @param mwBeanList
     */
    public void setMwList(List<DiscussBean.DataBean.PostListBean> mwBeanList) {
        this.mwBeanList = mwBeanList;
        mailList.add(5);
        notifyDataSetChanged();

    }

    /**
     * vip测试
     *
     * @param testBeanList
     */
    public void setTestBeanList(List<VipTestListBean.DataBean> testBeanList) {
        this.testBeanList = testBeanList;
        mailList.add(6);
        notifyDataSetChanged();

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is an entry of mailList. Each case inflates its section layout against parent
        // for layout params, passing false so that RecyclerView attaches the view itself.
        switch (viewType) {
            case BANNER:
                View bannerView = LayoutInflater.from(context).inflate(R.layout.vip_page_banner, parent, false);
                return new VipBnnerHolder(bannerView);
            case VIPCOURSE:
                View courseView = LayoutInflater.from(context).inflate(R.layout.item_main_vip_course, parent, false);
                return new VipCourseHolder(courseView);
            case VIPLIVE:
                View liveView = LayoutInflater.from(context).inflate(R.layout.item_main_vip_live, parent, false);
                return new VipLiveHolder(liveView);
            case VIPMWMD:
                View mwmdView = LayoutInflater.from(context).inflate(R.layout.item_main_vip_mw, parent, false);
                return new VipMwHolder(mwmdView);
            case TEST:
                View textView = LayoutInflater.from(context).inflate(R.layout.item_main_vip_test, parent, false);
                return new VipTestHolder(textView);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on holder class rather than position, because each holder reads its own list
        // from the adapter's fields and needs no index.
        if (holder instanceof VipBnnerHolder) {
            VipBnnerHolder vipBnnerHolder = (VipBnnerHolder) holder;
            // Banner images are reloaded and the card rebuilt on every bind. That rebuild also
            // sends the membership mark request again through bidData.
            vipBnnerHolder.setBannerData();//轮播
            vipBnnerHolder.bidData(userBean, vipBnnerHolder.vipMark);
        } else if (holder instanceof VipCourseHolder) {
            VipCourseHolder vipCourseHolder = (VipCourseHolder) holder;
            vipCourseHolder.bindData();
        } else if (holder instanceof VipLiveHolder) {
            VipLiveHolder vipLiveHolder = (VipLiveHolder) holder;
            vipLiveHolder.bindData();
        } else if (holder instanceof VipMwHolder) {
            VipMwHolder vipMwHolder = (VipMwHolder) holder;
            vipMwHolder.bindData();
        } else if (holder instanceof VipTestHolder) {
            VipTestHolder vipTestHolder = (VipTestHolder) holder;
            vipTestHolder.bindData();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the stored code. For example, after setBannerList and then setTestBeanList,
        // mailList is [1, 6], so position 1 has type 6 (TEST).
        return mailList.get(position);
    }

    @Override
    public int getItemCount() {
        return mailList.size();
    }

    /**
     * Hands out the adapter's own list, not a copy. Changing it alters the rows without any notify
     * call.
     */
    public List<Integer> getMailList() {
        return mailList;
    }

    /**
     * Test section: a two-column grid of tests, plus two "more" views that both open the test list
     * screen with an empty argument.
     */
    class VipTestHolder extends RecyclerView.ViewHolder {

        TextView more;
        ImageView more1;
        RecyclerView testRcyc;

        VipTestAdapter vipTestAdapter;

        public VipTestHolder(@NonNull View itemView) {
            super(itemView);
            more = itemView.findViewById(R.id.vip_test_watchmore);
            more1 = itemView.findViewById(R.id.vip_testimg);
            testRcyc = itemView.findViewById(R.id.vip_test_recyclevire);
            // Two columns. The nested adapter is created once per holder and only receives new
            // data on bind.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 2);
            testRcyc.setLayoutManager(gridLayoutManager);
            vipTestAdapter = new VipTestAdapter();
            testRcyc.setAdapter(vipTestAdapter);
        }

        private void bindData() {
            vipTestAdapter.setDataBeans(testBeanList);
            // The listener is replaced on every bind. It reads onTestItemClick at click time, so a
            // listener set after binding still receives clicks.
            vipTestAdapter.setOnItemClick(new VipTestAdapter.onItemClick() {
                @Override
                public void onItemClick(int type, int testId, double price, String url) {
                    if (onTestItemClick != null) {
                        onTestItemClick.onTestItemClick(type, testId, price, url);
                    }
                }
            });
            more.setOnClickListener(v -> VipTestActivity.launch(itemView.getContext(), ""));
            more1.setOnClickListener(v -> VipTestActivity.launch(itemView.getContext(), ""));
        }
    }

    /**
     * Discussion section: a vertical list of posts. Share taps inside it are passed up through
     * onVipMwItemListen.
     */
    class VipMwHolder extends RecyclerView.ViewHolder {
        TextView watchMore1;
        RecyclerView mwRecycle;

        VipMwAdapter vipMwAdapter;

        public VipMwHolder(@NonNull View itemView) {
            super(itemView);
            watchMore1 = itemView.findViewById(R.id.vip_main_watchmore);
            mwRecycle = itemView.findViewById(R.id.vip_mw_recycle);
            LinearLayoutManager mwLayoutManager = new LinearLayoutManager(itemView.getContext());
            mwLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mwRecycle.setLayoutManager(mwLayoutManager);
            vipMwAdapter = new VipMwAdapter();
            mwRecycle.setAdapter(vipMwAdapter);
            // Set once in the constructor. The lambda looks up the adapter's listener only when a
            // share happens, so a null listener simply drops the tap.
            vipMwAdapter.setOnVipMwItemListen((discuss, title, desc) -> {
                if (onVipMwItemListen != null) {
                    onVipMwItemListen.onShareClickListen(discuss, title, desc);
                }
            });
        }

        private void bindData() {

            vipMwAdapter.setData(mwBeanList);
            // The click event is submitted first, and then the discussion screen opens with an
            // empty argument.
            watchMore1.setOnClickListener(v -> {
                vipSubMit(itemView.getContext(), "member_home_forum_all", "vip");
                MwmdActivity.launch(itemView.getContext(), "");
            });
        }
    }

    /**
     * Must-see course section: a horizontal strip of courses plus a "more" link that logs a click
     * and opens the course category screen.
     */
    class VipCourseHolder extends RecyclerView.ViewHolder {

        TextView watchMore;
        RecyclerView courseRecyc;
        MainVipCourseAdapter mainVipCourseAdapter;

        public VipCourseHolder(@NonNull View itemView) {
            super(itemView);
            watchMore = itemView.findViewById(R.id.vip_course_watchmore);
            courseRecyc = itemView.findViewById(R.id.vip_course_recyclevire);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            courseRecyc.setLayoutManager(linearLayoutManager);
            mainVipCourseAdapter = new MainVipCourseAdapter();
            courseRecyc.setAdapter(mainVipCourseAdapter);

        }

        /**
         * vip必须要看
         */
        private void bindData() {
            // The nested adapter is reused across binds and only receives the current list each
            // time.
            mainVipCourseAdapter.setCourseList(mustCoursesBeans);
            watchMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vipSubMit(itemView.getContext(), "member_must_see_all", "member_must_see");
                    CourseTypeActivity.lunch(itemView.getContext(), "course", 0);
                }
            });
        }

    }

    /**
     * Live lesson section: a vertical list of live lessons, a "more" link to the live list screen,
     * and an image that opens the original course screen. Both pass "vip".
     */
    class VipLiveHolder extends RecyclerView.ViewHolder {

        TextView watchMore;
        RecyclerView liveRecyc;
        ImageView contentImg;
        MainVipLiveItemAdapter vipLiveItemAdapter;

        public VipLiveHolder(@NonNull View itemView) {
            super(itemView);
            watchMore = itemView.findViewById(R.id.vip_live_watchmore);
            liveRecyc = itemView.findViewById(R.id.vip_vip_recyclevire);
            contentImg = itemView.findViewById(R.id.vip_content_img);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            liveRecyc.setLayoutManager(linearLayoutManager);
            vipLiveItemAdapter = new MainVipLiveItemAdapter();
            liveRecyc.setAdapter(vipLiveItemAdapter);
        }

        private void bindData() {
            vipLiveItemAdapter.setLivesBeanList(livesBeanList);
            watchMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//vipLiveWatchMore
                    // 首页vip原创课直播页更多
                    LiveRecycleActivity.lunch(itemView.getContext(), "vip");
                }
            });
            contentImg.setOnClickListener(new View.OnClickListener() {// vipLiveBannerImg
                @Override
                public void onClick(View v) {
                    MemberOriginalActivity.launch(itemView.getContext(), "vip");
                }
            });
        }


    }


    class VipInfoHoder extends RecyclerView.ViewHolder {
        ImageView vipAvatar;
        TextView vipName;
        TextView vipEndData;
        TextView VipReBuy;
        ImageView vipMark, vipIdNum;

        public VipInfoHoder(@NonNull View itemView) {
            super(itemView);
            vipAvatar = itemView.findViewById(R.id.vip_avatar);
            vipName = itemView.findViewById(R.id.vip_name);
            vipEndData = itemView.findViewById(R.id.vip_enddata);
            VipReBuy = itemView.findViewById(R.id.vip_rebug);
            vipMark = itemView.findViewById(R.id.home_vip_head_bg);
        }
    }

    /**
     * Banner row: an auto-playing image banner with its own indicator strip, plus the member card
     * showing name, avatar, expiry, a renew button and an expandable option strip.
     */
    class VipBnnerHolder extends RecyclerView.ViewHolder {

        Banner banner;
        ImageView vipAvatar;
        TextView vipName;
        TextView vipEndData;
        TextView VipReBuy;
        ImageView vipMark, vipOptionImg;
        LinearLayout vipOptionLine;
        TextView vipWatchTv; //观看历史
        TextView vipShareTv; // 爱分享
        TextView vipMwmdTv; //话题
        TextView vipCourseTv; //必须要看
        TextView vipMoreTv;
        VipMoreDialog vipMoreDialog;
        RelativeLayout userInfoRelate;

        RecyclerView indicatorRecyc;
        VipIndicatorAdapter indicatorAdapter;

        public VipBnnerHolder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.vip_banner);
            vipAvatar = itemView.findViewById(R.id.vip_avatar);
            vipName = itemView.findViewById(R.id.vip_name);
            vipEndData = itemView.findViewById(R.id.vip_enddata);
            vipWatchTv = itemView.findViewById(R.id.vip_watch_tv);
            vipShareTv = itemView.findViewById(R.id.vip_share_tv);
            vipMwmdTv = itemView.findViewById(R.id.vip_mwmd_tv);
            vipCourseTv = itemView.findViewById(R.id.vip_course_tv);
            vipMoreTv = itemView.findViewById(R.id.vip_more_tv);
            userInfoRelate = itemView.findViewById(R.id.rl_mine_loginvip_user);
            VipReBuy = itemView.findViewById(R.id.vip_rebug);
            vipMark = itemView.findViewById(R.id.home_vip_head_bg);
            vipOptionImg = itemView.findViewById(R.id.vip_option_img);
            vipOptionLine = itemView.findViewById(R.id.vip_option_line);
            indicatorRecyc = itemView.findViewById(R.id.vip_banner_indicator_recyc);

            // Sizing, image loader and timing are set once per holder, with 278 passed to the
            // resize helper and 2000 as the page delay. The images themselves are supplied later
            // in setBannerData.
            ScreenSizeChange.changeBanner(banner, 278);
            banner.setImageLoader(new NoRadiusGlideImageLoader());
            banner.setDelayTime(2000);
            banner.isAutoPlay(true);

            // The indicator is a horizontal RecyclerView. Its dot count and selected dot are
            // driven by the banner.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            indicatorRecyc.setLayoutManager(linearLayoutManager);
            indicatorAdapter = new VipIndicatorAdapter();
            indicatorRecyc.setAdapter(indicatorAdapter);
        }

        /**
         * 轮播
         */
        private void setBannerData() {
            // Collects image addresses in banner order, so page i of the banner matches item i of
            // bannersBeans. The click handler relies on this to look up the tapped item, and
            // bannersBeans must be non-null.
            List<String> list = new ArrayList<>();
            for (int i = 0; i < bannersBeans.size(); i++) {
                list.add(bannersBeans.get(i).getImg());
            }
            // The indicator gets one dot per image; for example, three banners give three dots.
            indicatorAdapter.setSize(list.size());
            banner.setImages(list);
            banner.start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Logs the banner id, then passes the item's type, param and share fields to
                    // Lazy, which decides where the tap leads.
                    vipSubMit(itemView.getContext(), bannersBeans.get(position).getId());
                    Lazy.onBannerOrPosterClick(itemView.getContext(), bannersBeans.get(position).getType(), bannersBeans.get(position).getParam(), 0, "banner",
                            bannersBeans.get(position).getShare_title(), bannersBeans.get(position).getShare_desc(), bannersBeans.get(position).getShare_img(), 0);
                }
            });
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the indicator in step by marking the position the banner reports as
                    // selected.
                    indicatorAdapter.setSelectPosition(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        /**
         * 同步个人信息轮放
         *
         * @param userInfoBean
         */
        private void bidData(MainVipBean.DataBean.UserBean userInfoBean, ImageView vipMark) {

            //过期时间
            if ((userInfoBean.getExpireTime() - TimeUtils.getcurrenttimestamp()) > 0) {
                // Active membership means expiry time minus now is positive. For example, an
                // expiry of 1000 and a current time of 900 give 100, so the date is shown with a
                // suffix in white. A result of zero or less takes the expired branch.
                vipEndData.setText(TimeUtils.stampToDate1(userInfoBean.getExpireTime()) + "到期");
                // The background depends on both expiry and isOptionOpen, giving four images. The
                // toggle below chooses among the same four.
                userInfoRelate.setBackgroundResource(isOptionOpen ? R.mipmap.vip_open_bg : R.mipmap.vip_close_bg);
                vipEndData.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                vipName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
            } else {
                // The expired branch uses grey text, a fixed label and a grey rounded background
                // behind the date.
                vipEndData.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.grey1));
                vipName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.grey0));
                vipEndData.setText("已过期");
                vipEndData.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.corner3_bg_ccc));
                userInfoRelate.setBackgroundResource(isOptionOpen ? R.mipmap.vip_end_open_bg : R.mipmap.vip_end_close_bg);
            }
            // Prefers the WxAvatar value and falls back to the plain avatar only when it is null
            // or empty. The name below follows the same rule with WxName and nickname.
            if (TextUtils.isEmpty(userInfoBean.getUserInfo().getWxAvatar())) {
                Glide.with(itemView.getContext()).load(userInfoBean.getUserInfo().getAvatar()).into(vipAvatar);
            } else {
                Glide.with(itemView.getContext()).load(userInfoBean.getUserInfo().getWxAvatar()).into(vipAvatar);
            }
            if (TextUtils.isEmpty(userInfoBean.getUserInfo().getWxName())) {
                vipName.setText(userInfoBean.getUserInfo().getNickname());
            } else {
                vipName.setText(userInfoBean.getUserInfo().getWxName());
            }

            //续费
            VipReBuy.setOnClickListener(v -> VipWebViewActivity.launch(itemView.getContext(), ""));
            vipOptionImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the shared flag first, then redraws. Open shows the option strip and
                    // the close icon; closed hides the strip with GONE and shows the open icon.
                    // Expiry is checked again at click time, so a membership that lapsed after
                    // binding gets the expired background.
                    isOptionOpen = !isOptionOpen;
                    if (isOptionOpen) {
                        if ((userInfoBean.getExpireTime() - TimeUtils.getcurrenttimestamp()) > 0) {
                            userInfoRelate.setBackgroundResource(R.mipmap.vip_open_bg);
                        } else {
                            userInfoRelate.setBackgroundResource(R.mipmap.vip_end_open_bg);
                        }
                        vipOptionLine.setVisibility(View.VISIBLE);
                        vipOptionImg.setImageResource(R.mipmap.vip_option_close_icon);

                    } else {
                        if ((userInfoBean.getExpireTime() - TimeUtils.getcurrenttimestamp()) > 0) {
                            userInfoRelate.setBackgroundResource(R.mipmap.vip_close_bg);
                        } else {
                            userInfoRelate.setBackgroundResource(R.mipmap.vip_end_close_bg);
                        }
                        vipOptionLine.setVisibility(View.GONE);
                        vipOptionImg.setImageResource(R.mipmap.vip_option_open_icon);
                    }
                }
            });
            vipWatchTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // SplashActivity.getPage() is passed as the page, along with 1 and "study" as
                    // given. The course link below opens the same screen with "vip", 0 and "psy".
                    MembersReadActivity.launch(itemView.getContext(), SplashActivity.getPage(), 1, "study");
                }
            });
            vipShareTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MemberLoveShareActivity.launch(itemView.getContext(), SplashActivity.getPage());
                }
            });
            vipMwmdTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MwmdActivity.launch(itemView.getContext(), "");
                }
            });
            vipCourseTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MembersReadActivity.launch(itemView.getContext(), "vip", 0, "psy");
                }
            });
            vipMoreTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the benefits page in the in-app web view, using a fixed address and
                    // title.
                    WebViewActivity.launch(itemView.getContext(), "https://web.example/app/memberBenefits", "", "权益中心", "");
                }
            });
            // Runs last, after the card is filled. It starts a network request, and the result
            // sets the mark later, and only on success.
            getVipType(vipMark);
        }

    }


    /**
     * Banner click event with a fixed element and page. The numeric id becomes a string by
     * concatenation, so 42 becomes "42".
     */
    private void vipSubMit(Context context, int bannerId) {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .event("click")
                .element("member_home_banner")
                .page("vip")
                .addParameter("bannerId", bannerId + "")
                .create();
        BBAnalytics.submitEvent(context, event);
    }

    /**
     * General click event with an element and page chosen by the caller and no extra parameters.
     */
    private void vipSubMit(Context context, String element, String page) {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .event("click")
                .element(element)
                .page(page)
                .create();
        BBAnalytics.submitEvent(context, event);
    }

    /**
     * vip标签
     */
    private void getVipType(ImageView vipMark) {
        // onFault does nothing, so after an error the mark keeps whatever visibility and image it
        // already had.
        UserInfoSubscribe.getVipType(new OnSuccessAndFaultListener<HomeVipwelfareBean>() {
            @Override
            public void onSuccess(HomeVipwelfareBean resultBean) {
                // A null response, null data or type 0 hides the mark. Any other type makes the
                // mark visible before an image is chosen.
                if (resultBean == null || resultBean.getData() == null || resultBean.getData().getVipType() == 0) {
                    vipMark.setVisibility(View.GONE);
                } else {
                    vipMark.setVisibility(View.VISIBLE);
                    // Each known code maps to one image, with 2 and 4 sharing the same one. A code
                    // with no case, such as 7, leaves the mark visible with its previous image.
                    switch (resultBean.getData().getVipType()) {
                        case 1:
                            vipMark.setImageResource(R.mipmap.vip_type_year);
                            break;
                        case 2:
                        case 4:
                            vipMark.setImageResource(R.mipmap.vip_type_month);
                            break;
                        case 3:
                            vipMark.setImageResource(R.mipmap.vip_type_test);
                            break;
                        case 5:
                            vipMark.setImageResource(R.mipmap.vip_type_end);
                            break;
                        case 6:
                            vipMark.setImageResource(R.mipmap.vip_type_conslor);
                            break;
                    }
                }
            }

            @Override
            public void onFault(int errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Only stores the listener. The test holder reads it each time an item is tapped.
     */
    public void setOnTestItemClick(onTestItemClick onTestItemClick) {
        this.onTestItemClick = onTestItemClick;
    }

    /**
     * Callback for a tapped test item, carrying the values that the nested test adapter reports.
     */
    public interface onTestItemClick {
        /**
         * @param type   售卖类型
         * @param testId 测试id
         * @param price  价格
         * @param url    测试链接
         */
        void onTestItemClick(int type, int testId, double price, String url);

    }

    /**
     * Stored here and read by the discussion holder whenever a share is tapped.
     */
    public void setOnVipMwItemListen(OnVipMwItemListen onVipMwItemListen) {
        this.onVipMwItemListen = onVipMwItemListen;
    }

    /**
     * Receives the discussion id, title and description from a share tap in the discussion list.
     */
    public interface OnVipMwItemListen {
        void onShareClickListen(int discussId, String title, String desc);
    }
}
