/*
 * Adds one callback to BaseMvpView, which hands the implementer a ConsultPlayAudioBean.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.ConsultPlayAudioBean;

public interface ConsultPlayAudioView  extends BaseMvpView {
    void getConusltAudioList(ConsultPlayAudioBean data);
}
