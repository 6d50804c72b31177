/*
 * Holds only the inherited code and message, with no data.
 */
package com.dalrivio.bbbang.bean.live;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class ForbiddenBean extends BaseResponse {
}
