/*
 * Holds a list of earning detail rows with four string fields each: nickname, type, usetime and
 * addtime.
 */
package com.dalrivio.bbbang.bean.user;

import java.util.List;

public class MyEarningInfoBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String nickname;
        /**
         * type is a String here, unlike the int type codes in other beans. usetime and addtime are
         * unparsed strings.
         */
        private String type;
        private String usetime;
        private String addtime;

        public String getNickname() {
            return nickname;
        }

        public String getType() {
            return type;
        }

        public String getUsetime() {
            return usetime;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
