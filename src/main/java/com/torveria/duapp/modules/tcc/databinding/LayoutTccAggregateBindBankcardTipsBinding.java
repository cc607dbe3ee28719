package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LayoutTccAggregateBindBankcardTipsBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;
    @NonNull
    public final AppCompatTextView tipText;

    /**
     * Both arguments are AppCompatTextView, so their order is unchecked. rootView is what getRoot
     * returns.
     */
    public LayoutTccAggregateBindBankcardTipsBinding(
            @NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView tipText
    ) {
        this.rootView = rootView;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
