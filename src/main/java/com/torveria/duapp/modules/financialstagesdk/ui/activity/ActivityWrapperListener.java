/*
 * Lets one object act as a picker selection listener, a dialog button listener and a search view
 * close listener for three different screens. A picked row loads that year's bills, the dialog
 * button finishes the merchant apply activity, and closing the search view runs the view's own
 * close listener and then updates its back-press handler.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.KeyEvent;

import androidx.appcompat.widget.SearchView;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.common.ui.BaseActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.view.pickerview.FsOptionsPickerView;
import com.torveria.duapp.modules.mall_seller.merchant.apply.activity.MerchantApplyNewActivity;
import com.swmansion.rnscreens.CustomSearchView;

import java.util.Calendar;

import kotlin.collections.CollectionsKt;

/**
 * Shared listener; each callback casts the host to the type it was registered for.
 */
public final class ActivityWrapperListener implements FsOptionsPickerView.OnOptionsSelectListener, CommonDialog2.CommonDialogButtonListener, SearchView.OnCloseListener {

    public final KeyEvent.Callback host;

    public ActivityWrapperListener(KeyEvent.Callback callback) {
        this.host = callback;
    }

    @Override
    public void onOptionsSelect(int i, int i2) {
        AllBillActivity allBillActivity = (AllBillActivity) this.host;
        // getOrNull returns null for an index outside yearValues, so picking index 5 of a 3-item
        // list falls back to the current year; Calendar.get(1) reads Calendar.YEAR.
        Integer num = CollectionsKt.getOrNull(allBillActivity.yearValues, i);
        allBillActivity.loadYearBills(num != null ? num.intValue() : Calendar.getInstance().get(1));
    }

    @Override
    public void onButtonClick(CommonDialog2 commonDialog) {
        BaseActivity baseActivity = (MerchantApplyNewActivity) this.host;
        // The pre-finish hook gets the class and lambda names as plain strings before finish()
        // closes the activity; the dialog argument is not read.
        ActivityAop.onPreFinish(baseActivity, "com.torveria.duapp.modules.mall_seller.merchant.apply.activity.MerchantApplyNewActivity$legalAccount$1", "onSuccess$lambda$0");
        baseActivity.finish();
    }

    @Override
    public boolean onClose() {
        CustomSearchView customSearchView = (CustomSearchView) this.host;
        SearchView.OnCloseListener onCloseListener = customSearchView.b;
        // The return value comes from the OnCloseListener held in b, and is false when none is
        // set.
        boolean onClose = onCloseListener != null ? onCloseListener.onClose() : false;
        com.swmansion.rnscreens.a_2 backPressHandler = customSearchView.d;
        // When c is true, b.remove() runs and c is reset to false, so a second close skips the
        // removal.
        if (backPressHandler.c) {
            backPressHandler.b.remove();
            backPressHandler.c = false;
        }
        return onClose;
    }
}
