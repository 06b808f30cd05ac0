/*
 * Carries a status and a list of client types. Each type holds an id, a name and a list of
 * selectable entries whose seras flag the caller can set, since seras is the only field with a
 * setter.
 */
package com.tc.company.beiwa.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Client types for account opening, each with the controlled-sale (控销) varieties it may choose.
 */
public class PinPaiTypeBean {

    private int status;
    private List<ResultBean> result;

    public int getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * ResultBean and ListBean both implement Serializable, so a type and its list can be written
     * by Java serialization. ListBean must stay Serializable, or serializing a ResultBean with a
     * non-empty list fails.
     */
    public static class ResultBean implements Serializable {
        private int id;
        private String name;
        private List<ListBean> list;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private int id;
            private String name;
            private boolean seras;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isSeras() {
                return seras;
            }

            public void setSeras(boolean seras) {
                this.seras = seras;
            }
        }
    }
}
