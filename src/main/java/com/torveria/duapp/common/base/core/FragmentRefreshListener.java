/*
 * Turns a visibility change into a list action on the fragment: setVisible(true) calls doRefresh
 * and setVisible(false) calls doLoadMore, so every call reaches exactly one of the two.
 */
package com.torveria.duapp.common.base.core;

import app.callbacks.VisibilityAdapter;

public final class FragmentRefreshListener extends VisibilityAdapter {
    public final DuCoreListFragment fragment;

    public FragmentRefreshListener(DuCoreListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            fragment.doRefresh();
        } else {
            fragment.doLoadMore();
        }
    }
}
