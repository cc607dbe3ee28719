package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;

/**
 * Amount row: label, amount in a FontText, two divider views and a detail layout.
 */
public final class LayoutOnOrderAmountViewBinding implements ViewBinding {
    @NonNull
    public final FontText amountText;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * dividerTop comes before dividerBottom. Both are plain Views, so a swap compiles silently.
     * rootLayout and detailLayout are both LinearLayouts as well.
     */
    public LayoutOnOrderAmountViewBinding(@NonNull LinearLayout rootLayout, @NonNull TextView labelText, @NonNull FontText amountText, @NonNull View dividerTop, @NonNull View dividerBottom, @NonNull LinearLayout detailLayout) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.amountText = amountText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.detailLayout = detailLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
