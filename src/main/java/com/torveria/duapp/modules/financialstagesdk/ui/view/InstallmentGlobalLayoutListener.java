/*
 * Global layout listener that decides whether the soft keyboard is showing for an
 * FsInstallmentOpenCardInputView by comparing the window's visible frame with the screen height.
 * It flips the view's initialized flag only on a change of state. When the keyboard goes away, it
 * clears focus from the name and card number fields and calls syncInputToViewModel. Any exception
 * is logged and reported to the installment tracker instead of escaping the layout pass.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

import app.display.ScreenUtils;
import app.safety.SafetyUtil;

import com.torveria.duapp.modules.financialstagesdk.utils.FsLog;

import finance.tracking.InstallmentTracker;

public final class InstallmentGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public InstallmentGlobalLayoutListener(Context context, FsInstallmentOpenCardInputView openCardInputView) {
        this.context = context;
        this.openCardInputView = openCardInputView;
    }
    
    public final Context context;
    public final FsInstallmentOpenCardInputView openCardInputView;
    
    @Override
    public final void onGlobalLayout() {
        Context context = this.context;
        FsInstallmentOpenCardInputView openCardInputView = this.openCardInputView;
        try {
            Rect visibleRect = new Rect();
            Activity activity = null;
            
            // Only a context that is itself an Activity works; any other context makes the
            // listener return without doing anything.
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
            if (activity == null) {
                return;
            }
            
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleRect);
            int screenHeight = ScreenUtils.getScreenHeight(activity);
            int visibleHeight = visibleRect.height();
            int hiddenHeight = screenHeight - visibleHeight;
            // The threshold is 15% of screen height. On a 2000 px screen it is 300: a visible
            // frame of 1400 leaves 600 hidden, which counts as shown, while 1800 leaves 200, which
            // counts as hidden.
            double diff = screenHeight * 0.15;
            
            FsLog.logInfo(openCardInputView.logTag, "onGlobalLayoutListener 计算高度 screenHeight = " + screenHeight + ", visibleHeight = " + visibleHeight + ", hiddenHeight = " + hiddenHeight + ", diff = " + diff);
            // 被遮挡的高度超过屏幕高度的 15% 视为键盘弹出
            if (Double.compare((double) hiddenHeight, diff) <= 0) {
                // initialized serves as the keyboard-shown flag here, so the clear-and-sync step
                // runs once per hide rather than on every layout pass.
                if (openCardInputView.initialized) {
                    openCardInputView.initialized = false;
                    FsLog.logInfo(openCardInputView.logTag, "onGlobalLayoutListener 键盘隐藏");
                    // When the activity is no longer alive, the fields and the view model are left
                    // alone, but the flag has already been reset.
                    if (SafetyUtil.isActivityAlive((Activity) context)) {
                        openCardInputView.binding.etName.clearFocus();
                        openCardInputView.binding.etCardNo.clearFocus();
                        openCardInputView.syncInputToViewModel();
                    }
                }
            } else if (!openCardInputView.initialized) {
                openCardInputView.initialized = true;
                FsLog.logInfo(openCardInputView.logTag, "onGlobalLayoutListener 键盘显示");
            }
        } catch (Exception e) {
            e.printStackTrace();
            FsLog.logger.e(openCardInputView.logTag + " " + "onGlobalLayoutListener Exception = " + e.getMessage());
            InstallmentTracker.trackError("FsInstallmentOpenCardInputView onGlobalLayoutListener " + e.getMessage());
        }
    }
}
