/*
 * Shows a vertical list filled with eight identical sample entries, which onCreate builds and
 * passes one by one to the live people adapter. Unlike the other screens, it sets its layout with
 * setContentView and uses the raw base class with no presenter.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.courselive.LiveRoomBean;
import com.dalrivio.bbbang.ui.courselive.adapter.LivePeopleAdapter;

public class MyConsultTestActivity extends BaseActivity {
    @BindView(R.id.consult_test_recycleview)
    RecyclerView consultTestRecycleview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_consult_test);
        // Binding must follow setContentView so that the recycler view exists.
        ButterKnife.bind(this);
        LivePeopleAdapter livePeopleAdapter = new LivePeopleAdapter(getContext());
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        consultTestRecycleview.setLayoutManager(layoutManager);
        consultTestRecycleview.setAdapter(livePeopleAdapter);

        // Adds the same sample values eight times, with one adapter call per entry.
        for (int i=0;i<8;i++) {
            LiveRoomBean bean =new LiveRoomBean();
            bean.userId ="20840600";
            bean.headurl ="http://images.example/20190621153314_6a7fac958238c64ecd99d2d8588f73760241dab7.png";
            bean.name ="大兄弟";
            bean.type ="video";
            livePeopleAdapter.addLiveRoomBeans(bean);
        }
    }

    @Override
    public String getPage() {
        return null;
    }
}
