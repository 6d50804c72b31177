/*
 * Gathers the callbacks a chat screen needs: consult details, member list, voice token, sign-up
 * result, coupons, group-member info, visitor online state and notices. Most of them deliver a
 * typed bean. Three of them, VisiteronLineState, notifVisiter and sendConsultCumMsg, form a group
 * where only the first carries data. The interface itself places no order on these calls.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.bean.user.CouponListBean;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.bean.SignupBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.ConsultVoiceTokenBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultDetailsBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultImGroupMenberInfoBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultMemberlBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultNoticeBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.VisiteronLineState;

public interface MyConsultChatView extends BaseMvpView {
    void MyConsultDetails(MyConsultDetailsBean myConsultDetailsBean);
    void MyConsulMember(MyConsultMemberlBean myConsultMemberlBean);
    void MyConsulVoiceToken(ConsultVoiceTokenBean consultVoiceTokenBean);
    void HomeConsultSingUp(SignupBean bean);
    void getCOnsultCoupe(CouponListBean bean);
    /**
     * Passes the room id next to the bean, so the implementer learns which room the member info
     * belongs to.
     */
    void getGroupMemberInfo(MyConsultImGroupMenberInfoBean groupMemberInfoBean, int roomId);

    void VisiteronLineState(VisiteronLineState lineState);
    /**
     * Neither notifVisiter nor sendConsultCumMsg takes arguments, so each only signals that an
     * action happened.
     */
    void notifVisiter();
    void sendConsultCumMsg();
    void MyConsultAdvisory(MyConsultNoticeBean noticeBean);

}
