/*
 * Carries the whole home page in one object. ResultBean groups the minimum order amount, the
 * announcements, the banners, the flash sale, the brand strip and a list of recommended products.
 * The announcement type, ArticleBean, is also the type App keeps through setArticle. Every nested
 * class has getters only, so the tree is read-only after parsing. Flash-sale goods carry their
 * sale price as a double, while every other price arrives as a string, so code showing both must
 * format them differently.
 */
package com.tc.company.beiwa.net.bean;

import com.tc.company.beiwa.base.BaseBean;

import java.util.List;

/**
 * Reply of HOMEINDEX: announcements, banners, flash sale, brand strip and recommended products.
 */
public class HomeInfoEntity extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() { return result; }

    public static class ResultBean {
        /**
         * The amount is text; parse it before comparing it with an order total.
         */
        private String start_amount;
        /**
         * A string flag, not a boolean, so compare it as text.
         */
        private String is_lz;
        private List<ArticleBean> article;
        private List<BannerBean> banner;
        private ActivityBean activity;
        private String miaoshaimgurl;
        private BrandBean brand;
        /**
         * Uses the same ProductDateBean item type as the category reply's two list.
         */
        private List<ProductDateBean> top;

        public String getStart_amount() { return start_amount; }
        public String getIs_lz() { return is_lz; }
        public List<ArticleBean> getArticle() { return article; }
        public List<BannerBean> getBanner() { return banner; }
        public ActivityBean getActivity() { return activity; }
        public String getMiaoshaimgurl() { return miaoshaimgurl; }
        public BrandBean getBrand() { return brand; }
        public List<ProductDateBean> getTop() { return top; }

        public static class ArticleBean {
            private String title;
            private String content;

            public String getTitle() { return title; }
            public String getContent() { return content; }
        }

        /** type 1 = a product banner; cat_id 1 = within the user's sales range. */
        public static class BannerBean {
            private String picurl;
            private String name;
            /**
             * The ids are kept as a single string; if it holds several, the caller must split
             * them.
             */
            private String goods_ids;
            private int type;
            private int cat_id;

            public String getPicurl() { return picurl; }
            public String getName() { return name; }
            public String getGoods_ids() { return goods_ids; }
            public int getType() { return type; }
            public int getCat_id() { return cat_id; }
        }

        public static class ActivityBean {
            /**
             * Each sale entry wraps its product in goods, so reading a price takes
             * getMiaosha().get(i).getGoods().
             */
            private List<MiaoshaBean> miaosha;

            public List<MiaoshaBean> getMiaosha() { return miaosha; }

            public static class MiaoshaBean {
                private GoodsBean goods;

                public GoodsBean getGoods() { return goods; }

                public static class GoodsBean {
                    private int goods_id;
                    private String goods_name;
                    /**
                     * A double, unlike the string lingshou_price beside it: String.valueOf(9.9)
                     * gives "9.9", not "9.90", so format it explicitly for display.
                     */
                    private double miaoshajia;
                    private String lingshou_price;
                    private String picurl;

                    public int getGoods_id() { return goods_id; }
                    public String getGoods_name() { return goods_name; }
                    public double getMiaoshajia() { return miaoshajia; }
                    public String getLingshou_price() { return lingshou_price; }
                    public String getPicurl() { return picurl; }
                }
            }
        }

        public static class BrandBean {
            private String picurl;
            private List<ListBean> list;

            public String getPicurl() { return picurl; }
            public List<ListBean> getList() { return list; }

            public static class ListBean {
                private int goods_id;
                private String goods_name;
                private String changjia;
                /**
                 * Text, like the other string prices in this reply.
                 */
                private String customer_price;
                private String picurl;

                public int getGoods_id() { return goods_id; }
                public String getGoods_name() { return goods_name; }
                public String getChangjia() { return changjia; }
                public String getCustomer_price() { return customer_price; }
                public String getPicurl() { return picurl; }
            }
        }
    }
}
