/*
 * Builds a date-grouped gallery of the images in the current group chat. Loading runs as a
 * fallback chain. Local history is paged 20 messages at a time until an empty page comes back.
 * Only if no local image was found is remote history paged the same way. If that finds none or
 * fails, the presenter asks the server, which answers through MyConsultpictre. Each page is
 * filtered by selelctImage into a local or remote message list; once a source is used up, that
 * list is drained recursively into one DateList per date key and given to the adapter.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsulPictrueAdapter;
import com.dalrivio.bbbang.ui.main.conslor.bean.DateList;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultSelectImageBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsultPicturePresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultPictureView;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyConsuPictrueActivity extends BaseActivity<MyConsultPictureView, MyConsultPicturePresenter> implements MyConsultPictureView {
    @BindView(R.id.my_pictrue_recycle)
    RecyclerView my_pictrue_recycle;
    @BindView(R.id.my_conslor_detail_back)
    ImageView my_conslor_detail_back;
    @BindView(R.id.search_image_none)
    ImageView page_none;

    /**
     * Keys passed to selelctImage to choose the target list; any key other than LOCAL sends images
     * to the remote list.
     */
    private static final String LOCAL = "local";
    private static final String REMOTE = "remote";
    private Conversation.ConversationType conversationType;
    private String imid;
    private String targetId;
    /**
     * Accumulates every local group; after each group is added, the whole list is passed to the
     * adapter.
     */
    List<DateList> dataBeans = new ArrayList<>(); //显示本地数据
    /**
     * Reused as a one-group buffer: it is cleared before each remote or server group is built, so
     * each addDateLists call hands over one new group.
     */
    List<DateList> dataBeansRetom = new ArrayList<>(); //显示远程数据
    private MyConsulPictrueAdapter myConsulPictrueAdapter;
    private LoadingDailog progressDialog;
    /**
     * Only ImageMessage entries are added here, which is why the grouping code casts content
     * without checking; grouping removes entries until the list is empty.
     */
    List<Message> messageList = new ArrayList<>(); //本地图片消息
    List<Message> messageListRetom = new ArrayList<>();//远程图片消息
    /**
     * Incremented on each successful page from either source and reset to 0 before switching to
     * remote; it is only logged.
     */
    private int page;                                 //已经拉取的页
    /**
     * Taken from the server response and emptied by setAdapterDataService as its items are
     * grouped.
     */
    private List<MyConsultSelectImageBean.DataBean> beanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already in place when the base class's
        // onCreate runs.
        super.isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pictrue);
        ButterKnife.bind(this);
        imid = SPManager.getImid();
        mPresenter = new MyConsultPicturePresenter(this, this);
        initpage();
    }

    public static void launch(Context context, String source) {
        Intent intent = new Intent(context, MyConsuPictrueActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    private void initpage() {
        my_pictrue_recycle.setLayoutManager(new LinearLayoutManager(this));
        myConsulPictrueAdapter = new MyConsulPictrueAdapter(this);
        my_pictrue_recycle.setAdapter(myConsulPictrueAdapter);
        conversationType = Conversation.ConversationType.GROUP;
        targetId = imid + "";
        // The dialog must exist before loading starts, because the callbacks that end the chain
        // cancel it.
        showLoadingDialog();
        // -1 asks the IM client to start from the newest stored message; later calls pass the last
        // id of the previous page.
        getHistoryMessagesFromLocal(-1);
    }

    /**
     * 获取本地的历史消息记录,包括图片和文字
     */
    private void getHistoryMessagesFromLocal(int lastMessageId) {
        // Each request asks for 20 messages before lastMessageId, and the callback calls this
        // method again with the last id of the page, so paging continues until an empty page.
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, lastMessageId, 20, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> data) {
                page++;
                ILog.d("messageListpage" + page);
                // A null or empty page ends local paging. If images were collected, they are
                // shown; if none were, the remote chain starts from time 0 with the page count
                // reset.
                if (null == data || data.size() <= 0) {
                    ILog.d("getDistal被执行了");
                    if (messageList.size() > 0) {
                        progressDialog.cancel();
                        page_none.setVisibility(View.GONE);
                        setLocalData();
                    } else {
                        page = 0;
                        getDistal(0);
                    }
                } else {
                    // The id of the page's last entry anchors the next request.
                    final int lastMessageId = data.get(data.size() - 1).getMessageId();
                    //进行筛选
                    selelctImage(data, LOCAL);
                    getHistoryMessagesFromLocal(lastMessageId);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // On a local error the dialog closes and no fallback runs, so nothing is loaded.
                progressDialog.cancel();
            }
        });
    }

    /**
     * 远程拉取数据
     *
     * @param getMessageDate
     */
    public void getDistal(long getMessageDate) {
        String remoteTargetId = imid + "";
        // Pages of 20 remote messages; each request is anchored at the sent time of the previous
        // page's last message, and 0 is used for the first request.
        RongIMClient.getInstance().getRemoteHistoryMessages(conversationType, remoteTargetId, getMessageDate, 20,
                new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
                    @Override
                    public void onSuccess(final List<io.rong.imlib.model.Message> messages) {
                            page++;
                            ILog.d("messageListpageRemote" + page);
                        if (null == messages || messages.size() <= 0) {
                            ILog.d("messageListpageRemote被执行了");
                            ILog.d("messageListpageRemotemessageListRetom" + messageListRetom.size());
                            // Remote images are grouped and shown; otherwise, as on error below,
                            // the server is asked instead, and the dialog stays open until
                            // MyConsultpictre closes it.
                            if (messageListRetom.size() > 0) {
                                progressDialog.cancel();
                                page_none.setVisibility(View.GONE);
                                setAdapterData();
                            } else {
                                getHistoryMessagefromService();
                            }
                        } else {
                            ILog.d("messageListpageRemote" + messages.size());
                            final long getMessageDate = messages.get(messages.size() - 1).getSentTime();
                            selelctImage(messages, REMOTE);
                            getDistal(getMessageDate);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        Log.e("TAG", "onError: " + e);
                        getHistoryMessagefromService();
                    }
                });
    }

    /**
     * 调用接口重新拉取一次数据
     */
    private void getHistoryMessagefromService() {
        // The request is keyed by the room id, not the IM id; the answer arrives in
        // MyConsultpictre.
        mPresenter.MyConsultpictre(SPManager.getRoomid());
    }

    @Override
    public void MyConsultpictre(MyConsultSelectImageBean activitiesBean) {
        // The dialog closes whatever the response; with null or empty data nothing is added and
        // the placeholder is left as it was.
        progressDialog.cancel();
        if (null != activitiesBean && null != activitiesBean.getData() && activitiesBean.getData().size() > 0) {
            beanList = activitiesBean.getData();
            setAdapterDataService();
        }
    }

    private void showLoadingDialog() {
        // Back can dismiss the dialog, but a touch outside it cannot.
        LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(getContext())
                .setMessage(getResources().getString(R.string.app_net_request_loading_tips))
                .setCancelable(true)
                .setCancelOutside(false);
        progressDialog = loadBuilder.create();
        progressDialog.show();
    }

    /**
     * 筛选本地数据
     */
    private void setLocalData() {
        // Splits messageList in two passes: first, every image sent less than 7 days ago goes into
        // one group titled 本周 and is removed; then selectLocalData groups what remains by date
        // key.
        ILog.d("dataBeansmessageList" + messageList.size());
        for (int i = 0; i < messageList.size(); i++) {
            ILog.d("dataBeansmessageListitem" + new Gson().toJson(messageList.get(i)));
        }
        //先找到本周的7天数据
        DateList dateList = new DateList();
        List<DateList.DataBean> beans = new ArrayList<>();
        // Removal goes through the iterator, so the list can shrink during the loop without a
        // ConcurrentModificationException.
        Iterator it = messageList.iterator();
        while (it.hasNext()) {
            Message item = (Message) it.next();
            ImageMessage imageMessage = (ImageMessage) item.getContent();
            // Days are counted from the sent time to the current timestamp; for example, a gap of
            // 6 days falls in this week's group and a gap of 7 does not.
            long betweenNowDays = TimeUtils.getBetweenNowDays(item.getSentTime(), TimeUtils.getcurrenttimestamp());
            if (betweenNowDays < 7) {
                dateList.setTitledate("本周");
                Uri remoteUri = imageMessage.getRemoteUri();
                DateList.DataBean dataBean = new DateList.DataBean();
                dataBean.setUrl(remoteUri);
                beans.add(dataBean);
                it.remove();
            }
        }
        dateList.setDataBean(beans);
        // The week group is added only if it holds at least one image, so no empty header appears.
        if (!beans.isEmpty()) {
            dataBeans.add(dateList);
        }
        myConsulPictrueAdapter.setDateLists(dataBeans);
        selectLocalData();
    }

    private void selectLocalData() {
        // Recursion ends when the list is empty. Each pass takes the date key of the first
        // remaining message, moves every message with that key into one group and removes them.
        // The first message always matches its own key, so each pass shrinks the list. For
        // example, keys A, B, A give group A with two images, then group B with one.
        if (messageList.size() > 0) {
            ILog.d("dataBeansmessageListLocal" + messageList.size());
            String dataTime = TimeUtils.times7(messageList.get(0).getSentTime());
            DateList dateList = new DateList();
            List<DateList.DataBean> beans = new ArrayList<>();
            dateList.setTitledate(dataTime);
            Iterator it = messageList.iterator();
            while (it.hasNext()) {
                Message item = (Message) it.next();
                ImageMessage imageMessage = (ImageMessage) item.getContent();
                String dataTime2 = TimeUtils.times7(item.getSentTime());
                if (dataTime.equals(dataTime2)) {
                    Uri remoteUri = imageMessage.getRemoteUri();
                    DateList.DataBean dataBean = new DateList.DataBean();
                    dataBean.setUrl(remoteUri);
                    beans.add(dataBean);
                    it.remove();
                }
            }
            dateList.setDataBean(beans);
            dataBeans.add(dateList);
            // The whole accumulated list goes to the adapter after each new group.
            myConsulPictrueAdapter.setDateLists(dataBeans);
            selectLocalData();
        }
    }

    private void setAdapterData() {
        // The same drain as selectLocalData, run over remote messages, except that each group is
        // passed on its own through addDateLists.
        if (messageListRetom.size() > 0) {
            String dataTime = TimeUtils.times7(messageListRetom.get(0).getSentTime());
            DateList dateList = new DateList();
            List<DateList.DataBean> beans = new ArrayList<>();
            dateList.setTitledate(dataTime);
            Iterator it = messageListRetom.iterator();
            while (it.hasNext()) {
                Message item = (Message) it.next();
                ImageMessage imageMessage = (ImageMessage) item.getContent();
                String dataTime2 = TimeUtils.times7(item.getSentTime());
                if (dataTime.equals(dataTime2)) {
                    Uri remoteUri = imageMessage.getRemoteUri();
                    DateList.DataBean dataBean = new DateList.DataBean();
                    dataBean.setUrl(remoteUri);
                    beans.add(dataBean);
                    it.remove();
                }
            }
            dateList.setDataBean(beans);
            // Cleared so the adapter receives only the group just built, not groups already added.
            dataBeansRetom.clear();
            dataBeansRetom.add(dateList);
            myConsulPictrueAdapter.addDateLists(dataBeansRetom);
            setAdapterData();
        }
    }

    private void setAdapterDataService() {
        // Cleared on every call, including the last one, which finds beanList empty.
        dataBeansRetom.clear();
        if (beanList.size() > 0) {
            //如果接口返回了数据，则进行显示adapter 隐藏占位图
            page_none.setVisibility(View.GONE);
            // Server date strings are first turned into timestamps so they share the date-key
            // format used for IM messages.
            String dataTime = TimeUtils.times7(TimeUtils.dateToStamp(beanList.get(0).getDateTime()));
            DateList dateList = new DateList();
            List<DateList.DataBean> beans = new ArrayList<>();
            dateList.setTitledate(dataTime);
            Iterator it = beanList.iterator();
            while (it.hasNext()) {
                MyConsultSelectImageBean.DataBean item = (MyConsultSelectImageBean.DataBean) it.next();
                String dataTime2 = TimeUtils.times7(TimeUtils.dateToStamp(item.getDateTime()));
                if (dataTime.equals(dataTime2)) {
                    DateList.DataBean dataBean = new DateList.DataBean();
                    // The image address arrives as a string and is parsed into a Uri, whereas IM
                    // messages supply their remote Uri directly.
                    dataBean.setUrl(Uri.parse(item.getImageUri()));
                    beans.add(dataBean);
                    it.remove();
                }
            }
            dateList.setDataBean(beans);
            dataBeansRetom.add(dateList);
            myConsulPictrueAdapter.addDateLists(dataBeansRetom);
            // Recurses until beanList is empty; each pass removes at least the first item, whose
            // key it matched.
            setAdapterDataService();
        }
    }

    /**
     * 将图片筛选出来
     *
     * @param data
     */
    private void selelctImage(List<Message> data, String key) {
        // Messages whose content is not an ImageMessage are skipped, and page order is kept.
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getContent() instanceof ImageMessage) {
                    if (LOCAL.equals(key)) {
                        messageList.add(data.get(i));
                        ILog.d("dataBeansLOCAL" + messageList.size());
                    } else {
                        messageListRetom.add(data.get(i));
                    }
                }
            }
        }
    }

    private void submit(String type) {
        // Records a click event with the given element name and this screen's page name.
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element(type)
                .page(getPage()).create());
    }

    @OnClick(R.id.my_conslor_detail_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_conslor_detail_back:
                // Back records the cancel event, then closes the screen.
                this.submit("date_list_cancel");
                this.finish();
        }

    }

    @Override
    public String getPage() {
        // Page name attached to the analytics events sent by submit.
        return "photograph_list";
    }
}
