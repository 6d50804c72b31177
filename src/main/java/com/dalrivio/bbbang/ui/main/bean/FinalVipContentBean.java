/*
 * Carries many title and image strings plus two nested groups, QuickReferenceBean and
 * RightsInterestsBean, as a read-only tree. Unlike most of its siblings it does not extend
 * BaseResponse, so it has no fields beyond those declared here. No constructor or setter assigns
 * anything, so each field stays null until filled reflectively. The snake_case field names are
 * kept as they stand, and any name-based mapper has to find keys spelled exactly the same way.
 * Callers move from the top-level getters into the nested types and then into the shared
 * FinalVipSixBean and FinalVipRightImgBean element types.
 */
package com.dalrivio.bbbang.ui.main.bean;

import com.dalrivio.bbbang.ui.main.Acclass.bean.FinalVipSixBean;

import java.util.List;

public class FinalVipContentBean {

    /**
     * Each title or img string below is independent, so any one of them may be null while its pair
     * is set.
     */
    private String add_member_img;
    private String add_member_title;
    private String member_evaluation_img;
    private String member_evaluation_title;
    private String price_advantage_img;
    private String price_advantage_title;
    /**
     * Null when absent, so check it before calling getCourseList or getPackageList.
     */
    private QuickReferenceBean quickReference;
    /**
     * Groups seven nested slots plus a title, and each slot may be null independently.
     */
    private RightsInterestsBean rightsInterests;
    private String role_introduce_img;
    private String role_introduce_title;
    private String role_title;
    private String role_video_img;
    private String role_video_url;
    private String teacher_list_img;
    private String teacher_list_title;
    private String tip_img;
    private String tip_title;

    public String getAdd_member_img() {
        return add_member_img;
    }

    public String getAdd_member_title() {
        return add_member_title;
    }

    public String getMember_evaluation_img() {
        return member_evaluation_img;
    }

    public String getMember_evaluation_title() {
        return member_evaluation_title;
    }

    public String getPrice_advantage_img() {
        return price_advantage_img;
    }

    public String getPrice_advantage_title() {
        return price_advantage_title;
    }

    public QuickReferenceBean getQuickReference() {
        return quickReference;
    }

    public RightsInterestsBean getRightsInterests() {
        return rightsInterests;
    }

    public String getRole_introduce_img() {
        return role_introduce_img;
    }

    public String getRole_introduce_title() {
        return role_introduce_title;
    }

    public String getRole_title() {
        return role_title;
    }

    public String getRole_video_img() {
        return role_video_img;
    }

    public String getRole_video_url() {
        return role_video_url;
    }

    public String getTeacher_list_img() {
        return teacher_list_img;
    }

    public String getTeacher_list_title() {
        return teacher_list_title;
    }

    public String getTip_img() {
        return tip_img;
    }

    public String getTip_title() {
        return tip_title;
    }

    /**
     * Holds two lists of the same element type, FinalVipSixBean, which RightsInterestsFBean also
     * uses, so code that renders one can be reused for the other.
     */
    public static class QuickReferenceBean {

        /**
         * May be null rather than empty, as may packageList.
         */
        private List<FinalVipSixBean> courseList;
        private List<FinalVipSixBean> packageList;
        private String title;
        private String titleImg;

        public List<FinalVipSixBean> getCourseList() {
            return courseList;
        }

        public List<FinalVipSixBean> getPackageList() {
            return packageList;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleImg() {
            return titleImg;
        }
    }

    /**
     * Has seven fields, rightsInterestsA to rightsInterestsG, each with its own nested type even
     * where the shapes match, so the slots can't share a common type without changes here.
     */
    public static class RightsInterestsBean {

        private RightsInterestsABean rightsInterestsA;
        private RightsInterestsBBean rightsInterestsB;
        private RightsInterestsCBean rightsInterestsC;
        private RightsInterestsDBean rightsInterestsD;
        private RightsInterestsEBean rightsInterestsE;
        private RightsInterestsFBean rightsInterestsF;
        private RightsInterestsGBean rightsInterestsG;
        private String title;

        public RightsInterestsABean getRightsInterestsA() {
            return rightsInterestsA;
        }

        public RightsInterestsBBean getRightsInterestsB() {
            return rightsInterestsB;
        }

        public RightsInterestsCBean getRightsInterestsC() {
            return rightsInterestsC;
        }

        public RightsInterestsDBean getRightsInterestsD() {
            return rightsInterestsD;
        }

        public RightsInterestsEBean getRightsInterestsE() {
            return rightsInterestsE;
        }

        public RightsInterestsFBean getRightsInterestsF() {
            return rightsInterestsF;
        }

        public RightsInterestsGBean getRightsInterestsG() {
            return rightsInterestsG;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Same img and title shape as the B, C and D types, but declared as a separate class.
         */
        public static class RightsInterestsABean {

            private String img;
            private String title;

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Identical in shape to RightsInterestsABean.
         */
        public static class RightsInterestsBBean {

            private String img;
            private String title;

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Identical in shape to RightsInterestsABean.
         */
        public static class RightsInterestsCBean {

            private String img;
            private String title;

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Identical in shape to RightsInterestsABean.
         */
        public static class RightsInterestsDBean {

            private String img;
            private String title;

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Adds two image lists, imgListA and imgListB, of FinalVipRightImgBean to three plain
         * strings, and the two lists are filled independently.
         */
        public static class RightsInterestsEBean {

            private List<FinalVipRightImgBean> imgListA;
            private List<FinalVipRightImgBean> imgListB;
            private String introduceImg;
            private String title;
            private String topImg;

            /**
             * May be null; each element carries only a url string.
             */
            public List<FinalVipRightImgBean> getImgListA() {
                return imgListA;
            }

            public List<FinalVipRightImgBean> getImgListB() {
                return imgListB;
            }

            public String getIntroduceImg() {
                return introduceImg;
            }

            public String getTitle() {
                return title;
            }

            public String getTopImg() {
                return topImg;
            }
        }

        /**
         * Mirrors QuickReferenceBean's two FinalVipSixBean lists and adds an img string.
         */
        public static class RightsInterestsFBean {

            private List<FinalVipSixBean> courseList;
            private String img;
            private List<FinalVipSixBean> packageList;
            private String title;

            public List<FinalVipSixBean> getCourseList() {
                return courseList;
            }

            public String getImg() {
                return img;
            }

            public List<FinalVipSixBean> getPackageList() {
                return packageList;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * The only slot with video strings; videoCover and videoUrl are independent, so either can
         * be null while the other is set.
         */
        public static class RightsInterestsGBean {

            private String bottomImg;
            private String payBtnImg;
            private String title;
            private String topImg;
            private String videoCover;
            private String videoUrl;

            public String getBottomImg() {
                return bottomImg;
            }

            public String getPayBtnImg() {
                return payBtnImg;
            }

            public String getTitle() {
                return title;
            }

            public String getTopImg() {
                return topImg;
            }

            public String getVideoCover() {
                return videoCover;
            }

            public String getVideoUrl() {
                return videoUrl;
            }
        }
    }
}
