/*
 * Shows a vertical list of consultation details, each row a string-to-string map, with an
 * empty-state image until data arrives. initView sets up the list and adapter with the image
 * visible. setAdapterData later hides the image and hands the rows to the adapter, so it must not
 * be called before initView has created the adapter.
 */
package com.dalrivio.bbbang.ui.main.conslor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyConsultInfoAdapter;

import java.util.HashMap;
import java.util.List;

public class ConsultInfoFragment extends BaseFragment {
    @BindView(R.id.consult_peopleinfo_recycle)
    RecyclerView consultPeopleinfoRecycle;
    @BindView(R.id.consult_info_empty)
    ImageView consultInfoEmpty;
    /**
     * Null until initView assigns it.
     */
    MyConsultInfoAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consult_peopleinfo;
    }

    @Override
    protected void initView(View view) {
        // Starts in the empty state; only setAdapterData hides this image.
        consultInfoEmpty.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        consultPeopleinfoRecycle.setLayoutManager(layoutManager);
        adapter = new MyConsultInfoAdapter();
        consultPeopleinfoRecycle.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the inflated view and keeps the Unbinder in the inherited
        // field so the bindings can be released later.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void setAdapterData(List<HashMap<String, String>> data) {
        // The image is hidden on every call, even when the list is empty.
        consultInfoEmpty.setVisibility(View.GONE);
        adapter.setData(data);
    }
}
