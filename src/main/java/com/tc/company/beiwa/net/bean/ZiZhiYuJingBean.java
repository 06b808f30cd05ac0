/*
 * Holds a two-level reply: each ResultBean is one customer nickname with a list of ListBean
 * warnings, and each warning has a numeric kind and a display text.
 */
package com.tc.company.beiwa.net.bean;

import java.util.List;

/**
 * Qualification warnings grouped by customer; expirationtype 1 = expired, else about to expire.
 */
public class ZiZhiYuJingBean {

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
        /**
         * Gson leaves this null when the key is absent, so check it before iterating, for example
         * with PublicStatics.listIsNotEmpty.
         */
        private List<ListBean> list;

        public String getNickname() {
            return nickname;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int expirationtype;
            private String text;

            public int getExpirationtype() {
                return expirationtype;
            }

            public String getText() {
                return text;
            }
        }
    }
}
