package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;

public final class DialogMerchantApplySuccessDetainmentBinding implements ViewBinding {

   @NonNull
   public final FrameLayout rootFrame;

   @NonNull
   public final FontText fontText;

   @NonNull
   public final LinearLayoutCompat linearContainer;

   @NonNull
   public final AppCompatTextView firstText;

   @NonNull
   public final AppCompatTextView secondText;

   /**
    * firstText and secondText are both AppCompatTextView, so passing them in swapped order
    * compiles but binds each field to the other view.
    */
   public DialogMerchantApplySuccessDetainmentBinding(@NonNull FrameLayout rootFrame,
                                                       @NonNull FontText fontText,
                                                       @NonNull LinearLayoutCompat linearContainer,
                                                       @NonNull AppCompatTextView firstText,
                                                       @NonNull AppCompatTextView secondText) {
       this.rootFrame = rootFrame;
       this.fontText = fontText;
       this.linearContainer = linearContainer;
       this.firstText = firstText;
       this.secondText = secondText;
   }

    /**
     * Returns the FrameLayout held in rootFrame.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootFrame;
    }

}
