package com.dalrivio.bbbang.player.gsyvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.utils.Glider;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Player for home, VIP, consult and class list items: a cover image shown until playback starts,
 * and a mute button whose action the list sets (getVideoMute()).
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    private ImageView mCoverImage;
    private ImageView mVideoMute;

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mCoverImage = new ImageView(context);
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setThumbImageView(mCoverImage);
        mVideoMute = findViewById(R.id.video_mute);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    /**
     * @param res shown while loading and when the image cannot be loaded
     */
    public void loadCoverImage(String url, int res) {
        Glider.loadCrop(getContext(), mCoverImage, url, res);
    }

    public ImageView getVideoMute() {
        mVideoMute.setVisibility(VISIBLE);
        return mVideoMute;
    }

    @Override
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? R.mipmap.home_psy_video_puse : R.mipmap.home_psy_video_play);
        }
    }
}
