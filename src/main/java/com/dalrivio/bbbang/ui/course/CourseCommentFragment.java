/*
 * Shows and manages the comment list for one course within a course package, and lets the user
 * post replies, like comments and delete comments. Comments load in pages of MAXLIMIT into
 * listBean, which backs CommentCourseAdapter: a pull to refresh reloads from offset 0, and a load
 * more continues from the current list size. The adapter calls back through CourseCommentCallBack
 * to open a bottom input popup, to like a comment or to delete one. Each of these sends a request
 * through CourseDetailSubscribe and updates listBean or the adapter when the reply arrives. Unsent
 * text is kept per comment as a draft in SpHelper, and a CommentEvent on the EventBus starts a
 * full reload.
 */
package com.dalrivio.bbbang.ui.course;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.course.CommentBean;
import com.dalrivio.bbbang.bean.course.CommentPraiseBean;
import com.dalrivio.bbbang.bean.course.CourseCommentBean;
import com.dalrivio.bbbang.event.CommentEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CourseDetailSubscribe;
import com.dalrivio.bbbang.ui.adapter.CommentCourseAdapter;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.eventutils.UploadEventHelper;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.dalrivio.bbbang.utils.sputils.SpHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程评论区
 */
public class CourseCommentFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, CommentCourseAdapter.CourseCommentCallBack {
    @BindView(R.id.refresh_message_board)
    SmartRefreshLayout refreshMessageBoard;
    @BindView(R.id.recycler_message_board)
    RecyclerView recyclerMessagBoard;
    /**
     * Page size sent as "limit" with every list request.
     */
    static final int MAXLIMIT = 10;
    private CommentCourseAdapter adapter;
    protected TextView tvComment;
    protected EditText etComment;
    protected View view;
    protected PopupWindow popupWindow;
    /**
     * Course id sent with every request; it is read from the arguments and replaced whenever
     * freshData is called.
     */
    protected int id;
    protected int packageId;
    /**
     * Holds every comment loaded so far; its size is the offset used for the next page.
     */
    private List<CourseCommentBean.DataBean.ListBean> listBean = new ArrayList<>();
    /**
     * Used only to post the keyboard request so that it runs after the popup is shown.
     */
    Handler handler = new Handler();

    /**
     * Course and package ids travel in the arguments bundle, so they are restored by onCreate when
     * the system recreates the fragment.
     */
    public static CourseCommentFragment newInstance(int courseId, int packageId) {
        CourseCommentFragment fragment = new CourseCommentFragment();
        Bundle args = new Bundle();
        args.putInt("id", courseId);
        args.putInt("packageId", packageId);
        fragment.setArguments(args);
        return fragment;
    }


