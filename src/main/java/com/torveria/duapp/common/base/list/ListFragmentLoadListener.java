/*
 * Turns visibility changes of a DuListFragment into data requests: visible calls loadData and
 * hidden calls refreshData, the same mapping that ListActivityLoadListener applies to activities.
 */
package com.torveria.duapp.common.base.list;

import com.torveria.duapp.libs.smartlayout.DuSmartLayout;

import app.callbacks.VisibilityAdapter;

public final class ListFragmentLoadListener extends VisibilityAdapter {
    public final DuListFragment fragment;

    public ListFragmentLoadListener(DuListFragment duListFragment) {
        this.fragment = duListFragment;
    }

    @Override // app.callbacks.VisibilityAdapter
    public final void setVisible(boolean visible) {
        DuListFragment duListFragment = this.fragment;
        if (visible) {
            DuSmartLayout layout = duListFragment.smartLayout;
            duListFragment.loadData();
            return;
        }
        DuSmartLayout layout = duListFragment.smartLayout;
        duListFragment.refreshData();
    }
}
