/*
 * Serializable data holder that joins the request fields with play URLs and a list of LiveRoomBean
 * entries.
 */
package com.dalrivio.bbbang.ui.courselive.widget.bean;

import com.dalrivio.bbbang.ui.courselive.LiveRoomBean;

import java.io.Serializable;
import java.util.List;

public class KillLianmai implements Serializable {
    public String type           ;
    public String playurl;
    public String roomID            ;
    public String userID           ;
    public String userName         ;
    public String reason          ;
    public String userAvatar      ;
    public long timestamp;
    public String smallanchorurl;
    /**
     * Serializing an instance succeeds only if this list and its elements are serializable as
     * well.
     */
    public List<LiveRoomBean> list;
    public String accelerateURL;


}
