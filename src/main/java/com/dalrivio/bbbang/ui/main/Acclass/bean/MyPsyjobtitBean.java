/*
 * Response wrapper that adds a long timestamp and a DataBean of counts and credit figures to the
 * BaseResponse fields. Nothing here computes one value from another, so every figure is held
 * exactly as it was set.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MyPsyjobtitBean extends BaseResponse {

    /**
     * Held as a long, so values past the int range are kept whole.
     */
    private long timestamp;
    private DataBean data;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Counts are ints while the three credit values are doubles, so fractional credit such as 1.5
     * is kept. Double arithmetic on them can show rounding: 0.1 + 0.2 gives 0.30000000000000004.
     */
    public static class DataBean {

        private int releaseNum;
        private double totalCredit;
        private int submitNum;
        private double deservedCredit;
        private double credit;

        public int getReleaseNum() {
            return releaseNum;
        }

        public void setReleaseNum(int releaseNum) {
            this.releaseNum = releaseNum;
        }

        public double getTotalCredit() {
            return totalCredit;
        }

        public void setTotalCredit(double totalCredit) {
            this.totalCredit = totalCredit;
        }

        public int getSubmitNum() {
            return submitNum;
        }

        public void setSubmitNum(int submitNum) {
            this.submitNum = submitNum;
        }

        public double getDeservedCredit() {
            return deservedCredit;
        }

        public void setDeservedCredit(double deservedCredit) {
            this.deservedCredit = deservedCredit;
        }

        public double getCredit() {
            return credit;
        }

        public void setCredit(double credit) {
            this.credit = credit;
        }
    }
}
