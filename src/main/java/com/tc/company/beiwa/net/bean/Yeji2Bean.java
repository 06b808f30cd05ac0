/*
 * Holds per-customer rows for one day under a status code: nickname, an int order count and a
 * String total.
 */
package com.tc.company.beiwa.net.bean;

import java.util.List;

/**
 * One day's sales by customer: name, number of orders and total.
 */
public class Yeji2Bean {

    private int status;
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String nickname;
        private int num;
        /**
         * The total is a String while num is an int; convert it before any arithmetic, for example
         * with PublicStatics.getDoubleString, which yields 0 on bad text.
         */
        private String sum;

        public String getNickname() {
            return nickname;
        }

        public int getNum() {
            return num;
        }

        public String getSum() {
            return sum;
        }
    }
}
