/*
 * Binds the layout_delivery_detail_status layout. inflate creates the tree, and bind resolves
 * statusText, timeText and iconText, builds the binding, then fills tvStatus, tvPickUpDetail and
 * tvStatusTips into mutable fields. Each lookup is checked at once, so the NullPointerException
 * names the first missing id in that order; getRoot returns the ConstraintLayout root.
 */
package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView;

public final class LayoutDeliveryDetailStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DuIconsTextView iconText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;
    /**
     * These three fields are written only by bind after the constructor, so a binding made
     * directly leaves them null; statusText and tvStatus come from different ids.
     */
    @androidx.annotation.NonNull
    public android.widget.TextView tvStatus;
    @androidx.annotation.NonNull
    public android.widget.TextView tvPickUpDetail;
    @androidx.annotation.NonNull
    public android.widget.TextView tvStatusTips;

  /**
   * The parameters start with the two TextViews and put rootView third, unlike the field order;
   * statusText and timeText share a type, so swapping those two compiles and exchanges them
   * silently, so keep the order bind uses.
   */
  public LayoutDeliveryDetailStatusBinding(@NonNull TextView statusText,
      @NonNull TextView timeText, @NonNull ConstraintLayout rootView, @NonNull DuIconsTextView iconText) {
    this.rootView = rootView;
    this.iconText = iconText;
    this.statusText = statusText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static LayoutDeliveryDetailStatusBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null if attachToParent is true.
     */
    @androidx.annotation.NonNull
    public static LayoutDeliveryDetailStatusBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.layout_delivery_detail_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutDeliveryDetailStatusBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Lookups follow the constructor's parameter order; with timeText and iconText both
        // missing, the message names timeText.
        android.view.View statusTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.statusText);
        if (statusTextView == null) throw new NullPointerException("Missing required view with ID: statusText");
        android.view.View timeTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.timeText);
        if (timeTextView == null) throw new NullPointerException("Missing required view with ID: timeText");
        android.view.View iconTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.iconText);
        if (iconTextView == null) throw new NullPointerException("Missing required view with ID: iconText");
        // Cast failures surface here as ClassCastException: the root must be a ConstraintLayout
        // and iconText a DuIconsTextView.
        LayoutDeliveryDetailStatusBinding binding = new LayoutDeliveryDetailStatusBinding((android.widget.TextView) statusTextView, (android.widget.TextView) timeTextView, (androidx.constraintlayout.widget.ConstraintLayout) rootView, (com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView) iconTextView);
        binding.tvStatus = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvStatus);
        if (binding.tvStatus == null) throw new NullPointerException("Missing required view with ID: tvStatus");
        binding.tvPickUpDetail = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvPickUpDetail);
        if (binding.tvPickUpDetail == null) throw new NullPointerException("Missing required view with ID: tvPickUpDetail");
        binding.tvStatusTips = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvStatusTips);
        if (binding.tvStatusTips == null) throw new NullPointerException("Missing required view with ID: tvStatusTips");
        // Returned only once all six lookups have succeeded.
        return binding;
    }
}
