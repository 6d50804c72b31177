/*
 * Binds six text views of a RecordsInfoActivity to its fields and later clears them. The
 * constructor finds each id under the given root view and fails at once if one is missing or is
 * not a TextView. unbind() nulls every field and may run only once, because it drops its target on
 * the first call and throws on any later call.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class RecordsInfoActivity_ViewBinding implements Unbinder {
  private RecordsInfoActivity target;

  /**
   * With no root given, the activity's window decor view is searched, so the content view must
   * already be set when this runs.
   */
  public RecordsInfoActivity_ViewBinding(RecordsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordsInfoActivity_ViewBinding(RecordsInfoActivity target, View source) {
    this.target = target;

    target.tvRecordInfoPrice = Utils.findRequiredViewAsType(source, R.id.tv_record_info_price, "field 'tvRecordInfoPrice'", TextView.class);
    target.tvRecordsInfoDec = Utils.findRequiredViewAsType(source, R.id.tv_records_info_dec, "field 'tvRecordsInfoDec'", TextView.class);
    target.tvRecordsInfoState = Utils.findRequiredViewAsType(source, R.id.tv_records_info_state, "field 'tvRecordsInfoState'", TextView.class);
    target.tvRecordsInfoPaytype = Utils.findRequiredViewAsType(source, R.id.tv_records_info_paytype, "field 'tvRecordsInfoPaytype'", TextView.class);
    target.tvRecordsInfoChange = Utils.findRequiredViewAsType(source, R.id.tv_records_info_change, "field 'tvRecordsInfoChange'", TextView.class);
    target.tvRecordsInfoDate = Utils.findRequiredViewAsType(source, R.id.tv_records_info_date, "field 'tvRecordsInfoDate'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecordInfoPrice = null;
    target.tvRecordsInfoDec = null;
    target.tvRecordsInfoState = null;
    target.tvRecordsInfoPaytype = null;
    target.tvRecordsInfoChange = null;
    target.tvRecordsInfoDate = null;
  }
}
