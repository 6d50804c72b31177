/*
 * Image viewer dialog that shows a zoomable image from a URL string or a file Uri. It passes
 * MATCH_PARENT where the other dialogs pass WRAP_CONTENT as the first size argument. Tapping the
 * image, the surrounding area or the close icon cancels it. The download icon is returned to the
 * caller to handle.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.view.ZoomImageView;
import com.bumptech.glide.Glide;

public class LiveBackImgDialog extends BaseDialog {

	private ZoomImageView dialogimg;
	private RelativeLayout closeRelat;
	private ImageView downImg;
	private ImageView close;
	private Activity activity;

	public LiveBackImgDialog(Activity context) {
		super(context, WindowManager.LayoutParams.MATCH_PARENT, Gravity.CENTER, 0, WindowManager.LayoutParams.MATCH_PARENT);
		activity=context;
	}

	@Override
	public void initView()
	{
		dialogimg = findViewById(R.id.dialog_image);
		downImg = findViewById(R.id.liveback_img_down);
		closeRelat = findViewById(R.id.close_dialog_relate);
		close = findViewById(R.id.liveback_img_close);
		// Tapping the image, the close area and the close icon all cancel, so the image itself
		// closes the viewer.
		dialogimg.setOnClickListener(v->cancel());
		closeRelat.setOnClickListener(v->cancel());
		close.setOnClickListener(v->cancel());
	}

	public ImageView getDownImg() {
		return downImg;
	}

	public ImageView getDialogimg() {
		return dialogimg;
	}

	/**
	 * A string source is loaded through Glider.loadInside.
	 */
	public void setDialogimg(String img_card) {

		Glider.loadInside(getContext(),dialogimg, img_card);
	}

	/**
	 * A Uri source is loaded directly with Glide.
	 */
	public void setDialogimg(Uri fileUri) {

		Glide.with(getContext()).load(fileUri).into(dialogimg);
	}
	public ImageView getClose() {
		return close;
	}

	@Override
	public int dialogLayoutId() {
		return R.layout.dialog_liveback_img;
	}
	@Override
	public void onClick(View v) {

	}
}
