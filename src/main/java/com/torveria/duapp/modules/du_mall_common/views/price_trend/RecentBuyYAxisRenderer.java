/*
 * Y-axis renderer with two layouts chosen by pageSourceType. On the product detail page only the
 * first and last entries get labels and only the first grid line is solid. Other pages draw labels
 * with the base drawYLabels and keep both the first and last grid lines solid. Label alignment and
 * x come from the axis side and label position. Label y and grid lines come from
 * getTransformedPositions as x,y pairs. pageSourceType is public and is not assigned in this
 * class; null selects the general layout.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.torveria.duapp.libs.MPChart.components.YAxis;
import com.torveria.duapp.libs.MPChart.renderer.YAxisRenderer;
import com.torveria.duapp.libs.MPChart.utils.ChartUtils;
import com.torveria.duapp.modules.du_mall_common.model.price_trend.TrendPricePageSourceType;

import org.jetbrains.annotations.Nullable;

public final class RecentBuyYAxisRenderer extends YAxisRenderer {

    @Nullable
    public TrendPricePageSourceType pageSourceType;

    public RecentBuyYAxisRenderer(com.torveria.duapp.libs.MPChart.utils.ViewPortHandler viewPortHandler, YAxis yAxis, com.torveria.duapp.libs.MPChart.utils.Transformer trans) {
        super(viewPortHandler, yAxis, trans);
    }

    @Override
    public void renderAxisLabels(@Nullable Canvas c) {
        if (!this.mYAxis.enabled || !this.mYAxis.drawLabels) {
            return;
        }
        float[] positions = getTransformedPositions();
        // Paint settings are reapplied from the axis on every render, and the typeface is reset to
        // the default.
        this.mAxisLabelPaint.setTypeface(null);
        this.mAxisLabelPaint.setTextSize(this.mYAxis.textSize);
        this.mAxisLabelPaint.setColor(this.mYAxis.textColor);
        float xOffset = this.mYAxis.xOffset;
        // Added to each label's y; a text height of 25 gives 10.
        float yOffset = ChartUtils.calcTextHeight(this.mAxisLabelPaint, "A") / 2.5f;
        YAxis.YAxisLabelPosition yAxisLabelPosition = this.mYAxis.getLabelPosition();
        float labelX = 0.0f;
        // A left-dependent axis keeps labelX at 0 with left alignment; only a right axis moves to
        // the content's right edge.
        if (this.mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
            this.mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
        } else if (this.mYAxis.getAxisDependency() == YAxis.AxisDependency.RIGHT) {
            // Outside the chart the text starts xOffset right of the content edge, and inside it
            // ends xOffset left of it: with right 300 and xOffset 8, that is 308 or 292.
            if (yAxisLabelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                this.mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
                float contentRight = this.mViewPortHandler.getContentRect().right;
                labelX = contentRight + xOffset;
            } else {
                this.mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
                float contentRight = this.mViewPortHandler.getContentRect().right;
                labelX = contentRight - xOffset;
            }
        }
        if (this.pageSourceType == TrendPricePageSourceType.TYPE_PRODUCT_DETAIL) {
            // On this path a null canvas returns before any drawing, while the general path passes
            // it on to drawYLabels.
            if (c == null) {
                return;
            }
            YAxis yAxis = this.mYAxis;
            // Starting at 1 skips the bottom entry when drawBottomYLabelEntry is false.
            int index = yAxis.drawBottomYLabelEntry ? 0 : 1;
            // The first label is reachable only when drawBottomYLabelEntry is set and the last only
            // when drawTopYLabelEntry is: with 5 entries, bottom true and top false, only label 0 is drawn.
            int end = yAxis.drawTopYLabelEntry ? yAxis.entries.length : yAxis.entries.length - 1;
            if (end > index) {
                int lastIndex = yAxis.entries.length - 1;
                float labelXOffset = yAxis.labelXOffset;
                // Product detail only shows the first and last labels
                while (index < end) {
                    if (index == 0 || index == lastIndex) {
                        // positions holds x,y pairs, so index * 2 + 1 is the y of entry index;
                        // labelXOffset is added to the side-based labelX.
                        c.drawText(this.mYAxis.getFormattedLabel(index), labelX + labelXOffset, positions[index * 2 + 1] + yOffset, this.mAxisLabelPaint);
                    }
                    index++;
                }
            }
            return;
        }
        // Other pages draw labels with the base drawYLabels, using the same x, positions and
        // vertical offset.
        drawYLabels(c, labelX, positions, yOffset);
    }

    @Override
    public void renderGridLines(@Nullable Canvas c) {
        if (c == null || !this.mYAxis.enabled) {
            return;
        }
        if (this.mYAxis.drawGridLines) {
            // Saving and restoring around the clip keeps the grid clip rect from affecting later
            // drawing on this canvas.
            int saveCount = c.save();
            c.clipRect(getGridClippingRect());
            float[] positions = getTransformedPositions();
            this.mGridPaint.setColor(this.mYAxis.gridColor);
            this.mGridPaint.setStrokeWidth(this.mYAxis.gridWidth);
            this.mRenderGridLinesPath.reset();
            int isProductDetail = this.pageSourceType == TrendPricePageSourceType.TYPE_PRODUCT_DETAIL ? 1 : 0;
            int index = 0;
            // Each grid line takes two floats, hence the step of 2, and each line is drawn as its
            // own path so it can get its own dash effect.
            while (index < positions.length) {
                Paint paint = this.mGridPaint;
                // Solid first line (and solid last line outside product detail), dashed otherwise
                if (isProductDetail != 0 ? index == 0 : index == 0 || index >= positions.length - 2) {
                    paint.setPathEffect(null);
                } else {
                    paint.setPathEffect(this.mYAxis.gridDashPathEffect);
                }
                linePath(this.mRenderGridLinesPath, index, positions);
                c.drawPath(this.mRenderGridLinesPath, this.mGridPaint);
                // Reset after each draw so the next line starts from an empty path.
                this.mRenderGridLinesPath.reset();
                index += 2;
            }
            c.restoreToCount(saveCount);
        }
    }
}
