/*
 * Declares nothing beyond BaseResponse; callers get only its inherited members.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class TKXListBean extends BaseResponse {
}
