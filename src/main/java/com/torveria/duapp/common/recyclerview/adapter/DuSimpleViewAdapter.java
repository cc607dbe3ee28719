/*
 * A vlayout DelegateAdapter section that always reports exactly one item, so it takes a single
 * slot among the delegate adapters. That slot is a DuEmptyViewHolder that is never bound. All four
 * overrides are final, so subclasses cannot change the count, the holder or the layout helper.
 */
package com.torveria.duapp.common.recyclerview.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.torveria.duapp.common.recyclerview.holder.DuEmptyViewHolder;

/**
 * ================================================
 * 用于加载一个VLayout 的ViewHolder
 * <p>
 * ================================================
 */
public class DuSimpleViewAdapter extends DelegateAdapter.Adapter {

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same empty holder, and because binding does nothing, the holder
        // is shown exactly as created.
        return new DuEmptyViewHolder();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public final int getItemCount() {
        // Fixed at one, whatever data the surrounding list holds.
        return 1;
    }

    @Override
    public final LayoutHelper onCreateLayoutHelper() {
        return null;
    }
}
