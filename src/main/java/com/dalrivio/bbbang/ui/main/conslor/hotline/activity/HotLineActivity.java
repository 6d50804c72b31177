/*
 * Builds a two-tab screen: a ViewPager holds a HotLineFragment and a HotLineConsultFragment, and a
 * MagicIndicator tab strip with matching titles is tied to it. On creation it also starts two
 * network requests. One parses general share data into commentShareData. The other loads the
 * user's assistant record and, when its whenToHotline value is 1, keeps it in beanData. The share
 * button reads both results later, so it behaves differently depending on which requests have
 * finished or failed. Callers can use selelctConsultFragment to jump to the second tab and refresh
 * its list.
 */
package com.dalrivio.bbbang.ui.main.conslor.hotline.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.net.observer.OnNetListener;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.bean.CommentShareData;
import com.dalrivio.bbbang.ui.main.conslor.hotline.bean.AssistantBean;
import com.dalrivio.bbbang.ui.main.conslor.hotline.bean.AssistantShareBean;
import com.dalrivio.bbbang.ui.main.conslor.hotline.fragment.HotLineConsultFragment;
import com.dalrivio.bbbang.ui.main.conslor.hotline.fragment.HotLineFragment;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.LiveShareUtil;
import com.dalrivio.bbbang.utils.MagicIndicatorUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class HotLineActivity extends BaseActivity {

    @BindView(R.id.hot_line_back)
    ImageView hotLineBack;
    @BindView(R.id.hot_line_share)
    ImageView hotLineShare;
    @BindView(R.id.hot_line_magic)
    MagicIndicator hotLineMagic;
    @BindView(R.id.hot_line_viewpager)
    ViewPager hotLineViewpager;


    /**
     * Becomes true only in the same step that fills beanData, so whenever it is true beanData is
     * non-null.
     */
    private boolean whenToHotline = false;
    private AssistantBean beanData;
    private CommentShareData commentShareData;
    private List<Fragment> fragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_hot_line);
        ButterKnife.bind(this);
        initPage();
    }

    /**
     * Starts this activity from any context and passes source under the "source" extra key.
     */
    public static void lunch(Context context, String source) {
        Intent intent = new Intent(context, HotLineActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    public String getPage() {
        return null;
    }

    /**
     * Tab titles and fragments are paired by index: title 0 belongs to HotLineFragment and title 1
     * belongs to HotLineConsultFragment. The list is kept in a field because
     * selelctConsultFragment reads index 1.
     */
    public void initPage() {
        List<String> strings = new ArrayList<>();
        strings.add("疗愈热线");
        strings.add("我的预约");
        fragmentList = new ArrayList<>();
        fragmentList.add(new HotLineFragment());
        fragmentList.add(new HotLineConsultFragment());
        initFragment(fragmentList);
        MagicIndicatorUtils.setMagicIndicator(getContext(), strings, hotLineMagic, hotLineViewpager,
                14, 13, getSource());
        getShareData();
        getAssistantByUid();
    }

    private void initFragment(List<Fragment> fragmentList) {
        hotLineViewpager.setAdapter(new PsyViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        // The limit equals the page count (2), so both fragments are kept alive and neither one is
        // torn down when the user switches tabs.
        hotLineViewpager.setOffscreenPageLimit(fragmentList.size());
        hotLineViewpager.setCurrentItem(0);
    }

    /**
     * FragmentPagerAdapter reuses fragments already registered with the FragmentManager, for
     * example after the activity is recreated. In that case the instance in fragmentList may not
     * be the one on screen. The loop therefore prefers any attached HotLineConsultFragment and
     * falls back to the list entry when none is found.
     */
    public void selelctConsultFragment() {
        hotLineViewpager.setCurrentItem(1);
        HotLineConsultFragment fragment = (HotLineConsultFragment) fragmentList.get(1);
        for (Fragment added : getSupportFragmentManager().getFragments()) {
            if (added instanceof HotLineConsultFragment) {
                fragment = (HotLineConsultFragment) added;
            }
        }
        fragment.getConsultRoomList();
    }

    /**
     * The raw body is parsed with Gson. If reading the body throws IOException, commentShareData
     * keeps its earlier value. A network fault only shows the error message as a toast.
     */
    public void getShareData() {
        MainSubscribe.getShareData(new OnNetListener() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                try {
                    commentShareData = new Gson().fromJson(response.body().string(), CommentShareData.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(Call<ResponseBody> call, Throwable t) {
                IToast.show(t.getMessage());
            }
        });
    }

    /**
     * An assistant id of 0 is treated as "no assistant" and leaves all state unchanged. Only
     * whenToHotline == 1 switches the share button to the assistant dialog. A fault closes the
     * screen entirely.
     */
    public void getAssistantByUid() {
        ConsultSubscribe.getAssistantByUid(getContext(), new OnSuccessAndFaultListener<AssistantShareBean>() {
            @Override
            public void onSuccess(AssistantShareBean data) {
                if (data != null && data.getData() != null) {
                    if (data.getData().getId() == 0) {
                    } else {
                        int whenToHotline = data.getData().getWhenToHotline();
                        if (whenToHotline == 1) {
                            HotLineActivity.this.whenToHotline = true;
                            beanData = data.getData();
                        }
                    }
                }
            }

            @Override
            public void onFault(int errCode, String errMsg) {
                finish();
            }
        });
    }

    /**
     * The back image closes the activity. The share image does nothing until the share data,
     * including its hotline index, has loaded.
     */
    @OnClick({R.id.hot_line_back, R.id.hot_line_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hot_line_back:
                finish();
                break;
            case R.id.hot_line_share:
                // This check runs before the whenToHotline test, so even the assistant dialog
                // needs commentShareData to have arrived.
                if (commentShareData == null || commentShareData.getHotlineIndex() == null) {
                    return;
                }
                if (whenToHotline) {
                    LiveShareUtil.createHotLineShareDialog(getContext(), beanData);
                } else {
                    // This generic share uses the title, icon, description and URL from the
                    // hotline index.
                    CommentShareData.HotlineIndexBean hotlineIndex = commentShareData.getHotlineIndex();
                    share(hotLineBack, 5, 0, hotlineIndex.getTitle(),
                            hotlineIndex.getIcon(), hotlineIndex.getDesc(), hotlineIndex.getUrl(), getSource(), "", 0);
                }
                break;
        }
    }

    /**
     * Serves fragments by position from the same list object that the activity keeps in
     * fragmentList; the page count is that list's size.
     */
    class PsyViewPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public PsyViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }
}
