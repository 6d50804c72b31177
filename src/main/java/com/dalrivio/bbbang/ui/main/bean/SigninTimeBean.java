/*
 * Carries a parsed sign-in answer: a count of consecutive sign-in days and two lists of date
 * strings, kept as the text the answer sent.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class SigninTimeBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int continuousSignInDay;
        /**
         * Nothing here relates this list to signInDate by index or length; each is read on its
         * own.
         */
        private List<String> date;
        private List<String> signInDate;

        public int getContinuousSignInDay() {
            return continuousSignInDay;
        }

        public List<String> getDate() {
            return date;
        }

        public List<String> getSignInDate() {
            return signInDate;
        }
    }
}
