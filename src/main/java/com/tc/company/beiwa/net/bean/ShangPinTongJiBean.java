package com.tc.company.beiwa.net.bean;

import java.util.List;

/**
 * Goods sold, summed over orders: name, quantity and amount (product ranking and a
 * customer's purchase statistics).
 */
public class ShangPinTongJiBean {

    private int status;
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String goods_name;
        private int num;
        private String sum;

        public String getGoods_name() {
            return goods_name;
        }

        public int getNum() {
            return num;
        }

        public String getSum() {
            return sum;
        }
    }
}
