/*
 * Holds a credits response that nests three parts under data: a case-credit summary with a
 * per-task item list, a reward-credit total, and a student record with ranking and time figures.
 * Each level exposes only getters, so the whole tree is read-only to callers. A caller walks data,
 * then one of the three parts, and for the case part then the item list. Any level that was never
 * filled reads as null and each numeric field as 0, so callers check each step.
 */
package com.dalrivio.bbbang.ui.main.Acclass.bean;

import com.dalrivio.bbbang.bean.base.BaseResponse;

import java.util.List;

public class MyPsyCreditsListBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CaseCreditBean caseCredit;
        private RewardCreditBean rewardCredit;
        private StudentBean student;

        public CaseCreditBean getCaseCredit() {
            return caseCredit;
        }

        public RewardCreditBean getRewardCredit() {
            return rewardCredit;
        }

        public StudentBean getStudent() {
            return student;
        }

        public static class CaseCreditBean {

            /**
             * Actual and deserved credits are doubles, so fractions survive: 12.5 stays 12.5
             * rather than 12.
             */
            private double actualCredits;
            private double deservedCredit;
            private List<ItemBean> item;
            private int reportNum;
            private String title;

            public double getActualCredits() {
                return actualCredits;
            }

            public double getDeservedCredit() {
                return deservedCredit;
            }

            /**
             * Returns the stored list itself, not a copy, so edits through it change this bean; it
             * is null when never set.
             */
            public List<ItemBean> getItem() {
                return item;
            }

            public int getReportNum() {
                return reportNum;
            }

            public String getTitle() {
                return title;
            }

            public static class ItemBean {

                /**
                 * credit is a double while fullMarks is an int, so a credit of 7.5 against
                 * fullMarks 10 keeps its half point.
                 */
                private double credit;
                private int fullMarks;
                private int status;
                private String taskTitle;

                public double getCredit() {
                    return credit;
                }

                public int getFullMarks() {
                    return fullMarks;
                }

                public int getStatus() {
                    return status;
                }

                public String getTaskTitle() {
                    return taskTitle;
                }
            }
        }

        public static class RewardCreditBean {

            private String title;
            private double totalCredits;

            public String getTitle() {
                return title;
            }

            public double getTotalCredits() {
                return totalCredits;
            }
        }

        public static class StudentBean {

            private double credit;
            private String msg;
            private int ranking;
            private String studentAvatar;
            private String studentName;
            /**
             * Unlike the two double time fields below it, totalDateC is an int and cannot hold a
             * fraction.
             */
            private int totalDateC;
            private double totalTimeD;
            private double totalTimeS;
            /**
             * Held as a String, not a number, so any arithmetic on it needs a parse first.
             */
            private String victoryScale;

            public double getCredit() {
                return credit;
            }

            public String getMsg() {
                return msg;
            }

            public int getRanking() {
                return ranking;
            }

            public String getStudentAvatar() {
                return studentAvatar;
            }

            public String getStudentName() {
                return studentName;
            }

            public int getTotalDateC() {
                return totalDateC;
            }

            public double getTotalTimeD() {
                return totalTimeD;
            }

            public double getTotalTimeS() {
                return totalTimeS;
            }

            public String getVictoryScale() {
                return victoryScale;
            }
        }
    }
}
