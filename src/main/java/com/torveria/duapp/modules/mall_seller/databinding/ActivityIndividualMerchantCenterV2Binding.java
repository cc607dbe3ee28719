/*
 * Binds the v2 individual merchant center layout, whose only referenced view is its FrameLayout
 * root. inflate builds and optionally attaches the tree, and bind simply casts the root without
 * any child lookups, so it cannot fail on missing ids.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityIndividualMerchantCenterV2Binding implements ViewBinding {

      @NonNull
      public final FrameLayout rootLayout;

      public ActivityIndividualMerchantCenterV2Binding(@NonNull FrameLayout rootLayout) {
            this.rootLayout = rootLayout;
      }

      @Override
      @NonNull
      public View getRoot() {
            return rootLayout;
      }
    

    @androidx.annotation.NonNull
    public static ActivityIndividualMerchantCenterV2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityIndividualMerchantCenterV2Binding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.activity_individual_merchant_center_v2, parent, false);
        // Requires a non-null parent when true, because addView is invoked on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityIndividualMerchantCenterV2Binding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // No child lookup happens, so the only possible failure is a ClassCastException when the
        // root is not a FrameLayout.
        return new ActivityIndividualMerchantCenterV2Binding((android.widget.FrameLayout) rootView);
    }
}
