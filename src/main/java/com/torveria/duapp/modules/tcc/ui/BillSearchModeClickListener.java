/*
 * Switches the bill search to search by payment order number when the tied view is clicked. It
 * sets the activity's search mode and replaces the tip text and input hint with string resources.
 * It also dismisses the activity's popup window if one exists. Finally it swaps the tip's
 * right-hand drawable for a new icon sized like the old one.
 */
package com.torveria.duapp.modules.tcc.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.tcc.MerchantConstants.BillSearchMode;
import com.torveria.duapp.modules.tcc.databinding.ActivityBillSearchBinding;

public final class BillSearchModeClickListener implements View.OnClickListener {
    public final BillSearchActivity activity;

    public BillSearchModeClickListener(BillSearchActivity billSearchActivity) {
        this.activity = billSearchActivity;
    }

    @Override
    public final void onClick(View view) {
        // The mode is stored as the enum's getMode value, not as the enum constant itself.
        this.activity.setSearchMode(BillSearchMode.PAY_ORDER_NO.getMode());
        ActivityBillSearchBinding activityBillSearchBinding = this.activity.binding;
        ActivityBillSearchBinding activityBillSearchBinding2 = null;
        if (activityBillSearchBinding == null) {
            activityBillSearchBinding = null;
        }
        activityBillSearchBinding.tipTextView.setText(ResourceExtensionsKt.getStringRes(2131756938));
        ActivityBillSearchBinding activityBillSearchBinding3 = this.activity.binding;
        if (activityBillSearchBinding3 == null) {
            activityBillSearchBinding3 = null;
        }
        activityBillSearchBinding3.searchEditText.setHint(ResourceExtensionsKt.getStringRes(2131756939));
        PopupWindow popupWindow = this.activity.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        Drawable drawable = this.activity.getDrawable(2131231353);
        ActivityBillSearchBinding activityBillSearchBinding4 = this.activity.binding;
        if (activityBillSearchBinding4 == null) {
            activityBillSearchBinding4 = null;
        }
        // getCompoundDrawables returns left, top, right and bottom in that order, so index 2 is
        // the current right-hand icon, whose size the new icon copies.
        Drawable drawable2 = activityBillSearchBinding4.tipTextView.getCompoundDrawables()[2];
        // setCompoundDrawables draws each drawable with the bounds it already has, unlike the
        // WithIntrinsicBounds variant, so the bounds must be set before the call. Copying the old
        // icon's intrinsic size keeps the tip's layout from shifting when the icon changes.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
        }
        ActivityBillSearchBinding activityBillSearchBinding5 = this.activity.binding;
        if (activityBillSearchBinding5 != null) {
            activityBillSearchBinding2 = activityBillSearchBinding5;
        }
        // Only the right-hand slot is filled. Passing null for the other three removes any left,
        // top or bottom drawable.
        activityBillSearchBinding2.tipTextView.setCompoundDrawables((Drawable) null, (Drawable) null, drawable, (Drawable) null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
