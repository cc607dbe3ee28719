/*
 * Groups a detail layout's views: a title and a footer text view, five item sub-bindings, a "more"
 * sub-binding and two ConstraintLayouts. There is no inflate or bind method. The caller builds the
 * nested bindings and passes them in, and the constructor only stores them and sets the alias
 * fields.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutMhNpsDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final LayoutMhNpsDetailItemBinding itemFive;
    @NonNull
    public final LayoutMhNpsDetailItemBinding itemFour;
    @NonNull
    public final LayoutMhNpsDetailItemBinding itemOne;
    @NonNull
    public final LayoutMhNpsDetailItemBinding itemThree;
    @NonNull
    public final LayoutMhNpsDetailItemBinding itemTwo;
    @NonNull
    public final LayoutMhNpsDetailMoreBinding moreItem;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;

    /** The same views under the ids their users read. */
    @NonNull
    public final TextView btSubmit;
    @NonNull
    public final LayoutMhNpsDetailItemBinding detailItem1;
    @NonNull
    public final LayoutMhNpsDetailItemBinding detailItem2;
    @NonNull
    public final LayoutMhNpsDetailItemBinding detailItem3;
    @NonNull
    public final LayoutMhNpsDetailItemBinding detailItem4;
    @NonNull
    public final LayoutMhNpsDetailItemBinding detailItem5;
    @NonNull
    public final TextView tvTitle;

    /**
     * btSubmit points at titleText and tvTitle at footerText, so code reading tvTitle gets the
     * footer view, not the title view. detailItem1 through detailItem5 map in order to itemOne
     * through itemFive, sharing their objects.
     */
    public LayoutMhNpsDetailBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText, @NonNull LayoutMhNpsDetailItemBinding itemOne, @NonNull LayoutMhNpsDetailItemBinding itemTwo, @NonNull LayoutMhNpsDetailItemBinding itemThree, @NonNull LayoutMhNpsDetailItemBinding itemFour, @NonNull LayoutMhNpsDetailItemBinding itemFive, @NonNull LayoutMhNpsDetailMoreBinding moreItem, @NonNull ConstraintLayout contentLayout, @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.moreItem = moreItem;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
        this.btSubmit = this.titleText;
        this.detailItem1 = this.itemOne;
        this.detailItem2 = this.itemTwo;
        this.detailItem3 = this.itemThree;
        this.detailItem4 = this.itemFour;
        this.detailItem5 = this.itemFive;
        this.tvTitle = this.footerText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns rootLayout, not contentLayout. Both are ConstraintLayouts, and the constructor
        // does not check how they nest.
        return this.rootLayout;
    }
}
