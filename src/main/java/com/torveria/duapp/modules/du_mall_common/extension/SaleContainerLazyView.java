package com.torveria.duapp.modules.du_mall_common.extension;

import android.view.View;

import com.melnetec.seller.R;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SaleContainerLazyView<T extends View> implements Lazy {
    @NotNull
    public final View rootView;
    @Nullable
    public T view;

    public SaleContainerLazyView(@NotNull View view) {
        this.rootView = view;
    }

    @Override // kotlin.Lazy
    public final boolean isInitialized() {
        return this.view != null;
    }

    @Override // kotlin.Lazy
    public final Object getValue() {
        View view = this.view;
        if (view == null) {
            view = this.rootView.findViewById(R.id.saleContainer);
            this.view = (T) view;
        }
        return view;
    }
}
