/*
 * Gift package list reply, holding a status, a message and a list of packages. Each package has a
 * title, a recommended price, a purchase limit and the goods it contains. Every level has both
 * getters and setters, so these objects can be built or changed on the phone as well as parsed
 * from a reply.
 */
package com.tc.company.beiwa.net.bean;

import java.util.List;

/**
 * Reply of GIFTLIST: the packages (lb_id) with their price, purchase limit and goods.
 */
public class GiftListBean {
    private int status;
    private String msg;
    private List<ResultBean> result;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public List<ResultBean> getResult() { return result; }
    public void setResult(List<ResultBean> result) { this.result = result; }

    public static class ResultBean {
        /**
         * lb_id identifies the package itself and is separate from the goods_id of each item
         * inside it.
         */
        private int lb_id;
        private String title;
        /**
         * The price is text, so convert it before comparing or adding prices.
         */
        private String rec_price;
        /**
         * A primitive int, so an absent key reads 0. A check such as quantity <= buy_num would
         * then reject every quantity of 1 or more.
         */
        private int buy_num;
        /**
         * Null when the key is absent, so check before iterating.
         */
        private List<GoodsListBean> goods_list;

        public int getLb_id() { return lb_id; }
        public void setLb_id(int lb_id) { this.lb_id = lb_id; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getRec_price() { return rec_price; }
        public void setRec_price(String rec_price) { this.rec_price = rec_price; }
        public int getBuy_num() { return buy_num; }
        public void setBuy_num(int buy_num) { this.buy_num = buy_num; }
        public List<GoodsListBean> getGoods_list() { return goods_list; }
        public void setGoods_list(List<GoodsListBean> goods_list) { this.goods_list = goods_list; }

        public static class GoodsListBean {
            private int goods_id;
            private String goods_name;
            private String guige;
            /**
             * stoptime, guige and changjia are free text with no validation.
             */
            private String stoptime;
            private String changjia;
            /**
             * goods_num belongs to each item inside a package and is separate from the
             * package-level buy_num.
             */
            private int goods_num;
            private String picurl;

            public int getGoods_id() { return goods_id; }
            public void setGoods_id(int goods_id) { this.goods_id = goods_id; }
            public String getGoods_name() { return goods_name; }
            public void setGoods_name(String goods_name) { this.goods_name = goods_name; }
            public String getGuige() { return guige; }
            public void setGuige(String guige) { this.guige = guige; }
            public String getStoptime() { return stoptime; }
            public void setStoptime(String stoptime) { this.stoptime = stoptime; }
            public String getChangjia() { return changjia; }
            public void setChangjia(String changjia) { this.changjia = changjia; }
            public int getGoods_num() { return goods_num; }
            public void setGoods_num(int goods_num) { this.goods_num = goods_num; }
            public String getPicurl() { return picurl; }
            public void setPicurl(String picurl) { this.picurl = picurl; }
        }
    }
}
