/*
 * Carries the reply of the order-number and payment requests as a status, a message and one
 * result. The result holds order_sn, yewuyuan, bumen and a top-level sign. It also holds a nested
 * wx object with appid, partnerid, prepayid, noncestr, timestamp and its own sign.
 */
package com.tc.company.beiwa.net.bean;

/**
 * Answer of the order number request (order_sn and the credit amounts) and of the payment
 * request (the Alipay order string or the WeChat Pay parameters).
 */
public class OrderSnBean {

    private int status;
    private String msg;
    /**
     * result is a reference and may be null, so guard it before reading order_sn or wx.
     */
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
        private String order_sn;
        private String yewuyuan;
        private String bumen;
        /**
         * This sign is a separate field from WxBean.sign; the class never copies one into the
         * other.
         */
        private String sign;
        private WxBean wx;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getYewuyuan() {
            return yewuyuan;
        }

        public String getBumen() {
            return bumen;
        }

        public String getSign() {
            return sign;
        }

        public WxBean getWx() {
            return wx;
        }

        public static class WxBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            /**
             * timestamp is text like every other field here, so no number conversion happens in
             * this class.
             */
            private String timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
