/*
 * One saved receiving address, returned for editing and read-only once parsed.
 */
package com.tc.company.beiwa.net.bean;

/**
 * One receiving address, for editing.
 */
public class DiZhiDetailBean {

    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String re_name;
        private String re_phone;
        private String pccaddress;
        /**
         * The region line (pccaddress) and the street line (address) are kept apart, so showing
         * the full address needs both.
         */
        private String address;
        /**
         * These are primitive ints, so a missing key reads 0. DiZhiListBean uses Integer for the
         * same fields and gives null instead.
         */
        private int province;
        private int city;
        private int county;

        public String getRe_name() {
            return re_name;
        }

        public String getRe_phone() {
            return re_phone;
        }

        public String getPccaddress() {
            return pccaddress;
        }

        public String getAddress() {
            return address;
        }

        public int getProvince() {
            return province;
        }

        public int getCity() {
            return city;
        }

        public int getCounty() {
            return county;
        }
    }
}
