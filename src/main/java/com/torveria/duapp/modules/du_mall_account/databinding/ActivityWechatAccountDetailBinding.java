/*
 * Holds a LinearLayout root, a divider View, and an inner LinearLayout that is also exposed as
 * llDetail. There is no factory method: the constructor takes the three views in order, and
 * getRoot returns the first.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityWechatAccountDetailBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final LinearLayout linearLayout;

    /** The same views under the ids their users read. */
    @NonNull
    public final LinearLayout llDetail;

    public ActivityWechatAccountDetailBinding(@NonNull LinearLayout rootLayout,
                                              @NonNull View dividerView,
                                              @NonNull LinearLayout linearLayout) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.linearLayout = linearLayout;
        // llDetail is the same reference as linearLayout, so views added through either end up in
        // one container.
        this.llDetail = this.linearLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
