/*
 * Defines no fields of its own, so it carries only what BaseResponse holds.
 */
package com.dalrivio.bbbang.bean.mwmd;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class TabIconBean extends BaseResponse {
}
