package com.tc.company.beiwa.net.bean;

/**
 * Announcement list page and its categories, as HomeZhengGaoListAdapter types them (it reads no field).
 */
public class HomeLieGaoListBean {

    public static class PageBean {
        public static class ListBean {
        }
    }

    public static class CategoriesBean {
    }
}
