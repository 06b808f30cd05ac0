/*
 * Login reply holding a status, a message and the signed-in user. The user object nests the
 * customer list (KeHuEntity entries) and an identity list (ShenfeEntity entries) inside wrapper
 * beans, each with a single field named result, mirroring the nesting of the reply. Everything
 * under result implements Serializable so the user can be stored as one object.
 */
package com.tc.company.beiwa.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Login reply: status 1 signed in, -6 a WeChat openid bound to no account, else msg.
 */
public class LoginEntity {

    private int status;
    private String msg;
    private ResultBeanXX result;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBeanXX getResult() {
        return result;
    }

    /** The signed-in user; cached whole by UserManager, so it and its parts are Serializable. */
    public static class ResultBeanXX implements Serializable {
        /**
         * The token is stored exactly as received; nothing here checks that it is non-empty.
         */
        private String token;
        private int type;
        private String nickname;
        private String representative;
        private int admin_id;
        private String loginid;
        /**
         * The lists sit inside wrapper objects, so reaching the customer list takes two calls:
         * getKehu().getResult().
         */
        private KehuBean kehu;
        private ShenfeBean shenfe;

        public String getToken() {
            return token;
        }

        public int getType() {
            return type;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRepresentative() {
            return representative;
        }

        public int getAdmin_id() {
            return admin_id;
        }

        public String getLoginid() {
            return loginid;
        }

        public KehuBean getKehu() {
            return kehu;
        }

        public ShenfeBean getShenfe() {
            return shenfe;
        }
    }

    /**
     * Serializing the user also serializes these wrappers and their lists, which is why both
     * wrapper classes implement Serializable.
     */
    public static class KehuBean implements Serializable {
        private List<KeHuEntity.ResultBean> result;

        public List<KeHuEntity.ResultBean> getResult() {
            return result;
        }
    }

    public static class ShenfeBean implements Serializable {
        private List<ShenfeEntity.ResultBean> result;

        public List<ShenfeEntity.ResultBean> getResult() {
            return result;
        }
    }
}
