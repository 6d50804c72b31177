/*
 * Shows a paged list of notice messages in a pull-to-refresh list, and opens a screen picked by
 * each notice's type when a row is tapped. initView sets up the list and asks for page 1.
 * onRefresh and onLoadMore both go through getData, whose callback replaces or extends the
 * adapter's list and moves page forward only when items come back. Every onSuccess also zeroes the
 * stored unread notice count and calls activity.updateRead(3). The inner adapter binds each item's
 * time, content, optional cover and coloured text, and routes row clicks by type.
 */
package com.dalrivio.bbbang.ui.user.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.BannerTypebean;
import com.dalrivio.bbbang.bean.ObjectResponse;
import com.dalrivio.bbbang.bean.user.BBUserInfoBean;
import com.dalrivio.bbbang.bean.user.MessageNoticeBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.ActiviteListActivity;
import com.dalrivio.bbbang.ui.CounselorActivity;
import com.dalrivio.bbbang.ui.PsychInfoActivity;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.WelfareListActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.user.activity.CouponListActivity;
import com.dalrivio.bbbang.ui.user.scholarship.activity.GuiMiBangActivity;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONObject;

/**
 * des   ：公告
 */
public class MessageNoticFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Assigned in initView by casting the context, so the host must be a MessageActivity. It is
     * used for updateRead and as the context for most launches.
     */
    MessageActivity activity;

    @BindView(R.id.iv_message_empty)
    ImageView ivEmpty;

    @BindView(R.id.recycler_message)
    RecyclerView recyclerMessagNotice;

    @BindView(R.id.refresh_message)
    SmartRefreshLayout refreshMessageNotice;

    private NoticeMessageAdapter adapter;

    /**
     * The last page number that returned items. It starts at 1 and goes back to 1 on refresh.
     */
    int page = 1;

    /**
     * The activity and adapter are assigned before the first getData, because its callback uses
     * both.
     */
    @Override
    protected void initView(View view) {
        recyclerMessagNotice.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshMessageNotice.setEnableLoadMore(true);
        refreshMessageNotice.setEnableRefresh(true);
        refreshMessageNotice.setOnRefreshListener(this);
        refreshMessageNotice.setOnLoadMoreListener(this);
        ((BaseActivity)getContext()).miniPlayBindScroll(recyclerMessagNotice);
        activity = (MessageActivity) getContext();
        adapter = new NoticeMessageAdapter(getContext());
        recyclerMessagNotice.setAdapter(adapter);
        getData(page);
    }


    /**
     * Requests page pageNo of notices. One callback serves first load, refresh and load-more, so
     * it both replaces and appends and stops both spinners.
     */
    void getData(int pageNo) {
        UserInfoSubscribe.noticeMsg(getContext(),
                pageNo, new OnSuccessAndFaultListener<ObjectResponse<MessageNoticeBean>>() {
            @Override
            public void onSuccess(ObjectResponse<MessageNoticeBean> data) {
                MessageNoticeBean noticeBean = data.getData();
                // The empty image shows if the call failed, the list is null, or the list is
                // empty. On a load-more it shows only when nothing is listed yet.
                if (!data.isSuccess()||noticeBean.getList() == null||noticeBean.getList().size()<=0) {
                    if (pageNo == 1 || adapter.getItemCount() == 0) {
                        ivEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    // page is only set here. Example: page is 2 and load-more asks for 3; if 3
                    // comes back empty, page stays 2, so the next load-more asks for 3 again.
                    page = pageNo;
                    // Page 1 replaces the whole list, which clears what was shown before a
                    // refresh. Later pages append.
                    if (pageNo ==1){
                        adapter.setList(noticeBean.getList());
                    }else {
                        adapter.addList(noticeBean.getList());
                    }
                    ivEmpty.setVisibility(View.GONE);
                }
                // Runs for every onSuccess, including an unsuccessful or empty result, so opening
                // this list clears the stored unread count.
                BBUserInfoBean userInfo = SPManager.getUserInfo();
                userInfo.setNoticeUnread(0);
                SPManager.saveUserInfo(userInfo);
                activity.updateRead(3);
                refreshMessageNotice.finishRefresh();
                refreshMessageNotice.finishLoadMore();
            }

            // The error text is toasted and both spinners are stopped, so the layout does not stay
            // in its loading state.
            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
                refreshMessageNotice.finishRefresh();
                refreshMessageNotice.finishLoadMore();
                ivEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // page is reset before fetching, so getData takes the replace path with setList.
        page = 1;
        getData(page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The next page is requested; the page number goes up only once that page returns items.
        getData(page + 1);
    }

    /**
     * Copies the value from SPManager.getShareWx with Lazy.copyText, then calls Lazy.openWx. It is
     * reached from the coloured text of type-7 notices.
     */
    void openWX(){
        Lazy.copyText(getContext(),SPManager.getShareWx());
        Lazy.openWx(getContext());
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the three ids that MessageNoticFragment_ViewBinding looks up.
        return R.layout.fragment_message_list;
    }

    /**
     * It is an inner, non-static class, so its click handlers can call the fragment's getContext,
     * startActivity, openWX and activity.
     */
    class NoticeMessageAdapter extends RecyclerView.Adapter {
        Context context;

        public NoticeMessageAdapter(Context context) {
            this.context = context;
        }
        /**
         * Stays null until the first setList or addList, and getItemCount reports 0 until then. addList
         * appends to the same list object that setList was given.
         */
        List<MessageNoticeBean.ListBean> beans;

        public void setList(List<MessageNoticeBean.ListBean> beans) {
            this.beans = beans;
            notifyDataSetChanged();
        }

        /**
         * When no list is held yet, the given list is adopted as is, just as setList would.
         * notifyDataSetChanged rebinds every row, not only the appended ones.
         */
        public void addList(List<MessageNoticeBean.ListBean> beans) {
            if (this.beans == null) {
                this.beans = beans;
            } else {
                this.beans.addAll(beans);
            }
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_message_notice, null);
            return new FeedBackMessageHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            FeedBackMessageHolder feedHolder = (FeedBackMessageHolder) holder;
            feedHolder.tvTime.setText(beans.get(position).getTimetip());
            feedHolder.tvContent.setText(beans.get(position).getContent());
            // Only types 1 and 16 show the cover area. Other types set it to GONE explicitly
            // because holders are recycled, and a reused row could otherwise keep an earlier
            // cover.
            if (beans.get(position).getType() == 1||beans.get(position).getType() == 16){
                feedHolder.rl.setVisibility(View.VISIBLE);
                Glider.loadInside(feedHolder.ivFm.getContext(),feedHolder.ivFm,beans.get(position).getCover());
            }else {
                feedHolder.rl.setVisibility(View.GONE);
            }
            // As with the cover, visibility is set in both branches for recycled rows. A tap on
            // the coloured text does something only for type 7.
            if (TextUtils.isEmpty(beans.get(position).getColortext())){
                feedHolder.tvColor.setVisibility(View.GONE);
            }else {
                feedHolder.tvColor.setVisibility(View.VISIBLE);
                feedHolder.tvColor.setText(beans.get(position).getColortext());
                feedHolder.tvColor.setOnClickListener(view -> {
                    if (beans.get(position).getType() == 7){
                        openWX();
                        BBAnalytics.submitEvent(getContext(),AnalyticsEvent.builder().event("click").element("msgdtl_addwx").create());

                    }
                });
            }
            // Each tap first sends a click event carrying the type and id, then picks a screen by
            // type. Types not listed send only the event.
            feedHolder.view.setOnClickListener(view -> {
                BBAnalytics.submitEvent(getContext(),AnalyticsEvent.builder().event("click").element("msgdtl_notice").addParameter("type", beans.get(position).getType() + "").addParameter("msgid", beans.get(position).getId()).create());
              if (beans.get(position).getType() == 1){
                  // For types 1 and 16, param must hold a decimal integer for Integer.valueOf.
                  CourseActivity.launch(getContext(),Integer.valueOf(beans.get(position).getParam()),0,activity.getPage());
                }else if (beans.get(position).getType() == 4){
                    WebViewActivity.launch(getContext(), beans.get(position).getParam(), ((BaseActivity) getContext()).getPage(), "");
              }else if (beans.get(position).getType() == 5){
                    // For type 5, param is treated as a URI and handed to any app that can view
                    // it.
                    Uri uri = Uri.parse(beans.get(position).getParam());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }else if (beans.get(position).getType() == 14){
                  WelfareListActivity.launch(activity, ((BaseActivity) getContext()).getPage());
              }else if (beans.get(position).getType() == 15){
                  ActiviteListActivity.launch(activity, ((BaseActivity) getContext()).getPage());
              }else if (beans.get(position).getType() == 16){
                  Lazy.getPackageDetail(activity,Integer.valueOf(beans.get(position).getParam()));
              } else if (beans.get(position).getType() == 17) {
                  ActiviteListActivity.launch(activity, ((BaseActivity) getContext()).getPage());
              }else if (beans.get(position).getType() == 18){
                    // For type 18, param is JSON read into BannerTypebean. A parse or launch error
                    // is only logged, and no screen opens.
                    Gson gson = new Gson();
                  try {
                    BannerTypebean bannerTypebean =  gson.fromJson(beans.get(position).getParam(),BannerTypebean.class);
                    CourseActivity.launch(activity, bannerTypebean.getCourse_id(), bannerTypebean.getCourse_package_id(), bannerTypebean.getCourse_package_title(),"push",0);
                  }catch (Exception e){ ILog.e(e.getMessage()); }
              }else if (beans.get(position).getType() == 19){
                  CounselorActivity.launch(activity,((BaseActivity) getContext()).getPage());
              }else if (beans.get(position).getType() == 20){
                try {
                    // For type 20, param must be a JSON object with an integer psychol_id. For
                    // example, {"psychol_id":12} opens PsychInfoActivity for 12, while a missing
                    // key is only logged.
                    JSONObject jsonObject = new JSONObject(beans.get(position).getParam());
                    PsychInfoActivity.launch(activity, jsonObject.getInt("psychol_id"), ((BaseActivity) getContext()).getPage());
                }catch (Exception e){
                    ILog.e(e.getMessage());
                }
              }else if (beans.get(position).getType() == 21){
                CouponListActivity.launch(activity, "push");
              }else if (beans.get(position).getType() == 36){
                GuiMiBangActivity.launch(activity,((BaseActivity) getContext()).getPage());
              }
            });
        }

        @Override
        public int getItemCount() {
            // Before any list is set this reports 0, which also drives the empty-image check in
            // getData.
            return beans == null ? 0 : beans.size();
        }

        /**
         * Looks up its child views once per inflated row, so binding does no findViewById calls.
         */
        class FeedBackMessageHolder extends RecyclerView.ViewHolder {
            View view;
            TextView tvContent;
            TextView tvColor;
            TextView tvTime;
            RelativeLayout rl;
            ImageView ivFm;

            public FeedBackMessageHolder(View view) {
                super(view);
                this.view = view;
                tvContent = (TextView) view.findViewById(R.id.tv_message_notice_content);
                tvColor = (TextView) view.findViewById(R.id.tv_message_notice_color);
                tvTime = (TextView) view.findViewById(R.id.tv_message_notice_time);
                rl = (RelativeLayout) view.findViewById(R.id.rls_message_notice_fm);
                ivFm = (ImageView) view.findViewById(R.id.iv_message_notice_fm);

            }
        }
    }
}
