/*
 * Decides which parts of the measured bottom-info row fit. It clears the title text when the
 * price, badge, title and info leave too little room, and it hides the info view when a visible
 * image crowds it out. It also chooses between the front label and the title. It does nothing
 * unless the captured request id still matches func.sequence, so only the latest bind changes the
 * views. It finishes by comparing numbers parsed from the price text and the title, and it reports
 * a price exception when the price is larger.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.v2.func2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torveria.duapp.common.widget.font.FontText;
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils;
import com.torveria.duapp.modules.du_mall_common.utils.product.ProductTracker;
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel;
import com.torveria.duapp.modules.du_mall_common.widget.frontLabel.ProductFrontLabelContainer;
import com.torveria.duapp.modules.du_mall_common.widget.frontLabel.ProductFrontLabelView;

import java.util.LinkedHashMap;

import kotlin.text.StringsKt;

/**
 * 当价格 + 标题展示不全时，不展示标题
 * 当商品有前置标签展示，此时不展示标题
 */
public final class ProductBottomInfoUpdater implements Runnable {
    public final ProductDefaultBottomInfoFunc func;
    public final ConstraintLayout root;
    public final FontText priceText;
    public final TextView badgeView;
    public final TextView titleView;
    /**
     * Full title string: it is measured for width, may be set on the title view, and is parsed in
     * the price check.
     */
    public final String titleText;
    public final TextView infoView;
    public final DuImageLoaderView imageView;
    public final ProductFrontLabelContainer labelContainer;
    public final BaseProductItemModel model;
    /**
     * Value of func.sequence captured when this updater was created; run compares it with the
     * current value.
     */
    public final int requestId;

    public ProductBottomInfoUpdater(int i, ProductDefaultBottomInfoFunc func, ConstraintLayout root, FontText fontText, TextView textView, TextView textView2, String str, TextView textView3, DuImageLoaderView duImageLoaderView, ProductFrontLabelContainer productFrontLabelContainer, BaseProductItemModel baseProductItemModel) {
        this.requestId = i;
        this.func = func;
        this.root = root;
        this.priceText = fontText;
        this.badgeView = textView;
        this.titleView = textView2;
        this.titleText = str;
        this.infoView = textView3;
        this.imageView = duImageLoaderView;
        this.labelContainer = productFrontLabelContainer;
        this.model = baseProductItemModel;
    }

    @Override
    public final void run() {
        ProductDefaultBottomInfoFunc productDefaultBottomInfoFunc = this.func;
        // a newer bind request has superseded this one
        if (this.requestId != productDefaultBottomInfoFunc.sequence.get()) {
            return;
        }
        int measuredWidth = this.root.getMeasuredWidth();
        ProductFuncConfig productFuncConfig = productDefaultBottomInfoFunc.config;
        // Padding taken off the root width is 20 units for the card style (its smaller insets),
        // otherwise 30; isUse375 goes along into the conversion.
        int i = !productFuncConfig.isCardType() ? 30 : 20;
        boolean z = productFuncConfig.isUse375();
        // Usable width, found as the root's measured width minus the scaled padding.
        int i2 = measuredWidth - DesignWidthUtils.scaleWidthDefault(i, 1, z);
        FontText fontText = this.priceText;
        int measuredWidth2 = fontText.getMeasuredWidth();
        TextView textView = this.badgeView;
        int badgeWidth = textView.getVisibility() == 0 ? textView.getMeasuredWidth() : 0;
        TextView textView2 = this.titleView;
        String str = this.titleText;
        // The width comes from the full title string drawn with the view's paint, not from the
        // view's current text, so a title that was cleared earlier still counts.
        int titleWidth = textView2.getVisibility() == 0 ? (int) textView2.getPaint().measureText(str) : 0;
        TextView textView3 = this.infoView;
        int infoWidth = textView3.getMeasuredWidth();
        DuImageLoaderView duImageLoaderView = this.imageView;
        int imageWidth = duImageLoaderView.getVisibility() == 0 ? duImageLoaderView.getWidth() : 0;
        // Gap allowance: 6 scaled units when a badge is visible, 4 otherwise.
        int m = badgeWidth > 0 ? DesignWidthUtils.scaleWidthDefault(6, 1, z) : DesignWidthUtils.scaleWidthDefault(4, 1, z);
        if (textView2.getVisibility() == 4) {
            textView2.setVisibility(4);
        } else {
            // The title stays only if at least 12 scaled units are left. For example, usable 300,
            // price 100, title 120, info 40, gap 4 and no badge leave 36, so the title stays
            // whenever 12 scales to 36 or less.
            textView2.setText(i2 - (measuredWidth2 + badgeWidth + titleWidth + infoWidth + m) >= DesignWidthUtils.scaleWidthDefault(12, 1, z) ? str : "");
        }
        if (duImageLoaderView.getVisibility() == 0) {
            // With an image visible, the info view stays visible only if the space left after
            // price, badge, title, image and gap is at least its own measured width; without an
            // image it is always shown.
            textView3.setVisibility(i2 - (measuredWidth2 + badgeWidth + titleWidth + imageWidth + m) >= infoWidth ? 0 : 8);
        } else {
            textView3.setVisibility(0);
        }
        ProductFrontLabelContainer labelContainer = this.labelContainer;
        // A visible badge or image always hides the label container.
        if (textView.getVisibility() == 0 || duImageLoaderView.getVisibility() == 0) {
            if (labelContainer != null) {
                labelContainer.setVisibility(8);
            }
        } else {
            View firstLabel = labelContainer != null ? labelContainer.getChildAt(0) : null;
            // Otherwise, a first child that is a ProductFrontLabelView with visible content takes
            // the title's place, so the title becomes INVISIBLE and keeps its space; in every
            // other case the container is hidden.
            if (firstLabel instanceof ProductFrontLabelView && ((ProductFrontLabelView) firstLabel).hasVisibleContent()) {
                textView2.setVisibility(4);
            } else if (labelContainer != null) {
                labelContainer.setVisibility(8);
            }
        }
        String obj = fontText.getText().toString();
        // indexOf returns -1 when there is no currency sign, so the whole string is parsed. Text
        // that is not a plain integer gives null, which counts as 0.
        String substring = obj.substring(obj.indexOf('¥') + 1);
        Long priceValue = StringsKt.toLongOrNull(substring);
        long j = 0;
        long longValue = priceValue != null ? priceValue.longValue() : 0L;
        String substring2 = str.substring(str.indexOf('¥') + 1);
        Long titleValue = StringsKt.toLongOrNull(substring2);
        if (titleValue != null) {
            j = titleValue.longValue();
        }
        // Example: price text "¥299" and a title with no number give 299 > 0, so the exception is
        // reported.
        if (longValue > j) {
            ProductTracker.reportPriceException(productFuncConfig.getSource(), this.model);
        }
    }
}
