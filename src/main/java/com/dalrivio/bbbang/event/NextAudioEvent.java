package com.dalrivio.bbbang.event;

import com.dalrivio.bbbang.db.MiniAudioBean;

/**
 * Carries one MiniAudioBean, fixed at construction and returned by getBean().
 */
public class NextAudioEvent {
    private MiniAudioBean bean;

    public NextAudioEvent(MiniAudioBean bean) {
        this.bean = bean;
    }

    public MiniAudioBean getBean() {
        return bean;
    }
}
