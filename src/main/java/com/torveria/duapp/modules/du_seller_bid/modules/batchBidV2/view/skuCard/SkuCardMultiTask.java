/*
 * For the SKU-card job, the task places a rectangle around the card's price view on screen, padded
 * by 8 dp on the left, right and bottom. It registers a guide there with the support-dime text
 * from the view model's confirm model, and shows the guide only when that text is non-empty. A
 * per-user MMKV flag is written whenever the window and decor view exist. For the patch job, the
 * task starts a FetchService with the PatchManager's application, patch key and path getter, and
 * passes a FetchListener that receives the result.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard;

import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import com.torveria.duapp.common.extension.ViewExtensionKt;
import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.libs.robustplus.core.FetchService;
import com.torveria.duapp.modules.du_mall_common.guide.helper.GuideViewHelper;
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBatchBidSkuCardV2Binding;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidConfirmModelV2;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.SpuBidCommonInfoModel;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.guide.BidStepGuideHelper;

import app.display.ScreenUtils;
import patch.robust.FetchListener;
import patch.robust.PatchManager;
import app.robust.monitor.NetworkUtil;
import app.robust.monitor.RobustLog;
import app.router.ServiceLocator;

/**
 * Runnable with two jobs chosen by taskType. 0 shows the price guide on a SKU card, and any
 * other value starts a patch fetch. target must match the type cast for that
 * taskType.
 */
public final class SkuCardMultiTask implements Runnable {

    public final int taskType;
    public final Object target;

    public SkuCardMultiTask(Object obj, int i) {
        this.taskType = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0: {
                int i = BatchBidSkuCardViewV3.DEFAULT_VALUE;
                BatchBidSkuCardViewV3 batchBidSkuCardViewV3 = (BatchBidSkuCardViewV3) this.target;
                Window window = ViewExtensionKt.requireActivity(batchBidSkuCardViewV3).getWindow();
                // Without a window or decor view nothing happens, and no flag is stored.
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        BidStepGuideHelper bidStepGuideHelper = new BidStepGuideHelper(decorView, ViewExtensionKt.requireActivity(batchBidSkuCardViewV3).getWindow(), ViewExtensionKt.requireActivity(batchBidSkuCardViewV3));
                        bidStepGuideHelper.stepVisible = false;
                        BatchBidConfirmModelV2 batchConfirmModel = batchBidSkuCardViewV3.getViewModel().confirmModel.getValue();
                        SpuBidCommonInfoModel spuSellerBidCommonInfo;
                        String str = null;
                        // str stays null when the confirm model or its common info is missing, and
                        // that blocks both the guide and its display below.
                        if (batchConfirmModel != null && (spuSellerBidCommonInfo = batchConfirmModel.getSpuSellerBidCommonInfo()) != null) {
                            str = spuSellerBidCommonInfo.getSupportDimeText();
                        }
                        LayoutBatchBidSkuCardV2Binding layoutBatchBidSkuCardV2Binding = batchBidSkuCardViewV3.binding;
                        if (layoutBatchBidSkuCardV2Binding == null) {
                            layoutBatchBidSkuCardV2Binding = null;
                        }
                        View view = layoutBatchBidSkuCardV2Binding.priceView;
                        int[] iArr = new int[2];
                        // getLocationOnScreen fills iArr with the left x and top y in screen
                        // pixels. Example: a 200 x 50 px price view at (100, 400) with 8 dp equal
                        // to 24 px gives Rect(76, 400, 324, 474); the top edge is not padded.
                        view.getLocationOnScreen(iArr);
                        int i2 = iArr[1];
                        int height = view.getHeight() + i2;
                        int dpToPx = ScreenUtils.dpToPx(8.0f) + height;
                        int dpToPx2 = iArr[0] - ScreenUtils.dpToPx(8.0f);
                        int width = view.getWidth() + iArr[0];
                        int dpToPx3 = ScreenUtils.dpToPx(8.0f) + width;
                        if (!(str == null || str.length() == 0)) {
                            bidStepGuideHelper.addRectGuide(new Rect(dpToPx2, i2, dpToPx3, dpToPx), str, "2");
                        }
                        if (!(str == null || str.length() == 0)) {
                            // Same order as the batch page's own guide: the guide view exists once shown.
                            bidStepGuideHelper.show();
                            bidStepGuideHelper.configureClicks();
                            bidStepGuideHelper.applyAlpha();
                        }
                        // The key joins a fixed prefix with the current user id, so the flag is
                        // kept per account.
                        String str2 = "bid_support_dime_guide_key:" + ServiceLocator.getAccountService().getUserId();
                        // The flag is written even when the text was empty and no guide was shown.
                        MmkvUtils.put(Boolean.TRUE, str2, null);
                    }
                }
                return;
            }
            default: {
                // In this branch the target must be a PatchManager.
                PatchManager patchManager = (PatchManager) this.target;
                RobustLog.log("start fetch on main process");
                // The network flag is read once and the same value goes to both FetchService.start
                // and the FetchListener.
                boolean z = NetworkUtil.dwOkHttpEnabled;
                new FetchService().start(patchManager.application, patchManager.config.patchKey, null, false, z, patchManager.config.pathGetter, new FetchListener(patchManager, z));
                return;
            }
        }
    }
}
