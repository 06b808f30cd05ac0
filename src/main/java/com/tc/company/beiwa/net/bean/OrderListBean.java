/*
 * Carries the order list reply: a status code and a list of order rows. Each row has a numeric
 * order_id, an order number, the buyer nickname, a status, a time, a total, admin_name, admin_id
 * and a cexiao flag.
 */
package com.tc.company.beiwa.net.bean;

import java.util.List;

/**
 * 订单列表 (ORDERLIST)
 */
public class OrderListBean {

    private int status;
    /**
     * Can be null as well as empty, so test both before reading rows.
     */
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * order_id is an int while order_sn and admin_id are text, so comparisons between ids must
         * use the matching type.
         */
        private int order_id;
        private String order_sn;
        private String nickname;
        private String order_status;
        private String addtime;
        private String total;
        private String admin_name;
        private String admin_id;
        private boolean cexiao;

        public int getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getTotal() {
            return total;
        }

        public String getAdmin_name() {
            return admin_name;
        }

        public String getAdmin_id() {
            return admin_id;
        }

        public boolean isCexiao() {
            return cexiao;
        }

        /**
         * cexiao is the only field with a setter, so it is the one value callers can change on a
         * row after the list is built.
         */
        public void setCexiao(boolean cexiao) {
            this.cexiao = cexiao;
        }
    }
}
