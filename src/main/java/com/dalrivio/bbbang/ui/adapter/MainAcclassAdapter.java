/*
 * Builds the psychology-school home screen as a vertical list of sections, and shows a section
 * only when the PsyHomeBean has data for it. upData stores the section order in listType and
 * getItemViewType reads it back; onCreateViewHolder inflates one holder type per section, and
 * onBindViewHolder fills it and wires taps to activities, analytics events or the two host
 * listener interfaces. The banner section holds one GSY video player. Its mute state is split
 * between the adapter field ismute and the shared GSYVideoManager singleton. A tap on the student
 * entrance checks login, then runs an asynchronous identity lookup that either opens the student
 * page or shows a choice dialog. Nothing appears until upData has been called with a non-null
 * bean.
 */
package com.dalrivio.bbbang.ui.adapter;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.PsySubscribe;
import com.dalrivio.bbbang.player.gsyvideo.SampleCoverVideo;
import com.dalrivio.bbbang.ui.WebViewActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.AccClassListActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyMentorActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyParticipantsActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyProblemActivity;
import com.dalrivio.bbbang.ui.main.Acclass.activity.MyPsyActivity;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.PsyQuestionListAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.PsyScholListAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.PsyStudentListAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.PsyTeacherListAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.PsyViewPagerAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.holder.RecyclerItemNormalHolder;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.holder.VideoModel;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyIdentityBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.PsyHomeBean;
import com.dalrivio.bbbang.ui.main.Acclass.fragment.PsychologyFragment;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.MobleInfo;
import com.dalrivio.bbbang.utils.dialog.CousreIdentityDialog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainAcclassAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes stored in listType and passed back as onCreateViewHolder's viewType; the
     * order of sections on screen comes from the order upData adds them, not from these numbers.
     */
    public static final int BANNER = 0, LABLE = 1, ACCLASS = 2, TEACHER = 3, STUDENT = 4, QUESTION = 5, ASKTYPE = 6;

    /**
     * Section order for the current bean. It stays null until the first successful upData, so
     * getItemCount returns 0 and no holder is created before context is set.
     */
    private List<Integer> listType;
    /**
     * Bean from the last upData call; every bind and click handler reads its fields at the moment
     * it runs.
     */
    PsyHomeBean psyHomeBean;
    /**
     * Only assigned in ViewpagerHolder.bindData, so resolveData skips its notify until a pager
     * adapter exists.
     */
    PsyViewPagerAdapter viewPagerAdapter;
    /**
     * Set by upData and used for inflating the banner, image loading, the video holder's
     * ImageView, dialogs and activity launches.
     */
    private Activity context;
    public setAskClickListen setAskClickListen;
    public setSaveImgListen saveImgListen;

    /**
     * Filled by resolveData with one VideoModel per promo entry and handed to PsyViewPagerAdapter.
     * positionMap gets the key of each page index, all set to 0.
     */
    List<VideoModel> dataList = new ArrayList<>();
    Map<Integer, Integer> positionMap = new HashMap<>();


    /**
     * Rebuilds the section list from the bean. Example: two promo entries, an empty dynamic list,
     * three teachers, null students and problems, and an empty QR code give [BANNER, LABLE,
     * TEACHER]. A null bean returns early and keeps the previous context, data and list.
     */
    public void upData(Activity context, PsyHomeBean psyHomeBean) {
        if (psyHomeBean == null) {
            return;
        }
        this.context = context;
        this.psyHomeBean = psyHomeBean;
        // Clearing the flag makes the next banner bind set up the video player again for the new
        // data.
        isruncode = false;
        listType = new ArrayList<>();
        if (psyHomeBean.getData().getSchoolPromo() != null && psyHomeBean.getData().getSchoolPromo().size() > 0)
            listType.add(BANNER);
        // The entry-tiles row is the only section added without any data check.
        listType.add(LABLE);
        if (psyHomeBean.getData().getSchoolDynamic() != null && psyHomeBean.getData().getSchoolDynamic().size() > 0)
            listType.add(ACCLASS);
        if (psyHomeBean.getData().getSchoolTeacher() != null && psyHomeBean.getData().getSchoolTeacher().size() > 0)
            listType.add(TEACHER);
        if (psyHomeBean.getData().getExcellentStudent() != null && psyHomeBean.getData().getExcellentStudent().size() > 0)
            listType.add(STUDENT);
        if (psyHomeBean.getData().getCommonProblem() != null && psyHomeBean.getData().getCommonProblem().size() > 0)
            listType.add(QUESTION);
        // TextUtils.isEmpty also treats null as empty, so the QR section needs a non-empty string.
        if (psyHomeBean.getData().getQrCode() != null && !TextUtils.isEmpty(psyHomeBean.getData().getQrCode()))
            listType.add(ASKTYPE);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An unknown viewType falls through to return null. Only the seven codes upData can add
        // reach here, and each has a case. The banner inflates with the adapter's context, the
        // other cases with the parent's.
        switch (viewType) {
            case BANNER:
                View view = LayoutInflater.from(context).inflate(R.layout.layout_viewpager2_item, parent, false);
                return new VideoHolder(view);

            case LABLE:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_acclass_lables, parent, false);
                return new AcclassSelectHolder(view1);

            case ACCLASS:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_school_list, parent, false);
                return new PsycholHolder(view2);

            case TEACHER:
                View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_teacher_list, parent, false);
                return new PsyteacherHolder(view3);


            case STUDENT:
                View view4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_student_list, parent, false);
                return new PsystudentHolder(view4);

            case QUESTION:
                View view5 = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_question_list, parent, false);
                return new PsyquestionHolder(view5);

            case ASKTYPE:
                View view6 = LayoutInflater.from(parent.getContext()).inflate(R.layout.psychol_asktype_list, parent, false);
                return new PsyasktypeHolder(view6);
        }
        return null;
    }

    /**
     * Guards the banner so its player is configured and started once per upData. Later rebinds,
     * such as those caused by setIsneedResume, do not restart it.
     */
    boolean isruncode = false;
    /**
     * Starts true, which matches onPrepared muting inline playback. The mute button flips it, and
     * onQuitFullscreen applies it again.
     */
    private boolean ismute = true;
    /**
     * When true, every banner rebind after the first calls setPlayerPause instead of skipping the
     * holder.
     */
    private boolean isneedResume = false;

    /**
     * notifyDataSetChanged is how the banner holder sees the new flag. As a side effect every
     * other section also rebinds and rebuilds its inner list adapter.
     */
    public void setIsneedResume(boolean isneedResume) {
        this.isneedResume = isneedResume;
        ILog.d("onHiddenChanged111");
        this.notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only element 0 of the promo list feeds the banner. BANNER is in listType only when that
        // list is non-empty, so get(0) is in range.
        if (holder instanceof VideoHolder) {
            if (!isruncode) {
                ((VideoHolder) holder).bindData(psyHomeBean.getData().getSchoolPromo().get(0).getFile(), psyHomeBean.getData().getSchoolPromo().get(0).getImg());
                isruncode = true;
            } else if (isneedResume) {
                ILog.d("onHiddenChanged222");
                ((VideoHolder) holder).setPlayerPause();
            }
        } else if (holder instanceof AcclassSelectHolder) {
            // All four entry images use the bg_f7 colour as a placeholder while they load.
            Glider.loadInside(context, ((AcclassSelectHolder) holder).shoolImg, psyHomeBean.getData().getIntroductionIcon(), R.color.bg_f7);
            Glider.loadInside(context, ((AcclassSelectHolder) holder).courseImg, psyHomeBean.getData().getCourseStructure(), R.color.bg_f7);
            Glider.loadInside(context, ((AcclassSelectHolder) holder).askImg, psyHomeBean.getData().getConsultNow(), R.color.bg_f7);
            Glider.loadInside(context, ((AcclassSelectHolder) holder).studentImg, psyHomeBean.getData().getStudentEntrance(), R.color.bg_f7);

            ((AcclassSelectHolder) holder).shcoolLine.setOnClickListener(v -> {
                submit("psy_collage_show");
                WebViewActivity.launch(holder.itemView.getContext(), psyHomeBean.getData().getIntroductionOfCollegeUrl(), PsychologyFragment.getSource(), "学院介绍");
            });
            ((AcclassSelectHolder) holder).courseLine.setOnClickListener(v -> {
                submit("psy_course_structure");
                WebViewActivity.launch(holder.itemView.getContext(), psyHomeBean.getData().getCourseStructureUrl(), PsychologyFragment.getSource(), "课程结构");
            });
            ((AcclassSelectHolder) holder).studentLine.setOnClickListener(v -> {
                // The identity lookup runs only when SPManager reports a logged-in user; otherwise
                // that call handles the redirect itself.
                if (SPManager.isLoginAndGoLogin(holder.itemView.getContext())) {
                    isIdentity();
                }
            });
            ((AcclassSelectHolder) holder).askLine.setOnClickListener(v -> {
                // The ask tile is handed to the host; with no listener set, the tap does nothing.
                if (setAskClickListen != null) {
                    setAskClickListen.onAskClick();
                }
            });

        } else if (holder instanceof PsycholHolder) {

            ((PsycholHolder) holder).bindData(psyHomeBean.getData().getSchoolDynamic());
        } else if (holder instanceof PsyteacherHolder) {

            ((PsyteacherHolder) holder).bindData(psyHomeBean.getData().getSchoolTeacher());
            ((PsyteacherHolder) holder).teacherMore.setOnClickListener(v -> {
                submit("psy_teacher_show_more");
                MyMentorActivity.lunch(context, "psy");
            });
        } else if (holder instanceof PsystudentHolder) {

            ((PsystudentHolder) holder).bindData(psyHomeBean.getData().getExcellentStudent());
            ((PsystudentHolder) holder).studentMore.setOnClickListener(v -> {
                submit("psy_student_more");
                MyParticipantsActivity.lunch(context, "psy");
            });
        } else if (holder instanceof PsyquestionHolder) {

            ((PsyquestionHolder) holder).bindData(psyHomeBean.getData().getCommonProblem());
            ((PsyquestionHolder) holder).questionMore.setOnClickListener(v -> {
                submit("psy_common_problem");
                MyProblemActivity.lunch(context, psyHomeBean.getData().getQrCode(), "psy");
            });
        } else if (holder instanceof PsyasktypeHolder) {

            ((PsyasktypeHolder) holder).bindData();
        }
    }

    /**
     * Shows the identity-choice dialog. Each of its two buttons cancels the dialog before
     * launching: one opens the course list and the other the student page, both with the
     * fragment's source tag. It is reached from isIdentity when the identity is 2.
     */
    public void getschoolshenfen() {
        CousreIdentityDialog cousreIdentityDialog = new CousreIdentityDialog(context);
        cousreIdentityDialog.show();
        cousreIdentityDialog.getDialog_couser_tiao().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cousreIdentityDialog.cancel();
                AccClassListActivity.lunch(context, PsychologyFragment.getSource());
            }
        });
        cousreIdentityDialog.getLeave_dialog_qu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cousreIdentityDialog.cancel();
                MyPsyActivity.lunch(context, PsychologyFragment.getSource());
            }
        });
    }

    /**
     * Asynchronous lookup of the user's identity. Values 0, 1 and 3 record the student event and
     * open MyPsyActivity, and 2 shows the choice dialog. Any other value, a null bean or data, and
     * any failure do nothing.
     */
    public void isIdentity() {
        PsySubscribe.getPsyidentity(context, new OnSuccessAndFaultListener<MyPsyIdentityBean>() {
            @Override
            public void onSuccess(MyPsyIdentityBean bean) {
                if (bean == null || bean.getData() == null) {
                    return;
                }
                switch (bean.getData().getIdentity()) {
                    case 0:
                    case 1:
                    case 3:
                        submit("psy_student_into");
                        MyPsyActivity.lunch(context, PsychologyFragment.getSource());
                        break;
                    case 2:
                        getschoolshenfen();
                        break;
                }

            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero items before the first upData, so getItemViewType and onBindViewHolder are never
        // called then.
        return listType == null ? 0 : listType.size();
    }

    @Override
    public int getItemViewType(int position) {
        return listType == null ? 0 : listType.get(position);
    }

    /**
     * Holds the banner's inline player and the option builder reused by initVideo. It is
     * constructed with the adapter's context, which upData sets before any item exists.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        SampleCoverVideo gsyVideoPlayer;
        ImageView imageView;
        GSYVideoOptionBuilder gsyVideoOptionBuilder;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            gsyVideoPlayer = itemView.findViewById(R.id.video_item_player);
            imageView = new ImageView(context);
            gsyVideoOptionBuilder = new GSYVideoOptionBuilder();

        }


        /**
         * Runs only from onBindViewHolder, and only when isneedResume is set and the banner has
         * already had its first bind.
         */
        public void setPlayerPause() {
            gsyVideoPlayer.onVideoPause();
            gsyVideoPlayer.onVideoResume();
            ILog.d("onHiddenChanged333");
        }

        /**
         * Sizes the player to full screen width at 16:9. For example, a width of 1080 gives
         * (int)(1080 * 9 / 16f) = 607. It then configures the player, wires the mute button and
         * starts playback.
         */
        public void bindData(String videourl, String imgurl) {

            ViewGroup.LayoutParams vl = gsyVideoPlayer.getLayoutParams();
            vl.width = MobleInfo.getScreenWidth(gsyVideoPlayer.getContext());
            vl.height = (int) (MobleInfo.getScreenWidth(gsyVideoPlayer.getContext()) * 9 / 16f);
            gsyVideoPlayer.setLayoutParams(vl);

            initVideo(gsyVideoPlayer, gsyVideoOptionBuilder, videourl, imgurl);
            // The toggle writes to the shared GSYVideoManager, so it affects whatever that manager
            // is playing, and swaps the icon to match the new ismute.
            gsyVideoPlayer.getVideoMute().setOnClickListener(v -> {
                ismute = !ismute;
                if (!ismute) {
                    GSYVideoManager.instance().setNeedMute(false);
                    gsyVideoPlayer.getVideoMute().setImageResource(R.mipmap.psy_videoplayer_unmute);
                } else {
                    GSYVideoManager.instance().setNeedMute(true);
                    gsyVideoPlayer.getVideoMute().setImageResource(R.mipmap.psy_videoplayer_mute);

                }
            });
            // The no-argument Handler posts to the looper of the thread running bind, so playback
            // starts on that thread one second later.
            new Handler().postDelayed(() -> {
                gsyVideoPlayer.startPlayLogic();
            }, 1000);
        }
    }


    /**
     * Configures the player through the builder and binds it. Touch gestures and caching are off,
     * the inline title is empty, rotation is automatic, landscape and fullscreen are locked, and
     * the play tag is "MainAcclassAdapter". The callbacks manage mute across fullscreen changes.
     */
    public void initVideo(SampleCoverVideo gsyVideoPlayer, GSYVideoOptionBuilder gsyVideoOptionBuilder, String videourl, String imgurl) {
        // Header map passed to the player through setMapHeadData for the video request.
        Map<String, String> header = new HashMap<>();
        header.put("ee", "33");

        gsyVideoOptionBuilder.setIsTouchWiget(false)
                .setUrl(videourl)
                .setVideoTitle("")
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag("MainAcclassAdapter")
                .setMapHeadData(header)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Mutes only when playback becomes ready inline; a player already in
                        // fullscreen keeps its current mute setting.
                        if (!gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                            GSYVideoManager.instance().setNeedMute(true);
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Leaving fullscreen restores the inline mute state from ismute and puts
                        // the inline fullscreen icon back.
                        GSYVideoManager.instance().setNeedMute(ismute);
                        gsyVideoPlayer.getFullscreenButton().setImageResource(R.mipmap.full_screen);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        // Fullscreen always plays with sound, whatever ismute holds. The title
                        // shown there is the first callback argument cast to String.
                        GSYVideoManager.instance().setNeedMute(false);
                        gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // When playback ends, the cover image is shown again, with the same
                        // fallback as in setup.
                        gsyVideoPlayer.loadCoverImage(imgurl, R.mipmap.invitation_empty);
                    }
                }).build(gsyVideoPlayer);


        // The inline player hides its title and back button and uses this adapter's fullscreen
        // icon and handler instead of the library defaults.
        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        gsyVideoPlayer.getFullscreenButton().setImageResource(R.mipmap.full_screen);
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(v -> resolveFullBtn(gsyVideoPlayer));
        gsyVideoPlayer.loadCoverImage(imgurl, R.mipmap.invitation_empty);

    }

    /**
     * Opens the player in a fullscreen window on the adapter's activity; the two boolean flags are
     * passed as true.
     */
    private void resolveFullBtn(final SampleCoverVideo standardGSYVideoPlayer) {
        //直接横屏
        standardGSYVideoPlayer.startWindowFullscreen(context, true, true);

    }

    /**
     * Rebuilds dataList with one VideoModel per promo entry, using only the file URL, and maps
     * each page index to 0. For example, 3 gives three models and {0:0, 1:0, 2:0}. The caller must
     * pass no more than the promo list size, or get(i) throws.
     */
    private void resolveData(int viewpagerdata) {
        dataList.clear();
        positionMap.clear();
        for (int i = 0; i < viewpagerdata; i++) {
            VideoModel videoModel = new VideoModel();
            videoModel.videoUrl = psyHomeBean.getData().getSchoolPromo().get(i).getFile();
            dataList.add(videoModel);
            positionMap.put(i, 0);
        }
        if (viewPagerAdapter != null)
            viewPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Holder for a ViewPager2 of promo videos whose pages come from PsyViewPagerAdapter over
     * dataList.
     */
    public class ViewpagerHolder extends RecyclerView.ViewHolder {

        ViewPager2 viewPager;

        public ViewpagerHolder(@NonNull View itemView) {
            super(itemView);
            viewPager = itemView.findViewById(R.id.psychol_main_viewpager);
        }

        /**
         * An empty list leaves the pager as it is. The offscreen limit equals the page count,
         * which keeps every page's holder alive so playPosition can find it.
         */
        public void bindData(final List<PsyHomeBean.DataBean.SchoolPromoBean> list) {
            if (list.size() > 0) {

                resolveData(list.size());
                viewPager.setOffscreenPageLimit(list.size());
                viewPagerAdapter = new PsyViewPagerAdapter(context, dataList);
                viewPager.setAdapter(viewPagerAdapter);

                viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // Switches playback only when the manager reports a playing position (at
                        // least 0), its play tag is "RecyclerView2List", and the selected page is
                        // a different one.
                        int playPosition = GSYVideoManager.instance().getPlayPosition();
                        ILog.d("ViewPager2laststate--" + GSYVideoManager.instance().getLastState() + "playPosition--" + playPosition);
                        if (playPosition >= 0) {
                            if (GSYVideoManager.instance().getPlayTag().equals("RecyclerView2List")) {
                                if (position != playPosition) {
                                    //如果是视频正在播放
                                    playPosition(viewPager, position);
                                    ILog.d("ViewPager2laststate--222");
                                }
                            }
                        }
                    }
                });
                // Posting delays the first play until after the pager has laid out, when the
                // holder for page 0 can exist.
                viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        playPosition(viewPager, 0);
                    }
                });
            }
        }
    }

    /**
     * ViewPager2's first child is its internal RecyclerView, and it is searched for the page's
     * holder. A page not yet laid out returns null and nothing plays. The cast relies on
     * PsyViewPagerAdapter creating RecyclerItemNormalHolder pages.
     */
    private void playPosition(ViewPager2 mViewPager, int position) {
        RecyclerView recyclerView = (RecyclerView) mViewPager.getChildAt(0);
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder != null) {
            RecyclerItemNormalHolder recyclerItemNormalHolder = (RecyclerItemNormalHolder) viewHolder;
            recyclerItemNormalHolder.getPlayer().startPlayLogic();
        }
    }

    /**
     * Holds the four entry tiles (college intro, course structure, ask, student entrance) and
     * their images.
     */
    public class AcclassSelectHolder extends RecyclerView.ViewHolder {

        LinearLayout shcoolLine, courseLine, askLine;
        ImageView shoolImg, courseImg, askImg, studentImg;
        LinearLayout studentLine;

        public AcclassSelectHolder(@NonNull View itemView) {
            super(itemView);
            shcoolLine = itemView.findViewById(R.id.shchool_des);
            courseLine = itemView.findViewById(R.id.course_line);
            askLine = itemView.findViewById(R.id.ask_line);
            shoolImg = itemView.findViewById(R.id.iv_home_item_color);
            courseImg = itemView.findViewById(R.id.iv_home_item_color1);
            askImg = itemView.findViewById(R.id.iv_home_item_color2);
            studentImg = itemView.findViewById(R.id.iv_home_item_color3);
            studentLine = itemView.findViewById(R.id.student_line);
        }
    }

    /**
     * Each bind creates a new vertical list adapter and layout manager and hands it the
     * school-dynamic entries.
     */
    public class PsycholHolder extends RecyclerView.ViewHolder {

        RecyclerView shcolReccy;

        public PsycholHolder(@NonNull View itemView) {
            super(itemView);
            shcolReccy = itemView.findViewById(R.id.psychol_school_list);
        }

        public void bindData(final List<PsyHomeBean.DataBean.SchoolDynamicBean> list) {
            PsyScholListAdapter schollListAdapter = new PsyScholListAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            shcolReccy.setLayoutManager(layoutManager);
            shcolReccy.setAdapter(schollListAdapter);
            schollListAdapter.setList(list);
        }
    }

    /**
     * Each bind rebuilds the nested teacher list; the "more" link is wired in onBindViewHolder.
     */
    public class PsyteacherHolder extends RecyclerView.ViewHolder {
        RecyclerView teacherReccy;
        TextView teacherMore;

        public PsyteacherHolder(@NonNull View itemView) {
            super(itemView);
            teacherReccy = itemView.findViewById(R.id.psychol_teacher_list);
            teacherMore = itemView.findViewById(R.id.psychol_teacher_list_more);
        }

        public void bindData(final List<PsyHomeBean.DataBean.SchoolTeacherBean> list) {
            PsyTeacherListAdapter teacherListAdapter = new PsyTeacherListAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            teacherReccy.setLayoutManager(layoutManager);
            teacherReccy.setAdapter(teacherListAdapter);
            teacherListAdapter.setList(list);
        }
    }

    /**
     * Students are shown in a two-column grid, rebuilt with a new adapter on every bind.
     */
    public class PsystudentHolder extends RecyclerView.ViewHolder {
        RecyclerView studentReccy;
        TextView studentMore;

        public PsystudentHolder(@NonNull View itemView) {
            super(itemView);
            studentReccy = itemView.findViewById(R.id.psychol_student_list);
            studentMore = itemView.findViewById(R.id.psychol_student_list_more);
        }

        public void bindData(final List<PsyHomeBean.DataBean.ExcellentStudentBean> list) {
            PsyStudentListAdapter studentListAdapter = new PsyStudentListAdapter();
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);

            studentReccy.setLayoutManager(layoutManager);
            studentReccy.setAdapter(studentListAdapter);
            studentListAdapter.setList(list);
        }
    }

    /**
     * Each bind rebuilds the nested common-problem list with a new vertical layout manager.
     */
    public class PsyquestionHolder extends RecyclerView.ViewHolder {
        RecyclerView questionReccy;
        TextView questionMore;

        public PsyquestionHolder(@NonNull View itemView) {
            super(itemView);
            questionReccy = itemView.findViewById(R.id.psychol_question_list);
            questionMore = itemView.findViewById(R.id.psychol_question_list_more);
        }

        public void bindData(final List<PsyHomeBean.DataBean.CommonProblemBean> list) {
            PsyQuestionListAdapter questionListAdapter = new PsyQuestionListAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            questionReccy.setLayoutManager(layoutManager);
            questionReccy.setAdapter(questionListAdapter);
            questionListAdapter.setList(list);
        }
    }

    /**
     * Shows the consult QR code. A tap on the ask text goes to the host's ask listener, and a long
     * press on the code passes its URL to the save-image listener.
     */
    public class PsyasktypeHolder extends RecyclerView.ViewHolder {
        ImageView askCode;
        TextView psycholMainAsk;

        public PsyasktypeHolder(@NonNull View itemView) {
            super(itemView);
            askCode = itemView.findViewById(R.id.ask_type_code);
            psycholMainAsk = itemView.findViewById(R.id.psychol_main_ask);
        }

        public void bindData() {

            Glider.loadInside(context, askCode, psyHomeBean.getData().getQrCode());
            psycholMainAsk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (setAskClickListen != null) {
                        setAskClickListen.onAskClick();
                    }
                }
            });
            askCode.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (saveImgListen != null) {
                        saveImgListen.saveImg(psyHomeBean.getData().getQrCode());
                    }
                    // Returning true consumes the long press even when no listener is set.
                    return true;
                }
            });
        }
    }

    /**
     * Every event sent here is a "click" on page "Psy"; only the element name varies.
     */
    private void submit(String element) {
        BBAnalytics.submitEvent(context,
                AnalyticsEvent.builder()
                        .event("click")
                        .element(element)
                        .page("Psy")
                        .create()
        );
    }

    /**
     * The ask listener is used by both the entry tile and the QR section.
     */
    public void setSetAskClickListen(MainAcclassAdapter.setAskClickListen setAskClickListen) {
        this.setAskClickListen = setAskClickListen;
    }

    /**
     * The save listener is used only by the QR code's long press.
     */
    public void setSaveImgListen(setSaveImgListen saveImgListen) {
        this.saveImgListen = saveImgListen;
    }

    /**
     * Implemented by the host to handle the ask action from either section.
     */
    public interface setAskClickListen {
        void onAskClick();
    }

    /**
     * Implemented by the host to save the image at the given URL.
     */
    public interface setSaveImgListen {
        void saveImg(String url);

    }

}
