/*
 * Adapts one shared target object to two unrelated callbacks. As an option-select listener it
 * treats the target as a PickerWidget and runs that widget's selection callback. As a dialog
 * button callback it treats the same target as a SellerValidHelper, tracks a click and opens a
 * page for that helper's activity.
 */
package com.torveria.duapp.libs.seller_homes.qsn.ui;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torveria.duapp.modules.du_mall_common.widget.picker.PickerWidget;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.helper.SellerValidHelper;

import app.router.RouterHelper;

import kotlin.jvm.functions.Function0;

import option.OptionSelectListener;

import tracking.DataStatistics;

public final class AgreeClickListener implements OptionSelectListener, MaterialDialog.SingleButtonCallback {
    /**
     * Holds a PickerWidget or a SellerValidHelper, and each callback casts it to its own type, so
     * the caller must pass the type that matches the callback it registers.
     */
    public final Object target;

    public AgreeClickListener(Object obj) {
        this.target = obj;
    }

    @Override // option.OptionSelectListener
    public void onOptionSelected(int i) {
        Function0 function0 = ((PickerWidget) this.target).onSelectedCallback;
        // The selection callback is optional; when it is unset, choosing an option does nothing.
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        DataStatistics.trackClick("100101", "2", null);
        RouterHelper.openPage(((SellerValidHelper) this.target).activity, true);
    }
}
