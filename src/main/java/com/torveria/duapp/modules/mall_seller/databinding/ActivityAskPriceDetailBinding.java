/*
 * Binds the ask-price detail layout, a FrameLayout root holding one FrameLayout used as a content
 * container. inflate builds the tree, optionally attaches it, and passes it to bind, which
 * resolves the container and wraps both views.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityAskPriceDetailBinding implements ViewBinding {

      @NonNull
      public final FrameLayout contentLayout;

      @NonNull
      public final FrameLayout rootLayout;

      public ActivityAskPriceDetailBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout contentLayout) {
            this.rootLayout = rootLayout;
            this.contentLayout = contentLayout;
      }

      @Override
      @NonNull
      public View getRoot() {
            return rootLayout;
      }
    

    @androidx.annotation.NonNull
    public static ActivityAskPriceDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityAskPriceDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates detached; addView below is the only attach step, and it needs a non-null
        // parent.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.activity_ask_price_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityAskPriceDetailBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The container is resolved from the fragment_container id; if it is absent, the exception
        // message reports it as contentLayout.
        android.view.View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.fragment_container);
        if (contentLayoutView == null) throw new NullPointerException("Missing required view with ID: contentLayout");
        // Both casts are unchecked, so a root or container that is not a FrameLayout throws
        // ClassCastException here.
        return new ActivityAskPriceDetailBinding((android.widget.FrameLayout) rootView, (android.widget.FrameLayout) contentLayoutView);
    }
}
