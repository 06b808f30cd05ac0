/*
 * Shows each goods entry of a submitted order as a row with name, quantity, unit price and line
 * total. convert wraps the row view in a ButterKnife-bound ViewHolder on each bind and multiplies
 * price by quantity as BigDecimal values for the total. notifyGrouptasus fills a position-to-false
 * map for the given list.
 */
package com.tc.company.beiwa.view.adapter;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.SubmitBean;
import com.tc.company.beiwa.net.net.RequestCallBack;
import com.tc.company.beiwa.widget.NetProgressDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DingdanCarListAdapter extends BaseQuickAdapter<SubmitBean.ResultBean.OrderGoodsBean, BaseViewHolder> {
    private List<String> list = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private NetProgressDialog dialog;
    private HashMap<Integer, Boolean> groupstatus = new HashMap<>();

    /**
     * The layout is fixed to item_dingdan_shoping_car, and the list is handed to BaseQuickAdapter.
     * The callBack parameter is not stored.
     */
    public DingdanCarListAdapter(List<SubmitBean.ResultBean.OrderGoodsBean> data, RequestCallBack<SubmitBean> callBack) {
        super(R.layout.item_dingdan_shoping_car, data);
    }

    Map map = new HashMap();

    @Override
    protected void convert(BaseViewHolder helper, final SubmitBean.ResultBean.OrderGoodsBean bean) {

        helper.getAdapterPosition();
        // A new ViewHolder is created from itemView on every bind, so ButterKnife repeats all
        // thirteen lookups each time.
        final DingdanCarListAdapter.ViewHolder holder = new DingdanCarListAdapter.ViewHolder(helper.itemView);
        dialog = new NetProgressDialog(mContext, "加载中...");
        holder.tvItemName.setText(bean.getGoods_name());

        BigDecimal goods_price = new BigDecimal(bean.getGoods_price());
        BigDecimal goods_num = new BigDecimal(bean.getGoods_num());
        holder.carItemDelete.setText("x" + bean.getGoods_num());
        holder.tvItemPrice.setText(bean.getGoods_price());
        holder.tvItemName.setText(bean.getGoods_name() + "");
        // The product's scale is the sum of both operands' scales, so a price of 2.5 and a
        // quantity of 4 show 10.0, not 10.
        holder.etTotal.setText(goods_price.multiply(goods_num) + "");
    }

    //把每个位置的分组状态都重置为未选中
    public void notifyGrouptasus(List<SubmitBean.ResultBean.OrderGoodsBean> data) {
        // Keys are list indices 0 to size-1 and existing keys are overwritten with false. Keys at
        // or beyond the new size are left in place.
        for (int i = 0; i < data.size(); i++) {
            groupstatus.put(i, false);
        }
    }

    /**
     * Holds the row views that DingdanCarListAdapter$ViewHolder_ViewBinding assigns through
     * ButterKnife.bind. The fields are not private so that class can set them directly.
     */
    static class ViewHolder {
        @BindView(R.id.btn_item_select)
        ImageButton btnItemSelect;
        @BindView(R.id.image_item_pic)
        ImageView imageItemPic;
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.tv_item_name)
        TextView tvItemName;
        @BindView(R.id.car_item_delete)
        TextView carItemDelete;
        @BindView(R.id.tv_item_chang)
        TextView tvItemChang;
        @BindView(R.id.tv_spinner_spec)
        TextView tvSpinnerSpec;
        @BindView(R.id.tv_item_price_rmb)
        TextView tvItemPriceRmb;
        @BindView(R.id.tv_item_price)
        EditText tvItemPrice;
        @BindView(R.id.et_total)
        EditText etTotal;
        @BindView(R.id.tv_item_count)
        LinearLayout tvItemCount;
        @BindView(R.id.divider_line)
        View dividerLine;
        @BindView(R.id.last_line)
        View lastLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
