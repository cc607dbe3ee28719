/*
 * Decides whether a reach popup should appear on the seller centre and shows it. tryShow runs only
 * on the first pass, then suspends on queryPopupReach until onFinish resumes it with result, which
 * turns true only after one of three dialogs is shown. A null styleType opens the URL-based
 * PopupReachDialog. A notice opens a two-button basic dialog with exposure and click tracking. A
 * customize popup with neZhaUrl opens IMCWebBottomDialog. popupId, popupName and blockTitle are
 * set in onSuccess and then read by exposureObserver and the button callbacks, so they must be
 * filled before the observer is added or a button is tapped.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog

import android.util.ArrayMap
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.merchant.center.dialog.IMCWebBottomDialog
import com.torveria.duapp.modules.mall_seller.merchant.center.dialog.PopupReachDialog
import com.torveria.duapp.modules.mall_seller.merchant.center.model.PopupReachModel
import app.router.RouterHelper
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 触达弹窗
 */
class IMCPopupDialogDelegate(activity: FragmentActivity) : IMCBaseDialogDelegate(activity) {
    /**
     * Builds this delegate for a given activity, so callers can create it through DelegateFactory.
     */
    class Factory : DelegateFactory {
        override fun createDelegate(activity: FragmentActivity): IMCBaseDialogDelegate {
            return IMCPopupDialogDelegate(activity)
        }
    }

    /**
     * Empty until a notice or customize popup arrives. The URL-style branch never sets these
     * fields.
     */
    private var popupId: String = ""
    private var popupName: String = ""
    private var blockTitle: String = ""
    /**
     * Sends the exposure event again on every resume that follows a pause, for example when the
     * user comes back from another screen while the notice is up. wasPaused is never reset, so
     * after the first pause every later ON_RESUME tracks.
     */
    private val exposureObserver = object : LifecycleEventObserver {
        private var wasPaused = false

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // addObserver replays events up to the current state, so the catch-up ON_RESUME
            // arrives while wasPaused is false and is not tracked twice.
            if (wasPaused && event == Lifecycle.Event.ON_RESUME) {
                // 执行需要在ON_PAUSE之后执行的操作
                SensorTracker.track(
                    "trade_seller_central_block_exposure", "309", "1", ArrayMap<String, Any>(8).apply {
                        put("block_content_title", blockTitle)
                        put("popup_id", popupId)
                        put("popup_name", popupName)
                    }
                )
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                wasPaused = true
            }
        }
    }

    override suspend fun tryShow(): Boolean {
        // Returns false on any pass after the first without making the network call.
        if (!viewModel.globalStatus.isFirst) return false
        // The coroutine stays suspended until onFinish resumes it with result.
        return suspendCancellableCoroutine { continuation ->
            SellerFacade.queryPopupReach(callback = object : ToastErrorCallback<PopupReachModel>(activity) {
                // Stays false on every early return in onSuccess, so a missing or unusable model
                // means nothing was shown.
                var result = false

                override fun onSuccess(model: PopupReachModel?) {
                    super.onSuccess(model)
                    // A popupId of 0 is treated the same as a missing popup.
                    if (model == null || model.popupId == 0L) return

                    // The URL-style dialog needs a non-blank styleUrl. If it is absent, the method
                    // returns with result still false.
                    if (model.styleType == null) {
                        if (model.styleUrl.isNullOrBlank()) return
                        PopupReachDialog().apply {
                            arguments = bundleOf("model" to model)
                        }.show(activity.supportFragmentManager, null)
                    } else {
                        // A notice needs both a title and content. If either is empty, nothing is
                        // shown and no tracking is sent.
                        if (model.isNotice()) {
                            val info = model.extendConfigResp ?: return
                            if (info.title.isNullOrEmpty() || info.content.isNullOrEmpty()) return
                            // Stored before tracking and dialog creation so that the observer and
                            // both button callbacks report the same values.
                            blockTitle = info.title.orEmpty()
                            popupId = model.popupId.toSafeString()
                            popupName = model.name.orEmpty()
                            // The first exposure is sent here. Later ones come only from
                            // exposureObserver after a pause and resume.
                            SensorTracker.track(
                                "trade_seller_central_block_exposure", "309", "1", ArrayMap<String, Any>(8).apply {
                                    put("block_content_title", info.title.orEmpty())
                                    put("popup_id", popupId)
                                    put("popup_name", popupName)
                                }
                            )
                            MallDialogFactory.createDialogWithTag(
                                activity, MallDialogBasicModel(
                                    title = info.title,
                                    content = info.content,
                                    negativeContent = info.assistBtnText,
                                    negativeCallback = {
                                        if (info.assistBtnActionType == "URL") {
                                            // Navigation happens only for action type "URL".
                                            // Either button removes exposureObserver, so no more
                                            // exposure events are sent after a click.
                                            RouterHelper.openUrlWithBundle(activity, info.assistBtnActionUrl, null)
                                        }
                                        activity.lifecycle.removeObserver(exposureObserver)
                                        SensorTracker.track(
                                            "trade_seller_central_block_click", "309", "1", ArrayMap<String, Any>(8).apply {
                                                put("block_content_title", info.title ?: "")
                                                put("button_title", info.assistBtnText ?: "")
                                                put("popup_id", popupId)
                                                put("popup_name", popupName)
                                            }
                                        )
                                    },
                                    positiveContent = info.mainBtnText,
                                    positiveCallback = { _, _ ->
                                        if (info.mainBtnActionType == "URL") {
                                            RouterHelper.openUrlWithBundle(activity, info.mainBtnActionUrl, null)
                                        }
                                        activity.lifecycle.removeObserver(exposureObserver)
                                        SensorTracker.track(
                                            "trade_seller_central_block_click", "309", "1", ArrayMap<String, Any>(8).apply {
                                                put("block_content_title", info.title ?: "")
                                                put("button_title", info.mainBtnText ?: "")
                                                put("popup_id", popupId)
                                                put("popup_name", popupName)
                                            }
                                        )
                                    },
                                    cancelable = true,
                                )
                            )
                            // Registered only after the dialog is built, which starts resume-based
                            // exposure tracking for this notice.
                            activity.lifecycle.addObserver(exposureObserver)
                            // Reports the popup id to the server. The response goes to
                            // UnitRequestCallback and does not affect result.
                            SellerFacade.clickPopupReach(model.popupId, UnitRequestCallback())
                        } else if (model.isCustomize() && !model.neZhaUrl.isNullOrEmpty()) {
                            // The customize branch sets the id and name but leaves blockTitle as
                            // it was.
                            popupId = model.popupId.toSafeString()
                            popupName = model.name.orEmpty()
                            IMCWebBottomDialog().apply {
                                arguments = bundleOf("extendData" to model)
                            }.show(activity.supportFragmentManager, null)
                            SellerFacade.clickPopupReach(model.popupId, UnitRequestCallback())
                        } else {
                            // Any other style type shows nothing and leaves result false.
                            return
                        }
                    }
                    // Reached only after a dialog has been shown.
                    result = true
                }

                override fun onFinish() {
                    super.onFinish()
                    // Resumes tryShow exactly once, with the value that onSuccess left in result.
                    continuation.resume(result)
                }
            }.withoutToast())
        }
    }
}
