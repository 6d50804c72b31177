/*
 * Connects CounselorActivity's annotated fields to views in its layout and routes taps on four
 * image buttons to its onViewClicked. unbind undoes all of this. The constructor looks up every
 * view by id and stores the clickable ones a second time here, so that unbind can detach their
 * listeners. unbind clears the activity's fields and may run only once.
 */
package com.dalrivio.bbbang.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class CounselorActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; a null value marks the bindings as already
     * cleared.
     */
    private CounselorActivity target;

    private View ivMwmdTalkView;
    private View courseAskView;
    private View courseBackView;
    private View consultationView;

    /**
     * Uses the window's decor view as the root, so the activity's content must already be set
     * before this runs.
     */
    public CounselorActivity_ViewBinding(CounselorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CounselorActivity_ViewBinding(final CounselorActivity target, View source) {
        this.target = target;

        // A view that is missing from the layout, or is of another type, fails here; the quoted
        // field name is what the error message reports.
        target.ivMessageEmpty = Utils.findRequiredViewAsType(source, R.id.iv_message_empty, "field 'ivMessageEmpty'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_refresh_default, "field 'recyclerView'", RecyclerView.class);
        target.recycleMarks = Utils.findRequiredViewAsType(source, R.id.recycle_marks, "field 'recycleMarks'", RecyclerView.class);
        // The same local view is reused for each clickable view: it is cast into its field,
        // remembered for unbind, and then given a listener.
        View view =
                Utils.findRequiredView(source, R.id.iv_mwmd_talk, "field 'ivMwmdTalk' and method 'onViewClicked'");
        target.ivMwmdTalk = Utils.castView(view, R.id.iv_mwmd_talk, "field 'ivMwmdTalk'", ImageView.class);
        ivMwmdTalkView = view;
        // The debouncing listener ignores a tap that follows too quickly after a handled one, so a
        // rapid double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view =
                Utils.findRequiredView(source, R.id.conslor_ask, "field 'courseAsk' and method 'onViewClicked'");
        target.courseAsk = Utils.castView(view, R.id.conslor_ask, "field 'courseAsk'", ImageView.class);
        courseAskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view =
                Utils.findRequiredView(source, R.id.conslor_back, "field 'courseBack' and method 'onViewClicked'");
        target.courseBack = Utils.castView(view, R.id.conslor_back, "field 'courseBack'", ImageView.class);
        courseBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view =
                Utils.findRequiredView(source, R.id.conslor_my_consultation, "field 'conslor_my_consultation' and method 'onViewClicked'");
        target.conslor_my_consultation = Utils.castView(view, R.id.conslor_my_consultation, "field 'conslor_my_consultation'", ImageView.class);
        consultationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CounselorActivity target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMessageEmpty = null;
        target.recyclerView = null;
        target.recycleMarks = null;
        target.ivMwmdTalk = null;
        target.courseAsk = null;
        target.courseBack = null;
        target.conslor_my_consultation = null;

        // Listeners are removed so the views no longer hold references back to the activity.
        ivMwmdTalkView.setOnClickListener(null);
        ivMwmdTalkView = null;
        courseAskView.setOnClickListener(null);
        courseAskView = null;
        courseBackView.setOnClickListener(null);
        courseBackView = null;
        consultationView.setOnClickListener(null);
        consultationView = null;
    }
}
