/*
 * Shows front labels at several positions of one item view. Each position is backed by a ViewStub,
 * which is inflated into a ProductFrontLabelContainer the first time a model for that position
 * arrives. registerStub must be called for a position before showLabels gets a model for it.
 * showLabels then hides every container, shows again the ones named in the list, and posts a
 * FrontLabelRefreshTask to each one whose data changed. FrontLabelSensorBuilder turns the same
 * models into a JSON list for tracking.
 */
package com.torveria.duapp.modules.du_mall_common.widget.frontLabel

import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import com.melnetec.seller.R
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.frontlabel.FrontLabelSensorModel
import com.torveria.duapp.libs.frontlabel.ProductFrontLabelModel
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils
import app.debug.EnvFlags

/**
 * @description 商品标签显示帮助类
 */
class ProductFrontLabelHelper(
    /**
     * 在layout xml中注册一个ViewStub，并使用注册的stub显示标签
     * 如果一个ViewStub inflate出来的不是ProductFrontLabelContainer 这里不会持有
     */
    private val stubs: SparseArray<ViewStub> = SparseArray(),
    internal val containers: SparseArray<ProductFrontLabelContainer> = SparseArray()
) {
    /**
     * When EnvFlags is on, a stub that already has a layout fails at once, because the helper
     * always replaces that layout with its own label layout.
     */
    fun registerStub(position: Int, stub: ViewStub) {
        if (EnvFlags.enabled) {
            if (stub.layoutResource != 0) {
                throw IllegalStateException("Only can set LayoutResource In this Helper")
            }
        }
        stub.setLayoutResource(R.layout.du_mall_common_view_item_product_front_label)
        stubs.put(position, stub)
    }

    fun showLabels(labels: List<ProductFrontLabelModel>) {
        // Hiding everything first means a position that is missing from labels stays hidden.
        for (i in 0 until containers.size()) {
            containers.keyAt(i)
            containers.valueAt(i).visibility = View.GONE
        }
        labels.forEach { model: ProductFrontLabelModel ->
            var container = containers[model.position]
            if (container == null) {
                val position = model.position
                val stub = stubs[model.position]
                // When EnvFlags is off, a missing stub just leaves that position empty.
                if (stub == null && EnvFlags.enabled) {
                    throw IllegalStateException("Do not register ViewStub for this position ${model.position}")
                }
                // If the inflated view is not a ProductFrontLabelContainer, nothing is stored and
                // the position is skipped.
                container = stub?.inflate() as? ProductFrontLabelContainer
                if (container != null) {
                    when (position) {
                        6 -> container.gravity = Gravity.END
                        else -> {}
                    }
                    containers.put(position, container)
                }
            }
            if (container == null) {
                return@forEach
            }
            container.visibility = View.VISIBLE
            container.onLabelClickCallback = null
            val hasChanged =
                if (ProductFrontLabelContainerConfig.postSafelyOptimize.value == true) {
                    val dataChanged = container.data != model
                    container.data = model
                    val ret = dataChanged
                    ret
                } else true
            if (!hasChanged) {
                return@forEach
            }
            container.hideAllLabels()
            // The new generation makes any task still queued for this container return without
            // drawing. If labels holds two models for the same position, only the later one is
            // drawn.
            val taskId = container.intAtomic.incrementAndGet()
            ViewTouchUtils.postSafely(
                container,
                FrontLabelRefreshTask(
                    generation = taskId,
                    container = container,
                    model = model
                )
            )
        }
    }

    object FrontLabelSensorBuilder {

        /**
         * Example: models at positions 1 and 6, with two labels and one label, give three entries
         * with locations "1", "1" and "6". A null result from GsonHelper becomes an empty string.
         */
        fun buildSensorJson(labels: List<ProductFrontLabelModel>): String {
            val sensorList = mutableListOf<FrontLabelSensorModel>()
            labels.forEach { m ->
                m.labelInfo?.forEach { label ->
                    sensorList.add(
                        FrontLabelSensorModel(
                            labelType = label.type,
                            labelId = label.labelId,
                            labelContent = label.labelContent,
                            labelLocation = m.position.toString(),
                            trackMap = label.track
                        )
                    )
                }
            }
            return GsonHelper.toJson(sensorList) ?: ""
        }

    }

}
