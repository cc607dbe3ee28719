/*
 * Holds a FrameLayout root, two DuImageLoaderViews and a plain View in final fields, all set by
 * the constructor. There is no inflate or bind, so the caller must supply every view.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class DialogPopupReachBinding implements ViewBinding {

   @NonNull
   public final FrameLayout rootFrame;

   @NonNull
   public final DuImageLoaderView firstImageLoader;

   @NonNull
   public final DuImageLoaderView secondImageLoader;

   /**
    * A plain View field, so any view class is accepted here.
    */
   @NonNull
   public final View divider;

   /**
    * Stores the four arguments as given, without any check.
    */
   public DialogPopupReachBinding(@NonNull FrameLayout rootFrame,
                                   @NonNull DuImageLoaderView firstImageLoader,
                                   @NonNull DuImageLoaderView secondImageLoader,
                                   @NonNull View divider) {
       this.rootFrame = rootFrame;
       this.firstImageLoader = firstImageLoader;
       this.secondImageLoader = secondImageLoader;
       this.divider = divider;
   }

    @Override
    @NonNull
    public final View getRoot() {
        return rootFrame;
    }

}
