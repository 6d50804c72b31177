/*
 * Shows the current class's students as a vertical list. onCreate inflates the layout and binds
 * the views, then init builds the presenter, asks it for the list of the class whose id SPManager
 * holds, and attaches the adapter. The presenter answers through the MyCreditsView callbacks, and
 * only getClassList acts on its answer here, handing the list to the adapter. Tapping the back
 * view finishes the activity.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.MyClassStudentItemAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyClassListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCreditsListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyjobKeListBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyjobtitBean;
import com.dalrivio.bbbang.ui.main.Acclass.presenter.MyCreditsPresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyCreditsView;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.List;

public class MyPsyClassRankActivity extends BaseActivity<MyCreditsView, MyCreditsPresenter> implements MyCreditsView {
    @BindView(R.id.psy_student_title)
    TextView psyStudentTitle;
    @BindView(R.id.psy_senoir_xueyuan)
    RecyclerView psySenoirXueyuan;
    private MyClassStudentItemAdapter adaptre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_psy_senoir);
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view; a missing id fails here rather than on first use.
        ButterKnife.bind(this);
        init();
    }
    /**
     * Starts this screen from the given Context and passes the caller's source string as the
     * "source" extra.
     */
    public static void lunch(Context context, String source) {
        Intent intent = new Intent(context, MyPsyClassRankActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    private void init() {
        mPresenter = new MyCreditsPresenter(this, getContext());
        // The class id read from SPManager decides which class's list is fetched; the result comes
        // back through getClassList.
        mPresenter.getClassList(SPManager.getClassId());
        adaptre = new MyClassStudentItemAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        psySenoirXueyuan.setLayoutManager(layoutManager);
        psySenoirXueyuan.setAdapter(adaptre);


    }

    /**
     * These MyCreditsView callbacks have empty bodies on this screen, so whatever the presenter
     * sends through them is dropped.
     */
    @Override
    public void getCreditsList(MyPsyCreditsListBean bean) {
    }

    @Override
    public void getMyPsyWork(MyPsyjobKeListBean bean) {
    }

    @Override
    public void getMyPsyWorkTitle(MyPsyjobtitBean bean) {
    }

    @Override
    public void getClassList(MyPsyClassListBean bean) {
        // A null response or null data leaves the adapter untouched; otherwise the list, which may
        // itself be null, goes to the adapter as it is.
        if (bean != null) {
            if (bean.getData() != null) {
                List<MyPsyClassListBean.DataBean.ListBean> list = bean.getData().getList();
                adaptre.setData(list);
            }
        }
    }

    @Override
    public String getPage() {
        return null;
    }

    /**
     * ButterKnife wires this to the back view, so finishing here returns the user to the previous
     * screen.
     */
    @OnClick(R.id.psy_class_bake)
    public void onClick() {
        finish();
    }
}
