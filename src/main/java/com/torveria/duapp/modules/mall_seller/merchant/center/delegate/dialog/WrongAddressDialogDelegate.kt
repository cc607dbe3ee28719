/*
 * Shows a blocking wrong-address dialog when the popup data carries a wrong-address entry with
 * both a title and content; tryShow reports whether it was shown.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog

import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceRiskFaceResultCallback

/**
 * 错误地址弹窗
 * **/
class WrongAddressDialogDelegate(activity: FragmentActivity) :
    IMCBaseDialogDelegate(activity) {
    override suspend fun tryShow(): Boolean {
        val appWrongAddressPopupResponse = viewModel
            .modelData?.popupMenuResponse?.appWrongAddressPopupResponse
        if (appWrongAddressPopupResponse != null) {
            val title = appWrongAddressPopupResponse.title
            val content = appWrongAddressPopupResponse.content
            // Null, empty or whitespace-only text in either field returns false, so a title with
            // blank content shows nothing.
            if (!title.isNullOrBlank() && !content.isNullOrBlank()) {
                CommonDialog.Builder(activity).apply {
                    setTitle(appWrongAddressPopupResponse.title)
                    setMessage(appWrongAddressPopupResponse.content)
                    params.contentMaxHeight = 100
                    // Back press and outside touches cannot dismiss it, leaving only the two
                    // buttons.
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    setPositiveButton("去修改", FinanceRiskFaceResultCallback(this@WrongAddressDialogDelegate, 2))
                    // The cancel listener overrides nothing, so only the interface's default
                    // onClick behaviour runs.
                    setNegativeButton("取消", object : CommonDialog2.CommonDialogButtonListener {})
                    show()
                }
                return true
            }
        }

        return false
    }

    class Factory : DelegateFactory {
        override fun createDelegate(activity: FragmentActivity): IMCBaseDialogDelegate {
            return WrongAddressDialogDelegate(activity)
        }
    }
}
