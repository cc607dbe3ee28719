/*
 * A Runnable that resets the bottom sheet's peek height from measured views. It has to run after
 * layout, because it reads measured heights.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.activity;

import app.display.ScreenUtils;

public final class PeekHeightAdjuster2 implements Runnable {
    public final MerchantApplyNewActivity activity;

    public PeekHeightAdjuster2(MerchantApplyNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MerchantApplyNewActivity activity = this.activity;
        int measuredHeight = activity.activityBinding.contentLayout.getMeasuredHeight() - activity.topBinding.spacer.getMeasuredHeight();
        // For example, a contentLayout of 1200 px and a spacer of 400 px give 800, and 38 dp in
        // pixels is added to that. The sheet is set non-hideable, collapsed and re-peeked only
        // when the sum differs from the current peek height.
        int dpToPx = ScreenUtils.dpToPx(38) + measuredHeight;
        if (dpToPx != activity.getBottomSheetBehavior().getPeekHeight()) {
            activity.getBottomSheetBehavior().setHideable(false);
            activity.getBottomSheetBehavior().setState(4);
            activity.getBottomSheetBehavior().setPeekHeight(dpToPx);
        }
    }
}
