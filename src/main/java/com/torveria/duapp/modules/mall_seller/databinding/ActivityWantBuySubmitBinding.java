package com.torveria.duapp.modules.mall_seller.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.widget.scrollview.ScrollStateView;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.WBSBottomView;

/**
 * Holds one final, non-null reference per bound view. Every field is set once in the constructor
 * and never reassigned, so an instance stays tied to the views it was built with.
 */
public final class ActivityWantBuySubmitBinding implements ViewBinding {

   @NonNull
   public final ShapeConstraintLayout rootLayout;

   @NonNull
   public final ShapeConstraintLayout firstShapeLayout;

   @NonNull
   public final ShapeConstraintLayout secondShapeLayout;

   @NonNull
   public final ShapeConstraintLayout thirdShapeLayout;

   @NonNull
   public final LinearLayout linearContainer;

   @NonNull
   public final FrameLayout frameContainer;

   @NonNull
   public final ScrollStateView scrollStateView;

   @NonNull
   public final WBSBottomView wbsBottomView;

   @NonNull
   public final Toolbar toolbar;

   @NonNull
   public final DuImageLoaderView firstImageLoader;

   @NonNull
   public final DuImageLoaderView secondImageLoader;

   @NonNull
   public final DuImageLoaderView thirdImageLoader;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView subtitleText;

   /**
    * Arguments are positional. Four ShapeConstraintLayouts, three DuImageLoaderViews and two
    * TextViews share types, so swapping any pair still compiles but binds the wrong view. Keep the
    * argument order in step with the field list.
    */
   public ActivityWantBuySubmitBinding(@NonNull ShapeConstraintLayout rootLayout,
                                        @NonNull ShapeConstraintLayout firstShapeLayout,
                                        @NonNull ShapeConstraintLayout secondShapeLayout,
                                        @NonNull ShapeConstraintLayout thirdShapeLayout,
                                        @NonNull LinearLayout linearContainer,
                                        @NonNull FrameLayout frameContainer,
                                        @NonNull ScrollStateView scrollStateView,
                                        @NonNull WBSBottomView wbsBottomView,
                                        @NonNull Toolbar toolbar,
                                        @NonNull DuImageLoaderView firstImageLoader,
                                        @NonNull DuImageLoaderView secondImageLoader,
                                        @NonNull DuImageLoaderView thirdImageLoader,
                                        @NonNull TextView titleText,
                                        @NonNull TextView subtitleText) {
       this.rootLayout = rootLayout;
       this.firstShapeLayout = firstShapeLayout;
       this.secondShapeLayout = secondShapeLayout;
       this.thirdShapeLayout = thirdShapeLayout;
       this.linearContainer = linearContainer;
       this.frameContainer = frameContainer;
       this.scrollStateView = scrollStateView;
       this.wbsBottomView = wbsBottomView;
       this.toolbar = toolbar;
       this.firstImageLoader = firstImageLoader;
       this.secondImageLoader = secondImageLoader;
       this.thirdImageLoader = thirdImageLoader;
       this.titleText = titleText;
       this.subtitleText = subtitleText;
   }

    /**
     * Returns the same object stored in rootLayout, so the root and that field always name one
     * view.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }


    @NonNull
    public static ActivityWantBuySubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.activity_want_buy_submit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWantBuySubmitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWantBuySubmitBinding bind(@NonNull View rootView) {
        ShapeConstraintLayout firstShapeLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstShapeLayout);
        if (firstShapeLayout == null) throw new NullPointerException("Missing required view with ID: firstShapeLayout");
        ShapeConstraintLayout secondShapeLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondShapeLayout);
        if (secondShapeLayout == null) throw new NullPointerException("Missing required view with ID: secondShapeLayout");
        ShapeConstraintLayout thirdShapeLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.thirdShapeLayout);
        if (thirdShapeLayout == null) throw new NullPointerException("Missing required view with ID: thirdShapeLayout");
        LinearLayout linearContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.linearContainer);
        if (linearContainer == null) throw new NullPointerException("Missing required view with ID: linearContainer");
        FrameLayout frameContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.frameContainer);
        if (frameContainer == null) throw new NullPointerException("Missing required view with ID: frameContainer");
        ScrollStateView scrollStateView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.scrollStateView);
        if (scrollStateView == null) throw new NullPointerException("Missing required view with ID: scrollStateView");
        WBSBottomView wbsBottomView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.wbsBottomView);
        if (wbsBottomView == null) throw new NullPointerException("Missing required view with ID: wbsBottomView");
        Toolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.toolbar);
        if (toolbar == null) throw new NullPointerException("Missing required view with ID: toolbar");
        DuImageLoaderView firstImageLoader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstImageLoader);
        if (firstImageLoader == null) throw new NullPointerException("Missing required view with ID: firstImageLoader");
        DuImageLoaderView secondImageLoader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondImageLoader);
        if (secondImageLoader == null) throw new NullPointerException("Missing required view with ID: secondImageLoader");
        DuImageLoaderView thirdImageLoader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.thirdImageLoader);
        if (thirdImageLoader == null) throw new NullPointerException("Missing required view with ID: thirdImageLoader");
        TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: titleText");
        TextView subtitleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.subtitleText);
        if (subtitleText == null) throw new NullPointerException("Missing required view with ID: subtitleText");
        return new ActivityWantBuySubmitBinding((ShapeConstraintLayout) rootView, firstShapeLayout, secondShapeLayout, thirdShapeLayout, linearContainer, frameContainer, scrollStateView, wbsBottomView, toolbar, firstImageLoader, secondImageLoader, thirdImageLoader, titleText, subtitleText);
    }
}
