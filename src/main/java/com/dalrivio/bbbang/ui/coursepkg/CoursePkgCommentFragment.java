/*
 * Lists comments on a course package, paged through CourseDetailSubscribe.commentList. newInstance
 * stores id and packageId as arguments, onCreate reads them back, and initView only sets up the
 * layout manager and load-more, so no request is made until freshData builds the adapter and asks
 * for the first page. Every page lands in listBean, the list the adapter was built over, so
 * appending to it and calling notifyDataSetChanged is how rows appear. Load-more requests use the
 * current list size as the offset.
 */
package com.dalrivio.bbbang.ui.coursepkg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.course.CourseCommentBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.CourseDetailSubscribe;
import com.dalrivio.bbbang.ui.adapter.CommentPkgAdapter;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.utils.IToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CoursePkgCommentFragment extends BaseFragment implements OnLoadMoreListener {


    @BindView(R.id.recycler_message_board)
    RecyclerView recyclerMessagBoard;
    @BindView(R.id.refresh_message_board)
    SmartRefreshLayout refreshMessageBoard;

    /**
     * id is handed to the adapter only; the request itself uses packageId.
     */
    protected int id;
    protected int packageId;
    private static final String ID = "id";
    private static final String PACKAGE_ID = "packageId";

    /**
     * Page size, sent as the request's limit.
     */
    static final int MAXLIMIT = 10;
    /**
     * Shared with the adapter, so clearing or appending here changes what it shows.
     */
    private List<CourseCommentBean.DataBean.ListBean> listBean = new ArrayList<>();
    private CommentPkgAdapter adapter;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public CoursePkgCommentFragment() {
    }

    public static CoursePkgCommentFragment newInstance(int id, int packageId) {
        CoursePkgCommentFragment fragment = new CoursePkgCommentFragment();
        Bundle args = new Bundle();
        args.putInt(ID, id);
        args.putInt(PACKAGE_ID, packageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_course_msg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments both ids stay 0.
        if (getArguments() != null) {
            id = getArguments().getInt(ID);
            packageId = getArguments().getInt(PACKAGE_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views and keeps the Unbinder so the bindings can be cleared later.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view) {
        // 初始化recycleriew信息
        recyclerMessagBoard.setLayoutManager(new LinearLayoutManager(getContext()));

        refreshMessageBoard.setEnableLoadMore(true);
        refreshMessageBoard.setEnableRefresh(false);
        refreshMessageBoard.setOnLoadMoreListener(this);

    }

    /**
     * Must run before any load-more, since getData's callbacks use the adapter made here; each
     * call builds a new adapter over the same list and reloads from offset 0.
     */
    public void freshData(int id, int packageId) {
        this.packageId = packageId;
        this.id = id;
        adapter = new CommentPkgAdapter(listBean, getContext(), id, this.packageId);

        recyclerMessagBoard.setAdapter(adapter);
        // 获取更新数据
        getData(true);
    }

    void getData(final boolean isRefresh) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("course_package_id", packageId);
        // Example: after two full pages listBean holds 20 items, so load-more asks for offset 20
        // with limit 10, while a refresh always starts at 0.
        map.put("offset", isRefresh ? 0 : listBean.size());
        map.put("limit", MAXLIMIT);

        CourseDetailSubscribe.commentList(map, new OnSuccessAndFaultListener<CourseCommentBean>() {
            @Override
            public void onSuccess(CourseCommentBean response) {
                // A refresh clears the list only once the response arrives, so the old rows stay
                // visible while loading.
                if (isRefresh) {
                    listBean.clear();
                }
                if (response.getData() != null && response.getData().getList() != null) {
                    listBean.addAll(response.getData().getList());
                }

                adapter.notifyDataSetChanged();

                // No-more-data is set only for an empty page while items are already shown, so an
                // empty first load does not lock the footer.
                if ((response.getData() == null || response.getData().getList() == null || response.getData().getList().size() == 0) && adapter.getItemCount() != 0 && refreshMessageBoard != null) {
                    refreshMessageBoard.getRefreshFooter().setNoMoreData(true);
                }

                // The views may be unbound before the response arrives, which leaves this field
                // null.
                if (refreshMessageBoard != null) {
                    refreshMessageBoard.finishRefresh();
                    refreshMessageBoard.finishLoadMore();
                }
            }


            @Override
            public void onFault(int errCode, String errMsg) {
                // A failure keeps the current rows and only shows the message and ends the
                // indicators.
                IToast.show(errMsg);

                if (refreshMessageBoard != null) {
                    refreshMessageBoard.finishRefresh();
                    refreshMessageBoard.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData(false);
    }
}
