/*
 * Binds layout_imc_new_task_progress_coupon, a LinearLayout-rooted layout. bind requires views
 * with IDs text, imageView and shapeText, casts them to FontText, DuImageLoaderView and
 * ShapeTextView, and passes them to the constructor. It then assigns couponBg, couponAmount,
 * couponDesc and layout_imc_new_task_progress_node. Any ID not found throws NullPointerException
 * naming it.
 */
package com.torveria.duapp.modules.mall_seller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class LayoutImcNewTaskProgressCouponBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * These fields are not final; only bind sets them, after construction, so they are null on an
     * instance made with the constructor alone.
     */
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView couponBg;
    @androidx.annotation.NonNull
    public com.torveria.duapp.common.widget.font.FontText couponAmount;
    @androidx.annotation.NonNull
    public com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView couponDesc;
    /**
     * This field keeps the underscore name of the ID it is found under. It is a plain View, so any
     * element with that ID binds.
     */
    @androidx.annotation.NonNull
    public android.view.View layout_imc_new_task_progress_node;

    /**
     * bind calls this with the root followed by the views found under text, imageView and
     * shapeText, in that order.
     */
    public LayoutImcNewTaskProgressCouponBinding(@NonNull LinearLayout rootLayout,
                                                 @NonNull FontText text, @NonNull DuImageLoaderView imageView,
                                                 @NonNull ShapeTextView shapeText) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static LayoutImcNewTaskProgressCouponBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutImcNewTaskProgressCouponBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the inflated root that bind searches, instead of the
        // parent.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_imc_new_task_progress_coupon, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, else NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutImcNewTaskProgressCouponBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The local textView holds the view with ID text. A missing text, imageView or shapeText
        // view throws before any binding exists.
        android.view.View textView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.text);
        if (textView == null) throw new NullPointerException("Missing required view with ID: text");
        android.view.View imageViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageView);
        if (imageViewView == null) throw new NullPointerException("Missing required view with ID: imageView");
        android.view.View shapeTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.shapeText);
        if (shapeTextView == null) throw new NullPointerException("Missing required view with ID: shapeText");
        // The casts run here, so a view of another class under any of the three IDs throws
        // ClassCastException.
        LayoutImcNewTaskProgressCouponBinding binding = new LayoutImcNewTaskProgressCouponBinding((android.widget.LinearLayout) rootView, (com.torveria.duapp.common.widget.font.FontText) textView, (com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView) imageViewView, (com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView) shapeTextView);
        binding.couponBg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.couponBg);
        if (binding.couponBg == null) throw new NullPointerException("Missing required view with ID: couponBg");
        binding.couponAmount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.couponAmount);
        if (binding.couponAmount == null) throw new NullPointerException("Missing required view with ID: couponAmount");
        binding.couponDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.couponDesc);
        if (binding.couponDesc == null) throw new NullPointerException("Missing required view with ID: couponDesc");
        // Looked up last; if it is absent, bind throws after the three coupon fields were already
        // assigned, and that binding is discarded.
        binding.layout_imc_new_task_progress_node = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.layout_imc_new_task_progress_node);
        if (binding.layout_imc_new_task_progress_node == null) throw new NullPointerException("Missing required view with ID: layout_imc_new_task_progress_node");
        return binding;
    }
}
