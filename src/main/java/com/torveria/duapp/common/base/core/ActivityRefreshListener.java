/*
 * Turns a visibility change into a list action on the activity: setVisible(true) calls doRefresh
 * and setVisible(false) calls doLoadMore, so every call reaches exactly one of the two.
 */
package com.torveria.duapp.common.base.core;

import app.callbacks.VisibilityAdapter;

public final class ActivityRefreshListener extends VisibilityAdapter {
    public final DuCoreListActivity activity;

    public ActivityRefreshListener(DuCoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            activity.doRefresh();
        } else {
            activity.doLoadMore();
        }
    }
}
