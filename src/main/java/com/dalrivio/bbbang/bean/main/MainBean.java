/*
 * Response type that adds no fields to BaseResponse.
 */
package com.dalrivio.bbbang.bean.main;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MainBean extends BaseResponse {
}
