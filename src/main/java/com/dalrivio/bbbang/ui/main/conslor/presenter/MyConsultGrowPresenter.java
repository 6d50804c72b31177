/*
 * Wraps three ConsultSubscribe requests for a tutor's growth experience: it loads one entry,
 * submits one, and fetches a coupon list. Each result goes to the view through mMvpView, which
 * comes from BasePresenter. Context is passed in on every call rather than stored, and the
 * presenter keeps no fields, so the three methods can be called in any order.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.user.CouponListBean;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.conslor.bean.CounselorGrowthReq;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultGrowBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultGrowView;
import com.dalrivio.bbbang.utils.IToast;

/**
 * 导师档案的 成长经历
 */
public class MyConsultGrowPresenter extends BasePresenter<MyConsultGrowView> {

  /**
   * Presenter for a tutor's growth experience and the coupon list. Every failure here shows the
   * server message as a toast; only a failed submit also tells the view, so it takes taps again.
   */
  public MyConsultGrowPresenter(MyConsultGrowView mvpView) {
    super(mvpView);
  }

  /**
   * Loads the growth entry through quaryGrow, not a visit-record request. The three ints are
   * forwarded unchanged and in order, and the bean reaches the view's queryGrow as received.
   */
  public  void queryConsultRecord(int id, int channelId, int typeId, Context context) {
   ConsultSubscribe.quaryGrow(id, channelId, typeId,  context, new OnSuccessAndFaultListener<MyConsultGrowBean>() {
      @Override
      public void onSuccess(MyConsultGrowBean bean) {
        mMvpView.queryGrow(bean);
      }

      @Override
      public void onFault(int errorType, String msg) {
        // On failure the view is never called, so it keeps whatever it showed before the request.
        IToast.show( msg);

      }
    });
  }


  /**
   * Every argument is passed straight through in this order: isDraft stays an int and block stays
   * a CounselorGrowthReq object. Because several Strings sit next to each other, the compiler
   * cannot catch a swapped argument, so this order must match submitGrow's parameters.
   */
  public  void submitConsultRecord(int teacherId,int channelId,int type,int isDraft,String date,String title,
                                   String cover,String imgs,CounselorGrowthReq block,String affix,Context context ) {
    ConsultSubscribe.submitGrow(teacherId, channelId, type,isDraft, date, title, cover, imgs, block,affix, context, new OnSuccessAndFaultListener<BaseResponse>() {
      @Override
      public void onSuccess(BaseResponse bean) {
        // The view only learns that the submit succeeded; the BaseResponse is not handed on.
        mMvpView.submitGrow();
      }

      @Override
      public void onFault(int errorType, String msg) {
        IToast.show( msg);
        mMvpView.submitGrowError();

      }
    });

  }

  /**
   * Needs no ids; the request is identified only by its Context.
   */
  public  void getCOnsultCoupe( Context context) {
    ConsultSubscribe.getCOnsultCoupe(context, new OnSuccessAndFaultListener<CouponListBean>() {
      @Override
      public void onSuccess(CouponListBean bean) {
        mMvpView.getCOnsultCoupe(bean);
      }

      @Override
      public void onFault(int errorType, String msg) {
        // Unlike the submit, the view is not told of this failure.
        IToast.show( msg);

      }
    });

  }


}
