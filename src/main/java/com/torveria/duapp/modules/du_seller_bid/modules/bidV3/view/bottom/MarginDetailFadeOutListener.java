/*
 * Animator listener for hiding a BidBottomMarginDetailViewV3: at animation start it resets the
 * status bar tint and hides the divider, and at animation end it removes the view from layout.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.bottom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.torveria.duapp.common.utils.StatusBarUtil;
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSpotBidMarginDetailBinding;

import org.jetbrains.annotations.NotNull;

public final class MarginDetailFadeOutListener extends AnimatorListenerAdapter
{
    public final Context context;
    public final BidBottomMarginDetailViewV3 marginDetailView;
    
    public MarginDetailFadeOutListener(final Context context, final BidBottomMarginDetailViewV3 marginDetailView) {
        this.context = context;
        this.marginDetailView = marginDetailView;
    }
    
    @Override
    @SuppressLint({ "DuAnimationCallbackDetector" })
    public void onAnimationEnd(@NotNull final Animator animator) {
        super.onAnimationEnd(animator);
        // Visibility goes to 8 (GONE) only once the animation ends, so the view stays on screen
        // while it runs.
        this.marginDetailView.setVisibility(8);
    }
    
    @Override
    public void onAnimationStart(@NotNull final Animator animator) {
        super.onAnimationStart(animator);
        // Same color resource as the fade-in listener but with alpha argument 0; the context must
        // be an Activity for the cast to succeed.
        StatusBarUtil.setStatusBarColorWithAlpha((Activity)this.context, ContextCompat.getColor(this.context, 2131099956), 0);
        final LayoutSpotBidMarginDetailBinding binding = this.marginDetailView.binding;
        binding.divider.setAlpha(0.0f);
    }
}
