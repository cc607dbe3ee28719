package com.torveria.duapp.modules.mall_seller.databinding;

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
}
