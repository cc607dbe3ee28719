package com.torveria.duapp.modules.mall_seller.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout;

/**
 * Holds the negotiate section views. All are final and assigned once.
 */
public final class LayoutApdNegotiateV3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clNegotiate;

  @NonNull
  public final AdapterViewFlipper negotiateFlipper;

  @NonNull
  public final TextView tvNegotiate;

  /**
   * tvNegotiate comes before negotiateFlipper here, reversing field order. Their declared types
   * differ, so keep this order when calling.
   */
  public LayoutApdNegotiateV3Binding(@NonNull ConstraintLayout rootView,
                                     @NonNull ShapeConstraintLayout clNegotiate,
                                     @NonNull TextView tvNegotiate, @NonNull AdapterViewFlipper negotiateFlipper) {
    this.rootView = rootView;
    this.clNegotiate = clNegotiate;
    this.negotiateFlipper = negotiateFlipper;
    this.tvNegotiate = tvNegotiate;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static LayoutApdNegotiateV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.melnetec.seller.R.layout.layout_apd_negotiate_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutApdNegotiateV3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutApdNegotiateV3Binding bind(@NonNull View rootView) {
        ShapeConstraintLayout clNegotiate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.clNegotiate);
        if (clNegotiate == null) throw new NullPointerException("Missing required view with ID: clNegotiate");
        TextView tvNegotiate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvNegotiate);
        if (tvNegotiate == null) throw new NullPointerException("Missing required view with ID: tvNegotiate");
        AdapterViewFlipper negotiateFlipper = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.negotiateFlipper);
        if (negotiateFlipper == null) throw new NullPointerException("Missing required view with ID: negotiateFlipper");
        return new LayoutApdNegotiateV3Binding((ConstraintLayout) rootView, clNegotiate, tvNegotiate, negotiateFlipper);
    }
}
