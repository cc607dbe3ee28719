/*
 * LiveData observer whose fixed kind decides both the type of target and the meaning of each
 * value. Kinds 0, 1 and 2 treat target as a one-argument function and pass it the value. Any other
 * kind treats target as a CashierFragment and the value as a CashierLoginEvent, then gives the
 * fragment's view model and the event to CcSelectOtherPayMethodHelper.handleLoginEvent.
 */
package com.torveria.duapp.libs.common_search.widget.voice;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.pay.ccv2.CashierFragment;
import com.torveria.duapp.modules.pay.ccv2.helper.CcSelectOtherPayMethodHelper;

import kotlin.jvm.functions.Function1;

import events.CashierLoginEvent;

public final class OverlayObserverDispatcher implements Observer {
    public final Object target;
    public final int kind;

    public OverlayObserverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Function1) target).invoke(obj);
                break;
            case 1:
                ((Function1) target).invoke(obj);
                break;
            case 2:
                ((Function1) target).invoke(obj);
                break;
            default:
                // A value or target of the wrong type for this kind fails here with a
                // ClassCastException.
                CashierLoginEvent event = (CashierLoginEvent) obj;
                CcSelectOtherPayMethodHelper.handleLoginEvent(((CashierFragment) target).getViewModel(), event);
                break;
        }
    }
}
