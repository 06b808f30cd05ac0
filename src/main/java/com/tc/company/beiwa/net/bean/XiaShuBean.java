/*
 * Holds one reply with summary values and per-person rows. The status, both totals and the count
 * sit at the top level, beside the result list.
 */
package com.tc.company.beiwa.net.bean;

import java.util.List;

/**
 * Subordinates' sales: totals of the month and of today, the number of subordinates, and one row
 * per subordinate.
 */
public class XiaShuBean {

    private int status;
    /**
     * The top-level totals are Strings, but each row's month and today are doubles, so comparing
     * or summing them needs parsing first, for example with PublicStatics.getDoubleString.
     */
    private String all_month;
    private String all_today;
    private int all_admin;
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public String getAll_month() {
        return all_month;
    }

    public String getAll_today() {
        return all_today;
    }

    public int getAll_admin() {
        return all_admin;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * admin_id and user_id are two separate String ids; nothing in this class links them.
         */
        private String admin_id;
        private String user_id;
        private String name;
        private double month;
        private double today;

        public String getAdmin_id() {
            return admin_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public double getMonth() {
            return month;
        }

        public double getToday() {
            return today;
        }
    }
}
