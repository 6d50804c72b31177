/*
 * Shows the introduction page of a live course. initView reads a JSON string from the "web"
 * argument, parses it with Gson into a LiveDetailBean and loads its detail HTML into a WebView
 * through WebUtils. setLiveDate then fills the title, start time, intro text and guest information
 * into the Butter Knife fields, so those fields must already be bound. When the end-of-course QR
 * code is enabled, it is displayed. Tapping either the save icon or the QR area saves the image
 * and opens the WeChat scanner. The expand row switches the intro between four lines and no line
 * limit.
 */
package com.dalrivio.bbbang.ui.courselive.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.live.LiveDetailBean;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.WebUtils;
import com.dalrivio.bbbang.utils.qiniu.OnSaveFileCallBack;
import com.dalrivio.bbbang.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

public class LiveIntroduceFragment extends BaseFragment {

    /**
     * Parsed in initView and reused by the click handlers to get the QR image URL. It stays null
     * if the fragment had no arguments.
     */
    private LiveDetailBean liveDetailBean;

    @BindView(R.id.live_detail_name)
    TextView liveDetailName;
    @BindView(R.id.live_detail_time)
    TextView liveDetailTime;
    @BindView(R.id.live_detail_introl)
    TextView liveDetailIntrol;
    @BindView(R.id.live_detail_open_tv)
    TextView liveDetailOpenTv;
    @BindView(R.id.live_detail_open_img)
    ImageView liveDetailOpenImg;
    @BindView(R.id.live_detail_open_line)
    LinearLayout liveDetailOpenLine;
    @BindView(R.id.live_detail_author)
    CircleImageView liveDetailAuthor;
    @BindView(R.id.live_detail_author_name)
    TextView liveDetailAuthorName;
    @BindView(R.id.live_detail_author_title)
    TextView liveDetailAuthorTitle;
    @BindView(R.id.live_detail_ercode)
    ImageView liveDetailErcode;
    @BindView(R.id.live_detail_ercode_relate)
    RelativeLayout liveDetailErcodeRelate;
    @BindView(R.id.live_detail_ercodetv)
    TextView liveDetailErcodetv;
    @BindView(R.id.live_detail_savecode)
    ImageView liveDetailSavecode;
    WebView webView;
    /**
     * Expand state of the intro text. It starts false and is flipped on each tap of the expand
     * row.
     */
    boolean isintrolOPen = false;


    @Override
    protected void initView(View view) {
        webView = view.findViewById(R.id.web_liveinfo_introduce);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String webInfo = arguments.getString("web");
            // The "web" argument must be a LiveDetailBean JSON string whose data is present,
            // because getData() is dereferenced directly.
            liveDetailBean = new Gson().fromJson(webInfo, LiveDetailBean.class);
            WebUtils.setWebData(liveDetailBean.getData().getDetail(), webView, getContext());
            setLiveDate(liveDetailBean);
        }
    }

    private void setLiveDate(LiveDetailBean liveDetailBean) {
        // The start time is formatted by TimeUtils.getDateStr, turned back into a timestamp and
        // then rendered by times11 for display.
        long timeStamp = TimeUtils.dateToStamp(TimeUtils.getDateStr(liveDetailBean.getData().getStartTime(), null));
        liveDetailName.setText(liveDetailBean.getData().getTitle());
        liveDetailTime.setText(TimeUtils.times11(timeStamp));

        // A null or empty intro hides both the text and its expand row.
        if (liveDetailBean.getData().getDetailText() != null && !TextUtils.isEmpty(liveDetailBean.getData().getDetailText())) {
            liveDetailIntrol.setVisibility(View.VISIBLE);
            liveDetailIntrol.setText(liveDetailBean.getData().getDetailText());
        } else {
            liveDetailIntrol.setVisibility(View.GONE);
            liveDetailOpenLine.setVisibility(View.GONE);
        }

        Glide.with(getContext()).load(liveDetailBean.getData().getGuestAvatar()).into(liveDetailAuthor);
        liveDetailAuthorName.setText(liveDetailBean.getData().getGuestName());
        liveDetailAuthorTitle.setText(liveDetailBean.getData().getGuestTitle());
        // The QR block is filled only when the end-QR flag is 1 and an image URL exists. Otherwise
        // its visibility is left as the layout sets it.
        if (liveDetailBean.getData().getEndIsQrcode() == 1 && !TextUtils.isEmpty(liveDetailBean.getData().getEndQrcodeImg())) {
            // 显示二维码
            liveDetailErcodeRelate.setVisibility(View.VISIBLE);
            liveDetailErcodetv.setText(liveDetailBean.getData().getEndQrcodeWxtitle());
            Glide.with(getContext()).load(liveDetailBean.getData().getEndQrcodeImg()).into(liveDetailErcode);
            liveDetailSavecode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current time in milliseconds makes each saved file name distinct. On
                    // success the WeChat scanner opens; on failure a retry toast is shown.
                    ImageUtils.saveBitmapWithGlide(getContext(), liveDetailBean.getData().getEndQrcodeImg(), "live_qrcode_" + System.currentTimeMillis(), new OnSaveFileCallBack() {
                        @Override
                        public void onSaveSuccess(String path) {
                            Lazy.toWeChatScaner(getContext());
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            IToast.show("图片保存失败，请重试");
                        }
                    });
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_liveinfo_introduce;
    }

    @OnClick({R.id.live_detail_open_line, R.id.live_detail_ercode_relate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.live_detail_open_line:
                // After the flip, false removes the line limit and labels the row for collapsing,
                // while true limits the intro to 4 lines. Starting from the initial false, the
                // first tap therefore applies the 4-line limit.
                isintrolOPen = isintrolOPen ? false : true;
                if (!isintrolOPen) {
                    liveDetailOpenTv.setText("收起");
                    liveDetailOpenImg.setImageResource(R.mipmap.psy_class_close);
                    liveDetailIntrol.setMaxLines(Integer.MAX_VALUE);
                } else {
                    liveDetailOpenTv.setText("展开");
                    liveDetailOpenImg.setImageResource(R.mipmap.psy_class_open);
                    liveDetailIntrol.setMaxLines(4);
                }
                break;
            case R.id.live_detail_ercode_relate:
                // Same save flow as the save icon, reading the URL from liveDetailBean, so it
                // relies on initView having parsed it.
                ImageUtils.saveBitmapWithGlide(getContext(), liveDetailBean.getData().getEndQrcodeImg(), "live_qrcode_" + System.currentTimeMillis(), new OnSaveFileCallBack() {
                    @Override
                    public void onSaveSuccess(String path) {
                        Lazy.toWeChatScaner(getContext());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        IToast.show("图片保存失败，请重试");
                    }
                });

                break;
        }
    }
}
