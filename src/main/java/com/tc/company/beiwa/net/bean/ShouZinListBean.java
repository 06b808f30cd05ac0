/*
 * Holds a credit-line list reply: a status code and one ResultBean per line. There are no setters
 * or constructors, so values arrive by reflection, as JsonUtil's Gson does by matching field names
 * to JSON keys; renaming a field stops it from being read.
 */
package com.tc.company.beiwa.net.bean;

import java.util.List;

/**
 * Credit lines: shop, credit type, department, base and temporary credit, used and left.
 */
public class ShouZinListBean {

    private int status;
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Every amount here is a String; PublicStatics.getDoubleString parses one, giving 0 for
         * text that is not a number.
         */
        private String username;
        private String type;
        private String bumen;
        private String jichu;
        private String linshi;
        private String yiyong;
        private String yue;

        public String getUsername() {
            return username;
        }

        public String getType() {
            return type;
        }

        public String getBumen() {
            return bumen;
        }

        public String getJichu() {
            return jichu;
        }

        public String getLinshi() {
            return linshi;
        }

        public String getYiyong() {
            return yiyong;
        }

        public String getYue() {
            return yue;
        }
    }
}
