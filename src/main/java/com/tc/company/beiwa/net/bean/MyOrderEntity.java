/*
 * Holds one order row for the order list adapters: the ship-to address, status, total and the
 * goods bought, each goods entry with its picture, name, guige, price and count. The outer class
 * declares no fields of its own, so callers work with ResultBean and its GoodsBean list directly.
 */
package com.tc.company.beiwa.net.bean;

import java.util.List;

/**
 * 订单 (OrderAdapter / OrderGoodsAdapter rows)
 */
public class MyOrderEntity {

    public static class ResultBean {

        private String shipping_address;
        private String order_status;
        private List<GoodsBean> goods;
        private String total;

        public String getShipping_address() {
            return shipping_address;
        }

        public String getOrder_status() {
            return order_status;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public String getTotal() {
            return total;
        }

        /**
         * goods_num is a primitive int, so it reads 0 when never set; every other field is a
         * String and reads null when never set.
         */
        public static class GoodsBean {

            private String picurl;
            private String goods_name;
            private String guige;
            private String price;
            private int goods_num;

            public String getPicurl() {
                return picurl;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGuige() {
                return guige;
            }

            public String getPrice() {
                return price;
            }

            public int getGoods_num() {
                return goods_num;
            }
        }
    }
}
