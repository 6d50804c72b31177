/*
 * Hotline home page with a banner, a difference row and a list of consult teachers. initView
 * creates the presenter and fires four requests. The results return through the HotLineIndexView
 * methods, which fill the banner, the row title and the adapter, and store diffBeanData and
 * contactUs. The row's click handler reads those two fields later, so tapping the row before the
 * difference data has arrived only shows a toast.
 */
package com.dalrivio.bbbang.ui.main.conslor.hotline.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.main.VipDialogData;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.main.bean.CommentBannerBean;
import com.dalrivio.bbbang.ui.main.conslor.hotline.adapter.HotLineConsultAdapter;
import com.dalrivio.bbbang.ui.main.conslor.hotline.bean.AssistantBean;
import com.dalrivio.bbbang.ui.main.conslor.hotline.bean.HotLineTeacherBean;
import com.dalrivio.bbbang.ui.main.conslor.hotline.bean.HotlineDiffBean;
import com.dalrivio.bbbang.ui.main.conslor.hotline.presenter.HotLineIndexpresenter;
import com.dalrivio.bbbang.ui.main.conslor.hotline.view.HotLineIndexView;
import com.dalrivio.bbbang.utils.BannerUtils;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.LiveShareUtil;
import com.dalrivio.bbbang.utils.dialog.HotLineDiffDialog;
import com.dalrivio.bbbang.utils.dialog.YuYueDialog;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HotLineFragment extends BaseFragment<HotLineIndexView, HotLineIndexpresenter> implements HotLineIndexView {
    @BindView(R.id.hot_line_banner)
    Banner hotLineBanner;
    @BindView(R.id.hot_line_recycle)
    RecyclerView hotLineRecycle;
    @BindView(R.id.hot_line_diff_title)
    TextView hotLineDiffTitle;
    @BindView(R.id.hot_line_diff)
    RelativeLayout hotLineDiff;
    private HotLineConsultAdapter hotLineConsultAdapter;
    private HotlineDiffBean.DataBean diffBeanData;
    private String contactUs;


    @Override
    protected void initView(View view) {
        // The requests are fired before the adapter exists. getHotLineConsultData uses
        // hotLineConsultAdapter, so its result has to be delivered after initView returns.
        mPresenter = new HotLineIndexpresenter(this);
        mPresenter.getHotLineBanner(getContext());
        mPresenter.getHotLineDiffData(getContext());
        mPresenter.getHotLineConsultData(getContext());
        mPresenter.getVipDialogData(); //获取客服微信

        hotLineRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        hotLineConsultAdapter = new HotLineConsultAdapter();
        hotLineRecycle.setAdapter(hotLineConsultAdapter);
        // A share click opens the share dialog for that item. A reserve click opens YuYueDialog
        // and hands it the item id after showing it.
        hotLineConsultAdapter.setConsultShareClick(new HotLineConsultAdapter.OnConsultShareClick() {
            @Override
            public void onConsultClick(AssistantBean item) {
                LiveShareUtil.createHotLineShareDialog(getActivity(), item);
            }

            @Override
            public void onYuYueClick(int id) {
                YuYueDialog yuYueDialog = new YuYueDialog(getActivity());
                yuYueDialog.show();
                yuYueDialog.setId(id);
                yuYueDialog.setCanceledOnTouchOutside(true);
            }
        });

    }


    @Override
    public void getHotLineBanner(CommentBannerBean result) {
        // With a null result or an empty list, the banner is left untouched: no images and no
        // click listener.
        if (result != null && result.getData() != null && result.getData().size() > 0) {
            List<CommentBannerBean.DataBean> resultData = result.getData();
            List<String> ImageData = new ArrayList<>();
            for (int i = 0; i < resultData.size(); i++) {
                ImageData.add(resultData.get(i).getImg());
            }
            // Click positions index resultData, which lines up with ImageData because both are
            // filled in the same order; position 2 opens the third entry's target.
            hotLineBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Lazy.onBannerOrPosterClick(getContext(), resultData.get(position).getType(), resultData.get(position).getParam(), 0, "jiao"
                            , resultData.get(position).getShare_title(), resultData.get(position).getShare_desc(), resultData.get(position).getShare_img(), 0);

                }
            });
            BannerUtils.setBanner(hotLineBanner, 345, 63, ImageData, null, "");
        }
    }

    @Override
    public void getHotLineDiffData(HotlineDiffBean result) {
        if (result != null) {
            // diffBeanData is assigned only here. When data is null it keeps its earlier value,
            // which is null on first load, and onClick then shows a toast.
            if (result.getData() != null) {
                hotLineDiffTitle.setText(result.getData().getBasisTitle());
                diffBeanData = result.getData();
            }
        }
    }

    @Override
    public void getHotLineConsultData(HotLineTeacherBean result) {
        if (result != null) {
            if (result.getData() != null) {
                HotLineTeacherBean.DataBean data = result.getData();
                List<AssistantBean> listBeans = new ArrayList<>();
                // Reserve entries go first with haveConsult 0, then whenToHotline entries with 1.
                // For example, 2 and 3 entries give a list of 5 whose first two carry 0. The flag
                // is written onto the response's own beans.
                if (data.getReserveList() != null && data.getReserveList().size() > 0) {
                    List<AssistantBean> reserveList = data.getReserveList();
                    for (int i = 0; i < reserveList.size(); i++) {
                        AssistantBean assistantBean = reserveList.get(i);
                        assistantBean.setHaveConsult(0);
                        listBeans.add(assistantBean);
                    }
                }
                if (data.getWhenToHotline() != null && data.getWhenToHotline().size() > 0) {
                    List<AssistantBean> whenToHotline = data.getWhenToHotline();
                    for (int i = 0; i < whenToHotline.size(); i++) {
                        AssistantBean assistantBean = whenToHotline.get(i);
                        assistantBean.setHaveConsult(1);
                        listBeans.add(assistantBean);
                    }
                }
                // The adapter's list is replaced even when both source lists were null or empty;
                // in that case it receives an empty list.
                hotLineConsultAdapter.setListBeans(listBeans);
            }

        }
    }

    @Override
    public void getConfigData(VipDialogData data) {
        if (data != null) {
            // A null or empty contact keeps any value stored before.
            if (data.getContactUs() != null && !TextUtils.isEmpty(data.getContactUs())) {
                contactUs = data.getContactUs();
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.hot_line_fragment;
    }


    @OnClick(R.id.hot_line_diff)
    public void onClick() {
        if (diffBeanData != null) {
            HotLineDiffDialog hotLineDiffDialog = new HotLineDiffDialog(getActivity());
            hotLineDiffDialog.show();
            hotLineDiffDialog.setDiffBean(diffBeanData);
            // The contact button closes the dialog, then shows a QR dialog built from contactUs if
            // it is set, or a toast if not. contactUs is read at tap time, so a value that arrives
            // after the dialog opened is still used.
            hotLineDiffDialog.getCallus().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hotLineDiffDialog.cancel();
                    if (!TextUtils.isEmpty(contactUs)) {
                        Lazy.showWxCodeDialog(
                                getActivity(), contactUs, "扫描二维码添加顾问老师为您答疑解惑");
                    } else {
                        IToast.show("数据为空,请重新进入页面重试");
                    }
                }
            });
        } else {
            IToast.show("数据为空,请刷新页面重试");
        }
    }
}
