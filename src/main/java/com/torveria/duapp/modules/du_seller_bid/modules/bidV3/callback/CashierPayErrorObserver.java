/*
 * LiveData Observer whose type decides how the untyped target is used. Type 0 forwards the value
 * to a Kotlin Function1. Any other type asks a CashierPayErrorSwitchPayMethodCallback to try
 * switching pay method for the CashierRateEvent, passing false. A target or value that doesn't
 * match the type throws ClassCastException.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.callback;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.pay.ccv2.callback.CashierPayErrorSwitchPayMethodCallback;

import kotlin.jvm.functions.Function1;

import events.CashierRateEvent;

public final class CashierPayErrorObserver implements Observer {
   public final int type;
   public final Object target;

   public CashierPayErrorObserver(Object target, int type) {
      this.type = type;
      this.target = target;
   }

    @Override
    public final void onChanged(Object value) {
       switch (this.type) {
          case 0:
             ((Function1)this.target).invoke(value);
             break;
          default:
             ((CashierPayErrorSwitchPayMethodCallback)this.target).trySwitchPayMethodOnPayError((CashierRateEvent)value, false);
       }
    }
}
