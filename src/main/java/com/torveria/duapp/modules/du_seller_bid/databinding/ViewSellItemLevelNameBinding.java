/*
 * Holds a level-name row: a LinearLayout root with a check box, an add-property icon text, an all
 * label and a level name. It has no inflate or bind, so its views must be found elsewhere and
 * passed into the constructor.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView;
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class ViewSellItemLevelNameBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;

    @NonNull
    public final com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView checkBox;

    @NonNull
    public final com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView tvAddProperty;

    @NonNull
    public final android.widget.TextView tvAll;

    @NonNull
    public final android.widget.TextView tvLevelName;

    /** The callers build this binding from the views they find, in this order. */
    public ViewSellItemLevelNameBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.torveria.duapp.modules.du_mall_common.views.MallCheckBoxView checkBox, @NonNull com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView tvAddProperty, @NonNull android.widget.TextView tvAll, @NonNull android.widget.TextView tvLevelName) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.tvAddProperty = tvAddProperty;
        this.tvAll = tvAll;
        this.tvLevelName = tvLevelName;
    }

    /**
     * Narrows the return type to LinearLayout, so callers can use layout methods on the root
     * without casting.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
