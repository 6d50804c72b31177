/*
 * Connects the book and course RecyclerViews of PsyHomeTeacherActivity to its fields. Each view is
 * looked up by id in the given view, and binding throws if a view is missing or of another type.
 * unbind clears both fields and may run only once.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

/**
 * Binds the two lists of PsyHomeTeacherActivity.
 */
public class PsyHomeTeacherActivity_ViewBinding implements Unbinder {
  private PsyHomeTeacherActivity target;

  /**
   * Searches the window's decor view, so the content view must be set before this constructor
   * runs.
   */
  public PsyHomeTeacherActivity_ViewBinding(PsyHomeTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PsyHomeTeacherActivity_ViewBinding(PsyHomeTeacherActivity target, View source) {
    this.target = target;

    target.bookRecycle = Utils.findRequiredViewAsType(source, R.id.psy_teacher_book_recycle, "field 'bookRecycle'", RecyclerView.class);
    target.courseRecycle = Utils.findRequiredViewAsType(source, R.id.psy_teacher_course_recycle, "field 'courseRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PsyHomeTeacherActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookRecycle = null;
    target.courseRecycle = null;
  }
}
