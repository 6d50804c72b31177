/*
 * Holds an earnings summary: a url, activation and team counts, total and today's award as
 * doubles, and a list of individual award entries.
 */
package com.dalrivio.bbbang.bean.user;

import java.util.List;

public class MyEarningBean {
    private String url;
    private int activate_count;
    private int team_count;
    /**
     * Totals are doubles, and nothing here checks that they match the sum of the amounts in the
     * list.
     */
    private double total_award;
    private double today_award;
    private List<ListBean> list;

    public String getUrl() {
        return url;
    }

    public int getActivate_count() {
        return activate_count;
    }

    public int getTeam_count() {
        return team_count;
    }

    public double getTotal_award() {
        return total_award;
    }

    public double getToday_award() {
        return today_award;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Each award entry holds an id, a double amount, a nickname and an addtime string, and nothing
     * here parses addtime.
     */
    public static class ListBean {
        private int id;
        private double amount;
        private String addtime;
        private String nickname;

        public int getId() {
            return id;
        }

        public double getAmount() {
            return amount;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
