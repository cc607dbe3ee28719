/*
 * Holds an item's views: a ConstraintLayout root, a DuImageLoaderView, an inner ConstraintLayout,
 * two AppCompatTextViews, a FontText and a divider. There is no factory method. The constructor
 * takes all seven views and then publishes four of them under second names: ivProduct,
 * tvOriginPrice, tvTag and tvPrice.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class ItemDiscountHorizontalProductBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DuImageLoaderView imageLoaderView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView firstTextView;
    @NonNull
    public final FontText fontText;
    @NonNull
    public final AppCompatTextView secondTextView;
    @NonNull
    public final View dividerView;

    /** The same views under the ids their users read. */
    @NonNull
    public final DuImageLoaderView ivProduct;
    @NonNull
    public final AppCompatTextView tvOriginPrice;
    @NonNull
    public final AppCompatTextView tvTag;

    /** The same views under the ids their users read. */
    @NonNull
    public final FontText tvPrice;

    /**
     * The two AppCompatTextView parameters share a type, as do the two ConstraintLayouts, so
     * swapping either pair compiles but binds the wrong views. firstTextView becomes tvOriginPrice
     * and secondTextView becomes tvTag.
     */
    public ItemDiscountHorizontalProductBinding(@NonNull ConstraintLayout rootLayout,
                                                @NonNull DuImageLoaderView imageLoaderView,
                                                @NonNull ConstraintLayout contentLayout,
                                                @NonNull AppCompatTextView firstTextView,
                                                @NonNull FontText fontText,
                                                @NonNull AppCompatTextView secondTextView,
                                                @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.imageLoaderView = imageLoaderView;
        this.contentLayout = contentLayout;
        this.firstTextView = firstTextView;
        this.fontText = fontText;
        this.secondTextView = secondTextView;
        this.dividerView = dividerView;
        this.ivProduct = this.imageLoaderView;
        this.tvOriginPrice = this.firstTextView;
        this.tvTag = this.secondTextView;
        // tvPrice points at the FontText. contentLayout and dividerView are the child views with
        // no second name.
        this.tvPrice = this.fontText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
