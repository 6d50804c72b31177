/*
 * Shows one member's messages from a group chat as a list, and can rebuild that chat's local
 * history. onCreate reads the member's id, name and avatar from the intent and sets up the
 * adapter. It then pages through Rong search results with getData, turning text and image messages
 * into MembersListBean rows. The sentTime field carries the paging cursor from one request to the
 * next. The sync button clears the group's local messages and refills them from one of two
 * sources: the presenter's server query, whose batches come back to queryConsultMsgList and are
 * written with insertMessage, or Rong remote history, walked in steps of 20. A loading dialog
 * shows for the whole sync and is cancelled when the sync ends or fails.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyMemberItemAdapter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MembersListBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultCusMsgBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultImgMsgBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultKeywordBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultMsgBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTextMsgBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultVoiceMsgBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsulKeywordPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultKeywordView;
import com.dalrivio.bbbang.ui.rong.MyConsultWorkMessage;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的咨询技师聊天界面
 */
public class MyMemberItemActivity extends BaseActivity<MyConsultKeywordView, MyConsulKeywordPresenter> implements MyConsultKeywordView {

    /**
     * Direction tags used only inside insertMessage, to choose between inserting a received
     * message and a sent one; their text is never shown.
     */
    private static final String INCOMING = "Incoming";
    private static final String OUTGOING = "Outgoing";
    @BindView(R.id.my_memberitem_recycle)
    RecyclerView my_memberitem_recycle;
    @BindView(R.id.my_conslor_detail_back)
    ImageView my_conslor_detail_back;
    @BindView(R.id.my_consult_empty_img)
    ImageView my_consult_empty_img;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;
    /**
     * Created in initpage, which onCreate runs before the first getData, so the search callbacks
     * and onRefresh always find it set.
     */
    private MyMemberItemAdapter myMemberItemAdapter;
    /**
     * Page size passed to every search; onRefresh sets it back to 20 and nothing here changes it
     * otherwise.
     */
    int count = 20;
    long beginTime = 0;
    /**
     * Rows collected from the search results and handed to the adapter. onLoadMore and onRefresh
     * clear it; getData does not, so the rows of an automatic retry chain add up until one setData
     * call.
     */
    private List<MembersListBean> membersListBeans = new ArrayList<>();
    /**
     * Paging cursor: the sent time of the last message in the latest non-empty search page.
     * Load-more and the empty-page retry pass it as the next begin time.
     */
    private long sentTime;
    private String userId;
    private String userName;
    private String avatar;
    @BindView(R.id.consult_sycn_msg)
    TextView consultSycnMsg;
    /**
     * Stays null until the first sync click creates it in showLoadingDialog, which is why most
     * cancel calls check for null first.
     */
    private LoadingDailog progressDialog;
    /**
     * Group conversation id, read once here for getData; the sync code reads SPManager.getImid()
     * again on each call.
     */
    private String imid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_member_item);
        ButterKnife.bind(this);
        // The empty-state image stays visible until a page with at least one row hides it.
        my_consult_empty_img.setVisibility(View.VISIBLE);
        // The presenter gets this activity as its view, so server batches come back through
        // queryConsultMsgList below.
        mPresenter = new MyConsulKeywordPresenter(this, this);
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        userName = intent.getStringExtra("userName");
        avatar = intent.getStringExtra("avatar");
        imid = SPManager.getImid();
        initpage();
        // First page: up to 20 messages, starting from begin time 0.
        getData(imid, userId, count, beginTime);

        refreshData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When setData runs, the list holds only the rows that came after the cursor.
                // finishLoadMore runs at once and does not wait for the asynchronous search.
                membersListBeans.clear();
                getData(imid, userId, count, sentTime);
                refreshData.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh empties both the row list and the adapter, then starts again from begin
                // time 0 with the default page size.
                count = 20;
                membersListBeans.clear();
                myMemberItemAdapter.updateData();
                getData(imid, userId, count, 0);
                refreshData.finishRefresh();
            }
        });
    }

    /**
     * Puts four extras on the intent; onCreate reads userId, userName and avatar.
     */
    public static void launch(Context conetxt, String source, String userId, String userName, String avatar) {
        Intent intnet = new Intent(conetxt, MyMemberItemActivity.class);
        intnet.putExtra("source", source);
        intnet.putExtra("userId", userId);
        intnet.putExtra("userName", userName);
        intnet.putExtra("avatar", avatar);
        conetxt.startActivity(intnet);
    }

    /**
     * The parameters hide the fields of the same names. Inside the callback, userId and count are
     * this call's arguments, so a retry keeps the same member and page size, while imid is the
     * field.
     */
    public void getData(String imId, String userId, int count, long sentTime) {
        RongIMClient.getInstance().searchMessagesByUser(Conversation.ConversationType.GROUP, imId, userId,
                count, sentTime, new RongIMClient.ResultCallback<List<Message>>() {

                    @Override
                    public void onSuccess(List<Message> messages) {
                        if (messages.size() > 0 && messages != null) {
                            for (int i = 0; i < messages.size(); i++) {
                                MembersListBean membersListBean = new MembersListBean();
                                // Every row carries this screen's userName and avatar, whoever
                                // sent the message. Text gives tupian 1 with the body as desc; an
                                // image gives tupian 2 with an empty desc.
                                if (messages.get(i).getContent() instanceof TextMessage) {
                                    TextMessage textMessage = (TextMessage) (messages.get(i).getContent());
                                    String desc = textMessage.getContent();
                                    long time = messages.get(i).getSentTime();
                                    membersListBean.setName(userName);
                                    membersListBean.setDesc(desc);
                                    membersListBean.setUrl(avatar);
                                    membersListBean.setDate(time);
                                    membersListBean.setTupian(1);
                                } else if (messages.get(i).getContent() instanceof ImageMessage) {
                                    ImageMessage imageMessage = (ImageMessage) (messages.get(i).getContent());
                                    long time = messages.get(i).getSentTime();
                                    membersListBean.setName(userName);
                                    membersListBean.setDesc("");
                                    membersListBean.setUrl(avatar);
                                    membersListBean.setDate(time);
                                    membersListBean.setTupian(2);
                                }
                                // Other content types leave the name null and are dropped. If the
                                // userName extra was missing, text and image rows are dropped too.
                                if (membersListBean.getName() != null) {
                                    membersListBeans.add(membersListBean);
                                }
                            }
                            // The cursor moves to the last message of the page even when that page
                            // produced no rows.
                            Message message = messages.get(messages.size() - 1);
                            MyMemberItemActivity.this.sentTime = message.getSentTime();
                            // If no rows have built up yet, for example a page of only voice
                            // messages, the next page is requested at once from the new cursor.
                            // This repeats until a page yields a row or comes back empty.
                            if (membersListBeans.size() > 0) {
                                myMemberItemAdapter.setData(membersListBeans, "");
                                my_consult_empty_img.setVisibility(View.GONE);
                            } else {
                                getData(imid, userId, count, MyMemberItemActivity.this.sentTime);
                            }
                        } else {
                            // An empty page shows the sync button only when the adapter is still
                            // empty, so an empty load-more on a filled list leaves it hidden.
                            if (myMemberItemAdapter != null && myMemberItemAdapter.getItemCount() == 0) {
                                consultSycnMsg.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                    }
                });
    }

    private void initpage() {
        my_memberitem_recycle.setLayoutManager(new LinearLayoutManager(this));
        myMemberItemAdapter = new MyMemberItemAdapter(this);
        my_memberitem_recycle.setAdapter(myMemberItemAdapter);
    }

    /**
     * 清空本地会话消息后重新同步历史消息
     */
    private void sycnConsultMsg() {
        // Local messages of the group are cleared first. The history source is chosen only after
        // that succeeds; on failure the dialog closes and a retry toast appears.
        RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, SPManager.getImid(), new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // The current timestamp is formatted by stampToDate and compared by getDateTime
                // with the time saved in SPManager; a result above 6 picks the server API.
                String currentTime = TimeUtils.stampToDate(TimeUtils.getcurrenttimestamp());
                String lastGetTime = SPManager.getTime();
                long dateTime = TimeUtils.getDateTime(currentTime, lastGetTime);
                if (dateTime > 6) {
                    //请求api文档 超出6天没有登陆获取数
                    ILog.d("insertMessage-----读取服务器API消息");
                    // Starts the server query with message id -1 and batches of 50; each batch
                    // arrives in queryConsultMsgList.
                    mPresenter.queryConsultMsgList(SPManager.getImid(), -1, 50);
                } else {
                    //进入融云远端读取信息
                    ILog.d("insertMessage-----读取融云远端消息");
                    // Starts the remote walk at time 0 with pages of 20.
                    getRemoteHistoryMessages(Conversation.ConversationType.GROUP, SPManager.getImid(), 0, 20);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
                IToast.show("操作异常请重试");
            }
        });
    }

    /**
     * Writes one message into the local group conversation at the given time. The direction comes
     * from comparing the sender id with SPManager.getUid() as a string: uid 1001 and mUid "1001"
     * give OUTGOING, while a null or empty mUid is always INCOMING.
     */
    private void insertMessage(String mUid, MessageContent messageContent, long time) {
        String direction;
        if (mUid != null && !TextUtils.isEmpty(mUid) && mUid.equals(SPManager.getUid() + "")) {
            direction = OUTGOING;
        } else {
            direction = INCOMING;
        }
        if (INCOMING.equals(direction)) {
            ILog.d("insertMessage---INCOMING---" + time);
            // An incoming message is stored under sender mUid with ReceivedStatus(1), and time
            // used as its sent time.
            RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.GROUP, SPManager.getImid(), mUid, new Message.ReceivedStatus(1),
                    messageContent, time, new RongIMClient.ResultCallback<Message>() {
                        @Override
                        public void onSuccess(Message message) {
                            ILog.d("insertMessage---INCOMING---afterinsert:" + message.getSentTime());
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
        } else if (OUTGOING.equals(direction)) {
            ILog.d("insertMessage---OUTGOING---" + time);
            // An outgoing message takes no sender id and is stored as already read.
            RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.GROUP, SPManager.getImid(), Message.SentStatus.READ,
                    messageContent, time, new RongIMClient.ResultCallback<Message>() {
                        @Override
                        public void onSuccess(Message message) {
                            ILog.d("insertMessage---OUTGOING---afterinsert:" + message.getSentTime());
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
        }
    }

    /**
     * Each non-empty page schedules the next request 150 ms later, starting from the sent time of
     * that page's last message. The first empty page ends the walk: the dialog closes, a done
     * toast appears and fininshMyConsultIMActivity is called. The fetched messages are not added
     * to this screen's list.
     */
    private void getRemoteHistoryMessages(Conversation.ConversationType conversationType, String targetId, long time, int count) {
        RongIMClient.getInstance().getRemoteHistoryMessages(conversationType, targetId, time, count, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (messages != null && messages.size() > 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getRemoteHistoryMessages(Conversation.ConversationType.GROUP, SPManager.getImid(), messages.get(messages.size() - 1).getSentTime(), 20);
                        }
                    }, 150);
                } else {
                    if (progressDialog != null) {
                        progressDialog.cancel();
                    }
                    IToast.show("同步完成");
                    BBBApplication.mActivityManager.fininshMyConsultIMActivity();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
                IToast.show("同步异常,请重试");
            }
        });
    }

    /**
     * Back can dismiss the dialog but a touch outside cannot. Each call creates a new dialog and
     * replaces the reference in progressDialog.
     */
    private void showLoadingDialog() {
        progressDialog = new LoadingDailog.Builder(getContext())
                .setMessage(getResources().getString(R.string.app_net_request_loading_tips))
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
        progressDialog.show();
    }

    @Override
    public void MyConsultkeyword(MyConsultKeywordBean myConsultKeywordBean) {

    }

    /**
     * For each record, className picks a type code and contentJson is parsed with Gson into the
     * bean for that type. The bean becomes a Rong message content inserted at the record's
     * msgTime. A className matching none of the four cases leaves the code at -1, and the record
     * is skipped. A null or empty batch ends the sync.
     */
    @Override
    public void queryConsultMsgList(MyConsultMsgBean myConsultMsgBean) {
        if (myConsultMsgBean != null && myConsultMsgBean.getData() != null && myConsultMsgBean.getData().size() > 0) {
            for (int i = 0; i < myConsultMsgBean.getData().size(); i++) {
                int conentType = -1;
                // className must be non-null, because a switch on a null String throws
                // NullPointerException.
                switch (myConsultMsgBean.getData().get(i).getClassName()) {
                    //文字消息
                    case "RC:TxtMsg":
                        conentType = 0;
                        break;
                    //图片消息
                    case "RC:ImgMsg":
                        conentType = 1;
                        break;
                    //语音消息
                    case "RC:HQVCMsg":
                        conentType = 2;
                        break;
                    //自定义消息
                    case "BIN:SJTxtMsg":
                        conentType = 3;
                        break;
                }
                switch (conentType) {
                    case 0:
                        MyConsultTextMsgBean myConsultTextMsgBean = new Gson().fromJson(myConsultMsgBean.getData().get(i).getContentJson(), MyConsultTextMsgBean.class);
                        TextMessage textMessage = new TextMessage(myConsultTextMsgBean.getContent());
                        textMessage.setExtra(myConsultTextMsgBean.getUser().getExtra());
                        insertMessage(myConsultTextMsgBean.getUser().getId(), textMessage, myConsultMsgBean.getData().get(i).getMsgTime());
                        break;
                    case 1:
                        MyConsultImgMsgBean myConsultImgMsgBean = new Gson().fromJson(myConsultMsgBean.getData().get(i).getContentJson(), MyConsultImgMsgBean.class);
                        ImageMessage imageMessage = new ImageMessage();
                        // The same image URI serves as both the remote and the thumbnail address.
                        imageMessage.setRemoteUri(Uri.parse(myConsultImgMsgBean.getImageUri()));
                        imageMessage.setThumUri(Uri.parse(myConsultImgMsgBean.getImageUri()));
                        imageMessage.setExtra(myConsultImgMsgBean.getUser().getExtra());
                        insertMessage(myConsultImgMsgBean.getUser().getId(), imageMessage, myConsultMsgBean.getData().get(i).getMsgTime());
                        break;
                    case 2:
                        MyConsultVoiceMsgBean myConsultVoiceMsgBean = new Gson().fromJson(myConsultMsgBean.getData().get(i).getContentJson(), MyConsultVoiceMsgBean.class);
                        // The voice content is built from the raw contentJson bytes; the parsed
                        // bean only supplies the user extra.
                        HQVoiceMessage hqVoiceMessage = new HQVoiceMessage(myConsultMsgBean.getData().get(i).getContentJson().getBytes());
                        hqVoiceMessage.setExtra(myConsultVoiceMsgBean.getUser().getExtra());
                        insertMessage(myConsultVoiceMsgBean.getUser().getId(), hqVoiceMessage, myConsultMsgBean.getData().get(i).getMsgTime());
                        break;
                    case 3:
                        MyConsultCusMsgBean myConsultCusMsgBean = new Gson().fromJson(myConsultMsgBean.getData().get(i).getContentJson(), MyConsultCusMsgBean.class);
                        MyConsultWorkMessage myConsultWorkMessage = new MyConsultWorkMessage();
                        myConsultWorkMessage.setContent(myConsultCusMsgBean.getContent());
                        // For custom messages the sender id comes from the bean's uid instead of a
                        // nested user object.
                        myConsultWorkMessage.setUid(myConsultCusMsgBean.getUid());
                        myConsultWorkMessage.setRoomId(myConsultCusMsgBean.getRoomId());
                        myConsultWorkMessage.setContentId(myConsultCusMsgBean.getContentId());
                        myConsultWorkMessage.setType(myConsultCusMsgBean.getMsgType());
                        insertMessage(myConsultCusMsgBean.getUid(), myConsultWorkMessage, myConsultMsgBean.getData().get(i).getMsgTime());
                        break;
                }
            }
            //接口没有全部返回,继续请求
            mPresenter.queryConsultMsgList(SPManager.getImid(), myConsultMsgBean.getData().get(myConsultMsgBean.getData().size() - 1).getMessageId(), 50);
        } else {
            progressDialog.cancel();
            IToast.show("同步完成");
        }
    }

    @Override
    public String getPage() {
        return null;
    }

    /**
     * The sync click shows the loading dialog before starting the sync, so every end path of the
     * sync has a dialog to cancel.
     */
    @OnClick({R.id.my_conslor_detail_back,R.id.consult_sycn_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_conslor_detail_back:
                finish();
                break;
            case R.id.consult_sycn_msg:
                showLoadingDialog();
                sycnConsultMsg();
                break;
        }
    }
}
