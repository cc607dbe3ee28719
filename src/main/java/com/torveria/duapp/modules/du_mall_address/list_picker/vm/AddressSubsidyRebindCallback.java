/*
 * Turns a subsidy-rebind request's lifecycle into three caller-supplied Kotlin lambdas, and in
 * every hook the base ToastErrorCallback handling runs before the lambda. A successful response
 * reaches the success lambda with the model. A business error also reaches the success lambda, but
 * with null, so callers must treat null as the failure case.
 */
package com.torveria.duapp.modules.du_mall_address.list_picker.vm;

import android.content.Context;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_address.model.AddressSubsidyRebindModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public final class AddressSubsidyRebindCallback extends ToastErrorCallback<AddressSubsidyRebindModel> {
   public final Function0<Unit> $startCallback;
   public final Function1<AddressSubsidyRebindModel, Unit> $successCallback;
   public final Function0<Unit> $finishCallback;

   @SuppressWarnings("unchecked")
   public AddressSubsidyRebindCallback(Context context, Function0<Unit> startCallback, Function1<? super AddressSubsidyRebindModel, Unit> successCallback, Function0<Unit> finishCallback) {
      super(context);
      this.$startCallback = startCallback;
      // The cast only drops the wildcard bound so that invoke can take the model directly; the
      // lambda object itself is unchanged.
      this.$successCallback = (Function1<AddressSubsidyRebindModel, Unit>) successCallback;
      this.$finishCallback = finishCallback;
   }

   @Override
   public final void onSuccess(AddressSubsidyRebindModel o) {
      AddressSubsidyRebindModel result = (AddressSubsidyRebindModel) o;
      super.onSuccess(result);
      this.$successCallback.invoke(result);
   }

   @Override
   public final void onBzError(@Nullable SimpleErrorMsg errorMsg) {
      super.onBzError(errorMsg);
      // There is no separate error lambda, so null is the only signal of a business failure.
      this.$successCallback.invoke(null);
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
