/*
 * Covers summaries for a consult: it loads the list, loads a single summary and submits one. Each
 * method takes its Context per call, and the presenter keeps no state between calls. Every failure
 * shows the server message, and only a failed submit also reaches the view.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultSummarizeBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultSummarizeListBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultSummarizeView;
import com.dalrivio.bbbang.utils.IToast;

/**
 * 总结
 */
public class MyConsultSummarizePresenter extends BasePresenter<MyConsultSummarizeView> {

  public MyConsultSummarizePresenter(MyConsultSummarizeView mvpView) {
    super(mvpView);
  }

  /**
   * Loads the list of summaries for consultId; on success the bean goes unchanged to
   * querySummarizeList.
   */
  public  void quarySummaryList(int consultId, Context context) {
   ConsultSubscribe.quarySummaryList(consultId, context, new OnSuccessAndFaultListener<MyConsultSummarizeListBean>() {
      @Override
      public void onSuccess(MyConsultSummarizeListBean bean) {
        mMvpView.querySummarizeList(bean);
      }

      @Override
      public void onFault(int errorType, String msg) {
        IToast.show(msg);

      }
    });
  }

  /**
   * Loads a single summary for the same consultId, with a separate view callback from the list.
   */
  public  void quarySummary(int consultId, Context context) {
    ConsultSubscribe.quarySummary(consultId, context, new OnSuccessAndFaultListener<MyConsultSummarizeBean>() {
      @Override
      public void onSuccess(MyConsultSummarizeBean bean) {
        mMvpView.querySummarize(bean);
      }

      @Override
      public void onFault(int errorType, String msg) {
        IToast.show(msg);

      }
    });
  }


  /**
   * Despite its name, this calls submitSummary. isEdit, typeId, channelId, summaryText and
   * time_range are forwarded unchanged; time_range is not checked for format here.
   */
  public  void submitConsultRecord( boolean isEdit, int typeId, int channelId, String summaryText,
                                    String time_range, Context context) {
    ConsultSubscribe.submitSummary(isEdit, typeId, channelId, summaryText, time_range, context, new OnSuccessAndFaultListener<BaseResponse>() {
      @Override
      public void onSuccess(BaseResponse bean) {
        mMvpView.submitSummarize(bean);
      }

      @Override
      public void onFault(int errorType, String msg) {
        IToast.show(msg);
        // Called after the toast, so the view can re-enable input after a failed submit.
        mMvpView.submitSummarizeError();

      }
    });

  }



}
