/*
 * Full-width dialog that pages through a list of image strings with a ViewPager and shows the
 * current position as a one-based counter such as 3/5. The list and the start index come in
 * through the constructor but are used only once initView builds the adapter. The position lives
 * in currentPosition and is updated by the page listener. The adapter's delete callback closes the
 * whole dialog.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyPagerAdapter;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class PsyConsultImageDialog extends BaseDialog {
    private PhotoView bigimg;
    private List<String> list;
    private ViewPager viewPager;
    private MyPagerAdapter myPagerAdapter;
    private int currentPosition;
    private TextView dialog_conten;
    private Activity activitys;

    /**
     * pCurrentPosition is a zero-based index into list; list must not be null, because initView
     * reads its size.
     */
    public PsyConsultImageDialog(@NonNull Activity context, List<String> list, int pCurrentPosition) {
        super(context, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activitys = context;
        this.list = list;
        this.currentPosition = pCurrentPosition;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {

        viewPager = findViewById(R.id.dialog_rv);
        dialog_conten = findViewById(R.id.dialog_conten);
        //适配viewpage
        myPagerAdapter = new MyPagerAdapter(list, activitys);
        viewPager.setAdapter(myPagerAdapter);
        // Passing false jumps straight to the start page with no scroll animation. For the
        // counter, position 2 in a 5-item list shows (2 + 1) + "/" + 5 = 3/5.
        viewPager.setCurrentItem(currentPosition, false);
        dialog_conten.setText((currentPosition + 1) + "/" + list.size());

        myPagerAdapter.setDeleteImg(new MyPagerAdapter.DeleteImg() {
            @Override
            public void delete() {
                // A delete reported by the adapter closes the dialog rather than updating the
                // pager or the counter.
                cancel();
            }
        });
        //滑动状态
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps currentPosition in step with swipes so the counter matches the visible
                // page.
                currentPosition = position;
                dialog_conten.setText((currentPosition + 1) + "/" + list.size());
            }
        });

    }

    public void initdata() {

    }

    public void getBigimg(){

    }

    @Override
    public int dialogLayoutId() {
        return R.layout.dialog_psy_work_image;
    }
}
