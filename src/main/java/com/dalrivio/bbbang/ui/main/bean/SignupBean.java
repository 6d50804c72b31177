/*
 * Adds nothing to BaseResponse, so only the shared answer fields are read.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class SignupBean extends BaseResponse {
}
