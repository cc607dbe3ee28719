/*
 * Shows a guide popup for SellerSelectSkuTabLayout. It scrolls the strip to the first tab, anchors
 * an arrow tip holding the guide text to the given tab view, and records an exposure event.
 * Dismissal is handled by TabGuideDismissListener, which continues the guide and records the
 * matching click.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views;

import android.content.Context;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.du_mall_common.widget.tablayout.MTabLayout;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder;

import app.display.ScreenUtils;
import ui.widget.ArrowTipPopupWindow;

public final class TabGuideRunnable implements Runnable {

    public final SellerSelectSkuTabLayout tabLayout;

    public final Context context;
    public final AppCompatActivity activity;
    public final MTabLayout.TabView tabView;

    public final String guideText;

    public TabGuideRunnable(SellerSelectSkuTabLayout sellerSelectSkuTabLayout, Context context, AppCompatActivity appCompatActivity, MTabLayout.TabView tabView, String str) {
        this.tabLayout = sellerSelectSkuTabLayout;
        this.context = context;
        this.activity = appCompatActivity;
        this.tabView = tabView;
        this.guideText = str;
    }

    @Override
    public final void run() {
        SellerSelectSkuTabLayout sellerSelectSkuTabLayout = this.tabLayout;
        // The scroll happens before the popup is anchored.
        sellerSelectSkuTabLayout.scrollToTab(0);
        Context context = this.context;
        ArrowTipPopupWindow arrowTipPopupWindow = new ArrowTipPopupWindow(context);
        String str = this.guideText;
        arrowTipPopupWindow.tipText.setText(str);
        arrowTipPopupWindow.positionFirst = false;
        arrowTipPopupWindow.setOutsideTouchable(true);
        arrowTipPopupWindow.setTouchable(true);
        arrowTipPopupWindow.setTipColor(Color.parseColor("#CC14151A"));
        // arrow drawable
        arrowTipPopupWindow.arrowTop.setImageResource(2131231362);
        arrowTipPopupWindow.arrowBottom.setImageResource(2131231362);
        arrowTipPopupWindow.tipText.setMaxLines(1);
        int length = str.length();
        // Allows one line at most as many ems wide as the guide has characters, the same as the
        // income tip built in MultiActionRunnable.
        arrowTipPopupWindow.tipText.setMaxEms(length);
        arrowTipPopupWindow.setOnDismissListener(new TabGuideDismissListener(context, str, sellerSelectSkuTabLayout));
        int offsetX = ScreenUtils.dpToPx(16);
        int offsetY = ScreenUtils.dpToPx(2);
        // The offsets are 16 dp in x and 2 dp in y; for example, 48 px and 6 px on a screen where
        // 1 dp is 3 px.
        arrowTipPopupWindow.showAt(this.activity, this.tabView, 17, 272, offsetX, offsetY);
        // The exposure event carries the same spu id and guide text that the dismiss listener
        // later reports with its click event.
        SensorTracker.track("trade_common_exposure", "625", "2402",
                BidParamMapBuilder.createArrayMap(8, sellerSelectSkuTabLayout.getViewModel().getSpuId(), "block_content_title", str, "spu_id"));
    }
}
