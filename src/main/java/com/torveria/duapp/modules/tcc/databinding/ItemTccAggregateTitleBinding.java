package com.torveria.duapp.modules.tcc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTccAggregateTitleBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;
    @NonNull
    public final TextView mainTitle;

    /**
     * rootView and mainTitle share one type, so the compiler does not check their order.
     */
    public ItemTccAggregateTitleBinding(
            @NonNull TextView rootView,
            @NonNull TextView mainTitle
    ) {
        this.rootView = rootView;
        this.mainTitle = mainTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
