/*
 * Assigns CollectListActivity's psyCollectEmptyLine and itemRoot from the inflated layout and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, so
 * the content view must already be set. findRequiredViewAsType fails when an id is missing or the
 * view has another type.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.coursedown.CustomLinearLayout;

public class CollectListActivity_ViewBinding implements Unbinder {
  private CollectListActivity target;

  public CollectListActivity_ViewBinding(CollectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectListActivity_ViewBinding(CollectListActivity target, View source) {
    this.target = target;

    target.psyCollectEmptyLine = Utils.findRequiredViewAsType(source, R.id.psy_collect_empty_line, "field 'psyCollectEmptyLine'", LinearLayout.class);
    target.itemRoot = Utils.findRequiredViewAsType(source, R.id.item_roots, "field 'itemRoot'", CustomLinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectListActivity target = this.target;
    // unbind may succeed once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psyCollectEmptyLine = null;
    target.itemRoot = null;
  }
}
