/*
 * Shows a psychology-training course page. On pull-to-refresh, the presenter loads a PsyClassBean,
 * which fills the header image, the two buy/register text views and the single page fragment. A
 * horizontal list of six section labels drives that fragment: tapping a label scrolls the fragment
 * to that index, and showFirst lets outside callers move the label highlight. The loaded bean is
 * kept in mypsyClassBean and read later by the share and QR-code click paths, which skip sharing
 * or show a toast until a load has succeeded. Video playback through GSYVideoManager is paused
 * with the activity and released when it is destroyed.
 */
package com.dalrivio.bbbang.ui.main.Acclass.psyclass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyClassBean;
import com.dalrivio.bbbang.ui.main.Acclass.psyclass.adapter.PsyCholMarkAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.psyclass.fragment.PsycholClassFragment;
import com.dalrivio.bbbang.ui.main.Acclass.psyclass.presenter.PsyClassPresenter;
import com.dalrivio.bbbang.ui.main.Acclass.psyclass.view.PsyClassView;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ViewPageUtils;
import com.dalrivio.bbbang.utils.dialog.PysSuginDialog;
import com.dalrivio.bbbang.utils.qiniu.OnSaveFileCallBack;
import com.dalrivio.bbbang.view.MyNestedScrollView;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

public class PsycholTrainClassActivity extends BaseActivity<PsyClassView, PsyClassPresenter> implements OnRefreshListener, PsyClassView {

    @BindView(R.id.psyclass_refresh)
    SmartRefreshLayout psyclassRefresh;
    @BindView(R.id.psy_class_back_img)
    ImageView psyClassBackImg;
    @BindView(R.id.psy_class_share)
    ImageView psyClassSearchImg;//分享

    @BindView(R.id.psy_class_nestedview)
    MyNestedScrollView psyClassNestedview;
    @BindView(R.id.psy_class_viewpager)
    ViewPager psyClassViewpager;
    @BindView(R.id.psy_class_magic)
    RecyclerView psyClassMagic;

    @BindView(R.id.psy_class_headfigure)
    ImageView psyClassHeadfigure;
    @BindView(R.id.psy_class_buy_line1)
    TextView psyClassBuyLine1;
    @BindView(R.id.psy_class_buy_line)
    TextView psyClassBuyLine;

    private PsyCholMarkAdapter markAdapter;
    private PsycholClassFragment psycholClassFragment;
    /**
     * Last non-null bean delivered by the presenter; null until the first successful load, and
     * replaced on each later one.
     */
    private PsyClassBean mypsyClassBean;

    /**
     * Starts this screen and attaches the given string as the "source" extra.
     */
    public static void lunch(Context context, String source) {
        Intent intent = new Intent(context, PsycholTrainClassActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_psyhol_class);
        ButterKnife.bind(this);
        initPage();
    }


