package com.torveria.duapp.modules.deposit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns linearLayout, not frameLayout, even though the frame is the first constructor
 * argument.
 */
public final class DepositActivitySellProtocolShowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * firstTextView and secondTextView share a type, so their order in a call is not checked.
   */
  public DepositActivitySellProtocolShowBinding(@NonNull FrameLayout frameLayout,
      @NonNull LinearLayout linearLayout, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView) {
    this.linearLayout = linearLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return linearLayout;
  }

    @androidx.annotation.NonNull
    public static DepositActivitySellProtocolShowBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DepositActivitySellProtocolShowBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(com.melnetec.seller.R.layout.deposit_activity_sell_protocol_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DepositActivitySellProtocolShowBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        android.view.View frameLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.frameLayout);
        if (frameLayoutView == null) throw new NullPointerException("Missing required view with ID: frameLayout");
        android.view.View firstTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.firstTextView);
        if (firstTextViewView == null) throw new NullPointerException("Missing required view with ID: firstTextView");
        android.view.View secondTextViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.secondTextView);
        if (secondTextViewView == null) throw new NullPointerException("Missing required view with ID: secondTextView");
        return new DepositActivitySellProtocolShowBinding((android.widget.FrameLayout) frameLayoutView, (android.widget.LinearLayout) rootView, (android.widget.TextView) firstTextViewView, (android.widget.TextView) secondTextViewView);
    }
}
