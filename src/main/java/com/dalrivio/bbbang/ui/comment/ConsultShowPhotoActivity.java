/*
 * Full-screen pager that shows one or more images and saves the one on screen to the device
 * gallery. Callers use either launch overload, passing a single URL or a list with a start index.
 * onCreate turns both into one list, hands it to MyPagerAdapter, and keeps the field uris pointing
 * at the visible page through a page-change listener. The download button reads that field, logs a
 * click event, and then either saves a remote image through ImageUtils or inserts an existing
 * local file into MediaStore and asks for a media scan.
 */
package com.dalrivio.bbbang.ui.comment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.conslor.adapter.MyPagerAdapter;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.dalrivio.bbbang.utils.qiniu.OnSaveFileCallBack;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;

public class ConsultShowPhotoActivity extends BaseActivity {

    @BindView(R.id.consult_picture_down)
    ImageView consultDown;
    @BindView(R.id.dialog_rv)
    ViewPager dialogRv;
    @BindView(R.id.dialog_conten)
    TextView dialogConten;
    /**
     * URL of the page on screen. It starts as the single-URL extra, is replaced by the list entry
     * at the start position, is updated on each page change, and is read by the download handler.
     */
    private String uris;
    private MyPagerAdapter myPagerAdapter;

    /**
     * Single-image entry; onCreate wraps this URL in a one-element list and opens it at position
     * 0.
     */
    public static void launch(Context ctx, String url) {
        Intent intent = new Intent(ctx, ConsultShowPhotoActivity.class);
        intent.putExtra("uris", url);
        ctx.startActivity(intent);
    }

    /**
     * Multi-image entry; position is the zero-based page to open on.
     */
    public static void launch(Context ctx, ArrayList<String> url, int position) {
        Intent intent = new Intent(ctx, ConsultShowPhotoActivity.class);
        intent.putStringArrayListExtra("list", url);
        intent.putExtra("position", position);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Cleared before super.onCreate runs, so the value is already false during the base
        // class's own onCreate.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_consult_show_picture);
        ButterKnife.bind(this);
        uris = getIntent().getStringExtra("uris");
        // With no list extra, the single URL becomes a one-element list; if that extra is also
        // missing, the list holds one null entry.
        ArrayList<String> list = getIntent().getStringArrayListExtra("list") != null
                ? getIntent().getStringArrayListExtra("list")
                : new ArrayList<>(Collections.singletonList(uris));
        int position = getIntent().getIntExtra("position", 0);
        // Only an in-range index replaces uris; otherwise it keeps the single-URL extra.
        if (position >= 0 && position < list.size()) {
            uris = list.get(position);
        }
        myPagerAdapter = new MyPagerAdapter(list, this);
        dialogRv.setAdapter(myPagerAdapter);
        dialogRv.setCurrentItem(position, false);
        // The counter is one-based: position 0 of 3 images shows 1/3.
        dialogConten.setText(position + 1 + "/" + list.size());
        // The adapter's delete callback closes the whole viewer.
        myPagerAdapter.setDeleteImg(new MyPagerAdapter.DeleteImg() {
            @Override
            public void delete() {
                finish();
            }
        });

        // Registered after setCurrentItem, so the start page never reaches this listener; it only
        // tracks later swipes, keeping uris and the counter in step.
        dialogRv.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                uris = list.get(position);
                dialogConten.setText(position + 1 + "/" + list.size());
            }
        });
    }


    /**
     * Logs a click event tagged with this page's name, with the image URL as the url parameter.
     */
    private void submit(String element, String uris) {
        BBAnalytics.submitEvent(getContext(),
                AnalyticsEvent.builder()
                        .event("click")
                        .element(element)
                        .page(getPage())
                        .addParameter("url", uris)
                        .create());
    }

    @OnClick(R.id.consult_picture_down)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.consult_picture_down) {
            submit("query_dtl_download", uris);

            // Any string starting with http, including https, goes through the Glide-based remote
            // save, named by the current timestamp; anything else is treated as a file URI.
            if (uris.startsWith("http") || uris.startsWith("htts")) {
                ImageUtils.saveBitmapWithGlide(getContext(), uris, TimeUtils.getcurrenttimestamp() + "", new OnSaveFileCallBack() {
                    @Override
                    public void onSaveSuccess(String path) {
                        IToast.show("保存成功");
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        IToast.show("保存失败,请重试");
                    }
                });
            } else {
                File file = new File(URI.create(uris).getPath());
                // A missing file does nothing and shows no toast.
                if (file.exists()) {
                    try {
                        // Copies the file into the system image store; an exception is only
                        // printed, and the success toast below still shows.
                        MediaStore.Images.Media.insertImage(getContext().getContentResolver(), file.getAbsolutePath(), "fileName", null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The broadcast asks the media scanner to index this path, and
                    // ImageUtils.scanFile is then called with the same path.
                    getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(file.getAbsolutePath())));
                    ImageUtils.scanFile(getContext(), file.getAbsolutePath());
                    IToast.show("保存成功");
                }
            }
        }
    }

    /**
     * Page name attached to the analytics events sent by submit.
     */
    @Override
    public String getPage() {
        return "query_dtl";
    }
}
