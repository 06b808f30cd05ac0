/*
 * Holds one product's detail reply: status, msg and a result with the product's fields, its
 * picture list and three promotion lists. Every type here has a getter and a setter for each
 * field, so code can build or change an instance itself rather than only read it. The nested
 * promotion types mirror ProductDateBean's but are separate classes.
 */
package com.tc.company.beiwa.net.bean;

import java.util.List;

/**
 * Reply of GOODSINFO (one product's detail; show 1 = in the user's favourites). COLLECTION replies
 * are read with it too (status and msg only).
 */
public class ProductDetailEntity {
    /**
     * status reads 0 when unset; result can be null, so check it before calling any getter on
     * ResultBean.
     */
    private int status;
    private String msg;
    private ResultBean result;

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public ResultBean getResult() { return result; }
    public void setResult(ResultBean result) { this.result = result; }

    public static class ResultBean {
        /**
         * goods_id is an int; its setter stores any value, including 0 or a negative, with no
         * check.
         */
        private int goods_id;
        private String goods_name;
        private String stoptime;
        private String code;
        private String guige;
        private String changjia;
        /**
         * kucun, starting_quantity and show are primitive ints: unset values read 0, and the
         * setters store whatever is passed without checks.
         */
        private int kucun;
        private String xiangshu;
        /**
         * picurls may be null or empty, so code reading the first picture must test the size
         * first. The setter stores the list reference it is given, so later changes to that list
         * show through this object.
         */
        private List<String> picurls;
        /**
         * price, chuhuojia and customer_price are text, so they must be parsed before arithmetic;
         * null and empty strings need handling first.
         */
        private String price;
        private String chuhuojia;
        private String customer_price;
        private String xia;
        private String shang;
        private int starting_quantity;
        private int show;
        /**
         * validity and yxq are separate fields with separate accessors; setting one never changes
         * the other.
         */
        private String validity;
        private String yxq;
        private String jixing;
        private String piwen;
        private String pack;
        /**
         * Each promotion list may be null or empty independently, and each setter keeps the passed
         * list reference without copying it.
         */
        private List<ActivityBean> activity;
        private List<FullgiftBean> fullgift;
        private List<PuregiftBean> puregift;

        public int getGoods_id() { return goods_id; }
        public void setGoods_id(int goods_id) { this.goods_id = goods_id; }
        public String getGoods_name() { return goods_name; }
        public void setGoods_name(String goods_name) { this.goods_name = goods_name; }
        public String getStoptime() { return stoptime; }
        public void setStoptime(String stoptime) { this.stoptime = stoptime; }
        public String getCode() { return code; }
        public void setCode(String code) { this.code = code; }
        public String getGuige() { return guige; }
        public void setGuige(String guige) { this.guige = guige; }
        public String getChangjia() { return changjia; }
        public void setChangjia(String changjia) { this.changjia = changjia; }
        public int getKucun() { return kucun; }
        public void setKucun(int kucun) { this.kucun = kucun; }
        public String getXiangshu() { return xiangshu; }
        public void setXiangshu(String xiangshu) { this.xiangshu = xiangshu; }
        public List<String> getPicurls() { return picurls; }
        public void setPicurls(List<String> picurls) { this.picurls = picurls; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
        public String getChuhuojia() { return chuhuojia; }
        public void setChuhuojia(String chuhuojia) { this.chuhuojia = chuhuojia; }
        public String getCustomer_price() { return customer_price; }
        public void setCustomer_price(String customer_price) { this.customer_price = customer_price; }
        public String getXia() { return xia; }
        public void setXia(String xia) { this.xia = xia; }
        public String getShang() { return shang; }
        public void setShang(String shang) { this.shang = shang; }
        public int getStarting_quantity() { return starting_quantity; }
        public void setStarting_quantity(int starting_quantity) { this.starting_quantity = starting_quantity; }
        public int getShow() { return show; }
        public void setShow(int show) { this.show = show; }
        public String getValidity() { return validity; }
        public void setValidity(String validity) { this.validity = validity; }
        public String getYxq() { return yxq; }
        public void setYxq(String yxq) { this.yxq = yxq; }
        public String getJixing() { return jixing; }
        public void setJixing(String jixing) { this.jixing = jixing; }
        public String getPiwen() { return piwen; }
        public void setPiwen(String piwen) { this.piwen = piwen; }
        public String getPack() { return pack; }
        public void setPack(String pack) { this.pack = pack; }
        public List<ActivityBean> getActivity() { return activity; }
        public void setActivity(List<ActivityBean> activity) { this.activity = activity; }
        public List<FullgiftBean> getFullgift() { return fullgift; }
        public void setFullgift(List<FullgiftBean> fullgift) { this.fullgift = fullgift; }
        public List<PuregiftBean> getPuregift() { return puregift; }
        public void setPuregift(List<PuregiftBean> puregift) { this.puregift = puregift; }

        /**
         * Same field set as ProductDateBean.ActivityBean minus end_time; being a different class,
         * its values must be copied field by field between the two.
         */
        public static class ActivityBean {
            private int id;
            private String title;
            private String description;
            /**
             * miaoshajia is a double, unlike the String price of the product.
             */
            private double miaoshajia;
            /**
             * starttime and endtime are strings, so any time comparison needs them parsed first.
             */
            private String starttime;
            private String endtime;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            public String getDescription() { return description; }
            public void setDescription(String description) { this.description = description; }
            public double getMiaoshajia() { return miaoshajia; }
            public void setMiaoshajia(double miaoshajia) { this.miaoshajia = miaoshajia; }
            public String getStarttime() { return starttime; }
            public void setStarttime(String starttime) { this.starttime = starttime; }
            public String getEndtime() { return endtime; }
            public void setEndtime(String endtime) { this.endtime = endtime; }
        }

        /**
         * virtual_num is an int that reads 0 when unset; its setter accepts any value without
         * checks.
         */
        public static class FullgiftBean {
            private int id;
            private String title;
            private String intro;
            private int virtual_num;
            /**
             * starttime and endtime are kept as text, so any time check needs them parsed first.
             */
            private String starttime;
            private String endtime;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            public String getIntro() { return intro; }
            public void setIntro(String intro) { this.intro = intro; }
            public int getVirtual_num() { return virtual_num; }
            public void setVirtual_num(int virtual_num) { this.virtual_num = virtual_num; }
            public String getStarttime() { return starttime; }
            public void setStarttime(String starttime) { this.starttime = starttime; }
            public String getEndtime() { return endtime; }
            public void setEndtime(String endtime) { this.endtime = endtime; }
        }

        /**
         * Holds only id, title and the two time strings; it has no price or count field.
         */
        public static class PuregiftBean {
            private int id;
            private String title;
            private String starttime;
            private String endtime;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            public String getStarttime() { return starttime; }
            public void setStarttime(String starttime) { this.starttime = starttime; }
            public String getEndtime() { return endtime; }
            public void setEndtime(String endtime) { this.endtime = endtime; }
        }
    }
}
