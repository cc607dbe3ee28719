package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

/**
 * Holds the select-SKU dialog of the discounts flow: a close icon, a list, three text views and a
 * ShapeTextView.
 */
public final class LayoutSellerDiscountsSelectSkuDialogBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;
    @NonNull
    public final IconFontTextView iconFontTextView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final ShapeTextView shapeTextView;

    /**
     * The TextView arguments are positional. The one before the RecyclerView becomes
     * firstTextView, and the two after it become secondTextView and thirdTextView.
     */
    public LayoutSellerDiscountsSelectSkuDialogBinding(@NonNull ShapeLinearLayout shapeLinearLayout, @NonNull IconFontTextView iconFontTextView, @NonNull TextView textView, @NonNull RecyclerView recyclerView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull ShapeTextView shapeTextView) {
        this.rootView = shapeLinearLayout;
        this.iconFontTextView = iconFontTextView;
        this.firstTextView = textView;
        this.recyclerView = recyclerView;
        this.secondTextView = textView2;
        this.thirdTextView = textView3;
        this.shapeTextView = shapeTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
