/*
 * Draws a radar chart: concentric polygon rings, dashed spokes from the center to each vertex, a
 * dashed circle and one closed polygon per RadarData entry, with every vertex placed clockwise
 * from the top. onSizeChanged stores the center and radius that onDraw reads, so before the first
 * size change every shape collapses to a point at the origin. Setting data through setData, count
 * or layerCount invalidates the view, and count also recomputes angleStep.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.torveria.duapp.common.extension.safeList
import app.display.ScreenUtils
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class MallRadarView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    // 中心
    private var centerX: Int = 0
    private var centerY: Int = 0

    // 半径
    private var radius: Float = 0f

    // 数据
    private var dataList: List<RadarData> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The dataList setter calls invalidate, so the new list is drawn on the next frame with no
     * other call needed.
     */
    fun setData(list: List<RadarData>) {
        dataList = list
    }

    // 数据点个数，同时也是边数
    var count: Int = 5
        set(value) {
            field = value
            // Keeps angleStep equal to a full turn split into count parts; for example, count 5
            // gives 2π/5 ≈ 1.2566 rad (72°). onDraw uses this value for the rings, the spokes and
            // the data polygons.
            angleStep = (2 * Math.PI / value).toFloat()
            invalidate()
        }

    // 每条边的弧度
    private var angleStep = (2 * Math.PI / count).toFloat()

    // 背景层级的个数
    var layerCount: Int = 4
        set(value) {
            // Only a redraw is needed, because the ring spacing radius / layerCount is computed
            // inside onDraw.
            field = value
            invalidate()
        }

    // 最外层边框画笔
    private val axisPaint = Paint().apply {
        color = Color.parseColor("#E5E6EB")
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = ScreenUtils.dpToPx(0.5f).toFloat()
    }

    // 背景层级画笔
    private val layerPaint = Paint().apply {
        color = Color.parseColor("#80E5E6EB")
        isAntiAlias = true
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(ScreenUtils.dpToPx(3f).toFloat(), ScreenUtils.dpToPx(3f).toFloat()), 0f)
        strokeWidth = ScreenUtils.dpToPx(0.5f).toFloat()
    }

    // 背景发射线画笔
    private val spokePaint = Paint().apply {
        color = Color.parseColor("#E5E6EB")
        isAntiAlias = true
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(ScreenUtils.dpToPx(3f).toFloat(), ScreenUtils.dpToPx(3f).toFloat()), 0f)
        strokeWidth = ScreenUtils.dpToPx(0.5f).toFloat()
    }

    // 背景画笔
    private val backgroundPaint = Paint().apply {
        color = Color.parseColor("#F5F5F9")
        isAntiAlias = true
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(ScreenUtils.dpToPx(3f).toFloat(), ScreenUtils.dpToPx(3f).toFloat()), 0f)
        strokeWidth = ScreenUtils.dpToPx(0.5f).toFloat()
    }

    // 填充画笔
    private val fillPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    // 描边画笔
    private val strokePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = ScreenUtils.dpToPx(0.5f).toFloat()
        isAntiAlias = true
    }

    /**
     * Shapes are painted in this order: rings, spokes, circle, then data polygons, so each later
     * group lies on top of the earlier ones.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制背景层级
        var step = radius / layerCount
        // Ring i has radius step * i. With radius 100 and layerCount 4 the rings sit at 25, 50, 75
        // and 100, and only the last ring uses axisPaint.
        for (i in 1..layerCount) {
            // 绘制多边形路径
            val path = Path()
            val radiusLength = step * i
            for (j in 0 until count) {
                if (j == 0) {
                    val startX = centerX.toFloat()
                    val startY = centerY - radiusLength
                    path.moveTo(startX, startY) // 起始点在正上方
                } else {
                    val angle = angleStep * j
                    // x adds sin and y subtracts cos because screen y grows downward, which makes
                    // angles run clockwise from the top. Index 0 is the same point as angle 0,
                    // straight above the center. With count 5, j = 1 and radius 100, the vertex
                    // lands near (centerX + 95.1, centerY − 30.9).
                    val x = centerX + radiusLength * sin(angle)
                    val y = centerY - radiusLength * cos(angle)
                    path.lineTo(x.toFloat(), y.toFloat())
                }
            }
            path.close()
            canvas.drawPath(path, if (i < layerCount) layerPaint else axisPaint)
        }
        // 绘制发射线
        for (i in 0 until count) {
            val x = centerX + radius * sin(angleStep * i)
            val y = centerY - radius * cos(angleStep * i)
            canvas.drawLine(centerX.toFloat(), centerY.toFloat(), x.toFloat(), y.toFloat(), spokePaint)
        }

        // 绘制背景
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius, backgroundPaint)

        // 绘制数据
        for (it in dataList.safeList()) {
            val path = Path()
            for (i in 0 until count) {
                // Each value is a fraction of the radius, so 0.5 puts the vertex halfway out. A
                // missing value counts as 0 and pulls that vertex to the center, and values past
                // index count − 1 are ignored.
                val value = it.values.getOrNull(i) ?: 0f
                if (i == 0) {
                    val startX = centerX.toFloat()
                    val startY = centerY - radius * value
                    path.moveTo(startX, startY) // 起始点在正上方
                } else {
                    val angle = angleStep * i
                    val x = centerX.toFloat() + value * radius * sin(angle)
                    val y = centerY.toFloat() - value * radius * cos(angle)
                    path.lineTo(x.toFloat(), y.toFloat())
                }
            }
            path.close() // 闭合路径以形成封闭的多边形
            fillPaint.color = Color.TRANSPARENT
            canvas.drawPath(path, fillPaint)
            strokePaint.color = Color.TRANSPARENT
            canvas.drawPath(path, strokePaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The radius is half the shorter side, computed in Int before conversion, so w = 301 and h
        // = 200 give 100. The center is truncated the same way: 301 / 2 = 150.
        radius = ((min(w, h) / 2) * 1f)
        centerX = w / 2
        centerY = h / 2
    }

    /** One polygon of the radar: a fraction of the radius for each spoke, clockwise from the top. */
    data class RadarData(val values: List<Float>)
}
