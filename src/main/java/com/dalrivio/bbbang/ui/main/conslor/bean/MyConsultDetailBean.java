/*
 * A consult detail record: the counselor name, the first counselor time, the service duration, and
 * five people (user, teacher, accompany, assistant and internship). Each person has an avatar, a
 * userName, an int role, and either an introduction or user-specific fields. All fields are
 * read-only.
 */
package com.dalrivio.bbbang.ui.main.conslor.bean;

import java.util.List;

/**
 * Unlike the other response beans in this package, it does not extend BaseResponse, so only data
 * is available on it.
 */
public class MyConsultDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Any of these nested objects can be null when the response omits it, so check each one
         * before reading its fields.
         */
        private AccompanyBean accompany;
        private AssistantBean assistant;
        private String counselorName;
        private String firstCounselorTime;
        private InternshipBean internship;
        /**
         * serverDuration and firstCounselorTime are kept as text and not parsed.
         */
        private String serverDuration;
        private TeacherBean teacher;
        private UserBean user;

        public AccompanyBean getAccompany() {
            return accompany;
        }

        public AssistantBean getAssistant() {
            return assistant;
        }

        public String getCounselorName() {
            return counselorName;
        }

        public String getFirstCounselorTime() {
            return firstCounselorTime;
        }

        public InternshipBean getInternship() {
            return internship;
        }

        public String getServerDuration() {
            return serverDuration;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * AccompanyBean, AssistantBean and InternshipBean have identical fields but are separate
         * types, so a helper written for one does not accept the others.
         */
        public static class AccompanyBean {

            private String avatar;
            private String introduction;
            /**
             * role is an int in every person type, and a missing role reads 0.
             */
            private int role;
            private String userName;

            public String getAvatar() {
                return avatar;
            }

            public String getIntroduction() {
                return introduction;
            }

            public int getRole() {
                return role;
            }

            public String getUserName() {
                return userName;
            }
        }

        public static class AssistantBean {

            private String avatar;
            private String introduction;
            private int role;
            private String userName;

            public String getAvatar() {
                return avatar;
            }

            public String getIntroduction() {
                return introduction;
            }

            public int getRole() {
                return role;
            }

            public String getUserName() {
                return userName;
            }
        }

        public static class InternshipBean {

            private String avatar;
            private String introduction;
            private int role;
            private String userName;

            public String getAvatar() {
                return avatar;
            }

            public String getIntroduction() {
                return introduction;
            }

            public int getRole() {
                return role;
            }

            public String getUserName() {
                return userName;
            }
        }

        /**
         * Adds professionFields to the common person fields.
         */
        public static class TeacherBean {

            private String avatar;
            private String introduction;
            /**
             * May be null or empty when the teacher has no fields listed.
             */
            private List<String> professionFields;
            private int role;
            private String userName;

            public String getAvatar() {
                return avatar;
            }

            public String getIntroduction() {
                return introduction;
            }

            public List<String> getProfessionFields() {
                return professionFields;
            }

            public int getRole() {
                return role;
            }

            public String getUserName() {
                return userName;
            }
        }

        /**
         * Has age and emotion instead of introduction; age is a String, so no numeric range
         * applies.
         */
        public static class UserBean {

            private String age;
            private String avatar;
            private String emotion;
            private int role;
            private String userName;

            public String getAge() {
                return age;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getEmotion() {
                return emotion;
            }

            public int getRole() {
                return role;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
