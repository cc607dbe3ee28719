package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

/**
 * Locker row: title and subtitle text between a left and a right icon, under a ConstraintLayout
 * root.
 */
public final class LayoutDeliveryCollectionLockerViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final DuIconsTextView leftIcon;

  @NonNull
  public final DuIconsTextView rightIcon;

  /**
   * Each pair shares a type: title and subtitle are TextView, left and right are DuIconsTextView.
   * Swapped arguments compile and land in the wrong fields.
   */
  public LayoutDeliveryCollectionLockerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull DuIconsTextView leftIcon,
      @NonNull DuIconsTextView rightIcon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static LayoutDeliveryCollectionLockerViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutDeliveryCollectionLockerViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_delivery_collection_locker_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutDeliveryCollectionLockerViewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View titleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.titleText);
        if (titleTextView == null) throw new NullPointerException("Missing required view with ID: titleText");
        android.view.View subtitleTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.subtitleText);
        if (subtitleTextView == null) throw new NullPointerException("Missing required view with ID: subtitleText");
        android.view.View leftIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.leftIcon);
        if (leftIconView == null) throw new NullPointerException("Missing required view with ID: leftIcon");
        android.view.View rightIconView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.rightIcon);
        if (rightIconView == null) throw new NullPointerException("Missing required view with ID: rightIcon");
        return new LayoutDeliveryCollectionLockerViewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.widget.TextView) titleTextView, (android.widget.TextView) subtitleTextView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) leftIconView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) rightIconView);
    }
}
