package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.view.WBSConfirmAddressView;

/**
 * Fields are final and assigned only in the constructor, so an instance never points at a
 * different view later.
 */
public final class DialogAddressConfirmFloatBinding implements ViewBinding {

   @NonNull
   public final LinearLayout rootLayout;

   @NonNull
   public final FrameLayout frameContainer;

   @NonNull
   public final WBSConfirmAddressView addressConfirmView;

   @NonNull
   public final TextView confirmText;

   public DialogAddressConfirmFloatBinding(@NonNull LinearLayout rootLayout,
                                            @NonNull FrameLayout frameContainer,
                                            @NonNull WBSConfirmAddressView addressConfirmView,
                                            @NonNull TextView confirmText) {
       this.rootLayout = rootLayout;
       this.frameContainer = frameContainer;
       this.addressConfirmView = addressConfirmView;
       this.confirmText = confirmText;
   }

    /**
     * Returns the LinearLayout held in rootLayout, so both refer to one view.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
