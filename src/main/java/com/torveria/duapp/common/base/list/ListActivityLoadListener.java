/*
 * Turns visibility changes of a DuListActivity into data requests: becoming visible calls
 * loadData, and becoming hidden calls refreshData.
 */
package com.torveria.duapp.common.base.list;

import com.torveria.duapp.libs.smartlayout.DuSmartLayout;

import app.callbacks.VisibilityAdapter;

public final class ListActivityLoadListener extends VisibilityAdapter {
    public final DuListActivity activity;

    public ListActivityLoadListener(DuListActivity duListActivity) {
        this.activity = duListActivity;
    }

    @Override // app.callbacks.VisibilityAdapter
    public final void setVisible(boolean visible) {
        DuListActivity duListActivity = this.activity;
        if (visible) {
            DuSmartLayout layout = duListActivity.smartLayout;
            duListActivity.loadData();
            return;
        }
        DuSmartLayout layout = duListActivity.smartLayout;
        duListActivity.refreshData();
    }
}
