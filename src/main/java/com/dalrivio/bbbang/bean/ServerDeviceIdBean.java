/*
 * Reply type that declares no fields of its own beyond BaseResponse.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class ServerDeviceIdBean extends BaseResponse {
}
