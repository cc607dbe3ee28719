package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torveria.duapp.common.utils.MmkvUtils;
import com.torveria.duapp.modules.du_mall_common.animator.dynamic_card.MallFavAnimator;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.APDBreathView;
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDCurrentProgressViewV3;
import com.torveria.duapp.modules.share.constance.SHARE_MEDIA;

import app.display.ScreenUtils;
import app.share.callback.ShareCallback;
import ui.widget.ArrowTipPopupWindow;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * What run does depends on type. target and extra must have the types the chosen branch casts them
 * to, or run throws ClassCastException.
 */
public final class MultiActionRunnable implements Runnable {
    public final int type;

    public final Object target;
    public final Object extra;

    public MultiActionRunnable(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Type 0 shows a one-line tip next to the preset income tab. extra must be the tip
                // text.
                IncomeAndSellingPriceView incomeAndSellingPriceView = (IncomeAndSellingPriceView) this.target;
                String tipText = (String) this.extra;
                ArrowTipPopupWindow arrowTipPopupWindow = new ArrowTipPopupWindow(incomeAndSellingPriceView.getContext());
                arrowTipPopupWindow.tipText.setText(tipText);
                arrowTipPopupWindow.positionFirst = false;
                arrowTipPopupWindow.setOutsideTouchable(true);
                arrowTipPopupWindow.setTouchable(true);
                arrowTipPopupWindow.setTipColor(Color.parseColor("#CC14151A"));
                // arrow drawable
                arrowTipPopupWindow.arrowTop.setImageResource(2131231362);
                arrowTipPopupWindow.arrowBottom.setImageResource(2131231362);
                arrowTipPopupWindow.tipText.setMaxLines(1);
                // Max ems equals the character count, so a 6-character tip allows 6 ems on its
                // single line.
                int length = tipText.length();
                arrowTipPopupWindow.tipText.setMaxEms(length);
                arrowTipPopupWindow.setOnDismissListener(new GuideDismissListener(incomeAndSellingPriceView));
                // Kept on the view so a tab click can dismiss this popup.
                incomeAndSellingPriceView.setSelectionListener(arrowTipPopupWindow);
                // The view's context must be an Activity, or this cast throws.
                Activity activity = (Activity) incomeAndSellingPriceView.getContext();
                TextView textView = incomeAndSellingPriceView.getPresetIncomeTab();
                // The horizontal offset is half the tab's measured width minus 15dp. At density 2
                // a 200px tab gives 100 - 30 = 70px. An unmeasured tab has width 0.
                arrowTipPopupWindow.showAt(activity, textView, 9, 230, (textView.getMeasuredWidth() / 2) - ScreenUtils.dpToPx(15), ScreenUtils.dpToPx(-6));
                // the income tip is only shown once
                MmkvUtils.put(Boolean.FALSE, "seller_select_sku_show_income_tip", null);
                return;
            case 1:
                APDCurrentProgressViewV3 aPDCurrentProgressViewV3 = (APDCurrentProgressViewV3) this.target;
                APDBreathView aPDBreathView = (APDBreathView) this.extra;
                // Type 1 starts the breathing animation only if the progress view is still
                // attached and shown when this runs.
                if (aPDCurrentProgressViewV3.isAttachedToWindow() && aPDCurrentProgressViewV3.isShown()) {
                    APDBreathView.startBreathing(aPDBreathView);
                    aPDBreathView.setVisibility(0);
                }
                return;
            case 2:
                ShareCallback shareCallback = (ShareCallback) this.target;
                String message = (String) this.extra;
                // Type 2 reports a QQ share error with extra as the message. A null callback is
                // ignored.
                if (shareCallback != null) {
                    shareCallback.onShareError(SHARE_MEDIA.QQ, new Throwable(message));
                    return;
                }
                return;
            default:
                // The default type needs an ArrayList of view holders as target and a
                // MallFavAnimator as extra. Every holder is animated, then the list is emptied and
                // removed from additionsList.
                ArrayList arrayList = (ArrayList) this.target;
                Iterator it = arrayList.iterator();
                while (true) {
                    boolean hasNext = it.hasNext();
                    MallFavAnimator mallFavAnimator = (MallFavAnimator) this.extra;
                    if (hasNext) {
                        mallFavAnimator.animateAddImpl((RecyclerView.ViewHolder) it.next());
                    } else {
                        // Clearing happens only after the loop, so the list is never changed while
                        // it is being iterated.
                        arrayList.clear();
                        mallFavAnimator.additionsList.remove(arrayList);
                        return;
                    }
                }
        }
    }
}
