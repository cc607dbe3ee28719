/*
 * Binds the dialog_address_confirm_float layout: a LinearLayout root plus three required children,
 * which are a FrameLayout, a WBSConfirmAddressView and a TextView. inflate expands the layout and
 * hands its root to bind. bind finds each child by ID, throws on the first one that is absent, and
 * passes all of them into final fields through the constructor.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.view.WBSConfirmAddressView;

public final class DialogAddressConfirmFloatBinding implements ViewBinding {

   @NonNull
   public final LinearLayout rootLayout;

   @NonNull
   public final FrameLayout addressContainer;

   /**
    * Typed as WBSConfirmAddressView despite the tv prefix. The element with this ID must be that
    * class, or the assignment in bind throws ClassCastException.
    */
   @NonNull
   public final WBSConfirmAddressView tvAddressView;

   @NonNull
   public final TextView tvGuideText;

   public DialogAddressConfirmFloatBinding(@NonNull LinearLayout rootLayout,
                                            @NonNull FrameLayout addressContainer,
                                            @NonNull WBSConfirmAddressView tvAddressView,
                                            @NonNull TextView tvGuideText) {
       this.rootLayout = rootLayout;
       this.addressContainer = addressContainer;
       this.tvAddressView = tvAddressView;
       this.tvGuideText = tvGuideText;
   }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }


    /**
     * Inflates without attaching and adds the root to parent only when attachToParent is true. A
     * null parent with true fails at addView.
     */
    @NonNull
    public static DialogAddressConfirmFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_address_confirm_float, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddressConfirmFloatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Example: if addressContainer is present but tvAddressView is absent, the
     * NullPointerException names tvAddressView, and tvGuideText is never searched.
     */
    @NonNull
    public static DialogAddressConfirmFloatBinding bind(@NonNull View rootView) {
        FrameLayout addressContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.addressContainer);
        if (addressContainer == null) throw new NullPointerException("Missing required view with ID: addressContainer");
        WBSConfirmAddressView tvAddressView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvAddressView);
        if (tvAddressView == null) throw new NullPointerException("Missing required view with ID: tvAddressView");
        TextView tvGuideText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvGuideText);
        if (tvGuideText == null) throw new NullPointerException("Missing required view with ID: tvGuideText");
        // The root is cast to LinearLayout only after all three lookups have passed.
        return new DialogAddressConfirmFloatBinding((LinearLayout) rootView, addressContainer, tvAddressView, tvGuideText);
    }
}
