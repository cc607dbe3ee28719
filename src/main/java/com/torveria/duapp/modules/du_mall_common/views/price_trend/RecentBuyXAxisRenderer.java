/*
 * X-axis renderer that measures each label before the base draw. It moves the label right by half
 * its width, then clamps it between the content's left edge plus the full width and its right edge
 * minus a quarter width.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.torveria.duapp.libs.MPChart.components.XAxis;
import com.torveria.duapp.libs.MPChart.renderer.XAxisRenderer;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecentBuyXAxisRenderer extends XAxisRenderer {

    @NotNull
    public final Rect textBounds;

    public RecentBuyXAxisRenderer(@NotNull com.torveria.duapp.libs.MPChart.utils.ViewPortHandler viewPortHandler, @NotNull XAxis xAxis, @NotNull com.torveria.duapp.libs.MPChart.utils.Transformer trans) {
        super(viewPortHandler, xAxis, trans);
        this.textBounds = new Rect();
    }

    @Override
    protected void drawLabel(@Nullable Canvas c, @NotNull String formattedLabel, float x, float y, @Nullable com.torveria.duapp.libs.MPChart.utils.MPPointF anchor) {
        // textBounds is refilled for every label, so no Rect is allocated per draw.
        this.mAxisLabelPaint.getTextBounds(formattedLabel, 0, formattedLabel.length(), this.textBounds);
        float width = this.textBounds.width();
        // Keep the label inside the content area
        super.drawLabel(c, formattedLabel, RangesKt.coerceIn(x + (width / 2.0f), width + this.mViewPortHandler.getContentRect().left, this.mViewPortHandler.getContentRect().right - (width / 4.0f)), y, anchor);
    }
}
