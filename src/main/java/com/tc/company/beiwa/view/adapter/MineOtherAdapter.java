/*
 * Renders each map in the list as an item_mine_other row: a value becomes the text of tv, and a
 * key is used as the drawable id for image.
 */
package com.tc.company.beiwa.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tc.company.beiwa.R;

import java.util.Map;

public class MineOtherAdapter extends BaseQuickAdapter<Map<Integer, String>, BaseViewHolder> {


    public MineOtherAdapter() {
        super(R.layout.item_mine_other);

    }

    @Override
    protected void convert(BaseViewHolder helper, Map<Integer, String> bean) {
        helper.setText(R.id.tv, getFirstValue(bean));
        helper.setImageDrawable(R.id.image, mContext.getDrawable(getFirstKey(bean)));
    }

    /**
     * Picks the first non-null value in iteration order; an empty map yields the empty string, and
     * a map whose values are all null yields null.
     */
    private String getFirstValue(Map<Integer, String> map) {
        String value = "";
        for (Map.Entry<Integer, String> entry : map.entrySet()) {
            value = entry.getValue();
            if (value != null) {
                break;
            }
        }
        return value;
    }

    /**
     * Runs the same search over keys, returning null when the map is empty.
     */
    private Integer getFirstKey(Map<Integer, String> map) {
        Integer key = null;
        for (Map.Entry<Integer, String> entry : map.entrySet()) {
            key = entry.getKey();
            if (key != null) {
                break;
            }
        }
        return key;
    }
}
