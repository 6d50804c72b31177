package com.dalrivio.bbbang.ui.main.conslor.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.github.chrisbanes.photoview.PhotoView;

import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

/**
 * Full-screen, zoomable view of one chat image, given as the Rong Message extra "message". The
 * local file is preferred, then the remote image, then the thumbnail; a tap closes the screen.
 */
public class MyConsultPictureActivity extends BaseActivity {
    @BindView(R.id.consult_picture_photo)
    PhotoView consultPicturePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isShowPassDialog = false;
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_consult_picture);
        ButterKnife.bind(this);
        Message message = getIntent().getParcelableExtra("message");
        if (message != null && message.getContent() instanceof ImageMessage) {
            ImageMessage image = (ImageMessage) message.getContent();
            Uri uri = image.getLocalUri() != null ? image.getLocalUri() : image.getRemoteUri() != null ? image.getRemoteUri() : image.getThumUri();
            Glide.with(this).load(uri).into(consultPicturePhoto);
        }
    }

    @OnClick(R.id.consult_picture_photo)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public String getPage() {
        return null;
    }
}
