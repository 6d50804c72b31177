/*
 * Flat holder of seven String settings, among them contact text, a QR code title, button text, an
 * image and service entries. Field names mix camelCase and snake_case, and each getter copies its
 * field's spelling, so renaming a field changes the getter name for every caller.
 */
package com.dalrivio.bbbang.bean.main;

public class VipDialogData {
    private String contactUs;
    private String live_qrcode_title;
    private String live_qrcode_but;
    private String outstandingStudentsImg;
    private String psycholQrcode;
    private String mineOnlineService;
    private String personal_center_activities;

    public String getContactUs() {
        return contactUs;
    }

    public String getLive_qrcode_title() {
        return live_qrcode_title;
    }

    public String getLive_qrcode_but() {
        return live_qrcode_but;
    }

    public String getOutstandingStudentsImg() {
        return outstandingStudentsImg;
    }

    public String getPsycholQrcode() {
        return psycholQrcode;
    }

    public String getMineOnlineService() {
        return mineOnlineService;
    }

    public String getPersonal_center_activities() {
        return personal_center_activities;
    }
}
