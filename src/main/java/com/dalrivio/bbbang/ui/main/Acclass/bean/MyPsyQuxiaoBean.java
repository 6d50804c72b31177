/*
 * Adds no fields of its own and carries only what BaseResponse declares.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MyPsyQuxiaoBean extends BaseResponse {
}
