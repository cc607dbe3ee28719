/*
 * Turns the reply of a recharge search into one value posted on the owner's rechargeResult
 * LiveData, so observers hear back on success and on business error alike. A reply is posted as
 * received only when its trace code is 200000 and its material list is not an empty list. Any
 * other reply or error is replaced by a bare model that keeps only the trace code, the trace
 * message and a TRUE flag.
 */
package app.search.recharge;

import androidx.lifecycle.MutableLiveData;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.libs.common_search.model.MaterialInfo;
import com.torveria.duapp.libs.common_search.model.RechargeSearchModel;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public final class RechargeSearchCallback extends ToastErrorCallback<RechargeSearchModel> {
   public final SearchResultLiveData owner;

   public RechargeSearchCallback(SearchResultLiveData owner) {
      this.owner = owner;
   }

   @Override
   public final void onBzError(@Nullable SimpleErrorMsg<RechargeSearchModel> error) {
      super.onBzError(error);
      MutableLiveData<RechargeSearchModel> rechargeResult = this.owner.rechargeResult;
      // The error's code and message are copied only when an error object exists; a null error
      // gives a model with both left null.
      RechargeSearchModel model = new RechargeSearchModel(null, null, null, error != null ? Long.valueOf(error.code) : null, error != null ? error.msg : null, Boolean.TRUE, null);
      rechargeResult.postValue(model);
   }

   @Override
   public final void onSuccess(RechargeSearchModel model) {
      super.onSuccess(model);
      if (model != null) {
         Long traceCode = model.getTraceCode();
         // Only trace code 200000 counts as success; a reply with any other code, or a null model,
         // falls through to the bare model at the end.
         if (traceCode != null && traceCode.longValue() == 200000L) {
            List<MaterialInfo> materialInfos = model.getMaterialInfos();
            // A null list is not treated as empty, so that model is posted unchanged; only an
            // empty list is swapped for the bare model.
            if (materialInfos != null && materialInfos.isEmpty()) {
               this.owner.rechargeResult.postValue(new RechargeSearchModel(null, null, null, model.getTraceCode(), model.getTraceMsg(), Boolean.TRUE, null));
               return;
            }

            this.owner.rechargeResult.postValue(model);
            return;
         }
      }

      this.owner.rechargeResult.postValue(new RechargeSearchModel(null, null, null, model != null ? model.getTraceCode() : null, model != null ? model.getTraceMsg() : null, Boolean.TRUE, null));
   }
}
