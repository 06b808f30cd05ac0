package com.tc.company.beiwa.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds small maps for list items.
 */
public class MapUtil {

    /**
     * A map holding just key -> value (MineOtherFragment: icon id -> label).
     */
    public static Map<Integer, String> createSingeleMap(int key, String value) {
        Map<Integer, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
