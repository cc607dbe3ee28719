/*
 * Implements the finance service that the router finds at "/finance/service". Two methods pass
 * their arguments straight to FinanceRouter to build launch intents. The third builds a bottom
 * browser dialog, packs its title, URL, height and arrow flag into fragment arguments, and shows
 * it when a fragment manager is given. Nothing is kept between calls.
 */
package com.torveria.duapp.modules.du_finance_common

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.bindcard.FinanceRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.modules.du_finance_common.dialog.FinanceBrowserBottomDialog
import com.torveria.duapp.modules.router.service.IFinanceService

@Route(path = "/finance/service")
class IFinanceServiceImpl : IFinanceService {
    /**
     * No setup is needed, since the service holds no fields.
     */
    override fun init(context: Context?) {
    }

    override fun createFinanceIntent(
        activity: Activity,
        path: String?,
        cardId: String?,
        channelCode: String?,
        tradeDepositId: String?,
        cardSignId: String?,
    ): Intent {
        return FinanceRouter.buildIntent(
            activity = activity,
            path = path,
            cardId = cardId,
            channelCode = channelCode,
            tradeDepositId = tradeDepositId,
            cardSignId = cardSignId,
        )
    }

    /** The face verification page: ocrId, name and certificate number go to FinanceRouter unchanged. */
    override fun createFaceVerifyIntent(
        activity: Activity,
        ocrId: String?,
        trueName: String?,
        certNo: String?,
        sceneType: String?,
        riskSceneType: String?,
    ): Intent {
        // ocrId goes in under the parameter name extraValue.
        return FinanceRouter.routeAuthFaceIntent(
            activity = activity,
            extraValue = ocrId,
            trueName = trueName,
            certNo = certNo,
            sceneType = sceneType,
            riskSceneType = riskSceneType,
        )
    }

    override fun showBrowserDialog(
        fm: FragmentManager?,
        title: String?,
        h5Url: String?,
        dialogHeight: Int,
        showArrow: Boolean
    ): FinanceBrowserBottomDialog {
        val financeBrowserHalfDialogFragment = FinanceBrowserBottomDialog()
        // A null title or URL becomes an empty string, so the dialog always gets string arguments.
        // The height and the arrow flag, stored as slideStyle, pass through as given.
        financeBrowserHalfDialogFragment.arguments = bundleOf(
            "strTitle" to (title ?: ""),
            "strUrl" to (h5Url ?: ""),
            "dialogHeight" to dialogHeight,
            "slideStyle" to showArrow,
        )
        // Shown with a null tag, so repeated calls each add another instance; without a fragment
        // manager there is nowhere to show it.
        fm?.let { financeBrowserHalfDialogFragment.show(it, null) }
        // The dialog is returned whether or not it was shown, with its arguments already set.
        return financeBrowserHalfDialogFragment
    }
}
