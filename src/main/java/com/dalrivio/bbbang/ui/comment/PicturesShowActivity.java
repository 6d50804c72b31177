/*
 * Read-only viewer for a list of image URLs, opened at a given index, with a save button that
 * downloads the image on screen. Both launch overloads pass the list and start position; the
 * four-argument one also sets a page extra, and any non-empty value there hides the save button.
 * onCreate hides the shared layout's delete icon, then createViews builds one PhotoView page per
 * URL with Glide and installs an adapter over them. PageChangeListener keeps the counter in step
 * with swipes, and the save handler uses the pager's current index to pick the URL.
 */
package com.dalrivio.bbbang.ui.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.app.BC;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.qiniu.OnSaveFileCallBack;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

public class PicturesShowActivity extends BaseActivity {

    public static String imagePath = BC.SD_ROOT_PATH + "binbinbang";
    @BindView(R.id.tv_pictures_nums)
    TextView tvPicturesNums;
    @BindView(R.id.tv_pictures_delete)
    ImageView tvPicturesDelete;
    @BindView(R.id.tv_pictures_save)
    TextView tvSave;
    @BindView(R.id.vp_pictures)
    ViewPager vpPictures;
    ArrayList<String> uris;
    ArrayList<View> ivLists;
    PicturesViewPagerAdapter picturesViewPagerAdapter;

    public static void launch(Context ctx, ArrayList<String> uris, int position) {
        Intent intent = new Intent(ctx, PicturesShowActivity.class);

        intent.putStringArrayListExtra("uris", uris);
        intent.putExtra("position", position);
        ctx.startActivity(intent);
    }

    public static void launch(Context ctx, ArrayList<String> uris, int position, String page) {
        Intent intent = new Intent(ctx, PicturesShowActivity.class);

        intent.putStringArrayListExtra("uris", uris);
        intent.putExtra("position", position);
        intent.putExtra("page", page);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.a_pictures);

        mMiniPlayerViewState = MINI_PLAYER_VIEW_STATE_HIDE;

        ButterKnife.bind(this);

        // INVISIBLE hides the delete icon but keeps its space in the layout; this screen has no
        // delete action.
        tvPicturesDelete.setVisibility(View.INVISIBLE);
        // Save shows only when no page extra was passed, or it is empty, so the plain launch
        // overload shows it and a non-empty page hides it.
        tvSave.setVisibility(TextUtils.isEmpty(getIntent().getStringExtra("page")) ? View.VISIBLE : View.GONE);
        uris = getIntent().getStringArrayListExtra("uris");
        // With no URLs there is nothing to show, so the activity closes before building views.
        if (uris == null || uris.size() == 0) {
            finish();
            return;
        }
        createViews();
    }

    void createViews() {
        if (ivLists == null) {
            ivLists = new ArrayList<>();
        }
        // Every page is built up front, so all images start loading at once.
        for (int i = 0; i < uris.size(); i++) {
            View view = View.inflate(this, R.layout.item_pictrues, null);

            PhotoView iv = view.findViewById(R.id.iv_item_pictures);
            Glide.with(this)
                    .load(uris.get(i))
                    .into(iv);

            ivLists.add(view);
        }
        // Starts at 1 of N. The setCurrentItem below runs after the listener is added, so a
        // non-zero start position fires onPageSelected and corrects the counter.
        tvPicturesNums.setText(getResources().getString(R.string.edit_count, 1, ivLists.size()));
        picturesViewPagerAdapter = new PicturesViewPagerAdapter(ivLists);
        vpPictures.setAdapter(picturesViewPagerAdapter);
        vpPictures.addOnPageChangeListener(new PageChangeListener());
        int position = getIntent().getIntExtra("position", 0);
        // ViewPager clamps an out-of-range position to a valid page.
        vpPictures.setCurrentItem(position);
    }

    @OnClick({R.id.ll_pictures_back, R.id.tv_pictures_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pictures_back:
                finish();
                break;
            case R.id.tv_pictures_save:
                // The pager index maps straight to the URL list, since this screen never removes
                // pages.
                String url = uris.get(vpPictures.getCurrentItem());

                // The file name is the current millisecond time plus .jpg, so saves at least a
                // millisecond apart get different names.
                ImageUtils.saveBitmapWithGlide(this, url, System.currentTimeMillis() + ".jpg", new OnSaveFileCallBack() {
                    @Override
                    public void onSaveSuccess(String path) {
                        IToast.show("保存成功");
                    }

                    // A failed save shows a message.
                    @Override
                    public void onFailure(int code, String error) {
                        IToast.show("保存失败");
                    }
                });
                break;
        }
    }

    @Override
    public String getPage() {
        return "course_pic";
    }

    /**
     * Pager over prebuilt views: each page's key object is the view itself, which isViewFromObject
     * compares by identity.
     */
    class PicturesViewPagerAdapter extends PagerAdapter {

        ArrayList<View> viewLists;

        public PicturesViewPagerAdapter(ArrayList<View> viewLists) {
            this.viewLists = viewLists;
        }

        @Override
        public int getCount() {
            return viewLists.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Views are detached only when there are at least two pages and the position is within
            // the list, so a single page always stays attached.
            if (getCount() > 1) {
                if ((viewLists.size() - 1) < position) return;
                container.removeView(viewLists.get(position));
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            // Inserted at child index 0 and returned as its own page key.
            container.addView(viewLists.get(position), 0);
            return viewLists.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as changed on a data update, so the pager recreates
            // them.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * page切换监听
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // Turns the zero-based position into a one-based count, e.g. position 0 of 3 shows 1
            // of 3.
            tvPicturesNums.setText(getResources().getString(R.string.edit_count, position + 1, ivLists.size()));
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
