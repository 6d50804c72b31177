/*
 * Models a response whose data wraps a list of entries, each holding a single time range string.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class TeacherTimeBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * One String per range. Its start and end are not split or checked here.
             */
            private String serverTimeRange;

            public String getServerTimeRange() {
                return serverTimeRange;
            }
        }
    }
}
