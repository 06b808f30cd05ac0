/*
 * Qualification documents for one customer, read-only once parsed.
 */
package com.tc.company.beiwa.net.bean;

import java.util.List;

/**
 * A customer's qualification documents: name, valid-until date and state text.
 */
public class KehuZiZhiBean {

    private int status;
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        /**
         * The date is text; comparing it with today requires parsing it first.
         */
        private String endtime;
        /**
         * The state is display text, not a numeric code.
         */
        private String state;

        public String getName() {
            return name;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getState() {
            return state;
        }
    }
}
