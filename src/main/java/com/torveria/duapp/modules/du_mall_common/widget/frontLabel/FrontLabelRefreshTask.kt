/*
 * Lays out one product's front labels inside a ProductFrontLabelContainer, as a Runnable posted to
 * that container. It first checks its generation against the container's counter. It then resets
 * the width budget, hides earlier labels and walks the label list in order. Labels with show type
 * "4", an icon or a shown frame each get their own cached view. Other labels are collected and
 * passed together to addLabel. Each label measured here subtracts its width from remainingWidth,
 * so later labels get less space.
 */
package com.torveria.duapp.modules.du_mall_common.widget.frontLabel

import com.torveria.duapp.libs.frontlabel.ProductFrontLabelInfo
import com.torveria.duapp.libs.frontlabel.ProductFrontLabelModel
import com.torveria.duapp.modules.du_mall_common.utils.addToLinearLayout
import app.display.ScreenUtils

internal class FrontLabelRefreshTask(
    private val generation: Int,
    private val container: ProductFrontLabelContainer,
    private val model: ProductFrontLabelModel,
) : Runnable {

    override fun run() {
        val curGeneration = container.intAtomic.get()
        // ProductFrontLabelHelper.showLabels increments intAtomic before posting each task. If two
        // models are posted to the same container before either task runs, the first task sees 2
        // against its own 1 and returns, so only the newest model is drawn.
        if (generation != curGeneration) return

        // The budget restarts from the container's width when the task runs, not when it was
        // posted.
        container.remainingWidth = container.width.toFloat()
        container.hideAllLabels()

        model.labelInfo?.let { labelInfoList ->

            val nonImageLabelInfoList = mutableListOf<ProductFrontLabelInfo>()

            // 标签类型：1000 无，1001 展示样式4，1002 带图标，1003 带边框，1004 其他，1005 展示样式5
            var preShowType = 1000

            var lastNonImageInfo: ProductFrontLabelInfo? = null
            // realLabelCount counts the filled views and is the key into labelViews. It differs
            // from labelIndex whenever plain labels are merged or labels are skipped.
            var realLabelCount = 0

            labelInfoList.forEachIndexed { labelIndex, info ->
                when {
                    // 处理展示样式5的标签
                    info.labelShowType == "5" -> {
                        // A style 5 label is drawn only at the start of the list or right after
                        // another style 5 label. One that appears later is dropped, and
                        // preShowType keeps its previous value.
                        if (labelIndex == 0 || preShowType == 1005) {
                            // Big image views are cached by list position, not by realLabelCount,
                            // and are created and attached only the first time a position needs
                            // one.
                            val view = container.overflowLabelViews[labelIndex]
                                ?: ProductFrontLabelBigImage(
                                    container.context,
                                    defaultHeight = ScreenUtils.dpToPx(11),
                                ).also { view ->
                                    container.addToLinearLayout(view, 22, 22)
                                    container.overflowLabelViews[labelIndex] = view
                                }

                            val width = view.measureLabel(info, container.remainingWidth, false, 1000, 1000)
                            container.remainingWidth -= width
                            preShowType = 1005
                        }
                    }

                    // 已展示展示样式5的标签后，忽略其他展示样式的标签
                    preShowType == 1005 -> {
                        // This skips only the current item, but the loop goes on. Every later
                        // label that is not style 5 lands here, because preShowType stays 1005.
                        return@forEachIndexed
                    }

                    // 处理展示样式4的标签
                    info.labelShowType == "4" -> {
                        // Flushing the pending plain labels first keeps them in front of this
                        // label, as one merged label.
                        if (nonImageLabelInfoList.isNotEmpty() && lastNonImageInfo != null) {
                            container.addLabel(
                                labelInfoList = nonImageLabelInfoList,
                                labelInfo = lastNonImageInfo,
                                labelIndex = realLabelCount,
                                isLastLabel = false,
                                preShowType = 1000
                            )
                            realLabelCount++
                            nonImageLabelInfoList.clear()
                        }

                        val isLastLabel = labelIndex == labelInfoList.size - 1 && nonImageLabelInfoList.isEmpty()

                        // 下一个标签的类型
                        val nextInfo = model.labelInfo?.getOrNull(labelIndex + 1)
                        // The mode describes the next entry in the same priority as the branches.
                        // For example, a next label that is not style 4 but has a non-empty
                        // iconUrl gives 1002, and no next label gives 1000.
                        val curDisplayMode = when {
                            nextInfo == null -> 1000
                            nextInfo.labelShowType == "4" -> 1001
                            nextInfo.iconUrl?.isNotEmpty() == true -> 1002
                            nextInfo.isShowWireframe && ProductFrontLabelContainer.hasFrameOrBgColor(nextInfo) -> 1003
                            else -> 1004
                        }
                        val view = container.labelViews[realLabelCount]
                            ?: container.createLabelView().also { view ->
                                container.labelViews[realLabelCount] = view
                            }

                        // If no view is available, the label is still counted but takes no width.
                        val width = view?.measureLabel(info, container.remainingWidth, isLastLabel, curDisplayMode, 1000) ?: 0f

                        container.remainingWidth -= width
                        realLabelCount++
                        preShowType = 1001
                    }

                    // 处理带图标的标签
                    info.iconUrl?.isNotEmpty() == true -> {
                        if (nonImageLabelInfoList.isNotEmpty() && lastNonImageInfo != null) {
                            container.addLabel(
                                labelInfoList = nonImageLabelInfoList,
                                labelInfo = lastNonImageInfo,
                                labelIndex = realLabelCount,
                                isLastLabel = false,
                                preShowType = 1000
                            )
                            realLabelCount++
                            nonImageLabelInfoList.clear()
                        }

                        val isLastLabel = labelIndex == labelInfoList.size - 1 && nonImageLabelInfoList.isEmpty()

                        val view = container.labelViews[realLabelCount]
                            ?: container.createLabelView().also { view ->
                                container.labelViews[realLabelCount] = view
                            }

                        // Icon labels pass 1000 for both modes, unlike style 4 labels, which pass
                        // the next label's mode.
                        val width = view?.measureLabel(info, container.remainingWidth, isLastLabel, 1000, 1000) ?: 0f

                        container.remainingWidth -= width
                        realLabelCount++
                        preShowType = 1002
                    }

                    // 处理展示边框且带边框或背景颜色的标签
                    info.isShowWireframe && ProductFrontLabelContainer.hasFrameOrBgColor(info) -> {
                        if (nonImageLabelInfoList.isNotEmpty() && lastNonImageInfo != null) {
                            container.addLabel(
                                labelInfoList = nonImageLabelInfoList,
                                labelInfo = lastNonImageInfo,
                                labelIndex = realLabelCount,
                                isLastLabel = false,
                                preShowType = 1000
                            )
                            realLabelCount++
                            nonImageLabelInfoList.clear()
                        }

                        val isLastLabel =
                            labelIndex == labelInfoList.size - 1 && nonImageLabelInfoList.isEmpty()
                        val view = container.labelViews[realLabelCount]
                            ?: container.createLabelView().also { view ->
                                container.labelViews[realLabelCount] = view
                            }

                        val width = view?.measureLabel(info, container.remainingWidth, isLastLabel, 1000, 1000) ?: 0f

                        container.remainingWidth -= width
                        realLabelCount++
                        preShowType = 1003
                    }

                    // 其余标签先收集，之后合并展示
                    else -> {
                        // Plain labels take no width here. The batch goes to addLabel when the
                        // next styled label or the end of the list is reached.
                        nonImageLabelInfoList.add(info)
                        lastNonImageInfo = info
                    }
                }
            }

            // Example: for [plain A, plain B, icon C, plain D], A and B are flushed as label 0
            // when C arrives and C fills labelViews[1]. D is then added here as label 2, with
            // isLastLabel true and preShowType 1002.
            if (nonImageLabelInfoList.isNotEmpty()) {
                container.addLabel(
                    labelInfoList = nonImageLabelInfoList,
                    labelInfo = lastNonImageInfo,
                    labelIndex = realLabelCount,
                    isLastLabel = true,
                    preShowType = preShowType,
                )
            }
        }
    }


}
