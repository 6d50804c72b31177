/*
 * Loads an image from a path passed in the launching intent, lets the user draw lines on it in a
 * chosen colour and undo them, then saves the result and opens MyPsyCreenshotYijianActivity with
 * the saved file's path. lunch puts the extras; onCreate reads "path" and calls init, which
 * fetches the full-size bitmap with Glide on a worker thread and hands it to mEditImageView. Every
 * tap goes through one onClick switch. The colour dialog's buttons update both the indicator's
 * background and the pen colour of the same EditImageView.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.interfaces.SaveImageCallBack;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.dialog.CousresYanSeDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.ExecutionException;

public class MyPsyCreenshotActivity extends BaseActivity {

    @BindView(R.id.item_bianji)
    ImageView itemBianji;
    @BindView(R.id.item_chexiao)
    ImageView itemChexiao;
    @BindView(R.id.tv_tltle_xia)
    TextView tvTltleXia;
    @BindView(R.id.item_radio)
    TextView itemRadio;
    @BindView(R.id.jie_tltle_back)
    ImageView jieTltleBack;
    /**
     * Holds the drawing state that the click handlers change: line mode, undo, pen colour, and the
     * bitmap that gets saved.
     */
    @BindView(R.id.activity_main_edit_image)
    EditImageView mEditImageView;

    /**
     * Read from the intent in onCreate; it is null if the activity was started without a "path"
     * extra.
     */
    private String path;
    /**
     * Kept in a field so the colour listeners can dismiss it; each tap on item_radio replaces it
     * with a new dialog.
     */
    private CousresYanSeDialog cousresYanSeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place when BaseActivity's onCreate
        // runs.
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_psy_jiepin);
        // Must follow setView, because binding looks up every annotated id in that layout and
        // throws if one is missing.
        ButterKnife.bind(this);
        // Read before init, because the loader thread uses path.
        path = getIntent().getStringExtra("path");
        init();
    }

    /**
     * The extra keys must match what onCreate reads; only "path" is read in this class.
     */
    public static void lunch(Context context, String source, String path) {
        Intent intent = new Intent(context, MyPsyCreenshotActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }
    private void init() {
        // Glide's submit().get() blocks until the image is decoded, and Glide refuses to run get()
        // on the main thread, so the load runs on its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // SIZE_ORIGINAL asks for the image's own pixel dimensions, so Glide does not
                    // downsample it to fit a view.
                    Bitmap bitmap = Glide.with(getContext())
                            .asBitmap()
                            .load(path)
                            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                    mEditImageView.setImage(bitmap);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public String getPage() {
        // The empty page name is what gets passed on as the next screen's source.
        return "";
    }

    @OnClick({R.id.item_bianji, R.id.item_chexiao, R.id.tv_tltle_xia, R.id.item_radio, R.id.jie_tltle_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // Switches the view to line drawing and shows the active pen icon; undo (item_chexiao)
            // restores the inactive icon.
            case R.id.item_bianji:
                mEditImageView.drawLine();
                itemBianji.setImageResource(R.mipmap.icon_huabi1);

                break;
            case R.id.item_chexiao:
                mEditImageView.withDraw();
                itemBianji.setImageResource(R.mipmap.icon_huabi);
                break;
            case R.id.tv_tltle_xia:
                // Saves the current edited bitmap; the callback receives the stored file's path,
                // passes it on, and finishes this screen so going back skips the editor.
                ImageUtils.saveImageToGallery(getContext(), mEditImageView.getTempBitmap(), new SaveImageCallBack() {
                    @Override
                    public void saveimg(String path) {
                        MyPsyCreenshotYijianActivity.lunch(getContext(), getPage(), path);
                        finish();
                    }
                });
                break;
            case R.id.item_radio:
                // Offsets the dialog window to x 10, y 120 before show, so it opens at that
                // position.
                cousresYanSeDialog = new CousresYanSeDialog(getContext());
                WindowManager.LayoutParams lp = cousresYanSeDialog.getWindow().getAttributes();
                lp.x = 10; //新位置X坐标
                lp.y = 120; //新位置Y坐标
                cousresYanSeDialog.onWindowAttributesChanged(lp);
                cousresYanSeDialog.show();
                // All three colour buttons work the same way: swap the indicator drawable, close
                // the dialog, then set the pen colour that later lines will use.
                cousresYanSeDialog.getLeave_red().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Drawable drawableTop = getContext().getResources().getDrawable(R.drawable.live_yuandian);
                        itemRadio.setBackgroundDrawable(drawableTop);
                        cousresYanSeDialog.dismiss();
                        mEditImageView.setColor(getResources().getColor(R.color.pink0));
                    }
                });
                cousresYanSeDialog.getLeave_lv().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Drawable drawableTop = getContext().getResources().getDrawable(R.drawable.live_yuandian2);
                        itemRadio.setBackgroundDrawable(drawableTop);
                        cousresYanSeDialog.dismiss();
                        mEditImageView.setColor(getResources().getColor(R.color.colorChatRoomAccent));
                    }
                });
                cousresYanSeDialog.getLeave_huang().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Drawable drawableTop = getContext().getResources().getDrawable(R.drawable.live_yuandian3);
                        itemRadio.setBackgroundDrawable(drawableTop);
                        cousresYanSeDialog.dismiss();
                        mEditImageView.setColor(getResources().getColor(R.color.zhujiao_color));
                    }
                });

                break;
            // Leaves without saving; the drawn lines are discarded with the activity.
            case R.id.jie_tltle_back:
                finish();
                break;
        }
    }
}
