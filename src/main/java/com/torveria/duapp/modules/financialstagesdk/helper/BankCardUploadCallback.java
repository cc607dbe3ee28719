/*
 * Upload listener for the picked bank-card image. Either way it first dismisses the context's
 * loading dialog. On failure it logs the error; on success it starts bank-card OCR for the first
 * uploaded image id through FinancialStageFacade, with a BankCardOcrCallback for the same context.
 */
package com.torveria.duapp.modules.financialstagesdk.helper;

import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsCommonDialog;
import com.torveria.duapp.modules.financialstagesdk.utils.FsLog;

import app.applystatus.FinancialStageFacade;
import upload.UploadListener;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class BankCardUploadCallback implements UploadListener {
   
   public final BankCardOcrContext state;
   
   public BankCardUploadCallback(BankCardOcrContext state) {
      this.state = state;
   }
   
   @Override
   public final void onFailed(@Nullable Throwable throwable) {
      FsCommonDialog dialog = this.state.loadingDialog;
      if (dialog != null) {
         dialog.dismiss();
      }
      
      FsLog.logger.e("BankCardOcrHelper uploadBankCardImages", throwable);
   }
   
   @Override
   public final void onProgress(float progress) {
   }
   
   @Override
   public final void onStart() {
   }
   
   @Override
   public final void onSuccess(@Nullable List<String> imageIds) {
      BankCardOcrContext ctx = this.state;
      FsCommonDialog dialog = ctx.loadingDialog;
      if (dialog != null) {
         dialog.dismiss();
      }
      
      // Only the first id is used, and a null or empty list ends the flow with no OCR request. A
      // null id or cardNo is sent as an empty string: for example, ids [null] with no card number
      // give bankCardOcr("", "").
      if (imageIds != null && !imageIds.isEmpty()) {
         String imageId = imageIds.get(0);
         FinancialStageFacade facade = FinancialStageFacade.INSTANCE;
         String requestImageId = imageId == null ? "" : imageId;
         String cardNo = ctx.cardNo;
         facade.bankCardOcr(requestImageId, cardNo != null ? cardNo : "", new BankCardOcrCallback(ctx, ctx.activity));
      }
   }
}
