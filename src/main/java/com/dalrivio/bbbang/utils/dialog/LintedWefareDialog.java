/*
 * Centered dialog that looks up a close icon and a text view and returns them to the caller for
 * wiring. Nothing is bound until initView runs.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;

/**
 * 限时福利 弹窗
 */
public class LintedWefareDialog extends BaseDialog {

	private ImageView limted_close;
	private TextView wefare_limted;

	public LintedWefareDialog(Activity context) {
		super(context, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, WindowManager.LayoutParams.MATCH_PARENT);


	}

	@Override
	public void initView()
	{
		limted_close = findViewById(R.id.limted_close);
		wefare_limted = findViewById(R.id.wefare_limted);
	}

	/**
	 * Returned so the caller can set the text and click action.
	 */
	public TextView getWefare_limted() {
		return wefare_limted;
	}
	/**
	 * Close icon, returned so the caller can attach its listener; the dialog sets none itself.
	 */
	public ImageView getWefare_close() {
		return limted_close;
	}

	/**
	 * Empty; it sets nothing.
	 */
	public void initdata()
	{

	}
	@Override
	public int dialogLayoutId() {
		return R.layout.dialog_limtedi_welfare;
	}
	@Override
	public void onClick(View v) {

	}
}
