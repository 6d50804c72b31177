/*
 * Holds one response as a timestamp plus a DataBean of six free-text profile fields and an int id.
 * All of it is plain get/set holding with no validation, and no order of calls is needed. Unset
 * strings stay null, and the id stays 0.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MyConsultPersonaBean extends BaseResponse {

    private long timestamp;
    /**
     * Null until setData is called, so callers must check it before reading nested fields.
     */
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
     * Static nested, so it can be built on its own, and identity equality applies since equals is
     * not overridden.
     */
    public static class DataBean {

        private int id;
        /**
         * Every String here is stored as given, null included, so display code must handle missing
         * text.
         */
        private String currentEmotionalState;
        private String coreAppeal;
        private String personalityTraits;
        private String visitingAdvantage;
        private String pointsToNoteWhenForecasting;
        private String defenseMechanism;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCurrentEmotionalState() {
            return currentEmotionalState;
        }

        public void setCurrentEmotionalState(String currentEmotionalState) {
            this.currentEmotionalState = currentEmotionalState;
        }

        public String getCoreAppeal() {
            return coreAppeal;
        }

        public void setCoreAppeal(String coreAppeal) {
            this.coreAppeal = coreAppeal;
        }

        public String getPersonalityTraits() {
            return personalityTraits;
        }

        public void setPersonalityTraits(String personalityTraits) {
            this.personalityTraits = personalityTraits;
        }

        public String getVisitingAdvantage() {
            return visitingAdvantage;
        }

        public void setVisitingAdvantage(String visitingAdvantage) {
            this.visitingAdvantage = visitingAdvantage;
        }

        public String getPointsToNoteWhenForecasting() {
            return pointsToNoteWhenForecasting;
        }

        public void setPointsToNoteWhenForecasting(String pointsToNoteWhenForecasting) {
            this.pointsToNoteWhenForecasting = pointsToNoteWhenForecasting;
        }

        public String getDefenseMechanism() {
            return defenseMechanism;
        }

        public void setDefenseMechanism(String defenseMechanism) {
            this.defenseMechanism = defenseMechanism;
        }
    }
}
