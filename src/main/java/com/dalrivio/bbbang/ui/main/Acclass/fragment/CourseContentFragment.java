/*
 * Shows the detail of one psychology course: its title, the teacher's name, title and avatar, and
 * an HTML detail rendered in a WebView. The detail bean is passed to the constructor, which also
 * stores it in the arguments. initView creates the presenter, reads the bean back from the
 * arguments and fills the views through setCousrseContent.
 */
package com.dalrivio.bbbang.ui.main.Acclass.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyCourseDetailBean;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyListBean;
import com.dalrivio.bbbang.ui.main.Acclass.presenter.MyPsyCourseContentPresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyPsyCourseContentView;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.WebUtils;
import com.dalrivio.bbbang.view.CircleImageView;

public class CourseContentFragment extends BaseFragment<MyPsyCourseContentView, MyPsyCourseContentPresenter> implements MyPsyCourseContentView{

    @BindView(R.id.course_name)
    TextView courseName;
    @BindView(R.id.author_img)
    CircleImageView authorImg;
    @BindView(R.id.author_name)
    TextView authorName;
    @BindView(R.id.author_title)
    TextView authorTitle;
    @BindView(R.id.course_webview)
    WebView courseWebview;
    /**
     * Set by the constructor, then replaced in initView by the copy held in the arguments.
     */
    private MyPsyCourseDetailBean psyCourseDetailBean;

    public CourseContentFragment() {
    }

    /**
     * The bean is also kept in the arguments, so a fragment the system recreates through the no-arg
     * constructor shows it again.
     */
    public CourseContentFragment(MyPsyCourseDetailBean psyCourseDetailBean) {
        this.psyCourseDetailBean = psyCourseDetailBean;
        Bundle args = new Bundle();
        args.putSerializable("bean", psyCourseDetailBean);
        setArguments(args);
    }

    /**
     * A null bean leaves every view untouched. The WebView and avatar are only loaded when their
     * strings are non-empty, so an empty detail leaves the WebView as it was. The method writes to
     * the bound view fields, so those views must be bound before it is called.
     */
    public void setCousrseContent(MyPsyCourseDetailBean bean) {
        if (bean != null) {
            courseName.setText(bean.getTitle());
            authorName.setText(bean.getTeacherName());
            authorTitle.setText(bean.getTeacherTitle());
            if (bean.getDetail() != null && !TextUtils.isEmpty(bean.getDetail())) {
                WebUtils.setWebData(bean.getDetail(), courseWebview, getContext());
            }
            if (bean.getTeacherAvatar() != null && !TextUtils.isEmpty(bean.getTeacherAvatar())) {
                Glider.loadHead(getContext(), authorImg, bean.getTeacherAvatar());
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_psy_course_content;
    }
    @Override
    protected void initView(View view) {
        mPresenter = new MyPsyCourseContentPresenter(CourseContentFragment.this, getContext());
        // The arguments take priority. If arguments exist but hold no "bean" key, getSerializable
        // returns null and nothing is shown.
        psyCourseDetailBean = getArguments() != null ? (MyPsyCourseDetailBean) getArguments().getSerializable("bean") : psyCourseDetailBean;
        setCousrseContent(psyCourseDetailBean);

    }

    @Override
    public void getMyPsyCourseContent(MyPsyListBean myPsyListBean) {
    }
}
