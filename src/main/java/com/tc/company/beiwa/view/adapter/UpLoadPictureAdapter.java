/*
 * Shows picked picture paths followed by one add tile, and forwards add, delete and picture taps
 * to a single listener. The item count is paths.size() + 1, and getItemViewType marks the last
 * position as the add tile, so onBindViewHolder reads paths only for positions before it. The
 * adapter never changes the list itself; the caller supplies it through setData and reacts to the
 * callbacks.
 */
package com.tc.company.beiwa.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tc.company.beiwa.R;

import java.util.ArrayList;
import java.util.List;

public class UpLoadPictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<String> paths = new ArrayList<>();
    /**
     * View-type ids returned by getItemViewType and checked in onCreateViewHolder to pick the
     * layout.
     */
    int ADDTYPE = 0;
    int SHOWTYPE = 1;
    /**
     * 添加、删除和点击回调
     */
    OnAddSickInfoClickListener mOnDeleteClickListener;
    Context context;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        if (viewType == ADDTYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_info, parent, false);
            return new AddHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_sick, parent, false);
            return new ShowHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        //添加
        if (getItemViewType(position) == ADDTYPE) {
            ((AddHolder) holder).add.setOnClickListener(view -> {
                if (mOnDeleteClickListener != null)
                    mOnDeleteClickListener.add();
            });
        }
        //显示
        else {
            ShowHolder showHolder = (ShowHolder) holder;
            // Loading into fiv replaces any earlier Glide request for that image view, so a reused
            // tile does not later show an older picture.
            Glide.with(showHolder.itemView).load(paths.get(position)).into(showHolder.fiv);
            showHolder.ll_del.setOnClickListener(view -> {
                if (mOnDeleteClickListener != null)
                    mOnDeleteClickListener.delete(position);
            });
            showHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnDeleteClickListener != null)
                        mOnDeleteClickListener.onItemClick(position, showHolder.fiv);
                }
            });
        }
    }

    /**
     * The add tile sits at index paths.size(): with two paths the count is 3, positions 0 and 1
     * are pictures and 2 is the add tile; with no paths the single position 0 is the add tile.
     */
    @Override
    public int getItemViewType(int position) {
        if (paths.size() == 0) {
            return ADDTYPE;
        } else if (position == paths.size()) {
            return ADDTYPE;
        } else {
            return SHOWTYPE;
        }
    }

    @Override
    public int getItemCount() {
        //末尾多一个添加项
        return paths.size() + 1;
    }

    /**
     * Keeps the passed list itself rather than a copy, so getData returns that same object and
     * notifyDataSetChanged rebinds every tile from it.
     */
    public void setData(ArrayList<String> paths) {
        this.paths = paths;
        notifyDataSetChanged();
    }

    public List<String> getData() {

        return paths;
    }

    public class AddHolder extends RecyclerView.ViewHolder {
        RelativeLayout add;

        public AddHolder(View itemView) {
            super(itemView);
            add = itemView.findViewById(R.id.add);
        }
    }

    public class ShowHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_del;
        ImageView fiv;

        public ShowHolder(View itemView) {
            super(itemView);
            ll_del = itemView.findViewById(R.id.ll_del);
            fiv = itemView.findViewById(R.id.fiv);
        }
    }

    public void setOnDeleteClickListener(OnAddSickInfoClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }

    /**
     * Receives taps from both tile kinds: add from the add tile, delete from a picture's delete
     * area, and onItemClick with the picture's position and ImageView.
     */
    public interface OnAddSickInfoClickListener {
        void add();

        void delete(int position);

        void onItemClick(int position, ImageView imageView);

    }
}
