/*
 * Declares the single method a screen implements to receive an EmotionalMoreNewBean.
 */
package com.dalrivio.bbbang.ui.main.Acclass.view;

import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.Acclass.bean.EmotionalMoreNewBean;

public interface EmotionalMoreNewView extends BaseMvpView {
    void getAllEmotionalNew(EmotionalMoreNewBean emotionalMoreNewBean);
}
