/*
 * Holds one response as a timestamp plus a DataBean of eight free-text fields keyed by an int
 * roomId. The methods are independent getters and setters with no checks or derived values. Until
 * set, a string field is null, roomId is 0, and data is null.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MyConsultProgramBean extends BaseResponse {

    /**
     * A long, so it holds values an int would overflow.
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
     * Static nested and usable without an outer instance; two beans with the same contents still
     * compare unequal.
     */
    public static class DataBean {

        /**
         * Defaults to 0 when unset, which is indistinguishable from a real 0 id.
         */
        private int roomId;
        /**
         * No length, emptiness or null checks on any of these strings; each setter stores exactly
         * what it receives.
         */
        private String happening;
        private String problems;
        private String aims;
        private String stage;
        private String means;
        private String meddle;
        private String basicDiagnosis;
        private String emergency;

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public String getHappening() {
            return happening;
        }

        public void setHappening(String happening) {
            this.happening = happening;
        }

        public String getProblems() {
            return problems;
        }

        public void setProblems(String problems) {
            this.problems = problems;
        }

        public String getAims() {
            return aims;
        }

        public void setAims(String aims) {
            this.aims = aims;
        }

        public String getStage() {
            return stage;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        public String getMeans() {
            return means;
        }

        public void setMeans(String means) {
            this.means = means;
        }

        public String getMeddle() {
            return meddle;
        }

        public void setMeddle(String meddle) {
            this.meddle = meddle;
        }

        public String getBasicDiagnosis() {
            return basicDiagnosis;
        }

        public void setBasicDiagnosis(String basicDiagnosis) {
            this.basicDiagnosis = basicDiagnosis;
        }

        public String getEmergency() {
            return emergency;
        }

        public void setEmergency(String emergency) {
            this.emergency = emergency;
        }
    }
}
