/*
 * Generic DialogFragmentCallback that lets callers pass success, business-error and finish
 * handlers as Kotlin functions. Each override runs the base behaviour first and then the handler,
 * if it is non-null.
 */
package com.torveria.duapp.modules.financialstagesdk.helper;

import android.app.Activity;

import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogFragmentCallback;

import api.model.SimpleErrorMsg;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public final class LoadingCallback<T> extends DialogFragmentCallback<T> {
   
   public final Function1<T, Unit> onSuccessCallback;
   
   public final Function1<SimpleErrorMsg<T>, Unit> onErrorCallback;
   
   public final Function0<Unit> onFinishCallback;
   
   /**
    * The message, dialog tag and cancelable flag are written into the base callback's fields, and
    * a null tag falls back to "custom:loading". The error handler is narrowed to Function1 of
    * SimpleErrorMsg<T>, which its wildcard input type permits.
    */
   public LoadingCallback(Activity activity, boolean cancelable, String dialogTag, Function1<T, Unit> onSuccess, Function1<? super SimpleErrorMsg<T>, Unit> onError, Function0<Unit> onFinish, String message) {
      super(activity);
      this.onSuccessCallback = onSuccess;
      this.onErrorCallback = (Function1<SimpleErrorMsg<T>, Unit>) (Function1) onError;
      this.onFinishCallback = onFinish;
      this.message = message;
      if (dialogTag == null) {
         dialogTag = "custom:loading";
      }
      
      this.dialogTag = dialogTag;
      this.cancelable = cancelable;
   }
   
   @Override
   public final void onBzError(@Nullable SimpleErrorMsg<T> error) {
      super.onBzError(error);
      Function1<SimpleErrorMsg<T>, Unit> callback = this.onErrorCallback;
      if (callback != null) {
         callback.invoke(error);
      }
   }
   
   @Override
   public final void onFinish() {
      super.onFinish();
      Function0<Unit> callback = this.onFinishCallback;
      if (callback != null) {
         callback.invoke();
      }
   }
   
   @Override
   public final void onSuccess(@Nullable T result) {
      // A null result is still passed to onSuccessCallback, so handlers must accept null.
      super.onSuccess(result);
      Function1<T, Unit> callback = this.onSuccessCallback;
      if (callback != null) {
         callback.invoke(result);
      }
   }
   
}
