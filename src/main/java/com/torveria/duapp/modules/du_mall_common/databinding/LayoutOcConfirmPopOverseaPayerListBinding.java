/*
 * Holds two LinearLayouts, the root and an inner payer list, both passed in by the caller. There
 * is no inflate or bind method, and getRoot returns the root, not the list.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutOcConfirmPopOverseaPayerListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout payerList;
    @NonNull
    public final LinearLayout rootLayout;

    public LayoutOcConfirmPopOverseaPayerListBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout payerList) {
        this.rootLayout = rootLayout;
        this.payerList = payerList;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
