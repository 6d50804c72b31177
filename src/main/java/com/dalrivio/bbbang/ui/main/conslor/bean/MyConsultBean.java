/*
 * Response with a list of rooms. Each RoomsBean holds the room id, name and status, the IM id, the
 * user's name and avatar, the accompany, assistant and teacher names, an int hotline, the next
 * counselor time as text, and two counters, serverTimes and havingServerTimes. All fields are
 * read-only.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyConsultBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the response has no rooms, so an empty list and a missing list need separate
         * handling.
         */
        private List<RoomsBean> rooms;

        public List<RoomsBean> getRooms() {
            return rooms;
        }

        public static class RoomsBean {

            private String accompanyName;
            private String assistantName;
            private int havingServerTimes;
            private int hotline;
            /**
             * imId is a String while roomId is an int; the two are kept separately and are not
             * converted into each other here.
             */
            private String imId;
            /**
             * Kept as server text and not parsed.
             */
            private String nextCounselorTime;
            private int roomId;
            private String roomName;
            private int roomStatus;
            /**
             * serverTimes and havingServerTimes are independent ints; this class does not relate
             * them, so any value derived from both must be computed by the caller.
             */
            private int serverTimes;
            private String teacherName;
            private String userAvatar;
            private String userName;

            public String getAccompanyName() {
                return accompanyName;
            }

            public String getAssistantName() {
                return assistantName;
            }

            public int getHavingServerTimes() {
                return havingServerTimes;
            }

            public int getHotline() {
                return hotline;
            }

            public String getImId() {
                return imId;
            }

            public String getNextCounselorTime() {
                return nextCounselorTime;
            }

            public int getRoomId() {
                return roomId;
            }

            public String getRoomName() {
                return roomName;
            }

            public int getRoomStatus() {
                return roomStatus;
            }

            public int getServerTimes() {
                return serverTimes;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getUserAvatar() {
                return userAvatar;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
