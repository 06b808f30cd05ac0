/*
 * Client levels for the profile form, parsed by Gson.
 */
package com.tc.company.beiwa.net.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Client levels (key "return") for the profile form.
 */
public class ClientTypeEntity {

    /**
     * "return" is a Java keyword, so the field is named returnX and mapped to the JSON key through
     * SerializedName.
     */
    @SerializedName("return")
    private List<ReturnBean> returnX;

    public List<ReturnBean> getReturnX() {
        return returnX;
    }

    public static class ReturnBean {
        private int level_id;
        private String level_name;

        public int getLevel_id() {
            return level_id;
        }

        public String getLevel_name() {
            return level_name;
        }
    }
}
