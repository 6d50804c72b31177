package com.dalrivio.bbbang.utils;

import android.content.Context;
import android.webkit.WebView;

/** Shows server HTML fragments in WebViews, fitted to the phone width. */
public class WebUtils {

    private static final String FIT_STYLE = "<style type=\"text/css\">img{max-width:100%;height:auto;}"
            + "video{max-width:100%;height:auto;}table{max-width:100%;}</style>";
    private static final String PAGE = "<!DOCTYPE html>\n<html>\n<head><meta charset=\"UTF-8\" name=\"viewport\" "
            + "content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style type=\"text/css\">"
            + "body{padding-left: 5px; padding-right: 5px; padding-top: 0px; padding-bottom: 0px;}</style></head>"
            + "<body>%s</body>\n</html>";

    /** Adds a style that keeps images, videos and tables within the page width. */
    public static String getHtmlContent(String html) {
        if (html == null) {
            return FIT_STYLE;
        }
        int head = html.indexOf("</head>");
        return head >= 0 ? html.substring(0, head) + FIT_STYLE + html.substring(head) : FIT_STYLE + html;
    }

    /** Wraps a body fragment in the app's page and shows it; null shows an empty page. */
    public static void setWebData(String body, WebView webView, Context context) {
        setWebView(webView, body);
    }

    public static void setWebView(WebView webView, String body) {
        String page = getHtmlContent(String.format(PAGE, body == null ? "" : body));
        webView.loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
    }
}
