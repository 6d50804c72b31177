/*
 * Response model whose data is one object rather than a list: a list of cards plus four share
 * strings for description, logo, title and link. Every value is only read here, and no method sets
 * one.
 */
package com.dalrivio.bbbang.ui.members.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MembershipBean extends BaseResponse {

    /**
     * A single object, unlike the list-valued data of the Record beans, so a missing object shows
     * up as null here.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CardListBean> cardList;
        private String shareDesc;
        private String shareLogo;
        private String shareTitle;
        private String shareUrl;

        public List<CardListBean> getCardList() {
            return cardList;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public String getShareLogo() {
            return shareLogo;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public static class CardListBean {

            /**
             * An int code that reads 0 when unset, so compare it only against the values the
             * caller knows.
             */
            private int dataStatus;
            private int id;
            /**
             * Reads 0.0 when unset, the same as a real zero income.
             */
            private double incomePrice;

            public int getDataStatus() {
                return dataStatus;
            }

            public int getId() {
                return id;
            }

            public double getIncomePrice() {
                return incomePrice;
            }
        }
    }
}
