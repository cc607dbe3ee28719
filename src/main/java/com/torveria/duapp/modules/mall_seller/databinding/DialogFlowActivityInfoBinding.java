package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class DialogFlowActivityInfoBinding implements ViewBinding {

   @NonNull
   public final FrameLayout rootFrame;

   @NonNull
   public final DuImageLoaderView firstImageLoader;

   @NonNull
   public final DuImageLoaderView secondImageLoader;

   @NonNull
   public final TextView infoText;

   /**
    * The two DuImageLoaderView parameters are interchangeable to the compiler. Keep first before
    * second to match the fields.
    */
   public DialogFlowActivityInfoBinding(@NonNull FrameLayout rootFrame,
                                         @NonNull DuImageLoaderView firstImageLoader,
                                         @NonNull DuImageLoaderView secondImageLoader,
                                         @NonNull TextView infoText) {
       this.rootFrame = rootFrame;
       this.firstImageLoader = firstImageLoader;
       this.secondImageLoader = secondImageLoader;
       this.infoText = infoText;
   }

    /**
     * Returns rootFrame, the same FrameLayout stored in the field.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootFrame;
    }

}
