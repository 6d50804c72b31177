/*
 * Links ShareQRCodeActivity's annotated view fields to views in a layout and clears them again.
 * The one-argument constructor searches the activity window's decor view. The two-argument one
 * looks up each id under the given root and fails when a view is missing or has the wrong type.
 * unbind can succeed only once: it drops the target reference, so a second call throws
 * IllegalStateException. It then nulls every bound field.
 */
package com.dalrivio.bbbang.ui.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;

public class ShareQRCodeActivity_ViewBinding implements Unbinder {
  private ShareQRCodeActivity target;

  public ShareQRCodeActivity_ViewBinding(ShareQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareQRCodeActivity_ViewBinding(ShareQRCodeActivity target, View source) {
    this.target = target;

    // Each lookup passes the field's name so that a missing or mistyped view produces an error
    // naming the field.
    target.rlQrcode = Utils.findRequiredViewAsType(source, R.id.rl_qrcode, "field 'rlQrcode'", RelativeLayout.class);
    target.ivQrcodeQr = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_qr, "field 'ivQrcodeQr'", ImageView.class);
    target.scrollQrcode = Utils.findRequiredViewAsType(source, R.id.scroll_qrcode, "field 'scrollQrcode'", ScrollView.class);
    target.tvQrshareWxpeople = Utils.findRequiredViewAsType(source, R.id.tv_qrshare_wxpeople, "field 'tvQrshareWxpeople'", TextView.class);
    target.tvShareTip = Utils.findRequiredViewAsType(source, R.id.tv_share_tip, "field 'tvShareTip'", TextView.class);
    target.tvQrshareWxfriend = Utils.findRequiredViewAsType(source, R.id.tv_qrshare_wxfriend, "field 'tvQrshareWxfriend'", TextView.class);
    target.tvQrshareSave = Utils.findRequiredViewAsType(source, R.id.tv_qrshare_save, "field 'tvQrshareSave'", TextView.class);
    target.tvQrshareSure = Utils.findRequiredViewAsType(source, R.id.tv_qrshare_sure, "field 'tvQrshareSure'", TextView.class);
    target.tvQrshareInfo = Utils.findRequiredViewAsType(source, R.id.tv_qrshare_info, "field 'tvQrshareInfo'", TextView.class);
    target.tvQrshareBtsure = Utils.findRequiredViewAsType(source, R.id.tv_qrshare_btsure, "field 'tvQrshareBtsure'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareQRCodeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Clearing target before the fields makes a repeated unbind fail at the null check above
    // instead of running again.
    this.target = null;

    target.rlQrcode = null;
    target.ivQrcodeQr = null;
    target.scrollQrcode = null;
    target.tvQrshareWxpeople = null;
    target.tvShareTip = null;
    target.tvQrshareWxfriend = null;
    target.tvQrshareSave = null;
    target.tvQrshareSure = null;
    target.tvQrshareInfo = null;
    target.tvQrshareBtsure = null;
  }
}
