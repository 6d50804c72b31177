// Stand-in for RongCloud IMKit 2.x-4.x (io.rong.imkit.widget): an ImageView that loads avatars and message
// images from a local or remote Uri (through Glide), optionally cut to a circle.
package io.rong.imkit.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public class AsyncImageView extends ImageView {
    private boolean circle;

    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    public void setAvatar(Uri uri) {
        load(uri);
    }

    public void setResource(Uri uri) {
        load(uri);
    }

    public void setLayoutParam(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        setLayoutParams(params);
    }

    private void load(Uri uri) {
        RequestBuilder<?> request = Glide.with(getContext().getApplicationContext()).load(uri);
        (circle ? request.apply(RequestOptions.circleCropTransform()) : request).into(this);
    }
}
