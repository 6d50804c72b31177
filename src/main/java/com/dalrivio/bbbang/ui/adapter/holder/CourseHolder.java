/*
 * Shows one member course with its cover, title, teacher name and title, play count and a sale
 * tag. On tap it runs an optional callback before opening the course page. Lazy supplies both the
 * play-count text and the tag.
 */
package com.dalrivio.bbbang.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bean.MemberCourseBean;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.course.CourseActivity;
import com.dalrivio.bbbang.ui.interfaces.OnClickCallBack;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.ScreenSizeChange;
import com.dalrivio.bbbang.view.RoundAngleImageView;

import java.text.MessageFormat;

public class CourseHolder extends RecyclerView.ViewHolder {
    private RoundAngleImageView iv;//视频封面
    private TextView tvTag;//视频tag
    private TextView tvTitle;//视频标题
    private TextView tvTeacher;//老师
    private TextView tvTeachtitle;//老师称号
    private TextView tvPlayNum;//播放次数

    public CourseHolder(View itemView) {
        super(itemView);
        iv = (RoundAngleImageView) itemView.findViewById(R.id.iv_item_course_cover);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_item_course_title);
        tvTag = (TextView) itemView.findViewById(R.id.tv_item_course_tag);
        tvTeacher = (TextView) itemView.findViewById(R.id.tv_item_course_teacher);
        tvTeachtitle = (TextView) itemView.findViewById(R.id.tv_item_course_teachtitle);
        tvPlayNum = (TextView) itemView.findViewById(R.id.tv_item_course_bottom);

        // Sizes the cover once, from the 134 and 75 pair, when the holder is created.
        ScreenSizeChange.change(iv, 134, 75);
    }

    public void bindData(MemberCourseBean data, final OnClickCallBack onClickCallBack) {
        Glider.loadCrop(itemView.getContext(), iv, data.getCover());
        tvTitle.setText(data.getTitle());
        // The slash is added here so the name and teacher title read as name/title across the two
        // views.
        tvTeacher.setText(data.getTeacher_name() + "/");
        tvTeachtitle.setText(data.getTeacher_title());
        // Lazy.formatePv turns the raw view count into the {0} argument of the play-count pattern.
        tvPlayNum.setText(MessageFormat.format("{0}次播放", Lazy.formatePv(data.getPv())));
        // Lazy sets the tag view from the sale type, member flag, purchase flag and trial link
        // flag.
        Lazy.setCourseTag(data.getSell_type(), data.getIs_member(), data.getHas_buy(), data.getHas_try_link(), tvTag);
        itemView.setOnClickListener(v -> {
            // A null callback only skips the extra step; the course page still opens.
            if (onClickCallBack != null) {
                onClickCallBack.click();
            }
            // Passes 0 as the second argument along with the host page, so the context must be a
            // BaseActivity.
            CourseActivity.launch(itemView.getContext(), data.getId(), 0,((BaseActivity) itemView.getContext()).getPage());
        });
    }

}
