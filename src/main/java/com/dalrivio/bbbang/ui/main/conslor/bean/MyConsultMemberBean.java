/*
 * Holds one member's profile in public fields, with no accessors or checks.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import java.util.List;

public class MyConsultMemberBean {
    public String age;
    public int role;
    public String name;
    public String avatar;
    public String emotion;
    public List<String> professionFields;
    public String introduction;

}
