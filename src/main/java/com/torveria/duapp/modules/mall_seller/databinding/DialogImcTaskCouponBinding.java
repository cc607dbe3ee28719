/*
 * Binds the dialog_imc_task_coupon layout: a RelativeLayout root and five required children, which
 * are an IconFontTextView, a RecyclerView, a ShapeTextView and two AppCompatTextViews. inflate
 * expands the layout and passes its root to bind. bind finds every child, throws
 * NullPointerException on the first missing ID, and builds the binding in one constructor call.
 * All fields are final, so a returned binding never has a null view.
 */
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

   /**
    * A RecyclerView found by ID; nothing here sets an adapter or layout manager.
    */
   @NonNull
   public final RecyclerView couponRecyclerView;

   /**
    * A ShapeTextView from the darktheme shapeview library; the cast in bind requires that class or
    * a subclass of it.
    */
   @NonNull
   public final ShapeTextView actionShapeText;

   /**
    * The cast requires each of firstText and secondText to be an AppCompatTextView instance at
    * runtime; a view that is only a plain TextView fails with ClassCastException.
    */
   @NonNull
   public final AppCompatTextView firstText;

   @NonNull
   public final AppCompatTextView secondText;

   /**
    * Stores six views as given, with no lookups or null checks.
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

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Detached shorthand: the parent is null and nothing is attached.
     */
    @androidx.annotation.NonNull
    public static DialogImcTaskCouponBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false; the root is added only when attachToParent is true, and
     * parent must then be non-null.
     */
    @androidx.annotation.NonNull
    public static DialogImcTaskCouponBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_imc_task_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: with iconFontText present but couponRecyclerView absent, the exception names
     * couponRecyclerView, and the last three IDs are never searched.
     */
    @androidx.annotation.NonNull
    public static DialogImcTaskCouponBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View iconFontTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconFontText);
        if (iconFontTextView == null) throw new NullPointerException("Missing required view with ID: iconFontText");
        android.view.View couponRecyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.couponRecyclerView);
        if (couponRecyclerViewView == null) throw new NullPointerException("Missing required view with ID: couponRecyclerView");
        android.view.View actionShapeTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.actionShapeText);
        if (actionShapeTextView == null) throw new NullPointerException("Missing required view with ID: actionShapeText");
        android.view.View firstTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstText);
        if (firstTextView == null) throw new NullPointerException("Missing required view with ID: firstText");
        android.view.View secondTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondText);
        if (secondTextView == null) throw new NullPointerException("Missing required view with ID: secondText");
        // Every cast happens in this call, after all five lookups have passed, so the object is
        // complete the moment it is built.
        return new DialogImcTaskCouponBinding((android.widget.RelativeLayout) rootView, (com.torveria.duapp.common.widget.font.IconFontTextView) iconFontTextView, (androidx.recyclerview.widget.RecyclerView) couponRecyclerViewView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView) actionShapeTextView, (androidx.appcompat.widget.AppCompatTextView) firstTextView, (androidx.appcompat.widget.AppCompatTextView) secondTextView);
    }
}
