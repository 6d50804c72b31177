/*
 * Pages through image URLs at full size, building a zoomable PhotoView for each page when the
 * pager asks and removing it when the page is destroyed. A tap on any page calls the DeleteImg
 * callback if one is set, without passing a position.
 */
package com.dalrivio.bbbang.ui.main.conslor.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {
    /**
     * The caller's list itself is kept, so changing it and then calling notifyDataSetChanged
     * changes the pages.
     */
    private List<String> imageUrls;
    private Activity activity;

    public MyPagerAdapter(List<String> imageUrls, Activity activity) {
        this.imageUrls = imageUrls;
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String imageUrl = imageUrls.get(position);

        PhotoView imageView = new PhotoView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        Glide.with(activity).load(imageUrl).into(imageView);

        container.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteImg != null) {
                    deleteImg.delete();
                }
            }
        });

        return imageView;
    }

    @Override
    public int getCount() {
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the PhotoView itself, which is why instantiateItem returns the
        // view.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages, so removed or
        // reordered URLs never leave a stale page behind.
        return POSITION_NONE;
    }

    public interface DeleteImg {
        void delete();
    }

    public DeleteImg deleteImg;

    public void setDeleteImg(DeleteImg deleteImg) {
        this.deleteImg = deleteImg;
    }
}
