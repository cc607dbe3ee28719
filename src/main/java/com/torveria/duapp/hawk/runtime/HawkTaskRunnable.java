/*
 * Packs one deferred action into a Runnable, chosen by an int type. run() casts target to the
 * class that type expects, so a mismatched target fails with ClassCastException when the task
 * runs. Type 0 takes a HawkContext and type 1 takes a DeepLinkActivity. Any other value takes a
 * MallViewPagerBottomSheetDialog.
 */
package com.torveria.duapp.hawk.runtime;

import android.app.Dialog;
import android.view.View;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.libs.seller_homes.deeplink.DeepLinkActivity;
import com.torveria.duapp.modules.du_mall_common.dialog.MallBottomSheetBehavior;
import com.torveria.duapp.modules.du_mall_common.dialog.MallBottomSheetDialog;
import com.torveria.duapp.modules.du_mall_common.dialog.MallViewPagerBottomSheetDialog;
import action.AppLogBridge;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 通用可运行任务包装，根据类型执行不同的动作
 */
public final class HawkTaskRunnable implements Runnable {

    public final int type;
    // run() 中根据 type 解释 target 的真实类型
    public final Object target;

    // type: 任务类型，target: 任务绑定目标
    public HawkTaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    // 根据任务类型预创建 runtime、结束 DeepLinkActivity 或刷新滚动子视图引用
    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.type) {
            case 1:
                DeepLinkActivity deepLinkActivity = (DeepLinkActivity) obj;
                // -1 is Activity.RESULT_OK, set before finishing so the calling activity receives
                // it.
                deepLinkActivity.setResult(-1);
                // The hook gets the activity's class name and a lambda name, and it runs before
                // finish().
                ActivityAop.onPreFinish(deepLinkActivity, "com.torveria.duapp.libs.seller_homes.deeplink.DeepLinkActivity", "onResume$lambda$0");
                deepLinkActivity.finish();
                return;
            // Java matches switch labels by value, so default catches every type other than 0 and
            // 1 even though it is written before case 0.
            default:
                MallViewPagerBottomSheetDialog mallViewPagerBottomSheetDialog = (MallViewPagerBottomSheetDialog) obj;
                Dialog dialog = mallViewPagerBottomSheetDialog.getDialog();
                MallBottomSheetDialog mallBottomSheetDialog = null;
                if ((dialog instanceof MallBottomSheetDialog) != false) {
                    mallBottomSheetDialog = (MallBottomSheetDialog) dialog;
                }

                // Each link from dialog to behavior to viewRef to view may be missing, and any
                // missing link makes this branch do nothing.
                if (mallBottomSheetDialog != null) {
                    MallBottomSheetBehavior mbsBehavior = mallBottomSheetDialog.behavior;
                    if (mbsBehavior != null) {
                        Reference<View> reference = mbsBehavior.viewRef;
                        if (reference != null) {
                            View view = reference.get();
                            if (view != null) {
                                // The scrolling child is searched again from the current view and
                                // stored in a new WeakReference.
                                mbsBehavior.nestedScrollingChildRef = new WeakReference<>(mbsBehavior.findScrollingChild(view));
                            }
                        }
                    }
                }
                return;
            case 0:
                HawkContext context = (HawkContext) obj;
                AppLogBridge.logInfo("HawkRuntime", "Cache pool is empty after obtain, pre-creating a new runtime");
                HawkRuntime.Companion.preCreateRuntime(context);
        }
    }
}
