/*
 * Mutable Serializable record with public fields, so it can be passed through an Intent or Bundle;
 * both boolean flags start false.
 */
package com.dalrivio.bbbang.ui.courselive;

import java.io.Serializable;

public class LiveRoomBean implements Serializable{
    public String type;
    public String userId;
    public String name;
    public String headurl;
    public String accelerateURL;
    public boolean islianmai = false;
    public boolean isjingyin = false;
    public long currenttime;
}
