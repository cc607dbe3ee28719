/*
 * Runnable with two jobs chosen by taskType. Type 0 sets the SKU card's divider from its sibling
 * views. The divider is gone when the match guide view is shown. Otherwise it is visible when the
 * service view or the after-sales view is shown, and gone when neither is. Any other type calls
 * BackdoorService.install with the PatchManager's application and patch key, then counts down
 * installLatch.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard;

import android.view.View;

import com.torveria.duapp.libs.robustplus.core.BackdoorService;
import com.torveria.duapp.modules.du_mall_common.extension.ViewExtensionsKt;
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBatchBidSkuCardV2Binding;

import patch.robust.PatchManager;

public final class SkuCardVisibilityTask implements Runnable {

    public final int taskType;
    public final Object target;

    public SkuCardVisibilityTask(Object obj, int i) {
        this.taskType = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0: {
                BatchBidSkuCardViewV3 batchBidSkuCardViewV3 = (BatchBidSkuCardViewV3) this.target;
                LayoutBatchBidSkuCardV2Binding layoutBatchBidSkuCardV2Binding = batchBidSkuCardViewV3.binding;
                LayoutBatchBidSkuCardV2Binding layoutBatchBidSkuCardV2Binding2 = null;
                // isShown is true only when the view and all its ancestors are visible and
                // attached, so a hidden parent counts as not shown.
                if ((layoutBatchBidSkuCardV2Binding == null ? null : layoutBatchBidSkuCardV2Binding).matchGuideView.isShown()) {
                    LayoutBatchBidSkuCardV2Binding layoutBatchBidSkuCardV2Binding3 = batchBidSkuCardViewV3.binding;
                    if (layoutBatchBidSkuCardV2Binding3 != null) {
                        layoutBatchBidSkuCardV2Binding2 = layoutBatchBidSkuCardV2Binding3;
                    }
                    // When the match guide is shown, the divider is hidden whatever the other two
                    // views show.
                    ViewExtensionsKt.gone(layoutBatchBidSkuCardV2Binding2.divider);
                } else {
                    LayoutBatchBidSkuCardV2Binding layoutBatchBidSkuCardV2Binding4 = batchBidSkuCardViewV3.binding;
                    if (layoutBatchBidSkuCardV2Binding4 == null) {
                        layoutBatchBidSkuCardV2Binding4 = null;
                    }
                    View view = layoutBatchBidSkuCardV2Binding4.divider;
                    int i;
                    if (!(layoutBatchBidSkuCardV2Binding4 == null ? null : layoutBatchBidSkuCardV2Binding4).serviceView.isShown()) {
                        LayoutBatchBidSkuCardV2Binding layoutBatchBidSkuCardV2Binding5 = batchBidSkuCardViewV3.binding;
                        if (!(layoutBatchBidSkuCardV2Binding5 != null ? layoutBatchBidSkuCardV2Binding5 : layoutBatchBidSkuCardV2Binding2).afterSalesView.isShown()) {
                            // 8 is View.GONE and 0 is View.VISIBLE. Example: with the match guide
                            // and the service view hidden and the after-sales view shown, the
                            // result is 0 and the divider shows.
                            i = 8;
                        } else {
                            i = 0;
                        }
                    } else {
                        i = 0;
                    }
                    view.setVisibility(i);
                }
                return;
            }
            default: {
                PatchManager patchManager = (PatchManager) this.target;
                BackdoorService.install(patchManager.application, patchManager.config.patchKey);
                // countDown runs only after install returns, so threads waiting on installLatch
                // resume after installation. If install throws, the latch is not counted down.
                patchManager.installLatch.countDown();
                return;
            }
        }
    }
}
