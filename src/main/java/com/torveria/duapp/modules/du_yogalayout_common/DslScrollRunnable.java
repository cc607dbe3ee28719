/*
 * Runnable that makes one of two scroll adjustments, chosen by id, to a target cast to the
 * matching type. Id 0 treats the target as a DslComponent and resets its title-bar scroll state
 * when the list content ends above the RecyclerView's bottom. Any other id treats the target as a
 * WbsPriceAiAnalysisDialog and smooth-scrolls its ScrollView to the end. Both read measured view
 * sizes, so the result depends on layout having run.
 */
package com.torveria.duapp.modules.du_yogalayout_common;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torveria.duapp.modules.du_yogalayout_common.databinding.ActivityDslComponentBinding;
import com.torveria.duapp.modules.mall_seller.databinding.DialogWbsPriceAiAnalysisBinding;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WbsPriceAiAnalysisDialog;

import kotlin.ranges.RangesKt;

public final class DslScrollRunnable implements Runnable {
    public final int id;
    public final Object target;

    /**
     * The constructor takes the target first and the id second, the reverse of the field order.
     */
    public DslScrollRunnable(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                // Resets the scroll offset when the last visible item no longer reaches the list's bottom.
                DslComponent dslComponent = (DslComponent) this.target;
                boolean z = false;
                LinearLayoutManager layoutManager = dslComponent.layoutManager;
                // getChildAt counts only attached children, so the last visible adapter position
                // is turned into a child index by subtracting the first visible position:
                // positions 3 to 7 read child 4. With no such child, bottom is 0 and the offset is
                // reset.
                View childAt = layoutManager.getChildAt(dslComponent.layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition());
                int bottom = childAt != null ? childAt.getBottom() : 0;
                ActivityDslComponentBinding activityDslComponentBinding = dslComponent.binding;
                if (activityDslComponentBinding == null) {
                    activityDslComponentBinding = null;
                }
                if (bottom < activityDslComponentBinding.recyclerView.getHeight()) {
                    z = true;
                }
                if (z) {
                    dslComponent.scrollOffset = 0;
                    dslComponent.updateTitleBarAlpha();
                    return;
                }
                return;
            default:
                // Scrolls the dialog's content to its end.
                WbsPriceAiAnalysisDialog wbsPriceAiAnalysisDialog = (WbsPriceAiAnalysisDialog) this.target;
                DialogWbsPriceAiAnalysisBinding dialogWbsPriceAiAnalysisBinding = wbsPriceAiAnalysisDialog.binding;
                DialogWbsPriceAiAnalysisBinding dialogWbsPriceAiAnalysisBinding2 = null;
                if (dialogWbsPriceAiAnalysisBinding == null) {
                    dialogWbsPriceAiAnalysisBinding = null;
                }
                View childAt2 = dialogWbsPriceAiAnalysisBinding.scrollView.getChildAt(0);
                if (childAt2 != null) {
                    // The largest scroll is the content height minus the viewport height, floored
                    // at 0. Content 1200 tall in an 800 viewport gives 400, so it scrolls to y
                    // 400. Content shorter than the viewport gives 0, and nothing scrolls.
                    int coerceAtLeast = RangesKt.coerceAtLeast(childAt2.getHeight() - dialogWbsPriceAiAnalysisBinding.scrollView.getHeight(), 0);
                    if (coerceAtLeast > 0) {
                        DialogWbsPriceAiAnalysisBinding dialogWbsPriceAiAnalysisBinding3 = wbsPriceAiAnalysisDialog.binding;
                        if (dialogWbsPriceAiAnalysisBinding3 != null) {
                            dialogWbsPriceAiAnalysisBinding2 = dialogWbsPriceAiAnalysisBinding3;
                        }
                        dialogWbsPriceAiAnalysisBinding2.scrollView.smoothScrollTo(0, coerceAtLeast);
                        return;
                    }
                }
                return;
        }
    }
}
