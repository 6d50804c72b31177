package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultLeaveDetailBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.TeacherTimeBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultLeaveView;
import com.dalrivio.bbbang.utils.IToast;

/**
 * 请假
 */
public class MyConsultLeavePresenter extends BasePresenter<MyConsultLeaveView> {
  private Context context;

  /**
   * The context is stored once and reused by every request this presenter makes.
   */
  public MyConsultLeavePresenter(MyConsultLeaveView mvpView, Context context) {
    super(mvpView);
    this.context = context;
  }

  /**
   * Fetches the teacher's time data for this screen. Errors appear only as a toast.
   */
  public  void getConsultLeaveTime(int teacher_id) {
    ConsultSubscribe.getConsultLeaveTime(teacher_id, context, new OnSuccessAndFaultListener<TeacherTimeBean>() {
      @Override
      public void onSuccess(TeacherTimeBean bean) {
        mMvpView.MyConsultleaveTime(bean);
      }

      @Override
      public void onFault(int errorType, String msg) {
        IToast.show( msg);

      }
    });
  }

  /**
   * The leave and return dates are sent exactly as the caller formats them. The response bean is
   * passed on so the view can read the result.
   */
  public  void ConsultLeave(int teacher_uid, int consult_id, String date_leave, String date_back, String desc) {
    ConsultSubscribe.ConsultLeave(teacher_uid, consult_id, date_leave, date_back, desc, context, new OnSuccessAndFaultListener<BaseResponse>() {
      @Override
      public void onSuccess(BaseResponse bean) {
        mMvpView.MyConsultleaveSubmit(bean);
      }

      @Override
      public void onFault(int errorType, String msg) {
        IToast.show(msg);
      }
    });

  }

  /**
   * Loads the existing leave detail for the teacher. A failure shows the server message and leaves
   * the view untouched.
   */
  public  void getConsultLeaveDetail(int teacher_id) {
    ConsultSubscribe.getConsultLeaveDetail(teacher_id, context, new OnSuccessAndFaultListener<MyConsultLeaveDetailBean>() {
      @Override
      public void onSuccess(MyConsultLeaveDetailBean bean) {
        mMvpView.MyConsultleave(bean);
      }

      @Override
      public void onFault(int errorType, String msg) {
        IToast.show(msg);

      }
    });

  }
}
