/*
 * Shows a detail page whose list scrolls beneath a header strip, and the strip fades from
 * transparent to opaque white over the first 30dp of vertical scroll. initPage sets up a vertical
 * RecyclerView with a PsyCholStudentDetailAdapter. It also adds a scroll listener that adds each
 * dy to sum and turns the total into an alpha for studentDetailLine. The back button finishes the
 * activity and the share button opens a MyBottomSheetDialog.
 */
package com.dalrivio.bbbang.ui.main.Acclass.psyclass.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.Acclass.psyclass.adapter.PsyCholStudentDetailAdapter;
import com.dalrivio.bbbang.utils.dialog.MyBottomSheetDialog;

/**
 * 准社课详情
 */
public class PsyClassStudentDetailActivity extends BaseActivity  {
    @BindView(R.id.student_detail_title)
    TextView studentDetailTitle;
    @BindView(R.id.student_detail_recycle)
    RecyclerView studentDetailRecycle;
    @BindView(R.id.student_detail_line)
    LinearLayout studentDetailLine;
    @BindView(R.id.student_detail_menu1)
    TextView studentDetailMenu1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setView(R.layout.activity_psy_class_student_detail);
        // Binding follows setView so the layout's views exist. initPage uses the bound fields, so
        // it must run after this.
        ButterKnife.bind(this);

        initPage();
    }


    public static void lunch(Context context,String from){
        Intent intent =  new Intent(context, PsyClassStudentDetailActivity.class);
        intent.putExtra("source",from);
        context.startActivity(intent);
    }

    private void initPage() {
        LinearLayoutManager managers = new LinearLayoutManager(getContext());
        managers.setOrientation(LinearLayoutManager.VERTICAL);
        studentDetailRecycle.setLayoutManager(managers);
        PsyCholStudentDetailAdapter adapters = new PsyCholStudentDetailAdapter();
        studentDetailRecycle.setAdapter(adapters);

        // distance is computed once from the display density. For example, 30dp becomes 90px at a
        // density of 3.
        distance = dp2px(30);
        studentDetailRecycle.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // sum is a running total of dy since the listener was set, so scrolling back up
                // lowers it again.
                sum += dy;
                if (sum > distance) {//上滑距离在一定范围内背景透明度逐渐变化
                    alpha = 255;
                } else {
                    // Linear ramp from 55 to 255 with integer division. With distance 90 and sum
                    // 45: 45*200/90 = 100, plus 55 gives 155. A sum of 0 gives exactly 55.
                    alpha = sum * (255 - 55) / distance;
                    alpha += 55;
                }
                // An alpha of exactly 55 is swapped for 0, so the strip is fully transparent at
                // rest. After one pixel of scroll it jumps to about 57 (1*200/90 = 2, plus 55).
                studentDetailLine.setBackgroundColor(Color.argb((alpha==55?0:alpha), 255, 255, 255));
            }
        });
    }

    /**
     * Scroll state kept on the activity so it lasts between onScrolled calls.
     */
    int sum = 0;
    int distance = 0;
    int alpha = 0;

    //dp 转 px
    public int dp2px(int dp) {
        // applyDimension returns a float, and the cast truncates it toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    @OnClick({R.id.student_detail_back, R.id.student_detail_share})
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.student_detail_back:
                finish();
                break;
            case R.id.student_detail_share://分享
                MyBottomSheetDialog dialog = new MyBottomSheetDialog();
                // Shown through the support fragment manager under the tag "111".
                dialog.show(getSupportFragmentManager(),"111");
                break;
        }
    }

    @Override
    public String getPage() {
        return null;
    }
}
