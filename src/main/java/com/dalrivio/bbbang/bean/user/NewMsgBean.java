/*
 * Defines no fields of its own, so it carries only what BaseResponse holds.
 */
package com.dalrivio.bbbang.bean.user;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class NewMsgBean extends BaseResponse {
}
