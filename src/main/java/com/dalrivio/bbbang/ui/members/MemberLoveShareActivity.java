/*
 * Shows the member's profile header above four tabbed MemberFragment pages: avatar, name, expiry
 * date, type badge, coin balance and total sharing income. A chain of network calls fills the
 * header. getVipInfo writes the expiry, avatar and name, and only when it succeeds does it start
 * getVipType, getBalance and getDistributionCoin, each of which writes its own view. Any failure
 * in the chain shows the error message as a toast. The pager and MagicIndicator tab strip are
 * built the same way as on the earnings screen, and tapping the income label, amount or coin_have
 * view opens MemberEarningsActivity.
 */
package com.dalrivio.bbbang.ui.members;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.CoinListBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.net.subscribe.MwmdSubscribe;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.bean.HomeVipwelfareBean;
import com.dalrivio.bbbang.ui.main.bean.MainUserVipBean;
import com.dalrivio.bbbang.ui.members.bean.LoveShareDistributionBean;
import com.dalrivio.bbbang.ui.members.fragment.MemberFragment;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.view.CircleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class MemberLoveShareActivity extends BaseActivity {
    @BindView(R.id.home_vip_head_bg)
    ImageView homeVipHeadBg;        //角标
    @BindView(R.id.vip_avatar)
    CircleImageView vipAvatar;      //用户头像
    @BindView(R.id.vip_name)
    TextView vipName;               //用户名字
    @BindView(R.id.vip_enddata)
    TextView vipEnddata;            //到期时间
    @BindView(R.id.coin_num)
    TextView coinNum;               //币值
    /**
     * Label beside the total. Tapping it opens the earnings screen, just like tapping the amount.
     */
    @BindView(R.id.coin_num_have_title)
    TextView coinNumHaveTitle;
    @BindView(R.id.coin_num_have)
    TextView coinNumHave;           //累计分销

    @BindView(R.id.consult_detail_magic)
    MagicIndicator consultMagic;
    @BindView(R.id.consult_detail_pager)
    ViewPager consultViewpager;
    /**
     * The four page fragments, in tab order. The pager adapter shares this list and the indicator
     * adapter counts it.
     */
    private ArrayList<Fragment> listfragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("爱的分享", R.layout.menber_actloveivity);
        ButterKnife.bind(this);
        initview();
        initMagicIndicator();
    }

    /**
     * Puts the entrance and channel source into the intent as extras. No flags are added, so the
     * new screen joins the caller's task.
     */
    public static void launch(Context context, String entrance, int channelSource) {
        Intent intent = new Intent(context, MemberLoveShareActivity.class);
        intent.putExtra("source", entrance);
        intent.putExtra("channelSource", channelSource);
        context.startActivity(intent);

    }

    /**
     * Same as the three-argument form with a channel source of 0.
     */
    public static void launch(Context context, String entrance) {
        launch(context, entrance, 0);
    }

    @Override
    public String getPage() {
        return "distribution";
    }

    private void initview() {
        listfragments = new ArrayList<>();
        // Starts the header request chain. It only writes header views, so it does not depend on
        // the pager built below.
        getVipInfo();

        // Each MemberFragment gets its tab index, 0 to 3. The count must match the four titles in
        // getTitleView.
        for (int i = 0; i < 4; i++) {
            MemberFragment memberCourseFragment =
                    new MemberFragment(i);
            listfragments.add(memberCourseFragment);
        }

        consultViewpager.setAdapter(new MessageViewPagerAdapter(getSupportFragmentManager(), listfragments));
        // Keeps all four pages alive off screen, so switching tabs does not rebuild their views.
        consultViewpager.setOffscreenPageLimit(listfragments.size());
        consultViewpager.setCurrentItem(0);
    }

    //获取用户vip信息
    private void getVipInfo() {
        UserInfoSubscribe.getVipInfo(new OnSuccessAndFaultListener<MainUserVipBean>() {
            @Override
            public void onSuccess(MainUserVipBean result) {
                // A positive gap between expireTime and the current timestamp shows the formatted
                // date with the due suffix. A gap of zero or less shows the expired text and swaps
                // in the corner3_bg_ccc background.
                if ((result.getData().getExpireTime() - TimeUtils.getcurrenttimestamp()) > 0) {
                    vipEnddata.setText(TimeUtils.stampToDate1(result.getData().getExpireTime()) + "到期");
                } else {
                    vipEnddata.setText("已过期");
                    vipEnddata.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner3_bg_ccc));
                }
                // Uses wxAvatar when it is non-null and non-empty and falls back to avatar
                // otherwise. The name below follows the same rule with wxName and nickname.
                if (TextUtils.isEmpty(result.getData().getUserInfo().getWxAvatar())) {
                    Glide.with(getContext())
                            .load(result.getData().getUserInfo().getAvatar())
                            .into(vipAvatar);
                } else {
                    Glide.with(getContext())
                            .load(result.getData().getUserInfo().getWxAvatar())
                            .into(vipAvatar);
                }
                if (TextUtils.isEmpty(result.getData().getUserInfo().getWxName())) {
                    vipName.setText(result.getData().getUserInfo().getNickname());
                } else {
                    vipName.setText(result.getData().getUserInfo().getWxName());
                }
                // These three requests start only after the VIP info succeeds. If that call fails,
                // the badge, balance and income keep their layout defaults.
                getVipType(homeVipHeadBg);
                getBalance();
                getDistributionCoin(coinNumHave);

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    //获取用户vip类型
    private void getVipType(final ImageView vipMark) {
        UserInfoSubscribe.getVipType(new OnSuccessAndFaultListener<HomeVipwelfareBean>() {
            @Override
            public void onSuccess(HomeVipwelfareBean result) {
                // Picks the badge image from the type: 1 is the year image, 2 and 4 the month
                // image, 3 test, 5 end and 6 conslor. A null result, null data, type 0 or any
                // other value leaves the image as it is.
                if (result != null && result.getData() != null &&
                        result.getData().getVipType() != 0) {
                    switch (result.getData().getVipType()) {
                        case 1:
                            vipMark.setImageResource(R.mipmap.vip_type_year);
                            break;
                        case 2:
                            vipMark.setImageResource(R.mipmap.vip_type_month);
                            break;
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
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    public void getBalance() {
        MwmdSubscribe.getCoinList(new OnSuccessAndFaultListener<CoinListBean>() {
            @Override
            public void onSuccess(CoinListBean result) {
                // Joining with the empty string turns the numeric balance into text.
                coinNum.setText("" + result.getData().getBalance());
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    //获取分销金额
    private void getDistributionCoin(final TextView distribution) {
        MainSubscribe.getDistributionCoin(new OnSuccessAndFaultListener<LoveShareDistributionBean>() {
            @Override
            public void onSuccess(LoveShareDistributionBean result) {
                // Nothing is written when the result or its data is null, so the total keeps its
                // layout text.
                if (result != null && result.getData() != null) {
                    distribution.setText("" + result.getData().getTotalIncome());
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 if the indicator asks for its count before initview has created the
                // list.
                return listfragments == null ? 0 : listfragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final TextView tabname;

                CommonPagerTitleView simplePagerTitleView = new CommonPagerTitleView(context);
                View view = LayoutInflater.from(context).inflate(R.layout.fragment_consult_tab_item, null);
                tabname = view.findViewById(R.id.consult_tab_tv);

                // The index chooses the title text. Anything outside 0 to 3 keeps the layout's
                // text.
                if (index == 0) {
                    tabname.setText("会员卡");
                } else if (index == 1) {
                    tabname.setText("课程");
                } else if (index == 2) {
                    tabname.setText("私教");
                } else if (index == 3) {
                    tabname.setText("心理学院");
                }
                simplePagerTitleView.setContentView(view);
                // A tap only tells the indicator which page was chosen. onSelected below then
                // moves the pager.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        consultMagic.onPageSelected(index);
                    }
                });
                simplePagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Selected style is 15sp, the darker color and fake bold. The
                        // setCurrentItem call is what makes a tapped title switch the page.
                        tabname.setTextSize(15);
                        tabname.setTextColor(ContextCompat.getColor(getContext(), R.color.color323232));
                        tabname.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tabname.getPaint().setFakeBoldText(true);
                        consultViewpager.setCurrentItem(index);
                    }


                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // Deselected style is 12sp in grey0 with no fake bold.
                        tabname.setTextSize(12);
                        tabname.setTextColor(ContextCompat.getColor(getContext(), R.color.grey0));
                        tabname.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tabname.getPaint().setFakeBoldText(false);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                return simplePagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A fixed 23dp by 3dp underline with 2dp rounded ends. It keeps that width
                // whatever the title's width.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 23));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(Color.parseColor("#FF3CC8"));
                return linePagerIndicator;
            }

        });
        consultMagic.setNavigator(commonNavigator);
        // Passes the pager's scroll and selection events to the indicator, so a swipe moves the
        // underline and the title styles.
        ViewPagerHelper.bind(consultMagic, consultViewpager);
    }

    /**
     * Serves the fragments of the list it was given by position, with the list's size as the page
     * count.
     */
    class MessageViewPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> listfragments;


        public MessageViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> listfragments) {
            super(fm);
            this.listfragments = listfragments;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return listfragments.get(position);
        }

        @Override
        public int getCount() {
            return listfragments.size();
        }
    }

    /**
     * One handler for the three income views. Each opens MemberEarningsActivity with an empty
     * entrance and a channel source of 0.
     */
    @OnClick({R.id.coin_num_have_title, R.id.coin_have, R.id.coin_num_have})
    public void onClick(View v) {
        // Any other id falls through to the default branch and does nothing.
        switch (v.getId()) {
            case R.id.coin_have:
            case R.id.coin_num_have_title:
            case R.id.coin_num_have:
                MemberEarningsActivity.launch(this, "");
                break;
            default:
                break;
        }
    }
}
