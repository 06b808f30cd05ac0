/*
 * Carries a status and a list of positions, each with an id, a name, a city and an is_this int.
 */
package com.tc.company.beiwa.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The positions (identities) a salesman can act as; is_this 2 marks the current one.
 */
public class ShenfeEntity {

    private int status;
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Implementing Serializable lets a single ResultBean be written by Java serialization; is_this
     * reads 0 when unset.
     */
    public static class ResultBean implements Serializable {
        private int id;
        private String name;
        private String city;
        private int is_this;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCity() {
            return city;
        }

        public int getIs_this() {
            return is_this;
        }
    }
}
