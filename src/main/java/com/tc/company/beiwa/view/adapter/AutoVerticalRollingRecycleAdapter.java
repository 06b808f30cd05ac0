/*
 * Shows announcement articles as rows with a fixed label and the article title, and opens
 * GongGaoDetailActivity with the article's content when a row is tapped. setData replaces the list
 * and redraws every row. Each position is reduced modulo the list size before lookup. Because
 * getItemCount returns that same size, the index stays unchanged; for example, position 3 of 5
 * stays 3.
 */
package com.tc.company.beiwa.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tc.company.beiwa.R;
import com.tc.company.beiwa.net.bean.HomeInfoEntity;
import com.tc.company.beiwa.view.activity.GongGaoDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class AutoVerticalRollingRecycleAdapter extends RecyclerView.Adapter<AutoVerticalRollingRecycleAdapter.Holder> {


    /**
     * Starts empty, so getItemCount is 0 and nothing binds before setData is called.
     */
    List<HomeInfoEntity.ResultBean.ArticleBean> data = new ArrayList<>();

    Context context;

    public AutoVerticalRollingRecycleAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<HomeInfoEntity.ResultBean.ArticleBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Overwrites the constructor's context with the parent's, and row clicks use this one for
        // startActivity.
        context = parent.getContext();
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gonggao, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.tv_name.setText("贝瓦公告");
        holder.tv_detail.setText(data.get(position % data.size()).getTitle());

        holder.itemView.setOnClickListener(v -> {
            // The listener reads the article for the bound position and passes its content under
            // the extra key "desc".
            context.startActivity(new Intent(context, GongGaoDetailActivity.class).putExtra("desc", data.get(position % data.size()).getContent()));
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    static class Holder extends RecyclerView.ViewHolder {

        TextView tv_detail;
        TextView tv_name;

        public Holder(View v) {
            super(v);
            tv_detail = v.findViewById(R.id.tv_detail);
            tv_name = v.findViewById(R.id.tv_name);
        }
    }
}
