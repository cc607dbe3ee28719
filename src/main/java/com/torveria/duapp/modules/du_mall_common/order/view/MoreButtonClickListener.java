/*
 * Handles a tap on the list view's "more" button. It first hands the overflow buttons to the list
 * view's optional moreButtonClick callback. When showMorePopupWindow is set, it then builds a
 * popup with one text row per button and shows it above the "more" view. Each row gets an
 * OrderButtonItemClickListener that shares the same type map; that listener dispatches the click
 * and dismisses the popup stored on the list view. The tap is reported to analytics last.
 */
package com.torveria.duapp.modules.du_mall_common.order.view;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.extension.ViewExtensionKt;
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutPackedButtonsBinding;
import com.torveria.duapp.modules.du_mall_common.model.OrderButtonModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.display.ScreenUtils;
import kotlin.jvm.functions.Function1;

public final class MoreButtonClickListener implements View.OnClickListener {
    public final OrderButtonListViewV2 listView;
    /**
     * Overflow buttons. They are cast to List<OrderButtonModel> when iterated, so every element
     * must be an OrderButtonModel.
     */
    public final List buttons;
    /**
     * Map from button type to ButtonTypeV2. It is cast to LinkedHashMap for each row listener, so
     * it must be one.
     */
    public final Map buttonTypes;

    public MoreButtonClickListener(OrderButtonListViewV2 orderButtonListViewV2, List list, Map map) {
        this.listView = orderButtonListViewV2;
        this.buttons = list;
        this.buttonTypes = map;
    }

    @Override
    public final void onClick(View view) {
        OrderButtonListViewV2 orderButtonListViewV2 = this.listView;
        Function1 moreButtonClick = orderButtonListViewV2.moreButtonClick;
        // The callback runs whether or not a popup is shown afterwards.
        if (moreButtonClick != null) {
            moreButtonClick.invoke(this.buttons);
        }
        if (orderButtonListViewV2.showMorePopupWindow) {
            // The parent is passed so layout params resolve, but the view is not attached to it.
            View rootView = LayoutInflater.from(orderButtonListViewV2.getContext()).inflate(2131494175, orderButtonListViewV2, false);
            if (rootView == null) {
                throw new NullPointerException("rootView");
            }
            LinearLayout layout = (LinearLayout) rootView;
            LayoutPackedButtonsBinding packedBinding = new LayoutPackedButtonsBinding(layout, layout);
            // Rows follow list order. An empty list still shows an empty popup.
            for (OrderButtonModel orderButtonModel : (List<OrderButtonModel>) this.buttons) {
                TextView textView = (TextView) ViewExtensionKt.inflate(orderButtonListViewV2, 2131494188, false);
                textView.setText(orderButtonModel.getButtonDesc());
                textView.setOnClickListener(new OrderButtonItemClickListener((LinkedHashMap) this.buttonTypes, orderButtonModel, orderButtonListViewV2));
                packedBinding.buttonContainer.addView(textView);
            }
            // -2 is WRAP_CONTENT. The width is then fixed to 90dp, for example 270 px at density
            // 3.
            PopupWindow popupWindow = new PopupWindow(rootView, -2, -2);
            Resources resources = orderButtonListViewV2.getContext().getResources();
            if (resources != null) {
                popupWindow.setWidth((int) (resources.getDisplayMetrics().density * 90));
            }
            View contentView = popupWindow.getContentView();
            if (contentView != null) {
                // Measuring with unspecified specs gives getMeasuredHeight below the content's
                // natural height, which the vertical offset needs.
                contentView.measure(0, 0);
            }
            // A transparent background together with focusable and outside-touchable lets taps
            // outside close the popup.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // show the popup above the "more" button, horizontally centered on it
            FrameLayout anchor = orderButtonListViewV2.mBinding.viewMore;
            // Example: a 120 px wide anchor at density 3 gives 60 − 54 = 6 px. The y offset then
            // lifts the popup by the anchor height plus its own height, for example −(60 + 200) =
            // −260.
            int offsetX = (orderButtonListViewV2.mBinding.viewMore.getWidth() / 2) - ScreenUtils.dp2px(18);
            popupWindow.showAsDropDown(anchor, offsetX, -orderButtonListViewV2.mBinding.viewMore.getHeight() - popupWindow.getContentView().getMeasuredHeight());
            // Stored so a row's click listener can dismiss it. Each tap replaces the earlier
            // reference.
            orderButtonListViewV2.morePopupWindow = popupWindow;
        }
        // Reported after all handling, whether or not the popup was shown.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
