/*
 * Declares no fields or methods, and unlike most of these beans it does not extend BaseResponse.
 */
package com.dalrivio.bbbang.bean.user;

public class OrderListBean {
}
