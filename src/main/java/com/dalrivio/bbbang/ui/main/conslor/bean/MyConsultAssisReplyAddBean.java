/*
 * Adds no fields or methods to BaseResponse, so only the base members are available.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MyConsultAssisReplyAddBean extends BaseResponse {
}
