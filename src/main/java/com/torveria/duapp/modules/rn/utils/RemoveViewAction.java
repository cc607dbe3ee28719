/*
 * Runnable that removes the view it holds from the SnapShotHelper's root view, so the removal can
 * be posted to run later.
 */
package com.torveria.duapp.modules.rn.utils;

import android.view.View;
import android.view.ViewGroup;

public final class RemoveViewAction implements Runnable {
    public final SnapShotHelper helper;
    public final View view;

    public RemoveViewAction(SnapShotHelper helper, View view) {
        this.helper = helper;
        this.view = view;
    }

    @Override
    public final void run() {
        // Throws ClassCastException if the root view is not a ViewGroup.
        ViewGroup viewGroup = (ViewGroup) helper.rootView;
        viewGroup.removeView(this.view);
    }
}
