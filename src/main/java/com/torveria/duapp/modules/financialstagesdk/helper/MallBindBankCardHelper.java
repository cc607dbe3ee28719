/*
 * Decides which bind-card page a mall order should open. preConsultBindCardPath sends the order
 * number and type id parsed from the extra-info JSON to a pre-consult request. The returned target
 * path and merge-pay AB value are routed through ARouter to the bind-card bridge page, along with
 * the raw JSON. On a business error the original bind-card path is used instead. When the request
 * finishes, the current activity is finished and a CloseEvent is posted if asked.
 */
package com.torveria.duapp.modules.financialstagesdk.helper;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.modules.financialstagesdk.model.ConsultBindCardPathModel;
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

import events.EventDispatcher;
import event.bind.CloseEvent;
import app.applystatus.FinancialStageFacade;
import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MallBindBankCardHelper {
   
   @NotNull
   public final Activity activity;
   
   @Nullable
   public final String extraInfoJson;
   
   public MallBindBankCardHelper(@NotNull Activity activity, @Nullable String extraInfoJson) {
      this.activity = activity;
      this.extraInfoJson = extraInfoJson;
   }
   
   /**
    * A null targetPath or mergePayAbValue is still put into the route extras as it is.
    */
   public final void navigateToBindCard(String targetPath, String mergePayAbValue) {
      ARouter.getInstance().build("/financial_stage/MallBindBankCardBridgePage")
            .withString("extraInfoModelJsonStr", this.extraInfoJson).withString("targetPath", targetPath)
            .withString("mergePayAbValue", mergePayAbValue).navigation(this.activity);
   }
   
   public final void preConsultBindCardPath(boolean needClose) {
      FinancialStageFacade facade = FinancialStageFacade.INSTANCE;
      String json = this.extraInfoJson;
      // The JSON is parsed once for each field. If parsing gives no model, both typeId and orderNo
      // stay null and the request is sent with nulls.
      FinanceExtraInfoModel extraInfo = (FinanceExtraInfoModel)GsonHelper.fromJson(json, FinanceExtraInfoModel.class, "GsonHelper_fromJson");
      Integer typeId;
      if(extraInfo != null) {
         typeId = extraInfo.getTypeId();
      }else {
         typeId = null;
      }

      extraInfo = (FinanceExtraInfoModel)GsonHelper.fromJson(json, FinanceExtraInfoModel.class, "GsonHelper_fromJson");
      String orderNo = null;
      if(extraInfo != null) {
         orderNo = extraInfo.getOrderNo();
      }
      facade.preConsultBindCardPathCheckOrder(orderNo, typeId, "JRYJBKQY", (new DialogLoadingCallback(this.activity, false) {
         @Override
         public final void onBzError(@Nullable SimpleErrorMsg error) {
            super.onBzError(error);
            // A business error falls back to the original bind-card path with no AB value, so the
            // user still reaches a bind-card page.
            String targetPath = ConsultBindCardPathModel.MallBindCardPath.ORIGIN_BIND_CARD.getTargetPath();
            MallBindBankCardHelper.this.navigateToBindCard(targetPath, null);
         }

         @Override
         public final void onFinish() {
            // The activity is finished through FinanceDelayFinishHelper with a label naming this
            // method. CloseEvent is posted only when needClose was true.
            super.onFinish();
            FinanceDelayFinishHelper.finishActivity(MallBindBankCardHelper.this.activity, true, "MallBindBankCardHelper.preConsultBindCardPath");
            if (needClose) {
               EventDispatcher.getInstance().post(new CloseEvent());
            }
         }

         @Override
         public final void onSuccess(Object result) {
            ConsultBindCardPathModel model = (ConsultBindCardPathModel) result;
            super.onSuccess(model);
            // A null model still navigates, with a null path and a null AB value.
            String targetPath = model != null ? model.getTargetPath() : null;
            String mergePayAbValue = model != null ? model.getMergePayAbValue() : null;
            MallBindBankCardHelper.this.navigateToBindCard(targetPath, mergePayAbValue);
         }
      }).withoutToast());
   }
}
