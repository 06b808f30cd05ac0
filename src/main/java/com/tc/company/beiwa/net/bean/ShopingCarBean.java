/*
 * Holds the cart reply: one result with the buyer's name, mobile, address, shouhuoman and
 * ratepayer, plus a data list of cart lines. Each DataBean line carries product fields, price
 * strings, int counts and the flags select and showku. Each line also carries its promotion parts:
 * activity, fullgift (each rule with its zengpin gifts), puregift, a single chun object and
 * giftgoods. Apart from the two flags, values are read-only through the class.
 */
package com.tc.company.beiwa.net.bean;

import java.util.List;

/**
 * The cart list: the buyer's name, phone, address, receiver and invoice kind, and the cart lines.
 */
public class ShopingCarBean {

    /**
     * result is a reference and may be null, so check it before reading data or the buyer fields.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String user_name;
        private String mobile;
        private String address;
        private String shouhuoman;
        private String ratepayer;
        /**
         * data can be null as well as empty; test both before iterating.
         */
        private List<DataBean> data;

        public String getUser_name() {
            return user_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getShouhuoman() {
            return shouhuoman;
        }

        public String getRatepayer() {
            return ratepayer;
        }

        /**
         * getData returns the stored list itself, so removing or reordering entries through it
         * changes this object's data.
         */
        public List<DataBean> getData() {
            return data;
        }

        /**
         * One cart line; select and showku are set on the phone only.
         */
        public static class DataBean {
            /**
             * id and goods_id are separate ints; neither getter falls back to the other, and both
             * read 0 when unset.
             */
            private int id;
            private int goods_id;
            private String goods_name;
            /**
             * goods_num, kucun, prom_type and prom_id are primitive ints, so unset values read 0,
             * and a real 0 cannot be told from a missing one.
             */
            private int goods_num;
            /**
             * goods_price, customer_price and settlement_price are three separate text prices; any
             * total must parse them first and must choose which one it sums.
             */
            private String goods_price;
            private String customer_price;
            private String settlement_price;
            private int kucun;
            private int prom_type;
            private int prom_id;
            /**
             * picurl, suppliers_name, guige, xia, shang and beizhu are plain text with no checks,
             * and any of them may be null.
             */
            private String picurl;
            private String suppliers_name;
            private String guige;
            private String xia;
            private String shang;
            private String beizhu;
            /**
             * Both flags start false in every new line; setSelect and setShowku change them, and
             * no other field of DataBean has a setter.
             */
            private boolean select;
            private boolean showku;
            private List<ActivityBean> activity;
            private List<FullgiftBean> fullgift;
            private List<PuregiftBean> puregift;
            /**
             * chun is a single object, not a list, and may be null on lines without it.
             */
            private ChunBean chun;
            /**
             * GiftgoodsBean here resolves to the class declared at ShopingCarBean's outer level,
             * not inside DataBean, so its full name is ShopingCarBean.GiftgoodsBean.
             */
            private List<GiftgoodsBean> giftgoods;

            public int getId() {
                return id;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getCustomer_price() {
                return customer_price;
            }

            public String getSettlement_price() {
                return settlement_price;
            }

            public int getKucun() {
                return kucun;
            }

            public int getProm_type() {
                return prom_type;
            }

            public int getProm_id() {
                return prom_id;
            }

            public String getPicurl() {
                return picurl;
            }

            public String getSuppliers_name() {
                return suppliers_name;
            }

            public String getGuige() {
                return guige;
            }

            public String getXia() {
                return xia;
            }

            public String getShang() {
                return shang;
            }

            public String getBeizhu() {
                return beizhu;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            /**
             * isShowku and getShowku both return showku; any change to how showku is read must be
             * made in both.
             */
            public boolean isShowku() {
                return showku;
            }

            /** Kotlin reads and writes it as the property showku. */
            public boolean getShowku() {
                return showku;
            }

            public void setShowku(boolean showku) {
                this.showku = showku;
            }

            public List<ActivityBean> getActivity() {
                return activity;
            }

            public List<FullgiftBean> getFullgift() {
                return fullgift;
            }

            public List<PuregiftBean> getPuregift() {
                return puregift;
            }

            public ChunBean getChun() {
                return chun;
            }

            public List<GiftgoodsBean> getGiftgoods() {
                return giftgoods;
            }

            /** Flash sale; times are epoch seconds as text. */
            public static class ActivityBean {
                private int id;
                /**
                 * miaoshajia is a double while the line's prices are strings, so comparing them
                 * needs parsing.
                 */
                private double miaoshajia;
                private String title;
                private String description;
                private String starttime;
                private String endtime;

                public int getId() {
                    return id;
                }

                public double getMiaoshajia() {
                    return miaoshajia;
                }

                public String getTitle() {
                    return title;
                }

                public String getDescription() {
                    return description;
                }

                public String getStarttime() {
                    return starttime;
                }

                public String getEndtime() {
                    return endtime;
                }
            }

            /** Full-gift rule: from virtual_num units on, the gifts in zengpin. */
            public static class FullgiftBean {
                private int id;
                /**
                 * prom_type and virtual_num are ints that read 0 when unset. This class only
                 * stores virtual_num; no comparison with goods_num happens here.
                 */
                private int prom_type;
                private int virtual_num;
                private String title;
                private String intro;
                private String starttime;
                private String endtime;
                /**
                 * zengpin may be null or empty; each ZengpinBean names one gift item with its own
                 * goods_id, zeng_num and price text.
                 */
                private List<ZengpinBean> zengpin;

                public int getId() {
                    return id;
                }

                public int getProm_type() {
                    return prom_type;
                }

                public int getVirtual_num() {
                    return virtual_num;
                }

                public String getTitle() {
                    return title;
                }

                public String getIntro() {
                    return intro;
                }

                public String getStarttime() {
                    return starttime;
                }

                public String getEndtime() {
                    return endtime;
                }

                public List<ZengpinBean> getZengpin() {
                    return zengpin;
                }

                /**
                 * zeng_num is an int that reads 0 when unset; price, shang and xia are text.
                 */
                public static class ZengpinBean {
                    private int goods_id;
                    private String goods_name;
                    private int zeng_num;
                    private String price;
                    private String shang;
                    private String xia;

                    public int getGoods_id() {
                        return goods_id;
                    }

                    public String getGoods_name() {
                        return goods_name;
                    }

                    public int getZeng_num() {
                        return zeng_num;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public String getShang() {
                        return shang;
                    }

                    public String getXia() {
                        return xia;
                    }
                }
            }

            /** Self-paid gift rule. */
            public static class PuregiftBean {
                /**
                 * Unlike FullgiftBean, this rule carries no count or gift list, only its id,
                 * prom_type, title and time strings.
                 */
                private int id;
                private int prom_type;
                private String title;
                private String starttime;
                private String endtime;

                public int getId() {
                    return id;
                }

                public int getProm_type() {
                    return prom_type;
                }

                public String getTitle() {
                    return title;
                }

                public String getStarttime() {
                    return starttime;
                }

                public String getEndtime() {
                    return endtime;
                }
            }

            /** The salesman's gift of a self-paid gift line. */
            public static class ChunBean {
                /**
                 * All four fields are text; starttime and endtime need parsing before any time
                 * check.
                 */
                private String name;
                private String intro;
                private String starttime;
                private String endtime;

                public String getName() {
                    return name;
                }

                public String getIntro() {
                    return intro;
                }

                public String getStarttime() {
                    return starttime;
                }

                public String getEndtime() {
                    return endtime;
                }
            }
        }
    }

    /** One product of a gift package line (prom_type 6). */
    public static class GiftgoodsBean {
        /**
         * goods_num is an int that reads 0 when unset, and goods_price is text, so a line total
         * needs the price parsed before multiplying.
         */
        private int goods_id;
        private String goods_name;
        private int goods_num;
        private String goods_price;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public String getGoods_price() {
            return goods_price;
        }
    }
}
