/*
 * Presenter for a consultation calendar screen. Each public method uses the isMy flag to choose
 * between two ConsultSubscribe requests: a value of 1 selects the first, and any other value
 * selects the second. The parsed bean from onSuccess goes to the matching method of the inherited
 * mMvpView. The Context given at construction is kept and passed to every request. Failed requests
 * never produce a view callback, and only the delete calls log the error message. The methods
 * share no state besides that Context, so they can be called in any order.
 */
package com.dalrivio.bbbang.ui.main.conslor.presenter;

import android.content.Context;
import android.util.Log;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.net.observer.OnSuccessAndFaultListener;
import com.dalrivio.bbbang.net.subscribe.ConsultSubscribe;
import com.dalrivio.bbbang.ui.base.BasePresenter;
import com.dalrivio.bbbang.ui.main.bean.ConsultServicePeriodBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDateDeleteTimeBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDateRiliBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDateTimeBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultHealingBean;
import com.dalrivio.bbbang.ui.main.conslor.view.MyConsultDateRiliView;

import java.util.ArrayList;

/**
 * 咨询
 */
public class MyConsulDateRiliPresenter extends BasePresenter<MyConsultDateRiliView> {
    /**
     * Passed to each ConsultSubscribe call. It is set once in the constructor and never replaced.
     */
    private Context context;

    /**
     * The view goes to BasePresenter, and the callbacks below report through the inherited
     * mMvpView.
     */
    public MyConsulDateRiliPresenter(MyConsultDateRiliView myConsultView, Context context) {
        super(myConsultView);
        this.context = context;
    }

    /**
     * 获取可预约日期
     */
    public void myConsultdate(String month, int isMy, int id) {
        // Only exactly 1 takes this branch, and the id argument is ignored here. For example,
        // isMy=0 with id=7 calls getConsuDatehealerRili with month and 7, while isMy=1 with id=7
        // sends only month.
        if (isMy == 1) {
            ConsultSubscribe.getConsuDateRili(month, context, new OnSuccessAndFaultListener<MyConsultDateRiliBean>() {
                @Override
                public void onSuccess(MyConsultDateRiliBean myConsultScheduleBean) {
                    mMvpView.myConsultdate(myConsultScheduleBean);
                }

                // Empty, so a failed month query reaches neither the view nor the log.
                @Override
                public void onFault(int errorCode, String errorMsg) {

                }
            });
        } else {
            // Both branches deliver to the same view method, so the view receives no sign of which
            // request produced the bean.
            ConsultSubscribe.getConsuDatehealerRili(month, id, context, new OnSuccessAndFaultListener<MyConsultDateRiliBean>() {
                @Override
                public void onSuccess(MyConsultDateRiliBean myConsultScheduleBean) {
                    mMvpView.myConsultdate(myConsultScheduleBean);
                }

                @Override
                public void onFault(int errorCode, String errorMsg) {

                }
            });
        }
    }

    /**
     * 获取日历中某天的预约时间
     */
    public void getConsuDateRiliTime(String timeDate, int isMy) {
        // Unlike the other isMy methods here, neither branch takes an id. isMy alone selects the
        // request for the given timeDate.
        if (isMy == 1) {
            ConsultSubscribe.getConsuDateRiliTime(timeDate, context, new OnSuccessAndFaultListener<MyConsultDateTimeBean>() {
                @Override
                public void onSuccess(MyConsultDateTimeBean myConsultScheduleBean) {
                    mMvpView.getConsuDateRiliTime(myConsultScheduleBean);
                }

                // A failed day query produces no view callback.
                @Override
                public void onFault(int errorCode, String errorMsg) {

                }
            });
        } else {
            ConsultSubscribe.getConsuDatehealerRiliTime(timeDate,context, new OnSuccessAndFaultListener<MyConsultDateTimeBean>() {
                @Override
                public void onSuccess(MyConsultDateTimeBean myConsultScheduleBean) {
                    mMvpView.getConsuDateRiliTime(myConsultScheduleBean);
                }

                @Override
                public void onFault(int errorCode, String errorMsg) {

                }
            });
        }
    }

    /**
     * 设置可点选时间接口
     */

    public void setDateTime(String timeDate, String month, ArrayList<String> time, int isMy, int id, ArrayList<ConsultServicePeriodBean> listList) {
        // The two branches send different data. isMy 1 sends the time strings and ignores id and
        // listList. Any other value sends listList with id and ignores time. Callers therefore
        // need only fill the list their branch uses.
        if (isMy == 1) {
            ConsultSubscribe.setDateTime(timeDate, month, time, context, new OnSuccessAndFaultListener<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse myConsultScheduleBean) {
                    mMvpView.setDateTime(myConsultScheduleBean);
                }

                @Override
                public void onFault(int errorCode, String errorMsg) {

                }
            });
        } else {
            // Same timeDate and month as the other branch, but the periods come from listList and
            // are tied to id.
            ConsultSubscribe.setDatehealerTime(timeDate, month, listList, id, context, new OnSuccessAndFaultListener<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse myConsultScheduleBean) {
                    mMvpView.setDateTime(myConsultScheduleBean);
                }

                @Override
                public void onFault(int errorCode, String errorMsg) {

                }
            });
        }
    }

    /**
     * 删除预约时间
     */
    public void getConsuDateDelete(int id, int isMy) {
        // The same id goes to either delete request; only isMy decides which one is sent.
        if (isMy == 1) {
            ConsultSubscribe.getConsuDateDelete(id, context, new OnSuccessAndFaultListener<MyConsultDateDeleteTimeBean>() {
                @Override
                public void onSuccess(MyConsultDateDeleteTimeBean myConsultDateDeleteTimeBean) {
                    mMvpView.getConsuDateDelete(myConsultDateDeleteTimeBean);
                }

                @Override
                public void onFault(int errorCode, String errorMsg) {
                    // A failure is only written to the log under the tag TAG; the view gets no
                    // callback.
                    Log.e("TAG", "onFault: " + errorMsg);
                }
            });
        } else {
            ConsultSubscribe.getConsuDatehealerDelete(id, context, new OnSuccessAndFaultListener<MyConsultDateDeleteTimeBean>() {
                @Override
                public void onSuccess(MyConsultDateDeleteTimeBean myConsultDateDeleteTimeBean) {
                    mMvpView.getConsuDateDelete(myConsultDateDeleteTimeBean);
                }

                @Override
                public void onFault(int errorCode, String errorMsg) {
                    // Same log-only handling as the branch above.
                    Log.e("TAG", "onFault: " + errorMsg);
                }
            });
        }
    }

    /**
     * 更改体验status
     */
    public void createConsueHaling(int id) {
        // There is no isMy branch here, so this request is always sent the same way. The bean goes
        // to the view's createConsueHaling.
        ConsultSubscribe.createConsueHaling(id, context, new OnSuccessAndFaultListener<MyConsultHealingBean>() {
            @Override
            public void onSuccess(MyConsultHealingBean myConsultHealingBean) {
                mMvpView.createConsueHaling(myConsultHealingBean);
            }

            @Override
            public void onFault(int errorCode, String errorMsg) {

            }
        });
    }

}
