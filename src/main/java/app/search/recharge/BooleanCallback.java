/*
 * Callback for Boolean network results; success just passes to ToastErrorCallback's handling.
 */
package app.search.recharge;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;

public final class BooleanCallback extends ToastErrorCallback<Boolean> {
   @Override
   public final void onSuccess(Boolean item) {
      super.onSuccess(item);
   }
}
