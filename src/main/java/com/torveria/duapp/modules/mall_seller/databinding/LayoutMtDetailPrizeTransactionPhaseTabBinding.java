/*
 * Pairs a LinearLayout root with a second LinearLayout found inside it. The type has no inflate or
 * bind method, so both views are supplied by whoever calls the constructor.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutMtDetailPrizeTransactionPhaseTabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout firstContainer;

    /**
     * rootView is what getRoot returns; firstContainer is kept only for callers to read.
     */
    public LayoutMtDetailPrizeTransactionPhaseTabBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout firstContainer) {
        this.rootView = rootView;
        this.firstContainer = firstContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