    private void initPage() {
        // Only pull-to-refresh is enabled; each pull calls onRefresh, which repeats the page
        // request.
        psyclassRefresh.setEnableRefresh(true);
        psyclassRefresh.setEnableLoadMore(false);
        psyclassRefresh.setOnRefreshListener(this);

        // The first page request fires here, and its result comes back through gePsyClassPage.
        mPresenter = new PsyClassPresenter(this);
        mPresenter.gePsyClassPage();

        // A label's index in this list is the position handed to the fragment's scrollToPosition,
        // so reordering labels changes which section each one opens.
        List<String> strings = new ArrayList<>();
        strings.add("职业背景");
        strings.add("项目总览");
        strings.add("金牌师资");
        strings.add("品牌优势");
        strings.add("学员展示");
        strings.add("报名方式");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        psyClassMagic.setLayoutManager(layoutManager);
        markAdapter = new PsyCholMarkAdapter();
        psyClassMagic.setAdapter(markAdapter);
        markAdapter.setList(strings);

        // The pager holds one fragment, so the labels scroll within that fragment instead of
        // switching pages.
        List<Fragment> fragments = new ArrayList<>();

        psycholClassFragment = new PsycholClassFragment(getContext());
        fragments.add(psycholClassFragment);

        ViewPageUtils.setViewPager(psyClassViewpager, fragments, getSupportFragmentManager());
        markAdapter.setOnMarkItemClickListen(position -> {
            if (null != psycholClassFragment) {
                //滑动到指定位置
                psycholClassFragment.scrollToPosition(position);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same request as the initial load; the spinner is stopped in gePsyClassPage once the
        // result arrives.
        mPresenter.gePsyClassPage();
    }

    /**
     * Moves the label highlight to the given index; the null check makes calls before initPage has
     * created the adapter a no-op.
     */
    public void showFirst(int position) {
        if (null != markAdapter) {
            markAdapter.setSecectPosition(position);
        }
    }

    @OnClick({R.id.psy_class_back_img, R.id.psy_class_buy_line, R.id.psy_class_buy_line1, R.id.psy_class_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.psy_class_back_img:
                finish();
                break;
            case R.id.psy_class_share:
                // Sharing needs both a loaded bean and its share block; otherwise the tap is
                // ignored without feedback.
                if (mypsyClassBean != null && mypsyClassBean.getShare() != null) {
                    share(psyClassBackImg, 5, 0,
                            mypsyClassBean.getShare().getTitle(),
                            mypsyClassBean.getShare().getIcon(),
                            mypsyClassBean.getShare().getDesc(),
                            mypsyClassBean.getShare().getUrl(),
                            getPage(), "", 0);
                }
                break;
            case R.id.psy_class_buy_line1:
            case R.id.psy_class_buy_line:
                // Both buy views open the QR dialog only when a non-empty QR URL has been loaded;
                // otherwise a toast is shown.
                if (mypsyClassBean != null && mypsyClassBean.getWeComQrcode() != null && !TextUtils.isEmpty(mypsyClassBean.getWeComQrcode())) {
                    showWxCodeDialog();
                } else {
                    IToast.show("二维码为空");
                }
                break;
        }
    }

    @Override
    public void gePsyClassPage(PsyClassBean psyClassBean) {
        // The refresh is finished before the null check, so the spinner stops even when no bean
        // arrives.
        psyclassRefresh.finishRefresh();
        if (psyClassBean != null) {
            mypsyClassBean = psyClassBean;
            // Each "%" in the start time becomes a line break, so "A%B" is shown as "A" above "B".
            psyClassBuyLine1.setText(psyClassBean.getStartTime().replace("%", "\n"));
            psyClassBuyLine.setText(psyClassBean.getClickToRegister());
            Glide.with(getContext()).load(psyClassBean.getHeadFigure()).into(psyClassHeadfigure);
            // Hands the whole bean to the fragment, which renders the sections the labels point
            // at.
            psycholClassFragment.setPsyClassBean(psyClassBean);
        }
    }

    /**
     * Repeats the URL check because this method is public and can be called without going through
     * onClick.
     */
    public void showWxCodeDialog() {
        if (mypsyClassBean != null && mypsyClassBean.getWeComQrcode() != null && !TextUtils.isEmpty(mypsyClassBean.getWeComQrcode())) {
            PysSuginDialog dialog = new PysSuginDialog(getContext());
            dialog.show();
            // The dialog is shown first, then Glide loads the QR image into the dialog's image
            // view.
            Glide.with(getContext()).load(mypsyClassBean.getWeComQrcode()).into(dialog.getCodeImg());

            // Tapping the scan text closes the dialog and saves the QR image. The timestamp in the
            // file name keeps repeated saves from sharing one name. Lazy.toWeChatScaner runs only
            // after the save succeeds.
            dialog.getScanTv().setOnClickListener(v -> {
                dialog.cancel();
                //保存二维码图片
                ImageUtils.saveBitmapWithGlide(getContext(), mypsyClassBean.getWeComQrcode(), "psyclass_qrcode_" + System.currentTimeMillis(), new OnSaveFileCallBack() {
                    @Override
                    public void onSaveSuccess(String result) {
                        Lazy.toWeChatScaner(getContext());
                    }

                    @Override
                    public void onFailure(int type, String msg) {
                        IToast.show("图片保存失败，请重试");
                    }
                });

            });
        } else {
            IToast.show("二维码为空");
        }
    }

    @Override
    public String getPage() {
        // Fixed page key for this screen; it is also passed into share.
        return "psychol_train_class_activity";
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses video playback whenever the activity leaves the foreground.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video player so none stays active after the screen is gone.
        GSYVideoManager.releaseAllVideos();
    }
}
