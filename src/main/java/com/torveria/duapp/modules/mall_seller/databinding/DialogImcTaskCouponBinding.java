package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class DialogImcTaskCouponBinding implements ViewBinding {

   @NonNull
   public final RelativeLayout rootLayout;

   @NonNull
   public final IconFontTextView iconFontText;

   @NonNull
   public final RecyclerView couponRecyclerView;

   @NonNull
   public final ShapeTextView actionShapeText;

   @NonNull
   public final AppCompatTextView firstText;

   @NonNull
   public final AppCompatTextView secondText;

   /**
    * firstText and secondText are both AppCompatTextView, so a swapped call compiles but binds
    * each field to the other view.
    */
   public DialogImcTaskCouponBinding(@NonNull RelativeLayout rootLayout,
                                      @NonNull IconFontTextView iconFontText,
                                      @NonNull RecyclerView couponRecyclerView,
                                      @NonNull ShapeTextView actionShapeText,
                                      @NonNull AppCompatTextView firstText,
                                      @NonNull AppCompatTextView secondText) {
       this.rootLayout = rootLayout;
       this.iconFontText = iconFontText;
       this.couponRecyclerView = couponRecyclerView;
       this.actionShapeText = actionShapeText;
       this.firstText = firstText;
       this.secondText = secondText;
   }

    /**
     * Returns the RelativeLayout held in rootLayout. couponRecyclerView is reached only through
     * its own field.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
