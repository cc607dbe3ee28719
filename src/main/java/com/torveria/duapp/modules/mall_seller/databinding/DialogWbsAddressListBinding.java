package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogWbsAddressListBinding implements ViewBinding {

   @NonNull
   public final FrameLayout rootFrame;

   @NonNull
   public final FrameLayout contentFrame;

   /**
    * Both parameters are FrameLayout, so a swapped call compiles, and getRoot would then return
    * the frame meant as contentFrame.
    */
   public DialogWbsAddressListBinding(@NonNull FrameLayout rootFrame,
                                       @NonNull FrameLayout contentFrame) {
       this.rootFrame = rootFrame;
       this.contentFrame = contentFrame;
   }

    @Override
    @NonNull
    public final View getRoot() {
        return rootFrame;
    }

}
