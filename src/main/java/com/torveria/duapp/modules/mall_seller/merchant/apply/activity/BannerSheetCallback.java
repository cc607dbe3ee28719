/*
 * Keeps the activity's top banner in step with the bottom sheet. While the sheet slides, it
 * switches between showing the right image and showing the activity title at an offset of 0.95. On
 * state changes, it stops or restarts the banner and records the last state in the activity's
 * bottomSheetState field.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.activity;

import android.util.ArrayMap;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.mall_seller.merchant.grade.view.MerchantApplyNewBannerView;

import org.jetbrains.annotations.NotNull;

public final class BannerSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final MerchantApplyNewActivity activity;

    public BannerSheetCallback(MerchantApplyNewActivity merchantApplyNewActivity) {
        this.activity = merchantApplyNewActivity;
    }

    @Override
    public final void onSlide(@NotNull View bottomSheet, float slideOffset) {
        MerchantApplyNewActivity activity = this.activity;
        // Offsets run from 0 when collapsed to 1 when expanded. Above 0.95 the image becomes
        // INVISIBLE (4) and the title appears; at or below 0.95 the image becomes VISIBLE (0) and
        // the title is cleared. The visibility checks make repeated callbacks on the same side do
        // nothing.
        if (slideOffset > 0.95d) {
            if (activity.topBinding.rightImage.getVisibility() != 4) {
                activity.topBinding.rightImage.setVisibility(4);
                activity.setTitle(activity.title);
                return;
            }
            return;
        }
        if (activity.topBinding.rightImage.getVisibility() != 0) {
            activity.topBinding.rightImage.setVisibility(0);
            activity.setTitle("");
        }
    }

    @Override
    public final void onStateChanged(@NotNull View bottomSheet, int newState) {
        MerchantApplyNewActivity activity = this.activity;
        // Ignores STATE_DRAGGING (1) and repeats of the stored state. STATE_EXPANDED (3) stops the
        // banner and sends a tracking event; any other state restarts the banner unless it
        // stopped on its last page (initialized).
        if (activity.bottomSheetState != newState && 1 != newState) {
            if (3 == newState) {
                activity.topBinding.bannerView.binding.banner.stop();
                SensorTracker.track("trade_seller_central_block_click", "1262", "2309", new ArrayMap<>(8));
            } else {
                MerchantApplyNewBannerView bannerView = activity.topBinding.bannerView;
                if (!bannerView.initialized) {
                    bannerView.binding.banner.start();
                }
            }
        }
        // Every state is stored here, dragging included. For example, if the stored state is 4 and
        // the user drags (1 is stored) and then releases back to 4, the check sees 1 != 4 and
        // restarts the banner.
        activity.bottomSheetState = newState;
    }
}
