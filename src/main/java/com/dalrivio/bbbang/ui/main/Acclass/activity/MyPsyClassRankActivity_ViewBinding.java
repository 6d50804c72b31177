/*
 * Connects MyPsyClassRankActivity to its layout. The constructor finds the title text and the list
 * by id and stores them in the activity's fields. It also wires the back view to the activity's
 * onClick through a listener that ignores rapid repeat clicks. unbind undoes all of this and may
 * run only once; a second call throws.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class MyPsyClassRankActivity_ViewBinding implements Unbinder {
  private MyPsyClassRankActivity target;

  private View psyClassBakeView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set before
   * this runs.
   */
  public MyPsyClassRankActivity_ViewBinding(MyPsyClassRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPsyClassRankActivity_ViewBinding(final MyPsyClassRankActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at once, and the quoted text names the field
    // in the error message.
    target.psyStudentTitle = Utils.findRequiredViewAsType(source, R.id.psy_student_title, "field 'psyStudentTitle'", TextView.class);
    target.psySenoirXueyuan = Utils.findRequiredViewAsType(source, R.id.psy_senoir_xueyuan, "field 'psySenoirXueyuan'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.psy_class_bake, "method 'onClick'");
    // Kept in its own field so that unbind can detach the listener after the activity's fields are
    // cleared.
    psyClassBakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyPsyClassRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind reach the exception above.
    this.target = null;

    target.psyStudentTitle = null;
    target.psySenoirXueyuan = null;

    psyClassBakeView.setOnClickListener(null);
    psyClassBakeView = null;
  }
}
