/*
 * Handles the result of an order-status request made for a mobile number. onStart and onFinish
 * raise and clear viewModel.loadingState. On success it stamps the model with currentPage and
 * mobile and posts it as a VirtualOrderInfo. On a business error it shows the message and issues a
 * fresh recharge-info search.
 */
package app.search.recharge

import api.model.SimpleErrorMsg
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.common_search.api.SearchFacade
import com.torveria.duapp.libs.common_search.model.OrderStatusModel
import com.torveria.duapp.libs.common_search.model.RechargeOption
import com.torveria.duapp.libs.common_search.model.RechargeSearchModel
import com.torveria.duapp.libs.common_search.model.VirtualOrderInfo

class MobileRechargeInfoCallback(
 private val currentPage :String?,
 private val mobile : String,
 private val viewModel : SearchResultLiveData,
 private val rechargeOption: RechargeOption,
 private val rechargeSearchModel: RechargeSearchModel
) : ToastErrorCallback<OrderStatusModel>() {
 override fun onBzError(errorMsg: SimpleErrorMsg<OrderStatusModel>?) {
  super.onBzError(errorMsg)
  errorMsg?.msg?.let {
   ToastUtils.showToast(it)
  }
  val safePay = rechargeSearchModel.rechargeOption?.grouping
  // currentPage "36" selects "search"; any other value, including null, selects "communitySearch".
  val searchType = if(currentPage == "36") "search" else "communitySearch"
  SearchFacade.getMobileRechargeInfo(mobile,searchType,null,safePay, RechargeSearchCallback(viewModel))
 }

 override fun onFinish() {
  super.onFinish()
  viewModel.loadingState.postValue(false)
 }

 override fun onStart() {
  super.onStart()
  viewModel.loadingState.postValue(true)
 }

 override fun onSuccess(data: OrderStatusModel?) {
  super.onSuccess(data)
  // A null data posts nothing, so observers of virtualOrderResult see no update.
  data?.let {
   data.currentPage = currentPage
   data.mobile = mobile
   viewModel.virtualOrderResult.postValue(VirtualOrderInfo(data,rechargeOption,rechargeSearchModel))
  }
 }
}
