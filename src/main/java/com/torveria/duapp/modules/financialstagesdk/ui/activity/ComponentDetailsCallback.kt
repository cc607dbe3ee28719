/*
 * Handles the network response that describes the installment-open page and turns it into UI on
 * FsInstallmentOpenHawkActivity. On success it stores the model on the view model, sizes the
 * dialog from the summed item heights, puts the title Hawk card into flTitleHawk and rebuilds
 * childViews into adapter rows. On a business error it marks the page loaded and records a stage
 * event. Both paths log and send the same mall_installment_open_hawk_stage point, differing only
 * in String1 and String3. The activity's viewModel, binding, childViews and adapter are shared
 * state written here.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import android.os.SystemClock
import android.view.ViewGroup
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.du_hawk.Hawk
import com.torveria.duapp.libs.du_hawk.HawkCardViewImpl
import com.torveria.duapp.libs.du_hawk.HawkModuleView
import com.torveria.duapp.modules.financialstagesdk.model.FsInstallmentOpenHawkItemViewTypeEnum
import com.torveria.duapp.modules.financialstagesdk.model.FsInstallmentOpenInputItemModel
import com.torveria.duapp.modules.financialstagesdk.model.FsInstallmentOpenListHawkItemModel
import com.torveria.duapp.modules.financialstagesdk.model.FsInstallmentOpenListInputItemModel
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentDetailsModel
import com.torveria.duapp.modules.financialstagesdk.model.credit.ComponentDetailsRoutingResDTOModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils
import com.torveria.duapp.modules.financialstagesdk.utils.FsLog
import api.model.SimpleErrorMsg
import finance.tracking.InstallmentTracker

class ComponentDetailsCallback(
    private val activity: FsInstallmentOpenHawkActivity) : BaseNetCallback<ComponentDetailsModel>(activity) {

    override fun onStart() {
        super.onStart()
        // The activity switches to its showNoNetwork state as the request starts.
        activity.showNoNetwork()
    }

    override fun onBzError(simpleErrorMsg: SimpleErrorMsg<ComponentDetailsModel>?) {
        FsLog.logger.let { l ->
            super.onBzError(simpleErrorMsg)
            activity.apply {
                // The page counts as loaded even though the request failed.
                viewModel.isPageLoaded = true
                val message = "$className fetchComponentDetails onBzError simpleErrorMsg = $simpleErrorMsg"
                l.info(message)
                showLoading()
                // String1 is empty for errors and "onSuccess" in the success path, which separates
                // the two outcomes in the same stage event.
                val stageMap = mapOf(
                    "String1" to "",
                    "String2" to financeEntrance,
                    "String3" to GsonHelper.toJson(simpleErrorMsg),
                )
                BM.mall().buryPointStart("mall_installment_open_hawk_stage", stageMap)
                l.info("mall_installment_open_hawk_stage ${GsonHelper.toJson(stageMap)}")
            }
        }
    }

    override fun onSuccess(data: ComponentDetailsModel?) {
        FsLog.logger.let { l ->
            super.onSuccess(data)
            activity.apply {
                // This time comes from elapsedRealtime, so it pairs with convertListEndTime below
                // as a monotonic span covering the list conversion.
                viewModel.requestEndTime = SystemClock.elapsedRealtime()
                // The model is stored before the title card is built, because setPageData reads it
                // back from the view model.
                viewModel.componentDetailsModel = data
                val message = "$className fetchComponentDetails onSuccess data = $data"
                l.info(message)

                val stageMap = mapOf(
                    "String1" to "onSuccess",
                    "String2" to financeEntrance,
                    "String3" to GsonHelper.toJson(data),
                )
                BM.mall().buryPointStart("mall_installment_open_hawk_stage", stageMap)
                l.info("mall_installment_open_hawk_stage ${GsonHelper.toJson(stageMap)}")

                trackPageRender()
                showEmpty()
                // The nested response is serialized and parsed back into
                // ComponentDetailsRoutingResDTOModel to read its viewData; a null at any step
                // leaves hawkItems null.
                hawkItems = data?.nodeData?.let { nodeData ->
                    GsonHelper.fromJson(
                        GsonHelper.serialize(nodeData.applyNodeDetailResponse),
                        ComponentDetailsRoutingResDTOModel::class.java,
                        "GsonHelper_fromJson"
                    ) as ComponentDetailsRoutingResDTOModel?
                }?.routingResDTO?.viewData?.toMutableList()
                l.info("$className")
                // Each item's extData is parsed for a height and the values are summed, with
                // missing or unparsed heights counting as 0. For example, heights 120, none and 80
                // give 200 dp.
                val height = hawkItems?.sumOf { responseViewData ->
                    val i = (GsonHelper.fromJson(
                        responseViewData.extData,
                        FsInstallmentOpenInputItemModel::class.java,
                        "GsonHelper_fromJson"
                    ) as FsInstallmentOpenInputItemModel?)?.height
                    val message = "$className fetchComponentDetails responseViewData.itemModel.height = $i"
                    l.info(message)
                    i ?: 0
                } ?: 0
                l.info("$className $height")
                // A total of 0 leaves the dialog height unchanged; otherwise the dp sum is
                // converted to pixels.
                if (height != 0) {
                    setDialogStyleHeight(DimenUtils.dpToPx(height))
                }
                // The container is cleared first so a repeated success does not stack title cards.
                binding.flTitleHawk.removeAllViews()

                // 添加第一个hawk
                hawkItems?.find {
                    it.type == FsInstallmentOpenHawkItemViewTypeEnum.HAWK.desc && it.path == "pages/stage-landing-title/index"
                }.run {
                    // run is called on the find result even when it is null, so a title card is
                    // always added; with no match, appKey and path are stored as null.
                    val h: HawkCardViewImpl = HawkModuleView(
                        this@apply, null, 0, Bundle().apply {
                            putString("appKey", this@run?.appid)
                            putString("path", this@run?.path)
                            putString("params", "")
                            putInt("width", ViewGroup.LayoutParams.MATCH_PARENT)
                            putInt("height", ViewGroup.LayoutParams.WRAP_CONTENT)
                        }
                    )
                    binding.flTitleHawk.addView(h)
                    h.setPageData(GsonHelper.toJson(viewModel.componentDetailsModel))
                }

                // The list is rebuilt from scratch on each success.
                childViews.clear()
                hawkItems?.forEach { item ->
                    when (item.type) {
                        // Card-number input items become input rows without a Hawk switch check.
                        FsInstallmentOpenHawkItemViewTypeEnum.CARD_NO_INPUT.desc -> {
                            l.info("$className onEvent convertList add 二要素")
                            childViews.add(FsInstallmentOpenListInputItemModel(item))
                        }

                        else -> {
                            // The title item is left out here because it is already shown in
                            // flTitleHawk.
                            if (item.path == "pages/stage-landing-title/index") {
                                l.info("$className onEvent convertList = 剔除标题栏")
                            } else {
                                // Other items are added only when Hawk's switch for their appid
                                // and path is on, with nulls passed as empty strings. Rejected
                                // items are logged and tracked as errors, and hawkViewCount counts
                                // only the added ones.
                                if(Hawk.getSwitch(
                                        item.appid ?: "",
                                        item.path ?: ""
                                    )) {
                                    l.info("$className onEvent convertList add path ${item.path}")
                                    childViews.add(FsInstallmentOpenListHawkItemModel(item))
                                    viewModel.hawkViewCount++
                                }else{
                                    val tip = "onEvent convertList hawk 参数有误 model = $item"
                                    l.info("$className $tip")
                                    InstallmentTracker.trackError("convertList hawk 参数有误 ${item}")
                                }
                            }
                        }
                    }
                }
                viewModel.convertListEndTime = SystemClock.elapsedRealtime()
                // childViews is handed to the adapter only after it is fully built.
                adapter.items = childViews
            }
        }
    }
}
