/*
 * Runs a course search screen. The user types a query and either presses the keyboard's search
 * action or taps the text view bound as tvSearchQuxiao. Both paths reject a blank query, log a
 * click event, then ask the presenter to search within the class id from SPManager. The presenter
 * answers through the MyPsySearchView callbacks: a non-empty result fills the list adapter and
 * logs a result event listing the returned course package ids, while an error clears the list and
 * shows the empty image. The activity also watches its own text box to toggle the clear icon.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.MySearchItemAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.MySearchListAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsySearchBean;
import com.dalrivio.bbbang.ui.main.Acclass.presenter.MyPsySearchPresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyPsySearchView;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

//搜索页面

public class MyPsySearchActivity extends BaseActivity<MyPsySearchView, MyPsySearchPresenter> implements MyPsySearchView, TextWatcher {
    @BindView(R.id.iv_search_clean)
    ImageView ivSearchClean;
    @BindView(R.id.et_search_tags)
    EditText etSearchTags;
    @BindView(R.id.tv_search_quxiao)
    TextView tvSearchQuxiao;
    @BindView(R.id.ll_search_edit)
    LinearLayout llSearchEdit;
    @BindView(R.id.my_records_recycle)
    RecyclerView myRecordsRecycle;
    @BindView(R.id.refresh_data)
    SmartRefreshLayout refreshData;
    @BindView(R.id.psy_empty_img)
    ImageView psyEmptyImg;
    MySearchItemAdapter adaptre;
    private MySearchListAdapter mySearchListAdapter;
    /**
     * Holds the comma-joined course package ids of the last non-empty result. It is rebuilt from
     * empty on each result, so ids from earlier searches never carry over.
     */
    private String earchstr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("课程", R.layout.activity_my_psy_search);
        ButterKnife.bind(this);
        // init must run after ButterKnife.bind, because it uses the injected views straight away.
        init();
    }

    /**
     * Starts this screen and puts the caller's label in the "source" extra, which nothing in this
     * class reads.
     */
    public static void lunch(Context context, String from) {
        Intent intent = new Intent(context, MyPsySearchActivity.class);
        intent.putExtra("source", from);
        context.startActivity(intent);
    }

    private void init() {
        // Pull-to-refresh and load-more both start disabled; afterTextChanged later turns refresh
        // back on only while the box is empty.
        refreshData.setEnableRefresh(false);
        refreshData.setEnableLoadMore(false);
        etSearchTags.addTextChangedListener(this);
        mPresenter = new MyPsySearchPresenter(this, getContext());
        mySearchListAdapter = new MySearchListAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myRecordsRecycle.setLayoutManager(layoutManager);
        myRecordsRecycle.setAdapter(mySearchListAdapter);
        etSearchTags.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is the IME "search" action
                if (actionId == 3) {
                    String eds = etSearchTags.getText().toString();
                    // The second check rejects whitespace-only input such as "   ", which the
                    // first isEmpty alone would accept.
                    if (TextUtils.isEmpty(eds) || TextUtils.isEmpty(eds.trim())) {
                        IToast.show("搜索内容不能为空");
                    } else {
                        // The click event is logged before the request is sent, so it records the
                        // query even if the search later fails.
                        submit();
                        mPresenter.getMyPsySearch(SPManager.getClassId(), etSearchTags.getText().toString().trim());
                    }
                    // Returning true consumes the search action so the editor does no default
                    // handling; every other action returns false and keeps its normal behaviour.
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The test uses the untrimmed text, so a box holding only a space still shows the clear
        // icon and keeps refresh disabled.
        if (TextUtils.isEmpty(s.toString())) {
            ivSearchClean.setVisibility(View.GONE);
            refreshData.setEnableRefresh(true);
        } else {
            ivSearchClean.setVisibility(View.VISIBLE);
            refreshData.setEnableRefresh(false);
        }
    }

    @Override
    public String getPage() {
        return "course";
    }

    /**
     * Both bound views route here. Clearing the box fires afterTextChanged, which then hides the
     * icon. The other view acts as a second search trigger with the same blank check as the
     * keyboard path.
     */
    @OnClick({R.id.iv_search_clean, R.id.tv_search_quxiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_clean:
                etSearchTags.setText("");
                break;
            case R.id.tv_search_quxiao:
                if (!TextUtils.isEmpty(etSearchTags.getText().toString().trim())) {
                    submit();
                    mPresenter.getMyPsySearch(SPManager.getClassId(), etSearchTags.getText().toString().trim());
                } else {
                    IToast.show("搜索内容不能为空");
                }
                break;
        }
    }

    /**
     * Logs a psy_search click with the trimmed query as the text parameter; both search paths call
     * it just before the request.
     */
    private void submit() {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("psy_search")
                .page(getPage())
                .addParameter("text", "" + etSearchTags.getText().toString().trim())
                .create());
    }

    /**
     * This overload logs a psy_search_suc result with the joined id string; only getMyPsySearch
     * calls it, and only for non-empty results.
     */
    private void submit(String ids) {
        BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("result").element("psy_search_suc")
                .page(getPage())
                .addParameter("ids", ids)
                .create());
    }

    @Override
    public void getMyPsySearch(MyPsySearchBean list) {
        // For example, results with package ids 12 and 15 give earchstr "12,15,", trailing comma
        // included. An empty or null result leaves the list as it was and only shows a toast.
        if (list != null && list.getData() != null && list.getData().size() > 0) {
            mySearchListAdapter.setDatalist(list.getData(), etSearchTags.getText().toString().trim());
            psyEmptyImg.setImageResource(R.mipmap.icon_soubg);
            earchstr = "";
            for (int i = 0; i < list.getData().size(); i++) {
                earchstr += list.getData().get(i).getCoursePackageId() + ",";
            }
            submit(earchstr);
        } else {
            IToast.show("未搜索到您想要的结果");
        }
    }

    @Override
    public void getMymerrorMsg(String s) {
        // A null message is ignored entirely; any other message, even an empty one, clears the
        // adapter, shows a toast and reveals the empty image.
        if (s != null) {
            mySearchListAdapter.deleteList();
            IToast.show("未搜索到您想要的结果");
            psyEmptyImg.setVisibility(View.VISIBLE);
        }
    }
}
