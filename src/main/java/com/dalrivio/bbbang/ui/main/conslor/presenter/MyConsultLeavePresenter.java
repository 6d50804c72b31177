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
  public  void getConsultLeaveTime(int room_id) {
    ConsultSubscribe.getConsultLeaveTime(room_id, context, new OnSuccessAndFaultListener<TeacherTimeBean>() {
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
   * The end and start times are sent exactly as the caller formats them. The response bean is
   * passed on so the view can read the result.
   */
  public  void ConsultLeave(int room_id, int room_time_id, String reason, String end_time, String start_time) {
    ConsultSubscribe.ConsultLeave(room_id, room_time_id, reason, end_time, start_time, context, new OnSuccessAndFaultListener<BaseResponse>() {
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
   * Loads the existing leave detail for leave_id. A failure shows the server message and leaves
   * the view untouched.
   */
  public  void getConsultLeaveDetail(int leave_id) {
    ConsultSubscribe.getConsultLeaveDetail(leave_id, context, new OnSuccessAndFaultListener<MyConsultLeaveDetailBean>() {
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
