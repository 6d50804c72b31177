/*
 * Binds the seven views of MyConsultWorkDetailActivity to its fields. Only dowork_tv gets a click
 * listener, which calls the activity's onViewClicked. unbind clears every field and that listener,
 * and it can run only once per binding.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyConsultWorkDetailActivity_ViewBinding implements Unbinder {
    private MyConsultWorkDetailActivity target;

    private View doworkView;

    public MyConsultWorkDetailActivity_ViewBinding(MyConsultWorkDetailActivity target) {
        // The lookup happens in the decor view, so the activity must already have set its layout.
        this(target, target.getWindow().getDecorView());
    }

    public MyConsultWorkDetailActivity_ViewBinding(final MyConsultWorkDetailActivity target, View source) {
        this.target = target;

        View view;
        target.questionTitle = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'questionTitle'", TextView.class);
        target.questionContent = Utils.findRequiredViewAsType(source, R.id.question_content, "field 'questionContent'", TextView.class);
        target.questionRecycleview = Utils.findRequiredViewAsType(source, R.id.question_recycleview, "field 'questionRecycleview'", RecyclerView.class);
        // This view needs both a field and a click handler, so it is found first and then cast,
        // and the same reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.dowork_tv, "field 'doworkTv' and method 'onViewClicked'");
        target.doworkTv = Utils.castView(view, R.id.dowork_tv, "field 'doworkTv'", TextView.class);
        doworkView = view;
        // Repeat taps in quick succession are dropped, which stops one burst of taps from
        // launching the do-work screen more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.answerContent = Utils.findRequiredViewAsType(source, R.id.answer_content, "field 'answerContent'", TextView.class);
        target.answerRecycleview = Utils.findRequiredViewAsType(source, R.id.answer_recycleview, "field 'answerRecycleview'", RecyclerView.class);
        target.answerLine = Utils.findRequiredViewAsType(source, R.id.answer_line, "field 'answerLine'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyConsultWorkDetailActivity target = this.target;
        // A repeated unbind throws, and the target is cleared first so that every later call fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionTitle = null;
        target.questionContent = null;
        target.questionRecycleview = null;
        target.doworkTv = null;
        target.answerContent = null;
        target.answerRecycleview = null;
        target.answerLine = null;

        // Removing the listener drops its hold on the activity, and doworkView is the only
        // listener this binding has to clear.
        doworkView.setOnClickListener(null);
        doworkView = null;
    }
}
