/*
 * Delivers a summary list and a single summary as separate bean types. A submission ends in a
 * success or an error callback.
 */
package com.dalrivio.bbbang.ui.main.conslor.view;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.ui.base.BaseMvpView;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultSummarizeBean;
import com.dalrivio.bbbang.ui.main.conslor.bean.MyConsultSummarizeListBean;

public interface MyConsultSummarizeView  extends BaseMvpView {
    void querySummarizeList(MyConsultSummarizeListBean data);

    void querySummarize(MyConsultSummarizeBean data);

    void submitSummarize(BaseResponse data);

    /**
     * Takes no arguments, whereas submitSummarize receives the BaseResponse.
     */
    void submitSummarizeError();
}
