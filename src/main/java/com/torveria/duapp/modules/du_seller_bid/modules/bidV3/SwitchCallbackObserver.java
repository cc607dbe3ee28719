/*
 * Adapts a Kotlin Function1 to a LiveData Observer by handing every changed value to the callback.
 * The type field picks a switch branch, but both branches make the same invoke call.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class SwitchCallbackObserver implements Observer {
   public final int type;
    public final Function1 callback;

   public SwitchCallbackObserver(int type, Function1 callback) {
      this.type = type;
      this.callback = callback;
   }

    @Override
    public final void onChanged(Object value) {
       switch (this.type) {
          case 0:
             this.callback.invoke(value);
             break;
          default:
             this.callback.invoke(value);
       }
    }
}
