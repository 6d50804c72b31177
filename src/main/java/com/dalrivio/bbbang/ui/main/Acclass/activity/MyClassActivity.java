/*
 * Shows the chapters of the class whose id is stored in SPManager as one flat list. onCreate
 * attaches a MyClassAdapter to the list, creates the presenter and asks it for that class's
 * catalogue. The presenter answers through getClassCatalog, which joins every section's item list
 * in order and hands the result to the adapter.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.MyClassAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCatalogBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyClassHasUpBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyLastStudyBean;
import com.dalrivio.bbbang.ui.main.Acclass.presenter.MyPsyClassPresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyPsyClassView;
import com.dalrivio.bbbang.utils.sputils.SPManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The current class's catalogue (SPManager class id) as one list of all its chapters.
 */
public class MyClassActivity extends BaseActivity<MyPsyClassView, MyPsyClassPresenter> implements MyPsyClassView {

    @BindView(R.id.psy_class_recycleview)
    RecyclerView psyClassRecycleview;

    private MyClassAdapter adapter;

    /**
     * Starts this screen. The source string travels in the intent as "source", and no code in this
     * class reads it.
     */
    public static void lunch(Context context, String source) {
        Intent intent = new Intent(context, MyClassActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("我的班级", R.layout.activity_my_class_list);
        ButterKnife.bind(this);
        adapter = new MyClassAdapter(this);
        psyClassRecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        psyClassRecycleview.setAdapter(adapter);
        // The presenter is created after the adapter is attached, so a reply to the request below
        // finds the adapter in place.
        mPresenter = new MyPsyClassPresenter(this, getContext());
        mPresenter.getClassCatalog(SPManager.getClassId());
    }

    @Override
    public void getClassCatalog(MyPsyCatalogBean bean) {
        // A null reply or null data leaves the list as it was.
        if (bean == null || bean.getData() == null) {
            return;
        }
        // Flattens the sections in order. For example, sections with 3 items, a null item list and
        // 2 items give 5 rows; null item lists are skipped.
        List<MyPsyCatalogBean.DataBean.ItemCatalogListBean> items = new ArrayList<>();
        for (MyPsyCatalogBean.DataBean catalog : bean.getData()) {
            if (catalog.getItemCatalogList() != null) {
                items.addAll(catalog.getItemCatalogList());
            }
        }
        // The second argument is always 0 here; its meaning is defined in MyClassAdapter.
        adapter.setList(items, 0);
    }

    /**
     * New-course and last-study results change nothing on this screen.
     */
    @Override
    public void getNewCourse(MyPsyClassHasUpBean myPsyClassHasUpBean) {
    }

    @Override
    public void getLastStudyCourse(MyPsyLastStudyBean myPsyLastStudyBean) {
    }

    @Override
    public String getPage() {
        return "";
    }
}
