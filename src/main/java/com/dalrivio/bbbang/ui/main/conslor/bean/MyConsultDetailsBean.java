/*
 * Holds one consultation-detail reply: a long timestamp plus one DataBean on top of whatever
 * BaseResponse carries. DataBean is a flat record of room, counselor, schedule and service-count
 * fields, with a getter and setter for each and no logic between them. Time values come in two
 * shapes, String fields such as serverStartTime and effectiveEndTime and one long
 * firstConsultationTime, so callers must format or parse them themselves. Unset fields keep Java
 * defaults: null for Strings, 0 for ints and longs, false for booleans.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

public class MyConsultDetailsBean extends BaseResponse {

    private long timestamp;
    /**
     * Null until set. getData() then returns null, so callers must check it before reading any
     * detail.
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
     * No field is derived from another. For example, serverTimes and havingServerTimes are stored
     * separately, and nothing keeps havingServerTimes at or below serverTimes.
     */
    public static class DataBean {

        private String effectiveStartTime;
        private String effectiveEndTime;
        /**
         * actualEnd, hotline and roomStatus are ints with no values mapped here. Any int is stored
         * unchanged, and an unset value reads as 0.
         */
        private int actualEnd;
        private int counselorId;
        private String counselorName;
        private String escortTimePeriod;
        /**
         * The only time held as a long; the other time fields are Strings, so comparing it with
         * serverStartTime requires parsing one side first.
         */
        private long firstConsultationTime;
        private int havingServerTimes;
        private int hotline;
        private String imId;
        /**
         * The four boolean flags default to false, so a missing flag and an explicit false cannot
         * be told apart.
         */
        private boolean isCounselorDetermine;
        private boolean isEffectiveCourse;
        private boolean isPublicRoom;
        private boolean isVoiceCalls;
        private int leaveNum;
        private int roomId;
        private String roomName;
        private int roomStatus;
        private String serverEndTime;
        private String serverStartTime;
        /**
         * serverTime is an int while serverTimeDesc is a String. The two are set independently and
         * never recomputed from each other.
         */
        private int serverTime;
        private int serverTimes;
        private String timePeriod;
        private String visitingName;
        private String serverTimeDesc;
        /**
         * role is an int with no values defined here, and it is 0 when unset.
         */
        private int role;

        public int getActualEnd() {
            return actualEnd;
        }

        public void setActualEnd(int actualEnd) {
            this.actualEnd = actualEnd;
        }

        public int getHotline() {
            return hotline;
        }

        public void setHotline(int hotline) {
            this.hotline = hotline;
        }

        /**
         * Accessors use the JavaBeans boolean form isX/setX, so the property name is publicRoom
         * while the field is isPublicRoom. The same split holds for effectiveCourse,
         * counselorDetermine and voiceCalls, so mapping by field name and mapping by accessor name
         * see different keys.
         */
        public boolean isPublicRoom() {
            return isPublicRoom;
        }

        /**
         * There is no this. prefix because the parameter is named publicRoom, so isPublicRoom
         * already refers to the field.
         */
        public void setPublicRoom(boolean publicRoom) {
            isPublicRoom = publicRoom;
        }

        public boolean isEffectiveCourse() {
            return isEffectiveCourse;
        }

        public void setEffectiveCourse(boolean effectiveCourse) {
            isEffectiveCourse = effectiveCourse;
        }

        public boolean isCounselorDetermine() {
            return isCounselorDetermine;
        }

        public void setCounselorDetermine(boolean counselorDetermine) {
            isCounselorDetermine = counselorDetermine;
        }

        public int getLeaveNum() {
            return leaveNum;
        }

        public void setLeaveNum(int leaveNum) {
            this.leaveNum = leaveNum;
        }

        public long getFirstConsultationTime() {
            return firstConsultationTime;
        }

        public void setFirstConsultationTime(long firstConsultationTime) {
            this.firstConsultationTime = firstConsultationTime;
        }

        public String getTimePeriod() {
            return timePeriod;
        }

        public void setTimePeriod(String timePeriod) {
            this.timePeriod = timePeriod;
        }

        public String getEscortTimePeriod() {
            return escortTimePeriod;
        }

        public void setEscortTimePeriod(String escortTimePeriod) {
            this.escortTimePeriod = escortTimePeriod;
        }

        public int getServiceFrequency() {
            return serviceFrequency;
        }

        public void setServiceFrequency(int serviceFrequency) {
            this.serviceFrequency = serviceFrequency;
        }

        /**
         * Declared after its accessors. Java resolves the field by name, so its position does not
         * affect getServiceFrequency or setServiceFrequency.
         */
        private int serviceFrequency;

        public int getServerTime() {
            return serverTime;
        }

        public void setServerTime(int serverTime) {
            this.serverTime = serverTime;
        }

        public String getVisitingName() {
            return visitingName;
        }

        public void setVisitingName(String visitingName) {
            this.visitingName = visitingName;
        }

        public String getServerTimeDesc() {
            return serverTimeDesc;
        }

        public void setServerTimeDesc(String serverTimeDesc) {
            this.serverTimeDesc = serverTimeDesc;
        }

        public boolean isVoiceCalls() {
            return isVoiceCalls;
        }

        public void setVoiceCalls(boolean voiceCalls) {
            isVoiceCalls = voiceCalls;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public String getImId() {
            return imId;
        }

        public void setImId(String imId) {
            this.imId = imId;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getCounselorName() {
            return counselorName;
        }

        public void setCounselorName(String counselorName) {
            this.counselorName = counselorName;
        }

        public int getCounselorId() {
            return counselorId;
        }

        public void setCounselorId(int counselorId) {
            this.counselorId = counselorId;
        }

        public int getRoomStatus() {
            return roomStatus;
        }

        public void setRoomStatus(int roomStatus) {
            this.roomStatus = roomStatus;
        }

        /**
         * Returns the stored value only. No remaining count is computed from serverTimes and
         * havingServerTimes, so a caller wanting a difference such as 10 - 3 = 7 must subtract
         * itself.
         */
        public int getServerTimes() {
            return serverTimes;
        }

        public void setServerTimes(int serverTimes) {
            this.serverTimes = serverTimes;
        }

        public int getHavingServerTimes() {
            return havingServerTimes;
        }

        public void setHavingServerTimes(int havingServerTimes) {
            this.havingServerTimes = havingServerTimes;
        }

        public String getServerStartTime() {
            return serverStartTime;
        }

        public void setServerStartTime(String serverStartTime) {
            this.serverStartTime = serverStartTime;
        }

        public String getServerEndTime() {
            return serverEndTime;
        }

        public void setServerEndTime(String serverEndTime) {
            this.serverEndTime = serverEndTime;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public String getEffectiveStartTime() {
            return effectiveStartTime;
        }

        public void setEffectiveStartTime(String effectiveStartTime) {
            this.effectiveStartTime = effectiveStartTime;
        }

        public String getEffectiveEndTime() {
            return effectiveEndTime;
        }

        public void setEffectiveEndTime(String effectiveEndTime) {
            this.effectiveEndTime = effectiveEndTime;
        }

    }
}
