/*
 * A Runnable whose action code selects one of four jobs for its two untyped objects. It passes a
 * processor and surface output to DefaultSurfaceProcessor.k, registers a page callback on a
 * SwiperViewPager, fits a product item's origin price text beside its other views, or runs
 * JavaScript through a JsBridgeResponder's web view listener. Each branch casts c and d to the
 * types it needs.
 */
package androidx.camera.core.processing;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.SurfaceOutput;
import androidx.viewpager2.widget.SwiperViewPager;

import com.torveria.duapp.common.extension.ViewExtensionKt;
import com.torveria.duapp.hawk.render.components.HWSwiperPageCallback;
import com.torveria.duapp.hawk.render.components.ViewPagerComponent;
import com.torveria.duapp.libs.web.compat.ICompatWebView;
import com.torveria.duapp.modules.du_mall_common.views.ProductItemView2;
import com.torveria.duapp.modules.web.jsbrequest.JsBridgeResponder;

import app.display.ScreenUtils;

import java.util.regex.Pattern;

import kotlin.Lazy;

import app.log2.AppLogger;

public final class f_2 implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;

    public f_2(int action, Object first, Object second) {
        this.b = action;
        this.c = first;
        this.d = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Starts at 0 so that price tips which are not visible add no width to the fit check.
        int tipsWidth = 0;
        Object second = this.d;
        Object first = this.c;
        switch (this.b) {
            case 0:
                DefaultSurfaceProcessor.k((DefaultSurfaceProcessor) first, (SurfaceOutput) second);
                return;
            case 1:
                ViewPagerComponent viewPagerComponent = (ViewPagerComponent) second;
                SwiperViewPager swiperViewPager = (SwiperViewPager) first;
                swiperViewPager.registerOnPageChangeCallback(new HWSwiperPageCallback(viewPagerComponent, swiperViewPager));
                return;
            case 2:
                Lazy<Pattern> pattern = ProductItemView2.pattern;
                ProductItemView2 productItemView2 = (ProductItemView2) first;
                // Nothing is measured unless the view's activity is alive, and nothing changes
                // while originPriceView's visibility is 4.
                if (com.torveria.duapp.common.extension.ViewAliveKt.isActivityAlive(ViewExtensionKt.requireActivity(productItemView2))) {
                    TextView originPriceView = productItemView2.originPriceView;
                    if (originPriceView.getVisibility() != 4) {
                        // Example: take a measured width of 400, with dpToPx giving 60, 12 and 24
                        // for 30, 6 and 12. Then availableWidth is 340. Sold count 80, tips 50,
                        // text 70, price 100 and the 12 gap leave 28, which is not below 24, so
                        // the text is kept.
                        int availableWidth = productItemView2.getMeasuredWidth() - ScreenUtils.dpToPx(30);
                        int measuredWidth = productItemView2.getItemSoldNum().getMeasuredWidth();
                        View tvPriceTips = productItemView2.getTvPriceTips();
                        if (tvPriceTips.getVisibility() == 0) {
                            // The gap below is 6dp only when the tips add a positive width;
                            // visible tips that measure 0 get the 4dp gap.
                            tipsWidth = tvPriceTips.getMeasuredWidth();
                        }
                        Paint paint = originPriceView.getPaint();
                        // In this branch d carries the price string itself, measured with the
                        // view's own paint.
                        String str = (String) second;
                        // The origin price is cleared when less than 12dp would be left beside the other views.
                        originPriceView.setText(availableWidth - (measuredWidth + tipsWidth + (int) paint.measureText(str)
                                + productItemView2.getItemPrice().getMeasuredWidth()
                                + ScreenUtils.dpToPx(tipsWidth > 0 ? 6 : 4)) < ScreenUtils.dpToPx(12) ? "" : str);
                    }
                }
                return;
            default:
                JsBridgeResponder jsBridgeResponder = (JsBridgeResponder) first;
                try {
                    ICompatWebView listener = jsBridgeResponder.listener;
                    if (listener != null) {
                        // The result callback is null, so the script's return value is dropped; if
                        // no listener is set, the run does nothing.
                        listener.evaluateJavascript((String) second, null);
                    }
                    return;
                } catch (Throwable throwable) {
                    // Any Throwable from the call is logged under jockey-error and not rethrown,
                    // so it never reaches the thread that ran this.
                    AppLogger.wtfWithThrowable("jockey-error", throwable);
                    return;
                }
        }
    }
}
