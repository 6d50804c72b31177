/*
 * A centred ranking dialog built from dialog_live_share, with a header of an avatar, a rank index
 * and several text views above a vertical RecyclerView list. initView binds the views, makes the
 * close image cancel the dialog and creates one LiveRankingAdapter for the list. Callers fill the
 * header through the setters and getters and push rows with setRankingList, which reuses that
 * adapter. The empty text and main_info_relate are only exposed here, never shown or hidden.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.live.RankingBean;
import com.dalrivio.bbbang.ui.base.BaseDialog;
import com.dalrivio.bbbang.ui.courselive.adapter.LiveRankingAdapter;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.view.CircleImageView;

import java.util.List;

public class LiveRankingDialog extends BaseDialog {

    TextView mainInfoSharetv1;
    TextView mainInfoSharetv;
    TextView mainInfoSharetv2;
    TextView mainInfoSharetv3;
    TextView mainInfoIndex;
    TextView empty;
    CircleImageView mainInfoHead;
    RecyclerView rankingList;
    RelativeLayout maininfoRelate;
    /**
     * Created once in initView and used by every setRankingList call, so each call hands its list
     * to the same adapter instance.
     */
    private LiveRankingAdapter liveRankingAdapter;

    public LiveRankingDialog(Activity context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER,
                0, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_live_share;
    }

    @Override
    public void initView() {
        ImageView close = findViewById(R.id.dialog_close);
        mainInfoSharetv1 = findViewById(R.id.main_info_sharetv1);
        mainInfoSharetv = findViewById(R.id.main_info_sharetv);
        mainInfoSharetv2 = findViewById(R.id.main_info_sharetv2);
        mainInfoSharetv3 = findViewById(R.id.main_info_sharetv3);

        mainInfoIndex = findViewById(R.id.main_info_index);
        mainInfoHead = findViewById(R.id.main_info_head);
        rankingList = findViewById(R.id.ranking_list);
        maininfoRelate = findViewById(R.id.main_info_relate);
        empty = findViewById(R.id.empty_tv);

        close.setOnClickListener(v -> cancel());
        // A vertical LinearLayoutManager stacks the ranking rows from top to bottom.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rankingList.setLayoutManager(linearLayoutManager);

        liveRankingAdapter = new LiveRankingAdapter(getContext());

        rankingList.setAdapter(liveRankingAdapter);

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The avatar is loaded through Glider.loadHead with the dialog's context, which requires
     * initView to have bound mainInfoHead first.
     */
    public void setMainInfoHead(String url) {
        Glider.loadHead(getContext(), mainInfoHead, url);
    }


    /**
     * Concatenating with an empty string turns the int into text, so 3 becomes "3"; passing the
     * int straight to setText would make it be read as a string resource id instead.
     */
    public void setMainInfoIndex(int mainInfoIndex) {
        this.mainInfoIndex.setText("" + mainInfoIndex);
    }

    public void setMainInfoSharetv1(int mainInfoSharetv1) {
        this.mainInfoSharetv1.setText("" + mainInfoSharetv1);
    }

    public void setMainInfoSharetv(String mainInfoSharetv) {
        this.mainInfoSharetv.setText(mainInfoSharetv);
    }

    public TextView getMainInfoIndex() {
        return mainInfoIndex;
    }

    public TextView getMainInfoSharetv() {
        return mainInfoSharetv;
    }

    public CircleImageView getMainInfoHead() {
        return mainInfoHead;
    }

    public TextView getMainInfoSharetv1() {
        return mainInfoSharetv1;
    }

    public TextView getMainInfoSharetv2() {
        return mainInfoSharetv2;
    }

    public TextView getMainInfoSharetv3() {
        return mainInfoSharetv3;
    }

    public RelativeLayout getMaininfoRelate() {
        return maininfoRelate;
    }

    public TextView getEmpty() {
        return empty;
    }

    /**
     * Makes the list visible and gives the rows to the shared adapter; the empty text is left
     * unchanged, so hiding it is up to the caller.
     */
    public void setRankingList(List<RankingBean.DataBean.LivePullUserRankingListBean> list) {
        rankingList.setVisibility(View.VISIBLE);
        this.liveRankingAdapter.setList(list);
    }
}
