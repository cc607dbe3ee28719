/*
 * Rewrites the progress view's subtitle from a countdown of remaining seconds each time the
 * observed value changes. When the description has text and highlight entries, the first "%s" in
 * the highlighted render is swapped for the formatted countdown. Otherwise a deadline text built
 * from the content is shown.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel;
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.WanBuyProgressDetailInfo;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.WantBuyProgressInfo;

import java.util.List;
import java.util.Set;

import kotlin.text.StringsKt;

import app.display.ScreenUtils;

public final class SubTitleObserver implements Observer {
    public final APDCurrentProgressViewV3 view;

    public SubTitleObserver(APDCurrentProgressViewV3 aPDCurrentProgressViewV3) {
        this.view = aPDCurrentProgressViewV3;
    }

    @Override
    public final void onChanged(Object obj) {
        List<TextHyperlinkModel> list = null;
        int placeholderIndex;
        // The value must be a non-null Long of seconds; a null would throw when unboxed for the
        // comparison.
        Long seconds = (Long) obj;
        Set<String> set = APDCurrentProgressViewV3.animatedStatuses;
        // Negative seconds leave the current subtitle untouched.
        if (seconds >= 0L) {
            APDCurrentProgressViewV3 aPDCurrentProgressViewV3 = this.view;
            WantBuyProgressInfo wantBuyProgressInfo = (WantBuyProgressInfo) aPDCurrentProgressViewV3.getData();
            WanBuyProgressDetailInfo descInfo;
            String content;
            if (wantBuyProgressInfo != null && (descInfo = wantBuyProgressInfo.getDescInfo()) != null) {
                content = descInfo.getContent();
            } else {
                content = null;
            }
            // A missing data object or description yields empty content, which forces the
            // deadline-text path below.
            if (content == null) {
                content = "";
            }
            WantBuyProgressInfo wantBuyProgressInfo2 = (WantBuyProgressInfo) aPDCurrentProgressViewV3.getData();
            if (wantBuyProgressInfo2 != null) {
                WanBuyProgressDetailInfo descInfo2 = wantBuyProgressInfo2.getDescInfo();
                if (descInfo2 != null) {
                    list = descInfo2.getHighLightList();
                }
            }
            if (!(content.length() == 0) && list != null && (true ^ list.isEmpty())) {
                // Highlighted entries get click handling that goes to the view's onHyperlinkClick.
                SpannableStringBuilder render = TextHyperlinkHelper.render(aPDCurrentProgressViewV3.getBinding().tvsub, content, list, false, (link, text) -> { aPDCurrentProgressViewV3.onHyperlinkClick(link, text); return kotlin.Unit.INSTANCE; }, 56);
                if (render != null) {
                    // Only the first "%s" is looked for; without one, the rendered text is shown
                    // as is.
                    placeholderIndex = render.toString().indexOf("%s");
                } else {
                    placeholderIndex = -1;
                }
                // Replace the "%s" placeholder with the countdown text
                if (placeholderIndex >= 0) {
                    // Seconds become milliseconds: 90 gives 90000.
                    SpannableStringBuilder countDown = APDCurrentProgressViewV3.formatCountDown(seconds * 1000);
                    if (render != null) {
                        // The end index covers both placeholder characters: in "Ends in %s" the
                        // index is 8, so characters 8 to 10 are replaced.
                        render.replace(placeholderIndex, placeholderIndex + 2, countDown);
                    }
                }
                aPDCurrentProgressViewV3.getBinding().tvsub.setText(render);
                return;
            }
            // The deadline text is built with 11dp converted to rounded pixels, and this path also
            // runs when the content is empty.
            SpannedString deadlineText = APDCurrentProgressViewV3.buildDeadlineText(ScreenUtils.dpToPxRounded(Integer.valueOf(11).floatValue()), seconds * 1000, content);
            aPDCurrentProgressViewV3.getBinding().tvsub.setText(deadlineText);
        }
    }
}
