/*
 * Binds the hotline consult fragment's annotated fields to views in its layout and releases them
 * later. The constructor looks up each required id under source and casts the view to the field's
 * type. unbind then clears every one of those fields, so the fragment no longer holds its views.
 */
package com.dalrivio.bbbang.ui.main.conslor.hotline.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.CircleImageView;

public class HotLineConsultFragment_ViewBinding implements Unbinder {
  private HotLineConsultFragment target;

  /**
   * Each findRequiredViewAsType call throws an exception naming the quoted field when its id is
   * missing under source or the view has another type. The layout must therefore contain all
   * fourteen ids with matching classes.
   */
  public HotLineConsultFragment_ViewBinding(HotLineConsultFragment target, View source) {
    this.target = target;

    target.consultend = Utils.findRequiredViewAsType(source, R.id.consult_end, "field 'consultend'", TextView.class);
    target.headimg = Utils.findRequiredViewAsType(source, R.id.my_consult_item_head, "field 'headimg'", CircleImageView.class);
    target.consulttitle = Utils.findRequiredViewAsType(source, R.id.my_consult_item_name, "field 'consulttitle'", TextView.class);
    target.nextTimeTV = Utils.findRequiredViewAsType(source, R.id.consult_tv, "field 'nextTimeTV'", TextView.class);
    target.nexttime = Utils.findRequiredViewAsType(source, R.id.consult_next_time, "field 'nexttime'", TextView.class);
    target.visitername = Utils.findRequiredViewAsType(source, R.id.consult_visit, "field 'visitername'", TextView.class);
    target.consultname = Utils.findRequiredViewAsType(source, R.id.consult_consult, "field 'consultname'", TextView.class);
    target.chaperonename = Utils.findRequiredViewAsType(source, R.id.consult_chaperone, "field 'chaperonename'", TextView.class);
    target.consult_tv4 = Utils.findRequiredViewAsType(source, R.id.consult_tv4, "field 'consult_tv4'", TextView.class);
    target.assistantname = Utils.findRequiredViewAsType(source, R.id.consult_assistant, "field 'assistantname'", TextView.class);
    target.consultprgress = Utils.findRequiredViewAsType(source, R.id.my_consult_progress, "field 'consultprgress'", ProgressBar.class);
    target.progresstv = Utils.findRequiredViewAsType(source, R.id.consult_progress_tv, "field 'progresstv'", TextView.class);
    target.consultConstra = Utils.findRequiredViewAsType(source, R.id.consult_constra, "field 'consultConstra'", ConstraintLayout.class);
    target.hotLineRoomRelate = Utils.findRequiredViewAsType(source, R.id.hot_line_room_relate, "field 'hotLineRoomRelate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HotLineConsultFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used before the fields are nulled, so this
    // instance keeps no reference to the fragment.
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added there must also be
    // cleared here.
    target.consultend = null;
    target.headimg = null;
    target.consulttitle = null;
    target.nextTimeTV = null;
    target.nexttime = null;
    target.visitername = null;
    target.consultname = null;
    target.chaperonename = null;
    target.consult_tv4 = null;
    target.assistantname = null;
    target.consultprgress = null;
    target.progresstv = null;
    target.consultConstra = null;
    target.hotLineRoomRelate = null;
  }
}
