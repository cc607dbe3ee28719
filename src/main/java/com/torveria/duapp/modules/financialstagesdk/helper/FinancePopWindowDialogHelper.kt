/*
 * Shows the shared finance marketing dialog only once its image has loaded. The model's image URL
 * is preloaded, and the bitmap callback builds a FinanceMarketCommonDialog whose arguments carry
 * the bitmap's width and height, the page source and the model, then shows it on the given
 * FragmentManager.
 */
package com.torveria.duapp.modules.financialstagesdk.helper

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.torveria.duapp.modules.financialstagesdk.model.FinancePopWindowModel
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FinanceMarketCommonDialog
import com.torveria.duapp.modules.financialstagesdk.utils.extension.preloadImage

/**
 * 金融市场公用弹窗
 */
object FinancePopWindowDialogHelper {
    fun showCommonDialog(
        fm: FragmentManager,
        financePopWindowModel: FinancePopWindowModel,
        pageSource: String? = null
    ){
        // A missing URL becomes "". The dialog appears only if bitmapCallback is invoked.
        val url = financePopWindowModel.loanDialogImgUrl() ?: ""
        preloadImage(url) {
            bitmapCallback = { bitmap ->
                val imgW = bitmap.width
                val imgH = bitmap.height
                FinanceMarketCommonDialog().apply {
                    arguments = Bundle().apply {
                        putInt("KEY_IMG_W", imgW)
                        putInt("KEY_IMG_H", imgH)
                        putString("KEY_FINANCE_POP_WINDOW_PAGE_SOURCE", pageSource)
                        putParcelable("KEY_FINANCE_POP_WINDOW_MODEL", financePopWindowModel)
                    }
                }.show(fm, null)
            }
            this
        }
    }
}
