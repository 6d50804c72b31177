/*
 * Fills the home "help" block, which holds two lists: a horizontal course row backed by
 * TKXAllAdapter and a vertical package list backed by MainContentAdapter. bindBean takes the
 * title, course data, package data, recommendation text and an icon string, and applies each part
 * only when its data is present. Each list gets a fresh adapter and layout manager on every bind
 * that has data. A package list longer than three starts collapsed to its first three items, and a
 * tap toggles between the short and the full list. The course "more" text opens TKXListActivity
 * for the bound course package.
 */
package com.dalrivio.bbbang.ui.adapter.mainholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.TKXListActivity;
import com.dalrivio.bbbang.ui.adapter.MainContentAdapter;
import com.dalrivio.bbbang.ui.adapter.TKXAllAdapter;
import com.dalrivio.bbbang.ui.main.bean.HomeCommendBean;
import com.dalrivio.bbbang.ui.main.bean.HomeHelpData;
import com.dalrivio.bbbang.ui.main.bean.HomeNewSubjectBean;
import com.dalrivio.bbbang.utils.eventutils.UmengHelper;

public class MainHelpHolder extends RecyclerView.ViewHolder {

    /**
     * Expanded state of the package list. It is reset to false on each bind that shows the toggle
     * and flipped by each tap.
     */
    private boolean ismore = false;

    RecyclerView homeCourseRecyc;
    RecyclerView homePackageRecyc;
    TextView tvCourseMore;
    TextView imgCourseMore;
    TextView title;
    TextView title1;
    TextView more;
    TextView title2;
    ImageView courseIcon;


    public MainHelpHolder(@NonNull View itemView) {
        super(itemView);
        homeCourseRecyc = itemView.findViewById(R.id.home_course_recycle);
        homePackageRecyc = itemView.findViewById(R.id.home_package_recycle);
        tvCourseMore = itemView.findViewById(R.id.home_study_more1);
        imgCourseMore = itemView.findViewById(R.id.home_study_more);
        title = itemView.findViewById(R.id.home_course_title);
        title1 = itemView.findViewById(R.id.home_course_title1);
        title2 = itemView.findViewById(R.id.home_course_title2);
        more = itemView.findViewById(R.id.home_package_more);
        courseIcon = itemView.findViewById(R.id.home_course_img1);

    }

    /**
     * Page index that loadMoreHelpData sends to MainSubscribe.getMainHelpData.
     */
    int page = 0;

    public void bindBean(String title, HomeHelpData homeCourse, HomeNewSubjectBean homePackage, HomeCommendBean homeCommend, String icon) {
        if (!TextUtils.isEmpty(title)) {
            // Text before the first "·" goes to title and the next segment goes to title1. For
            // example, "A·B·C" shows A and B, and C is dropped. An empty title leaves both views
            // as they were.
            String[] split = title.split("·");
            this.title.setText(split[0]);
            this.title1.setText(split[1]);
        }
        // A non-empty icon string shows as text in title2 with courseIcon visible. An empty one
        // clears title2 and hides the icon, so a recycled holder does not keep the old label.
        if (!TextUtils.isEmpty(icon)) {
            courseIcon.setVisibility(View.VISIBLE);
            this.title2.setText(icon);
        } else {
            courseIcon.setVisibility(View.GONE);
            this.title2.setText("");
        }
        // The recommendation text replaces tvCourseMore's text only when present; otherwise the
        // view keeps its current text.
        if (homeCommend != null && homeCommend.getData() != null && homeCommend.getData().getGrowingUpText() != null && !TextUtils.isEmpty(homeCommend.getData().getGrowingUpText())) {
            tvCourseMore.setText(homeCommend.getData().getGrowingUpText());
        }

        // A new adapter and layout manager are built on every bind that has at least one course.
        // With an empty or missing list, the row keeps whatever adapter it had before.
        if (homeCourse != null && homeCourse.getData() != null && homeCourse.getData().getCourseList() != null && homeCourse.getData().getCourseList().size() > 0) {
            TKXAllAdapter adapter = new TKXAllAdapter();
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(itemView.getContext());
            linearLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);
            homeCourseRecyc.setLayoutManager(linearLayoutManager1);
            homeCourseRecyc.setAdapter(adapter);
            // When no icon text is given, "每日帮一帮" is passed as the label. The "more" tap below
            // uses the same fallback.
            adapter.setTkxBeans(homeCourse.getData().getCourseList(), homeCourse.getData().getCoursePackageId(),TextUtils.isEmpty(icon)?"每日帮一帮":icon);

        }

        if (homePackage != null && homePackage.getData() != null && homePackage.getData() != null && homePackage.getData().size() > 0) {
            MainContentAdapter adaper1 =new MainContentAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            homePackageRecyc.setLayoutManager(linearLayoutManager);
            homePackageRecyc.setAdapter(adaper1);

            if (homePackage.getData().size() <= 3) {
                more.setVisibility(View.GONE);
                // Removing the listener stops a recycled holder from toggling with a listener left
                // over from an earlier bind, which captured another adapter and list.
                more.setOnClickListener(null);
                adaper1.setPachageList(homePackage.getData());
            } else {
                more.setVisibility(View.VISIBLE);
                // Resetting ismore keeps the toggle in step with the collapsed list set just
                // below, even if an earlier bind left it expanded. Example: with five packages,
                // items 0 to 2 show first; the first tap shows all five and the second returns to
                // three.
                ismore = false;
                more.setText("查看更多");
                adaper1.setPachageList(homePackage.getData().subList(0, 3));

                more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ismore = !ismore;
                        if (ismore) {
                            adaper1.setPachageList(homePackage.getData());
                            MainHelpHolder.this.more.setText("收起更多");
                        } else {
                            adaper1.setPachageList(homePackage.getData().subList(0, 3));
                            MainHelpHolder.this.more.setText("查看更多");

                        }
                    }
                });
            }
        }

        // A tap does nothing when no course data was given at bind time.
        tvCourseMore.setOnClickListener(v -> {
            if (homeCourse == null || homeCourse.getData() == null) {
                return;
            }
            UmengHelper.event100113(3);
            TKXListActivity.launch(itemView.getContext(),homeCourse.getData().getCoursePackageId(),TextUtils.isEmpty(icon)?"每日帮一帮":icon,"");
        });

    }

    /**
     * Requests help data for the current page. On success with a non-empty course list, it hands
     * the courses to the given adapter; on failure, the adapter keeps its items.
     */
    private void loadMoreHelpData(Context context, int index, TKXAllAdapter adaper) {
        MainSubscribe.getMainHelpData(context, page, new OnSuccessAndFaultListener<HomeHelpData>() {
            @Override
            public void onSuccess(HomeHelpData result) {
                if (result != null && result.getData() != null && result.getData().getCourseList() != null && result.getData().getCourseList().size() > 0) {
                    adaper.setTkxBeans(result.getData().getCourseList());
                }
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });

    }

}
