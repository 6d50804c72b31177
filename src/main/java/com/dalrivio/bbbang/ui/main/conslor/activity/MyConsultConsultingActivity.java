/*
 * Lets the user search one group conversation's locally stored messages by keyword, and rebuild
 * that conversation's local history through the Rong IM SDK. Typed text goes to `getDataList`,
 * which calls `RongIMClient.searchMessages`; matching text messages go into `membersListBeans`
 * with sender name and avatar taken from group-member JSON cached in `SPManager`, and the adapter
 * shows them. Pull-to-refresh restarts the search, and load-more continues it from the `sentTime`
 * of the last result. The sync button checks storage permissions, shows a loading dialog, and
 * clears the local group messages. It then pages either through the presenter's server API,
 * re-inserting each record as a Rong message, or through Rong remote history until a page comes
 * back empty. `searchSeq` is shared by the search paths so that a callback from a superseded
 * search is dropped.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.BBBApplication;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyMemberItemAdapter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MembersListBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultCusMsgBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultFileMsgBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultImGroupMenberInfoBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultImgMsgBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultKeywordBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultMsgBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultTextMsgBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultVoiceMsgBean;
import com.dalrivio.bbbang.ui.main.conslor.presenter.MyConsulKeywordPresenter;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultKeywordView;
import com.dalrivio.bbbang.ui.rong.MyConsultWorkMessage;
import com.dalrivio.bbbang.utils.AndroidPermissions;
import com.dalrivio.bbbang.utils.DownloadUtil;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.ToastUtils;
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
import io.rong.imlib.model.UserInfo;
import io.rong.message.FileMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Is both the view for `MyConsulKeywordPresenter` and the `TextWatcher` of the search box, so
 * keyword input and server sync callbacks both arrive here.
 */
public class MyConsultConsultingActivity extends BaseActivity<MyConsultKeywordView, MyConsulKeywordPresenter> implements TextWatcher, MyConsultKeywordView {
    /**
     * Direction labels used only inside `insertMessage` to choose between inserting an incoming or
     * an outgoing message.
     */
    private static final String INCOMING = "Incoming";
    private static final String OUTGOING = "Outgoing";

    @BindView(R.id.item_huanjiantishi)
    TextView itemHuanjiantishi;//没有找到搜索的内容提示
    @BindView(R.id.my_records_recycle)
    RecyclerView my_Consusatisfaction_Recycle;
    private MyMemberItemAdapter myMemberItemAdapter;
    /**
     * Backing list for the search results, shared by the search callbacks and the refresh
     * handlers; it is cleared before each new search or page.
     */
    private List<MembersListBean> membersListBeans = new ArrayList<>();
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;


    @BindView(R.id.item_sousuo)
    LinearLayout item_sousuo;
    @BindView(R.id.my_conslor_date)
    TextView my_conslor_date;
    @BindView(R.id.my_conslor_sycn_message)
    TextView sycnConsultMessage;
    @BindView(R.id.my_conslor_sycn_message_tip)
    TextView sycnConsultMessageTip;
    @BindView(R.id.tv_search_quxiao)
    TextView tv_Search_Quxiao;//取消搜索
    @BindView(R.id.et_search_tags)
    EditText et_search_tags;
    @BindView(R.id.my_conslor_members)
    TextView my_conslor_members;
    @BindView(R.id.my_conslor_picture)
    TextView my_conslor_picture;
    @BindView(R.id.my_conslor_audio)
    TextView myConslorAudio;
    private LoadingDailog progressDialog;
    /**
     * Group conversation target id, read once at creation and used for keyword searches; the sync
     * paths read `SPManager.getImid()` again instead.
     */
    private String imid;
    private int roomid;
    private int page = 0;

