package com.torveria.duapp.modules.du_seller_bid.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityPreferentialBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView tvHint;

    @NonNull
    public final android.widget.TextView tvHint2;

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final android.widget.TextView tvTitle;

    /** The callers build this binding from the views they find, in this order. */
    public ActivityPreferentialBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvHint, @NonNull android.widget.TextView tvHint2, @NonNull android.widget.TextView tvTime, @NonNull android.widget.TextView tvTitle) {
        this.rootView = rootView;
        this.tvHint = tvHint;
        this.tvHint2 = tvHint2;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
