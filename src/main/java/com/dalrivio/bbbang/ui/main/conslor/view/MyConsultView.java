/*
 * Delivers consult lists, consult details, role info and group-member info through typed
 * callbacks. It also has argument-free callbacks for failures and for whether a room already
 * exists. Group-member callbacks pair the bean with a room id.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsulInforoleBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDetailsBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultImGroupMenberInfoBean;

public interface MyConsultView  extends BaseMvpView {
    void MyConsultDetails(MyConsultDetailsBean myConsultDetailsBean);
    void MyConsultList(MyConsultBean myConsultBean);
    /**
     * Receives the same MyConsultDetailsBean type as MyConsultDetails, so both paths hand over
     * identical data shapes.
     */
    void MyConsultDetailsList(MyConsultDetailsBean myConsultDetailsBean);
    void getGroupMemberInfo(MyConsultImGroupMenberInfoBean consultMemberInfoBean, int roomId);
    /**
     * Takes no arguments, so the implementer gets no detail about the failure.
     */
    void MyConsultDetailsFiled();
    void getInforole(MyConsulInforoleBean myConsulInforoleBean);
    /**
     * Shares its parameter list with getGroupMemberInfo, so callers choose between them by method,
     * not by payload.
     */
    void getGroupMemberInfoList( MyConsultImGroupMenberInfoBean groupMemberInfoListBean, int roomId);

    void MyConsultListError();

    /**
     * getIsHaveCreateRoom and getNoHaveCreateRoom form a pair of argument-free callbacks, so the
     * outcome is carried by which one is called.
     */
    void getIsHaveCreateRoom();

    void getNoHaveCreateRoom();
}
