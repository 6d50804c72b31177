/*
 * Models a response with a list of member entries (avatar, role, user id, user name) and a
 * separate room id. Unlike the list, roomId has a setter, so callers can tag the response with a
 * room after it is built.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyConsultImGroupMenberInfoBean extends BaseResponse {

    private List<DataBean> data;
    private int roomId;

    public List<DataBean> getData() {
        return data;
    }

    public int getRoomId() {
        return roomId;
    }

    /**
     * No check is made, so any int, including 0 or a negative value, is stored as given.
     */
    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public static class DataBean {

        private String avatar;
        private int role;
        private int userId;
        private String userName;

        public String getAvatar() {
            return avatar;
        }

        public int getRole() {
            return role;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
