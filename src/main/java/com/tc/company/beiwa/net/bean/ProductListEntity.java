package com.tc.company.beiwa.net.bean;

import com.tc.company.beiwa.base.BaseBean;

import java.util.List;

/**
 * Reply of PROJECTLIST / MIAOSHA: one page of products (empty past the last page).
 */
public class ProductListEntity extends BaseBean {
    private List<ProductDateBean> result;

    public List<ProductDateBean> getResult() { return result; }
}
