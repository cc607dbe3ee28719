/*
 * Inflates or wraps the coupon dialog of the seller order detail, exposing two sets of views. Nine
 * views pass through the constructor and are final: constraint layout, image check box, image,
 * inner linear layout, list and three text views. Eleven more, covering coupon texts, check boxes,
 * the close image, the confirm text and the no-coupon area, are assigned into the object after
 * construction. bind checks all twenty ids in a fixed order and throws a NullPointerException
 * naming the first missing one. Only bind fills the late fields, so a binding from the constructor
 * alone leaves them null.
 */
package com.torveria.duapp.modules.seller_order.module.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.MallImageCheckBox;

public final class DialogSellerOrderDetailCouponBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final MallImageCheckBox mallImageCheckBox;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    /**
     * These eleven fields are mutable and start as null. bind writes them one at a time after the
     * constructor returns.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvNumTip;
    @androidx.annotation.NonNull
    public android.widget.LinearLayout llNoCoupon;
    /**
     * Typed as CheckBox, so the view under itemNotUseCoupon, and likewise itemCouponSelectStatus,
     * must be a CheckBox or subclass, or the assignment in bind throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public android.widget.CheckBox itemNotUseCoupon;
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout clUnuseCoupon;
    @androidx.annotation.NonNull
    public android.widget.ImageView ivCloseDialog;
    @androidx.annotation.NonNull
    public android.widget.TextView tvSure;
    @androidx.annotation.NonNull
    public android.widget.CheckBox itemCouponSelectStatus;
    @androidx.annotation.NonNull
    public android.widget.TextView ftCouponPrice;
    @androidx.annotation.NonNull
    public android.widget.TextView tvCouponTitle;
    @androidx.annotation.NonNull
    public android.widget.TextView tvCouponDate;
    @androidx.annotation.NonNull
    public android.widget.TextView tvLimitTips;

    /**
     * Parameter order puts constraintLayout and mallImageCheckBox before imageView, unlike the
     * field order. The three TextView parameters share a type, so their order must match the call
     * in bind exactly.
     */
    public DialogSellerOrderDetailCouponBinding(@NonNull LinearLayout rootLayout,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull MallImageCheckBox mallImageCheckBox, @NonNull ImageView imageView,
            @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView,
            @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
        this.rootLayout = rootLayout;
        this.constraintLayout = constraintLayout;
        this.mallImageCheckBox = mallImageCheckBox;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static DialogSellerOrderDetailCouponBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root carries no container layout parameters.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogSellerOrderDetailCouponBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout parameters. The explicit add
        // that follows requires a non-null parent when attachToParent is true.
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_seller_order_detail_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogSellerOrderDetailCouponBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Constructor views are held as plain View and cast only when the binding is created, so a
        // missing id is caught here but a wrong class only on that later line.
        android.view.View constraintLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.constraintLayout);
        if (constraintLayoutView == null) throw new NullPointerException("Missing required view with ID: constraintLayout");
        android.view.View mallImageCheckBoxView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.mallImageCheckBox);
        if (mallImageCheckBoxView == null) throw new NullPointerException("Missing required view with ID: mallImageCheckBox");
        android.view.View imageViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageView);
        if (imageViewView == null) throw new NullPointerException("Missing required view with ID: imageView");
        android.view.View linearLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.linearLayout);
        if (linearLayoutView == null) throw new NullPointerException("Missing required view with ID: linearLayout");
        android.view.View recyclerViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.recyclerView);
        if (recyclerViewView == null) throw new NullPointerException("Missing required view with ID: recyclerView");
        android.view.View firstTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstTextView);
        if (firstTextViewView == null) throw new NullPointerException("Missing required view with ID: firstTextView");
        android.view.View secondTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondTextView);
        if (secondTextViewView == null) throw new NullPointerException("Missing required view with ID: secondTextView");
        android.view.View thirdTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.thirdTextView);
        if (thirdTextViewView == null) throw new NullPointerException("Missing required view with ID: thirdTextView");
        // The root must be a LinearLayout, and every child must match its cast, or construction
        // throws.
        DialogSellerOrderDetailCouponBinding binding = new DialogSellerOrderDetailCouponBinding((android.widget.LinearLayout) rootView, (androidx.constraintlayout.widget.ConstraintLayout) constraintLayoutView, (com.torveria.duapp.modules.du_mall_common.widget.MallImageCheckBox) mallImageCheckBoxView, (android.widget.ImageView) imageViewView, (android.widget.LinearLayout) linearLayoutView, (androidx.recyclerview.widget.RecyclerView) recyclerViewView, (android.widget.TextView) firstTextViewView, (android.widget.TextView) secondTextViewView, (android.widget.TextView) thirdTextViewView);
        // Each late lookup assigns directly to a typed field, so a wrong class throws at its own
        // line. The checks run in this order, so a missing tvSure is reported only if tvNumTip
        // through ivCloseDialog were all found.
        binding.tvNumTip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvNumTip);
        if (binding.tvNumTip == null) throw new NullPointerException("Missing required view with ID: tvNumTip");
        binding.llNoCoupon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.llNoCoupon);
        if (binding.llNoCoupon == null) throw new NullPointerException("Missing required view with ID: llNoCoupon");
        binding.itemNotUseCoupon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.itemNotUseCoupon);
        if (binding.itemNotUseCoupon == null) throw new NullPointerException("Missing required view with ID: itemNotUseCoupon");
        binding.clUnuseCoupon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.clUnuseCoupon);
        if (binding.clUnuseCoupon == null) throw new NullPointerException("Missing required view with ID: clUnuseCoupon");
        binding.ivCloseDialog = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ivCloseDialog);
        if (binding.ivCloseDialog == null) throw new NullPointerException("Missing required view with ID: ivCloseDialog");
        binding.tvSure = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvSure);
        if (binding.tvSure == null) throw new NullPointerException("Missing required view with ID: tvSure");
        binding.itemCouponSelectStatus = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.itemCouponSelectStatus);
        if (binding.itemCouponSelectStatus == null) throw new NullPointerException("Missing required view with ID: itemCouponSelectStatus");
        binding.ftCouponPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ftCouponPrice);
        if (binding.ftCouponPrice == null) throw new NullPointerException("Missing required view with ID: ftCouponPrice");
        binding.tvCouponTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvCouponTitle);
        if (binding.tvCouponTitle == null) throw new NullPointerException("Missing required view with ID: tvCouponTitle");
        binding.tvCouponDate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvCouponDate);
        if (binding.tvCouponDate == null) throw new NullPointerException("Missing required view with ID: tvCouponDate");
        binding.tvLimitTips = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvLimitTips);
        if (binding.tvLimitTips == null) throw new NullPointerException("Missing required view with ID: tvLimitTips");
        // Reached only when all twenty lookups succeeded, so the returned binding has no null
        // fields.
        return binding;
    }
}
