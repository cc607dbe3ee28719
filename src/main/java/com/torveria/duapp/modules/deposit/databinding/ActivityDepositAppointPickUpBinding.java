package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityDepositAppointPickUpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The frame comes first and the root second, unlike the field order. Their distinct types make
   * the compiler reject a swapped call.
   */
  public ActivityDepositAppointPickUpBinding(@NonNull FrameLayout frameLayout,
      @NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @androidx.annotation.NonNull
    public static ActivityDepositAppointPickUpBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityDepositAppointPickUpBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.activity_deposit_appoint_pick_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityDepositAppointPickUpBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View frameLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.frameLayout);
        if (frameLayoutView == null) throw new NullPointerException("Missing required view with ID: frameLayout");
        return new ActivityDepositAppointPickUpBinding((android.widget.FrameLayout) frameLayoutView, (android.widget.LinearLayout) rootView);
    }
}
