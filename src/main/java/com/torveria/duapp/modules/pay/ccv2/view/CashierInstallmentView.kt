package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.display.ScreenUtils
import app.log2.AppLogger
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.modules.du_mall_common.extension.applyRecyclerDefaults
import com.torveria.duapp.modules.du_mall_common.model.pay.EPAIRateModel
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleExposureHelper
import com.torveria.duapp.modules.pay.ccv2.CcConstants.InstalmentType
import com.torveria.nestedceiling.widget.NestedChildRecyclerView
import kotlin.math.max

/**
 * 分期
 *
 */
class CashierInstallmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CcBaseView<EPAIRateModel>(context, attrs, defStyleAttr) {

    /**
     * Position used when no other position is given.
     */
    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * The list is built in code, not inflated, so its defaults are applied once here.
     */
    private val recyclerView = NestedChildRecyclerView(context)
    private var exposureHelper: MallModuleExposureHelper? = null
    private var recyclerInitialized = false
    private var itemClickListener: (EPAIRateModel, Boolean) -> Unit = { _, _ -> }
    private val adapter = NormalModuleAdapter()
    private val descMeasurePaint by lazy { Paint().apply { textSize = ScreenUtils.dpToPx(10f).toFloat() } }
    private val titleMeasurePaint by lazy { Paint().apply { textSize = ScreenUtils.dpToPx(12f).toFloat() } }
    private val tagMeasurePaint by lazy { Paint().apply { textSize = ScreenUtils.dpToPx(10f).toFloat() } }

    init {
        applyRecyclerDefaults(recyclerView, true, true)
    }

    /**
     * Only the alpha changes here: a disabled list is drawn at half opacity.
     */
    private fun setRecycleViewEnable(listEnable: Boolean) {
        if (listEnable) {
            recyclerView.alpha = 1F
        } else {
            recyclerView.alpha = 0.5F
        }
    }

    /**
     * Exposure reporting is turned off after this forced refresh and scroll.
     */
    fun refreshAndScrollTo(position: Int) {
        adapter.notifyDataSetChanged()
        recyclerView.scrollToPosition(position)
        exposureHelper?.setEnabled(false)
    }
    
    fun bindData(list: List<EPAIRateModel>?, cashierInstalmentType: Int, onItemClick: (EPAIRateModel, Boolean) -> Unit, enable: Boolean = true) {
        // A null list leaves the current items and setup untouched. An empty list still goes on
        // and clears the adapter.
        if (list == null) {
            return
        }

        // One-time setup on the first non-null bind. Later binds reuse the same helper, adapter
        // and layout manager.
        if (!recyclerInitialized) {
            (context as AppCompatActivity).let {
                exposureHelper = MallModuleExposureHelper(it, recyclerView, adapter, false).apply {
                    exposureDelegate.exposureDelay = 500L
                    reportOnChange = false
                }
            }

            adapter.delegate.registerView(EPAIRateModel::class.java, 1, null, -1, true, null, null, null, null) {
                // Item views call through the field rather than the lambda passed in, so each
                // bind's new onItemClick reaches views that already exist.
                CashierInstallmentItemViewV2(context) { item, isCanClick -> itemClickListener(item, isCanClick) }
            }
    
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.isHorizontalFadingEdgeEnabled = true
            recyclerView.setFadingEdgeLength(ScreenUtils.dpToPx(30f).toInt())
            recyclerInitialized = true
        }

        setRecycleViewEnable(enable)

        this.itemClickListener = onItemClick

        // If any item has a tag, every item gets showTag, so all items share one layout.
        val itemHasTag = list.firstOrNull { !it.contentList.isNullOrEmpty() } != null
        list.forEach {
            it.cashierInstalmentType = cashierInstalmentType
            it.showTag = itemHasTag
        }

        // Only this instalment type gets one shared width for every item. At 3x density, title
        // 100px and desc 80px plus 48px padding give 148, and a 130px tag plus 30px gives 160, so
        // every item gets 160.
        if (cashierInstalmentType == InstalmentType.INSTALMENT_TYPE_JWFQ.type) {
            var unifiedItemWidth = 0
            var maxItemContentWidth = 0
            var maxItemTagContentWidth = 0
            list.forEachIndexed { _, item ->
                val repayInfo = item.repayInfo ?: ""
                val installmentTitle = item.installmentTitle ?: ""
                // Only the first content entry is sized for the tag.
                val contentText = item.contentList?.firstOrNull()?.showContent

                // 直接计算包含padding的总宽度
                val titleW = (titleMeasurePaint.measureText(repayInfo).toInt() + ScreenUtils.dpToPx(16f)).toInt()
                val descW = (descMeasurePaint.measureText(installmentTitle).toInt() + ScreenUtils.dpToPx(16f)).toInt()
                // 获取正常内容项宽度
                val regularW = max(titleW, descW)
                AppLogger.info("CashierTrackLog: calculateAndApplyUnifiedWidth titleW: $titleW, descW: $descW, regularW: $regularW")

                // 更新最大宽度
                maxItemContentWidth = max(maxItemContentWidth, regularW)
                AppLogger.info("CashierTrackLog: calculateAndApplyUnifiedWidth maxRegularWidth: $maxItemContentWidth")

                // 检查是否需要更新标签宽度(包含padding)
                if (!contentText.isNullOrEmpty()) {
                    val tagW = tagMeasurePaint.measureText(contentText).toInt()
                    val tagNeededW = tagW + ScreenUtils.dpToPx(10f)
                    maxItemTagContentWidth = max(maxItemTagContentWidth, tagNeededW)
                    AppLogger.info("CashierTrackLog: calculateAndApplyUnifiedWidth tagW: $tagW, tagNeededW: $tagNeededW, maxTagNeededWidth: $maxItemTagContentWidth")
                }
            }
            
            // 选择正常内容和标签内容的较大值作为最终宽度
            unifiedItemWidth = max(maxItemContentWidth, maxItemTagContentWidth)
            AppLogger.info("CashierTrackLog: calculateAndApplyUnifiedWidth unifiedWidth: $unifiedItemWidth")
            list.forEach {
                it.itemWidth = unifiedItemWidth
            }
        }
        // 设置数据
        adapter.setItems(list)
        // Exposure is suspended after every bind.
        exposureHelper?.setSuspended(true)
    }

}
