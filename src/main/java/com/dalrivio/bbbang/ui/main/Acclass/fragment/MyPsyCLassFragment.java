/*
 * Shows a list of catalog items in a RecyclerView, or leaves an empty-state image when there are
 * none. The constructor takes the list and an index and also saves them in the arguments Bundle.
 * init reads them back from the arguments, so a fragment rebuilt through the no-argument
 * constructor still gets them. onResume calls setNotif(1) on the adapter once init has built it.
 */
package com.dalrivio.bbbang.ui.main.Acclass.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.MyClassAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCatalogBean;
import com.dalrivio.bbbang.utils.ILog;

import java.io.Serializable;
import java.util.List;

public class MyPsyCLassFragment extends BaseFragment {
    MyClassAdapter adapter;
    @BindView(R.id.psy_class_fragment_rc)
    RecyclerView psyClassFragmentRc;
    @BindView(R.id.class_list_empty)
    ImageView psyClassEmpty;
    private int index ;
    private List<MyPsyCatalogBean.DataBean.ItemCatalogListBean> itemCatalogListBean;

    /**
     * Without arguments this constructor leaves the list null, so init returns early and the empty
     * image stays visible.
     */
    public MyPsyCLassFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.psy_class_fragment;
    }

    @Override
    protected void initView(View view) {
        init();
    }

    public MyPsyCLassFragment(List<MyPsyCatalogBean.DataBean.ItemCatalogListBean> itemCatalogListBean,int index) {
        this.itemCatalogListBean = itemCatalogListBean;
        this.index =index;
        Bundle args = new Bundle();
        // The list must be Serializable, because it is cast before it is stored in the Bundle.
        args.putSerializable("list", (Serializable) itemCatalogListBean);
        args.putInt("index", index);
        setArguments(args);
    }

    private void init() {
        if (getArguments() != null) {
            // The arguments override the fields set by the constructor, so a recreated fragment
            // gets the same list and index.
            itemCatalogListBean = (List<MyPsyCatalogBean.DataBean.ItemCatalogListBean>) getArguments().getSerializable("list");
            index = getArguments().getInt("index");
        }
        // For a null or empty list, the empty image stays visible and no adapter is made, so
        // onResume skips its call.
        if (itemCatalogListBean == null || itemCatalogListBean.size() <= 0)
            return;
        psyClassEmpty.setVisibility(View.GONE);
        adapter = new MyClassAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        psyClassFragmentRc.setLayoutManager(layoutManager);
        psyClassFragmentRc.setAdapter(adapter);
        adapter.setList(itemCatalogListBean,index);

    }


    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null whenever init returned early, and this check covers that case.
        if(adapter != null)
            adapter.setNotif(1);
        ILog.e("MyPsyCLassFragmentonResume");
    }
}
