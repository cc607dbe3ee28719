/*
 * Receives the bank-card OCR result for a BankCardOcrContext. On success it pulls the recognized
 * card number out of the nested OCR content and passes it to the context's resultCallback. On a
 * business error it shows the error message as a toast.
 */
package com.torveria.duapp.modules.financialstagesdk.helper;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.financialstagesdk.model.BankCardOcrResultContentModel;
import com.torveria.duapp.modules.financialstagesdk.model.BankCardOcrResultModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

import api.model.SimpleErrorMsg;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public final class BankCardOcrCallback extends DialogLoadingCallback<BankCardOcrResultModel> {
   
   public final BankCardOcrContext ocrContext;
   
   public BankCardOcrCallback(BankCardOcrContext ocrContext, FragmentActivity activity) {
      super(activity, false);
      this.ocrContext = ocrContext;
   }
   
   @Override
   public final void onBzError(@Nullable SimpleErrorMsg error) {
      super.onBzError(error);
      String message;
      // A null error yields a null message, which is still handed to ToastUtils.showToast.
      if (error != null) {
         message = error.msg;
      } else {
         message = null;
      }
      ToastUtils.showToast(message);
   }
   
   @Override
   public final void onSuccess(BankCardOcrResultModel result) {
      BankCardOcrResultModel model = (BankCardOcrResultModel) result;
      super.onSuccess(model);
      // The model, its OCR content, the card number and the callback may each be null. Any null
      // one ends the chain silently, so the caller gets no callback when recognition yields no
      // number.
      if (model != null) {
         BankCardOcrResultContentModel content = model.getOcrContent();
         if (content != null) {
            String bankcardNo = content.getBankcardNo();
            if (bankcardNo != null) {
               Function1 callback = this.ocrContext.resultCallback;
               if (callback != null) {
                  callback.invoke(bankcardNo);
               }
            }
         }
      }
   }
}
