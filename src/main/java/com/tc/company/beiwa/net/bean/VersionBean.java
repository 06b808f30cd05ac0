/*
 * Holds the version-check reply: a status code and one ResultBean with the download url, version
 * name, change text and the is_update number.
 */
package com.tc.company.beiwa.net.bean;

/**
 * The newest version the server offers.
 */
public class VersionBean {

    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String url;
        private String vorsionname;
        private String content;
        /**
         * Unlike the other fields, this is an int, and nothing here says what each value means, so
         * callers decide.
         */
        private int is_update;

        public String getUrl() {
            return url;
        }

        public String getVorsionname() {
            return vorsionname;
        }

        public String getContent() {
            return content;
        }

        public int getIs_update() {
            return is_update;
        }
    }
}
