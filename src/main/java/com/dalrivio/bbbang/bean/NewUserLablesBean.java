/*
 * Holds the choices offered to a new user: major roles with id, name, icon and a check flag, plus
 * emotional states and labels that each have an id and a name. The three lists come through
 * getData as stored. Only the major roles carry mutable state, so selection is tracked on those
 * entries alone.
 */
package com.dalrivio.bbbang.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class NewUserLablesBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MajorRolesBean> majorRoles;
        private List<EmotionalStateBean> emotionalState;
        private List<LabelBean> label;

        public List<MajorRolesBean> getMajorRoles() {
            return majorRoles;
        }

        public List<EmotionalStateBean> getEmotionalState() {
            return emotionalState;
        }

        public List<LabelBean> getLabel() {
            return label;
        }

        public static class MajorRolesBean {
            private int id;
            private String name;
            private String icon;
            /**
             * Defaults to false; setCheck changes only this entry, so single-choice behavior, if
             * wanted, must clear the others.
             */
            private boolean check;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }

        /**
         * Emotional states and labels share the same id and name shape but are separate classes.
         */
        public static class EmotionalStateBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class LabelBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
