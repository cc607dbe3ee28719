/*
 * Provides a RecyclerView adapter base that inflates one layout per view type and hands each row
 * to a subclass bind method. Its holders cache child views by id, so repeated binds skip the tree
 * search. Subclasses supply the layout for a view type and the bind logic, and the data lives in
 * the public items field.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 增加VH中的findViewById()缓存的RecyclerView通用Adapter。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<T> items;

    public BaseRecyclerAdapter() {
    }

    public BaseRecyclerAdapter(int i) {
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the list may be assigned after the adapter is attached.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutRes = getItemLayoutRes(viewType);
        View itemRoot = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new BaseVH(itemRoot);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        // The cast holds because onCreateViewHolder only returns BaseVH. The position must lie
        // inside items, and with a null list the count is 0, so no bind happens.
        bindItem((BaseVH) holder, getItemViewType(pos), items.get(pos), pos);
    }

    @LayoutRes
    public abstract int getItemLayoutRes(int viewType);

    public abstract void bindItem(BaseVH vh, int viewType, T data, int pos);

    public static class BaseVH extends RecyclerView.ViewHolder {

        public final View itemRoot;

        public final SparseArray<View> viewCache;

        public BaseVH(View itemRoot) {
            super(itemRoot);
            this.itemRoot = itemRoot;
            this.viewCache = new SparseArray<>();
        }

        @SuppressWarnings("unchecked")
        public final <T extends View> T findView(@IdRes int id) {
            View view = viewCache.get(id);
            // An id that is not found caches null, which reads back as a miss, so such an id is
            // searched again on every call.
            if (view == null) {
                view = itemRoot.findViewById(id);
                viewCache.put(id, view);
            }
            return (T) view;
        }

        public final void setText2(@IdRes int id, String text) {
            ((TextView) findView(id)).setText(text);
        }

        @Override
        public final String toString() {
            return itemView.toString();
        }
    }

}
