/*
 * Wraps a status code and one result object; the three totals are kept as text, not numbers, so
 * callers must parse them before adding or comparing.
 */
package com.tc.company.beiwa.net.bean;

/**
 * The logged-in salesman's sales totals: last month, this month and today.
 */
public class MyYejiBean {

    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String last_month;
        private String month;
        private String today;

        public String getLast_month() {
            return last_month;
        }

        public String getMonth() {
            return month;
        }

        public String getToday() {
            return today;
        }
    }
}
