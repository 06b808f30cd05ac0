/*
 * Supplies a RecyclerView with rows inflated from item_gonggao and bound through ButterKnife, one
 * row per element of the list last passed to setList. The category list and the click listener sit
 * in fields filled by their own setters.
 */
package com.tc.company.beiwa.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.HomeLieGaoListBean;

import java.util.ArrayList;
import java.util.List;

public class HomeZhengGaoListAdapter extends RecyclerView.Adapter<HomeZhengGaoListAdapter.ViewHolder> {

    private Context context;
    private List<HomeLieGaoListBean.PageBean.ListBean> list;
    private List<HomeLieGaoListBean.CategoriesBean> CategoriesBeans;

    public HomeZhengGaoListAdapter(Context context) {
        this.context = context;
        // Starting with an empty list lets getItemCount return zero before setList runs.
        list = new ArrayList<>();
    }

    public void setCategoriesBeans(List<HomeLieGaoListBean.CategoriesBean> categoriesBeans) {
        CategoriesBeans = categoriesBeans;
    }

    private OnItemClickLisener onItemClickLisener;

    public void setOnItemClickLisener(OnItemClickLisener onItemClickLisener) {
        this.onItemClickLisener = onItemClickLisener;
    }

    /**
     * Keeps the given list by reference and notifies the view so every row is rebuilt; a null list
     * makes the next getItemCount call throw.
     */
    public void setList(List<HomeLieGaoListBean.PageBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while the parent
        // still supplies its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gonggao, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickLisener {
        void onClick(View view, int position, HomeLieGaoListBean.PageBean.ListBean bean);
    }
}
