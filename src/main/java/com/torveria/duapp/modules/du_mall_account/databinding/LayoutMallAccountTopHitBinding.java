/*
 * Binds the top hint bar: a ConstraintLayout root holding an image and a text. bind checks that
 * both children exist and stops at the first absent one, but keeps only the text in the binding.
 */
package com.torveria.duapp.modules.du_mall_account.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetec.seller.R;

public final class LayoutMallAccountTopHitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView hitText;

  public LayoutMallAccountTopHitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hitText) {
    this.rootView = rootView;
    this.hitText = hitText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMallAccountTopHitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // before missing ids are checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.imgTopHit;
      ImageView imgTopHit = ViewBindings.findChildViewById(rootView, R.id.imgTopHit);
      if (imgTopHit == null) {
        break missingId;
      }
      id = R.id.tvTopHit;
      TextView hitText = ViewBindings.findChildViewById(rootView, R.id.tvTopHit);
      if (hitText == null) {
        break missingId;
      }

      return new LayoutMallAccountTopHitBinding(rootView_, hitText);
    }
    // Example: if imgTopHit is absent, id still holds R.id.imgTopHit when the block breaks. The
    // message names that id even if tvTopHit exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
