/*
 * Address list reply. Each entry has setters for the name, phone, region text and region ids, so
 * it can be changed in place on the phone. re_id and is_default have only getters, so parsing is
 * the only way they are set.
 */
package com.tc.company.beiwa.net.bean;

import java.util.List;

/**
 * A list of receiving addresses.
 */
public class DiZhiListBean {

    private int status;
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * re_id is a String here, unlike the int ids in the other beans, so compare it with equals
         * rather than ==.
         */
        private String re_id;
        private String re_name;
        private String re_phone;
        private String pccaddress;
        private String address;
        /**
         * These are boxed Integers, so a missing or null key stays null; unboxing one into an int
         * without a check throws NullPointerException.
         */
        private Integer province;
        private Integer city;
        private Integer county;
        /**
         * is_default is a primitive int with no setter, so an absent key reads 0.
         */
        private int is_default;

        public String getRe_id() {
            return re_id;
        }

        public String getRe_name() {
            return re_name;
        }

        public void setRe_name(String re_name) {
            this.re_name = re_name;
        }

        public String getRe_phone() {
            return re_phone;
        }

        public void setRe_phone(String re_phone) {
            this.re_phone = re_phone;
        }

        public String getPccaddress() {
            return pccaddress;
        }

        public void setPccaddress(String pccaddress) {
            this.pccaddress = pccaddress;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Integer getProvince() {
            return province;
        }

        public void setProvince(Integer province) {
            this.province = province;
        }

        public Integer getCity() {
            return city;
        }

        public void setCity(Integer city) {
            this.city = city;
        }

        public Integer getCounty() {
            return county;
        }

        public void setCounty(Integer county) {
            this.county = county;
        }

        public int getIs_default() {
            return is_default;
        }
    }
}
