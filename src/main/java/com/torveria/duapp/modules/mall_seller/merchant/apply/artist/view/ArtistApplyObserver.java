/*
 * One LiveData observer serves three owners, chosen by type. Types 0 and 1 pass each emitted value
 * straight to a Kotlin function. Any other type treats the value as a real-name pop event and
 * shows the cross-order dialog for a cashier callback's fragment.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.artist.view;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.pay.ccv2.CcViewModel;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierCrossOrderRealNameCallback;
import com.torveria.duapp.modules.pay.ccv2.helper.CrossOrderDialogHelper;

import kotlin.jvm.functions.Function1;

import events.CrossGuidRealNamePopEvent;

public final class ArtistApplyObserver implements Observer {
    public final int type;
    public final Object target;

    /**
     * obj must be a Function1 for types 0 and 1 and a CashierCrossOrderRealNameCallback otherwise,
     * or the first change throws ClassCastException.
     */
    public ArtistApplyObserver(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        Object target = this.target;
        // type picks the owner: 0 and 1 forward to a function, anything else shows the real-name pop
        switch (type) {
            case 0:
                {
                    int index = ArtistImagePickView.DEFAULT_INDEX;
                    ((Function1) target).invoke(obj);
                    return;
                }
            case 1:
                {
                    ((Function1) target).invoke(obj);
                    return;
                }
            default:
                {
                    CrossGuidRealNamePopEvent event = (CrossGuidRealNamePopEvent) obj;
                    CashierCrossOrderRealNameCallback callback = (CashierCrossOrderRealNameCallback) target;
                    // requireActivity throws IllegalStateException if the callback's fragment is
                    // not attached when the event arrives.
                    FragmentActivity activity = callback.fragment.requireActivity();
                    CcViewModel model = callback.getViewModel();
                    CrossOrderDialogHelper.showCrossOrderDialog(activity, event.popModel, model);
                    return;
                }
        }
    }
}
