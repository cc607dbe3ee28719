/*
 * Base for a poolable, runnable chart job that holds a viewport handler, a transformer, a target
 * view, an x value with y starting at zero, and a reusable two-slot buffer for the point.
 */
package app.chart4;

import android.view.View;

import com.torveria.duapp.libs.MPChart.utils.ObjectPool;
import com.torveria.duapp.libs.MPChart.utils.Transformer;
import com.torveria.duapp.libs.MPChart.utils.ViewPortHandler;
import com.torveria.duapp.modules.du_mall_common.views.price_trend.RecentBuyChartView;

public abstract class PointAnimatorBase extends ObjectPool.Poolable implements Runnable {
    public ViewPortHandler chart;
    public Transformer transformer;
    public View target;
    public float valueX;
    public float valueY;
    /**
     * Allocated once per instance, so each run refills it instead of creating a new array.
     */
    public final float[] values;

    public PointAnimatorBase(ViewPortHandler chart, float valueX, Transformer transformer, RecentBuyChartView target) {
        this.values = new float[2];
        this.chart = chart;
        this.valueX = valueX;
        this.valueY = 0.0F;
        this.transformer = transformer;
        this.target = target;
    }
}
