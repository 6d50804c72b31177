/*
 * Holds a video's play address and whether it was already played.
 */
package com.dalrivio.bbbang.ui.main.Acclass.adapter.holder;

public class VideoModel {

    //播放地址
    public String videoUrl;
    //是否已经播放过
    public boolean ishaveplay=false;


}
