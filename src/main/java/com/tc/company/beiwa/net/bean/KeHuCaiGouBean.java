/*
 * Customers ranked by purchases, each with a name, a total as text and the ids of the orders
 * behind that total.
 */
package com.tc.company.beiwa.net.bean;

import java.util.List;

/**
 * Customers ranked by purchases: name, total and the ids of the orders counted.
 */
public class KeHuCaiGouBean {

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
         * The total is text; parse it before summing or sorting by value.
         */
        private String price;
        /**
         * Boxed Integers, null when the key is absent. Three ids mean three orders went into the
         * price above.
         */
        private List<Integer> order_id;

        public String getNickname() {
            return nickname;
        }

        public String getPrice() {
            return price;
        }

        public List<Integer> getOrder_id() {
            return order_id;
        }
    }
}
