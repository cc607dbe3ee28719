/*
 * Toggles a filter group between expanded and collapsed when its header is clicked, copies the new
 * flag from the group model into the holder's item adapter, redraws that adapter and swaps the
 * arrow image to match.
 */
package com.torveria.duapp.modules.du_mall_common.filter.menu.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterGroupModel;

public final class FilterGroupExpandClickListener implements View.OnClickListener {
    public final FilterGroupModel group;
    public final FilterViewAdapter.FilterViewViewHolder holder;

    public FilterGroupExpandClickListener(FilterGroupModel filterGroupModel, FilterViewAdapter.FilterViewViewHolder filterViewViewHolder) {
        this.group = filterGroupModel;
        this.holder = filterViewViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The group model owns the flag; the adapter gets a copy right after, so
        // notifyDataSetChanged rebinds rows with the new state.
        this.group.setExpand(!this.group.isExpand());
        this.holder.getItemAdapter().setExpanded(this.group.isExpand());
        this.holder.getItemAdapter().notifyDataSetChanged();
        // The arrow image (ivMore) follows the new state, not the previous one.
        if (this.group.isExpand()) {
            this.holder.getBinding().ivMore.setImageResource(2131231396);
        } else {
            this.holder.getBinding().ivMore.setImageResource(2131231395);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
