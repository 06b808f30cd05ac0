/*
 * Models a three-level region tree: each province ResultBean holds its CityBean list, and each
 * city holds its AreaBean list. Every level implements IPickerViewData by returning its name, so
 * the same objects can feed each column of the picker.
 */
package com.tc.company.beiwa.net.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Provinces, their cities and districts (assets/shengshiqu2.json) for the region picker.
 */
public class ShengShiQuBean {

    /**
     * The result, city and area lists may each be null, so walk the tree with a check at every
     * level.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements IPickerViewData {
        private int id;
        private String name;
        private List<CityBean> city;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<CityBean> getCity() {
            return city;
        }

        /**
         * Returns name unchanged, so a null name gives null text for that row.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }

        public static class CityBean implements IPickerViewData {
            private int id;
            private String name;
            private List<AreaBean> area;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<AreaBean> getArea() {
                return area;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }

            /**
             * The leaf level: it has no child list.
             */
            public static class AreaBean implements IPickerViewData {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                @Override
                public String getPickerViewText() {
                    return name;
                }
            }
        }
    }
}
