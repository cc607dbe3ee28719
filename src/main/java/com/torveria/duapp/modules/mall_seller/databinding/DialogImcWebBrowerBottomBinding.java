/*
 * Holds a ShapeConstraintLayout root and six child views in final fields, all set by the
 * constructor. The class has no inflate or bind of its own, so whoever creates it must find the
 * views and pass them in. getRoot returns the root argument.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.IconFontTextView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;

public final class DialogImcWebBrowerBottomBinding implements ViewBinding {

   @NonNull
   public final ShapeConstraintLayout rootLayout;

   @NonNull
   public final FrameLayout frameContainer;

   @NonNull
   public final IconFontTextView iconFontText;

   /**
    * A plain View field, so any view class is accepted here.
    */
   @NonNull
   public final View divider;

   @NonNull
   public final ShapeTextView leftShapeText;

   @NonNull
   public final ShapeTextView rightShapeText;

   @NonNull
   public final TextView titleText;

   /**
    * Does no lookups and no checks: each argument is stored as given, so the binding is only as
    * complete as the arguments the caller supplies.
    */
   public DialogImcWebBrowerBottomBinding(@NonNull ShapeConstraintLayout rootLayout,
                                           @NonNull FrameLayout frameContainer,
                                           @NonNull IconFontTextView iconFontText,
                                           @NonNull View divider,
                                           @NonNull ShapeTextView leftShapeText,
                                           @NonNull ShapeTextView rightShapeText,
                                           @NonNull TextView titleText) {
       this.rootLayout = rootLayout;
       this.frameContainer = frameContainer;
       this.iconFontText = iconFontText;
       this.divider = divider;
       this.leftShapeText = leftShapeText;
       this.rightShapeText = rightShapeText;
       this.titleText = titleText;
   }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
