/*
 * Response holding two lists, one of image strings and one of small video entries, with each value
 * read only through getters.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class CounselorPraiseBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Plain strings; the list may be null rather than empty.
         */
        private List<String> imgs;
        private List<VideosBean> videos;

        public List<String> getImgs() {
            return imgs;
        }

        public List<VideosBean> getVideos() {
            return videos;
        }

        public static class VideosBean {

            private String img;
            private String title;
            private String url;

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
