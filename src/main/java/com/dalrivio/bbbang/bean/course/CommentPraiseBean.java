/*
 * Has only the inherited code and message and no data field.
 */
package com.dalrivio.bbbang.bean.course;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class CommentPraiseBean extends BaseResponse {
}
