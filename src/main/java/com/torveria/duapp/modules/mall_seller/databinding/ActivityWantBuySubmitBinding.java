package com.torveria.duapp.modules.mall_seller.databinding;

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

}
