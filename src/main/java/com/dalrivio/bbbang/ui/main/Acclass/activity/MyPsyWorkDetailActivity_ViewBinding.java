/*
 * Finds the views of a work-detail layout, stores them in the fields of a MyPsyWorkDetailActivity,
 * and sends taps on five of them to its onViewClicked method. The unbind method later undoes all
 * of this. The two-argument constructor looks the views up under a given root view. The
 * one-argument form uses the activity window's decor view as that root, so the activity's layout
 * must already be set. The five clickable views are also kept in this object's own fields, because
 * unbind needs them to remove listeners after it has nulled the activity's fields.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyPsyWorkDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is non-null from construction until unbind, and unbind uses its
     * null state to detect a second call.
     */
    private MyPsyWorkDetailActivity target;
    /**
     * Each of these five fields holds a view that was given a click listener. They are kept here
     * so unbind can remove the listeners even though the activity's matching fields are cleared
     * first.
     */
    private View viewItemWoke;
    private View viewItemClassXian;
    private View viewPsyWorkDowork;
    private View viewItemWoke1;
    private View viewPsyWorkCollection;

    /**
     * Binds against the window's decor view, so it must run after the activity's content view has
     * been set, or the required lookups will fail.
     */
    public MyPsyWorkDetailActivity_ViewBinding(MyPsyWorkDetailActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: Utils throws an IllegalStateException naming the field when the id
     * is absent under source. The AsType and castView variants also throw when the view found is
     * not of the stated class.
     */
    public MyPsyWorkDetailActivity_ViewBinding(final MyPsyWorkDetailActivity target, View source) {
        this.target = target;
        target.workCourseImg = Utils.findRequiredViewAsType(source, R.id.work_course_img, "field 'workCourseImg'", ImageView.class);
        target.workCourseName = Utils.findRequiredViewAsType(source, R.id.work_course_name, "field 'workCourseName'", TextView.class);
        target.workCoursePeople = Utils.findRequiredViewAsType(source, R.id.work_course_people, "field 'workCoursePeople'", TextView.class);
        target.aboutCourseRealte = Utils.findRequiredViewAsType(source, R.id.about_course_realte, "field 'aboutCourseRealte'", RelativeLayout.class);
        // Clickable views are first fetched as a plain View so that one reference can be cast into
        // the activity field, kept for unbind, and given a listener. The description string names
        // both the field and the method, so an error message points at both.
        View view = Utils.findRequiredView(source, R.id.psy_work_collection, "field 'psyWorkCollection' and method 'onViewClicked'");
        target.psyWorkCollection = Utils.castView(view, R.id.psy_work_collection, "field 'psyWorkCollection'", ImageView.class);
        this.viewPsyWorkCollection = view;
        // DebouncingOnClickListener lets only the first of several rapid taps reach doClick, so a
        // burst of taps calls onViewClicked once. The clicked view is passed on so the activity
        // can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The psy_work_img id is bound as a WebView, so the layout element with that id must be a
        // WebView or the lookup throws.
        target.psyWoekWebview = Utils.findRequiredViewAsType(source, R.id.psy_work_img, "field 'psyWoekWebview'", WebView.class);
        target.psyWorkTime = Utils.findRequiredViewAsType(source, R.id.psy_work_time, "field 'psyWorkTime'", TextView.class);
        target.psyWorkState = Utils.findRequiredViewAsType(source, R.id.psy_work_state, "field 'psyWorkState'", TextView.class);
        target.psyWorkPoint = Utils.findRequiredViewAsType(source, R.id.psy_work_point, "field 'psyWorkPoint'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.psy_work_dowork, "field 'psyWorkDowork' and method 'onViewClicked'");
        target.psyWorkDowork = Utils.castView(view2, R.id.psy_work_dowork, "field 'psyWorkDowork'", TextView.class);
        this.viewPsyWorkDowork = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.textview1 = Utils.findRequiredViewAsType(source, R.id.textview1, "field 'textview1'", TextView.class);
        target.imgRealte = Utils.findRequiredViewAsType(source, R.id.img_realte, "field 'imgRealte'", RelativeLayout.class);
        target.textview2 = Utils.findRequiredViewAsType(source, R.id.textview2, "field 'textview2'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.item_class_xian, "field 'itemClassXian' and method 'onViewClicked'");
        target.itemClassXian = Utils.castView(view3, R.id.item_class_xian, "field 'itemClassXian'", RelativeLayout.class);
        this.viewItemClassXian = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound as a plain View with no type check, so any view class is accepted for this id.
        target.psycholSchoolView1 = Utils.findRequiredView(source, R.id.psychol_school_view1, "field 'psycholSchoolView1'");
        target.psyClas = Utils.findRequiredViewAsType(source, R.id.psy_clas, "field 'psyClas'", TextView.class);
        target.psyWokeRv = Utils.findRequiredViewAsType(source, R.id.psy_woke_rv, "field 'psyWokeRv'", RecyclerView.class);
        target.psyYouxuili = Utils.findRequiredViewAsType(source, R.id.psy_youxuili, "field 'psyYouxuili'", LinearLayout.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.item_woke, "field 'itemWoke' and method 'onViewClicked'");
        target.itemWoke = Utils.castView(view4, R.id.item_woke, "field 'itemWoke'", RelativeLayout.class);
        this.viewItemWoke = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.psySeniorSh = Utils.findRequiredViewAsType(source, R.id.psy_senior_sh, "field 'psySeniorSh'", LinearLayout.class);
        target.imgClose1 = Utils.findRequiredViewAsType(source, R.id.img_close1, "field 'imgClose1'", ImageView.class);
        target.tvClose1 = Utils.findRequiredViewAsType(source, R.id.tv_close1, "field 'tvClose1'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.item_woke1, "field 'itemWoke1' and method 'onViewClicked'");
        target.itemWoke1 = Utils.castView(view5, R.id.item_woke1, "field 'itemWoke1'", RelativeLayout.class);
        this.viewItemWoke1 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.psyWorkJieshao = Utils.findRequiredViewAsType(source, R.id.psy_work_jieshao, "field 'psyWorkJieshao'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The stored target is cleared before any field is touched, so a second call to unbind
        // reaches the throw instead of working on a stale activity.
        MyPsyWorkDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling each field drops the activity's references into the view tree, so no bound view
        // can be reached through the activity after unbind.
        target.workCourseImg = null;
        target.workCourseName = null;
        target.workCoursePeople = null;
        target.aboutCourseRealte = null;
        target.psyWorkCollection = null;
        target.psyWoekWebview = null;
        target.psyWorkTime = null;
        target.psyWorkState = null;
        target.psyWorkPoint = null;
        target.psyWorkDowork = null;
        target.textview1 = null;
        target.imgRealte = null;
        target.textview2 = null;
        target.itemClassXian = null;
        target.psycholSchoolView1 = null;
        target.psyClas = null;
        target.psyWokeRv = null;
        target.psyYouxuili = null;
        target.imgClose = null;
        target.tvClose = null;
        target.itemWoke = null;
        target.psySeniorSh = null;
        target.imgClose1 = null;
        target.tvClose1 = null;
        target.itemWoke1 = null;
        target.psyWorkJieshao = null;
        // Each anonymous listener captures the activity, so the listeners are removed. Otherwise
        // the views would still reach the activity through their click handlers.
        this.viewPsyWorkCollection.setOnClickListener(null);
        this.viewPsyWorkCollection = null;
        this.viewPsyWorkDowork.setOnClickListener(null);
        this.viewPsyWorkDowork = null;
        this.viewItemClassXian.setOnClickListener(null);
        this.viewItemClassXian = null;
        this.viewItemWoke.setOnClickListener(null);
        this.viewItemWoke = null;
        this.viewItemWoke1.setOnClickListener(null);
        this.viewItemWoke1 = null;
    }
}
