/*
 * Draws a course check-in share card off screen and returns it as a bitmap. init inflates the
 * layout into this view and caches its child views. setInfo fills the avatar, nickname, current
 * time, course title, learner count, QR code and background from a CourseBean.courseClock.
 * createImage then forces a fixed-size measure and layout and draws the result into a new bitmap,
 * so setInfo must be called before createImage.
 */
package com.dalrivio.bbbang.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.course.CourseBean;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.ILog;
import com.dalrivio.bbbang.utils.TimeUtils;
import com.google.gson.Gson;

public class ShareView extends FrameLayout {



    private CircleImageView headImg;
    private TextView nameTv;
    private TextView timeTv;
    private TextView courseNameTv;
    private TextView peopleNumTv;
    private ImageView qrcodeImg;
    private ImageView clockShareviewBg;
    /**
     * 生成图片的宽度
     */
    private final int IMAGE_WIDTH = (int) dp2px(310);

    /**
     * 生成图片的高度
     */
    private final int IMAGE_HEIGHT = (int) dp2px(500);
    private Context context;

    public ShareView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        View v = View.inflate(getContext(), R.layout.share_view_layout, this);
        headImg = v.findViewById(R.id.head_img);
        nameTv = v.findViewById(R.id.name_tv);
        timeTv = v.findViewById(R.id.time_tv);
        courseNameTv = v.findViewById(R.id.course_name_tv);
        peopleNumTv = v.findViewById(R.id.people_num_tv);
        qrcodeImg = v.findViewById(R.id.qrcode_img);
        clockShareviewBg = v.findViewById(R.id.clock_shareview_bg);
    }

    public void setInfo(CourseBean.courseClock courseClock) {
        // Serializes the whole bean to JSON only for the debug log.
        ILog.d("postimg" + new Gson().toJson(courseClock));
        Glider.loadCrop(context, headImg, courseClock.getAvatar(), R.color.transparent);
        nameTv.setText(courseClock.getNickname());
        // Shows the time at which setInfo runs, not a time taken from the bean.
        timeTv.setText(TimeUtils.stampToDate1(TimeUtils.getcurrenttimestamp()));
        courseNameTv.setText(courseClock.getCoursePackageTitle());
        peopleNumTv.setText("有" + courseClock.getIllusoryPv() + "位闺蜜正在学,邀你一起来");

        Glider.loadInside(context, qrcodeImg, courseClock.getWechatQrCode());
        Glider.loadInside(context, clockShareviewBg, courseClock.getImageUrl());
    }

    /**
     * dp转像素
     *
     * @return 像素值
     */
    public float dp2px(float dp) {
        // The result is a float that callers truncate with an int cast. For example, 310 dp at
        // density 2.75 gives 852.5, which becomes 852 px.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics()
        );
    }

    /**
     * 生成图片
     *
     * @return 生成View后的图片
     */
    public Bitmap createImage() {
        // 测量View大小
        measure(MeasureSpec.makeMeasureSpec(IMAGE_WIDTH, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(IMAGE_HEIGHT, MeasureSpec.EXACTLY));
        // 确定View大小
        layout(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);
        // 生成图片
        Bitmap bitmap = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888);
        //把控件上的内容绘制到bitmap上
        draw(new Canvas(bitmap));

        // Each call allocates a new ARGB_8888 bitmap at 4 bytes per pixel. At density 3.0 that is
        // 930×1500 px, about 5.6 MB, which the caller must hold or recycle.
        return bitmap;
    }
}
