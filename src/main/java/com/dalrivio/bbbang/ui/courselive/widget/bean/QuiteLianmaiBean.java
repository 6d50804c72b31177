/*
 * Serializable holder of a user's ID, name and head URL plus type and cmd strings.
 */
package com.dalrivio.bbbang.ui.courselive.widget.bean;

import java.io.Serializable;

public class QuiteLianmaiBean implements Serializable {

    public String type;
    public String userId;
    public String userName;
    public String headurl;
    public String cmd;

}
