/*
 * Shows a tabbed screen of member content whose tabs come from the presenter. onCreate binds the
 * layout and asks for the tab list, and the reply arrives in getContentTab. A non-empty reply
 * builds one page fragment per tab, keyed by the tab's id, and a matching strip of titles above
 * the pager. The strip and the pager are linked both ways: a selected title moves the pager in
 * onSelected, and ViewPagerHelper forwards pager scrolls back to the strip.
 */
package com.dalrivio.bbbang.ui.members;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.members.bean.ContentListBean;
import com.dalrivio.bbbang.ui.members.bean.ContentTabBean;
import com.dalrivio.bbbang.ui.members.fragment.MemberOriginalFragment;
import com.dalrivio.bbbang.ui.members.presenter.VipContentPresenter;
import com.dalrivio.bbbang.ui.members.view.VipContentView;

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

public class MemberOriginalActivity
    extends BaseActivity<VipContentView, VipContentPresenter>
    implements VipContentView {

  @BindView(R.id.consult_detail_magic)
  MagicIndicator consultMagic;
  @BindView(R.id.consult_consultant_line)
  LinearLayout consultConsultantLine;
  @BindView(R.id.consult_detail_pager)
  ViewPager consultViewpager;
  private ArrayList<Fragment> listfragments;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The content must be set before ButterKnife.bind, because binding looks views up in it.
    // Binding must also happen before the presenter reply can touch consultViewpager or
    // consultMagic.
    setContentWithTitle("原创内容专区", R.layout.menber_originalactivity);
    ButterKnife.bind(this);
    // The presenter is built with this activity as its view, so getContentTab below receives the
    // reply to this request.
    mPresenter = new VipContentPresenter(this);
    mPresenter.getContentTab();
  }

  /**
   * 跳转  带来源 带channelsource
   */
  public static void launch(Context context, String source, int channelsource) {
    Intent intent = new Intent(context, MemberOriginalActivity.class);
    // FLAG_ACTIVITY_NEW_TASK lets a caller start this screen from a context that is not an
    // activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("source", source);
    intent.putExtra("channelSource", channelsource);
    context.startActivity(intent);
  }

  /**
   * 跳转  带来源 无channelsource
   */
  public static void launch(Context context, String source) {
    // Callers without a channel source put 0 in the channelSource extra.
    launch(context, source, 0);
  }

  @Override
  public String getPage() {
    return "vip";
  }

  /**
   * Builds one MemberOriginalFragment per tab, in tab order, so page i matches title i in the
   * indicator built from the same list.
   */
  private void initview(List<ContentTabBean.DataBean> list) {
    listfragments = new ArrayList<>();
    for (int index = 0; index < list.size(); index++) {
      MemberOriginalFragment fragment = new MemberOriginalFragment(list.get(index).getId());
      listfragments.add(fragment);
    }
    MessageViewPagerAdapter messageViewPagerAdapter = new MessageViewPagerAdapter(
        getSupportFragmentManager(), listfragments);
    consultViewpager.setAdapter(messageViewPagerAdapter);
    // The limit equals the tab count, so every page is kept once created, and switching tabs does
    // not tear one down.
    consultViewpager.setOffscreenPageLimit(list.size());
    consultViewpager.setCurrentItem(0);
  }

  /**
   * Serves the fragments from the list it is given, which it holds by reference. The list's size
   * is the page count.
   */
  class MessageViewPagerAdapter extends FragmentPagerAdapter {

    List<Fragment> listfragments;

    public MessageViewPagerAdapter(FragmentManager fm, List<Fragment> listfragments) {
      super(fm);
      this.listfragments = listfragments;
    }

    @Override
    public Fragment getItem(int i) {
      return listfragments.get(i);
    }

    @Override
    public int getCount() {
      return listfragments.size();
    }
  }

  /**
   * 初始化Magic Indicator
   */
  private void initMagicIndicator(final List<ContentTabBean.DataBean> titlelist) {
    CommonNavigator commonNavigator = new CommonNavigator(getContext());
    // The scroll pivot sets where the selected title is placed across the strip's width. Adjust
    // mode stretches the titles to share the strip's width.
    commonNavigator.setScrollPivotX(0.65f);
    commonNavigator.setAdjustMode(true);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        // A null list yields no titles instead of failing.
        return titlelist == null ? 0 : titlelist.size();
      }

      @Override
      public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        // Each title is a freshly inflated tab layout. Its text view is captured so the change
        // listener below can restyle it.
        View tabLayout = LayoutInflater.from(context)
            .inflate(R.layout.fragment_consult_tab_item, null);
        final TextView tabname = tabLayout.findViewById(R.id.consult_tab_tv);
        tabname.setText(titlelist.get(index).getTitle());
        titleView.setContentView(tabLayout);
        titleView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Tapping a title selects it in the indicator, which calls onSelected below; that
            // callback, not this one, moves the pager.
            consultMagic.onPageSelected(index);
          }
        });
        titleView.setOnPagerTitleChangeListener(
            new CommonPagerTitleView.OnPagerTitleChangeListener() {
              @Override
              public void onSelected(int index, int totalCount) {
                tabname.setTextSize(16);
                tabname.setTextColor(
                    ContextCompat.getColor(getContext(), R.color.color323232));
                tabname.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabname.getPaint().setFakeBoldText(true);
                // Example: tapping the third title gives index 2 here, so the pager shows page 2,
                // the fragment built for the third tab.
                consultViewpager.setCurrentItem(index);
              }

              @Override
              public void onDeselected(int index, int totalCount) {
                // Deselected titles drop to 14 sp and lose the fake bold, so only the current tab
                // stands out against the 16 sp selected one.
                tabname.setTextSize(14);
                tabname.setTextColor(
                    ContextCompat.getColor(getContext(), R.color.color4848));
                tabname.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabname.getPaint().setFakeBoldText(false);
              }

              @Override
              public void onLeave(int index, int totalCount, float leavePercent,
                  boolean leftToRight) {
              }

              @Override
              public void onEnter(int index, int totalCount, float enterPercent,
                  boolean leftToRight) {
              }
            });
        return titleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY keeps the underline at the fixed 23 dp width set below, whatever the title
        // length. dip2px converts each dp size to pixels for the device's density.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 23));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(Color.parseColor("#FF3CC8"));
        return indicator;
      }
    });
    consultMagic.setNavigator(commonNavigator);
    // This is bound last so that both the navigator and the pager already exist. From here on,
    // pager swipes are forwarded to the indicator.
    ViewPagerHelper.bind(consultMagic, consultViewpager);
  }

  @Override
  public void getContentTab(ContentTabBean bean) {
    // A null or empty reply leaves the pager and the strip unset, so the screen shows no tabs.
    if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
      initview(bean.getData());
      initMagicIndicator(bean.getData());
    }
  }

  @Override
  public void getContentList(ContentListBean bean) {

  }
}
