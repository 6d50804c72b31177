/*
 * Holds one user's sign-in values as plain public fields with no checks.
 */
package com.dalrivio.bbbang.ui.courselive.widget.bean;

public class LoginInfo {

    public long sdkAppID;
    public String userAvatar;
    public String userID;
    public String userName;
    public String userSig;
}
