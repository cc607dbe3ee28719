/*
 * Holds a mobile-number text and a date text under a ConstraintLayout root. It has no bind or
 * inflate, so callers construct it from views they have already found.
 */
package com.torveria.duapp.libs.du_common_search.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemRechargeHistoryMobileBinding implements ViewBinding {
    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView mobileText;

    @NonNull
    public final ConstraintLayout root;

    /**
     * Both texts are TextViews passed by position, mobile first and date second, so swapping them
     * compiles.
     */
    public ItemRechargeHistoryMobileBinding(@NonNull ConstraintLayout root,
                                            @NonNull TextView mobileText,
                                            @NonNull TextView dateText) {
        this.root = root;
        this.mobileText = mobileText;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
