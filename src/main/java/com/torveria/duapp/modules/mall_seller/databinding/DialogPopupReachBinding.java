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

   @NonNull
   public final View divider;

   /**
    * The two image loaders share a type, so their order is not checked. The divider slot accepts
    * any View.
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

    @androidx.annotation.NonNull
    public static DialogPopupReachBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogPopupReachBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_popup_reach, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogPopupReachBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View firstImageLoaderView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstImageLoader);
        if (firstImageLoaderView == null) throw new NullPointerException("Missing required view with ID: firstImageLoader");
        android.view.View secondImageLoaderView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondImageLoader);
        if (secondImageLoaderView == null) throw new NullPointerException("Missing required view with ID: secondImageLoader");
        android.view.View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: divider");
        return new DialogPopupReachBinding((android.widget.FrameLayout) rootView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) firstImageLoaderView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) secondImageLoaderView, (android.view.View) dividerView);
    }
}
