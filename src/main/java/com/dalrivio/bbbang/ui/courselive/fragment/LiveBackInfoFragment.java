/*
 * Shows the introduction tab of a recorded live session. The caller passes the session detail as a
 * JSON string together with the live id. initView parses the JSON with Gson into a LiveDetailBean,
 * hands its HTML detail to the WebView, then fills the title, start time, intro text and guest
 * fields. A click on the open line toggles the intro text between four lines and unlimited lines.
 */
package com.dalrivio.bbbang.ui.courselive.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.live.LiveDetailBean;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.WebUtils;
import com.dalrivio.bbbang.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

public class LiveBackInfoFragment extends BaseFragment {


    @BindView(R.id.video_frame)
    WebView videoFrame;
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
    @BindView(R.id.live_detail_view)
    View liveDetailView;
    @BindView(R.id.live_detail_tv)
    TextView liveDetailTv;
    @BindView(R.id.live_detail_author)
    CircleImageView liveDetailAuthor;
    @BindView(R.id.live_detail_author_name)
    TextView liveDetailAuthorName;
    @BindView(R.id.live_detail_author_title)
    TextView liveDetailAuthorTitle;
    @BindView(R.id.live_detail_view1)
    View liveDetailView1;
    @BindView(R.id.live_detail_tv1)
    TextView liveDetailTv1;
    /**
     * True while the intro is limited to four lines; flipped on each click of the open line.
     */
    boolean isintrolOPen = false;
    private int liveId;

    /**
     * JSON form of LiveDetailBean, kept as a string so it fits in the arguments bundle.
     */
    private String detail;

    public LiveBackInfoFragment() {
    }

    /**
     * Both values go into the arguments so initView can restore them after the system recreates
     * the fragment.
     */
    public LiveBackInfoFragment(String detail, int liveId) {
        Bundle bundle = new Bundle();
        bundle.putString("detail", detail);
        bundle.putInt("liveId", liveId);
        setArguments(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_back_info;
    }

    @Override
    protected void initView(View view) {
        detail = getArguments().getString("detail");
        liveId = getArguments().getInt("liveId");
        // The tab-open event is sent while the view is set up, after liveId has been read so the
        // parameter carries the right id.
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                .element("live_dtl_hf_tab_intro")
                .event("click")
                .page("live_dtl")
                .addParameter("liveid", liveId + "")
                .create()
        );
        // Gson throws on malformed JSON, and getData() must not be null for the lines that follow.
        LiveDetailBean liveDetailBean = new Gson().fromJson(detail, LiveDetailBean.class);
        WebUtils.setWebData(liveDetailBean.getData().getDetail(), videoFrame, getContext());
        setLiveDate(liveDetailBean);
    }

    //设置数据
    private void setLiveDate(LiveDetailBean liveDetailBean) {
        // The start time goes through getDateStr, then dateToStamp turns it into a long stamp,
        // which times11 formats for display.
        long dateStr = TimeUtils.dateToStamp(TimeUtils.getDateStr(liveDetailBean.getData().getStartTime(), null));
        liveDetailName.setText(liveDetailBean.getData().getTitle());
        liveDetailTime.setText(TimeUtils.times11(dateStr));
        // With no intro text, both the text and the open line are hidden, so there is nothing to
        // toggle.
        if (liveDetailBean.getData().getDetailText() != null && !TextUtils.isEmpty(liveDetailBean.getData().getDetailText())) {
            liveDetailIntrol.setVisibility(View.VISIBLE);
            liveDetailIntrol.setText(liveDetailBean.getData().getDetailText());
        } else {
            liveDetailIntrol.setVisibility(View.GONE);
            liveDetailOpenLine.setVisibility(View.GONE);
        }
        // Glide loads the avatar asynchronously into the circular image view.
        Glide.with(getContext()).load(liveDetailBean.getData().getGuestAvatar()).into(liveDetailAuthor);
        liveDetailAuthorName.setText(liveDetailBean.getData().getGuestName());
        liveDetailAuthorTitle.setText(liveDetailBean.getData().getGuestTitle());
    }


    @OnClick({R.id.live_detail_open_line})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.live_detail_open_line:
                // The flag is flipped first, so the first click (false to true) takes the else
                // branch: label 展开 (expand), open icon, four lines. The second click (true to
                // false) shows 收起 (collapse), the close icon and unlimited lines.
                isintrolOPen = !isintrolOPen;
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
        }
    }
}
