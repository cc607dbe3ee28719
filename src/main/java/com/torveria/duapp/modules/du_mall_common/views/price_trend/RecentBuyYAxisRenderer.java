package com.torveria.duapp.modules.du_mall_common.views.price_trend;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.torveria.duapp.libs.MPChart.components.YAxis;
import com.torveria.duapp.libs.MPChart.renderer.t;
import com.torveria.duapp.modules.du_mall_common.model.price_trend.TrendPricePageSourceType;

import org.jetbrains.annotations.Nullable;

public final class RecentBuyYAxisRenderer extends t {

    @Nullable
    public TrendPricePageSourceType pageSourceType;

    public RecentBuyYAxisRenderer(com.torveria.duapp.libs.MPChart.utils.ViewPortHandler viewPortHandler, YAxis yAxis, com.torveria.duapp.libs.MPChart.utils.Transformer trans) {
        super(viewPortHandler, yAxis, trans);
    }

    @Override // com.torveria.duapp.libs.MPChart.renderer.t
    public void g(@Nullable Canvas c) {
        if (!this.g.a || !this.g.r) {
            return;
        }
        float[] positions = e();
        this.d.setTypeface(null);
        this.d.setTextSize(this.g.d);
        this.d.setColor(this.g.e);
        float xOffset = this.g.b;
        // Added to each label's y; a value of 25 from a gives 10.
        float yOffset = com.torveria.duapp.libs.MPChart.utils.i_2.a(this.d, "A") / 2.5f;
        YAxis.YAxisLabelPosition yAxisLabelPosition = this.g.I;
        // labelX stays 0 for a LEFT axis; a RIGHT axis with content right 300 and xOffset 8 gets
        // 308 outside the chart or 292 inside.
        float labelX = 0.0f;
        if (this.g.L == YAxis.AxisDependency.LEFT) {
            this.d.setTextAlign(Paint.Align.LEFT);
        } else if (this.g.L == YAxis.AxisDependency.RIGHT) {
            if (yAxisLabelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                this.d.setTextAlign(Paint.Align.LEFT);
                float contentRight = this.mViewPortHandler.b.right;
                labelX = contentRight + xOffset;
            } else {
                this.d.setTextAlign(Paint.Align.RIGHT);
                float contentRight = this.mViewPortHandler.b.right;
                labelX = contentRight - xOffset;
            }
        }
        if (this.pageSourceType == TrendPricePageSourceType.TYPE_PRODUCT_DETAIL) {
            // Unlike the other path, a null canvas here returns before anything is drawn.
            if (c == null) {
                return;
            }
            YAxis yAxis = this.g;
            int index = yAxis.E ? 0 : 1;
            // The first label is reachable only when E is set and the last only when F is: with l
            // 5, E true and F false, only label 0 is drawn.
            int end = yAxis.F ? yAxis.l : yAxis.l - 1;
            if (end > index) {
                int lastIndex = yAxis.l - 1;
                float labelXOffset = yAxis.J;
                // Product detail only shows the first and last labels
                while (index < end) {
                    if (index == 0 || index == lastIndex) {
                        // positions holds x, y pairs, so label index reads its y from index * 2 +
                        // 1.
                        c.drawText(this.g.d(index), labelX + labelXOffset, positions[index * 2 + 1] + yOffset, this.d);
                    }
                    index++;
                }
            }
            return;
        }
        c(c, labelX, positions, yOffset);
    }

    @Override // com.torveria.duapp.libs.MPChart.renderer.t
    public void i(@Nullable Canvas c) {
        if (c == null || !this.g.a) {
            return;
        }
        if (this.g.p) {
            // The clip is undone by restoreToCount so it does not affect later drawing.
            int saveCount = c.save();
            c.clipRect(d());
            float[] positions = e();
            this.c.setColor(this.g.g);
            this.c.setStrokeWidth(this.g.h);
            this.h.reset();
            int isProductDetail = this.pageSourceType == TrendPricePageSourceType.TYPE_PRODUCT_DETAIL ? 1 : 0;
            int index = 0;
            while (index < positions.length) {
                Paint paint = this.c;
                // Solid first line (and solid last line outside product detail), dashed otherwise
                if (isProductDetail != 0 ? index == 0 : index == 0 || index >= positions.length - 2) {
                    paint.setPathEffect(null);
                } else {
                    paint.setPathEffect(this.g.s);
                }
                f(this.h, index, positions);
                c.drawPath(this.h, this.c);
                // Resetting after each draw keeps lines from accumulating in the shared path.
                this.h.reset();
                index += 2;
            }
            c.restoreToCount(saveCount);
        }
    }
}
