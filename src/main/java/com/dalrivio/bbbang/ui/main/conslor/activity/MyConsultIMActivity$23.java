package com.dalrivio.bbbang.ui.main.conslor.activity;

import com.dalrivio.bbbang.utils.IToast;

import io.rong.imlib.RongIMClient;

/**
 * Callback for a delete request. Success does nothing, and failure shows a toast asking the user
 * to retry.
 */
class MyConsultIMActivity$23 extends RongIMClient.OperationCallback {
  final MyConsultIMActivity activity;
  
  MyConsultIMActivity$23(MyConsultIMActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onSuccess() {

  }

  @Override
  public void onError(RongIMClient.ErrorCode errorCode) {

    IToast.show("删除失败,请重试");

  }
  
}
