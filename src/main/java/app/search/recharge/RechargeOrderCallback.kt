/*
 * Handles the result of placing a recharge order and reports it through viewModel.realOrderResult
 * as a RealOrderInfo. On success that carries the stamped model and a true flag; on a business
 * error it carries null data, a false flag and the error message. On success it also records a
 * click analytics event when currentPage is "36" and stores a query text in viewModel.lastQuery
 * before posting.
 */
package app.search.recharge

import android.util.ArrayMap
import api.model.SimpleErrorMsg
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.common_search.model.OrderStatusModel
import com.torveria.duapp.libs.common_search.model.RealOrderInfo
import com.torveria.duapp.libs.common_search.model.RechargeOption
import com.torveria.duapp.libs.common_search.model.RechargeSearchModel
import com.torveria.duapp.libs.common_search.utils.SearchMobileRechargeHelper
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory

class RechargeOrderCallback(
 private val viewModel : SearchResultLiveData,
 private val currentPage : String?,
 private val rechargeOption: RechargeOption,
 private val rechargeSearchModel: RechargeSearchModel,
 private val mobile: String,
 private val helper: SearchMobileRechargeHelper?
)  : ToastErrorCallback<OrderStatusModel>() {
 override fun onBzError(errorMsg: SimpleErrorMsg<OrderStatusModel>?) {
  super.onBzError(errorMsg)
  errorMsg?.msg?.let {
   ToastUtils.showToast(it)
  }
  // This is posted even when errorMsg is null, so observers get a failure result for every
  // business error.
  viewModel.realOrderResult.postValue(RealOrderInfo(null,helper,false,errorMsg?.msg,rechargeSearchModel))
 }

 override fun onSuccess(data: OrderStatusModel?) {
  super.onSuccess(data)
  // When data is null nothing is tracked, stamped or posted.
  data?.let { orderModel ->
   val orderId = orderModel.orderNo
   val skuId = rechargeOption.sku
   val topicId = 9765
   val rechargeContentType = rechargeSearchModel.rechargeOption?.getSensorRechargeType()
   if(currentPage == "36"){
    PeldalioAnalyzeFactory.instance.trackEvent("trade_search_result_block_click", ArrayMap<String, Any?>(8).apply {
     put("search_key_word", viewModel.viewModel.currentKeyword)
     // A missing sku is reported as 0L rather than null.
     put("sku_id", skuId?:0L)
     put("order_id", orderId)
     put("search_key_word_position", viewModel.viewModel.recommendPosition)
     put("search_key_word_source", viewModel.viewModel.searchKeySource)
     put("search_source", viewModel.viewModel.searchSource)
     put("community_search_id", viewModel.viewModel.communitySearchId)
     put("search_session_id", viewModel.viewModel.searchSessionId)
     put("big_search_key_word_type", viewModel.viewModel.searchKeyType)
     put("trade_community_search_id", viewModel.viewModel.displaySearchKey)
     put("trade_big_search_key_word_type", viewModel.viewModel.getEffectiveSearchKeyType())
     put("recharge_content_type", rechargeContentType)
     put("current_page", currentPage)
     put("block_type", topicId.toString())
    })
   }
   data.currentPage = currentPage
   data.mobile = mobile
   // Prefers the option's validityText, then the first material info's selected tab comment, and
   // stays null if both are absent.
   viewModel.lastQuery = rechargeOption.validityText?:rechargeSearchModel.materialInfos?.firstOrNull()?.selectTab?.tabComment
   viewModel.realOrderResult.postValue(RealOrderInfo(data,helper,true,null,rechargeSearchModel))
  }
 }
}
