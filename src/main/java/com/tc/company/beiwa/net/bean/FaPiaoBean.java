/*
 * Invoice list reply. Each entry ties an order (id and number) to its goods, invoice amount,
 * invoice type and kind, customer name, two times, a link and a list of images. The entries are
 * Serializable, so a single one can be passed to another screen; the outer reply is not
 * Serializable.
 */
package com.tc.company.beiwa.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 发票列表 (FAPIAOLIST)
 */
public class FaPiaoBean {

    private int status;
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Serializing an entry also serializes image_url, which works only if the runtime List object
     * is itself Serializable.
     */
    public static class ResultBean implements Serializable {

        private int order_id;
        private String order_sn;
        private String goods_name;
        private int goods_num;
        /**
         * The amount is text, not a number, so parse it before doing any arithmetic.
         */
        private String invoice_money;
        private String fp_type;
        private String fp_zl;
        private String nickname;
        /**
         * Both times are stored as raw strings; nothing here parses or checks their format.
         */
        private String atime;
        private String ctime;
        private String url;
        /**
         * A primitive int, so a missing key reads 0.
         */
        private int order_status;
        /**
         * Null when the key is absent; otherwise it holds one string per image.
         */
        private List<String> image_url;

        public int getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public String getInvoice_money() {
            return invoice_money;
        }

        public String getFp_type() {
            return fp_type;
        }

        public String getFp_zl() {
            return fp_zl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAtime() {
            return atime;
        }

        public String getCtime() {
            return ctime;
        }

        public String getUrl() {
            return url;
        }

        public int getOrder_status() {
            return order_status;
        }

        public List<String> getImage_url() {
            return image_url;
        }
    }
}