    public CourseCommentFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            id = args.getInt("id");
            packageId = args.getInt("packageId");
        }
    }

    private Activity mActivity;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    public Activity getMyActivity() {
        return mActivity;
    }

    @Override
    protected void initView(View view) {
        // The check prevents a second registration when the view is created again while the
        // fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerMessagBoard.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshMessageBoard.setEnableLoadMore(true);
        refreshMessageBoard.setEnableRefresh(true);
        refreshMessageBoard.setOnRefreshListener(this);
        refreshMessageBoard.setOnLoadMoreListener(this);
        freshData(id);
    }

    /**
     * Builds a new adapter around listBean for the given course and then reloads page one, so
     * calling it again switches the list to another course.
     */
    public void freshData(int id) {
        this.id = id;
        adapter = new CommentCourseAdapter(getContext());
        recyclerMessagBoard.setAdapter(adapter);
        adapter.setData(listBean, id, packageId, this);
        getData(true);
    }

    /**
     * Loads one page: isfresh asks for offset 0 and replaces the list, otherwise the page is added
     * after the current items.
     */
    void getData(boolean isfresh) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", id);
        // With 23 comments loaded, a load more asks for offset 23 and limit 10.
        hashMap.put("offset", isfresh ? 0 : listBean.size());
        hashMap.put("course_package_id", packageId);
        hashMap.put("limit", MAXLIMIT);
        CourseDetailSubscribe.commentList(hashMap, new OnSuccessAndFaultListener<CourseCommentBean>() {
            @Override
            public void onSuccess(CourseCommentBean courseCommentBean) {
                if (isfresh) {
                    listBean.clear();
                }
                if (courseCommentBean.getData() != null && courseCommentBean.getData().getList() != null) {
                    listBean.addAll(courseCommentBean.getData().getList());
                }
                adapter.notifyDataSetChanged();
                // An empty or missing page means the end was reached, but the footer is only
                // marked as having no more data when the list already shows items.
                if ((courseCommentBean.getData() == null || courseCommentBean.getData().getList() == null || courseCommentBean.getData().getList().size() == 0) && adapter.getItemCount() != 0 && refreshMessageBoard != null) {
                    refreshMessageBoard.getRefreshFooter().setNoMoreData(true);
                }
                // Both calls are made on every reply because it is not tracked whether a refresh
                // or a load more started the request.
                if (refreshMessageBoard != null) {
                    refreshMessageBoard.finishRefresh();
                    refreshMessageBoard.finishLoadMore();
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
                if (refreshMessageBoard != null) {
                    refreshMessageBoard.finishRefresh();
                    refreshMessageBoard.finishLoadMore();
                }
            }
        });
    }


    /**
     * 创建上传评论的弹框
     */
    @Override
    public void showCommentEditText(int commentId, int subCommentId, String name) {
        if (!SPManager.isLogin()) {
            return;
        }
        // The popup and its views are built once and reused; each call then refreshes the hint,
        // the text and the listeners.
        if (popupWindow == null) {
            view = View.inflate(getContext(), R.layout.view_comment_edittext, null);
            popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setContentView(view);
            etComment = (EditText) view.findViewById(R.id.et_comment_popup);
            tvComment = (TextView) view.findViewById(R.id.tv_comment_popup);
        }
        etComment.setFocusable(true);
        etComment.setFocusableInTouchMode(true);
        etComment.requestFocus();
        if (TextUtils.isEmpty(name)) {
            etComment.setHint(R.string.comment_default2);
        } else {
            etComment.setHint(getString(R.string.comment_default, name));

        }
        // A reply to a sub-comment uses the sub-comment id as the draft key, otherwise the comment
        // id: commentId 5 with subCommentId 0 gives "comment5", while subCommentId 12 gives
        // "comment12".
        String message = SpHelper.getString("comment" + (subCommentId == 0 ? commentId : subCommentId), null);
        if (!TextUtils.isEmpty(message)) {
            etComment.setText(message);
        } else {
            etComment.setText("");
        }
        // This listener is set again on each show, so it captures the ids of the comment being
        // answered now and not those of an earlier call.
        tvComment.setOnClickListener(v -> {
            String trim = etComment.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                IToast.show("评论不能为空");
            } else {
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                    .element("course_comment_reply")
                    .event("result")
                    .addParameter("courseid", "" + id)
                    .addParameter("pkgid", "" + packageId).create());
                comment(id, commentId, subCommentId, trim);
            }
        });
        // 关闭弹框时保存未发送的评论草稿
        popupWindow.setOnDismissListener(() -> {
            // Saving on every dismiss keeps the text as a draft, whether the popup was closed or
            // the comment was sent.
            SpHelper.putString("comment" + (subCommentId == 0 ? commentId : subCommentId), etComment.getText().toString());
        });

        // A focusable popup lets the EditText get keyboard input, and ADJUST_RESIZE keeps the
        // input box above the keyboard.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.showAtLocation(recyclerMessagBoard, Gravity.BOTTOM, 0, 0);
        popupInputMethodWindow();

    }

    /**
     * 强制拉起键盘
     */
    private void popupInputMethodWindow() {
        // A 0 ms delay still moves the toggle behind the work already queued on the handler's
        // thread, so it runs after the popup is on screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getMyActivity() != null) {
                    InputMethodManager imm = (InputMethodManager) getMyActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput switches the keyboard state rather than forcing it open.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }, 0);
    }

    /**
     * Posts a reply; comment_id is the sub-comment id when one is given, otherwise the top-level
     * comment id, the same rule that the draft key follows.
     */
    void comment(int id, int commentId, int subCommentId, String trim) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", trim);
        map.put("id", id);
        map.put("course_package_id", packageId);
        map.put("comment_id", subCommentId == 0 ? commentId : subCommentId);
        CourseDetailSubscribe.comment(map, new OnSuccessAndFaultListener<CommentBean>() {
            @Override
            public void onSuccess(CommentBean commentBean) {
                // The cast assumes the fragment is hosted by CourseActivity; a null activity only
                // leaves the name null.
                CourseActivity mActivity = (CourseActivity) getActivity();
                UploadEventHelper.sendMessage(CourseCommentFragment.this.id, CourseCommentFragment.this.id, mActivity != null ? mActivity.getName() : null);
                IToast.show("评论成功√");
                // dismiss runs the dismiss listener, which saves the current text as a draft, so
                // the draft can only be cleared after it.
                popupWindow.dismiss();
                // The new child list is applied to the top-level comment, even when the reply was
                // to a sub-comment.
                adapter.changeCommentItem(commentId, commentBean.getData().getChildlist());
                SpHelper.putString("comment" + (subCommentId == 0 ? commentId : subCommentId), "");
                if (getMyActivity() != null) {
                    InputMethodManager imm = (InputMethodManager) getMyActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(etComment.getWindowToken(), 0); //强制隐藏键盘
                    }
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
                if (getMyActivity() != null) {
                    InputMethodManager imm = (InputMethodManager) getMyActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(etComment.getWindowToken(), 0); //强制隐藏键盘
                    }
                }
            }
        });
    }

    /**
     * Sends a like or unlike; a logged-out user gets no request and no message.
     */
    @Override
    public void praiseComment(final int id, final int type) {
        if (!SPManager.isLogin()) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("id", id);
        CourseDetailSubscribe.praise(map, new OnSuccessAndFaultListener<CommentPraiseBean>() {
            @Override
            public void onSuccess(CommentPraiseBean commentPraiseBean) {
                // The analytics element is chosen by type alone: 0 gives "course_praise_fail" and
                // 1 gives "course_praise_suc".
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                    .element(type == 0 ? "course_praise_fail" : "course_praise_suc")
                    .event("result")
                    .addParameter("courseid", "" + id)
                    .addParameter("pkgid", "" + packageId).create());
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                // On failure each item with this id gets has_praise set to the opposite of type
                // and its count moved one step back: type 1 gives has_praise 0 and one less like.
                for (CourseCommentBean.DataBean.ListBean item : listBean) {
                    if (item.getId() == id) {
                        item.setHas_praise(type ^ 1);
                        item.setPraise_num(item.getPraise_num() + (type == 1 ? -1 : 1));
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Asks for confirmation first; cancelling only records an analytics event, and confirming
     * calls deleteCommentNet.
     */
    @Override
    public void deleteComment(final int commentId) {
        new AlertDialog.Builder(getContext())
                .setCustomTitle(null)
                .setMessage("是否删除该条评论")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                            .element("course_comment_del_cancel")
                            .event("click")
                            .addParameter("courseid", "" + id)
                            .addParameter("pkgid", "" + packageId).create());
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteCommentNet(commentId);
                    }
                })
                .create()
                .show();
    }

    /**
     * After the server confirms, the comment is removed on the device without reloading the list.
     */
    public void deleteCommentNet(int commentId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", commentId);
        CourseDetailSubscribe.delComment(map, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder()
                    .element("course_comment_del_suc")
                    .event("result")
                    .addParameter("courseid", "" + id)
                    .addParameter("pkgid", "" + packageId).create());
                // Top-level comments are checked first; a match is removed and the search ends
                // there.
                for (int i = 0; i < listBean.size(); i++) {
                    if (listBean.get(i).getId() == commentId) {
                        listBean.remove(i);
                        // The adapter position is one higher than the list index, so list index 2
                        // is reported as position 3.
                        adapter.notifyItemRemoved(i + 1);
                        return;
                    }
                    // When the top-level comment does not match, its children are searched and a
                    // matching child is removed with a full refresh.
                    List<CourseCommentBean.DataBean.ListBean.ChildBean> child = listBean.get(i).getChild();
                    if (child != null && child.size() > 0) {
                        for (int k = 0; k < child.size(); k++) {
                            if (listBean.get(i).getChild().get(k).getId() == commentId) {
                                listBean.get(i).getChild().remove(k);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
            }
        });
    }

    /**
     * Any CommentEvent reloads page one on the main thread, with events delivered in the order
     * they were posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onUserInfoUpdateEvent(CommentEvent msg) {
        getData(true);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the no more data flag set by an earlier load, so load more works again after a
        // refresh.
        refreshLayout.getRefreshFooter().setNoMoreData(false);
        getData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_course_msg;
    }

    @Override
    public void onDestroyView() {
        // Balances the registration made in initView, so events stop once the view is gone.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
