/*
 * Embeds a HawkModuleView page inside a module list item and keeps it fed with data from an
 * activity-scoped view model. The first update builds the hawk view from the item's appid and
 * path, adds it as the only child and binds the observers, guarded by a flag so later updates skip
 * that step. Every update then rebuilds the page data from the view model's component details and
 * its extra-info JSON and pushes it to the hawk view as a JSON string. After that, values emitted
 * by three LiveData streams are forwarded to the hawk view as extra data, and module events are
 * passed on as notifications.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.du_hawk.HawkModuleView
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.FsInstallmentOpenHawkItemModel
import com.torveria.duapp.modules.financialstagesdk.model.FsInstallmentOpenListHawkItemModel
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.FsInstallmentOpenHawkViewModel
import com.torveria.duapp.modules.financialstagesdk.utils.FsLog

/**
 * 钱包金融产品HawkView
 *
 */
class FsInstallmentOpenHawkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<FsInstallmentOpenListHawkItemModel>(context, attrs, defStyleAttr) {

    /**
     * Holds the latest model.data from update; here it is only read by the observer log lines.
     */
    private var itemModel: FsInstallmentOpenHawkItemModel? = null

    /**
     * Resolved lazily from the host activity, so every view of this type in the same activity
     * shares one view model instance and its state.
     */
    private val viewModel by requireActivity().viewModels<FsInstallmentOpenHawkViewModel>()

    private var hawkView: HawkModuleView? = null

    /**
     * Set once the hawk view and observers exist, so repeated update calls reuse them instead of
     * creating duplicates.
     */
    private var observersBound = false

    /**
     * Makes viewModel.hawkViewSizeChangedCallback fire at most once per view instance, however
     * many root size changes arrive.
     */
    private var rootSizeChanged = false

    init {
        layoutWidthHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        const val defaultIndex = 0
    }

    override fun onEvent(eventType: Int, model: Any?) {
        // The event type and model are ignored; before the first update hawkView is null and
        // nothing happens.
        hawkView?.notifyEvent()
    }

    override fun update(model: FsInstallmentOpenListHawkItemModel) {
        super.update(model)
        FsLog.logger.i("FsInstallmentOpenHawkView update model = $model")
        itemModel = model.data
        if (!observersBound) {
            // Clears any earlier children so the hawk view created below is the only one.
            removeAllViews()
            // A missing appid or path is passed on as an empty string rather than being skipped.
            val appKey = model.data?.appid ?: ""
            val path = model.data?.path ?: ""
            val params = Bundle()
            params.putString("appKey", appKey)
            params.putString("path", path)
            params.putString("params", "")
            params.putInt("width", ViewGroup.LayoutParams.MATCH_PARENT)
            params.putInt("height", ViewGroup.LayoutParams.WRAP_CONTENT)
            FsLog.logger.i(
                "FsInstallmentOpenHawkView createWalletFinanceProductHawkView pagePath = $path, params = "
            )
            val hawkView = HawkModuleView(context, null, 0, params).apply {
                setRootSizeChangedCallback { width, height ->
                    FsLog.logger.i(
                        "FsInstallmentOpenHawkView update setRootSizeChangedCallback path = ${model.data?.path}, width = $width, height = $height"
                    )
                    // For example, root sizes of 1080x300 and then 1080x420 reach the view model
                    // only for the first one.
                    if (!rootSizeChanged) {
                        viewModel.hawkViewSizeChangedCallback()
                    }
                    rootSizeChanged = true
                }
            }
            this.hawkView = hawkView
            this.addView(hawkView)

            initObserve()
            observersBound = true  // 一次性函数
        }
        // Parsed again on every update, so the page always gets the view model's current extra
        // info; fields fall back to null if parsing yields nothing.
        val finalExtraInfoModel =
            GsonHelper.fromJson(
                viewModel.extraInfoModelJsonStr,
                FinanceExtraInfoModel::class.java,
                "GsonHelper_fromJson"
            )
        val pageData = mapOf(
            // pageData
            "nodeData" to viewModel.componentDetailsModel?.nodeData,
            "financeInfo" to viewModel.componentDetailsModel?.financeInfo,
            "nativeData" to mapOf(
                "skuId" to finalExtraInfoModel?.skuId,
                "typeId" to finalExtraInfoModel?.typeId,
                "orderNo" to finalExtraInfoModel?.orderNo,
                "finance_entrance" to viewModel.financeEntrance,
                "extraInfo" to finalExtraInfoModel,
            ),
        )
        FsLog.logger.i(
            "FsInstallmentOpenHawkView update setPageData = $pageData, model = $model"
        )

        hawkView?.setPageData(GsonHelper.toJson(pageData))
        // Replaced on every update; it only logs the reported page size.
        hawkView?.setPageSizeCallback { width, height ->
            FsLog.logger.i(
                "FsInstallmentOpenHawkView update setPageSizeCallback path = ${model.data?.path} width = $width, height = $height"
            )
        }
    }

    private fun initObserve() {
        // The lifecycle owner is the context cast to AppCompatActivity; if the cast fails, this
        // and the later registrations are skipped while observersBound is still set.
        viewModel.inputData.observe(
            context as? AppCompatActivity ?: return,
            Observer {
                // Null emissions are dropped, and all three streams feed the same updateExtraData
                // call.
                if (it != null) {
                    FsLog.logger.i(
                        "FsInstallmentOpenHawkView initObserve viewModel.inputData.observe it = $it, model = $itemModel"
                    )
                    hawkView?.updateExtraData(it)
                }
            }
        )

        viewModel.submitData.observe(
            context as? AppCompatActivity ?: return,
            Observer {
                if (it != null) {
                    FsLog.logger.i(
                        "FsInstallmentOpenHawkView initObserve viewModel.submitData.observe it = $it, model = $itemModel"
                    )
                    hawkView?.updateExtraData(it)
                }
            }
        )

        viewModel.agreementAgreeData.observe(
            context as? AppCompatActivity ?: return,
            Observer {
                if (it != null) {
                    FsLog.logger.i(
                        "FsInstallmentOpenHawkView initObserve viewModel.agreementAgreeData.observe it = $it, model = $itemModel"
                    )
                    hawkView?.updateExtraData(it)
                }
            }
        )
    }
}
