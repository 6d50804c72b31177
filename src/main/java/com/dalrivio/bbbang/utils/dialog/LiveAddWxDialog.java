/*
 * Centered dialog with a confirm button, title and content text. The caller sets their text and
 * click actions through the getters. All three are null until initView has run.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

/**
 * 加微信弹窗
 */
public class LiveAddWxDialog extends BaseDialog {

	TextView dialogok;
	TextView dialogtitle;
	TextView dialogcontent;

	public LiveAddWxDialog(Activity context) {
		super(context, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, WindowManager.LayoutParams.MATCH_PARENT);
	}

	@Override
	public void initView()
	{
		dialogok = findViewById(R.id.dialog_ok);
		dialogtitle = findViewById(R.id.wx_dialog_title);
		dialogcontent = findViewById(R.id.wx_dialog_tv);
	}

	/**
	 * Confirm button; the dialog attaches no listener, so the caller decides what it does.
	 */
	public TextView getDialogok() {
		return dialogok;
	}

	public TextView getDialogtitle() {
		return dialogtitle;
	}

	public TextView getDialogcontent() {
		return dialogcontent;
	}

	/**
	 * Empty; content is set through the getters.
	 */
	public void initdata()
	{

	}
	@Override
	public int dialogLayoutId() {
		return R.layout.dialog_live_addwx;
	}
	@Override
	public void onClick(View v) {

	}
}
