/*
 * Intercepts back presses to show a keep dialog at most once before the page closes, and exposes
 * the page, scene, extras and query path that a keep-dialog query needs. Presses within 500 ms of
 * the last accepted one are ignored. For the loan_ocr and loan_face scenes, each accepted press
 * reports a scene-specific click event. Every accepted press logs the model and checks its image
 * url and size. The first press with an image url and a non-empty action list sets actionShown and
 * shows FinanceLoanKeepDialog. Any other press disables the callback and dispatches back again.
 */
package com.torveria.duapp.modules.financialstagesdk.helper.keepdialog

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.financialstagesdk.model.FinancePopWindowModel
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FinanceLoanKeepDialog

/**
 * 挽留弹窗逻辑封装
 *
 * @param activity 当前activity
 * @param scene 弹窗的场景
 * @param source 弹窗的来源标记
 * @param semiFloating 弹窗是否为半浮层
 */
class KeepDialogController(
    val activity: AppCompatActivity,
    private val scene: String,
    private val source: String?,
    private val semiFloating: Boolean,
    private val extraOne: String?,
    private val extraParams: Map<String, Any>?,
    private val pageTag: String?,
    private val eventLabel: String?,
    private val eventName: String?,
) : OnBackPressedCallback(true) {

    /**
     * Once true, later presses skip the dialog; it is public, so outside code can set it too.
     */
    var actionShown = false
    @JvmField var popWindowModel: FinancePopWindowModel? = null

    /**
     * The keep-dialog query of the screen that registers this controller: its page (extraOne),
     * the scene as pop type, the finance extras as event detail, and the query's path.
     */
    val pageName: String? get() = extraOne
    val popType: String get() = scene
    val eventDetailMap: Map<String, Any>? get() = extraParams
    val popPage: String get() = KEEP_DIALOG_PATH
    /**
     * Starts at 0, so the first press always passes the 500 ms gate.
     */
    private var lastBackPressTime = 0L
    private var firstBackPress = true

    fun getImageUrl(): String? =
        if (semiFloating) {
            popWindowModel?.operationInfo?.operationInfo?.semiFloatingLayerImgUrl
        } else {
            popWindowModel?.operationInfo?.operationInfo?.imgUrl
        }


    override fun handleOnBackPressed() {

        if (System.currentTimeMillis() - lastBackPressTime < 500) return
        lastBackPressTime = System.currentTimeMillis()

        // Only these two scenes send a click event; any other scene goes straight to logging and
        // the dialog check. Null strings are sent as "", semiFloating as 1 or 0, and the press
        // count as 1 first and 2 afterward.
        if (scene == "loan_ocr") {
            FinanceSensorPointMethod.trackAppClick_243_8077(
                if (semiFloating) 1 else 0,
                eventName ?: "",
                eventLabel ?: "",
                if (source.isNullOrEmpty()) "" else source,
                GsonHelper.toJson(popWindowModel?.operationInfo?.operationSpmObject),
                if (firstBackPress) 1 else 2,
                pageTag ?: ""
            )
        } else if (scene == "loan_face") {
            FinanceSensorPointMethod.trackAppClick_244_8077(
                if (semiFloating) 1 else 0,
                eventName ?: "",
                eventLabel ?: "",
                if (source.isNullOrEmpty()) "" else source,
                GsonHelper.toJson(popWindowModel?.operationInfo?.operationSpmObject),
                if (firstBackPress) 1 else 2,
                pageTag ?: ""
            )
        }
        // Cleared even for scenes that reported nothing, so a later scene-specific report would
        // still count as a repeat.
        firstBackPress = false
        BM.mall().log(
            "finance_keep_dialog",
            mapOf("String1" to "3", "String2" to GsonHelper.toJson(popWindowModel))
        )
        val imageUrl = !(getImageUrl().isNullOrEmpty())
        val firstActionList =
            imageUrl && !(popWindowModel?.operationInfo?.operationInfo?.actionList.isNullOrEmpty()) && !actionShown
        val imgSize = getImageUrl()
        // Code 4 is logged at most once per press: when the url is empty, or when the url is
        // present but the matching size field is empty.
        if (imgSize.isNullOrEmpty()) {
            BM.mall().log(
                "finance_keep_dialog",
                mapOf("String1" to "4", "String2" to GsonHelper.toJson(popWindowModel))
            )
        } else {
            // The size field follows the same semiFloating choice as getImageUrl, e.g.
            // semiFloatingLayerImgSize when semiFloating is true.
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
        //当前曝光的弹窗没有被点击过并且有可点击的按钮展示挽留弹窗内容
        if (firstActionList) {
            actionShown = true
            // Passes source as the last argument, in the position where the Alipay controller
            // passes its tag.
            FinanceLoanKeepDialog.Factory.newInstance(
                scene,
                popWindowModel,
                semiFloating,
                source
            ).showIfAlive(activity)
            BM.mall().log(
                "finance_keep_dialog",
                mapOf("String1" to "6", "String2" to GsonHelper.toJson(popWindowModel))
            )
        } else {
            //如果没有可点击的按钮则直接关闭页面
            isEnabled = false
            // Disabling first keeps the dispatcher from calling this handler again, so the page
            // can actually close.
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }

    companion object {
        /**
         * Returned through popPage as the path of the keep-dialog query.
         */
        const val KEEP_DIALOG_PATH = "/api/v1/app/finance-growth/fgo/keepDialog/query"
    }
}
