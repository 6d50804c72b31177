/*
 * Response type that adds, on top of BaseResponse, an invitation's details and its title bean, the
 * latter stored under the name discussBean.
 */
package com.dalrivio.bbbang.ui.main.miwenmida;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.mwmd.InvitationDetailsBean;
import com.dalrivio.bbbang.bean.mwmd.InvitationTitleBean;

public class DetailBean extends BaseResponse {
    public InvitationDetailsBean invitationDetailsBean;
    public InvitationTitleBean discussBean;
}
