/*
 * Pooled job that, when run, fills the buffer with (valueX, valueY), calls transformer.g on it,
 * passes the target and the buffer to chart.a, then recycles itself; instances come from a static
 * pool of capacity 2.
 */
package app.chart4;

import com.torveria.duapp.libs.MPChart.utils.ObjectPool;
import com.torveria.duapp.libs.MPChart.utils.Transformer;
import com.torveria.duapp.libs.MPChart.utils.ViewPortHandler;
import com.torveria.duapp.modules.du_mall_common.views.price_trend.RecentBuyChartView;

public final class PooledPointAnimator extends PointAnimatorBase {
    public static final ObjectPool<PooledPointAnimator> POOL;

    @Override
    public final void run() {
        float animatedValue = this.valueX;
        float[] points = this.values;
        points[0] = animatedValue;
        points[1] = this.valueY;
        Transformer transformer = this.transformer;
        transformer.g(points);
        this.chart.a(this.target, points);
        // Recycled last, after the buffer has been used, because a recycled instance can be handed
        // out again and overwritten.
        POOL.recycle(this);
    }

    @Override
    public final ObjectPool.Poolable instantiate() {
        // The pool calls this to make new instances; the target field is typed View, so it is cast
        // back for the constructor.
        return new PooledPointAnimator(this.chart, this.valueX, this.transformer, (RecentBuyChartView) this.target);
    }

    static {
        POOL = ObjectPool.create(2, new PooledPointAnimator(null, 0.0F, null, null));
        POOL.f = 0.5F;
    }

    public PooledPointAnimator(ViewPortHandler chart, float valueX, Transformer transformer, RecentBuyChartView target) {
        super(chart, valueX, transformer, target);
    }
}
