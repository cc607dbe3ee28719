/*
 * A Runnable that highlights the bid page's price input box with the support-dime guide text, then
 * records per user that the guide was handled. It takes the window's decor view, builds a
 * BidStepGuideHelper on it, and measures the input view's on-screen rectangle. The guide is shown
 * only when the bid model supplies non-empty text. The flag is written even when nothing was
 * shown; it is skipped only when the window or decor view is missing.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.callback;

import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.modules.du_mall_common.guide.helper.GuideViewHelper;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.guide.BidStepGuideHelper;
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel;

import app.display.ScreenUtils;
import app.router.ServiceLocator;

public final class BidGuideRunnable implements Runnable {
   public final BidViewManagerCallBackV3 viewManagerCallBack;

   public BidGuideRunnable(BidViewManagerCallBackV3 viewManagerCallBack) {
      this.viewManagerCallBack = viewManagerCallBack;
   }

   @Override
   public final void run() {
      BidViewManagerCallBackV3 callBack = this.viewManagerCallBack;
      Window window = callBack.getActivity().getWindow();
      if (window != null) {
         View decorView = window.getDecorView();
         if (decorView != null) {
            AppCompatActivity activity = callBack.getActivity();
            BidStepGuideHelper guideHelper = new BidStepGuideHelper(decorView, activity.getWindow(), activity);
            guideHelper.stepVisible = false;
            // A null model, or null or empty text, leaves supportDimeText without content, which
            // skips both the highlight and the show.
            SellerBidModel bidModel = callBack.getViewModel().getBidModelLiveData().getValue();
            String supportDimeText = null;
            if (bidModel != null) {
               supportDimeText = bidModel.getSupportDimeText();
            }

            View inputPriceView = callBack.inputPriceView;
            if (inputPriceView != null) {
               // getLocationOnScreen fills screen coordinates, and the rect extends 8dp below the
               // view. For example, a 300x120 view at (40, 600) gives Rect(40, 600, 340, 720 +
               // dpToPx(8)).
               int[] location = new int[2];
               inputPriceView.getLocationOnScreen(location);
               int top = location[1];
               int viewBottom = inputPriceView.getHeight() + top;
               int bottom = ScreenUtils.dpToPx(8) + viewBottom;
               int left = location[0];
               int right = inputPriceView.getWidth() + left;
               if (supportDimeText != null && supportDimeText.length() != 0) {
                  guideHelper.addRectGuide(new Rect(left, top, right, bottom), supportDimeText, "2");
               }
            }

            // The text is checked again here because the highlight is added only when the input
            // view exists. With text but no input view, show is still called with no rectangle
            // added.
            if (supportDimeText != null && supportDimeText.length() != 0) {
               guideHelper.applyAlpha();
               guideHelper.configureClicks();
               guideHelper.show();
            }

            // Remember per user that the guide was shown.
            String key = "bid_support_dime_guide_key:" + ServiceLocator.getAccountService().getUserId();
            MmkvUtils.put(Boolean.TRUE, key, null);
         }
      }
   }
}
