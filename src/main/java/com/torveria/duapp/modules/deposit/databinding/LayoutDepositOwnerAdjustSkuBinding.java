/*
 * Holds the root and four text views of one SKU line in an owner adjustment list; all fields are
 * final and set once by the constructor, which does not check them.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LayoutDepositOwnerAdjustSkuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView skuNameText;
    @NonNull
    public final AppCompatTextView skuSpecText;
    @NonNull
    public final AppCompatTextView skuCountText;
    @NonNull
    public final AppCompatTextView skuPriceText;

    public LayoutDepositOwnerAdjustSkuBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatTextView skuNameText, @NonNull AppCompatTextView skuSpecText, @NonNull AppCompatTextView skuCountText, @NonNull AppCompatTextView skuPriceText) {
        this.rootLayout = rootLayout;
        this.skuNameText = skuNameText;
        this.skuSpecText = skuSpecText;
        this.skuCountText = skuCountText;
        this.skuPriceText = skuPriceText;
    }

    /**
     * Returns a LinearLayout root, unlike the ConstraintLayout roots of most rows here, so code
     * that casts the root must use LinearLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
