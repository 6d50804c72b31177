/*
 * Runs a share dialog for a course that offers three share cards: a web-link card (ONE), a QR-code
 * poster (TWO) and a scrolling image poster (FOUR). setLiveDate fills the default poster from a
 * LiveShareBean, and taps on the thumbnails switch selectPosition, resize the thumbnails, swap the
 * indicator and preview panels, and fill the chosen card's views. Saving snapshots the visible
 * preview after a delay and writes it to the gallery. The bitmap is cached in bitMaps and the
 * returned uri in urlMap, both keyed by selectPosition. Sharing sends a link directly for ONE, and
 * for the image cards reuses the cached image or saves first. setLiveDate has to run before any
 * card switch or share, because the showSelect methods and doShareImage read liveShareBean.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.util.ScreenUtils;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;
import com.dalrivio.bbbang.ui.courselive.bean.LiveShareBean;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.LiveShareUtil;
import com.dalrivio.bbbang.utils.QRCodeUtil;
import com.dalrivio.bbbang.view.CircleImageView;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveShareDialog extends BaseDialog implements View.OnClickListener {
    private Activity activity;

    /**
     * Keys for the selected card, used for selectPosition and for both caches; doShareImage
     * handles THREE the same way as the image cards.
     */
    private static final int ONE = 1;
    private static final int TWO = 2;
    private static final int THREE = 3;
    private static final int FOUR = 4;


    /**
     * Index into textList of the caption shown; the change-caption click advances it and wraps to
     * 0 after the last entry.
     */
    private int textPosition;
    /**
     * Starts at TWO, which matches initView hiding the first and fourth indicators, so the QR
     * poster is the card shown first.
     */
    private int selectPosition = TWO;

    LiveShareBean liveShareBean;

    //保存不同图片生成的地址
    private HashMap<Integer, String> urlMap = new HashMap<>();
    /**
     * A non-null entry means that card was already captured, so its showSelect method skips
     * refilling its views and doShareImage can reuse it together with its urlMap uri.
     */
    private HashMap<Integer, Bitmap> bitMaps = new HashMap<>();

    //微信分享文案
    private List<String> textList = new ArrayList<>();


    @BindView(R.id.live_share_createimg_relate)
    RelativeLayout liveShareCreateimgRelate;
    @BindView(R.id.live_share_imgcode)
    ImageView liveShareImgcode;
    @BindView(R.id.live_share_img1)
    RoundAngleImageView liveShareImg1;
    @BindView(R.id.live_share_optipn_relate)
    RelativeLayout liveShareOptionRelate;
    @BindView(R.id.live_share_text_relate)
    RelativeLayout liveShareTextRelate;
    @BindView(R.id.live_share_img2)
    RoundAngleImageView liveShareImg2;
    @BindView(R.id.live_share_img4)
    RoundAngleImageView liveShareImg4;
    @BindView(R.id.live_share_img5)
    ImageView liveShareImg5;
    @BindView(R.id.live_share_select1)
    ImageView liveShareSelect1;
    @BindView(R.id.live_share_select2)
    ImageView liveShareSelect2;
    @BindView(R.id.live_share_select4)
    ImageView liveShareSelect4;
    @BindView(R.id.live_share_select5)
    RelativeLayout liveShareSelect5;
    @BindView(R.id.live_share_close)
    ImageView liveShareClose;
    @BindView(R.id.live_share_text)
    TextView liveShareText;
    @BindView(R.id.live_share_text_copy)
    TextView liveShareTextCopy;
    @BindView(R.id.live_share_text_close)
    ImageView liveShareTextClose;
    @BindView(R.id.live_share_change_line)
    LinearLayout liveShareChangeLine;
    @BindView(R.id.live_share_line1)
    LinearLayout liveShareLine1;
    @BindView(R.id.live_share_imgbg)
    RoundAngleImageView liveShareImgbg;
    @BindView(R.id.live_share_relate1)
    RelativeLayout liveShareRelate1;
    @BindView(R.id.share_avthor)
    CircleImageView shareAvthor;
    @BindView(R.id.share_cover)
    RoundAngleImageView shareCover;
    @BindView(R.id.share_ercode)
    ImageView shareErcode;
    @BindView(R.id.share_name)
    TextView shareName;
    @BindView(R.id.share_teachertitle)
    TextView shareTeachertitle;
    @BindView(R.id.share_introdec)
    TextView shareIntrodec;
    @BindView(R.id.share_title)
    TextView shareTitle;
    @BindView(R.id.share_view1)
    TextView shareView1;
    @BindView(R.id.share_view2)
    View shareView2;
    @BindView(R.id.live_share_circle_icon)
    ImageView liveShareCircleIcon;
    @BindView(R.id.live_share_circle_title)
    TextView liveShareCircleTitle;
    @BindView(R.id.live_share_circle_avatar)
    RoundAngleImageView liveShareCircleAvatar;
    @BindView(R.id.live_share_circle_name)
    TextView liveShareCircleName;
    @BindView(R.id.live_share_wx_icon)
    ImageView liveShareWxIcon;
    @BindView(R.id.live_share_wx_title)
    TextView liveShareWxTitle;
    @BindView(R.id.live_share_wx_avatar)
    RoundAngleImageView liveShareWxAvatar;
    @BindView(R.id.live_share_wx_subtitle)
    TextView liveShareWxSubtitle;
    @BindView(R.id.live_share_relate2)
    RelativeLayout liveShareRelate2;
    @BindView(R.id.share_save_line)
    LinearLayout shareSaveLine;
    @BindView(R.id.share_wx_line)
    LinearLayout shareWxLine;
    @BindView(R.id.share_wxcircle_line)
    LinearLayout shareWxcircleLine;
    @BindView(R.id.live_share_scrrow)
    ScrollView shareImgScrrow;
    @BindView(R.id.live_share_relate4)
    RelativeLayout liveShareRelate4;


    public LiveShareDialog(Activity activity) {
        // The dialog is centred and wraps its content height; the activity is kept because
        // QRCodeUtil.createQRImage takes it.
        super(activity, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, -1);
        this.activity = activity;

    }

    public void initdata() {
    }

    @Override
    public void initView() {
        // Binding has to come before any @BindView field is touched, or the fields are still null.
        ButterKnife.bind(this);
        liveShareSelect1.setVisibility(View.GONE);
        liveShareSelect4.setVisibility(View.GONE);


        //长按保存图片
        liveShareCreateimgRelate.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A stored uri means this card is already in the gallery, so only a toast is
                // shown; otherwise a save without sharing starts. Returning true consumes the long
                // press.
                if (urlMap.get(selectPosition) != null) {
                    IToast.show("保存成功");
                } else {
                    IToast.show("正在保存...");
                    saveImageAndShare(false, false);
                }
                return true;
            }
        });

    }


    public void setLiveDate(LiveShareBean liveShareBean) {
        this.liveShareBean = liveShareBean;
        // Loads the course image into both the poster background and its thumbnail, and encodes
        // getUrl as the poster's QR code, the same work showSelect2 does.
        Glide.with(getContext()).load(liveShareBean.getImgurl()).into(liveShareImgbg);
        Glide.with(getContext()).load(liveShareBean.getImgurl()).into(liveShareImg2);
        liveShareImgcode.setImageBitmap(QRCodeUtil.createQRImage(activity, liveShareBean.getUrl(), null));
    }


    @Override
    public int dialogLayoutId() {
        return R.layout.live_share_dialog;
    }

    private void changeViewSize(View view) {
        // Enlarges the tapped thumbnail to 51 by 90 dp; the view must sit in a RelativeLayout, or
        // the cast throws ClassCastException.
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        relativeParams.height = ScreenUtils.dp2px(view.getContext(), 90);
        relativeParams.width = ScreenUtils.dp2px(view.getContext(), 51);
        view.setLayoutParams(relativeParams);

    }


    private void changeViewSize(View view, View view1) {
        // Shrinks the two unselected thumbnails to 44 by 77 dp, one step smaller than the selected
        // size.
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        relativeParams.height = ScreenUtils.dp2px(view.getContext(), 77);
        relativeParams.width = ScreenUtils.dp2px(view.getContext(), 44);
        view.setLayoutParams(relativeParams);
        RelativeLayout.LayoutParams relativeParams1 = (RelativeLayout.LayoutParams) view1.getLayoutParams();
        relativeParams1.height = ScreenUtils.dp2px(view1.getContext(), 77);
        relativeParams1.width = ScreenUtils.dp2px(view1.getContext(), 44);
        view1.setLayoutParams(relativeParams1);
    }

    //显示第一个，隐藏另外两个
    private void changeViewSize(View view, View view1, View view2) {
        view.setVisibility(View.VISIBLE);
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
    }


    @OnClick({R.id.live_share_change_line, R.id.live_share_close, R.id.live_share_img1,
            R.id.live_share_img2, R.id.live_share_img4, R.id.live_share_select5,
            R.id.live_share_text_copy, R.id.share_save_line, R.id.share_wx_line,
            R.id.share_wxcircle_line, R.id.live_share_text_close})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.live_share_change_line://更换推荐文本
                // Cycles through the captions: with six entries, position 5 wraps to 0, and
                // otherwise the pre-increment shows the next one, for example 2 becomes 3.
                if (textPosition == textList.size() - 1) {
                    textPosition = 0;
                    liveShareText.setText(textList.get(0));
                } else {
                    liveShareText.setText(textList.get(++textPosition));
                }
                break;
            case R.id.live_share_close:
                cancel();
                break;
            case R.id.live_share_img1: //微信消息框
                // Tapping the card that is already selected returns early, so nothing is resized
                // or reloaded. Otherwise the order is: enlarge this card, set selectPosition,
                // shrink the others, show its indicator and preview, then fill it.
                if (selectPosition == ONE) {
                    return;
                }
                changeViewSize(liveShareImg1);
                selectPosition = ONE;
                changeViewSize(liveShareImg2, liveShareImg4);
                changeViewSize(liveShareSelect1, liveShareSelect2, liveShareSelect4);
                changeViewSize(liveShareRelate1, liveShareRelate2, liveShareRelate4);
                showSelect1();
                break;
            case R.id.live_share_img2://二维码
                if (selectPosition == TWO) {
                    return;
                }
                changeViewSize(liveShareImg2);
                selectPosition = TWO;
                changeViewSize(liveShareImg1, liveShareImg4);
                changeViewSize(liveShareSelect2, liveShareSelect1, liveShareSelect4);
                changeViewSize(liveShareRelate2, liveShareRelate1, liveShareRelate4);
                showSelect2();
                break;
            case R.id.live_share_img4://图片分享
                if (selectPosition == FOUR) {
                    return;
                }
                changeViewSize(liveShareImg4);
                selectPosition = FOUR;
                changeViewSize(liveShareImg1, liveShareImg2);
                changeViewSize(liveShareSelect4, liveShareSelect1, liveShareSelect2);
                changeViewSize(liveShareRelate4, liveShareRelate1, liveShareRelate2);
                showSelect4();
                break;
            case R.id.live_share_select5://选择文案
                liveShareTextRelate.setVisibility(View.VISIBLE);
                liveShareOptionRelate.setVisibility(View.GONE);

                // The list is rebuilt each time the caption panel opens, and the position resets
                // to 0 so the first caption shows.
                textList.clear();
                textList.add("这门课绝对值得沉浸其中,推荐给你哦");
                textList.add("这个宝藏课程，其实我不太舍得分享出来,除你之外");
                textList.add("我怕送一般的礼物太俗气,选择送你精神食粮!来一起学习吧");
                textList.add("推荐你看看这门课,获取新知识,跳出舒适圈!强烈推荐给你,学习之路希望有你陪伴");
                textList.add("这门课非常有价值,最好的课程推荐给最好的你");
                textList.add("持续学习才能保持思想的鲜活~推荐给你一门课程,一起加油吧!");

                textPosition = 0;
                liveShareText.setText(textList.get(0));
                break;
            case R.id.live_share_text_copy://复制文字
                // Copies whatever caption is currently shown, so it follows the change-caption
                // clicks.
                Lazy.copyText(getContext(), liveShareText.getText().toString());
                IToast.show("已复制到粘贴板");
                break;
            case R.id.share_save_line://保存图片
                // Same check as the long press: a stored uri only gives a toast, and otherwise a
                // save without sharing starts.
                if (urlMap.get(selectPosition) != null) {
                    IToast.show("保存成功");
                } else {
                    IToast.show("正在保存...");
                    saveImageAndShare(false, false);
                }
                break;
            case R.id.share_wx_line://分享微信
                doShareImage(true);
                break;
            case R.id.share_wxcircle_line://分享微信朋友圈
                doShareImage(false);
                break;
            case R.id.live_share_text_close:
                liveShareTextRelate.setVisibility(View.GONE);
                liveShareOptionRelate.setVisibility(View.VISIBLE);

                break;
        }
    }


    /**
     * 保存图片并且分享
     *
     * @param share
     */
    private void saveImageAndShare(boolean share, boolean toWx) {
        // Runs the capture 600 ms later on the calling thread's looper; selectPosition is read
        // when the task runs, not when it is posted.
        new Handler().postDelayed(() -> {
            Bitmap bitmap;
            // The FOUR poster sits in a ScrollView and is captured through getBitmapByView. The
            // other cards capture liveShareCreateimgRelate.
            if (selectPosition == FOUR) {
                bitmap = ImageUtils.getBitmapByView(shareImgScrrow);
            } else {
                bitmap = ImageUtils.getViewBitmap(liveShareCreateimgRelate);
            }
            // The bitmap is cached before the gallery write, so the share in the callback can read
            // it back through bitMaps.
            bitMaps.put(selectPosition, bitmap);

            ImageUtils.saveImageToGallery(getContext(), bitmap, uri -> {
                // Once the uri is stored, later save and share requests for this card skip the
                // capture and reuse it.
                urlMap.put(selectPosition, uri);
                ILog.d("LiveShareDialog--" + uri);
                // share is true only when the request comes from doShareImage, which also supplies
                // toWx.
                if (share) {
                    LiveShareUtil.shareImageToWx(getContext(), bitMaps.get(selectPosition), toWx, uri);
                }

            });

        }, 600);
    }

    /**
     * 分享
     *
     * @param toWx 是否分享给微信好友
     */
    private void doShareImage(boolean toWx) {
        // ONE shares a web link built from the bean's title, subtitle, icon, url and id, and
        // passes 2 when toWx is true and 1 otherwise; it uses neither cache.
        switch (selectPosition) {
            case ONE:
                LiveShareUtil.shareWebToWx(getContext(), liveShareBean.getTitle(),
                        liveShareBean.getSubtitle(),
                        liveShareBean.getShareIcon(), liveShareBean.getUrl(),
                        toWx ? 2 : 1,
                        liveShareBean.getId());
                break;
            case TWO:
            case THREE:
            case FOUR:
                // If the card has a cached uri, it is shared at once; otherwise it is saved with
                // share set, and the share happens in the gallery callback.
                if (urlMap.get(selectPosition) != null) {
                    LiveShareUtil.shareImageToWx(getContext(),
                            bitMaps.get(selectPosition),
                            toWx, urlMap.get(selectPosition));
                } else {
                    IToast.show("正在保存...");
                    saveImageAndShare(true, toWx);
                }

                break;
        }
    }

    private void showSelect1() {
        // Fills the message-card preview and the circle preview from the same avatar, icon and
        // title; the guard skips this once the card has been captured.
        if (bitMaps.get(ONE) == null) {
            Glide.with(getContext()).load(liveShareBean.getMyavatar()).into(liveShareWxAvatar);
            Glide.with(getContext()).load(liveShareBean.getMyavatar()).into(liveShareCircleAvatar);
            Glide.with(getContext()).load(liveShareBean.getShareIcon()).into(liveShareWxIcon);
            Glide.with(getContext()).load(liveShareBean.getShareIcon()).into(liveShareCircleIcon);
            liveShareWxTitle.setText(liveShareBean.getTitle());
            liveShareCircleTitle.setText(liveShareBean.getTitle());
            liveShareWxSubtitle.setText(liveShareBean.getSubtitle());
            liveShareCircleName.setText(liveShareBean.getMyname());
        }
    }


    private void showSelect2() {

        // Repeats the work of setLiveDate, so returning to the QR card rebuilds its image and code
        // unless it was already captured.
        if (bitMaps.get(TWO) == null) {
            Glide.with(getContext()).load(liveShareBean.getImgurl()).into(liveShareImgbg);
            Glide.with(getContext()).load(liveShareBean.getImgurl()).into(liveShareImg2);
            liveShareImgcode.setImageBitmap(QRCodeUtil.createQRImage(activity, liveShareBean.getUrl(), null));

        }
    }

    private void showSelect4() {
        if (bitMaps.get(FOUR) == null) {
            // Fills the poster with the cover, author, title, name and teacher title, and a QR
            // code for the same share url.
            Glide.with(getContext()).load(liveShareBean.getCover()).into(shareCover);
            Glide.with(getContext()).load(liveShareBean.getAvatar()).into(shareAvthor);

            shareTitle.setText(liveShareBean.getTitle());
            shareName.setText(liveShareBean.getName());
            shareTeachertitle.setText(liveShareBean.getTeachertitle());


            shareErcode.setImageBitmap(QRCodeUtil.createQRImage(activity, liveShareBean.getUrl(), null));
            // TextUtils.isEmpty is true for both null and "", and in either case the introduction
            // is hidden together with the two views around it.
            if (TextUtils.isEmpty(liveShareBean.getIntroduce())) {
                shareView1.setVisibility(View.GONE);
                shareIntrodec.setVisibility(View.GONE);
                shareView2.setVisibility(View.GONE);
            } else {
                shareView1.setVisibility(View.VISIBLE);
                shareIntrodec.setVisibility(View.VISIBLE);
                shareView2.setVisibility(View.VISIBLE);
                shareIntrodec.setText(liveShareBean.getIntroduce());
            }

        }

    }
}
