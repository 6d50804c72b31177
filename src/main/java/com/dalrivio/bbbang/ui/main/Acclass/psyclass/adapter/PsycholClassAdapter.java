/*
 * Drives one long RecyclerView page made of six fixed sections, each with its own view type,
 * layout and holder. The constructor fills floorist with the types 0 to 5, so a position maps
 * straight to a view type. onCreateViewHolder picks the layout and holder from that type, and
 * onBindViewHolder dispatches on the holder class to read the matching fields of the shared
 * PsyClassBean. setData must run before the list binds, because binding reads psyClassBean without
 * a null check. The registration section passes long presses on one image to an optional listener
 * set through setOnWxCodeLongClickListen.
 */
package com.dalrivio.bbbang.ui.main.Acclass.psyclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.player.gsyvideo.SampleCoverVideo;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyClassBean;
import com.dalrivio.bbbang.utils.BannerUtils;
import com.dalrivio.bbbang.utils.Lazy;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class PsycholClassAdapter extends RecyclerView.Adapter {
    /**
     * Ordered section types: the index is the adapter position and the value is the view type, so
     * reordering entries reorders the sections on screen.
     */
    private List<Integer> floorist;

    /**
     * Seeds the six section types in display order 0 to 5, so getItemCount is six even before any
     * data arrives.
     */
    public PsycholClassAdapter() {
        floorist = new ArrayList<>();
        floorist.add(0);
        floorist.add(1);
        floorist.add(2);
        floorist.add(3);
        floorist.add(4);
        floorist.add(5);
    }

    /**
     * Shared data for every section; it stays null until setData is called, and every bind
     * dereferences it directly.
     */
    PsyClassBean psyClassBean;

    /**
     * Replaces the whole page data and rebinds all six sections, since the one bean feeds every
     * holder.
     */
    public void setData(PsyClassBean psyClassBean) {
        this.psyClassBean = psyClassBean;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Only types 0 to 5 are handled below, and floorist supplies no other value.
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        // For example, position 3 yields type 3 from getItemViewType, which inflates the branded
        // layout into a PsyBrandedHolder.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psy_class_bg_item, parent, false);
                viewHolder = new PsyCholBgHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_class_detail_item, parent, false);
                viewHolder = new PsycholClassHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_class_teacher_banner, parent, false);
                viewHolder = new PsycholCommentHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_class_detail_brande, parent, false);
                viewHolder = new PsyBrandedHolder(view);
                break;
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_class_student, parent, false);
                viewHolder = new PsycholClassStudentHolder(view);
                break;
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_class_registration, parent, false);
                viewHolder = new PsyRegistrationHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class rather than the position; each type creates exactly one
        // holder class, so this matches the choice made in onCreateViewHolder. The teacher branch
        // calls getGoldMedalTeacher() four times, so that object must also be non-null.
        if (holder instanceof PsyCholBgHolder) {
            ((PsyCholBgHolder) holder).bindData(psyClassBean.getOccupationalBackground());
        } else if (holder instanceof PsycholClassHolder) {
            ((PsycholClassHolder) holder).bindData(psyClassBean.getProjectOverview(), psyClassBean.getSupervisionPlan(),
                    psyClassBean.getPracticePath(), psyClassBean.getCourseOutline());
        } else if (holder instanceof PsycholCommentHolder) {
            ((PsycholCommentHolder) holder).bindData(psyClassBean.getGoldMedalTeacher().getList(), psyClassBean.getGoldMedalTeacher().getTitleUrl(), psyClassBean.getGoldMedalTeacher().getDesc(), psyClassBean.getGoldMedalTeacher().getTeacherButton());
        } else if (holder instanceof PsyBrandedHolder) {
            ((PsyBrandedHolder) holder).bindData(psyClassBean.getBrandedAdvantagesList(),
                    psyClassBean.getBrandedAdvantages(), psyClassBean.getBrandAdvantageIntroduction());
        } else if (holder instanceof PsycholClassStudentHolder) {
            ((PsycholClassStudentHolder) holder).bindData(psyClassBean.getActivityStyle(), psyClassBean.getSeniorList(),
                    psyClassBean.getStudentShow(), psyClassBean.getStudentIntroduction(),
                    psyClassBean.getBenchmarkStudentTitle(), psyClassBean.getAlumniTitle(), psyClassBean.getAlumni(),
                    psyClassBean.getActivityStyleTitle(), psyClassBean.getAlumniContent());
        } else if (holder instanceof PsyRegistrationHolder) {
            ((PsyRegistrationHolder) holder).bindData(psyClassBean.getQA(),
                    psyClassBean.getQATitle(),
                    psyClassBean.getGroupReportDiscount(),
                    psyClassBean.getAdmissionProcess(),
                    psyClassBean.getIntroAnimationTitle(),
                    psyClassBean.getWaysOfRegistration(),
                    psyClassBean.getVideoImg(),
                    psyClassBean.getVideo());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The position is the index into floorist; for example, position 4 returns 4, the student
        // section.
        return floorist.get(position);
    }

    @Override
    public int getItemCount() {
        // Always six while floorist keeps its constructor contents.
        return floorist.size();
    }

    /**
     * Section 0: a single image loaded from the occupational background URL.
     */
    class PsyCholBgHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public PsyCholBgHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.psy_class_bgitem_img);
        }

        /**
         * The string is handed to Glide as a load source, so it is expected to be an image URL or
         * path.
         */
        public void bindData(String OccupationalBackground) {
            Glide.with(itemView.getContext()).load(OccupationalBackground).into(imageView);
        }
    }

    /**
     * Section 1: four images for overview, plan, path and outline, plus a text view that expands
     * the outline image when tapped.
     */
    class PsycholClassHolder extends RecyclerView.ViewHolder {

        ImageView imageView, imageView1, imageView2, imageView3;
        TextView imgAll;

        public PsycholClassHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.psy_class_project_img);
            imageView1 = itemView.findViewById(R.id.psy_class_project_img1);
            imageView2 = itemView.findViewById(R.id.psy_class_project_img2);
            imageView3 = itemView.findViewById(R.id.psy_class_project_img3);
            imgAll = itemView.findViewById(R.id.psy_class_project_all);
        }

        /**
         * Each string is loaded as an image into the view of the same order, with overview going
         * to imageView and outline to imageView3.
         */
        public void bindData(String overview, String plan, String path, String outline) {
            Glide.with(itemView.getContext()).load(overview).into(imageView);
            Glide.with(itemView.getContext()).load(plan).into(imageView1);
            Glide.with(itemView.getContext()).load(path).into(imageView2);
            Glide.with(itemView.getContext()).load(outline).into(imageView3);

            // expand the outline image to its full height and hide the "all" button
            imgAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switching the height to WRAP_CONTENT with adjustViewBounds lets the outline
                    // image take its natural aspect height instead of its previous height.
                    // bindData never restores that height or the button, so a holder stays
                    // expanded when it is rebound.
                    ViewGroup.LayoutParams layoutParams = imageView3.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    imageView3.setLayoutParams(layoutParams);
                    imageView3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView3.setAdjustViewBounds(true);
                    imgAll.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Section 2: a teacher banner with an indicator list below it, plus three images, the third of
     * which opens the teacher list page.
     */
    class PsycholCommentHolder extends RecyclerView.ViewHolder {

        Banner banner;
        ImageView imageView1, imageView2, imageView3;
        RecyclerView indicatorRecycle;

        public PsycholCommentHolder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.psy_class_teacher_banner);
            imageView1 = itemView.findViewById(R.id.teacher_img1);
            imageView2 = itemView.findViewById(R.id.teacher_img2);
            imageView3 = itemView.findViewById(R.id.teacher_img3);
            indicatorRecycle = itemView.findViewById(R.id.psyclass_banner_indicator_recyc);
        }

        /**
         * A fresh indicator adapter and banner setup are created on every bind. The indicator size
         * equals the number of banner images, and each page change moves the indicator selection.
         */
        public void bindData(List<PsyClassBean.GoldMedalTeacherBean.ListBean> list, String titleUrl, String desc, String teacherUrl) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            indicatorRecycle.setLayoutManager(linearLayoutManager);
            PsyClassIndicatorAdapter indicatorAdapter = new PsyClassIndicatorAdapter();
            indicatorRecycle.setAdapter(indicatorAdapter);

            List<String> bannerList = new ArrayList<>();
            // A null or empty list leaves bannerList empty, so the indicator gets size 0 and the
            // banner receives an empty list.
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    bannerList.add(list.get(i).getImg());
                }
            }
            indicatorAdapter.setSize(bannerList.size());
            // desc and teacherUrl are loaded as image sources too, not shown as text.
            Glide.with(itemView.getContext()).load(titleUrl).into(imageView1);
            Glide.with(itemView.getContext()).load(desc).into(imageView2);
            Glide.with(itemView.getContext()).load(teacherUrl).into(imageView3);

            // Passes the 332 by 192 teacher banner size with the image list; the listener forwards
            // each selected page position to the indicator adapter.
            BannerUtils.setBanner(banner, BANNER_W, BANNER_H, bannerList, new BannerUtils.PageSelectListen() {
                @Override
                public void select(int position) {
                    indicatorAdapter.setSelectPosition(position);
                }
            }, "psy_class");

            // The third image acts as a button that opens the teacher list page built by
            // Lazy.getWebUrl, passing two empty string arguments.
            imageView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.launch(itemView.getContext(), Lazy.getWebUrl("activity/app/teacherList"), "", "");
                }
            });
        }
    }

    /**
     * Section 3: two header images and a non-scrolling vertical list of branded advantage items.
     */
    class PsyBrandedHolder extends RecyclerView.ViewHolder {
        RecyclerView brandeRecycle;
        ImageView imageView1, imageView2;

        public PsyBrandedHolder(@NonNull View itemView) {
            super(itemView);
            imageView1 = itemView.findViewById(R.id.teacher_img1);
            imageView2 = itemView.findViewById(R.id.teacher_img2);
            brandeRecycle = itemView.findViewById(R.id.psyclass_brande_recyc);
        }

        public void bindData(List<PsyClassBean.BrandedAdvantagesListBean> list, String titleUrl, String
                desc) {

            Glide.with(itemView.getContext()).load(titleUrl).into(imageView1);
            Glide.with(itemView.getContext()).load(desc).into(imageView2);

            // With vertical scrolling disabled, the nested list never scrolls on its own and the
            // outer page list does the scrolling.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            brandeRecycle.setLayoutManager(linearLayoutManager);
            PsyClassBgAdapter bgAdapter = new PsyClassBgAdapter();
            brandeRecycle.setAdapter(bgAdapter);
            // Called after the adapter is attached; the list goes through as is, including null.
            bgAdapter.setImageList(list);
        }
    }

    /**
     * Section 4: student and activity style banners, each with its own indicator list, six images,
     * one alumni text and a link to the senior list page.
     */
    class PsycholClassStudentHolder extends RecyclerView.ViewHolder {
        Banner banner, styleBanner;
        ImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6;
        TextView textView, moreTv;
        RecyclerView indicatorRecycle, styleRecycle;

        public PsycholClassStudentHolder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.psy_class_student_banner);
            styleBanner = itemView.findViewById(R.id.psy_class_style_banner);
            imageView1 = itemView.findViewById(R.id.student_img1);
            imageView2 = itemView.findViewById(R.id.student_img2);
            imageView3 = itemView.findViewById(R.id.student_img3);
            imageView4 = itemView.findViewById(R.id.student_img4);
            imageView5 = itemView.findViewById(R.id.student_img5);
            imageView6 = itemView.findViewById(R.id.student_img6);
            textView = itemView.findViewById(R.id.student_tv1);
            indicatorRecycle = itemView.findViewById(R.id.psyclass_studentbanner_indicator_recyc);
            styleRecycle = itemView.findViewById(R.id.psyclass_stylebanner_indicator_recyc);
            moreTv = itemView.findViewById(R.id.psyclass_student_more_tv);
        }

        public void bindData(List<String> styleList, List<PsyClassBean.SeniorListBean> seniorList,
                             String studentShow, String studentIntroduction,
                             String benchmarkStudentTitle, String alumniTitle,
                             String alumniImg, String activityStyleTitle, String alumniContent) {
            // Senior images feed the student banner; a null or empty seniorList gives an empty
            // banner and a zero-size indicator.
            List<String> bannerList = new ArrayList<>();
            if (seniorList != null && seniorList.size() > 0) {
                for (int i = 0; i < seniorList.size(); i++) {
                    bannerList.add(seniorList.get(i).getImg());
                }
            }

            // Copies styleList element by element into a new list, and turns null into an empty
            // list for the style banner.
            List<String> bannerStyleList = new ArrayList<>();
            if (styleList != null && styleList.size() > 0) {
                for (int i = 0; i < styleList.size(); i++) {
                    bannerStyleList.add(styleList.get(i));
                }
            }

            // Each banner gets its own indicator adapter sized to its image count, so paging one
            // banner never moves the other banner's indicator.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            indicatorRecycle.setLayoutManager(linearLayoutManager);
            PsyClassIndicatorAdapter indicatorAdapter = new PsyClassIndicatorAdapter();
            indicatorRecycle.setAdapter(indicatorAdapter);
            indicatorAdapter.setSize(bannerList.size());

            LinearLayoutManager styleLayout = new LinearLayoutManager(itemView.getContext());
            styleLayout.setOrientation(RecyclerView.HORIZONTAL);
            styleRecycle.setLayoutManager(styleLayout);
            PsyClassIndicatorAdapter styleAdapter = new PsyClassIndicatorAdapter();
            styleRecycle.setAdapter(styleAdapter);
            styleAdapter.setSize(bannerStyleList.size());

            // studentShow, studentIntroduction, benchmarkStudentTitle, alumniTitle, alumniImg and
            // activityStyleTitle go to imageView1 through imageView6 in that order; only
            // alumniContent is set as text.
            Glide.with(itemView.getContext()).load(studentShow).into(imageView1);
            Glide.with(itemView.getContext()).load(studentIntroduction).into(imageView2);
            Glide.with(itemView.getContext()).load(benchmarkStudentTitle).into(imageView3);
            Glide.with(itemView.getContext()).load(alumniTitle).into(imageView4);
            Glide.with(itemView.getContext()).load(alumniImg).into(imageView5);
            Glide.with(itemView.getContext()).load(activityStyleTitle).into(imageView6);
            textView.setText(alumniContent);

            // The student banner uses 330 by 192 and the style banner below uses 333 by 187; each
            // listener updates only its own indicator adapter.
            BannerUtils.setBanner(banner, BANNER_W_STUDENT, BANNER_H_STUDENT, bannerList, new BannerUtils.PageSelectListen() {
                @Override
                public void select(int position) {
                    indicatorAdapter.setSelectPosition(position);
                }
            }, "psy_class");

            BannerUtils.setBanner(styleBanner, BANNER_W_STYLE, BANNER_H_STYLE, bannerStyleList, new BannerUtils.PageSelectListen() {
                @Override
                public void select(int position) {
                    styleAdapter.setSelectPosition(position);
                }
            }, "psy_class");

            // Opens the senior list page in WebViewActivity with the same empty string arguments
            // as the teacher link.
            moreTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.launch(itemView.getContext(), Lazy.getWebUrl("activity/app/seniorList"), "", "");
                }
            });
        }
    }

    /**
     * Section 5: a Q&A title and list, registration images, an intro video player and a code image
     * whose long press is reported to the adapter's listener.
     */
    class PsyRegistrationHolder extends RecyclerView.ViewHolder {
        RecyclerView questionRecycle;
        SampleCoverVideo Player;
        ImageView imgage, regisImg, regisImg1, imgage1, regisImg2;

        public PsyRegistrationHolder(@NonNull View itemView) {
            super(itemView);
            questionRecycle = itemView.findViewById(R.id.psychol_class_question_recycle);
            Player = itemView.findViewById(R.id.psychol_class_question_player);
            imgage = itemView.findViewById(R.id.psycholclass_regisimg);
            regisImg = itemView.findViewById(R.id.psyclass_regis_img);
            regisImg1 = itemView.findViewById(R.id.psyclass_regis_img1);
            regisImg2 = itemView.findViewById(R.id.psyclass_regis_img2);
            imgage1 = itemView.findViewById(R.id.psycholclass_regisimg1);
        }

        /**
         * Five strings are loaded as images; video is the player source and videoImg its cover,
         * and list feeds the Q&A adapter.
         */
        public void bindData(List<PsyClassBean.QABean> list, String qaTitle, String group, String admin, String introTitle, String way, String videoImg, String video) {
            Glide.with(itemView.getContext()).load(qaTitle).into(imgage);
            Glide.with(itemView.getContext()).load(group).into(regisImg);
            Glide.with(itemView.getContext()).load(admin).into(regisImg1);
            Glide.with(itemView.getContext()).load(introTitle).into(imgage1);
            Glide.with(itemView.getContext()).load(way).into(regisImg2);

            // The video URL serves both as the lazy source and as the play tag; play position 5
            // equals this section's adapter position.
            Player.setUpLazy(video, true, null, null, "");
            Player.getTitleTextView().setVisibility(View.GONE);
            Player.setPlayTag(video);
            Player.setPlayPosition(5);
            Player.setAutoFullWithSize(true);
            // The player is not released when audio focus is lost, touch gestures on it are turned
            // off, and its title and back button are hidden.
            Player.setReleaseWhenLossAudio(false);
            Player.setShowFullAnimation(true);
            Player.setIsTouchWiget(false);
            Player.getBackButton().setVisibility(View.GONE);

            Player.loadCoverImage(videoImg, R.mipmap.invitation_empty);
            // Replaces the fullscreen button's click handling with a call to startWindowFullscreen
            // on this item's context.
            Player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Player.startWindowFullscreen(itemView.getContext(), false, true);
                }
            });

            // Returning true consumes the long press even when no listener is set, so no ordinary
            // click follows it.
            regisImg2.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onWxCodeLongClickListen != null) {
                        onWxCodeLongClickListen.onWxCodeLongClickListen();
                    }
                    return true;
                }
            });

            // The same non-scrolling vertical list as in the branded section, used here for the
            // Q&A items.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            questionRecycle.setLayoutManager(linearLayoutManager);
            PsyCholQuestionAdapter questionAdapter = new PsyCholQuestionAdapter();
            questionRecycle.setAdapter(questionAdapter);
            questionAdapter.setQuestionList(list);
        }
    }

    /**
     * Banner sizes passed to BannerUtils.setBanner: teacher 332 by 192, student 330 by 192, style
     * 333 by 187.
     */
    private static final int BANNER_W = 332;
    private static final int BANNER_H = 192;
    private static final int BANNER_W_STUDENT = 330;
    private static final int BANNER_H_STUDENT = 192;
    private static final int BANNER_W_STYLE = 333;
    private static final int BANNER_H_STYLE = 187;

    /**
     * Optional callback for a long press on the registration code image; it may stay null, which
     * the holder checks before calling.
     */
    OnWxCodeLongClickListen onWxCodeLongClickListen;

    /**
     * Can be set at any time, because the holder reads the field when the press happens, not when
     * it binds.
     */
    public void setOnWxCodeLongClickListen(OnWxCodeLongClickListen onWxCodeLongClickListen) {
        this.onWxCodeLongClickListen = onWxCodeLongClickListen;
    }

    /**
     * Callback with no arguments, so the receiver has to decide on its own what to do with the
     * code image.
     */
    public interface OnWxCodeLongClickListen {
        void onWxCodeLongClickListen();
    }
}
