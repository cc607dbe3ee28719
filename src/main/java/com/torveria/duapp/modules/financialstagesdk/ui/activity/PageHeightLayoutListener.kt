/*
 * Records one item view's measured height into the activity's viewModel.onLayoutViewMap on each
 * global layout, until the activity marks the page height as set. At that point it removes itself.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.view.View
import android.view.ViewTreeObserver
import com.torveria.duapp.modules.financialstagesdk.model.FsInstallmentOpenPageHeightModel
import com.torveria.duapp.modules.financialstagesdk.utils.FsLog

/**
 * 记录单个组件高度，用于页面高度计算
 */
public class PageHeightLayoutListener(
    private val activity: FsInstallmentOpenHawkActivity,
    private val view: View
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Once the height is set, the next layout pass detaches the listener instead of recording.
        if (activity.isPageHeightInit) {
            // 页面高度设置完毕后移除监听器
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            FsLog.logger.info("${activity.className} onGlobalLayout 页面高度设置完毕，return")
            return
        }
        val measuredHeight = view.measuredHeight
        FsLog.logger.info("${activity.className} onGlobalLayout 组件名 = $view,  measuredHeight高度 = $measuredHeight")
        // The key is this listener's identity hash, so each view has one entry and later layouts
        // replace its height.
        val key = Integer.toHexString(System.identityHashCode(this))
        val item = FsInstallmentOpenPageHeightModel(
            view,
            key,
            this,
            measuredHeight
        )
        activity.viewModel.onLayoutViewMap[key] = item
    }
}
