/*
 * Animator listener that asks the bid view's content layout to lay out again when an animation
 * ends, so sizes changed by the animation are measured anew. The start, repeat and cancel hooks
 * are left empty.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.callback;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public final class BidAnimationListener implements Animator.AnimatorListener {
   public final BidViewManagerCallBackV3 viewManagerCallBack;

   public BidAnimationListener(BidViewManagerCallBackV3 viewManagerCallBack) {
      this.viewManagerCallBack = viewManagerCallBack;
   }

   @Override
   public final void onAnimationEnd(@NotNull Animator animator) {
      // Android calls onAnimationEnd after onAnimationCancel too, so a cancelled animation still
      // triggers this relayout.
      this.viewManagerCallBack.getBinding().contentLayout.requestLayout();
   }

   @Override
   public final void onAnimationCancel(@NotNull Animator animator) {
   }

   @Override
   public final void onAnimationRepeat(@NotNull Animator animator) {
   }

   @Override
   public final void onAnimationStart(@NotNull Animator animator) {
   }
}
