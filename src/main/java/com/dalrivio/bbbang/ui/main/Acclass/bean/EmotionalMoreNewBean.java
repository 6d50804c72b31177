/*
 * Server response whose data is a list of EmotionalNewBean entries, read through a getter only.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class EmotionalMoreNewBean extends BaseResponse {

    private List<EmotionalNewBean> data;

    public List<EmotionalNewBean> getData() {
        return data;
    }
}
