package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.FlowLayout;

/**
 * Both views are FlowLayouts. getRoot returns rootFlow; flagsFlow comes from the second
 * constructor argument.
 */
public final class LayoutOrderAfterSaleServiceFlagsViewBinding implements ViewBinding {
    @NonNull
    public final FlowLayout flagsFlow;
    @NonNull
    public final FlowLayout rootFlow;

    public LayoutOrderAfterSaleServiceFlagsViewBinding(@NonNull FlowLayout rootFlow, @NonNull FlowLayout flagsFlow) {
        this.rootFlow = rootFlow;
        this.flagsFlow = flagsFlow;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootFlow;
    }
}
