package com.dalrivio.bbbang;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalrivio.bbbang";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yingyongbao";
  public static final int VERSION_CODE = 202209070;
  public static final String VERSION_NAME = "4.6.15";
  /**
   * 正式网络环境
   */
  public static final String BASEURL = "https://api.app.example/";
  public static final String BUYURL = "https://h5.app.example/wxpay/memberPay?p=bang";
  public static final String CONSLOR_SUBMIT_URL = "https://h5.app.example/bang/formData?type=counselor&id=";
  public static final String CONSULT_DETAIL_KNOW = "https://h5.app.example/bang/counselorAn?roomId=";
  public static final String CONSULT_ENTER_SATISFAC_END = "https://h5.app.example/activity/endSurvey?visitId=";
  public static final String CONSULT_ENTER_SATISFAC_STAGE = "https://h5.app.example/activity/stageSurvey?visitId=";
  public static final String CONSULT_WATCH_SATISFAC = "https://h5.app.example/activity/viewSurvey?visitId=";
  public static final boolean LOG_DEBUG = true;
  public static final String PACKAGE = "com.dalrivio.bbbang";
  public static final String SHAREURL = "https://h5.app.example/bang/mwmdForumDetail?id=";
  public static final String WXAPPID = "";
  public static final String UMENG_APPKEY = "";
  public static final String MESSAGE_SECRET = "";
  public static final String ACCLASS_SUBMIT_URL = "https://h5.app.example/bang/formData?type=psychol&id=";
  public static final String LIVEWXURL = "";
  public static final String LIVE_SHAREURL = "https://h5.app.example/wxpay/livePage?p=bang&id=";
}
