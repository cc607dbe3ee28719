package app.search.recharge;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;

public final class BooleanCallback extends ToastErrorCallback {
   @Override
   public final void onSuccess(Object item) {
      // The cast means a non-Boolean result throws ClassCastException here.
      super.onSuccess((Boolean)item);
   }
}
