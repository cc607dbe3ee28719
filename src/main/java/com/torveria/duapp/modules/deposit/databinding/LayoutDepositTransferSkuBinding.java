/*
 * Holds the name, spec and price texts of one transfer SKU line under a ConstraintLayout root;
 * every field is final and set once by the constructor, which does not check its arguments.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutDepositTransferSkuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView specText;
    @NonNull
    public final AppCompatTextView priceText;

    public LayoutDepositTransferSkuBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView specText, @NonNull AppCompatTextView priceText) {
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.specText = specText;
        this.priceText = priceText;
    }

    /**
     * Returns rootLayout; the three texts are reached only through their fields.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
