/*
 * Holds a list of orders under a status code, one ResultBean per order: an int id, nickname,
 * status text, add time, total and admin name.
 */
package com.tc.company.beiwa.net.bean;

import java.util.List;

/**
 * 下属订单 (XIASHUDINGDAN)
 */
public class XiaShuOrderBean {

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
         * order_id is the only numeric field. order_status, addtime and total stay Strings, so
         * total can go through PublicStatics.subZeroAndDot to drop trailing zeros.
         */
        private int order_id;
        private String nickname;
        private String order_status;
        private String addtime;
        private String total;
        private String admin_name;

        public int getOrder_id() {
            return order_id;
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
    }
}
