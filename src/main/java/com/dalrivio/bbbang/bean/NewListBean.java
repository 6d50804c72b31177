/*
 * Reply whose data holds a list of NewestBean items from the main bean package, returned as
 * stored.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;
import com.dalrivio.bbbang.bean.main.NewestBean;

import java.util.List;

public class NewListBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NewestBean> list;

        public List<NewestBean> getList() {
            return list;
        }
    }
}
