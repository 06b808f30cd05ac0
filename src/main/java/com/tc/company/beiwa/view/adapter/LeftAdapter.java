/*
 * Drives the left category column: each row shows a category name and is styled as selected or not
 * by comparing its layout position with one stored index. The caller moves the selection through
 * setPostion, which redraws every row so the old highlight clears and the new one appears. Rows
 * use a ViewHolder subclass whose fields ButterKnife binds.
 */
package com.tc.company.beiwa.view.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.ClassfyBean;

/**
 * The classify screen's left category list; the row at the selected position is highlighted.
 */
public class LeftAdapter extends BaseQuickAdapter<ClassfyBean.ResultBean, LeftAdapter.ViewHolder> {

    /**
     * Index of the highlighted row; it defaults to 0, so the first row is selected before
     * setPostion is ever called.
     */
    private int position;

    public LeftAdapter() {
        super(R.layout.item_classify_left);
    }

    public void setPostion(int position) {
        this.position = position;
        // A full refresh is needed because two rows change: the one that was selected and the new
        // one.
        notifyDataSetChanged();
    }

    @Override
    protected ViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Overridden so that rows are built with this ViewHolder subclass, whose constructor binds
        // the three view fields.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify_left, parent, false));
    }

    @Override
    protected void convert(ViewHolder helper, ClassfyBean.ResultBean item) {
        // With position 2, only the row at layout position 2 gets the selected text color, white
        // background and visible marker; every other row gets the defaults and an invisible marker
        // that still keeps its space.
        boolean selected = helper.getLayoutPosition() == position;
        helper.itemTypeName.setText(item.getName());
        helper.itemTypeName.setTextColor(selected ? 0xFFE8443A : 0xFF333333);
        helper.itemOutFl.setBackgroundColor(selected ? Color.WHITE : 0xFFF5F5F5);
        helper.leftview.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_type_name)
        TextView itemTypeName;
        @BindView(R.id.item_out_fl)
        RelativeLayout itemOutFl;
        @BindView(R.id.left_view)
        View leftview;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
