package com.lxj.easyadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Stand-in for the EasyAdapter library: only the members this app calls. Each row inflates
 * layoutId and is filled by bind(); the caller's list object is kept (no copy), so changes to it
 * show after notifyDataSetChanged().
 */
public abstract class EasyAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final List<T> data;
    private final int layoutId;
    private MultiItemTypeAdapter.OnItemClickListener onItemClickListener;

    @SuppressWarnings("unchecked")
    public EasyAdapter(List<? extends T> data, int layoutId) {
        this.data = (List<T>) data;
        this.layoutId = layoutId;
    }

    protected abstract void bind(ViewHolder holder, T t, int position);

    public List<T> getData() {
        return data;
    }

    public void setOnItemClickListener(MultiItemTypeAdapter.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, holder, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bind(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
