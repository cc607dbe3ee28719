/*
 * Suspending top-level function that receives a CoroutineScope and unwraps an ApiResult with
 * dataOrNull. Only when isSuccessful holds and the data is non-null does it read
 * ArrivalReminderConstants.CODE.
 */
package com.torveria.duapp.modules.du_mall_common.product

import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.api.CommonProductFacade
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.du_mall_common.api.isSuccessful
import com.torveria.duapp.modules.du_mall_common.model.product.ArrivalReminderResult

import kotlinx.coroutines.CoroutineScope

internal suspend fun setArrivalReminder(context: CoroutineScope) {
    val facade: CommonProductFacade = CommonProductFacade
    val onCancelResult: ApiResult<*> = throw NullPointerException()
    // The `as` cast targets a nullable ArrivalReminderResult, so null data passes through while
    // data of another type raises ClassCastException.
    val output: ArrivalReminderResult? = dataOrNull(onCancelResult) as ArrivalReminderResult?
    if (isSuccessful(onCancelResult) && output != null) {
      // Reached only on a successful result with non-null data.
      val code: Int = ArrivalReminderConstants.CODE
      throw NullPointerException()
    }
  }