    private AndroidPermissions mPermissions;
    private static final int PERMISSIONS_REQUEST_CODE = 1;
    /**
     * Page size passed to `searchMessages`; `onRefresh` sets it back to 10.
     */
    int count = 10;
    long beginTime = 0;
    /**
     * Last non-empty search text, kept so refresh and load-more can repeat the same query.
     */
    private String edstrs;
    /**
     * Generation counter: each search takes `++searchSeq`, and clearing the box also bumps it, so
     * a callback whose captured value no longer matches is ignored.
     */
    private int searchSeq;
    /**
     * May be null if no member JSON is stored, because Gson returns null for null input;
     * `getMemberInfoById` checks for that.
     */
    private MyConsultImGroupMenberInfoBean groupMenberInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_consult_recousd);
        ButterKnife.bind(this);
        mPresenter = new MyConsulKeywordPresenter(this, this);
        // Both ids are read once here, so a change in `SPManager` later is not seen by the search
        // paths.
        imid = SPManager.getImid();
        roomid = SPManager.getRoomid();
        String groupMemberInfo = SPManager.getGroupMemberInfo();
        Gson gson = new Gson();
        // Parsed group-member list that `getMemberInfoById` uses to turn sender ids into names and
        // avatars.
        groupMenberInfoBean = gson.fromJson(groupMemberInfo, MyConsultImGroupMenberInfoBean.class);
        // Pull-to-refresh stays off until there is search text, because an empty query has nothing
        // to refresh.
        refreshData.setEnableRefresh(false);
        initpage();


    }

    /**
     * Starts this screen; the caller's page name travels as the "source" extra.
     */
    public static void launch(Context context, String source) {
        Intent intent = new Intent(context, MyConsultConsultingActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }


    /**
     * 输入条件后搜索
     *
     * @param editable
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // A non-empty query replaces the placeholder with the result list and starts a fresh
        // search from time 0, discarding earlier rows first.
        if (!TextUtils.isEmpty(editable.toString())) {
            item_sousuo.setVisibility(View.GONE);
            my_Consusatisfaction_Recycle.setVisibility(View.VISIBLE);
            membersListBeans.clear();
            myMemberItemAdapter.updateData();
            edstrs = editable.toString();
            getDataList(edstrs, 0);
            // Refresh is switched on only once a query exists, matching the state set in
            // `onCreate`.
            refreshData.setEnableRefresh(true);
        } else {
            // Bumping the counter makes any search still in flight drop its results, so the
            // cleared screen is not filled again.
            searchSeq++;
            itemHuanjiantishi.setVisibility(View.GONE);
            membersListBeans.clear();
            myMemberItemAdapter.updateData();
            item_sousuo.setVisibility(View.VISIBLE);
            my_Consusatisfaction_Recycle.setVisibility(View.GONE);
            refreshData.setEnableRefresh(false);
        }
    }

    /**
     * Presenter callback for keyword results; each server row becomes a list row with sender name
     * and avatar looked up by user id.
     */
    @Override
    public void MyConsultkeyword(MyConsultKeywordBean bean) {
        if (bean != null && bean.getData().size() > 0) {
            // With rows already shown, only server rows older than the last shown row are kept.
            // For example, if the last row has date 1000, a row at 800 is added and a row at 1200
            // is skipped.
            if (membersListBeans.size() > 0) {
                long dateSize = membersListBeans.get(membersListBeans.size() - 1).getDate();
                List<MyConsultKeywordBean.DataBean> data = bean.getData();
                List<MembersListBean> mList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    long date = TimeUtils.dateToStamp(data.get(i).getDataTime());
                    // A row is kept only when its stamp is strictly less, so a row with the same
                    // time as the last shown one is dropped.
                    if (dateSize > date) {
                        MyConsultKeywordBean.DataBean dataBean = data.get(i);
                        MembersListBean bean1 = new MembersListBean();
                        bean1.setName(getMemberInfoById(dataBean.getUserId() + "", 1));
                        bean1.setDesc(dataBean.getKeyword());
                        bean1.setUrl(getMemberInfoById(dataBean.getUserId() + "", 2));
                        bean1.setDate(date);
                        bean1.setTupian(1);
                        mList.add(bean1);
                    }

                }

                myMemberItemAdapter.setData(mList, edstrs);
            } else {
                List<MyConsultKeywordBean.DataBean> data = bean.getData();
                List<MembersListBean> mList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    MyConsultKeywordBean.DataBean dataBean = data.get(i);
                    long date = TimeUtils.dateToStamp(dataBean.getDataTime());
                    MembersListBean bean1 = new MembersListBean();
                    bean1.setName(getMemberInfoById(dataBean.getUserId() + "", 1));
                    bean1.setDesc(dataBean.getKeyword());
                    bean1.setUrl(getMemberInfoById(dataBean.getUserId() + "", 2));
                    bean1.setDate(date);
                    bean1.setTupian(1);
                    mList.add(bean1);

                }
                myMemberItemAdapter.setData(mList, edstrs);
            }

        }
    }


    /**
     * 按关键字搜索群消息
     *
     * @param edstr
     * @param beginTime
     */

    public void getDataList(String edstr, long beginTime) {
        Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
        String targetId = imid;
        Log.e("TAG", "getDataList: " + edstr);
        Log.e("TAG", "getDataList: " + beginTime);
        // Captures this search's generation before the asynchronous call, so the callback can tell
        // whether a newer search or a cleared box has replaced it.
        final int seq = ++searchSeq;
        RongIMClient.getInstance().searchMessages(conversationType, targetId, edstr, count, beginTime, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                Log.e("TAG", "onSuccess: " + messages.size());
                // A stale callback returns before touching the list or the "no results" hint.
                if (seq != searchSeq) {
                    return;
                }
                // An empty page shows the "nothing found" hint; a non-empty one hides it and
                // appends the rows.
                if (messages.size() > 0) {
                    getConsulDataList(messages, edstr);
                    itemHuanjiantishi.setVisibility(View.GONE);

                } else {
                    itemHuanjiantishi.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

    }

    /**
     * Sent time of the last message from the latest search page; load-more passes it as the next
     * begin time to continue the search.
     */
    private long sentTime;

    /**
     * Requires a non-empty `messages` list, because it reads the last element; the only caller
     * checks the size first.
     */
    public void getConsulDataList(List<Message> messages, String edstr) {
        for (int i = 0; i < messages.size(); i++) {
            MembersListBean bean = new MembersListBean();
            // Only text messages become rows; other content types in the page are skipped but
            // still count for `sentTime` below.
            if (messages.get(i).getContent() instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) messages.get(i).getContent();
                String content = textMessage.getContent();
                String senderUserId = messages.get(i).getSenderUserId();
                // This local variable hides the field of the same name, so the field changes only
                // after the loop.
                long sentTime = messages.get(i).getSentTime();
                Log.e("TAG", "getConsulDataList: " + sentTime);
                bean.setName(getMemberInfoById(senderUserId, 1));
                bean.setDesc(content);
                bean.setUrl(getMemberInfoById(senderUserId, 2));
                bean.setDate(sentTime);
                bean.setTupian(1);
                // Rows whose text is null are left out of the list.
                if (bean.getDesc() != null) {
                    membersListBeans.add(bean);
                }
            }

        }
        // Taken from the last message of the whole page, whether it was a text message or not, so
        // the next load-more starts after everything returned.
        sentTime = messages.get(messages.size() - 1).getSentTime();
        // Hands the whole accumulated list and the query to the adapter, which receives the search
        // text along with the rows.
        myMemberItemAdapter.setData(membersListBeans, edstr);

    }

    private void initpage() {
        // Registers this activity as the watcher, so every edit of the box goes through
        // `afterTextChanged`.
        et_search_tags.addTextChangedListener(this);
        my_Consusatisfaction_Recycle.setLayoutManager(new LinearLayoutManager(this));
        myMemberItemAdapter = new MyMemberItemAdapter(this);
        my_Consusatisfaction_Recycle.setAdapter(myMemberItemAdapter);
        sycnConsultMessage.setVisibility(View.VISIBLE);
        sycnConsultMessageTip.setVisibility(View.VISIBLE);
        // Both handlers fire a new asynchronous search and end the animation at once, without
        // waiting for the result.
        refreshData.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            /**
             * 上拉加载更多
             *
             * @param refreshLayout
             */
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more clears the rows and searches from the last `sentTime`, so the list
                // then holds the next page.
                membersListBeans.clear();
                getDataList(edstrs, sentTime);
                refreshData.finishLoadMore();
            }

            /**
             * 下拉刷新
             *
             * @param refreshLayout
             */
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新页面
                page = 0;
                // Refresh resets the page size and restarts from time 0 with the same query.
                count = 10;
                membersListBeans.clear();
                myMemberItemAdapter.updateData();
                getDataList(edstrs, 0);
                refreshData.finishRefresh(); //结束刷新动画
            }
        });
    }

    /**
     * 根据用户id从群成员信息里获取昵称、头像或角色
     */
    private String getMemberInfoById(String ids, int sum) {
        ILog.d("getMemberInfoById--" + ids);
        // Scans the cached members for one whose numeric user id, as a string, equals `ids`. A
        // `sum` of 1 returns the name, 2 the avatar and 3 the role. For example, "42" matches a
        // member with user id 42.
        if (groupMenberInfoBean != null && groupMenberInfoBean.getData() != null && groupMenberInfoBean.getData().size() > 0) {
            for (int i = 0; i < groupMenberInfoBean.getData().size(); i++) {
                ILog.d("getMemberInfoById--" + ids + "---" + groupMenberInfoBean.getData().get(i).getUserId());
                if (ids.equals(String.valueOf(groupMenberInfoBean.getData().get(i).getUserId()))) {
                    if (sum == 1) {
                        ILog.d("getMemberInfoById--" + ids + "---" + groupMenberInfoBean.getData().get(i).getUserName());
                        return groupMenberInfoBean.getData().get(i).getUserName();
                    } else if (sum == 2) {
                        return groupMenberInfoBean.getData().get(i).getAvatar();
                    } else if (sum == 3) {
                        return groupMenberInfoBean.getData().get(i).getRole() + "";
                    }
                }
            }
        }
        // Returned when there is no member list, no matching member, or a `sum` other than 1 to 3,
        // so rows show empty text instead of null.
        return "";
    }

    /**
     * Sends a click analytics event for the named button, tagged with this screen's page name.
     */
    private void submit(String buttonName) {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element(buttonName).page("zx_list").create());
    }


    @OnClick({R.id.tv_search_quxiao, R.id.my_conslor_date, R.id.my_conslor_sycn_message, R.id.my_conslor_members, R.id.my_conslor_picture, R.id.my_conslor_audio})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel sends two analytics events and then closes the screen.
            case R.id.tv_search_quxiao:
                submit("zx_list_cancel");
                submit("query_dtl_cancel");
                finish();
                break;
            case R.id.my_conslor_date:
                //日历搜索
                submit("zx_list_date");
                // Each navigation button opens its screen and passes this page's name as the
                // source.
                MyConsuCalendarActivity.launch(getContext(), getPage());
                break;
            case R.id.my_conslor_sycn_message:
                // Sync goes through the storage permission check before it clears or downloads
                // anything.
                getPermission();
                break;
            case R.id.my_conslor_members:
                submit("zx_list_member");
                MyConsuMemberActivity.launch(getContext(), getPage());
                break;
            case R.id.my_conslor_picture:
                submit("zx_list_photograph");
                MyConsuPictrueActivity.launch(getContext(), getPage());
                break;
            case R.id.my_conslor_audio:
                MyConsultPlayAudioActivity.lunch(getContext(), getPage());
                break;
            default:
                break;
        }
    }


    /**
     * The dialog can be cancelled with back but not by tapping outside; each sync path cancels it
     * when it finishes or fails.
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
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void queryConsultMsgList(MyConsultMsgBean consultMsgList) {

        // A non-empty page is converted and the next page is requested; an empty or missing page
        // ends the sync.
        if (consultMsgList != null && consultMsgList.getData() != null && consultMsgList.getData().size() > 0) {
            for (int i = 0; i < consultMsgList.getData().size(); i++) {
                // Dispatches on the Rong object name stored with each record; unknown names are
                // skipped.
                switch (consultMsgList.getData().get(i).getClassName()) {
                    case "RC:TxtMsg":
                        //文本消息
                        MyConsultTextMsgBean textMsgBean = new Gson().fromJson(consultMsgList.getData().get(i).getContentJson(), MyConsultTextMsgBean.class);
                        TextMessage textMessages = new TextMessage(textMsgBean.getContent());
                        if (textMsgBean.getUser() != null && textMsgBean.getUser().getExtra() != null) {
                            textMessages.setExtra(textMsgBean.getUser().getExtra());
                            textMessages.setExtra(textMsgBean.getUser().getExtra());
                        }
                        // A text record with no user is inserted under id "0", which
                        // `insertMessage` treats as incoming unless the current uid is 0.
                        insertMessage(textMsgBean.getUser() != null ? textMsgBean.getUser().getId() : "0", textMessages, consultMsgList.getData().get(i).getMsgTime());
                        break;
                    case "RC:ImgMsg":
                        //图片消息
                        MyConsultImgMsgBean imgMsgBean = new Gson().fromJson(consultMsgList.getData().get(i).getContentJson(), MyConsultImgMsgBean.class);
                        ImageMessage imageMessages = new ImageMessage();
                        // The remote image URI is used for both the full image and the thumbnail.
                        imageMessages.setRemoteUri(Uri.parse(imgMsgBean.getImageUri()));
                        imageMessages.setThumUri(Uri.parse(imgMsgBean.getImageUri()));
                        if (imgMsgBean.getUser() != null && imgMsgBean.getUser().getExtra() != null) {
                            imageMessages.setExtra(imgMsgBean.getUser().getExtra());
                        }
                        insertMessage(imgMsgBean.getUser() != null ? imgMsgBean.getUser().getId() : "0", imageMessages, consultMsgList.getData().get(i).getMsgTime());
                        break;
                    case "RC:HQVCMsg":
                        //语音消息
                        MyConsultVoiceMsgBean voiceMsgBean = new Gson().fromJson(consultMsgList.getData().get(i).getContentJson(), MyConsultVoiceMsgBean.class);
                        // Voice and file records are first downloaded, then inserted
                        // asynchronously; a record with no user is dropped.
                        if (voiceMsgBean.getUser() != null) {
                            downLoadVoiceMessage(voiceMsgBean.getUser().getId(),
                                    voiceMsgBean.getUser().getName(),
                                    voiceMsgBean.getUser().getPortrait(),
                                    voiceMsgBean.getName(),
                                    voiceMsgBean.getRemoteUrl(),
                                    "voice",
                                    consultMsgList.getData().get(i).getMsgTime(),
                                    voiceMsgBean.getUser().getExtra(),
                                    voiceMsgBean.getDuration(), "");
                        }
                        break;
                    case "BIN:SJTxtMsg":
                        //自定义消息
                        MyConsultCusMsgBean cusMsgBean = new Gson().fromJson(consultMsgList.getData().get(i).getContentJson(), MyConsultCusMsgBean.class);
                        MyConsultWorkMessage workMessage = new MyConsultWorkMessage();
                        workMessage.setContent(cusMsgBean.getContent());
                        workMessage.setUid(cusMsgBean.getUid());
                        workMessage.setRoomId(cusMsgBean.getRoomId());
                        workMessage.setContentId(cusMsgBean.getContentId());
                        workMessage.setType(cusMsgBean.getMsgType());
                        // Custom work messages keep their own `uid` as the sender id, with no user
                        // object.
                        insertMessage(cusMsgBean.getUid(), workMessage, consultMsgList.getData().get(i).getMsgTime());
                        break;
                    case "RC:FileMsg":
                        //文件消息
                        MyConsultFileMsgBean fileMsgBean = new Gson().fromJson(consultMsgList.getData().get(i).getContentJson(), MyConsultFileMsgBean.class);
                        if (fileMsgBean.getUser() != null) {
                            // Files reuse the voice download path with the "files" mode, no extra,
                            // zero duration and the file type.
                            downLoadVoiceMessage(fileMsgBean.getUser().getId(),
                                    fileMsgBean.getUser().getName(),
                                    fileMsgBean.getUser().getPortrait(),
                                    fileMsgBean.getName(),
                                    fileMsgBean.getFileUrl(),
                                    "files",
                                    consultMsgList.getData().get(i).getMsgTime(),
                                    "",
                                    0, fileMsgBean.getType());
                        }
                        break;
                    default:
                        break;
                }
            }
            // Pages by message id: the last record's id is the cursor for the next 50, and the
            // chain stops when a page comes back empty.
            mPresenter.queryConsultMsgList(SPManager.getImid(), consultMsgList.getData().get(consultMsgList.getData().size() - 1).getMessageId(), 50);
        } else {
            // End of the server chain; the dialog is assumed to exist here, since it is shown
            // before any sync starts.
            progressDialog.cancel();
            IToast.show("同步完成");
        }

    }


    /**
     * Shared by voice and file records; `ipath` picks the toast, is passed to `DownloadUtil` as
     * its second argument, and picks which Rong message is built after the download.
     */
    private void downLoadVoiceMessage(String userId, String name, String avatar, String filename, String path, String ipath, long time, String extra, int duration, String files) {
        if (ipath.equals("voice")) {
            IToast.show(getContext(), getContext(), "正在下载语音消息...");
        } else if (ipath.equals("files")) {
            IToast.show(getContext(), getContext(), "正在下载文件消息...");
        }
        // Runs the download off the main thread; completions for several records may finish in any
        // order, and each inserts its own timestamp.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DownloadUtil.get().download(path, ipath, filename, new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(String savePath) {
                        // Message building and insertion go back to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (ipath.equals("voice")) {
                                    HQVoiceMessage hqVoiceMessage = HQVoiceMessage.obtain(Uri.parse("file://" + savePath), duration);
                                    hqVoiceMessage.setExtra(extra);
                                    hqVoiceMessage.setUserInfo(new UserInfo(userId, name, Uri.parse(avatar)));
                                    insertMessage(userId, hqVoiceMessage, time);
                                } else if (ipath.equals("files")) {
                                    // File messages carry the sender and the file type, but no
                                    // extra.
                                    FileMessage fileMessage = FileMessage.obtain((getContext()), Uri.parse("file://" + savePath));
                                    fileMessage.setUserInfo(new UserInfo(userId, name, Uri.parse(avatar)));
                                    fileMessage.setType(files);
                                    insertMessage(userId, fileMessage, time);
                                }
                            }
                        });
                    }

                    @Override
                    public void onDownloading(int progress) {

                    }

                    @Override
                    public void onDownloadFailed(String s) {
                        // The failure text mentions voice for file downloads too, and the record
                        // is not inserted.
                        ToastUtils.show(getContext(), "语音消息下载失败" + s);
                    }
                });
            }
        }).start();

    }


    private void insertMessage(String userId, MessageContent textMessages, long msgTime) {
        String id = OUTGOING;
        // A message counts as outgoing only when its sender equals the current uid; a null or
        // empty sender is incoming.
        if (userId != null && !TextUtils.isEmpty(userId) && userId.equals(SPManager.getUid() + "")) {
            id = OUTGOING;
        } else {
            id = INCOMING;
        }
        // Incoming inserts name the sender and pass `ReceivedStatus(1)`; outgoing inserts use
        // `SentStatus.READ` and no sender id. Both use the original message time.
        if (INCOMING.equals(id)) {
            RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.GROUP, SPManager.getImid(), userId, new Message.ReceivedStatus(1), textMessages, msgTime, new RongIMClient.ResultCallback<Message>() {
                @Override
                public void onSuccess(Message message) {
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        } else if (OUTGOING.equals(id)) {
            RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.GROUP, SPManager.getImid(), Message.SentStatus.READ, textMessages, msgTime, new RongIMClient.ResultCallback<Message>() {
                @Override
                public void onSuccess(Message message) {
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }
    }

    private void sycnConsultMsg() {
        // Clears the local group history first so that every sync rebuilds it from scratch; if
        // clearing fails, the dialog closes and nothing is fetched.
        RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, SPManager.getImid(), new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // 15552000000 ms is 180 × 86,400,000 ms, so 180 days measured from the time stored
                // in `SPManager` to now.
                ILog.d("insertMessage^^^      " + 15552000000L + "     ----");
                // 超过180天的记录从服务器接口读取，否则从融云远端读取
                if (TimeUtils.getcurrenttimestamp() - TimeUtils.dateToStamp1(SPManager.getTime()) > 15552000000L) {
                    ILog.d("insertMessage-----读取服务器API消息");
                    // A cursor of -1 starts the server paging; later pages continue from
                    // `queryConsultMsgList`.
                    mPresenter.queryConsultMsgList(SPManager.getImid(), -1L, 50);
                } else {
                    ILog.d("insertMessage-----读取融云远端消息");
                    // Starts remote history at time 0 with pages of 20; each later page uses the
                    // previous page's last sent time.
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


    private void getPermission() {
        // Sync needs both read and write storage permission.
        mPermissions = new AndroidPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        doChecking();
    }

    private void doChecking() {
        // When permissions are missing they are only requested here, so the user taps sync again
        // after granting them.
        if (mPermissions.checkPermissions()) {
            showLoadingDialog();
            sycnConsultMsg();
        } else {
            mPermissions.requestPermissions(PERMISSIONS_REQUEST_CODE);
        }
    }


    /**
     * Pulls remote history page by page: each page's last sent time is the cursor for the next,
     * until an empty or null page ends the chain.
     */
    private void getRemoteHistoryMessages(Conversation.ConversationType conversationType, String targetId, long dateTime, int count) {
        RongIMClient.getInstance().getRemoteHistoryMessages(conversationType, targetId, dateTime, count, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (messages != null && messages.size() > 0) {
                    // Each next page is requested 150 ms later instead of right away; a `Handler`
                    // made here is bound to the looper of the thread running this callback.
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
                    // After a complete remote sync the dialog closes, a done toast shows and the
                    // activity manager finishes the consult IM screen.
                    BBBApplication.mActivityManager.fininshMyConsultIMActivity();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
                ILog.d("sycnConsultMsg-----" + errorCode);
                IToast.show("同步异常,请重试");

            }
        });
    }

    /**
     * Page name used for analytics events and as the source passed to the screens launched from
     * here.
     */
    @Override
    public String getPage() {
        return "zx_list";
    }

}
