/*
 * Preview screen for images picked as Matisse Item entries. The user can page through them and
 * remove some, and the remaining list is handed back to the caller. launch starts it for a result
 * with request code PICTURESRESULT, and createViews builds one inflated PhotoView page per item,
 * loaded by Glide from the item's uri. uris and ivLists stay index-aligned, and a delete removes
 * the same index from both before a fresh adapter is installed. The system back press and deleting
 * the last image return the list as RESULT_OK, while the layout's back button finishes without
 * setting a result.
 */
package com.dalrivio.bbbang.ui.comment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.IToast;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;

public class PicturesPreviewActivity extends BaseActivity {

    /**
     * Package-private request code passed to startActivityForResult by launch.
     */
    static final int PICTURESRESULT = 12;
    @BindView(R.id.ll_pictures_back)
    LinearLayout llPicturesBack;
    @BindView(R.id.tv_pictures_nums)
    TextView tvPicturesNums;
    @BindView(R.id.tv_pictures_delete)
    ImageView tvPicturesDelete;
    @BindView(R.id.vp_pictures)
    ViewPager vpPictures;
    /**
     * Items still selected; this same list is returned in the result intent.
     */
    ArrayList<Item> uris;
    /**
     * Page views, one per entry in uris at the same index.
     */
    ArrayList<View> ivLists;
    PicturesViewPagerAdapter picturesViewPagerAdapter;

    public static void launch(BaseActivity activity, ArrayList<Item> uris, int position) {
        Intent intent = new Intent(activity, PicturesPreviewActivity.class);

        intent.putParcelableArrayListExtra("uris", uris);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, PICTURESRESULT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.a_pictures);

        mMiniPlayerViewState = MINI_PLAYER_VIEW_STATE_HIDE;
        ButterKnife.bind(this);
        uris = getIntent().getParcelableArrayListExtra("uris");
        // With no items there is nothing to show, so the activity closes before any views are
        // built.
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
        for (int i = 0; i < uris.size(); i++) {
            View view = View.inflate(this, R.layout.item_pictrues, null);
            PhotoView iv = view.findViewById(R.id.iv_item_pictures);
            Glide.with(this)
                    .load(uris.get(i).uri)
                    .into(iv);
            ivLists.add(view);
        }
        // The counter starts at 1 of N. If the start position is not 0, the setCurrentItem call
        // below fires onPageSelected, since the listener is registered first, and that corrects
        // the counter.
        tvPicturesNums.setText(getResources().getString(R.string.edit_count, 1, ivLists.size()));
        picturesViewPagerAdapter = new PicturesViewPagerAdapter(ivLists);
        vpPictures.setAdapter(picturesViewPagerAdapter);
        vpPictures.addOnPageChangeListener(new PageChangeListener());
        int position = getIntent().getIntExtra("position", 0);
        vpPictures.setCurrentItem(position);
    }

    @OnClick({R.id.ll_pictures_back, R.id.tv_pictures_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pictures_back:
                finish();
                break;
            case R.id.tv_pictures_delete:
                int currentItem = vpPictures.getCurrentItem();
                uris.remove(currentItem);
                ivLists.remove(currentItem);
                // After a removal the previous index is selected. Deleting index 1 of 4 shows 1 of
                // 3 at index 0; deleting index 0 gives -1, which the counter shows as 1 and
                // ViewPager clamps to 0.
                currentItem--;
                if (ivLists.size() != 0) {
                    tvPicturesNums.setText(getResources().getString(R.string.edit_count, currentItem < 0 ? 1 : currentItem + 1, ivLists.size()));
                    // A new adapter makes the pager rebuild its pages from the shortened list.
                    picturesViewPagerAdapter = new PicturesViewPagerAdapter(ivLists);
                    vpPictures.setAdapter(picturesViewPagerAdapter);
                    vpPictures.setCurrentItem(currentItem);
                } else {
                    // Deleting the last item returns an empty list to the caller.
                    returnResult();
                }
                IToast.show("删除成功");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        returnResult();
    }

    void returnResult() {
        Intent intent = new Intent();
        // Uses the same extra key as launch, so the caller reads the edited list back under
        // "uris".
        intent.putParcelableArrayListExtra("uris", uris);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public String getPage() {
        return "comments_pic";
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

            // A view is detached only when more than one page exists and the position is still
            // inside the list, which can shrink after a delete.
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
            // them all.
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
            // Turns the zero-based position into a one-based count, e.g. position 1 of 5 shows 2
            // of 5.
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
