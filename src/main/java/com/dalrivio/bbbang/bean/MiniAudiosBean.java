/*
 * Response wrapper whose data field holds one MiniAudioBean from the db package, with plain get
 * and set.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.db.MiniAudioBean;

public class MiniAudiosBean extends BaseResponse {

    private MiniAudioBean data;

    public MiniAudioBean getData() {
        return data;
    }

    public void setData(MiniAudioBean data) {
        this.data = data;
    }


}
