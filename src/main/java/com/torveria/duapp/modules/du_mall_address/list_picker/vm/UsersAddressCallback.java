/*
 * Forwards a users-address request's start, success and finish to three no-argument lambdas, each
 * after the base ToastErrorCallback handling. The loaded UsersAddressModel is not passed on.
 * Business errors are not overridden, so they get only the base handling.
 */
package com.torveria.duapp.modules.du_mall_address.list_picker.vm;

import android.content.Context;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.model.UsersAddressModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UsersAddressCallback extends ToastErrorCallback<UsersAddressModel> {
   public final Function0<Unit> $startCallback;
   public final Function0<Unit> $successCallback;
   public final Function0<Unit> $finishCallback;

   public UsersAddressCallback(Context context, Function0<Unit> startCallback, Function0<Unit> successCallback, Function0<Unit> finishCallback) {
      super(context);
      this.$startCallback = startCallback;
      this.$successCallback = successCallback;
      this.$finishCallback = finishCallback;
   }

   @Override
   public final void onSuccess(UsersAddressModel o) {
      super.onSuccess(o);
      // The success lambda takes no arguments, so callers learn only that the load succeeded.
      this.$successCallback.invoke();
   }

   @Override
   public final void onStart() {
      super.onStart();
      this.$startCallback.invoke();
   }

   @Override
   public final void onFinish() {
      super.onFinish();
      this.$finishCallback.invoke();
   }
}
