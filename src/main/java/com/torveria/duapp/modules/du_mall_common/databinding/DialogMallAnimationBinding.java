/*
 * Binds the mall animation dialog: a FrameLayout root with a ConstraintLayout content area, an
 * animation view and an overlay FrameLayout. bind finds the three children by id, throws
 * NullPointerException on the first missing one, casts them and builds the instance, which also
 * exposes the content area under a second field. The inflate overloads create the tree and then
 * call bind.
 */
package com.torveria.duapp.modules.du_mall_common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.animation.DuAnimationView;

public final class DialogMallAnimationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A DuAnimationView; the cast in bind fails if the layout places another widget under
   * animationView.
   */
  @NonNull
  public final DuAnimationView animationView;

  @NonNull
  public final FrameLayout overlayLayout;

  /** The same views under the ids their users read. */
  @NonNull
  public final ConstraintLayout aniContainer;

  /**
   * The root and overlayLayout are both FrameLayouts and are told apart only by position; a swap
   * compiles.
   */
  public DialogMallAnimationBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull DuAnimationView animationView,
      @NonNull FrameLayout overlayLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.animationView = animationView;
    this.overlayLayout = overlayLayout;
    // Read from the field just set, so aniContainer and contentLayout always hold the same object.
    this.aniContainer = this.contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static DialogMallAnimationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMallAnimationBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the root joins parent only via addView below; true with a null
        // parent throws there.
        View root = inflater.inflate(com.melnetec.seller.R.layout.dialog_mall_animation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing child makes bind throw after the attach, leaving the root inside parent.
        return bind(root);
    }

    @NonNull
    public static DialogMallAnimationBinding bind(@NonNull View rootView) {
        // Searches descendants of the root only; a root that is not a ViewGroup makes this check
        // throw.
        View contentLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.contentLayout);
        if (contentLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.contentLayout));
        }
        View animationViewView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.animationView);
        if (animationViewView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.animationView));
        }
        View overlayLayoutView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.melnetec.seller.R.id.overlayLayout);
        if (overlayLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(com.melnetec.seller.R.id.overlayLayout));
        }
        // Each cast throws ClassCastException when the layout holds another type under the id or
        // at the root.
        return new DialogMallAnimationBinding((FrameLayout) rootView, (ConstraintLayout) contentLayoutView, (DuAnimationView) animationViewView, (FrameLayout) overlayLayoutView);
    }
}
