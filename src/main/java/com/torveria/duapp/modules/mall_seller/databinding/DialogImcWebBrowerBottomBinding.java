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

   @NonNull
   public final View divider;

   @NonNull
   public final ShapeTextView leftShapeText;

   @NonNull
   public final ShapeTextView rightShapeText;

   @NonNull
   public final TextView titleText;

   /**
    * leftShapeText and rightShapeText share a type, so a left/right swap compiles unnoticed. The
    * divider slot is a plain View and accepts any view type.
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

    /**
     * Returns the same ShapeConstraintLayout stored as rootLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static DialogImcWebBrowerBottomBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogImcWebBrowerBottomBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_imc_web_brower_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogImcWebBrowerBottomBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View frameContainerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.frameContainer);
        if (frameContainerView == null) throw new NullPointerException("Missing required view with ID: frameContainer");
        android.view.View iconFontTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconFontText);
        if (iconFontTextView == null) throw new NullPointerException("Missing required view with ID: iconFontText");
        android.view.View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.divider);
        if (dividerView == null) throw new NullPointerException("Missing required view with ID: divider");
        android.view.View leftShapeTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.leftShapeText);
        if (leftShapeTextView == null) throw new NullPointerException("Missing required view with ID: leftShapeText");
        android.view.View rightShapeTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rightShapeText);
        if (rightShapeTextView == null) throw new NullPointerException("Missing required view with ID: rightShapeText");
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        return new DialogImcWebBrowerBottomBinding((com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout) rootView, (android.widget.FrameLayout) frameContainerView, (com.torveria.duapp.common.widget.font.IconFontTextView) iconFontTextView, (android.view.View) dividerView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView) leftShapeTextView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView) rightShapeTextView, (android.widget.TextView) titleTextView);
    }
}
