/*
 * A VideoView that always takes the full size its parent offers. It ignores the video's own aspect
 * ratio.
 */
package com.dalrivio.bbbang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView {

    public FullScreenVideoView(Context context) {
        super(context);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so the base class's measurement work is done, and then its
        // aspect-ratio-fitted result is overwritten. For example, with a 1080x1920 spec and a 16:9
        // video, super yields 1080x608, and this override sets 1080x1920.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //获取宽度
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        //获取高度
        int height = View.MeasureSpec.getSize(heightMeasureSpec);

        //设置
        setMeasuredDimension(width, height);
    }
}
