/*
 * Only the click-listener types are kept; unlike EasyAdapter's adapter class, this one cannot be
 * built or used as an adapter.
 */
package com.lxj.easyadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the EasyAdapter library's MultiItemTypeAdapter: this app only names its nested
 * click-listener types, which EasyAdapter.setOnItemClickListener takes.
 */
public final class MultiItemTypeAdapter {
    private MultiItemTypeAdapter() {
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public static class SimpleOnItemClickListener implements OnItemClickListener {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            return false;
        }
    }
}
