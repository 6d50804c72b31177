/*
 * Drives the VIP page list: a RecyclerView adapter that turns a list of MainHomeVipBean rows into
 * four kinds of card, namely a member info header, a recommended course and course package pair, a
 * list of featured courses and a list of topic courses. getItemViewType maps each row's datatype
 * to a view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder hands each
 * holder the bean it reads from a fixed list index. Clicks either open screens directly or go to
 * callback interfaces that the host registers through the setters. Most clicks are also reported
 * to BBAnalytics through the two eventSubmit overloads. setMoredismiss must be called before the
 * recommend row is bound for its "more" entry to be hidden.
 */
package com.dalrivio.bbbang.ui.main.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.event.GoMainEvent;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.main.MainActivity;
import com.dalrivio.bbbang.ui.main.bean.HomeVipBigShotBean;
import com.dalrivio.bbbang.ui.main.bean.HomeVipSubjectBean;
import com.dalrivio.bbbang.ui.main.bean.MainHomeVipBean;
import com.dalrivio.bbbang.ui.main.bean.MainUserVipBean;
import com.dalrivio.bbbang.ui.main.bean.MainVipRecommendBean;
import com.dalrivio.bbbang.ui.user.activity.VipWebViewActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.view.CircleImageView;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//会员页适配器
public class MainHomeVipAdapter extends RecyclerView.Adapter {
    /**
     * Rows shown by the adapter. The list starts empty, so getItemCount is 0 until setDatalist
     * runs. setDatalist stores the caller's list object itself, so later edits to it appear only
     * after another notify.
     */
    List<MainHomeVipBean> datalist = new ArrayList<>();
    /**
     * View type constants. Each equals the datatype value that getItemViewType maps to it, so a
     * row with datatype 3 becomes VIP_BIGSHOT, and so on.
     */
    private final static int VIP_INFO = 1;
    private final static int VIP_RECOMMEND = 2;
    private final static int VIP_BIGSHOT = 3;
    private final static int VIP_SUBJIECT = 4;
    /**
     * Host callbacks, each optional. A click whose callback is null does nothing and records no
     * analytics event.
     */
    OnBigShotChangeClick onBigShotChangeClick;
    OnSubjectChangeClick onSubjectChangeClick;
    setvipwelfare setvipwelfare;
    setJoinGroupClick setJoinGroupClick;
    setAddAdviserClick setAddAdviserClick;

    //是否显示更多入口
    private boolean isshow = true;

    /**
     * Replaces the whole row list and calls notifyDataSetChanged, so every visible holder is
     * rebound from the new beans.
     */
    public void setDatalist(List<MainHomeVipBean> datalist) {
        this.datalist = datalist;
        notifyDataSetChanged();
    }

