/*
 * Binds activity_mall_account_cash_extract_tax_item: a ConstraintLayout root with one ImageView
 * and two TextViews. Unlike most bindings here, the constructor takes the image first and the root
 * last, and bind follows that same order. There is no inflate, so callers inflate the layout
 * themselves and pass its root to bind.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityMallAccountCashExtractTaxItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final ImageView imageView;

    /**
     * The parameter order differs from the field order, so a new caller must pass imageView,
     * firstTextView, secondTextView, then rootLayout.
     */
    public ActivityMallAccountCashExtractTaxItemBinding(@NonNull ImageView imageView,
                                                        @NonNull TextView firstTextView,
                                                        @NonNull TextView secondTextView,
                                                        @NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /** Binds activity_mall_account_cash_extract_tax_item's views (ids are the field names). */
    @NonNull
    public static ActivityMallAccountCashExtractTaxItemBinding bind(@NonNull View rootView) {
        // rootView itself becomes rootLayout, so it must be a ConstraintLayout or the cast throws.
        return new ActivityMallAccountCashExtractTaxItemBinding((ImageView) rootView.findViewById(com.melnetec.seller.R.id.imageView), (TextView) rootView.findViewById(com.melnetec.seller.R.id.firstTextView), (TextView) rootView.findViewById(com.melnetec.seller.R.id.secondTextView), (ConstraintLayout) rootView);
    }
}
