package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeTextView;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;

/**
 * Holds the views of the ice-price rule dialog: rule button, image and three text views under a
 * ConstraintLayout root.
 */
public final class DialogMallIcePriceRuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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

  /**
   * The three TextView arguments come first and the root fourth, unlike field order. Swapping two
   * TextViews still compiles.
   */
  public DialogMallIcePriceRuleBinding(@NonNull TextView titleView,
      @NonNull TextView contentView, @NonNull TextView priceView,
      @NonNull ConstraintLayout rootView, @NonNull ShapeTextView ruleButton,
      @NonNull DuImageLoaderView imageView) {
    this.rootView = rootView;
    this.ruleButton = ruleButton;
    this.imageView = imageView;
    this.titleView = titleView;
    this.contentView = contentView;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
