/*
 * Plain data holder for a typed request tied to a room and a user, with a reason and a long
 * timestamp.
 */
package com.dalrivio.bbbang.ui.courselive.widget.bean;

public class CustomRequest {
    public String type           ;
    public String roomID            ;
    public String userID           ;
    public String userName         ;
    public String reason          ;
    public String userAvatar      ;
    public long timestamp;
}
