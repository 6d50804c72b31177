/*
 * Shows one teacher's page with two lists: the teacher's books in a horizontal row and the courses
 * in a vertical list. The teacher id comes from the launching intent. onCreate binds the views,
 * attaches both adapters and asks MyHomeTeacherPresenter for that teacher. The reply arrives in
 * getTeacherList, which fills both adapters from the same response.
 */
package com.dalrivio.bbbang.ui.main.Acclass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrivio.bbbang.R;
import com.dalrivio.bbbang.ui.base.BaseActivity;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.PsyTeacherBookListAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.adapter.PsyTeacherCourseListAdapter;
import com.dalrivio.bbbang.ui.main.Acclass.bean.MyPsyHomeTeacherListBean;
import com.dalrivio.bbbang.ui.main.Acclass.presenter.MyHomeTeacherPresenter;
import com.dalrivio.bbbang.ui.main.Acclass.view.MyHomeTeacherView;

/**
 * A teacher's page: the teacher's books (a row) and courses (a list; a tap opens the course).
 */
public class PsyHomeTeacherActivity extends BaseActivity<MyHomeTeacherView, MyHomeTeacherPresenter> implements MyHomeTeacherView {

    @BindView(R.id.psy_teacher_book_recycle)
    RecyclerView bookRecycle;
    @BindView(R.id.psy_teacher_course_recycle)
    RecyclerView courseRecycle;

    /**
     * Both adapters are created with the activity, so they exist before onCreate attaches them and
     * before any reply arrives.
     */
    private final PsyTeacherBookListAdapter bookAdapter = new PsyTeacherBookListAdapter();
    private final PsyTeacherCourseListAdapter courseAdapter = new PsyTeacherCourseListAdapter();

    /**
     * teacherId and source travel as intent extras; only teacherId is read in this class.
     */
    public static void lunch(Context context, int teacherId, String source) {
        Intent intent = new Intent(context, PsyHomeTeacherActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("teacherId", teacherId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithTitle("老师主页", R.layout.activity_psy_home_teacher);
        ButterKnife.bind(this);
        // A horizontal, non-reversed layout makes the books scroll sideways in a single row.
        bookRecycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        bookRecycle.setAdapter(bookAdapter);
        courseRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        courseRecycle.setAdapter(courseAdapter);
        mPresenter = new MyHomeTeacherPresenter(this, getContext());
        // A launch without a teacherId extra requests teacher 0.
        mPresenter.getMyHomeTeacher(getIntent().getIntExtra("teacherId", 0));
    }

    @Override
    public void getTeacherList(MyPsyHomeTeacherListBean bean) {
        // A null reply or null data leaves both lists unchanged. Otherwise both lists are replaced
        // from the same data object.
        if (bean != null && bean.getData() != null) {
            bookAdapter.setList(bean.getData().getBooks());
            courseAdapter.setList(bean.getData().getCourse());
        }
    }

    @Override
    public String getPage() {
        return "";
    }
}
