/*
 * Public-field holder for share data: title, description, link, image URL, timeline title,
 * callback and share targets.
 */
package com.dalrivio.bbbang.ui.interfaces;

import java.util.List;

public class ShareParams {


    public String title;
    public String desc;
    public String link;
    public String imgUrl;
    public String timelineTitle;
    public String callback;
    public List<String> shareWhere;


}
