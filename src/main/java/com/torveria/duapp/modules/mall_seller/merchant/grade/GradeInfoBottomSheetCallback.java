/*
 * Reacts to the bottom sheet on the seller grade info screen. While the sheet slides, the top
 * layout's divider fades with the slide offset and the activity's exposure helper is turned off.
 * When the sheet reaches a new state other than dragging, the chevron in the bottom layout flips.
 * The activity's lastState field remembers the previous state between calls.
 */
package com.torveria.duapp.modules.mall_seller.merchant.grade;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.torveria.duapp.modules.du_mall_common.utils.exposure.BaseExposureHelper;
import com.torveria.duapp.modules.mall_seller.R;
import com.torveria.duapp.modules.mall_seller.databinding.LayoutSellerGradeInfoBottomBinding;
import com.torveria.duapp.modules.mall_seller.databinding.LayoutSellerGradeInfoTopBinding;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

public final class GradeInfoBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final SellerGradeInfoActivity activity;

    public GradeInfoBottomSheetCallback(SellerGradeInfoActivity sellerGradeInfoActivity) {
        this.activity = sellerGradeInfoActivity;
    }

    @Override
    public final void onSlide(@NotNull View view, float f) {
        SellerGradeInfoActivity sellerGradeInfoActivity = this.activity;
        LayoutSellerGradeInfoTopBinding layoutSellerGradeInfoTopBinding = sellerGradeInfoActivity.topBinding;
        if (layoutSellerGradeInfoTopBinding == null) {
            layoutSellerGradeInfoTopBinding = null;
        }
        // The slide offset is clamped to 0..1 before it becomes the divider alpha, so a negative
        // offset such as -0.4 gives alpha 0 and a full expand gives 1.
        layoutSellerGradeInfoTopBinding.dividerView.setAlpha(RangesKt.coerceIn(f, 0.0f, 1.0f));
        LayoutSellerGradeInfoTopBinding layoutSellerGradeInfoTopBinding2 = sellerGradeInfoActivity.topBinding;
        (layoutSellerGradeInfoTopBinding2 != null ? layoutSellerGradeInfoTopBinding2 : null).dividerView.setVisibility(f > 0.1 ? 0 : 8);
        BaseExposureHelper baseExposureHelper = sellerGradeInfoActivity.exposureHelper;
        if (baseExposureHelper != null) {
            // Exposure tracking is disabled on each slide callback when the helper exists; nothing
            // here turns it back on.
            baseExposureHelper.setEnabled(false);
        }
    }

    @Override
    public final void onStateChanged(@NotNull View view, int i) {
        SellerGradeInfoActivity sellerGradeInfoActivity = this.activity;
        // State 1 is BottomSheetBehavior.STATE_DRAGGING and never changes the icon; 3 is
        // STATE_EXPANDED and gets the plain chevron, while any other new state gets the reversed
        // one.
        if (sellerGradeInfoActivity.lastState != i && i != 1) {
            if (3 == i) {
                LayoutSellerGradeInfoBottomBinding layoutSellerGradeInfoBottomBinding = sellerGradeInfoActivity.bottomBinding;
                (layoutSellerGradeInfoBottomBinding != null ? layoutSellerGradeInfoBottomBinding : null).iconView.setImageResource(R.drawable.icon_chevron_vertical);
            } else {
                LayoutSellerGradeInfoBottomBinding layoutSellerGradeInfoBottomBinding2 = sellerGradeInfoActivity.bottomBinding;
                (layoutSellerGradeInfoBottomBinding2 != null ? layoutSellerGradeInfoBottomBinding2 : null).iconView.setImageResource(R.drawable.icon_chevron_vertical_rev);
            }
        }
        // Stored for every state, dragging included, so after expanded, dragging, expanded the
        // last call still sees a change and sets the icon again.
        sellerGradeInfoActivity.lastState = i;
    }
}
