/*
 * Divides the screen into square cells of areaWidthDp and keeps one SmartClickHeatMapModel per
 * cell, along with the weight sum, the area sums and the preload flag. create builds the empty
 * grid. getIndexes maps a down point to its cell, and getScrollRoad looks that cell up and pairs
 * it with enablePreLoad. The var fields are set from outside this class, and bpmMap turns them
 * into strings.
 */
package com.torveria.duapp.modules.du_mall_common.widget.smartClick.model

import android.graphics.Point
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SmartClickAllDataModel(
    //区域宽度dp
    val areaWidthDp: Int = -1,
    //屏幕宽度dp
    val screenWidthDp: Int = -1,
    //屏幕高度dp
    val screenHeightDp: Int = -1,
    //x轴区域数量
    val xCount: Int = -1,
    //y轴区域数量
    val yCount: Int = -1,
    //热力图
    val heatMap: List<List<SmartClickHeatMapModel>> = listOf(),
    //热力权重和
    var heatWeightSum: Float = 0f,
    //99%落点面积
    var road99AreaSum: Int = 0,
    //95%落点面积
    var road95AreaSum: Int = 0,
    //90%落点面积
    var road90AreaSum: Int = 0,
    //90%的roadKey预加载值
    var enablePreLoadRoadKey: Float = 0f,
    //本次是否可以预加载
    var enablePreLoad: Boolean = false
) : Parcelable {
    /**
     * Rebuilt on every read, so it always shows the current var values as strings.
     */
    val bpmMap
        get() = mapOf(
            "enablePreLoad" to enablePreLoad.toString(),
            "heatWeightSum" to heatWeightSum.toString(),
            "road99AreaSum" to road99AreaSum.toString(),
            "road95AreaSum" to road95AreaSum.toString(),
            "road90AreaSum" to road90AreaSum.toString(),
            "xCount" to xCount.toString(),
            "yCount" to yCount.toString(),
            "enablePreLoadRoadKey" to enablePreLoadRoadKey.toString()
        )

    /**
     * Integer division picks the cell: with areaWidthDp 50, point (120, 260) gives column 2, row
     * 5.
     */
    fun getIndexes(downPoint: Point): Point {
        return Point(
            downPoint.x / areaWidthDp,
            downPoint.y / areaWidthDp
        )
    }

    /**
     * Returns null when either index is outside the grid, because getOrNull yields null for an
     * out-of-range index.
     */
    fun getScrollRoad(downPoint: Point): Pair<Boolean, SmartClickHeatMapModel>? {
        val indexes = getIndexes(downPoint)
        return heatMap.getOrNull(indexes.x)
            ?.getOrNull(indexes.y)
            ?.let {
                return enablePreLoad to it
            }
    }

    /**
     * Builds new outer and inner lists and calls copy on each cell; only heatWeightSum and
     * enablePreLoad are carried over from the var fields, and the rest take their defaults.
     */
    fun copy(): SmartClickAllDataModel {
        return SmartClickAllDataModel(
            areaWidthDp = areaWidthDp,
            screenWidthDp = screenWidthDp,
            screenHeightDp = screenHeightDp,
            xCount = xCount,
            yCount = yCount,
            heatMap = heatMap.map {
                it.map {
                    it.copy()
                }
            },
            heatWeightSum = heatWeightSum,
            enablePreLoad = enablePreLoad
        )
    }

    companion object {
        fun create(screenWidthDp: Int, screenHeightDp: Int, areaWidthDp: Int): SmartClickAllDataModel {
            var xCount = (screenWidthDp / areaWidthDp)
            // Rounds up so a partial edge cell gets its own column: 360 dp with 50 dp cells gives
            // 7 plus 1, so 8.
            xCount += if ((screenWidthDp % areaWidthDp) > 0) 1 else 0

            var yCount = (screenHeightDp / areaWidthDp)
            yCount += if ((screenHeightDp % areaWidthDp) > 0) 1 else 0

            // The outer list holds xCount columns of yCount new cells each, which matches the
            // heatMap[x][y] lookup.
            val heatMap = ArrayList<List<SmartClickHeatMapModel>>(xCount)
            for (x in 0 until xCount) {
                val y = ArrayList<SmartClickHeatMapModel>(yCount)
                for (yIndex in 0 until yCount) {
                    y.add(SmartClickHeatMapModel())
                }
                heatMap.add(y)
            }
            return SmartClickAllDataModel(
                areaWidthDp = areaWidthDp,
                screenWidthDp = screenWidthDp,
                screenHeightDp = screenHeightDp,
                xCount = xCount,
                yCount = yCount,
                heatMap = heatMap
            )
        }
    }
}
