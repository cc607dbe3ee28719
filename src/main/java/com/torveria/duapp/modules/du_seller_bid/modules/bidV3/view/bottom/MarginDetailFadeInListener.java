/*
 * Animator listener that, when a fade-in animation starts, makes a BidBottomMarginDetailViewV3
 * visible, tints the status bar and shows the view's divider.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.bottom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.torveria.duapp.common.utils.StatusBarUtil;
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSpotBidMarginDetailBinding;

import org.jetbrains.annotations.NotNull;

public final class MarginDetailFadeInListener extends AnimatorListenerAdapter
{
    /**
     * Serves both as the Activity whose status bar is tinted and as the source for resolving the
     * color.
     */
    public final Context context;
    public final BidBottomMarginDetailViewV3 marginDetailView;
    
    public MarginDetailFadeInListener(final Context context, final BidBottomMarginDetailViewV3 marginDetailView) {
        this.marginDetailView = marginDetailView;
        this.context = context;
    }
    
    @Override
    public void onAnimationStart(@NotNull final Animator animator) {
        super.onAnimationStart(animator);
        this.marginDetailView.setVisibility(0);
        // The context must be an Activity or this cast throws ClassCastException; the color is
        // read by resource id and passed with alpha argument 127, while the fade-out listener
        // passes 0.
        StatusBarUtil.setStatusBarColorWithAlpha((Activity)this.context, ContextCompat.getColor(this.context, 2131099956), 127);
        final LayoutSpotBidMarginDetailBinding binding = this.marginDetailView.binding;
        binding.divider.setAlpha(1.0f);
    }
}
