/*
 * Binds ApplyListItem rows to a BaseCustomView: a full bind passes the item to setData, while a
 * refresh passes it to onApplyItem instead.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.home.base;

import com.torveria.duapp.common.recyclerview.holder.DuViewHolder;

import listitem.ApplyListItem;

public class BaseCustomViewHolder extends DuViewHolder<ApplyListItem> {

    /**
     * This is the same view passed to super as the item view, kept typed so both calls reach it.
     */
    public final BaseCustomView view;

    public BaseCustomViewHolder(BaseCustomView view) {
        super(view);
        this.view = view;
    }

    @Override
    public final void onBind(int position, ApplyListItem item) {
        view.setData(item);
    }

    public final void onRefresh(int position, ApplyListItem item) {
        // A refresh hands the item to the view's onApplyItem, not setData.
        view.onApplyItem(item);
    }
}
