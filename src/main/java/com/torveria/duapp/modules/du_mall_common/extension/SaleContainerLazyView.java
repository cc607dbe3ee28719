/*
 * Lazy lookup of the R.id.saleContainer view under a given root, found on the first getValue and
 * cached afterwards.
 */
package com.torveria.duapp.modules.du_mall_common.extension;

import android.view.View;

import com.melnetec.seller.R;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SaleContainerLazyView<T extends View> implements Lazy<T> {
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
    public final T getValue() {
        T view = this.view;
        // A failed lookup returns null and is not remembered, so the search repeats on each call
        // and isInitialized stays false.
        if (view == null) {
            view = (T) this.rootView.findViewById(R.id.saleContainer);
            this.view = view;
        }
        return view;
    }
}
