/*
 * Top-level category list from the category reply, with status and msg inherited from BaseBean.
 */
package com.tc.company.beiwa.net.bean;

import com.tc.company.beiwa.base.BaseBean;

import java.util.List;

/**
 * Reply of CLASSIFY: the top categories; type 1 holds sub-category cells in two, others products.
 */
public class ClassfyBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private int id;
        private String name;
        /**
         * The element type of two is ProductDateBean whatever the type is, so a reader must branch
         * on type to know how to use each element.
         */
        private int type;
        /**
         * This field has only a getter: it is set by parsing, never by app code.
         */
        private List<ProductDateBean> two;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public List<ProductDateBean> getTwo() { return two; }
    }
}
