package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.smartlayout.DuSmartLayout;

public final class ActivityMerchantPickUpAddressBinding implements ViewBinding {

      @NonNull
      public final IconFontTextView backIcon;

      @NonNull
      public final TextView confirmText;

      @NonNull
      public final RecyclerView addressList;

      @NonNull
      public final LinearLayout rootLayout;

      @NonNull
      public final DuSmartLayout smartLayout;

      /**
       * Arguments are positional: root, backIcon, addressList, smartLayout, confirmText. The
       * references are final, so rebinding to other views needs a new instance.
       */
      public ActivityMerchantPickUpAddressBinding(@NonNull LinearLayout rootLayout, @NonNull IconFontTextView backIcon, @NonNull RecyclerView addressList, @NonNull DuSmartLayout smartLayout, @NonNull TextView confirmText) {
            this.rootLayout = rootLayout;
            this.backIcon = backIcon;
            this.addressList = addressList;
            this.smartLayout = smartLayout;
            this.confirmText = confirmText;
      }

      /**
       * Callers receive the LinearLayout, not the list or smartLayout.
       */
      @Override
      @NonNull
      public View getRoot() {
            return rootLayout;
      }
    

    @androidx.annotation.NonNull
    public static ActivityMerchantPickUpAddressBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityMerchantPickUpAddressBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.activity_merchant_pick_up_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityMerchantPickUpAddressBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View backIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.backIcon);
        if (backIconView == null) throw new NullPointerException("Missing required view with ID: backIcon");
        android.view.View addressListView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.addressList);
        if (addressListView == null) throw new NullPointerException("Missing required view with ID: addressList");
        android.view.View smartLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.smartLayout);
        if (smartLayoutView == null) throw new NullPointerException("Missing required view with ID: smartLayout");
        android.view.View confirmTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.confirmText);
        if (confirmTextView == null) throw new NullPointerException("Missing required view with ID: confirmText");
        return new ActivityMerchantPickUpAddressBinding((android.widget.LinearLayout) rootView, (com.torveria.duapp.common.widget.font.IconFontTextView) backIconView, (androidx.recyclerview.widget.RecyclerView) addressListView, (com.torveria.duapp.libs.smartlayout.DuSmartLayout) smartLayoutView, (android.widget.TextView) confirmTextView);
    }
}
