/*
 * Binds the editor, share toggle and submit button to PostingContentActivity's fields. Clicks on
 * the toggle and the submit button go through debouncing listeners to onViewClicked. unbind clears
 * the fields and listeners, and throws if it is called twice.
 */
package com.dalrivio.bbbang.ui.main.miwenmida.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class PostingContentActivity_ViewBinding implements Unbinder {
  private PostingContentActivity target;

  /**
   * The two clickable views are kept only so unbind can detach their listeners.
   */
  private View view7f0a02b5;

  private View view7f0a1088;

  public PostingContentActivity_ViewBinding(PostingContentActivity target) {
    // Searches the whole window, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PostingContentActivity_ViewBinding(final PostingContentActivity target, View source) {
    this.target = target;

    View view;
    // The editor is bound as a field only, with no click listener.
    target.etPostingcontentContent = Utils.findRequiredViewAsType(source, R.id.et_postingcontent_content, "field 'etPostingcontentContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ctv_postingcontent_share, "field 'ctvPostingcontentShare' and method 'onViewClicked'");
    target.ctvPostingcontentShare = Utils.castView(view, R.id.ctv_postingcontent_share, "field 'ctvPostingcontentShare'", CheckedTextView.class);
    view7f0a02b5 = view;
    // Debouncing filters rapid repeated taps, so the toggle is not flipped twice by one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_postingcontent_submit, "field 'tvPostingcontentSubmit' and method 'onViewClicked'");
    target.tvPostingcontentSubmit = Utils.castView(view, R.id.tv_postingcontent_submit, "field 'tvPostingcontentSubmit'", TextView.class);
    view7f0a1088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostingContentActivity target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPostingcontentContent = null;
    target.ctvPostingcontentShare = null;
    target.tvPostingcontentSubmit = null;

    // Listeners hold the activity, so they are removed before the views are dropped.
    view7f0a02b5.setOnClickListener(null);
    view7f0a02b5 = null;
    view7f0a1088.setOnClickListener(null);
    view7f0a1088 = null;
  }
}
