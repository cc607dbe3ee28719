/*
 * Shows a marketing banner image scaled to the screen width and reports its clicks and exposures
 * to tracking calls chosen by the banner's source page. Callers pass a model to update, which
 * loads the image through setImage, installs a debounced click listener that opens jumpUrl, and
 * stores the model, element id and page name in fields. One onResume observer, registered on the
 * first update that has an AppCompatActivity context, reads those fields on each resume, so it
 * reports whichever model was stored last. Both paths end in reportBannerClick.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.modules.financialstagesdk.FinancialDSLPageType
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutFsFinanceMarketingBannerViewBinding
import com.torveria.duapp.modules.financialstagesdk.model.FinanceMarketingBannerModel
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils
import com.torveria.duapp.modules.financialstagesdk.utils.extension.addLifecycleObserverWith
import com.torveria.duapp.modules.financialstagesdk.utils.extension.loadImageCompat
import com.torveria.duapp.modules.financialstagesdk.utils.extension.preloadImage
import app.display.ScreenUtils

class FinanceMarketingBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot false and then added explicitly, so the layout root becomes this
     * FrameLayout's only child at construction.
     */
    val binding: LayoutFsFinanceMarketingBannerViewBinding =
        LayoutFsFinanceMarketingBannerViewBinding.inflate(
            LayoutInflater.from(context), this, false
        ).apply {
            addView(this.root)
        }

    /**
     * Latest arguments from update; the observer reads these fields on every resume instead of
     * capturing them, so a later update changes what is reported without registering another
     * observer.
     */
    private var exposureModel: FinanceMarketingBannerModel? = null
    private var exposureElementId: String? = null
    private var exposurePageName: String? = null
    /**
     * Set once an observer is registered, keeping it to one per view instance however often update
     * runs.
     */
    private var exposureObserverAdded = false

    private fun setImage(data: FinanceMarketingBannerModel?) {
        // Without an Activity context the screen width cannot be read, so nothing is preloaded or
        // shown.
        val activity = (this.context as? Activity) ?: let { return }
        // Preload the bitmap first so the banner can be sized to its aspect ratio before display
        preloadImage(data?.imgUrl) {
            // Width is the screen minus 20dp on each side and height keeps the bitmap's ratio: a
            // 1080px screen at density 3 gives 1080 - 60*2 = 960, and a 750x300 bitmap gives
            // 960*300/750 = 384px.
            this.bitmapCallback = { bitmap ->
                val imgWidth = bitmap.width
                val imgHeight = bitmap.height
                val screenAvilable =
                    ScreenUtils.getScreenWidth(activity) - DimenUtils.dpToPx(20) * 2
                val screenAvilableHeight = screenAvilable.toFloat() * imgHeight / imgWidth
                val lp = binding.ivBanner.layoutParams
                lp.width = screenAvilable
                lp.height = screenAvilableHeight.toInt()
                binding.ivBanner.layoutParams = lp
                binding.ivBanner.loadImageCompat(url = data?.imgUrl)
            }
            this
        }
    }

    /**
     * Each call replaces the click listener, so the debounce state restarts. The first call also
     * registers an onResume observer that reports an exposure for the latest non-null model,
     * whether or not it has a jumpUrl.
     */
    fun update(model: FinanceMarketingBannerModel?, elementId: String?, pageName: String?) {
        setImage(model)
        setOnClickListener(object : View.OnClickListener {
            // Per-listener timestamp starting at 0, so the first tap passes because
            // elapsedRealtime counts from boot.
            private var lastClickTime: Long = 0
            override fun onClick(v: View?) {
                // Taps within 500ms of the last accepted one are dropped; the time is updated only
                // for accepted taps.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return
                lastClickTime = SystemClock.elapsedRealtime()
                // A null model or empty jumpUrl makes the tap do nothing, with no click event
                // reported.
                model?.let { m ->
                    if (!m.jumpUrl.isNullOrEmpty()) {
                        reportBannerClick(this@FinanceMarketingBannerView, m, true, elementId, pageName)
                        // The click is reported before navigation; if uploadTask is null the event
                        // is still sent but nothing is launched.
                        FinancialStageKit.config.uploadTask?.launch(
                            this@FinanceMarketingBannerView.context,
                            m.jumpUrl ?: ""
                        )
                    }
                }
            }
        })

        exposureModel = model
        exposureElementId = elementId
        exposurePageName = pageName
        // The context is fixed for the view, so if it is not an AppCompatActivity no observer is
        // added and no exposure is ever reported.
        val activity = context as? AppCompatActivity
        if (!exposureObserverAdded && activity != null) {
            exposureObserverAdded = true
            // Fires on every onResume, including each return to the activity, and is skipped while
            // the stored model is null.
            activity.addLifecycleObserverWith(onResume = {
                exposureModel?.let { m ->
                    reportBannerClick(this@FinanceMarketingBannerView, m, false, exposureElementId, exposurePageName)
                }
            })
        }
    }

    companion object {
        /**
         * Chooses the tracking call by sourcePage across five page groups and uses isClick to pick
         * the click or exposure variant; a sourcePage matching none of them reports nothing. Null
         * pageName, bannerInfo or elementId are sent as empty strings.
         */
        private fun reportBannerClick(
            view: FinanceMarketingBannerView,
            model: FinanceMarketingBannerModel,
            isClick: Boolean,
            elementId: String?,
            pageName: String?,
        ) {
            if (model.sourcePage == FinancialDSLPageType.HAND_PAGE.type) {
                if (isClick) {
                    FinanceSensorPointMethod.trackAppClick_956_7572(
                        financeEntrance = pageName ?: "",
                        contentInfo = model.bannerInfo ?: "",
                        financeInfo = elementId ?: ""
                    )
                } else {
                    FinanceSensorPointMethod.trackAppExposure_956_7572(
                        financeEntrance = pageName ?: "",
                        contentInfo = model.bannerInfo ?: "",
                        financeInfo = elementId ?: ""
                    )
                }
            } else if (model.sourcePage == FinancialDSLPageType.OCR_PAGE.type ||
                model.sourcePage == FinancialDSLPageType.LOAN_OCR_PAGE.type
            ) {
                if (isClick) {
                    FinanceSensorPointMethod.trackAppClick_243_7572(
                        financeEntrance = pageName ?: "",
                        contentInfo = model.bannerInfo ?: "",
                        bizType = if (model.sourcePage == FinancialDSLPageType.OCR_PAGE.type) "分期" else "借钱",
                        financeInfo = elementId ?: ""
                    )
                } else {
                    FinanceSensorPointMethod.trackAppExposure_243_7572(
                        financeEntrance = pageName ?: "",
                        contentInfo = model.bannerInfo ?: "",
                        bizType = if (model.sourcePage == FinancialDSLPageType.OCR_PAGE.type) "分期" else "借钱",
                        financeInfo = elementId ?: ""
                    )
                }
            } else if (model.sourcePage == FinancialDSLPageType.FACE_PAGE.type ||
                model.sourcePage == FinancialDSLPageType.LOAN_FACE_PAGE.type
            ) {
                if (isClick) {
                    FinanceSensorPointMethod.trackAppClick_244_7572(
                        financeEntrance = pageName ?: "",
                        contentInfo = model.bannerInfo ?: "",
                        bizType = if (model.sourcePage == FinancialDSLPageType.FACE_PAGE.type) "分期" else "借钱",
                        financeInfo = elementId ?: ""
                    )
                } else {
                    FinanceSensorPointMethod.trackAppExposure_244_7572(
                        financeEntrance = pageName ?: "",
                        contentInfo = model.bannerInfo ?: "",
                        bizType = if (model.sourcePage == FinancialDSLPageType.FACE_PAGE.type) "分期" else "借钱",
                        financeInfo = elementId ?: ""
                    )
                }
            } else if (model.sourcePage == FinancialDSLPageType.PERSONAL_INFO_PAGE.type) {
                if (isClick) {
                    FinanceSensorPointMethod.trackAppClick_785_7572(
                        financeEntrance = pageName ?: "",
                        contentInfo = model.bannerInfo ?: "",
                        financeInfo = elementId ?: ""
                    )
                } else {
                    FinanceSensorPointMethod.trackAppExposure_785_7572(
                        financeEntrance = pageName ?: "",
                        contentInfo = model.bannerInfo ?: "",
                        financeInfo = elementId ?: ""
                    )
                }
            } else if (model.sourcePage == FinancialDSLPageType.BIND_CARD_PAGE.type) {
                if (isClick) {
                    // Bind-card events carry only contentInfo, so page name and element id are not
                    // sent.
                    FinanceSensorPointMethod.trackAppClick_1526_7572(
                        contentInfo = model.bannerInfo ?: ""
                    )
                } else {
                    FinanceSensorPointMethod.trackAppExposure_1526_7572(
                        contentInfo = model.bannerInfo ?: ""
                    )
                }
            }
        }
    }
}