    /**
     * Only clears the flag and issues no notify. The "more" entry therefore hides when the
     * recommend row is next bound, and nothing in the adapter sets the flag back to true.
     */
    public void setMoredismiss() {
        isshow = false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each case inflates its layout against parent without attaching it, as RecyclerView
        // requires, and wraps it in the holder that looks up that layout's view IDs.
        switch (viewType) {
            case VIP_INFO://会员信息栏
                View vipinfo = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_vip_info, parent, false);
                return new VipInfoHolder(vipinfo);
            case VIP_RECOMMEND: //会员推荐
                View vipbean = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_home_member, parent, false);
                return new HomeMemberBean(vipbean);
            case VIP_BIGSHOT://大咖数据
                View viewbigshot = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_vip_bigshot_course, parent, false);
                return new VipBigShotHolder(viewbigshot);
            case VIP_SUBJIECT://会员专题
                View viewsubject = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_vip_subject_course, parent, false);
                return new VipSubjectHolder(viewsubject);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides which bean is read, and each class reads a fixed index: info
        // from 0, recommend from 1, featured from 2 and topics from 3. Position is not used, so
        // the list must hold those four rows in exactly that order.
        if (holder instanceof VipInfoHolder) {
            MainUserVipBean mainUserVipBean = datalist.get(0).getMainUserVipBean();
            ((VipInfoHolder) holder).bindData(mainUserVipBean);
        } else if (holder instanceof HomeMemberBean) {
            MainVipRecommendBean mainVipRecommendBean = datalist.get(1).getMainVipRecommendBean();
            ((HomeMemberBean) holder).bindBean(mainVipRecommendBean);
        } else if (holder instanceof VipBigShotHolder) {
            HomeVipBigShotBean bigShotBean = datalist.get(2).getHomeVipBigShotBean();
            ((VipBigShotHolder) holder).bindData(bigShotBean);
        } else if (holder instanceof VipSubjectHolder) {
            HomeVipSubjectBean homeVipSubjectBean = datalist.get(3).getHomeVipSubjectBean();
            ((VipSubjectHolder) holder).bindData(homeVipSubjectBean);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Maps datatype values 1 to 4 onto the view type with the same value; any other datatype
        // yields 0.
        if (datalist.get(position).getDatatype() == 1) {
            return VIP_INFO;
        } else if (datalist.get(position).getDatatype() == 2) {
            return VIP_RECOMMEND;
        } else if (datalist.get(position).getDatatype() == 3) {
            return VIP_BIGSHOT;
        } else if (datalist.get(position).getDatatype() == 4) {
            return VIP_SUBJIECT;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    /**
     * Recommend card: one course and one course package side by side, each optional, plus a "more"
     * image and text that both lead to the main screen.
     */
    class HomeMemberBean extends RecyclerView.ViewHolder {
        LinearLayout courseline;
        LinearLayout coursepackageline;
        RoundAngleImageView coursecover;
        RoundAngleImageView coursepackagecover;
        TextView coursename;
        TextView coursepackagename;
        ImageView homemembermoreimg;
        TextView homemembermoretv;

        public HomeMemberBean(@NonNull View itemView) {
            super(itemView);
            homemembermoreimg = (ImageView) itemView.findViewById(R.id.home_member_img1);
            homemembermoretv = (TextView) itemView.findViewById(R.id.home_member_tv);
            coursename = (TextView) itemView.findViewById(R.id.home_member_course_name);
            coursepackagename = (TextView) itemView.findViewById(R.id.home_member_coursepackage_name);
            coursecover = (RoundAngleImageView) itemView.findViewById(R.id.home_member_course_cover);
            coursepackagecover = (RoundAngleImageView) itemView.findViewById(R.id.home_member_coursepackage_cover);
            courseline = (LinearLayout) itemView.findViewById(R.id.home_member_course_line);
            coursepackageline = (LinearLayout) itemView.findViewById(R.id.home_member_coursepackage_line);

        }

        /**
         * Does nothing when the bean or its data is null. If the course or the package is null,
         * that half keeps the text, image and listener from an earlier bind of this recycled
         * holder.
         */
        public void bindBean(MainVipRecommendBean mainVipRecommendBean) {
            if (mainVipRecommendBean != null && mainVipRecommendBean.getData() != null) {
                if (mainVipRecommendBean.getData().getCourse() != null) {
                    MainVipRecommendBean.DataBean.CourseBean course = mainVipRecommendBean.getData().getCourse();
                    coursename.setText(course.getTitle());
                    Glider.loadInside(itemView.getContext(), coursecover, course.getCover());
                    ScreenSizeChange.change(coursecover, 150, 84);
                    courseline.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Records the course id with an empty package id, then opens
                            // CourseActivity with 0 as the third argument.
                            eventSubmit(itemView.getContext(), "vip_recommend_course", "", course.getId() + "");
                            CourseActivity.launch(itemView.getContext(), course.getId(), 0, "home");
                        }
                    });
                }
                if (mainVipRecommendBean.getData().getCoursePackage() != null) {
                    MainVipRecommendBean.DataBean.CoursePackageBean coursePackage = mainVipRecommendBean.getData().getCoursePackage();
                    coursepackagename.setText(coursePackage.getTitle());
                    Glider.loadInside(itemView.getContext(), coursepackagecover, coursePackage.getCover());
                    ScreenSizeChange.change(coursepackagecover, 150, 84);
                    coursepackageline.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eventSubmit(itemView.getContext(), "vip_recommend_course", "", coursePackage.getId() + "");
                            // Unlike the single-course click, this passes getCoursePackageId as
                            // the third argument, so CourseActivity receives the package id along
                            // with the id.
                            CourseActivity.launch(itemView.getContext(), coursePackage.getId(), coursePackage.getCoursePackageId(), "home");
                        }
                    });
                }
                // Hides both "more" views after setMoredismiss has been called. Their listeners
                // are still attached below, but a GONE view cannot be tapped.
                if (!isshow) {
                    homemembermoreimg.setVisibility(View.GONE);
                    homemembermoretv.setVisibility(View.GONE);
                }
                homemembermoreimg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both "more" views behave the same way. They launch MainActivity with
                        // "push" and then post GoMainEvent(2) on the default EventBus for its
                        // subscribers; these clicks send no analytics event.
                        MainActivity.launch("", itemView.getContext(), "push");
                        EventBus.getDefault().post(new GoMainEvent(2));
                    }
                });
                homemembermoretv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity.launch("", itemView.getContext(), "push");
                        EventBus.getDefault().post(new GoMainEvent(2));
                    }
                });
            }
        }
    }

    /**
     * Member info header showing the avatar, name, expiry and ID, with a renew button and four
     * action tiles.
     */
    class VipInfoHolder extends RecyclerView.ViewHolder {
        CircleImageView vipinfohead;
        ImageView headimgbg;
        TextView vipinfoname;
        TextView vipinfodata;
        TextView vipinfoid;
        TextView vipinfobuy;
        LinearLayout vipgroup;
        LinearLayout vipadviser;
        LinearLayout vipwelfare;
        LinearLayout vipidentification;

        public VipInfoHolder(@NonNull View itemView) {
            super(itemView);
            vipinfohead = itemView.findViewById(R.id.home_vip_head);
            headimgbg = itemView.findViewById(R.id.home_vip_head_bg);
            vipinfoname = itemView.findViewById(R.id.home_vip_info_name);
            vipinfodata = itemView.findViewById(R.id.home_vip_data);
            vipinfoid = itemView.findViewById(R.id.home_vip_idnum);
            vipinfobuy = itemView.findViewById(R.id.home_vip_buy_button);
            vipgroup = itemView.findViewById(R.id.home_vip_group);
            vipadviser = itemView.findViewById(R.id.home_vip_adviser);
            vipwelfare = itemView.findViewById(R.id.home_vip_welfare);
            vipidentification = itemView.findViewById(R.id.home_vip_identification);

        }

        /**
         * Reads getData() and getUserInfo() without null checks, so the bean at index 0 must carry
         * both. The WeChat avatar and name are used when non-empty; otherwise the app avatar and
         * nickname are shown, even if those are empty too.
         */
        public void bindData(MainUserVipBean mainUserVipBean) {
            if (!TextUtils.isEmpty(mainUserVipBean.getData().getUserInfo().getWxAvatar())) {
                loadImg(itemView.getContext(), vipinfohead, mainUserVipBean.getData().getUserInfo().getWxAvatar());
            } else {
                loadImg(itemView.getContext(), vipinfohead, mainUserVipBean.getData().getUserInfo().getAvatar());
            }
            if (!TextUtils.isEmpty(mainUserVipBean.getData().getUserInfo().getWxName())) {
                vipinfoname.setText(mainUserVipBean.getData().getUserInfo().getWxName());
            } else {
                vipinfoname.setText(mainUserVipBean.getData().getUserInfo().getNickname());
            }
            ILog.d("111expireTime" + mainUserVipBean.getData().getExpireTime());
            // The expire time is divided by 1000 before TimeUtils.times3 formats it, so 86400000
            // becomes 86400. "到期" is then appended to the formatted text.
            vipinfodata.setText(TimeUtils.times3(mainUserVipBean.getData().getExpireTime() / 1000) + "到期");
            vipinfoid.setText("ID:" + mainUserVipBean.getData().getUserInfo().getUserId());
            // Renew needs no host callback: it logs "vip_renew" and opens VipWebViewActivity with
            // "home".
            vipinfobuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    eventSubmit(itemView.getContext(), "vip_renew");
                    VipWebViewActivity.launch(itemView.getContext(), "home");
                }
            });
            vipgroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is sent only after the host callback runs, and only when one is
                    // registered. The adviser and welfare tiles follow the same rule.
                    if (setJoinGroupClick != null) {
                        setJoinGroupClick.setjoingroupClick();
                        eventSubmit(itemView.getContext(), "vip_community");
                    }
                }
            });
            vipadviser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (setAddAdviserClick != null) {
                        setAddAdviserClick.setaddadviserClick();
                        eventSubmit(itemView.getContext(), "vip_adviser");
                    }
                }
            });
            vipwelfare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (setvipwelfare != null) {
                        setvipwelfare.setwelfareClick();
                        eventSubmit(itemView.getContext(), "vip_welfare");
                    }
                }
            });
            vipidentification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Handled entirely inside the adapter, with no callback: it logs the click and
                    // shakes the avatar background.
                    eventSubmit(itemView.getContext(), "vip_identification");
                    startHeadAnim(headimgbg);
                }
            });
        }

        /**
         * Shows a grey placeholder while loading. On failure the listener sets default_avatar
         * itself and returns true, which tells Glide the failure is handled, so Glide does not
         * apply its error drawable over it. onResourceReady returns false, so Glide puts the
         * loaded image into img as usual.
         */
        private void loadImg(Context context, final ImageView img, String logoUrls) {
            Glide.with(context).load(logoUrls).placeholder(R.color.greydf).error(R.color.greydf).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    img.setImageResource(R.mipmap.default_avatar);
                    return true;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {//这里不需要你也可以什么都不操作 返回false即可
                    return false;
                }
            }).into(img);
        }

        private void startHeadAnim(ImageView image) {
            // Moves the view along X through -3, -1, 0, +3, +1 and 0 dp, converting each dp value
            // to pixels. The view ends where it started, and the whole run takes 200 ms.
            ObjectAnimator objectAnimator_select = ObjectAnimator.ofFloat(image, "translationX", DensityUtil.dp2px(-3.0f), DensityUtil.dp2px(-1.0f), 0.0f, DensityUtil.dp2px(3.0f), DensityUtil.dp2px(1.0f), 0.0f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(200);
            // With a single animator, playSequentially simply plays it; the set supplies the
            // duration.
            animatorSet.playSequentially(objectAnimator_select);
            animatorSet.start();
        }
    }

    //专题课程数据
    class VipSubjectHolder extends RecyclerView.ViewHolder {
        RecyclerView subjectrecyclerView;
        LinearLayout subjectchange;
        MainHomeSubjectAdapter adapter;

        /**
         * The nested adapter and its vertical LinearLayoutManager are created once per holder.
         * Rebinding only swaps the list inside that same adapter.
         */
        public VipSubjectHolder(@NonNull View itemView) {
            super(itemView);
            subjectrecyclerView = (RecyclerView) itemView.findViewById(R.id.vip_subject_recyc);
            subjectchange = (LinearLayout) itemView.findViewById(R.id.vip_subject_change);
            adapter = new MainHomeSubjectAdapter();
            subjectrecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
            subjectrecyclerView.setAdapter(adapter);
        }

        /**
         * Replaces the inner list with the bean's data. The change button only forwards to
         * onSubjectChangeClick and then logs "vip_exclusive_change"; the adapter reloads nothing
         * itself.
         */
        private void bindData(HomeVipSubjectBean homeVipSubjectBean) {
            adapter.setList(homeVipSubjectBean.getData());
            subjectchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSubjectChangeClick != null) {
                        onSubjectChangeClick.onsubjectClick();
                        eventSubmit(itemView.getContext(), "vip_exclusive_change");
                    }
                }
            });
        }
    }
    //大咖课程数据

    class VipBigShotHolder extends RecyclerView.ViewHolder {
        RecyclerView bigshotrecyclerView;
        LinearLayout bigshotchange;
        MainHomeVipBigShotAdapter adapter;

        public VipBigShotHolder(@NonNull View itemView) {
            super(itemView);
            bigshotrecyclerView = (RecyclerView) itemView.findViewById(R.id.vip_bigshot_recyc);
            bigshotchange = (LinearLayout) itemView.findViewById(R.id.vip_bigshot_change);
            adapter = new MainHomeVipBigShotAdapter();
            bigshotrecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
            bigshotrecyclerView.setAdapter(adapter);
        }

        /**
         * Follows the same pattern as the topic card. The inner list is replaced from the bean,
         * and a change click goes to onBigShotChangeClick and is logged as "vip_hot_change", but
         * only when that callback is set.
         */
        private void bindData(HomeVipBigShotBean bigShotBean) {
            adapter.setList(bigShotBean.getData());
            bigshotchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBigShotChangeClick != null) {
                        onBigShotChangeClick.onbigshotClick();
                        eventSubmit(itemView.getContext(), "vip_hot_change");
                    }
                }
            });
        }

    }

    /**
     * Builds a click event that carries only the element name. The header tiles, renew button and
     * change buttons use it.
     */
    private void eventSubmit(Context context, String element) {
        AnalyticsEvent analyticsEvent = AnalyticsEvent.builder()
                .event("click")
                .element(element)
                .create();
        BBAnalytics.submitEvent(context, analyticsEvent);
    }

    /**
     * Builds a click event that also carries course_id and pkgid parameters. The callers in this
     * adapter pass an empty pkgid and send the id as a decimal string, so id 42 is sent as "42".
     */
    private void eventSubmit(Context context, String elementType, String pkgId, String courseId) {
        AnalyticsEvent analyticsEvent = AnalyticsEvent.builder()
                .event("click")
                .addParameter("course_id", courseId)
                .addParameter("pkgid", pkgId)
                .element(elementType)
                .create();
        BBAnalytics.submitEvent(context, analyticsEvent);
    }

    /**
     * The click listeners read these fields when a click happens, not when a row is bound. A
     * callback set after binding is therefore still used.
     */
    public void setOnBigShotChangeClick(OnBigShotChangeClick onBigShotChangeClick) {
        this.onBigShotChangeClick = onBigShotChangeClick;
    }

    public void setOnSubjectChangeClick(OnSubjectChangeClick onSubjectChangeClick) {
        this.onSubjectChangeClick = onSubjectChangeClick;
    }

    public void setSetvipwelfare(MainHomeVipAdapter.setvipwelfare setvipwelfare) {
        this.setvipwelfare = setvipwelfare;
    }

    public void setSetJoinGroupClick(MainHomeVipAdapter.setJoinGroupClick setJoinGroupClick) {
        this.setJoinGroupClick = setJoinGroupClick;
    }

    public void setSetAddAdviserClick(MainHomeVipAdapter.setAddAdviserClick setAddAdviserClick) {
        this.setAddAdviserClick = setAddAdviserClick;
    }

    /**
     * The featured card's change button calls this with no arguments, so the host decides what to
     * load and whether to call setDatalist.
     */
    public interface OnBigShotChangeClick {
        void onbigshotClick();
    }

    /**
     * The topic card's change button calls this in the same way.
     */
    public interface OnSubjectChangeClick {
        void onsubjectClick();
    }

    //会员福利
    public interface setvipwelfare {
        void setwelfareClick();
    }

    //会员群
    public interface setJoinGroupClick {
        void setjoingroupClick();
    }

    //添加顾问
    public interface setAddAdviserClick {
        void setaddadviserClick();
    }
}
