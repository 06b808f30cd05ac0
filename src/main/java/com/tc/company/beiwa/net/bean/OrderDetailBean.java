/*
 * Carries one order's detail reply: a status, a message and a result split into three parts. info
 * holds the buyer, order number, times, addresses and the price fields; wuliu holds the shipping
 * name and invoice number; order_goods holds one entry per product line. Each product line may
 * carry its own list of ActivityBean entries, each with a goods name, a zeng_num count and a
 * price. Only getters are declared, so the object is read-only through its own methods.
 */
package com.tc.company.beiwa.net.bean;

import java.util.List;

/**
 * 订单详情 (DINGDANXIANGQING)
 */
public class OrderDetailBean {

    /**
     * status is a primitive int and reads 0 when never set; result is a reference and can be null,
     * so guard it before reaching info, wuliu or order_goods.
     */
    private int status;
    private String msg;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Any of these three can be null, and order_goods can also be empty, so loops over it have
         * to cope with both.
         */
        private InfoBean info;
        private WuliuBean wuliu;
        private List<OrderGoodsBean> order_goods;

        public InfoBean getInfo() {
            return info;
        }

        public WuliuBean getWuliu() {
            return wuliu;
        }

        public List<OrderGoodsBean> getOrder_goods() {
            return order_goods;
        }

        /**
         * Every field is a String, including all the price fields (price, psf, js_price, sf_price,
         * zp_price), so amounts must be parsed before any arithmetic, and a null or empty string
         * must be handled first.
         */
        public static class InfoBean {

            private String nickname;
            private String order_status;
            private String order_sn;
            private String addtime;
            private String real_name;
            private String url;
            private String nc_ddbh;
            private String price;
            private String psf;
            private String other_materials;
            private String message;
            private String erceiving_address;
            private String consignee;
            private String mobile;
            private String js_price;
            private String sh_beizu;
            private String sh_time;
            private String sf_price;
            private String zp_price;
            private String picurl;

            public String getNickname() {
                return nickname;
            }

            public String getOrder_status() {
                return order_status;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getUrl() {
                return url;
            }

            public String getNc_ddbh() {
                return nc_ddbh;
            }

            public String getPrice() {
                return price;
            }

            public String getPsf() {
                return psf;
            }

            public String getOther_materials() {
                return other_materials;
            }

            public String getMessage() {
                return message;
            }

            public String getErceiving_address() {
                return erceiving_address;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getMobile() {
                return mobile;
            }

            public String getJs_price() {
                return js_price;
            }

            public String getSh_beizu() {
                return sh_beizu;
            }

            public String getSh_time() {
                return sh_time;
            }

            public String getSf_price() {
                return sf_price;
            }

            public String getZp_price() {
                return zp_price;
            }

            public String getPicurl() {
                return picurl;
            }
        }

        /**
         * Both values are text, and either can be null when never set.
         */
        public static class WuliuBean {

            private String shipping_name;
            private String invoice_no;

            public String getShipping_name() {
                return shipping_name;
            }

            public String getInvoice_no() {
                return invoice_no;
            }
        }

        /**
         * prom_type and goods_num are primitive ints, so unset values read 0 and a real 0 cannot
         * be told apart from a missing one; price is text.
         */
        public static class OrderGoodsBean {

            private int prom_type;
            private String price;
            private int goods_num;
            private String goods_name;
            private String guige;
            private String suppliers_name;
            private String picurl;
            private String title;
            /**
             * Can be null or empty. Its entries are OrderDetailBean's own ActivityBean, a
             * different class from the ActivityBean types in ProductDateBean and ShopingCarBean,
             * so values cannot be assigned across them.
             */
            private List<ActivityBean> activity;

            public int getProm_type() {
                return prom_type;
            }

            public String getPrice() {
                return price;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGuige() {
                return guige;
            }

            public String getSuppliers_name() {
                return suppliers_name;
            }

            public String getPicurl() {
                return picurl;
            }

            public String getTitle() {
                return title;
            }

            public List<ActivityBean> getActivity() {
                return activity;
            }

            /**
             * Holds only a goods name, a zeng_num count (0 when never set) and a text price; it
             * has no id or time fields.
             */
            public static class ActivityBean {

                private String goods_name;
                private int zeng_num;
                private String price;

                public String getGoods_name() {
                    return goods_name;
                }

                public int getZeng_num() {
                    return zeng_num;
                }

                public String getPrice() {
                    return price;
                }
            }
        }
    }
}
