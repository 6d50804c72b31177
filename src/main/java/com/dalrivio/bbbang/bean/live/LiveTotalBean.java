package com.dalrivio.bbbang.bean.live;

/** One row of the live list: a single live, or a category with its lives. */
public class LiveTotalBean {
    private LiveContentBean liveContentBean;
    private LiveTypeBean.DataBean.TypeListBean typeListBean;

    public LiveTotalBean(LiveContentBean liveContentBean) {
        this.liveContentBean = liveContentBean;
    }

    public LiveTotalBean(LiveTypeBean.DataBean.TypeListBean typeListBean) {
        this.typeListBean = typeListBean;
    }

    public LiveContentBean getLiveContentBean() {
        return liveContentBean;
    }

    public LiveTypeBean.DataBean.TypeListBean getTypeListBean() {
        return typeListBean;
    }
}
