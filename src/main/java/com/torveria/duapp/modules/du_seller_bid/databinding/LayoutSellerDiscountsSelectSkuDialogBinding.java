/*
 * Holds the root ShapeLinearLayout of a layout with an icon text view, a RecyclerView, a
 * ShapeTextView and three text views. The public constructor is the only way to create it, so
 * callers find every view first. Each final field is set once from its argument, and getRoot
 * returns the root with its concrete type.
 */
package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class LayoutSellerDiscountsSelectSkuDialogBinding implements ViewBinding {
    @NonNull
    public final com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout rootView;

    @NonNull
    public final com.torveria.duapp.common.widget.font.IconFontTextView closeIcon;

    @NonNull
    public final android.widget.TextView dialogTitle;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;

    /**
     * dialogTitle, tvChannel and tvExplain share the TextView type, so only argument order keeps
     * them apart; swapping them still compiles.
     */
    @NonNull
    public final android.widget.TextView tvChannel;

    @NonNull
    public final android.widget.TextView tvExplain;

    @NonNull
    public final com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView tvSure;

    /** The callers build this binding from the views they find, in this order. */
    public LayoutSellerDiscountsSelectSkuDialogBinding(@NonNull com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout rootView, @NonNull com.torveria.duapp.common.widget.font.IconFontTextView closeIcon, @NonNull android.widget.TextView dialogTitle, @NonNull androidx.recyclerview.widget.RecyclerView rvList, @NonNull android.widget.TextView tvChannel, @NonNull android.widget.TextView tvExplain, @NonNull com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView tvSure) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.dialogTitle = dialogTitle;
        this.rvList = rvList;
        this.tvChannel = tvChannel;
        this.tvExplain = tvExplain;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout getRoot() {
        return rootView;
    }
}
