/*
 * A page of customers. The entries are Serializable so a picked customer can be passed between
 * screens, and LoginEntity reuses this entry type for the signed-in user's customer list.
 */
package com.tc.company.beiwa.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of customers for the customer picker.
 */
public class KeHuEntity {

    private int status;
    private String msg;
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        /**
         * user_id is the only numeric key; every other field is text.
         */
        private int user_id;
        private String nickname;
        private String address;
        /**
         * A string flag, not a boolean, so test it by text comparison.
         */
        private String is_gq;
        private String content;

        public int getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAddress() {
            return address;
        }

        public String getIs_gq() {
            return is_gq;
        }

        public String getContent() {
            return content;
        }
    }
}
