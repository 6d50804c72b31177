/*
 * Connects the counselor profile screen to its layout. The constructor finds the back button and
 * fifteen other views under the root view, casts each one to the type the activity's field
 * declares and stores it there. Only the back button gets a click listener, a debouncing one that
 * calls the activity's onClick. unbind nulls all sixteen fields and removes that listener, and a
 * second unbind throws because the target reference is already cleared.
 */
package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.CircleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MyConsultConslorActivity_ViewBinding implements Unbinder {
  private MyConsultConslorActivity target;

  /**
   * Holds the back button so unbind can clear the listener it was given.
   */
  private View view2131362175;

  public MyConsultConslorActivity_ViewBinding(MyConsultConslorActivity target) {
    // Uses the decor view as the lookup root, so this must run after the content view is set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyConsultConslorActivity_ViewBinding(final MyConsultConslorActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first because it is needed both as the typed field and as the listener
    // host.
    view = Utils.findRequiredView(source, R.id.conslor_back, "field 'conslorBack' and method 'onClick'");
    target.conslorBack = Utils.castView(view, R.id.conslor_back, "field 'conslorBack'", ImageView.class);
    view2131362175 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views have no listeners, so each is found and cast in one step. A missing id
    // or a wrong type throws, with the field name in the message.
    target.conslorAvatar = Utils.findRequiredViewAsType(source, R.id.conslor_avatar, "field 'conslorAvatar'", CircleImageView.class);
    target.conslorName = Utils.findRequiredViewAsType(source, R.id.conslor_name, "field 'conslorName'", TextView.class);
    target.conslorExperinese = Utils.findRequiredViewAsType(source, R.id.conslor_experinese, "field 'conslorExperinese'", TextView.class);
    target.conslorInfoEducationTx = Utils.findRequiredViewAsType(source, R.id.conslor_info_education_tx, "field 'conslorInfoEducationTx'", TextView.class);
    target.conslorInfoJobbgTx = Utils.findRequiredViewAsType(source, R.id.conslor_info_jobbg_tx, "field 'conslorInfoJobbgTx'", TextView.class);
    target.consulorMajorTx = Utils.findRequiredViewAsType(source, R.id.consulor_major_tx, "field 'consulorMajorTx'", TextView.class);
    target.consultConslorTag = Utils.findRequiredViewAsType(source, R.id.consult_conslor_tag, "field 'consultConslorTag'", TagFlowLayout.class);
    target.consulorStyleTx = Utils.findRequiredViewAsType(source, R.id.consulor_style_tx, "field 'consulorStyleTx'", TextView.class);
    target.consulorMsgTx = Utils.findRequiredViewAsType(source, R.id.consulor_msg_tx, "field 'consulorMsgTx'", TextView.class);
    target.consulorTrainRecycle = Utils.findRequiredViewAsType(source, R.id.consulor_train_recycle, "field 'consulorTrainRecycle'", RecyclerView.class);
    target.consulorRecommendTx = Utils.findRequiredViewAsType(source, R.id.consulor_recommend_tx, "field 'consulorRecommendTx'", TextView.class);
    target.consulorExperienceRelate = Utils.findRequiredViewAsType(source, R.id.consulor_experience_relate, "field 'consulorExperienceRelate'", RelativeLayout.class);
    target.consulorTrainRelate = Utils.findRequiredViewAsType(source, R.id.consulor_train_relate, "field 'consulorTrainRelate'", RelativeLayout.class);
    target.consulorRecommendRelaote = Utils.findRequiredViewAsType(source, R.id.consulor_recommend_relaote, "field 'consulorRecommendRelaote'", RelativeLayout.class);
    target.conslorInfoEducationRelate = Utils.findRequiredViewAsType(source, R.id.conslor_info_education_relate, "field 'conslorInfoEducationRelate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyConsultConslorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.conslorBack = null;
    target.conslorAvatar = null;
    target.conslorName = null;
    target.conslorExperinese = null;
    target.conslorInfoEducationTx = null;
    target.conslorInfoJobbgTx = null;
    target.consulorMajorTx = null;
    target.consultConslorTag = null;
    target.consulorStyleTx = null;
    target.consulorMsgTx = null;
    target.consulorTrainRecycle = null;
    target.consulorRecommendTx = null;
    target.consulorExperienceRelate = null;
    target.consulorTrainRelate = null;
    target.consulorRecommendRelaote = null;
    target.conslorInfoEducationRelate = null;

    // The listener is removed before the reference is dropped, so the back button no longer calls
    // into the released activity.
    view2131362175.setOnClickListener(null);
    view2131362175 = null;
  }
}
