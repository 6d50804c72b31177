/*
 * Plain holder of a user's name, ID, head image URL, accelerate URL and resaon text.
 */
package com.dalrivio.bbbang.ui.courselive.widget.bean;

public class PlayUrlBean {
    public String name;
    public String userId;
    public String headurl;
    public String accelerateURL;
    public String resaon;
}
