/*
 * Holds the charge of a payment reply, reached as getData().getCharge(). The charge has a second
 * nested object also called data, so DataBean and DataBeanX differ only in where they sit. Fields
 * the reply does not fill stay null.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class PayCallBackBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ChargeBean charge;

        public ChargeBean getCharge() {
            return charge;
        }

        /** WeChat pay parameters; data carries the Alipay order string. */
        public static class ChargeBean {
            /**
             * Null unless filled; check it before reading pay_info.
             */
            private DataBeanX data;
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            /**
             * Kept as a string, as are all the pay parameters here.
             */
            private String timestamp;
            /**
             * Maps the JSON key package, which cannot be a Java field name because package is a
             * reserved word.
             */
            @SerializedName("package")
            private String packageX;
            private String paySign;
            /**
             * Also present in DataBeanX, so an order number can appear at two levels.
             */
            private String out_trade_no;

            public DataBeanX getData() {
                return data;
            }

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getPaySign() {
                return paySign;
            }

            public String getOut_trade_no() {
                return out_trade_no;
            }

            public static class DataBeanX {
                private String pay_info;
                private String out_trade_no;

                public String getPay_info() {
                    return pay_info;
                }

                public String getOut_trade_no() {
                    return out_trade_no;
                }
            }
        }
    }
}
