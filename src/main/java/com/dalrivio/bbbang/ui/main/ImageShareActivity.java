/*
 * Renders a share card from a JSON intent extra, snapshots the card into a bitmap, and hands that
 * bitmap to gallery saving and then sharing. launch packs the JSON into the intent, and onCreate
 * binds the views and calls initPage. initPage parses the JSON, fills the card and schedules the
 * snapshot into shareBitmap 500 ms later. Taps on the two share rows, or on the buttons of
 * ImageShareDialog, pass shareBitmap to saveImageAndShare with a flag that picks one of two share
 * targets.
 */
package com.dalrivio.bbbang.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.ShareImageParamsBean;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.LiveShareUtil;
import com.dalrivio.bbbang.utils.QRCodeUtil;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.utils.dialog.ImageShareDialog;
import com.dalrivio.bbbang.view.CircleImageView;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

public class ImageShareActivity extends BaseActivity {
    @BindView(R.id.share_cover)
    RoundAngleImageView shareCover;
    @BindView(R.id.share_title)
    TextView shareTitle;
    @BindView(R.id.share_avthor)
    CircleImageView shareAvthor;
    @BindView(R.id.share_name)
    TextView shareName;
    @BindView(R.id.share_teachertitle)
    TextView shareTeachertitle;
    @BindView(R.id.share_introdec)
    TextView shareIntrodec;
    @BindView(R.id.share_ercode)
    ImageView shareErcode;
    @BindView(R.id.share_view1)
    TextView shareView1;
    @BindView(R.id.share_view2)
    View shareView2;
    @BindView(R.id.share_img_scrrow)
    ScrollView shareImgScrrow;
    @BindView(R.id.share_wx_line)
    LinearLayout shareWxLine;
    @BindView(R.id.share_circle_line)
    LinearLayout shareCircleLine;
    @BindView(R.id.share_cancel)
    TextView shareCancel;
    @BindView(R.id.image_share_back)
    ImageView imageShareBack;
    @BindView(R.id.image_share_share)
    ImageView imageShareShare;
    @BindView(R.id.share_img_relate)
    RelativeLayout imageShareRelate;

    /**
     * Snapshot of imageShareRelate taken by the delayed task in initPage. It stays null until that
     * task runs, and stays null for good when initPage skips the card because the cover is
     * missing.
     */
    Bitmap shareBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks the bound ids up in the
        // window's views. bind must come before initPage, which writes into those fields.
        setContentView(R.layout.activity_image_share);
        ButterKnife.bind(this);
        initPage();
    }

    @Override
    public String getPage() {
        return "image_share_activity";
    }

    /**
     * The images argument is expected to be JSON for ShareImageParamsBean; it travels under the
     * "extra" key, which initPage reads back.
     */
    public static void launch(Context launchActiviy, String images, String activityPage) {
        Intent intent = new Intent(launchActiviy, ImageShareActivity.class);
        intent.putExtra("source", activityPage);
        intent.putExtra("extra", images);
        launchActiviy.startActivity(intent);
    }

    private void initPage() {
        Intent intent = getIntent();
        Gson gson = new Gson();
        String share = intent.getStringExtra("extra");
        // Gson returns null for a null or empty string, so a launch without the "extra" key leaves
        // params null and the guard below skips the whole card.
        ShareImageParamsBean params = gson.fromJson(share, ShareImageParamsBean.class);

        ScreenSizeChange.change(shareCover, 345, 194);

        // Only a non-empty cover opens the card; the other fields are used as given, without
        // checks.
        if (params != null && params.cover != null && !TextUtils.isEmpty(params.cover)) {
            Glide.with(getContext()).load(params.cover).into(shareCover);
            Glide.with(getContext()).load(params.avator).into(shareAvthor);
            shareTitle.setText(params.title);
            shareName.setText(params.name);
            shareTeachertitle.setText(params.teachertitle);
            shareErcode.setImageBitmap(QRCodeUtil.createQRImage(getContext(), params.url, null));

            // The introduction text and the two views around it are shown or hidden together, so
            // an empty introduce leaves none of the three on the card.
            if (TextUtils.isEmpty(params.introduce)) {
                shareView1.setVisibility(View.GONE);
                shareIntrodec.setVisibility(View.GONE);
                shareView2.setVisibility(View.GONE);
            } else {
                shareView1.setVisibility(View.VISIBLE);
                shareIntrodec.setVisibility(View.VISIBLE);
                shareView2.setVisibility(View.VISIBLE);
                shareIntrodec.setText(params.introduce);
            }
            // The snapshot is deferred 500 ms on this thread's Handler so the Glide loads started
            // above, which finish asynchronously, have time to land. Anything still loading at
            // that point is missing from shareBitmap.
            new Handler().postDelayed(() -> shareBitmap = ImageUtils.compressImage(ImageUtils.getBitmapByScorw(imageShareRelate)), 500);
        }
    }

    /**
     * Back and cancel share one branch that closes the screen; debouncing of all these taps comes
     * from the binding class.
     */
    @OnClick({R.id.share_wx_line, R.id.share_circle_line, R.id.share_cancel, R.id.image_share_share, R.id.image_share_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_wx_line: {
                saveImageAndShare(true);
                break;
            }
            case R.id.share_circle_line: {
                saveImageAndShare(false);
                break;
            }
            case R.id.image_share_back:
            case R.id.share_cancel: {
                finish();
                break;
            }
            // Each dialog button cancels the dialog before acting. The two share buttons pass the
            // same flags as the in-page rows: true for getShareFirend and false for
            // getShareCircle.
            case R.id.image_share_share: {
                ImageShareDialog shareDialog = new ImageShareDialog(getContext());
                shareDialog.show();
                shareDialog.getShareFirend().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareDialog.cancel();
                        saveImageAndShare(true);
                    }
                });
                shareDialog.getShareCircle().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareDialog.cancel();
                        saveImageAndShare(false);
                    }
                });
                shareDialog.getShareCancel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareDialog.cancel();
                    }
                });

                break;
            }
            default: {

            }
        }
    }

    /**
     * Sharing starts only inside the save callback, using the url it reports and the same
     * shareBitmap that was saved; isWx goes straight through to LiveShareUtil.
     */
    private void saveImageAndShare(boolean isWx) {
        ImageUtils.saveImageToGallery(getContext(), shareBitmap, url -> {
            ILog.d("ImageShareActivity--" + url);
            LiveShareUtil.shareImageToWx(getContext(), shareBitmap, isWx, url);
        });
    }
}
