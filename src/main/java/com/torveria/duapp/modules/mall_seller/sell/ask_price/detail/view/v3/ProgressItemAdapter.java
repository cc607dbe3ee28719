/*
 * Supplies an AdapterView with one text row per string in the given list, reusing recycled rows
 * through view binding.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.torveria.duapp.modules.mall_seller.R;
import com.torveria.duapp.modules.mall_seller.databinding.LayoutProgressItemV3Binding;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProgressItemAdapter extends BaseAdapter {
    @NotNull
    public final Context context;
    @NotNull
    public final List<String> items;

    public ProgressItemAdapter(@NotNull Context context, @NotNull List<String> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public final int getCount() {
        // Count and item read the list directly, so changes to it show only after the adapter is
        // told its data changed.
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Ids are just positions, so they are not stable across list changes.
        return (long) i;
    }

    @Override
    @NotNull
    public final View getView(int i, @Nullable View view, @Nullable ViewGroup viewGroup) {
        LayoutProgressItemV3Binding layoutProgressItemV3Binding;
        String str = this.items.get(i);
        // A recycled row is rebound in place rather than inflated again.
        if (view != null) {
            layoutProgressItemV3Binding = LayoutProgressItemV3Binding.bind(view);
        } else {
            // Inflating with the parent but without attaching gives the row the parent's layout
            // params and leaves the adding to the AdapterView.
            layoutProgressItemV3Binding = LayoutProgressItemV3Binding.bind(LayoutInflater.from(this.context).inflate(R.layout.layout_progress_item_v3, viewGroup, false));
        }
        layoutProgressItemV3Binding.contentText.setText(str);
        return layoutProgressItemV3Binding.rootView;
    }
}
