/*
 * Observer whose type decides the target's role: types 0 and 1 forward the value to a Kotlin
 * Function1. Any other type treats the target as a CashierQueryPayResultViewCallback and starts at
 * most one pay-result query for each CashierTabEvent. The event's flag picks the query key: the
 * payment number through PayApiRequests, or the pay log number from the last pay-send result
 * through CardCenterApi polling. Each path runs only while its own view-model flag is set and
 * clears that flag before sending. Both paths log the request and track the elapsed time since pay
 * start.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.callback;

import android.os.SystemClock;

import androidx.lifecycle.Observer;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.modules.du_mall_common.api.ApiResult;
import com.torveria.duapp.modules.du_mall_common.api.CardCenterApi;
import com.torveria.duapp.modules.du_mall_common.api.ApiResultExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel;
import com.torveria.duapp.modules.pay.PayApiRequests;
import com.torveria.duapp.modules.pay.ccv2.CcViewModel;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierQueryPayResultViewCallback;
import com.torveria.duapp.modules.pay.ccv2.callback.PayResultQueryCallback;
import com.torveria.duapp.modules.pay.ccv2.callback.QueryPayResultNetCallback;
import com.torveria.duapp.modules.pay.util.CashierTracker;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import events.CashierTabEvent;

public final class CashierPayResultObserver implements Observer {
   public final int type;
   /**
    * A Function1 for types 0 and 1, and a CashierQueryPayResultViewCallback otherwise, in which
    * case the value must be a CashierTabEvent.
    */
   public final Object target;

   public CashierPayResultObserver(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.type) {
         case 0:
            ((Function1)this.target).invoke(value);
            break;
         case 1:
            ((Function1)this.target).invoke(value);
            break;
         default:
            boolean queryByPaymentNo = ((CashierTabEvent)value).queryByPaymentNo;
            CashierQueryPayResultViewCallback callback = (CashierQueryPayResultViewCallback)this.target;
            if (queryByPaymentNo) {
               // Needs a non-empty paymentNo and the needGetPayResultByPaymentNo flag. paymentNo
               // is read without a null check, so it must be non-null when this runs.
               if (callback.getViewModel().paymentNo.length() != 0 && callback.getViewModel().needGetPayResultByPaymentNo) {
                  CashierTracker.logInfo("CashierQueryPayResultViewCallback 查询支付结果fetchPayResultByPaymentNo");
                  String requestBody = GsonHelper.toJson(MapsKt.mapOf(TuplesKt.to("paymentNo", callback.getViewModel().paymentNo)));
                  CashierTracker.logInfo("payLogResultByOrderNum request body = ".concat(requestBody));
                  // The flag is cleared before the request, so a later event with the same flag
                  // does not send a duplicate query.
                  callback.getViewModel().needGetPayResultByPaymentNo = false;
                  callback.getViewModel().payResultRequestTime = SystemClock.elapsedRealtime();
                  CcViewModel viewModel = callback.getViewModel();
                  long payStartTime = callback.getViewModel().payStartTime;
                  long requestTime = callback.getViewModel().payResultRequestTime;
                  long duration;
                  // The duration is 0 when pay start was never recorded (0 or less) and is clamped
                  // to 0 if negative. For example, a start of 10000 and a request time of 12500
                  // give 2500.
                  if (payStartTime > 0L) {
                     duration = requestTime - payStartTime;
                  } else {
                     duration = 0L;
                  }
                  CashierTracker.trackPayStage(viewModel, "payLogResultRequest", null, duration > 0L ? duration : 0L, null, null, null, null, null, 1012);
                  // The API call takes typeId and paymentNo. The JSON body built above only goes
                  // to QueryPayResultNetCallback, together with the activity.
                  PayApiRequests.payLogResultByOrderNum(callback.getViewModel().typeId, callback.getViewModel().paymentNo, new QueryPayResultNetCallback(callback, requestBody, callback.activity).withoutToast());
               }
            } else {
               // The pay log number comes from the data of the last paySendResult. A missing
               // result or missing data gives null, which stops the query.
               ApiResult result = (ApiResult)callback.getViewModel().paySendResult.getValue();
               PaySendModel paySendModel;
               String payLogNum;
               if (result != null && (paySendModel = (PaySendModel)ApiResultExtensionsKt.getData(result)) != null) {
                  payLogNum = paySendModel.getPayLogNum();
               } else {
                  payLogNum = null;
               }

               if (payLogNum != null && payLogNum.length() != 0 && callback.getViewModel().needGetPayResult) {
                  CashierTracker.logInfo("CashierQueryPayResultViewCallback 查询支付结果fetchPayResultByPayLogNum");
                  // The pay log number is read again from paySendResult for the JSON body, and
                  // once more for polling. Each of these reads maps a missing value to an empty
                  // string.
                  ApiResult bodyResult = (ApiResult)callback.getViewModel().paySendResult.getValue();
                  PaySendModel bodyModel;
                  String bodyPayLogNum;
                  if (bodyResult != null && (bodyModel = (PaySendModel)ApiResultExtensionsKt.getData(bodyResult)) != null) {
                     bodyPayLogNum = bodyModel.getPayLogNum();
                  } else {
                     bodyPayLogNum = null;
                  }

                  String requestBody = GsonHelper.toJson(MapsKt.mapOf(TuplesKt.to("payLogNum", bodyPayLogNum == null ? "" : bodyPayLogNum)));
                  CashierTracker.logInfo("payLogResult request body = " + requestBody + ", needGetPayResult = " + callback.getViewModel().needGetPayResult);
                  // Cleared before polling, so later tab events do not start a second poll.
                  callback.getViewModel().needGetPayResult = false;
                  callback.getViewModel().payResultRequestTime = SystemClock.elapsedRealtime();
                  CcViewModel viewModel = callback.getViewModel();
                  long payStartTime = callback.getViewModel().payStartTime;
                  long requestTime = callback.getViewModel().payResultRequestTime;
                  long duration;
                  if (payStartTime > 0L) {
                     duration = requestTime - payStartTime;
                  } else {
                     duration = 0L;
                  }
                  CashierTracker.trackPayStage(viewModel, "payLogResultRequest", null, duration > 0L ? duration : 0L, null, null, null, null, null, 1012);
                  CardCenterApi cardCenterApi = CardCenterApi.INSTANCE;
                  String pollPayLogNum = null;
                  ApiResult pollResult = (ApiResult)callback.getViewModel().paySendResult.getValue();
                  if (pollResult != null) {
                     PaySendModel pollModel = (PaySendModel)ApiResultExtensionsKt.getData(pollResult);
                     if (pollModel != null) {
                        pollPayLogNum = pollModel.getPayLogNum();
                     }
                  }

                  // PayResultQueryCallback receives the JSON body and the activity, while the poll
                  // itself is keyed only by the pay log number.
                  cardCenterApi.pollPayResult(pollPayLogNum != null ? pollPayLogNum : "", new PayResultQueryCallback(callback, requestBody, callback.activity).withoutToast());
               }
            }
      }
   }
}
