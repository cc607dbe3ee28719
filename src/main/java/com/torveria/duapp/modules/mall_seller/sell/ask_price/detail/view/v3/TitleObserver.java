/*
 * Refreshes the progress view's title from a countdown of remaining seconds on every change. It
 * follows the same steps as SubTitleObserver but reads the title info and writes tvTitle. Titles
 * with text and highlight entries get linked rendering, with the first "%s" filled by the
 * countdown; any other title falls back to a deadline text.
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

public final class TitleObserver implements Observer {
    public final APDCurrentProgressViewV3 view;

    public TitleObserver(APDCurrentProgressViewV3 aPDCurrentProgressViewV3) {
        this.view = aPDCurrentProgressViewV3;
    }

    @Override
    public final void onChanged(Object obj) {
        List<TextHyperlinkModel> list = null;
        int placeholderIndex;
        // Seconds arrive as a Long that must be non-null, since comparing it unboxes it.
        Long seconds = (Long) obj;
        Set<String> set = APDCurrentProgressViewV3.animatedStatuses;
        // A negative count skips the update, so the last title stays on screen.
        if (seconds >= 0L) {
            APDCurrentProgressViewV3 aPDCurrentProgressViewV3 = this.view;
            WantBuyProgressInfo wantBuyProgressInfo = (WantBuyProgressInfo) aPDCurrentProgressViewV3.getData();
            WanBuyProgressDetailInfo titleInfo;
            String content;
            if (wantBuyProgressInfo != null && (titleInfo = wantBuyProgressInfo.getTitleInfo()) != null) {
                content = titleInfo.getContent();
            } else {
                content = null;
            }
            // Empty content, from missing data or missing title info, sends control to the
            // deadline-text fallback.
            if (content == null) {
                content = "";
            }
            WantBuyProgressInfo wantBuyProgressInfo2 = (WantBuyProgressInfo) aPDCurrentProgressViewV3.getData();
            if (wantBuyProgressInfo2 != null) {
                WanBuyProgressDetailInfo titleInfo2 = wantBuyProgressInfo2.getTitleInfo();
                if (titleInfo2 != null) {
                    list = titleInfo2.getHighLightList();
                }
            }
            // An empty or null highlight list also takes the fallback, even when the title has
            // text.
            if (!(content.length() == 0) && list != null && (true ^ list.isEmpty())) {
                SpannableStringBuilder render = TextHyperlinkHelper.render(aPDCurrentProgressViewV3.getBinding().tvTitle, content, list, false, (link, text) -> { aPDCurrentProgressViewV3.onHyperlinkClick(link, text); return kotlin.Unit.INSTANCE; }, 56);
                // When render returns null the index stays -1, so no countdown is inserted and
                // setText(null) leaves the title empty.
                if (render != null) {
                    placeholderIndex = render.toString().indexOf("%s");
                } else {
                    placeholderIndex = -1;
                }
                // Replace the "%s" placeholder with the countdown text
                if (placeholderIndex >= 0) {
                    // Remaining time goes in as milliseconds: 45 seconds becomes 45000.
                    SpannableStringBuilder countDown = APDCurrentProgressViewV3.formatCountDown(seconds * 1000);
                    if (render != null) {
                        // The placeholder ends at index + 2: in "%s left" the range 0 to 2 is
                        // replaced, keeping " left".
                        render.replace(placeholderIndex, placeholderIndex + 2, countDown);
                    }
                }
                aPDCurrentProgressViewV3.getBinding().tvTitle.setText(render);
                return;
            }
            // The deadline text uses 14dp in rounded pixels, larger than the subtitle's 11dp.
            SpannedString deadlineText = APDCurrentProgressViewV3.buildDeadlineText(ScreenUtils.dpToPxRounded(Integer.valueOf(14).floatValue()), seconds * 1000, content);
            aPDCurrentProgressViewV3.getBinding().tvTitle.setText(deadlineText);
        }
    }
}
