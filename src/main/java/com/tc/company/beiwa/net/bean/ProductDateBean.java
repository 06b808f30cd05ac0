/*
 * Groups identity fields, descriptive text, several price strings, two int counts and three
 * optional promotion lists under one read-only bean. Unset ints read 0 and unset references read
 * null, so each screen must expect the fields it does not use to stay at those defaults.
 */
package com.tc.company.beiwa.net.bean;

import java.util.List;

/**
 * One product as the lists send it (home top, classify, goods lists); a classify sub-category cell
 * uses only id, name and picurl. Prices are numeric strings.
 */
public class ProductDateBean {
    /**
     * goods_id and id are separate fields, as are goods_name and name; neither getter falls back
     * to the other, so read the pair a given screen fills.
     */
    private int goods_id;
    private int id;
    private String name;
    private String goods_name;
    private String changjia;
    private String guige;
    private String picurl;
    /**
     * price, customer_price and lingshou_price are all text; parse them before arithmetic and
     * handle null or empty values first.
     */
    private String price;
    private String customer_price;
    private String lingshou_price;
    private String xia;
    private String shang;
    /**
     * kucun and starting_quantity are primitive ints, so an unset value reads 0 and cannot be told
     * from a real 0.
     */
    private int kucun;
    private int starting_quantity;
    private String stoptime;
    /**
     * Each promotion list may be null or empty, and each can hold entries independently of the
     * other two.
     */
    private List<ActivityBean> activity;
    private List<FullgiftBean> fullgift;
    private List<PuregiftBean> puregift;

    public int getGoods_id() { return goods_id; }
    public int getId() { return id; }
    public String getName() { return name; }
    public String getGoods_name() { return goods_name; }
    public String getChangjia() { return changjia; }
    public String getGuige() { return guige; }
    public String getPicurl() { return picurl; }
    public String getPrice() { return price; }
    public String getCustomer_price() { return customer_price; }
    public String getLingshou_price() { return lingshou_price; }
    public String getXia() { return xia; }
    public String getShang() { return shang; }
    public int getKucun() { return kucun; }
    public int getStarting_quantity() { return starting_quantity; }
    public String getStoptime() { return stoptime; }
    public List<ActivityBean> getActivity() { return activity; }
    public List<FullgiftBean> getFullgift() { return fullgift; }
    public List<PuregiftBean> getPuregift() { return puregift; }

    /** A flash sale (miaosha); times are epoch seconds. */
    public static class ActivityBean {
        private int id;
        private String title;
        private String description;
        /**
         * miaoshajia is a double while the product's price is a String, so comparing them needs
         * the string parsed first.
         */
        private double miaoshajia;
        private String starttime;
        /**
         * endtime and end_time are two distinct fields with their own getters; neither is derived
         * from the other.
         */
        private String endtime;
        private String end_time;

        public int getId() { return id; }
        public String getTitle() { return title; }
        public String getDescription() { return description; }
        public double getMiaoshajia() { return miaoshajia; }
        public String getStarttime() { return starttime; }
        public String getEndtime() { return endtime; }
        public String getEnd_time() { return end_time; }
    }

    /** A gift for buying at least virtual_num of this product. */
    public static class FullgiftBean {
        private int id;
        private String title;
        private String intro;
        /**
         * virtual_num is an int that reads 0 when unset.
         */
        private int virtual_num;
        private String starttime;
        private String endtime;

        public int getId() { return id; }
        public String getTitle() { return title; }
        public String getIntro() { return intro; }
        public int getVirtual_num() { return virtual_num; }
        public String getStarttime() { return starttime; }
        public String getEndtime() { return endtime; }
    }

    /** A gift the buyer pays for. */
    public static class PuregiftBean {
        private int id;
        private String title;
        private String starttime;
        private String endtime;

        public int getId() { return id; }
        public String getTitle() { return title; }
        public String getStarttime() { return starttime; }
        public String getEndtime() { return endtime; }
    }
}
