/*
 * Holds a reply whose data carries two independent string lists, one of names and one of avatars;
 * nothing here pairs the entries or checks that the two lists have the same size.
 */
package com.dalrivio.bbbang.bean.mwmd;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

/**
 * Holds a reply whose data holds lists of names and avatars for random forum user info.
 */
public class MwRondomUserinfoBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Either list may be null if it was not filled in. The getters return the stored list itself,
     * so edits made through them change this bean.
     */
    public static class DataBean {
        private List<String> name_list;
        private List<String> avatar_list;

        public List<String> getName_list() {
            return name_list;
        }

        public List<String> getAvatar_list() {
            return avatar_list;
        }
    }
}
