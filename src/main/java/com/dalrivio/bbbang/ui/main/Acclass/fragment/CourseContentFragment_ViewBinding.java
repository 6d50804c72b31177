/*
 * Binds the views of CourseContentFragment. The constructor looks up five required views in the
 * inflated layout by id and assigns them to the fragment's fields. unbind clears the same fields
 * and the target reference so the fragment no longer holds the views.
 */
package com.dalrivio.bbbang.ui.main.Acclass.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.view.CircleImageView;

public class CourseContentFragment_ViewBinding implements Unbinder {

    private CourseContentFragment target;

    /**
     * Each lookup is required, so a layout missing any of these ids or holding a view of another
     * type fails here and the fragment is not bound.
     */
    public CourseContentFragment_ViewBinding(CourseContentFragment target, View source) {
        this.target = target;
        target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
        target.authorImg = Utils.findRequiredViewAsType(source, R.id.author_img, "field 'authorImg'", CircleImageView.class);
        target.authorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'authorName'", TextView.class);
        target.authorTitle = Utils.findRequiredViewAsType(source, R.id.author_title, "field 'authorTitle'", TextView.class);
        target.courseWebview = Utils.findRequiredViewAsType(source, R.id.course_webview, "field 'courseWebview'", WebView.class);
    }

    @Override
    public void unbind() {
        CourseContentFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.courseName = null;
        target.authorImg = null;
        target.authorName = null;
        target.authorTitle = null;
        target.courseWebview = null;
    }
}
