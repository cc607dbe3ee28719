/*
 * Intercepts back presses on a screen so that a keep dialog is shown at most once before back is
 * allowed through. Presses that come less than 500 ms after the last accepted one are dropped.
 * Each accepted press reports a click event, logs the model and checks its image url and size. The
 * first accepted press that has an image url and a non-empty action list shows
 * FinanceLoanKeepDialog. Any other press disables this callback and dispatches back again, so the
 * next handler or the activity's default runs. popWindowModel has to be set before back is pressed
 * for the dialog to be possible.
 */
package com.torveria.duapp.modules.financialstagesdk.helper.keepdialog

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.financialstagesdk.FinanceCommonDialogPageSource
import com.torveria.duapp.modules.financialstagesdk.model.FinancePopWindowModel
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FinanceLoanKeepDialog
import finance.MarketDialogReporter

class BindAliPayAccountKeepDialogController(
    private val activity: AppCompatActivity,
    private val scene: String,
) : OnBackPressedCallback(true) {

    private val tag: String? = ""
    /**
     * Because this is fixed to false, getImageUrl and the size check read imgUrl and imgSize, and
     * tag passes an empty string to the dialog factory.
     */
    private val semiFloating: Boolean = false

    /**
     * Public, so code outside this class can set it to stop the dialog from showing again.
     */
    var actionShown = false
    @JvmField var popWindowModel: FinancePopWindowModel? = null
    private var lastBackPressTime = 0L
    private var firstBackPress = true

    fun getImageUrl(): String? =
        if (semiFloating) {
            popWindowModel?.operationInfo?.operationInfo?.semiFloatingLayerImgUrl
        } else {
            popWindowModel?.operationInfo?.operationInfo?.imgUrl
        }


    override fun handleOnBackPressed() {

        // lastBackPressTime starts at 0, so the first press always passes; a press at 1300 after
        // one at 1000 is ignored and does not move the timestamp.
        if (System.currentTimeMillis() - lastBackPressTime < 500) return
        lastBackPressTime = System.currentTimeMillis()

        // The first argument is 1 on the first accepted press and 2 on every later one.
        FinanceSensorPointMethod.trackAppClick_3271_8077(
            if (firstBackPress) 1 else 2,
            GsonHelper.toJson(popWindowModel?.operationInfo?.operationSpmObject)
        )
        firstBackPress = false
        BM.mall().log(
            "finance_keep_dialog",
            mapOf("String1" to "3", "String2" to GsonHelper.toJson(popWindowModel))
        )
        val imageUrl = !(getImageUrl().isNullOrEmpty())
        val firstActionList =
            imageUrl && !(popWindowModel?.operationInfo?.operationInfo?.actionList.isNullOrEmpty()) && !actionShown
        // Code 4 is logged once when the url is empty, or when the url exists but its size field
        // is empty.
        val imgSize = getImageUrl()
        if (imgSize.isNullOrEmpty()) {
            BM.mall().log(
                "finance_keep_dialog",
                mapOf("String1" to "4", "String2" to GsonHelper.toJson(popWindowModel))
            )
        } else {
            val imgSize = if (semiFloating) {
                popWindowModel?.operationInfo?.operationInfo?.semiFloatingLayerImgSize
            } else {
                popWindowModel?.operationInfo?.operationInfo?.imgSize
            }
            if (imgSize.isNullOrEmpty()) {
                BM.mall().log(
                    "finance_keep_dialog",
                    mapOf("String1" to "4", "String2" to GsonHelper.toJson(popWindowModel))
                )
            }
        }
        // This runs on every accepted press until a dialog has been shown, whether or not the url
        // is empty.
        if (!actionShown) {
            popWindowModel?.let {
                MarketDialogReporter.reportMissingImageUrl(it,FinanceCommonDialogPageSource.A_LI_PAY_SIGN.pageSource)
            }
        }
        //当前曝光的弹窗没有被点击过并且有可点击的按钮展示挽留弹窗内容
        if (firstActionList) {
            // Set before showing, so the next accepted press closes the page instead of showing
            // the dialog again.
            actionShown = true
            FinanceLoanKeepDialog.Factory.newInstance(scene, popWindowModel, semiFloating, tag)
                .showIfAlive(activity)
            BM.mall().log(
                "finance_keep_dialog",
                mapOf("String1" to "6", "String2" to GsonHelper.toJson(popWindowModel))
            )
        } else {
            //如果没有可点击的按钮则直接关闭页面
            isEnabled = false
            // The callback is disabled first; otherwise the dispatcher would call this same
            // handler again and the page could not close.
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
