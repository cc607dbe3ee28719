/*
 * Binds the merchant open-privilege layout, a LinearLayout root with a submit button, a title and
 * a description. inflate builds the tree and optionally attaches it; bind resolves the three
 * children by id, throwing a NullPointerException that names the first missing id, then wraps them
 * together with the root.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityMerchantOpenPrivilegeBinding implements ViewBinding {

      @NonNull
      public final TextView descriptionText;

      @NonNull
      public final Button submitButton;

      @NonNull
      public final LinearLayout rootLayout;

      @NonNull
      public final TextView titleText;

      /**
       * The button comes before the root in the parameter list, unlike the other fields; bind
       * passes them in this order.
       */
      public ActivityMerchantOpenPrivilegeBinding(@NonNull Button submitButton, @NonNull LinearLayout rootLayout, @NonNull TextView titleText, @NonNull TextView descriptionText) {
            this.rootLayout = rootLayout;
            this.submitButton = submitButton;
            this.titleText = titleText;
            this.descriptionText = descriptionText;
      }

      @Override
      @NonNull
      public View getRoot() {
            return rootLayout;
      }
    

    @androidx.annotation.NonNull
    public static ActivityMerchantOpenPrivilegeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityMerchantOpenPrivilegeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the tree detached; parent, if non-null, only supplies layout
        // parameters.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.activity_merchant_open_privilege, parent, false);
        // Adds the view before binding, so a missing id still leaves it attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityMerchantOpenPrivilegeBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The button is looked up first, then the title, then the description; the order only
        // decides which missing id is reported.
        android.view.View submitButtonView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.submitButton);
        if (submitButtonView == null) throw new NullPointerException("Missing required view with ID: submitButton");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View descriptionTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.descriptionText);
        if (descriptionTextView == null) throw new NullPointerException("Missing required view with ID: descriptionText");
        // Casts are unchecked: the root must be a LinearLayout, the button a Button, and both
        // texts TextViews, or ClassCastException is thrown.
        return new ActivityMerchantOpenPrivilegeBinding((android.widget.Button) submitButtonView, (android.widget.LinearLayout) rootView, (android.widget.TextView) titleTextView, (android.widget.TextView) descriptionTextView);
    }
}
