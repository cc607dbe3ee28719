/*
 * Binds layout_imc_popup_tips, whose root is itself an IMcInfoTipsView holding a child of the same
 * class under ID tipsOne. bind looks up tipsOne, throws NullPointerException if it is absent, and
 * casts both views. getRoot returns the root view.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.mall_seller.merchant.center.view.IMcInfoTipsView;

public final class LayoutImcPopupTipsBinding implements ViewBinding {
    @NonNull
    public final IMcInfoTipsView rootLayout;
    @NonNull
    public final IMcInfoTipsView tipsOne;

    /**
     * rootLayout and tipsOne share a type. bind passes rootView first, and because
     * findChildViewById searches only below the root, tipsOne is always a different view from the
     * root.
     */
    public LayoutImcPopupTipsBinding(@NonNull IMcInfoTipsView rootLayout,
                                     @NonNull IMcInfoTipsView tipsOne) {
        this.rootLayout = rootLayout;
        this.tipsOne = tipsOne;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static LayoutImcPopupTipsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutImcPopupTipsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the result so bind sees the tips view itself.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_imc_popup_tips, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutImcPopupTipsBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View tipsOneView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tipsOne);
        if (tipsOneView == null) throw new NullPointerException("Missing required view with ID: tipsOne");
        // Both casts require IMcInfoTipsView. With no mutable fields, the binding is complete as
        // soon as it is constructed.
        LayoutImcPopupTipsBinding binding = new LayoutImcPopupTipsBinding((com.torveria.duapp.modules.mall_seller.merchant.center.view.IMcInfoTipsView) rootView, (com.torveria.duapp.modules.mall_seller.merchant.center.view.IMcInfoTipsView) tipsOneView);
        return binding;
    }
}
