/*
 * Shows a counselor share card, offers a saved snapshot of it, and sends share actions to WeChat
 * through LiveShareUtil. The caller passes an AssistantBean to setTeacherBean after initView has
 * bound the views; it fills the card, draws a QR code and keeps the share fields that onClick
 * later passes to LiveShareUtil. The save button captures the card layout as a bitmap after a
 * delay and records the gallery path. Once that path is set, further save clicks only show a
 * toast.
 */
package com.dalrivio.bbbang.utils.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseDialog;
import com.dalrivio.bbbang.ui.main.conslor.hotline.bean.AssistantBean;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.ImageUtils;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.LiveShareUtil;
import com.dalrivio.bbbang.utils.QRCodeUtil;
import com.dalrivio.bbbang.view.RoundAngleImageView;
import com.bumptech.glide.Glide;

public class HotLineShareDialog extends BaseDialog {
    @BindView(R.id.hot_line_sharedialog_name)
    TextView hotLineSharedialogName;
    @BindView(R.id.hot_line_sharedialog_title)
    TextView hotLineSharedialogTitle;
    @BindView(R.id.hot_line_sharedialog_avatar)
    RoundAngleImageView hotLineSharedialogAvatar;
    @BindView(R.id.hot_line_sharedialog_location)
    TextView hotLineSharedialogLocation;
    @BindView(R.id.hot_line_sharedialog_consult)
    TextView hotLineSharedialogConsult;
    @BindView(R.id.hot_line_sharedialog_time)
    TextView hotLineSharedialogTime;
    @BindView(R.id.hot_line_sharedialog_sc)
    TextView hotLineSharedialogSc;
    @BindView(R.id.hot_line_sharedialog_jy)
    TextView hotLineSharedialogJy;
    @BindView(R.id.hot_line_sharedialog_code)
    RoundAngleImageView hotLineSharedialogCode;
    @BindView(R.id.hotline_consult_share_realte)
    RelativeLayout hotlineConsultShareRealte;
    @BindView(R.id.top_relate)
    RelativeLayout hotlineTopRealte;
    /**
     * Gallery path reported by ImageUtils.saveImageToGallery; while it is empty, a save click
     * captures and saves again.
     */
    private String bitMapSavePath;
    private int teachreId;//指导师ID
    private String shareUrl;//分享地址
    private String shareIcon;//分享图标
    private String shareDesc;//分享详情
    private String shareTitle;
    private Activity activity;

    /**
     * The Activity is kept because QRCodeUtil.createQRImage is given it when the QR image is
     * built.
     */
    public HotLineShareDialog(Activity context) {
        super(context, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, WindowManager.LayoutParams.MATCH_PARENT);
        activity=context;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Tapping the top layout closes the dialog just like the close button does.
        hotlineTopRealte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });


    }

    /**
     * Needs the views bound in initView, and bean.getShare() must not be null because its getters
     * are called at once. An empty address shows "北京市". An experience of 0 shows "2000+小时", while
     * 5 shows "5+小时". The QR code encodes the web URL that Lazy.getWebUrl builds for the bean's
     * id.
     */
    public void setTeacherBean(AssistantBean bean) {
        teachreId = bean.getId();
        AssistantBean.AssShareBean share = bean.getShare();
        shareUrl = share.getUrl();
        shareIcon = share.getIcon();
        shareDesc = share.getDesc();
        shareTitle = share.getTitle();
        hotLineSharedialogName.setText(bean.getName());
        hotLineSharedialogLocation.setText(TextUtils.isEmpty(bean.getAddress()) ? "北京市" : bean.getAddress());
        hotLineSharedialogConsult.setText("文本/语音咨询");
        hotLineSharedialogTime.setText(bean.getExperience() == 0 ? "2000+小时" : bean.getExperience() + "+小时");
        Glide.with(getContext()).load(bean.getAvatar()).into(hotLineSharedialogAvatar);
        hotLineSharedialogSc.setText(bean.getProfessionalField());
        hotLineSharedialogJy.setText(bean.getPlatformMsg());
        Bitmap bitmap = QRCodeUtil.createQRImage(activity, Lazy.getWebUrl("bang/app/healingDetail?id=" + bean.getId()), null);
        hotLineSharedialogCode.setImageBitmap(bitmap);
    }

    /**
     * The 600 ms delay is there so the card, including the avatar Glide is still loading, can be
     * drawn before getViewBitmap captures it.
     */
    private void saveImage() {

        //延迟600ms后截取分享视图并保存到相册
        new Handler().postDelayed(() -> {
            Bitmap viewBitmap = ImageUtils.getViewBitmap(hotlineConsultShareRealte);

            // The callback runs only after saving, so bitMapSavePath stays empty until it reports
            // a path. A second click during the delay starts another capture.
            ImageUtils.saveImageToGallery(getContext(), viewBitmap, s -> {
                bitMapSavePath = s;
                ILog.d("LiveShareDialog--" + s);
            });

        }, 600);

    }

    /**
     * The share buttons pass the same title, description, icon, URL and counselor id. They differ
     * only in the int argument: 1 for the circle button, 2 for the chat button.
     */
    @Override
    @OnClick({R.id.live_share_close, R.id.share_wx_line, R.id.share_wxcircle_line, R.id.share_save_line})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_share_close:
                cancel();
                break;
            case R.id.share_save_line:
                if (TextUtils.isEmpty(bitMapSavePath))
                    saveImage();
                else
                    IToast.show("保存成功");
                break;
            case R.id.share_wxcircle_line:
                LiveShareUtil.shareWebToWx(getContext(), shareTitle, shareDesc, shareIcon, shareUrl, 1, teachreId);
                break;
            case R.id.share_wx_line:
                LiveShareUtil.shareWebToWx(getContext(), shareTitle, shareDesc, shareIcon, shareUrl, 2, teachreId);
                break;
        }

    }

    @Override
    public int dialogLayoutId() {
        return R.layout.hot_line_consult_share_dialog;
    }
}
