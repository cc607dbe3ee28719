/*
 * Binds the ice-price rule dialog: a ConstraintLayout root with a button, an image and three text
 * views found by ids that match their field names. bind looks them up in the constructor's
 * parameter order, throws NullPointerException on the first missing id, casts each view and calls
 * the constructor. The constructor stores them and points five alias fields at the same views. The
 * inflate overloads create the tree and then call bind.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

public final class DialogMallIcePriceRuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ShapeTextView; the cast in bind fails if ruleButton is another widget type.
   */
  @NonNull
  public final ShapeTextView ruleButton;

  @NonNull
  public final DuImageLoaderView imageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView priceView;

  /** The same views under the ids their users read. */
  @NonNull
  public final ShapeTextView btnSure;
  @NonNull
  public final DuImageLoaderView ivIcePrice;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvRule1;
  @NonNull
  public final TextView tvRule2;

  /**
   * The three TextView parameters come before the root, unlike the field order; all three share
   * one type, so a swap compiles.
   */
  public DialogMallIcePriceRuleBinding(@NonNull TextView titleView,
      @NonNull TextView contentView, @NonNull TextView priceView,
      @NonNull ConstraintLayout rootView, @NonNull ShapeTextView ruleButton,
      @NonNull DuImageLoaderView imageView) {
    // Assignments follow field order, not parameter order; each parameter still reaches the field
    // of its own name.
    this.rootView = rootView;
    this.ruleButton = ruleButton;
    this.imageView = imageView;
    this.titleView = titleView;
    this.contentView = contentView;
    this.priceView = priceView;
    // Each alias is copied from the field just set, so, for example, tvRule2 and priceView hold
    // the same object.
    this.btnSure = this.ruleButton;
    this.ivIcePrice = this.imageView;
    this.tvTitle = this.titleView;
    this.tvRule1 = this.contentView;
    this.tvRule2 = this.priceView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static DialogMallIcePriceRuleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // A null parent means no layout params from a parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMallIcePriceRuleBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; the addView below is the only attach and throws
        // NullPointerException if parent is null.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_mall_ice_price_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMallIcePriceRuleBinding bind(@NonNull View rootView) {
        // Lookups run in constructor order, titleView first, and search only the root's
        // descendants.
        View titleViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleView);
        if (titleViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.titleView));
        }
        View contentViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentView);
        if (contentViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.contentView));
        }
        View priceViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.priceView);
        if (priceViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.priceView));
        }
        View ruleButtonView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.ruleButton);
        if (ruleButtonView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.ruleButton));
        }
        View imageViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.imageView);
        if (imageViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.imageView));
        }
        // The root is cast fourth, matching the parameter list; a root that is not a
        // ConstraintLayout throws ClassCastException here.
        return new DialogMallIcePriceRuleBinding((TextView) titleViewView, (TextView) contentViewView, (TextView) priceViewView, (ConstraintLayout) rootView, (ShapeTextView) ruleButtonView, (DuImageLoaderView) imageViewView);
    }
}
