package com.dalrivio.bbbang.bean.course;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

/**
 * Response for a comment action, extending BaseResponse with a data payload. DataBean holds a
 * success code, the new comment's id, the top-level comment id and a list of child replies.
 */
public class CommentBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int code, not a boolean; callers compare it against a number.
         */
        private int success;
        private int comment_id;
        /**
         * A String, unlike the int comment_id, so comparing the two ids needs a conversion.
         */
        private String top_comment_id;
        /**
         * Reuses CourseCommentBean's nested ChildBean type, so changing that class changes what
         * this list holds.
         */
        private List<CourseCommentBean.DataBean.ListBean.ChildBean> childlist;

        public int getSuccess() {
            return success;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public int getComment_id() {
            return comment_id;
        }

        public void setComment_id(int comment_id) {
            this.comment_id = comment_id;
        }

        public String getTop_comment_id() {
            return top_comment_id;
        }

        public void setTop_comment_id(String top_comment_id) {
            this.top_comment_id = top_comment_id;
        }

        public List<CourseCommentBean.DataBean.ListBean.ChildBean> getChildlist() {
            return childlist;
        }

        public void setChildlist(List<CourseCommentBean.DataBean.ListBean.ChildBean> childlist) {
            this.childlist = childlist;
        }
    }
}
