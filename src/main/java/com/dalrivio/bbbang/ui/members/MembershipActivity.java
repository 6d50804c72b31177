/*
 * Shows a list of membership cards and lets the user share one of them. onCreate binds the views,
 * creates the presenter and calls initview, which asks the presenter for the top tabs and sets up
 * the list. The getTopTabs callback then requests the card data, and getVipShip stores that
 * response in beanData and fills the adapter. Item clicks read the share fields from beanData, so
 * sharing depends on getVipShip having run with a non-null response. The rules link opens a dialog
 * that is created once and reused.
 */
package com.dalrivio.bbbang.ui.members;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.event.ShareSuccessEvent;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.presenter.MemberHomeVipPresenter;
import com.dalrivio.bbbang.ui.main.view.MemberHomeView;
import com.dalrivio.bbbang.ui.members.adapter.MenbershipAdapter;
import com.dalrivio.bbbang.ui.members.bean.MembershipBean;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.dialog.MemberRulesDialog;
import com.dalrivio.bbbang.utils.eventutils.UmengHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MembershipActivity extends BaseActivity<MemberHomeView, MemberHomeVipPresenter> implements MemberHomeView {
    @BindView(R.id.member_vip_back)
    ImageView member_vip_back;

    @BindView(R.id.member_vip_rules)
    TextView member_vip_rules;

    @BindView(R.id.rv_menbership)
    RecyclerView rv_menbership;

    /**
     * Created in initview; getVipShip pushes card lists into it without a null check, so it has to
     * exist before the card response is delivered.
     */
    private MenbershipAdapter menbershipAdapter;

    /**
     * Payload of the last card response; it supplies the share title, logo, description and base
     * URL used on item clicks.
     */
    private MembershipBean.DataBean beanData;

    /**
     * Built lazily on the first tap of the rules link and kept for later taps.
     */
    private MemberRulesDialog rulesDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.menbership_activity);
        ButterKnife.bind(this);
        mPresenter = new MemberHomeVipPresenter(this, this);

        initview();

        // Reports a page-show event for the vip_welfare page once per creation of the activity.
        courseSubMit("show");
    }

    public static void launch(Context context, String from) {
        // Delegates with channelSource 0.
        launch(context, from, 0);
    }

    public static void launch(Context context, String from, int channelSource) {
        // A null context makes the call a silent no-op, and no event is reported.
        if (context == null) {
            return;
        }
        UmengHelper.event36(from);
        Intent intent = new Intent(context, MembershipActivity.class);
        // NEW_TASK lets callers start this screen from a non-Activity context, such as an
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("source", from);      //上个页面来源
        intent.putExtra("channelSource", channelSource);
        context.startActivity(intent);
    }

    private void courseSubMit(String clickEvent) {
        BBAnalytics.submitEvent(this, AnalyticsEvent.builder().event(clickEvent).page("vip_welfare").create());
    }

    private void initview() {
        mPresenter.getTopTabs();

        rv_menbership.setLayoutManager(new LinearLayoutManager(this));

        menbershipAdapter = new MenbershipAdapter(this);

        rv_menbership.setAdapter(menbershipAdapter);

        menbershipAdapter.setMemberShipClick(new MenbershipAdapter.MemberShipClick() {
            @Override
            public void itemClick(int position) {
                eventSubmit("vip_welfare_share_gm", "click");

                // The card position is appended to the share URL as text, so a base URL ending in
                // "id=" with position 3 gives "id=3".
                share(member_vip_rules, 1, position,
                        beanData.getShareTitle(), beanData.getShareLogo(), beanData.getShareDesc(), beanData.getShareUrl() + position, getPage(), "", 2, "");
            }
        });

    }

    private void eventSubmit(String elementName, String clickEvent) {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event(clickEvent).element(elementName).page("vip_welfare").create());
    }

    @Override
    public void getTopTabs(BaseResponse itemBean) {
        // The tab response itself is ignored; its arrival only triggers the second request, for
        // the card data.
        mPresenter.getVipShip();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void ShareSuccessEvent(ShareSuccessEvent event) {
        // Delivered on the main thread in posting order, so the toast can be shown directly.
        IToast.show(MembershipActivity.this, getContext(), "分享成功");
    }

    @Override
    public void getVipShip(MembershipBean itemBean) {
        if (itemBean != null) {
            beanData = itemBean.getData();

            List<MembershipBean.DataBean.CardListBean> beanList = itemBean.getData().getCardList();

            // An empty card list leaves the adapter's current contents as they are instead of
            // clearing them.
            if (beanList.size() > 0) {
                menbershipAdapter.setData(beanList);
            }
        }
    }

    @OnClick({R.id.member_vip_back, R.id.member_vip_rules})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.member_vip_back:
                finish();
                break;

            case R.id.member_vip_rules:
                initMemberRulesDialog();
                break;
        }
    }

    private void initMemberRulesDialog() {
        if (rulesDialog == null) {
            rulesDialog = new MemberRulesDialog(getContext());
        }
        rulesDialog.show();
        // 点击关闭按钮
        rulesDialog.getCheck_in_close().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rulesDialog.cancel();
            }
        });
    }

    @Override
    public String getPage() {
        return null;
    }
}
