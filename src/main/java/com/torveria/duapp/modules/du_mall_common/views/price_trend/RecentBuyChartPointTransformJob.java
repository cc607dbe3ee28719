/*
 * Chart job that, when run, writes its x and y values into its buffer, passes them through the
 * transformer and hands the target view with the result to the chart object. As a pooled object,
 * instantiate builds a fresh job from the same chart, x value, transformer and target.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend;

import app.chart4.PointAnimatorBase;

import org.jetbrains.annotations.NotNull;

public final class RecentBuyChartPointTransformJob extends PointAnimatorBase {
    public RecentBuyChartPointTransformJob(com.torveria.duapp.libs.MPChart.utils.ViewPortHandler chart, float xValue, com.torveria.duapp.libs.MPChart.utils.Transformer transformer, RecentBuyChartView target) {
        super(chart, xValue, transformer, target);
    }

    @Override // com.torveria.duapp.libs.MPChart.utils.ObjectPool.Poolable
    @NotNull
    public com.torveria.duapp.libs.MPChart.utils.ObjectPool.Poolable instantiate() {
        // The target is cast back to RecentBuyChartView to match this constructor.
        return new RecentBuyChartPointTransformJob(this.chart, this.valueX, this.transformer, (RecentBuyChartView) this.target);
    }

    @Override // java.lang.Runnable
    public void run() {
        // values is reused: slot 0 takes x and slot 1 takes y before the two calls below read it.
        float[] fArr = this.values;
        fArr[0] = this.valueX;
        fArr[1] = this.valueY;
        this.transformer.g(fArr);
        this.chart.a(this.target, this.values);
    }
}
