/*
 * Runs one of three unrelated deferred tasks, chosen by the integer kind, against target, which
 * must be of the type that branch casts to or run throws ClassCastException. Kind 1 builds a step
 * guide over a bid screen: it reads two guide texts from the view model's current bid model,
 * measures the on-screen bounds of the price input and fee views, adds up to two highlighted
 * rectangles, shows the guide only if one text is non-empty, and then stores a per-user flag. Any
 * other kind flushes pending view updates on a React Native UIManagerModule.
 */
package com.torveria.duapp.libs.videoplayer;

import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.uimanager.UIManagerModule;
import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.callback.BidViewManagerCallBackV3;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.guide.BidStepGuideHelper;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.BidSellerBasicDtoModel;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.NewUserBidInfoModel;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel;

import app.display.ScreenUtils;
import app.router.ServiceLocator;
import player.control.PlayerListener;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 expects a DuVideoPlayer, 1 a BidViewManagerCallBackV3, and
     * every other value a UIManagerModule.
     */
    public final int kind;
    public final Object target;

    public MultiTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Object obj = target;
        switch (kind) {
            case 0:
                PlayerListener playerListener = ((DuVideoPlayer) obj).videoStateListener;
                return;
            case 1: {
                BidViewManagerCallBackV3 bidViewManagerCallBackV3 = (BidViewManagerCallBackV3) obj;
                View view;
                Window window = bidViewManagerCallBackV3.getActivity().getWindow();
                // Returning here also skips the per-user flag at the end, so it stays unset when
                // the window or its decor view is missing.
                if (window == null || (view = window.getDecorView()) == null) {
                    return;
                }

                AppCompatActivity activity = bidViewManagerCallBackV3.getActivity();
                BidStepGuideHelper bidStepGuideHelper = new BidStepGuideHelper(view, activity.getWindow(), activity);

                // The LiveData value can be null, and each link of the model, seller DTO and
                // new-user info chain can be null; any null yields a null guide text.
                SellerBidModel value = bidViewManagerCallBackV3.getViewModel().getBidModelLiveData().getValue();
                BidSellerBasicDtoModel bidSellerBasicDTO;
                NewUserBidInfoModel newUserBidInfoVO;
                String str = null;
                String bidGuideDesc = (value == null || (bidSellerBasicDTO = value.getBidSellerBasicDTO()) == null || (newUserBidInfoVO = bidSellerBasicDTO.getNewUserBidInfo()) == null) ? null : newUserBidInfoVO.getBidGuideDesc();

                SellerBidModel value2 = bidViewManagerCallBackV3.getViewModel().getBidModelLiveData().getValue();
                BidSellerBasicDtoModel bidSellerBasicDTO2;
                NewUserBidInfoModel newUserBidInfoVO2;
                if (value2 != null && (bidSellerBasicDTO2 = value2.getBidSellerBasicDTO()) != null && (newUserBidInfoVO2 = bidSellerBasicDTO2.getNewUserBidInfo()) != null) {
                    str = newUserBidInfoVO2.getFeeGuideDesc();
                }

                View view2 = bidViewManagerCallBackV3.inputPriceView;
                if (view2 != null) {
                    int[] loc = new int[2];
                    view2.getLocationOnScreen(loc);
                    int top = loc[1];
                    // The bottom edge adds 8dp of padding below the view; for example top 400,
                    // height 120 and 8dp equal to 24px at density 3 give a bottom of 544.
                    int height = (ScreenUtils.dpToPx(8) + view2.getHeight()) + top;
                    int left = loc[0];
                    if (bidGuideDesc != null && bidGuideDesc.length() != 0) {
                        // The rectangle spans the input's full width and is added as step "1" only
                        // when the bid guide text is non-empty.
                        bidStepGuideHelper.addRectGuide(new Rect(left, top, view2.getWidth() + left, height), bidGuideDesc, "1");
                    }
                }

                View feeDetailListView = bidViewManagerCallBackV3.feeDetailListView;
                if (feeDetailListView != null && bidViewManagerCallBackV3.incomeFeeView != null) {
                    int[] loc2 = new int[2];
                    int[] loc3 = new int[2];
                    feeDetailListView.getLocationOnScreen(loc2);
                    View view22 = bidViewManagerCallBackV3.incomeFeeView;
                    if (view22 != null) {
                        view22.getLocationOnScreen(loc3);
                    }

                    View feeDetailListView2 = bidViewManagerCallBackV3.feeDetailListView;
                    // A visibility of 0 is View.VISIBLE; when the fee detail list is visible its
                    // top is used, otherwise the income fee view's top raised by 6dp.
                    int feeTop = (feeDetailListView2 == null || feeDetailListView2.getVisibility() != 0) ? loc3[1] - ScreenUtils.dpToPx(6) : loc2[1];
                    View incomeFeeView = bidViewManagerCallBackV3.incomeFeeView;
                    // The bottom is always the income fee view's bottom plus 10dp, whether or not
                    // the detail list is visible.
                    int feeBottom = ScreenUtils.dpToPx(10) + (loc3[1] + (incomeFeeView != null ? incomeFeeView.getHeight() : 0));
                    View feeDetailListView3 = bidViewManagerCallBackV3.feeDetailListView;
                    // The left edge follows the same visibility choice as the top, while the right
                    // edge always comes from the income fee view.
                    int feeLeft = (feeDetailListView3 == null || feeDetailListView3.getVisibility() != 0) ? loc3[0] : loc2[0];
                    View incomeFeeView2 = bidViewManagerCallBackV3.incomeFeeView;
                    int feeRight = loc3[0] + (incomeFeeView2 != null ? incomeFeeView2.getWidth() : 0);
                    if (str != null && str.length() != 0) {
                        bidStepGuideHelper.addRectGuide(new Rect(feeLeft, feeTop, feeRight, feeBottom), str, "2");
                    }
                }

                // configureClicks and applyAlpha run before show, and the guide is shown only if
                // at least one of the two steps had text.
                if ((bidGuideDesc != null && bidGuideDesc.length() != 0) || ((str != null && str.length() != 0))) {
                    bidStepGuideHelper.configureClicks();
                    bidStepGuideHelper.applyAlpha();
                    bidStepGuideHelper.show();
                }

                // remember per user that the new-user guide has been shown
                String guideKey = "bid_new_user_guide_key:" + ServiceLocator.getAccountService().getUserId();
                // The flag is written whenever the window check passed, even when neither guide
                // text was present and nothing was shown.
                MmkvUtils.put(Boolean.TRUE, guideKey, null);
                return;
            }
            // Covers every kind other than 0 and 1.
            default:
                ((UIManagerModule) obj).getUIImplementation().dispatchViewUpdates(-1);
                return;
        }
    }
}
