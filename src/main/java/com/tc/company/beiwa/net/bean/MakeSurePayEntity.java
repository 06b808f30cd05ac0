package com.tc.company.beiwa.net.bean;

/**
 * A payment way by name (PayTypeAdapter rows).
 */
public class MakeSurePayEntity {

    public static class ResultBean {

        public static class ShippingListBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
