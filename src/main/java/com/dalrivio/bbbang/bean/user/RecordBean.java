/*
 * Holds a list of trade records. Each record has a description, a day string, a time string, an
 * int price and int status and type codes.
 */
package com.dalrivio.bbbang.bean.user;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class RecordBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String tradeDesc;
            /**
             * tradeDay and tradeTime are separate unparsed strings, and nothing here checks that
             * they agree.
             */
            private String tradeDay;
            /**
             * price is an int here, whereas the order beans keep price as a String. Don't mix the
             * two without converting.
             */
            private int price;
            private int tradeStatus;
            private int tradeType;
            private String tradeTime;

            public String getTradeDesc() {
                return tradeDesc;
            }

            public String getTradeDay() {
                return tradeDay;
            }

            public int getPrice() {
                return price;
            }

            public int getTradeStatus() {
                return tradeStatus;
            }

            public int getTradeType() {
                return tradeType;
            }

            public String getTradeTime() {
                return tradeTime;
            }
        }
    }
}
