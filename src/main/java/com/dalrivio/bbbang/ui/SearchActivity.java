/*
 * Runs the course search screen. It keeps three panels in step: the default scroll view with
 * search history and feedback, the result list, and the empty panel. onCreate binds the views and
 * loads the stored history tags. If a teacher extra is present it searches for it at once;
 * otherwise it opens the keyboard. A search can start from the keyboard search action, the search
 * button or a history tag, and each path ends in searchWithContent. That method asks
 * UserInfoSubscribe.coursesearch for results and merges the four result groups into one list for a
 * fresh SearchRecycleAdapter. The searchTags field is shared between showSearchTag and the tag
 * click handlers. The feedback box sends text through UserInfoSubscribe.feedback.
 */
package com.dalrivio.bbbang.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.SearchBean;
import com.dalrivio.bbbang.bean.SearchContentBean;
import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.event.CloseCourseEvent;
import com.dalrivio.bbbang.event.CloseSearchEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.UserInfoSubscribe;
import com.dalrivio.bbbang.ui.adapter.SearchRecycleAdapter;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.eventutils.UmengHelper;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseActivity {
    /**
     * Upper bound on history tags shown: getCount returns the smaller of the stored count and this
     * value, so with 14 stored tags only positions 0 to 9 are drawn.
     */
    public static final int MAXSHOWTAG = 10;
    @BindView(R.id.et_search_tags)
    EditText etSearchTags;
    @BindView(R.id.rl_search_back)
    RelativeLayout rlSearchBack;
    @BindView(R.id.iv_search_clean)
    ImageView ivSearchClean;
    @BindView(R.id.tv_search_search)
    TextView tvSearchCancle;
    @BindView(R.id.id_flowlayout_history)
    TagFlowLayout idFlowlayoutHistory;
    @BindView(R.id.sv_search_default)
    ScrollView svSearchDefault;
    @BindView(R.id.resycer_search)
    RecyclerView resycerSearch;

    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.ll_search_history)
    LinearLayout llSearchHistory;
    @BindView(R.id.iv_search_delete)
    ImageView ivSearchDelete;
    @BindView(R.id.et_search_fankui)
    EditText etSearchFankui;
    @BindView(R.id.tv_search_fankui)
    TextView tvSearchFankui;
    @BindView(R.id.tv_search_textnum)
    TextView tvSearchTextNum;
    @BindView(R.id.ll_search_empty)
    LinearLayout llSearchEmpty;


    /**
     * Snapshot from SPManager.getSearchTags, replaced on every showSearchTag call; the tag click
     * and long-press handlers index it by adapter position, so it must match the adapter built
     * from it.
     */
    String[] searchTags;

    /**
     * The teacher extra makes onCreate search for that name at once; the source extra is stored on
     * the intent but not read anywhere in this class.
     */
    public static void launch(Context context, String teacher, String source) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("teacher", teacher);
        intent.putExtra("source", source);

        //关闭所有已经打开的课程详情页
        EventBus.getDefault().post(new CloseCourseEvent());


        context.startActivity(intent);
    }

    /**
     * MAIN_ORDERED queues the call onto the main thread, so finish() always runs there, whichever
     * thread posted CloseSearchEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void finishSearchActivity(CloseSearchEvent closeCourseEvent) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_search);
        ButterKnife.bind(this);
        linearLayoutManager = new LinearLayoutManager(this);
        resycerSearch.setLayoutManager(linearLayoutManager);
        miniPlayBindScroll(resycerSearch);

        //展示搜索历史
        showSearchTag();

        // A non-empty teacher name runs a search, fills the field and shows the clean icon. This
        // search is not passed to SPManager.saveSearchTag, so it does not enter history, and the
        // delayed keyboard runnable below returns early.
        String teacherName = getIntent().getStringExtra("teacher");
        if (!TextUtils.isEmpty(teacherName)) {
            searchWithContent(teacherName, 0);
            etSearchTags.setText(teacherName);
            ivSearchClean.setVisibility(View.VISIBLE);
        }
        etSearchTags.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isAction = false;
                // Only the keyboard's search action is consumed (returns true); any other action
                // returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = etSearchTags.getText().toString();
                    // The trim check rejects input such as "   ", while "  a " passes and is saved
                    // and searched untrimmed.
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s.trim())) {
                        SPManager.saveSearchTag(s);
                        searchWithContent(s, 0);
                    } else {
                        IToast.show("搜索内容不能为空");
                    }
                    isAction = true;
                }
                return isAction;
            }
        });
        etSearchTags.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the clean icon visible exactly while the search field holds text;
                // programmatic setText calls also pass through here.
                if (TextUtils.isEmpty(etSearchTags.getText().toString())) {
                    ivSearchClean.setVisibility(View.GONE);
                } else {
                    ivSearchClean.setVisibility(View.VISIBLE);

                }
            }
        });
        etSearchFankui.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The submit button turns pink as soon as the feedback box has any text and back
                // to grey when it is emptied.
                if (s.length() > 0) {
                    tvSearchFankui.setBackgroundResource(R.drawable.corner0_stroke_pink);
                    tvSearchFankui.setTextColor(getResources().getColor(R.color.pink0));
                } else {
                    tvSearchFankui.setBackgroundResource(R.drawable.corner0_stroke_ddd);
                    tvSearchFankui.setTextColor(getResources().getColor(R.color.grey2));
                }
                // Counter such as "2001/2000" turns red past 2000 characters; typing is not
                // limited here, and feedback() refuses text over that length.
                tvSearchTextNum.setText(s.length() + "/2000");
                if (s.length() > 2000) {
                    tvSearchTextNum.setTextColor(Color.RED);
                } else {
                    tvSearchTextNum.setTextColor(0xff999999);
                }
            }

        });

        // Runs 100 ms after being posted; without a teacher extra it focuses the search field and
        // shows the soft keyboard.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(teacherName)) return;
                InputMethodManager mImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (mImm != null) {
                    etSearchTags.requestFocus();
                    mImm.showSoftInput(etSearchTags, 0);
                }
            }
        }, 100);

    }

    /**
     * A null tag array hides both the history header and the flow layout. Otherwise a new
     * TagAdapter replaces the old one on each call, so deletions and newly saved tags show up
     * after a refresh.
     */
    protected void showSearchTag() {
        searchTags = SPManager.getSearchTags();
        if (searchTags == null) {
            llSearchHistory.setVisibility(View.GONE);
            idFlowlayoutHistory.setVisibility(View.GONE);
        } else {
            llSearchHistory.setVisibility(View.VISIBLE);
            idFlowlayoutHistory.setVisibility(View.VISIBLE);
            idFlowlayoutHistory.setAdapter(new TagAdapter<String>(searchTags) {

                @Override
                public View getView(final FlowLayout parent, final int position, String searchTag) {
                    final View view = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_item_lables, null);
                    TextView textView = view.findViewById(R.id.tv_item_item_lables);
                    textView.setText(searchTag);
                    // Tapping a tag logs the click, searches the stored term and puts it into the
                    // field, which makes the text watcher show the clean icon; the term is not
                    // saved again.
                    view.setOnClickListener(v -> {
                        BBAnalytics.submitEvent(SearchActivity.this, AnalyticsEvent.builder()
                                .event("click").element("search_his_item")
                                .addParameter("title", searchTags[position]).create());
                        searchWithContent(searchTags[position], 0);
                        etSearchTags.setText(searchTags[position]);
                    });

                    // Returning true consumes the long press. Confirming deletes the tag by its
                    // text, then rebuilds the history so searchTags and the positions match again.
                    view.setOnLongClickListener(v -> {

                        // 对话框提示是否删除此搜索记录
                        new AlertDialog.Builder(SearchActivity.this).setCustomTitle(null)
                                .setMessage("是否删除该历史记录").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {


                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SPManager.deleteSearchTag(searchTags[position]);
                                showSearchTag();


                            }
                        }).create().show();


                        return true;
                    });
                    return view;

                }

                @Override
                public int getCount() {

                    // Caps the tag count at MAXSHOWTAG; shorter arrays are shown in full.
                    return searchTags.length <= MAXSHOWTAG ? searchTags.length : MAXSHOWTAG;
                }
            });

        }

    }

    /**
     * Returns to the default panel. The empty adapter drops earlier results, and the history is
     * reloaded so terms saved by recent searches appear.
     */
    protected void clearContent() {
        llSearchEmpty.setVisibility(View.GONE);
        svSearchDefault.setVisibility(View.VISIBLE);
        resycerSearch.setVisibility(View.GONE);
        //清空内容
        resycerSearch.setAdapter(new SearchRecycleAdapter());
        showSearchTag();
    }

    protected void searchWithContent(String search, int page) {
        //搜索内容，展示搜索结果
        Lazy.showLoadingDialog(getContext());


        UserInfoSubscribe.coursesearch(search, new OnSuccessAndFaultListener<SearchBean>() {
            @Override
            public void onSuccess(SearchBean searchBean) {
                // A null response or null data counts as a failed search and shows the empty
                // panel; data present but with every group empty is handled further down.
                if (searchBean != null && searchBean.getData() != null) {

                    //设置事件统计，查询成功
                    UmengHelper.event11();
                    llSearchEmpty.setVisibility(View.GONE);
                    svSearchDefault.setVisibility(View.GONE);
                    resycerSearch.setVisibility(View.VISIBLE);
                    // A new adapter per search means results never pile up across searches.
                    SearchRecycleAdapter searchRecycleAdapter = new SearchRecycleAdapter();
                    resycerSearch.setAdapter(searchRecycleAdapter);

                    SearchBean.DataBean searchDataBean = searchBean.getData();
                    // Groups are appended in a fixed order tagged 1 to 4: help courses, member
                    // courses, packages, lives. For example, 2 help items, no member items, 1
                    // package and 3 lives give six entries typed 1,1,3,4,4,4.
                    List<SearchContentBean> searchContentBeans = new ArrayList<>();
                    if (searchDataBean.getHelpCourse() != null && searchDataBean.getHelpCourse().size() > 0) {
                        List<SearchContentBean> helpBaoJis = searchDataBean.getHelpCourse();
                        for (int i = 0; i < helpBaoJis.size(); i++) {
                            SearchContentBean e = helpBaoJis.get(i);
                            SearchContentBean courseTypeBean = new SearchContentBean(1, e.getId(), e.getTitle(), e.getCover(),
                                    e.getSubtitle(), e.getTeacher_name(), e.getSubtype(), e.getSellType(), e.getCoursePackageId(),
                                    e.getLabel(), e.getCover169(), e.getLength(), e.getLiveStatus());
                            searchContentBeans.add(courseTypeBean);
                        }
                    }

                    if (searchDataBean.getMemberCourse() != null && searchDataBean.getMemberCourse().size() > 0) {
                        List<SearchContentBean> plusBaoJis = searchDataBean.getMemberCourse();
                        for (int i = 0; i < plusBaoJis.size(); i++) {
                            SearchContentBean e = plusBaoJis.get(i);
                            SearchContentBean courseTypeBean = new SearchContentBean(2, e.getId(), e.getTitle(), e.getCover(),
                                    e.getSubtitle(), e.getTeacher_name(), e.getSubtype(), e.getSellType(), e.getCoursePackageId(),
                                    e.getLabel(), e.getCover169(), e.getLength(), e.getLiveStatus());
                            searchContentBeans.add(courseTypeBean);
                        }
                    }

                    if (searchDataBean.getPackageX() != null && searchDataBean.getPackageX().size() > 0) {
                        List<SearchContentBean> singleBaoJis = searchDataBean.getPackageX();
                        for (int i = 0; i < singleBaoJis.size(); i++) {
                            SearchContentBean e = singleBaoJis.get(i);
                            SearchContentBean courseTypeBean = new SearchContentBean(3, e.getId(), e.getTitle(), e.getCover(),
                                    e.getSubtitle(), e.getTeacher_name(), e.getSubtype(), e.getSellType(), e.getCoursePackageId(),
                                    e.getLabel(), e.getCover169(), e.getLength(), e.getLiveStatus());
                            searchContentBeans.add(courseTypeBean);
                        }
                    }

                    if (searchDataBean.getLives() != null && searchDataBean.getLives().size() > 0) {
                        List<SearchContentBean> singleLives = searchDataBean.getLives();
                        for (int i = 0; i < singleLives.size(); i++) {
                            SearchContentBean e = singleLives.get(i);
                            // Live entries take their id from getLiveId and their cover from
                            // getCoverUrl instead of getId and getCover.
                            SearchContentBean courseTypeBean = new SearchContentBean(4, e.getLiveId(), e.getTitle(), e.getCoverUrl(),
                                    e.getSubtitle(), e.getTeacher_name(), e.getSubtype(), e.getSellType(), e.getCoursePackageId(),
                                    e.getLabel(), e.getCover169(), e.getLength(), e.getLiveStatus());
                            searchContentBeans.add(courseTypeBean);
                        }
                    }

                    // If all four groups were null or empty, the empty panel is shown even though
                    // the response carried data.
                    if (searchContentBeans.size() > 0) {
                        searchRecycleAdapter.addCourseBeans(searchContentBeans);
                    } else {
                        llSearchEmpty.setVisibility(View.VISIBLE);
                        svSearchDefault.setVisibility(View.GONE);
                        resycerSearch.setVisibility(View.GONE);
                    }

                    Lazy.dismissLoadingDialog();
                    BBAnalytics.submitEvent(SearchActivity.this, AnalyticsEvent.builder()
                            .event("result").element("search_suc")
                            .addParameter("searchitem", search).create());

                } else {
                    UmengHelper.event12();
                    Lazy.dismissLoadingDialog();
                    llSearchEmpty.setVisibility(View.VISIBLE);
                    svSearchDefault.setVisibility(View.GONE);
                    resycerSearch.setVisibility(View.GONE);

                    BBAnalytics.submitEvent(SearchActivity.this, AnalyticsEvent.builder()
                            .event("result").element("search_fail")
                            .addParameter("searchitem", search).create());
                }
                // On either branch the default panel stays hidden and the keyboard is closed so
                // the outcome is visible.
                svSearchDefault.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearchTags.getWindowToken(), 0);

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                Lazy.dismissLoadingDialog();
                llSearchEmpty.setVisibility(View.VISIBLE);
                resycerSearch.setVisibility(View.GONE);
                svSearchDefault.setVisibility(View.GONE);
                svSearchDefault.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearchTags.getWindowToken(), 0);
            }
        });

    }

    /**
     * Text of exactly 2000 characters is sent, while 2001 shows the content_full message and sends
     * nothing.
     */
    private void feedback(String content) {

        //发送反馈
        if (content.length() > 2000) {
            IToast.show(getString(R.string.content_full));
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", content);
        UserInfoSubscribe.feedback(params, new OnSuccessAndFaultListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse res) {
                IToast.show("感谢您的反馈");
                // Clearing the field triggers the feedback watcher, which turns the button grey
                // and resets the counter to "0/2000".
                etSearchFankui.setText("");
                BBAnalytics.submitEvent(SearchActivity.this, AnalyticsEvent.builder().
                        event("result").element("search_sub_suc").create());
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {
                IToast.show(errorMsg);
                BBAnalytics.submitEvent(SearchActivity.this, AnalyticsEvent.builder().
                        event("result").element("search_sub_fail").create());
            }
        });
        // Logged right after the request is issued, before its result arrives, so every send
        // attempt is counted whatever its outcome.
        BBAnalytics.submitEvent(this,AnalyticsEvent.builder().
                event("click").element("search_sub").create());

    }

    @OnClick({R.id.iv_search_clean, R.id.tv_search_search,R.id.rl_search_back,
            R.id.iv_search_delete, R.id.tv_search_fankui})
    public void onViewClicked(View view) {
        // Reused by the search and feedback cases; each reads it from its own field.
        String searchKey = "";
        switch (view.getId()) {
            case R.id.rl_search_back:
                finish();
                break;
            case R.id.iv_search_clean:
                //清空输入框
                BBAnalytics.submitEvent(this,AnalyticsEvent.builder().
                        event("click").element("search_del").create());
                // Emptying the field hides the clean icon through the watcher, and clearContent
                // then swaps the results back for the history view.
                etSearchTags.setText("");
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etSearchTags, 0);
                //清空内容
                clearContent();
                break;
            case R.id.tv_search_search:

                //执行搜索
                searchKey = etSearchTags.getText().toString();

                // The click is logged before validation, so blank searches are recorded too.
                BBAnalytics.submitEvent(this,AnalyticsEvent.builder().
                        event("click").element("search_se")
                        .addParameter("searchitem",searchKey).create());
                // Same blank and whitespace rule as the keyboard search action; valid terms are
                // saved to history before searching.
                if (!TextUtils.isEmpty(searchKey) && !TextUtils.isEmpty(searchKey.trim())) {
                    SPManager.saveSearchTag(searchKey);
                    searchWithContent(searchKey, 0);
                } else {
                    IToast.show("搜索内容不能为空");
                }
                break;
            case R.id.iv_search_delete:
                //清空搜索标签
                BBAnalytics.submitEvent(this,AnalyticsEvent.builder().
                        event("click").element("search_del_his").create());
                // Removes every stored tag; showSearchTag then hides the history section when
                // SPManager returns null.
                SPManager.removeSearchTag();
                showSearchTag();
                break;
            case R.id.tv_search_fankui:
                //搜索反馈
                searchKey = etSearchFankui.getText().toString();

                // Feedback only proceeds when this check returns true.
                if (SPManager.isLoginAndGoLogin(this)) {
                    // Only an empty string is rejected here; the length limit is enforced in
                    // feedback().
                    if (TextUtils.isEmpty(searchKey)) {
                        IToast.show("请输入内容");
                    } else {
                        //发送搜索反馈
                        feedback(searchKey);
                    }

                }

                break;
        }
    }

    @Override
    public String getPage() {
        return "search";
    }
}
