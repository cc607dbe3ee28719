package com.torveria.duapp.modules.du_seller_bid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.view.BidSelectIncomeAndSellingPriceView;

/**
 * Tips block for SKU selection; incomeView, container and the two texts are final.
 */
public final class LayoutBatchBidSelectSkuTipsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * titleText precedes descriptionText; both are TextView, so reversing them compiles and swaps
     * the displayed roles.
     */
    public LayoutBatchBidSelectSkuTipsBinding(@NonNull ConstraintLayout rootView, @NonNull BidSelectIncomeAndSellingPriceView incomeView, @NonNull LinearLayout container, @NonNull TextView titleText, @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.incomeView = incomeView;
        this.container = container;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public final BidSelectIncomeAndSellingPriceView incomeView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;
}
