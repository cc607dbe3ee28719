package com.torveria.duapp.common.utils.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.FlowLayout;

public final class LayoutProvinceSelectRecordBinding implements ViewBinding {
    @NonNull
    public final FlowLayout rootView;

    @NonNull
    public final FlowLayout recordFlowLayout;

    /**
     * Both arguments are FlowLayouts. getRoot returns the first one, so order matters.
     */
    public LayoutProvinceSelectRecordBinding(@NonNull final FlowLayout rootView, @NonNull final FlowLayout recordFlowLayout) {
        this.rootView = rootView;
        this.recordFlowLayout = recordFlowLayout;
    }

    @Override
    public final @NonNull
    View getRoot() {
        return rootView;
    }
}
