/*
 * Shows a course's details: title, tag chips, teacher avatar, name and title, play count, and an
 * HTML description in a web view, or an empty-state image when there is no course. The arguments
 * stored by newInstance are read in initView and go through freshData to updata, which a host can
 * also call later to swap in another course. The bean and packageId fields are shared with the
 * tag-click and join-group handlers, which read them at click time. Long-pressing an image in the
 * description offers to save it: url2bitmap downloads it on a new thread and reports back on the
 * UI thread, where it cancels the loading dialog opened just before.
 */
package com.dalrivio.bbbang.ui.course;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDailog;
import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.bbanalytics.BBAnalytics;
import com.dalrivio.bbbang.bbanalytics.measure.AnalyticsEvent;
import com.dalrivio.bbbang.bean.course.CourseBean;
import com.dalrivio.bbbang.ui.SearchActivity;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.base.BaseFragment;
import com.dalrivio.bbbang.utils.Glider;
import com.dalrivio.bbbang.utils.IToast;
import com.dalrivio.bbbang.utils.Lazy;
import com.dalrivio.bbbang.utils.StringUtil;
import com.dalrivio.bbbang.utils.WebUtils;
import com.dalrivio.bbbang.utils.dialog.TrainBuyDialog;
import com.dalrivio.bbbang.utils.dialog.TrainUnBuyDialog;
import com.dalrivio.bbbang.view.CircleImageView;
import com.dalrivio.bbbang.view.CustomWebView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class CourseInfoFragment extends BaseFragment {
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.video_course_title)
    TextView mVideoCourseTitle;
    @BindView(R.id.tfl_label)
    TagFlowLayout mTagLayout;
    @BindView(R.id.video_duoshaoren)
    TextView tvRen;
    @BindView(R.id.img_teacher_avatar)
    CircleImageView imgTeacherAvatar;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_teacher_desc)
    TextView tvTeacherDesc;
    @BindView(R.id.webView)
    CustomWebView webView;
    @BindView(R.id.yuyue_course_tv)
    TextView yuyueCourseTv;
    @BindView(R.id.tv_train_joingroup)
    TextView tvTrainJoingroup;
    /**
     * Holds the settings of the web view from the most recent setWebData call that had content.
     */
    WebSettings settings;
    /**
     * Replaced on each showLoadingDialog call; the download thread's UI callbacks cancel whichever
     * dialog is current at that moment.
     */
    private LoadingDailog progressDialog;
    private int id, packageId;
    /**
     * Current course, or null for the empty state; click handlers read this field when clicked, so
     * they see a course passed in later through updata.
     */
    CourseBean bean;

    /**
     * Packs the ids and the Serializable course into the argument bundle, which Android keeps when
     * it recreates the fragment, so initView can read them back.
     */
    public static CourseInfoFragment newInstance(int id, int packageId, CourseBean bean) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("packageId", packageId);
        args.putSerializable("course",bean);
        CourseInfoFragment fragment = new CourseInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_course_intro;
    }

    @Override
    protected void initView(View parent) {
        // Without arguments, bean stays null and both ids stay 0, so freshData ends up showing the
        // empty image.
        Bundle arg=getArguments();
        if (arg!=null) {
            bean = (CourseBean) arg.getSerializable("course");
            id=arg.getInt("id");
            packageId=arg.getInt("packageId");
        }
        freshData(bean,id,packageId);
    }
    /**
     * Sets the ids before updata, so the tag handlers built during this refresh log the new
     * packageId.
     */
    public void freshData(CourseBean course,int id,int packageId){
        this.id = id;
        this.packageId = packageId;
        updata(course);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    public void updata(CourseBean bean) {
        this.bean = bean;
        // A null course only shows the empty image and leaves the earlier title, tags and web
        // content on screen.
        if (bean != null) {
            refreshUiCourseDesc(bean); //课程介绍详情页
            ivEmpty.setVisibility(View.GONE); //无数据图片
        }else {
            ivEmpty.setVisibility(View.VISIBLE); //无数据图片
        }
    }

    /**
     * Requires getLabel() to be non-null, because the ArrayList copy constructor throws on a null
     * collection.
     */
    private void refreshUiCourseDesc(CourseBean bean) {
        setWebData(bean.getDetail());
        mVideoCourseTitle.setText(bean.getTitle());

        //初始化标签
        List<String> labels = new ArrayList<>(bean.getLabel());
        // The list passed in is a copy, so the teacher tip that setTags puts at the front does not
        // change the bean's own label list.
        setTags(labels);

        //展示课程讲师
        Glider.loadHead(getContext(), imgTeacherAvatar, bean.getTeacher_avatar());
        tvTeacherName.setText(bean.getTeacher_name());
        tvTeacherDesc.setText(bean.getTeacher_title());

        // The formatted play count is followed by the text 次播放 through the %s placeholder.
        tvRen.setText(String.format("%s次播放", Lazy.formatePv(bean.getPv())));
        // Package type 10 shows the join-group button. Any other type hides it.
        if (bean.getCourse_package_type() == 10) {
            tvTrainJoingroup.setVisibility(View.VISIBLE);
        } else {
            tvTrainJoingroup.setVisibility(View.GONE);
        }
    }

    /**
     * A non-empty teacher search tip becomes chip 0 and moves the labels up by one; for example,
     * labels [A, B] with tip T become [T, A, B], with size 3.
     */
    void setTags(List<String> labels) {
        if (!StringUtil.isEmpty(bean.getTeacher_search_tip())) {
            labels.add(0, bean.getTeacher_search_tip());
        }
        // Size is taken after the tip is inserted, and getCount returns this value.
        final int size = labels.size();
        if (labels.size() > 0) {
            mTagLayout.setVisibility(View.VISIBLE);
            mTagLayout.setAdapter(new TagAdapter<String>(labels) {
                @Override
                public int getCount() {
                    return size;
                }

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View inflate = View.inflate(getContext(), R.layout.item_littlelable, null);
                    TextView tvSearchItem = (TextView) inflate.findViewById(R.id.tv_search_item);
                    TextView tvSearchDian = (TextView) inflate.findViewById(R.id.tv_search_dian);
                    // The dot marker appears only for labels longer than 20 characters: 21
                    // characters show it, 20 do not.
                    if (s != null && s.length() > 20) {
                        tvSearchDian.setVisibility(View.VISIBLE);
                    } else {
                        tvSearchDian.setVisibility(View.GONE);
                    }
                    // Newlines are removed from the shown text, but the search and analytics still
                    // use the label as it is.
                    tvSearchItem.setText(s.replace("\n", ""));
                    inflate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Chip 0 is logged as course_other whether or not it is the teacher
                            // tip; every other chip is logged as course_dtl_tags with its label
                            // text.
                            if (position != 0) {
                                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click")
                                        .element("course_dtl_tags")
                                        .addParameter("courseid", bean.getCourseId() + "")
                                        .addParameter("pkgid", packageId + "")
                                        .addParameter("tagname", labels.get(position))
                                        .create());
                            } else {
                                //老师
                                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click")
                                        .element("course_other")
                                        .addParameter("courseid", bean.getCourseId() + "")
                                        .addParameter("pkgid", packageId + "")
                                        .create());
                            }
                            // When a tip exists, chip 0 searches for the teacher's name instead of
                            // the tip text. The cast requires the host context to be a
                            // BaseActivity.
                            if (position == 0 && !StringUtil.isEmpty(bean.getTeacher_search_tip())) {
                                //老师
                                SearchActivity.launch(getContext(), bean.getTeacher_name(), ((BaseActivity) getContext()).getPage());

                            } else {
                                SearchActivity.launch(getContext(), s, ((BaseActivity) getContext()).getPage());
                            }
                        }
                    });
                    return inflate;
                }
            });
        } else {
            mTagLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Builds a new dialog each time: the back key can cancel it, but a touch outside cannot.
     */
    private void showLoadingDialog() {
        progressDialog = new LoadingDailog.Builder(getContext())
                .setMessage(getResources().getString(R.string.app_net_request_loading_tips))
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
        progressDialog.show();
    }

    /**
     * 加载视频描素内容   此处为HTML格式的文本内容
     */
    public void setWebData(String detail) {

        // A null or empty detail returns before the long-press listener is set and the page is
        // loaded, so the web view keeps any earlier content.
        if (TextUtils.isEmpty(detail)) {
            return;
        }


        // Only long presses on images are handled; for other hit types it returns false, so the
        // web view's default handling still runs.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                //如果是图片类型
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {//弹出保存图片的对话框
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("提示");
                    builder.setMessage("保存图片到本地");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // For image hit types, getExtra gives the image URL. The dialog is
                            // shown before the thread starts, so the thread's callbacks have a
                            // dialog to cancel, and the download runs off the main thread because
                            // Android does not allow network I/O there.
                            String picUrl = hitTestResult.getExtra();
                            showLoadingDialog();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    url2bitmap(picUrl);
                                }
                            }).start();
                        }

                    });
                    // The cancel button only closes the dialog.
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.create().show();
                    return true;
                }
                return false;
            }
        });

        settings = webView.getSettings();
        settings.setSupportZoom(true);

        // Text is drawn at 90 percent of the default size.
        settings.setTextZoom(90);


        // The detail HTML is put into the body through %s, with 5px side padding and a viewport
        // that turns off user scaling; the base URL is null.
        webView.loadDataWithBaseURL(null, WebUtils.getHtmlContent(String.format("<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head><meta charset=\"UTF-8\" name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style type=\"text/css\">body{" +
                " " +
                " padding-left: 5px; " +
                "      padding-right: 5px; " +
                "      padding-top: 0px; " +
                "      padding-bottom: 0px;" +
                "}</style></head><body>" + "%s" + "</body>\n" +
                "</html>", detail)), "text/html", "UTF-8", null);

    }

    /**
     * Runs on the worker thread and returns without any message if the fragment is no longer
     * attached to an activity.
     */
    public void url2bitmap(String picUrl) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        try {
            URL url = new URL(picUrl);
            final URLConnection conn = url.openConnection();
            // The length is read before connect() and used as the buffer size when the server
            // sends one; otherwise the default buffer size is used. A non-HTTP URL fails the cast,
            // which ends in the outer catch and shows "保存失败".
            int length = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();
            // A known length sets the buffer size; for example, a 48000-byte image gets a
            // 48000-byte buffer.
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
            // 从数据流中解析出Bitmap图像
            final Bitmap mFullBitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
            if (mFullBitmap != null) {
                // Images go in a binbinbang folder at the root of external storage; mkdir creates
                // that single level.
                File fftpImgFile = new File(Environment.getExternalStorageDirectory(), "binbinbang");
                if (!fftpImgFile.exists()) {
                    fftpImgFile.mkdir();
                }
                // The file name is the last path segment of the URL, so .../img/a.png becomes
                // a.png; the data is still written as JPEG whatever the extension is.
                String[] split = picUrl.split("/");

                final File file = new File(fftpImgFile, split[split.length - 1]);

                // The try-with-resources block also closes the stream if compress or flush throws.
                try (FileOutputStream saveImgOut = new FileOutputStream(file)) {
// Compress into jpeg format image at quality 100
                    mFullBitmap.compress(Bitmap.CompressFormat.JPEG, 100, saveImgOut);
                    saveImgOut.flush();
                    saveImgOut.close();
                    // The dialog, the broadcast and the toast all need the UI thread, while this
                    // code runs on the download thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progressDialog != null) {
                                progressDialog.cancel();
                            }
                            // The media scanner broadcast makes the new file show up in gallery
                            // apps.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(new File(file.getAbsolutePath()));
                            intent.setData(uri);
                            activity.sendBroadcast(intent);
                            IToast.show("保存成功");
                        }
                    });

                } catch (IOException e) {
                    // Reached when the file cannot be opened or written.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progressDialog != null) {
                                progressDialog.cancel();
                            }
                            Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    });

                    e.printStackTrace();
                }
            }
        } catch (final Exception e) {
            // Catches a malformed URL, network errors and a failed HttpURLConnection cast that
            // happen before the file is written.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog != null) {
                        progressDialog.cancel();
                    }
                    Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                }
            });

            e.printStackTrace();
        }

    }



    /**
     * The generated binding calls this method through a debouncing listener on the join-group
     * view.
     */
    @OnClick(R.id.tv_train_joingroup)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_train_joingroup:
                BBAnalytics.submitEvent(getContext(), AnalyticsEvent.builder().event("click").element("course_jq")
                        .addParameter("pkgid", bean.getCourse_package_id() + "")
                        .addParameter("courseid", bean.getCourseId() + "")
                        .create());
                // has_buy equal to 1 shows the purchased dialog; any other value shows the
                // not-purchased one.
                if (bean.getHas_buy() == 1) {
                    TrainBuyDialog dialog = new TrainBuyDialog(getActivity());
                    dialog.show();
                    dialog.setTvTitle("您已成功购买\n" + bean.getTitle());
                    // Copies the join_wechat account to the clipboard before calling Lazy.openWx,
                    // which throws if getJoin_wechat() is null.
                    dialog.getOpenwx().setOnClickListener(v -> {
                        Lazy.copyText(getContext(), bean.getJoin_wechat().getWechat_account());
                        Lazy.openWx(getContext());
                    });
                    dialog.getCancleimg().setOnClickListener((v) -> {
                        dialog.cancel();
                    });
                } else {
                    TrainUnBuyDialog dialog = new TrainUnBuyDialog(getActivity());
                    dialog.show();
                    // In the not-purchased dialog, the same button only dismisses it.
                    dialog.getOpenwx().setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                }
                break;
        }
    }

}
