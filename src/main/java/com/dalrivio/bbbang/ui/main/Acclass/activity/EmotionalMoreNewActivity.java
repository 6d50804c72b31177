/*
 * Shows a single, unpaged list of latest news entries under a fixed title. onCreate sets the title
 * and layout, binds views, creates the presenter and asks for the data. The presenter answers
 * through getAllEmotionalNew, which puts in a new adapter.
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
import com.dalrivio.bbbang.ui.main.Acclass.adapter.EmotionalCoachNewAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalMoreNewBean;
import com.dalrivio.bbbang.ui.main.Acclass.presenter.EmotionalMoreNewPresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.EmotionalMoreNewView;

public class EmotionalMoreNewActivity extends BaseActivity<EmotionalMoreNewView, EmotionalMoreNewPresenter>
    implements EmotionalMoreNewView{

    @BindView(R.id.recycle_new_more)
    RecyclerView recycleNewMore;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("最新动态",R.layout.activity_emotional_more_new);
        ButterKnife.bind(this);
        // The presenter must exist before the request on the next line.
        mPresenter=new EmotionalMoreNewPresenter(this);
        mPresenter.getEmotionalMoreNew(getContext());
    }

    public static void lunch(Context context,String source){
        Intent intent=new Intent(context,EmotionalMoreNewActivity.class);
       intent.putExtra("source",source);
        context.startActivity(intent);
    }

    @Override
    public void getAllEmotionalNew(EmotionalMoreNewBean bean) {
        // Null or empty data leaves the list blank, with no message.
        if(bean!=null&&bean.getData()!=null&&bean.getData().size()>0){
            LinearLayoutManager command = new LinearLayoutManager(getContext());
            command.setOrientation(LinearLayoutManager.VERTICAL);
            recycleNewMore.setLayoutManager(command);
            // A new adapter replaces any earlier one, so a repeated callback shows only the latest
            // data.
            EmotionalCoachNewAdapter newAdapter=new EmotionalCoachNewAdapter();
            recycleNewMore.setAdapter(newAdapter);
            newAdapter.setSchoolDynamicListBeans(bean.getData());
        }

    }

    @Override
    public String getPage() {
        return null;
    }
}
