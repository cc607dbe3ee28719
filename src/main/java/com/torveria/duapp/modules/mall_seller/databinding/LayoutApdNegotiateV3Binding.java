/*
 * Binds the negotiate section layout rooted in a ConstraintLayout, holding a
 * ShapeConstraintLayout, a description TextView and an AdapterViewFlipper. bind looks up the three
 * children into typed locals in constructor order and throws a NullPointerException naming the
 * first absent ID; all fields are final and set by the constructor.
 */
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

public final class LayoutApdNegotiateV3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout sclNegotiate;

  /**
   * AdapterViewFlipper draws its children from an Adapter; this binding only stores the reference
   * and sets none.
   */
  @NonNull
  public final AdapterViewFlipper viewFlipper;

  @NonNull
  public final TextView tvNegotiateDesc;

  /**
   * tvNegotiateDesc comes before viewFlipper here, reversing field order. Their declared types
   * differ, so keep this order when calling.
   */
  public LayoutApdNegotiateV3Binding(@NonNull ConstraintLayout rootView,
                                     @NonNull ShapeConstraintLayout sclNegotiate,
                                     @NonNull TextView tvNegotiateDesc, @NonNull AdapterViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.sclNegotiate = sclNegotiate;
    this.viewFlipper = viewFlipper;
    this.tvNegotiateDesc = tvNegotiateDesc;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static LayoutApdNegotiateV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is returned for bind; addView below attaches on
        // request and needs a non-null parent.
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
        // The generic lookup is cast to each local's type on assignment, so a wrong view class
        // throws ClassCastException at that line.
        ShapeConstraintLayout sclNegotiate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.sclNegotiate);
        if (sclNegotiate == null) throw new NullPointerException("Missing required view with ID: sclNegotiate");
        TextView tvNegotiateDesc = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.tvNegotiateDesc);
        if (tvNegotiateDesc == null) throw new NullPointerException("Missing required view with ID: tvNegotiateDesc");
        AdapterViewFlipper viewFlipper = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.viewFlipper);
        if (viewFlipper == null) throw new NullPointerException("Missing required view with ID: viewFlipper");
        // Only the root cast remains to fail here; it must be a ConstraintLayout.
        return new LayoutApdNegotiateV3Binding((ConstraintLayout) rootView, sclNegotiate, tvNegotiateDesc, viewFlipper);
    }
}
