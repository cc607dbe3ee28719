/*
 * Binds the merchant real-name authentication layout, a LinearLayout root around one FrameLayout
 * content area. inflate builds and optionally attaches the tree, and bind resolves the content
 * area before wrapping both views.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMerchantRealNameAuthBinding implements ViewBinding {

      @NonNull
      public final FrameLayout contentLayout;

      @NonNull
      public final LinearLayout rootLayout;

      /**
       * Takes the content frame before the root, the reverse of the other bindings here; bind
       * passes them in that order.
       */
      public ActivityMerchantRealNameAuthBinding(@NonNull FrameLayout contentLayout, @NonNull LinearLayout rootLayout) {
            this.rootLayout = rootLayout;
            this.contentLayout = contentLayout;
      }

      @Override
      @NonNull
      public View getRoot() {
            return rootLayout;
      }
    

    @androidx.annotation.NonNull
    public static ActivityMerchantRealNameAuthBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityMerchantRealNameAuthBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.activity_merchant_real_name_auth, parent, false);
        // When true, parent must be non-null, and the view stays attached even if bind then
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityMerchantRealNameAuthBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The content frame is resolved from the id content; when it is absent, the exception
        // message calls it contentLayout.
        android.view.View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.content);
        if (contentLayoutView == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        // The content view must be a FrameLayout and the root a LinearLayout; either mismatch
        // throws ClassCastException.
        return new ActivityMerchantRealNameAuthBinding((android.widget.FrameLayout) contentLayoutView, (android.widget.LinearLayout) rootView);
    }
}
