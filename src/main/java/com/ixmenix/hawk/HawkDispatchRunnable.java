/*
 * Runs one of three unrelated UI actions on the target, chosen by the type code. Type 0 restores a
 * bottom sheet wrapper dialog's window animations, 1 dismisses a share dialog with state loss
 * allowed, and any other value schedules a price input view's success-rate refresh.
 */
package com.ixmenix.hawk;

import android.view.Window;

import com.torveria.duapp.modules.du_mall_common.photo.WeChatShareDialog;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view.WBSPriceInputViewV4;

public final class HawkDispatchRunnable implements Runnable {
    public final Object target;
    public final int type;

    public HawkDispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object target = this.target;
        // The target is cast to the class its type expects; a mismatched pair throws
        // ClassCastException when run.
        switch (type) {
            default:
                int defaultValue = WBSPriceInputViewV4.DEFAULT_VALUE;
                ((WBSPriceInputViewV4) target).scheduleSuccessRateRefresh();
                return;
            case 1:
                ((WeChatShareDialog) target).dismissAllowingStateLoss();
                return;
            case 0:
                HawkBottomSheetDialog.BottomSheetWrapperDialog dialog = (HawkBottomSheetDialog.BottomSheetWrapperDialog) target;
                Window window = dialog.getWindow();
                // With no window yet, case 0 does nothing.
                if (window != null) {
                    window.setWindowAnimations(dialog.windowAnimations);
                    return;
                }
                return;
        }
    }
}
