/*
 * Customer-service contacts, each a display name and a phone number, read-only once parsed.
 */
package com.tc.company.beiwa.net.bean;

import java.util.List;

/**
 * Customer-service contacts: name and phone.
 */
public class KeFuBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        /**
         * The number is a string, so leading zeros and symbols are kept exactly as received.
         */
        private String tel;

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }
    }
}
