/*
 * Holds a tracking reply: a status code and a list of ResultBean steps, each with an accept time
 * and a station text.
 */
package com.tc.company.beiwa.net.bean;

import java.util.List;

/**
 * 物流轨迹 (WULIU)
 */
public class WuLiuBean {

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
         * The capitalised names stay as they are because Gson matches them to the JSON keys
         * exactly.
         */
        private String AcceptTime;
        private String AcceptStation;

        public String getAcceptTime() {
            return AcceptTime;
        }

        public String getAcceptStation() {
            return AcceptStation;
        }
    }
}
