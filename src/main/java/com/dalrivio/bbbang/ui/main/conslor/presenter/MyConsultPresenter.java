/*
 * Serves the consult screen: the consult list, consult details, IM group member info, role info
 * and a check for a room not yet created. Details and group member info each come in two variants.
 * The variant that takes a Context reports to one view method, and the variant without one reports
 * to a List-named method, so the view can tell which caller asked. Only the list and details
 * failures show a toast and tell the view; failures of the other requests are ignored.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;

import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.bean.IsHaveUnCreateRoomBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsulInforoleBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDetailsBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultImGroupMenberInfoBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultView;
import com.dalrivio.bbbang.utils.IToast;

public class MyConsultPresenter extends BasePresenter<MyConsultView> {

  public MyConsultPresenter(MyConsultView mvpView) {
    super(mvpView);
  }

  public  void getConsultList() {
    ConsultSubscribe.getConsultList(new OnSuccessAndFaultListener<MyConsultBean>() {
      @Override
      public void onSuccess(MyConsultBean bean) {
        mMvpView.MyConsultList(bean);
      }

      @Override
      public void onFault(int errorType, String msg) {
        // The view's error callback runs before the toast, so it can reset its list state even
        // when msg is empty.
        mMvpView.MyConsultListError();
        IToast.show( msg);

      }
    });
  }

  public  void getConsultDetails(int consultId, Context context) {
    ConsultSubscribe.getConsultDetails(consultId, context, new OnSuccessAndFaultListener<MyConsultDetailsBean>() {
      @Override
      public void onSuccess(MyConsultDetailsBean bean) {
        mMvpView.MyConsultDetails(bean);
      }

      @Override
      public void onFault(int errorType, String msg) {
        IToast.show( msg);
        mMvpView.MyConsultDetailsFiled();

      }
    });
  }


  /**
   * On failure it calls the same MyConsultDetailsFiled as getConsultDetails, so the view cannot
   * tell which of the two requests failed.
   */
  public  void getConsultDetailsList(int consultId) {
    ConsultSubscribe.getConsultDetails(consultId, new OnSuccessAndFaultListener<MyConsultDetailsBean>() {
      @Override
      public void onSuccess(MyConsultDetailsBean bean) {
        mMvpView.MyConsultDetailsList(bean);
      }

      @Override
      public void onFault(int errorType, String msg) {
        IToast.show( msg);
        mMvpView.MyConsultDetailsFiled();

      }
    });
  }

  public  void getGroupMemberInfo(int consultId, Context context) {
    ConsultSubscribe.getGroupMemberInfo(consultId,   context, new OnSuccessAndFaultListener<MyConsultImGroupMenberInfoBean>() {
      @Override
      public void onSuccess(MyConsultImGroupMenberInfoBean bean) {
        // consultId is passed back with the bean so the view knows which consult the result
        // belongs to without reading it from the bean.
        mMvpView.getGroupMemberInfo(bean,consultId);
      }

      @Override
      public void onFault(int errorType, String msg) {

      }
    });
  }


  public  void getGroupMemberInfoList(int consultId) {
    ConsultSubscribe.getGroupMemberInfo(consultId ,  new OnSuccessAndFaultListener<MyConsultImGroupMenberInfoBean>() {
      @Override
      public void onSuccess(MyConsultImGroupMenberInfoBean bean) {
        // Same request as getGroupMemberInfo, but without a Context and routed to the List
        // callback.
        mMvpView.getGroupMemberInfoList(bean,consultId);
      }

      @Override
      public void onFault(int errorType, String msg) {

      }
    });
  }


  public void getInforole() {
    ConsultSubscribe.getInforole(new OnSuccessAndFaultListener<MyConsulInforoleBean>() {
      @Override
      public void onSuccess(MyConsulInforoleBean bean) {
        mMvpView.getInforole(bean);
      }

      @Override
      public void onFault(int errorType, String msg) {

      }
    });
  }


  public void getIsHaveUnCreateRoom() {
    ConsultSubscribe.getIsHaveUnCreateRoom(new OnSuccessAndFaultListener<IsHaveUnCreateRoomBean>() {
      @Override
      public void onSuccess(IsHaveUnCreateRoomBean bean) {
        // Short-circuit evaluation prevents a NullPointerException: a null bean, null data or a
        // false status all lead to getNoHaveCreateRoom. Only data present with status true reaches
        // getIsHaveCreateRoom.
        if (bean==null||bean.getData()==null||!bean.getData().isStatus()){
          mMvpView.getNoHaveCreateRoom();
        }else {
          mMvpView.getIsHaveCreateRoom();
        }

      }

      // A failure calls neither branch, so the view gets no answer at all.
      @Override
      public void onFault(int errorType, String msg) {

      }
    });
  }

}
