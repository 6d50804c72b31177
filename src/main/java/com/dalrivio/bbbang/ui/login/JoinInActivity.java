/*
 * Runs an onboarding screen where the user picks three interest labels. It loads the label list
 * and gift-pack texts from the server, tags each category image with its label id, and animates
 * each tapped image onto the first free of three slots. The shared state is the slot flags
 * mark1–mark3, the slot images' tags and the index-aligned lists list and marklist. A slot's tag
 * holds the id of the image that filled it, and that id finds the image again when the slot is
 * emptied. Once all three slots are filled, a non-cancelable dialog offers reselect or confirm,
 * and confirming sends the comma-joined ids and closes the screen on success.
 */
package com.dalrivio.bbbang.ui.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.GiftPackgeDialogBean;
import com.dalrivio.bbbang.bean.main.NewLabelBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.MainSubscribe;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.sputils.SPManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class JoinInActivity extends BaseActivity {
    /**
     * Label ids in the order the server list matched a known category name; index i here pairs
     * with index i of marklist, and getposition searches it by a view's tag.
     */
    private List<Integer> list = new ArrayList<>();

    @BindView(R.id.skipto_tv)
    TextView skiptoTv;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.main_content)
    TextView mainContent;
    @BindView(R.id.move_relate)
    RelativeLayout moveRelate;
    /**
     * The three slot targets; each takes the tag of the category image moved onto it, and each has
     * a close button (markClose1–3) that is visible only while its slot is filled.
     */
    @BindView(R.id.mark_img1)
    ImageView markImg1;
    @BindView(R.id.mark_close1)
    ImageView markClose1;
    @BindView(R.id.mark_img2)
    ImageView markImg2;
    @BindView(R.id.mark_img3)
    ImageView markImg3;
    @BindView(R.id.mark_close2)
    ImageView markClose2;
    @BindView(R.id.mark_close3)
    ImageView markClose3;
    /**
     * Category images; after getData each matched one carries its label id as its tag, which
     * getposition, the slot tags and the analytics event rely on.
     */
    @BindView(R.id.qinzi_img)
    ImageView qinziImg;
    @BindView(R.id.tuodan_img)
    ImageView tuodanImg;
    @BindView(R.id.qingan_img)
    ImageView qinganImg;
    @BindView(R.id.zhuanqian_img)
    ImageView zhuanqianImg;
    @BindView(R.id.life_img)
    ImageView lifeImg;
    @BindView(R.id.bianmie_img)
    ImageView bianmieImg;
    @BindView(R.id.xinlixue_img)
    ImageView xinlixueImg;

    /**
     * Slot images in slot order, so getEmptyMark's result indexes it directly; index 0 is
     * markImg1, 1 is markImg2, 2 is markImg3, matching the position switch in doAnimation.
     */
    private List<ImageView> imglist = new ArrayList<>();
    /**
     * Category images in the same order as list, so one index found in list selects the matching
     * image here.
     */
    private List<ImageView> marklist = new ArrayList<>();

    /**
     * True while the matching slot holds a choice; getEmptyMark, ifChoseEnd and the delayed hide
     * in doAnimation all read these.
     */
    private boolean mark1, mark2, mark3;
    /**
     * Comma-joined slot ids, built in doAnimation once all three slots are full and sent by the
     * confirm button.
     */
    private String ids;
    /**
     * Dialog message, taken from the gift set's popup content in getData.
     */
    private String dialogtitle;
    /**
     * Kept from getData so SaveLable can read the gift set's state after confirmation.
     */
    private NewLabelBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_in);
        ButterKnife.bind(this);
        // Close buttons start hidden because no slot is filled yet.
        markClose1.setVisibility(View.INVISIBLE);
        markClose2.setVisibility(View.INVISIBLE);
        markClose3.setVisibility(View.INVISIBLE);
        // Sets the inherited mini-player state to its hide value for this screen.
        mMiniPlayerViewState = MINI_PLAYER_VIEW_STATE_HIDE;
        getData();
        imglist.add(markImg1);
        imglist.add(markImg2);
        imglist.add(markImg3);
        initGuid();
        // Records true through SPManager.saveisJoin once this screen has been opened.
        SPManager.saveisJoin(true);
    }

    /**
     * Shows a one-page guide that circles qinganImg and lays out join_dialog relative to it;
     * alwaysShow(true) makes it appear on every visit instead of only once for the label "2".
     */
    private void initGuid() {
        GuidePage page0 = GuidePage.newInstance()
                .addHighLight(qinganImg, HighLight.Shape.CIRCLE, 20, 0, new RelativeGuide(R.layout.join_dialog,
                        5));
        NewbieGuide.with(this)
                .addGuidePage(page0)
                .alwaysShow(true)
                .setLabel("2")
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        // Disables the highlighted image while the guide covers it so a tap
                        // through the highlight cannot pick it; onRemoved enables it again.
                        qinganImg.setEnabled(false);
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        qinganImg.setEnabled(true);
                    }
                })
                .show();
    }

    /**
     * @param context 上下文
     * @param source  来源
     */
    public static void launch(Context context, String source) {
        Intent intent = new Intent(context, JoinInActivity.class);
        // NEW_TASK lets callers start this screen from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    /**
     * Loads the labels and gift texts behind the loading indicator; the view tags and both lists
     * set here are what every later pick and removal depends on.
     */
    private void getData() {
        showLoading();
        MainSubscribe.getNewLabel(new OnSuccessAndFaultListener<NewLabelBean>() {
            @Override
            public void onSuccess(NewLabelBean bean) {
                dialogtitle = bean.getData().getJoinBangGiftSet().getJoinBangPopContent();
                mainTitle.setText(bean.getData().getJoinBangGiftSet().getJoinBangTitle());
                mainContent.setText(bean.getData().getJoinBangGiftSet().getJoinBangContent());
                JoinInActivity.this.bean = bean;
                // 请求成功
                dismissLoading();
                // Matches each server label to a category image by its fixed Chinese name;
                // unmatched names are skipped, so list and marklist grow together and stay
                // aligned. Example: labels [生活 id 7, 其他 id 9, 亲子 id 3] give list [7, 3] and
                // marklist [lifeImg, qinziImg].
                for (int i = 0; i < bean.getData().getList().size(); i++) {
                    if ("亲子".equals(bean.getData().getList().get(i).getName())) {
                        qinziImg.setTag(bean.getData().getList().get(i).getId());
                        list.add(bean.getData().getList().get(i).getId());
                        marklist.add(qinziImg);
                    } else if ("脱单".equals(bean.getData().getList().get(i).getName())) {
                        tuodanImg.setTag(bean.getData().getList().get(i).getId());
                        list.add(bean.getData().getList().get(i).getId());
                        marklist.add(tuodanImg);
                    } else if ("情感".equals(bean.getData().getList().get(i).getName())) {
                        qinganImg.setTag(bean.getData().getList().get(i).getId());
                        list.add(bean.getData().getList().get(i).getId());
                        marklist.add(qinganImg);
                    } else if ("赚钱".equals(bean.getData().getList().get(i).getName())) {
                        zhuanqianImg.setTag(bean.getData().getList().get(i).getId());
                        list.add(bean.getData().getList().get(i).getId());
                        marklist.add(zhuanqianImg);
                    } else if ("生活".equals(bean.getData().getList().get(i).getName())) {
                        lifeImg.setTag(bean.getData().getList().get(i).getId());
                        list.add(bean.getData().getList().get(i).getId());
                        marklist.add(lifeImg);
                    } else if ("变美".equals(bean.getData().getList().get(i).getName())) {
                        bianmieImg.setTag(bean.getData().getList().get(i).getId());
                        list.add(bean.getData().getList().get(i).getId());
                        marklist.add(bianmieImg);
                    } else if ("心理学".equals(bean.getData().getList().get(i).getName())) {
                        xinlixueImg.setTag(bean.getData().getList().get(i).getId());
                        list.add(bean.getData().getList().get(i).getId());
                        marklist.add(xinlixueImg);
                    }
                }
            }

            @Override
            public void onFault(int code, String errorMsg) {
                // Without the label data the screen cannot work, so it closes.
                dismissLoading();
                finish();
            }
        });
    }

    /**
     * Builds a 1000 ms scale with fillAfter so the final size persists after it ends; the pivot
     * values are absolute pixel offsets from the view's left and top edges.
     */
    private ScaleAnimation ScaleAnimationBig() {
        ScaleAnimation animation = new ScaleAnimation(1, 1.11f, 1.11f, 1.1f, Animation.ABSOLUTE, 0.5f, Animation
                .ABSOLUTE, 0.5f);
        animation.setDuration(1000);
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * Scales both axes from 1.11 back to 1 over 1000 ms with the same pivot, undoing the
     * enlargement; markclose pairs it with the return move.
     */
    private ScaleAnimation ScaleAnimationSmole() {
        ScaleAnimation animation = new ScaleAnimation(1.11f, 1, 1.11f, 1, Animation.ABSOLUTE, 0.5f, Animation
                .ABSOLUTE, 0.5f);
        animation.setDuration(1000);
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * Returns a 1000 ms move by (tox, toy) without starting it, and while building it marks the
     * slot at position as filled, shows its close button and copies the view's tag into the slot.
     */
    private TranslateAnimation getanim(float fromx, float tox, float fromy, float toy, ImageView view, int
            position) {
        // With ABSOLUTE deltas the move starts at 0, the view's own place, and ends tox, toy
        // pixels away.
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation
                .ABSOLUTE,
                tox, Animation
                .ABSOLUTE, 0, Animation.ABSOLUTE, toy);
        animation.setDuration(1000);
        animation.setFillAfter(true);
        switch (position) {
            case 0:
                markClose1.setVisibility(View.VISIBLE);
                mark1 = true;
                markImg1.setTag(view.getTag());
                break;
            case 1:
                markClose2.setVisibility(View.VISIBLE);
                mark2 = true;
                markImg2.setTag(view.getTag());
                break;
            case 2:
                markClose3.setVisibility(View.VISIBLE);
                mark3 = true;
                markImg3.setTag(view.getTag());
                break;
            default:
        }
        return animation;
    }

    /**
     * Moves a category image onto slot position over 500 ms and records the pick; when this fills
     * the last slot it builds ids and opens the confirmation dialog.
     */
    private void doAnimation(float fromx, float tox, float fromy, float toy, ImageView view, int
            position) {
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation
                .ABSOLUTE,
                tox, Animation
                .ABSOLUTE, 0, Animation.ABSOLUTE, toy);
        animation.setDuration(500);
        animation.setFillAfter(true);
        // The animation only changes where the view is drawn; its layout place, and so
        // getLocationOnScreen, stays at the original spot, which is why later offsets can still be
        // measured from it.
        view.startAnimation(animation);
        // Disabling stops the same category from being picked into a second slot.
        view.setEnabled(false);
        switch (position) {
            case 0:
                markClose1.setVisibility(View.VISIBLE);
                mark1 = true;
                markImg1.setTag(view.getTag());
                // After the 500 ms move ends, hides the slot placeholder so the moved image shows
                // in its place; the flag check skips the hide if the slot was emptied during the
                // delay.
                new Handler().postDelayed(() -> {
                    if (mark1) {
                        markImg1.setVisibility(View.INVISIBLE);
                    }
                }, 500);
                break;
            case 1:
                markClose2.setVisibility(View.VISIBLE);
                mark2 = true;
                markImg2.setTag(view.getTag());
                new Handler().postDelayed(() -> {
                    if (mark2) {
                        markImg2.setVisibility(View.INVISIBLE);
                    }
                }, 500);
                break;
            case 2:
                markClose3.setVisibility(View.VISIBLE);
                mark3 = true;
                markImg3.setTag(view.getTag());
                new Handler().postDelayed(() -> {
                    if (mark3) {
                        markImg3.setVisibility(View.INVISIBLE);
                    }
                }, 500);
                break;
            default:
        }
        // Slot tags are joined in slot order, e.g. tags 7, 3 and 12 give "7,3,12".
        if (ifChoseEnd()) {
            ids = markImg1.getTag() + "," + markImg2.getTag() + "," + markImg3.getTag();
            createDialog().show();
        }
    }

    /**
     * Moves a category image from the slot offset (fromx, fromy) back to its own place over 500 ms
     * and enables it for picking again.
     */
    private void deleteAnimation(float fromx, float fromy, ImageView view) {
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, fromx, Animation
                .ABSOLUTE,
                0, Animation
                .ABSOLUTE, fromy, Animation.ABSOLUTE, 0);
        animation.setDuration(500);
        animation.setFillAfter(true);
        view.startAnimation(animation);
        view.setEnabled(true);
    }

    /**
     * Same return path as deleteAnimation but over 1000 ms, and returned unstarted for use in an
     * AnimationSet.
     */
    private TranslateAnimation deleteAnimation1(float fromx, float fromy) {
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, fromx, Animation
                .ABSOLUTE,
                0, Animation
                .ABSOLUTE, fromy, Animation.ABSOLUTE, 0);
        animation.setDuration(1000);
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * Subtracting two results gives the pixel offset between views, e.g. a slot at x=100 and a
     * category at x=300 give -200; any type other than 0 or 1 returns 0.
     */
    private int getPX(int type, ImageView view) {
        Rect bounds = new Rect();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        bounds.left = location[0];
        bounds.top = location[1];
        //得到图标的左上角点X和左上角顶点Y
        switch (type) {
            case 0:
                return bounds.left;
            case 1:
                return bounds.top;
            default:
                return 0;
        }
    }

    /**
     * Returns the lowest free slot index; when all three are full it also returns 0, so
     * getImageview checks ifChoseEnd first.
     */
    private int getEmptyMark() {
        if (!mark1) {
            return 0;
        } else if (!mark2) {
            return 1;
        } else if (!mark3) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * True only when all three slots are filled; also logs the three flags.
     */
    private boolean ifChoseEnd() {
        ILog.d("111" + mark1 + "--" + mark2 + "--" + mark3);
        return mark1 && mark2 && mark3;
    }

    /**
     * Finds the index in list whose id equals the view's tag, so the same index in marklist gives
     * the category image; a tag that is not found yields 0.
     */
    private int getposition(ImageView view) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(view.getTag())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Taps are ignored once all slots are full. Offsets are slot minus category position, e.g.
     * slot (100, 800) and category (300, 400) give tox -200 and toy 400. Each getEmptyMark call
     * runs before doAnimation marks the slot, so all three calls return the same index.
     */
    private void getImageview(ImageView view) {
        if (!ifChoseEnd()) {
            doAnimation(0, getPX(0, imglist.get(getEmptyMark())) - getPX(0, view), 0,
                    getPX(1, imglist.get(getEmptyMark())) - getPX(1, view), view, getEmptyMark());
            BBAnalytics.submitEvent(this, AnalyticsEvent.builder()
                    .event("click")
                    .element("xinren_tag")
                    .addParameter("id", view.getTag() + "")
                    .create());
        }
    }

    /**
     * Given a slot image, its tag (copied in doAnimation) finds the category image through
     * getposition; the offset is slot minus category, the same vector the pick used, so
     * deleteAnimation runs it back to zero.
     */
    private void deleteImageview(ImageView view) {
        deleteAnimation(getPX(0, view) - getPX(0, marklist.get(getposition(view))), getPX(1, view) -
                getPX(1, marklist.get(getposition
                        (view))), marklist.get(getposition(view)));
    }

    /**
     * Plays the scale-up and the 1000 ms move to the first free slot as one set; getanim marks the
     * slot while the set is built, so ifChoseEnd afterwards already counts this pick.
     */
    private void smallAnimation(ImageView view) {
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(ScaleAnimationBig());
        set.addAnimation(getanim(0, getPX(0, imglist.get(getEmptyMark())) - getPX(0, view), 0, getPX
                        (1, imglist.get(getEmptyMark())) - getPX(1, view), view,
                getEmptyMark()));
        set.setFillAfter(true);
        view.startAnimation(set);
        view.setEnabled(false);
        if (ifChoseEnd()) {
            createDialog().show();
        }
    }

    /**
     * Same slot-minus-category offset as deleteImageview, but returns a 1000 ms return move
     * instead of starting it.
     */
    private TranslateAnimation deleteScalImageview(ImageView view) {
        return deleteAnimation1(getPX(0, view) - getPX(0, marklist.get(getposition(view))), getPX
                (1, view) - getPX(1, marklist.get
                (getposition(view))));
    }

    /**
     * Plays the shrink and the return move on view together; smolview is the slot whose tag
     * locates the offset, and view is enabled for picking again.
     */
    private void markclose(ImageView view, ImageView smolview) {
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(ScaleAnimationSmole());
        set.addAnimation(deleteScalImageview(smolview));
        set.setFillAfter(true);
        view.startAnimation(set);
        view.setEnabled(true);
    }

    /**
     * Builds a new dialog on each call, with the server popup text as message and a blank custom
     * title for spacing; it is not cancelable, so the user must reselect or confirm.
     */
    private AlertDialog createDialog() {
        TextView messageView = new TextView(this);
        messageView.setText(dialogtitle);
        messageView.setPadding(10, 10, 10, 10);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextSize(16);
        TextView blankTitle = new TextView(this);
        blankTitle.setText("  ");
        blankTitle.setPadding(10, 10, 10, 10);
        blankTitle.setGravity(Gravity.CENTER);
        blankTitle.setTextSize(16);

        return new AlertDialog.Builder(this).setCustomTitle(blankTitle)
                .setView(messageView)
                .setCancelable(false)
                .setNeutralButton("重选", (dialog, which) -> {
                    // Slots are emptied from 3 down to 1; each ChoseAgain reads its slot tag
                    // before the flag is reset, and with all flags false the next pick goes to
                    // markImg1.
                    ChoseAgain(markImg3);
                    markClose3.setVisibility(View
                            .INVISIBLE);
                    mark3 = false;
                    ChoseAgain(markImg2);
                    markClose2.setVisibility(View
                            .INVISIBLE);
                    mark2 = false;
                    ChoseAgain(markImg1);
                    markClose1.setVisibility(View
                            .INVISIBLE);
                    mark1 = false;
                    BBAnalytics.submitEvent(JoinInActivity.this, AnalyticsEvent.builder()
                            .event("click")
                            .element("xinren_restart")
                            .create());
                }).setPositiveButton("确认", (dialog, which) -> {
                    // Sends the ids that doAnimation joined when the last slot filled.
                    SaveLable(ids);
                    BBAnalytics.submitEvent(JoinInActivity.this, AnalyticsEvent.builder()
                            .event("click")
                            .element("xinren_querenlibao")
                            .create());
                }).create();
    }

    /**
     * Submits the chosen label ids and, on success, ends the onboarding screen.
     */
    private void SaveLable(String ids) {
        showLoading();
        MainSubscribe.getHomePageGiftPackgeDialog(ids, new OnSuccessAndFaultListener<GiftPackgeDialogBean>() {
            @Override
            public void onSuccess(GiftPackgeDialogBean bean) {
                dismissLoading();
                // Stores the returned gift data as JSON through SPManager only when the gift set's
                // state from getData is 0; the screen closes either way.
                if (JoinInActivity.this.bean.getData().getJoinBangGiftSet().getState() == 0) {
                    Gson gson = new Gson();
                    SPManager.savegift(gson.toJson(bean));
                }
                finish();

            }

            @Override
            public void onFault(int code, String errorMsg) {
                dismissLoading();
                // Shows the choice dialog again so the user can retry or reselect.
                createDialog().show();
            }
        });
    }

    /**
     * Returns the slot's category image to its place and restores the slot placeholder that
     * doAnimation hid; callers then clear the slot's flag and close button.
     */
    private void ChoseAgain(ImageView view) {
        deleteImageview(view);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Category taps go to getImageview, the skip text closes the screen without saving, and each
     * close button empties only its own slot.
     */
    @OnClick({R.id.zhuanqian_img, R.id.life_img,
            R.id.bianmie_img, R.id.xinlixue_img,
            R.id.skipto_tv, R.id.qingan_img,
            R.id.mark_close1, R.id.mark_close2, R.id.mark_close3, R.id.qinzi_img, R.id.tuodan_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zhuanqian_img:
                getImageview(zhuanqianImg);
                break;
            case R.id.qingan_img:
                getImageview(qinganImg);
                break;
            case R.id.life_img:
                getImageview(lifeImg);
                break;
            case R.id.bianmie_img:
                getImageview(bianmieImg);
                break;
            case R.id.xinlixue_img:
                getImageview(xinlixueImg);
                break;
            case R.id.qinzi_img:
                getImageview(qinziImg);
                break;
            case R.id.tuodan_img:
                getImageview(tuodanImg);
                break;
            case R.id.skipto_tv:
                finish();
                break;
            case R.id.mark_close1:
                ChoseAgain(markImg1);
                markClose1.setVisibility(View.INVISIBLE);
                mark1 = false;
                break;
            case R.id.mark_close2:
                ChoseAgain(markImg2);
                markClose2.setVisibility(View.INVISIBLE);
                mark2 = false;
                break;
            case R.id.mark_close3:
                ChoseAgain(markImg3);
                markClose3.setVisibility(View.INVISIBLE);
                mark3 = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public String getPage() {
        return "xinren";
    }
}
