/*
 * Holds per-day sales rows under a status code; each ResultBean pairs a date string with a sum
 * string and an int customer count.
 */
package com.tc.company.beiwa.net.bean;

import java.util.List;

/**
 * Sales by day: the day, its total and how many customers ordered.
 */
public class YeJiBean {

    private int status;
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String date;
        /**
         * sum is text, not a number, so parse it before adding days together.
         */
        private String sum;
        private int users;

        public String getDate() {
            return date;
        }

        public String getSum() {
            return sum;
        }

        public int getUsers() {
            return users;
        }
    }
}
