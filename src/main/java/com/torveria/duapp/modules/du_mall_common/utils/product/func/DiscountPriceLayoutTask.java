/*
 * Runs after a product item view is measured and decides whether the discount text and the arrow
 * label still fit on the price row. It also reports a price anomaly. The task is built with a
 * snapshot of func.bindCounter plus the row's views and discount text, and it does nothing if the
 * counter has moved on. This keeps a rebound view from being laid out with stale data. The widths
 * of the price, tag, discount text and arrow, plus a gap, are compared with the item's width less
 * a side margin.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.func;

import android.view.View;
import android.widget.TextView;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils;
import com.torveria.duapp.modules.du_mall_common.utils.product.BaseMallProductItemView;
import com.torveria.duapp.modules.du_mall_common.utils.product.ProductTracker;
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel;

import kotlin.text.StringsKt;

public final class DiscountPriceLayoutTask implements Runnable {

    /**
     * Counter value taken when the task was scheduled. If func.bindCounter has moved on, run()
     * leaves the views untouched.
     */
    public final int layoutVersion;

    public final ProductDiscountPriceDefaultFunc func;

    public final BaseMallProductItemView<?> view;

    public final FontText priceTv;

    public final TextView discountTagTv;

    public final TextView discountTv;

    /**
     * Discount text for this pass. It is measured with discountTv's paint instead of read from the
     * view, and it is parsed for the price comparison.
     */
    public final String layoutDiscountText;

    public final TextView arrowTv;

    public final DuImageLoaderView arrowIv;

    public final BaseProductItemModel model;

    public DiscountPriceLayoutTask(int layoutVersion, ProductDiscountPriceDefaultFunc func, BaseMallProductItemView view, FontText priceTv, TextView discountTagTv, TextView discountTv, String layoutDiscountText, TextView arrowTv, DuImageLoaderView arrowIv, BaseProductItemModel model) {
        this.layoutVersion = layoutVersion;
        this.func = func;
        this.view = view;
        this.priceTv = priceTv;
        this.discountTagTv = discountTagTv;
        this.discountTv = discountTv;
        this.layoutDiscountText = layoutDiscountText;
        this.arrowTv = arrowTv;
        this.arrowIv = arrowIv;
        this.model = model;
    }

    @Override
    public void run() {
        ProductDiscountPriceDefaultFunc func = this.func;
        // Only the latest layout pass may change the views
        if (layoutVersion == func.bindCounter.get()) {
            BaseMallProductItemView<?> view = this.view;
            // Item width minus 30 design units, or 20 when func.enabled is set.
            int availableWidth = view.getMeasuredWidth() - DesignWidthUtils.scaleWidthDefault(!func.enabled ? 30 : 20, 3, false);
            int priceWidth = priceTv.getMeasuredWidth();
            int tagWidth;
            if (discountTagTv.getVisibility() == View.VISIBLE) {
                tagWidth = discountTagTv.getMeasuredWidth();
            } else {
                tagWidth = 0;
            }
            int discountWidth;
            if (discountTv.getVisibility() == View.VISIBLE) {
                // Measured from the text to show, not from the view, because an earlier pass may
                // have set the view's text to "".
                discountWidth = (int) discountTv.getPaint().measureText(layoutDiscountText);
            } else {
                discountWidth = 0;
            }
            int arrowTextWidth = arrowTv.getMeasuredWidth();
            // The image uses its last laid-out width, while the text views use their measured
            // widths.
            int arrowImageWidth = arrowIv.getVisibility() == View.VISIBLE ? arrowIv.getWidth() : 0;
            int gap;
            // A visible tag widens the gap from 4 to 6 scaled units.
            if (tagWidth > 0) {
                gap = DesignWidthUtils.scaleWidthDefault(6, 3, false);
            } else {
                gap = DesignWidthUtils.scaleWidthDefault(4, 3, false);
            }
            // An INVISIBLE discount view keeps its space, but its text is not recomputed.
            if (discountTv.getVisibility() == View.INVISIBLE) {
                discountTv.setVisibility(View.INVISIBLE);
            } else {
                // Show the discount only if enough room is left beside the price
                discountTv.setText(availableWidth - (priceWidth + tagWidth + discountWidth + arrowTextWidth + gap) >= DesignWidthUtils.scaleWidthDefault(12, 3, false) ? layoutDiscountText : "");
            }
            if (arrowIv.getVisibility() == View.VISIBLE) {
                // The arrow label stays visible only if the space left after the arrow image is at
                // least the label's own measured width.
                arrowTv.setVisibility(availableWidth - (priceWidth + tagWidth + discountWidth + arrowImageWidth + gap) >= arrowTextWidth ? View.VISIBLE : View.GONE);
            } else {
                // Without a visible arrow image, the label is always made visible.
                arrowTv.setVisibility(View.VISIBLE);
            }
            String priceText = priceTv.getText().toString();
            // Parses what follows the first ¥ sign. indexOf gives -1 when there is none, so the
            // whole string is parsed. Text that is not a whole number, such as "12.5", gives null,
            // which counts as 0.
            Long price = StringsKt.toLongOrNull(priceText.substring(priceText.indexOf('\u00a5') + 1));
            long priceValue = price != null ? price.longValue() : 0L;
            Long discount = StringsKt.toLongOrNull(layoutDiscountText.substring(layoutDiscountText.indexOf('\u00a5') + 1));
            // For example, "¥300" against "¥250" gives 300 > 250 and sends
            // product_price_exception. An unparsable discount counts as 0, so any positive price
            // then reports.
            if (priceValue > (discount != null ? discount.longValue() : 0L)) {
                ProductTracker.reportPriceException(view.getProductSource(), model);
            }
        }
    }
}
