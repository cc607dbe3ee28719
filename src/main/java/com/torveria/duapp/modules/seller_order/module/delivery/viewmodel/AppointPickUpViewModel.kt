/*
 * Holds the state and network calls for booking a courier pickup, or self-drop at a locker or
 * station, for one or more orders. Callers fill the public fields (order numbers, sender address,
 * company, product code, time window, parcel size) and then call methods that pass them to
 * SellerDeliveryFacade. Each response is posted to a LiveData the screen observes.
 * getReservationDetail also sets sceneType, and fetchData sends nothing until sceneType is set, by
 * that call or by the caller.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.viewmodel

import android.app.Activity
import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.model.SimpleErrorMsg
import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.common.ui.BaseFragment
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.model.AppointNearestLockerModel
import com.torveria.duapp.modules.du_mall_common.model.AppointPickUpCreateModel
import com.torveria.duapp.modules.du_mall_common.model.ConsignmentRequestModel
import com.torveria.duapp.modules.du_mall_common.model.order.AppointSceneType
import com.torveria.duapp.modules.du_mall_common.order.model.AppointPostalStationModel
import com.torveria.duapp.modules.du_mall_common.utils.intOrZero
import com.torveria.duapp.modules.seller_order.http.SellerDeliveryFacade
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointPickUpConfirmModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.CheckMergeDeliveOrderModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.LogisticsTimeModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.SelectedStationModel

/**
 * 预约上门取件 viewModel
 */
class AppointPickUpViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * 订单号列表
     */
    var orderNoList: ArrayList<String> = arrayListOf<String>()

    /**
     * 预约上门取件业务类型
     */
    var sceneType : AppointSceneType?= null

    /**
     * 收件方式
     */
    var collectionType : String = "PICK_UP"

    /**
     * 来源
     */
    var requestSource = ""

    /**
     * 退货地址名称
     */
    var backAddress = MutableLiveData<String>()

    /**
     * 上门取件-寄件地址
     */
    var senderAddressId : Long?= null

    /**
     * 退货地址id
     */
    var backAddressId : Long?= null

    /**
     * 商品优惠券信息
     */
    var productCouponIdMap = hashMapOf<String,Pair<Long,String>>()

    private val _reservationDetail = MutableLiveData<Pair<AppointPickUpConfirmModel,Boolean>>()
    val mReservationDetail : LiveData<Pair<AppointPickUpConfirmModel,Boolean>> = _reservationDetail

    /**
     * Receives the Boolean returned by changeReservationDetail; a null response posts nothing, so
     * observers see no update.
     */
    private val _changeResult = MutableLiveData<Boolean>()
    val mChangeResult : LiveData<Boolean> = _changeResult

    /**
     * Filled by fetchData; the second value of the pair is the isFirst argument, so observers can
     * tell the initial load from a later refresh.
     */
    private val _appointPickUpConfirmModel = MutableLiveData<Pair<AppointPickUpConfirmModel,Boolean>>()
    val mAppointPickUpConfirmModel : LiveData<Pair<AppointPickUpConfirmModel,Boolean>> = _appointPickUpConfirmModel

    /**
     * Filled by getPickupTimeList with the pickup time options for the current sender address.
     */
    private val _logisticsTimeModel = MutableLiveData<LogisticsTimeModel>()
    val mLogisticsTimeModel : LiveData<LogisticsTimeModel> = _logisticsTimeModel

    /**
     * Filled by getReservationDetail; only non-null responses are posted.
     */
    private val _changeReservationDetail = MutableLiveData<AppointPickUpConfirmModel>()
    val mChangeReservationDetail : LiveData<AppointPickUpConfirmModel> = _changeReservationDetail

    /**
     * Never assigned here apart from being cleared in clearState; callers set it, and
     * nearestStation and selectedLocker read from it.
     */
    var model: AppointPickUpConfirmModel ?= null

    /**
     * These four fields feed checkMergeAppoint and confirmMergeDeliverOrder; fetchData takes its
     * own parameters of the same names instead.
     */
    var productCode : String ?= null
    var pickUpStartTime :  String ?= null
    var pickUpEndTime : String ?= null
    var companyId : Long ?= null

    /**
     * 重量
     */
    var weight: Float? = null

    /**
     * 有关体积开关
     */
    var volumeSwitchOn: Boolean = false

    /**
     * 长
     */
    var length: Int? = null

    /**
     * 宽
     */
    var width: Int? = null

    /**
     * 高
     */
    var height: Int? = null

    /**
     * 保险费用
     */
    var insuranceFee: Long = 0

    /**
     * 保价金额
     */
    var insuranceMoney: Long = 0

    /**
     * 保价开关
     */
    var insuranceSwitchOn: Boolean = false

    var mappingCode: String? = null

    /**
     * Set to the check response on success, or to null after a business error, so observers get a
     * value in both cases.
     */
    var mergeModel : MutableLiveData<CheckMergeDeliveOrderModel?> = MutableLiveData()
    /**
     * true after a successful merge confirmation and false after a business error; the response
     * body itself is not kept.
     */
    var mergeResultModel : MutableLiveData<Boolean?> = MutableLiveData()

    /**
     * 选择快递点
     */
    val nearestStation: AppointPostalStationModel?
        get() {
            // Yields null when model or its station is missing, otherwise the station's
            // nearestStation, which may itself be null.
            if (model != null && model?.station != null) {
                return model?.station?.nearestStation
            }
            return null
        }

    /**
     * 选中快递柜
     */
    val selectedLocker: AppointNearestLockerModel?
        get() {
            // Same pattern as nearestStation, reading the locker's confirmNearestLocker.
            if (model != null && model?.locker != null) {
                return model?.locker?.confirmNearestLocker
            }
            return null
        }

    /**
     * 获取预约详情
     */
    fun getReservationDetail(
        activity: FragmentActivity?,
        eaNo: String?,
        userAddressId : Long?,
        pickUpStartTime: String?,
        pickUpEndTime: String?) {
        // A missing order number or activity sends no request and posts nothing.
        eaNo ?: return
        activity ?: return
        SellerDeliveryFacade.getReservationDetail(eaNo,userAddressId,pickUpStartTime,pickUpEndTime,
            object : ProgressDialogCallback<AppointPickUpConfirmModel>(activity, true){
                override fun onSuccess(data: AppointPickUpConfirmModel?) {
                    super.onSuccess(data)
                    data?.let {
                        // sceneType is set from the returned bizType before the detail is posted;
                        // a bizType that matches no known scene sets it to null, and fetchData
                        // then sends nothing until it is set again.
                        sceneType =  getSceneType(data.bizType)
                        _changeReservationDetail.value = data
                    }
                }
            }
        )
    }

    /**
     * 修改上门取件
     */
    fun changeReservationDetail(
        activity: FragmentActivity?,
        eaNo: String?,
        senderAddressId: Long?,
        appointPickUpStartTime: String?,
        appointPickUpEndTime: String?) {
        eaNo ?: return
        activity ?: return
        SellerDeliveryFacade.changeReservationDetail(eaNo,senderAddressId,appointPickUpStartTime,appointPickUpEndTime,
            object : ProgressDialogCallback<Boolean>(activity, true){
                override fun onSuccess(data: Boolean?) {
                    super.onSuccess(data)
                    data?.let {
                        _changeResult.value = it
                    }
                }
            }
        )
    }


    /**
     * 获取上门取件时间选项
     */
    fun getPickupTimeList(eaNo: String?, activity: Activity) {
        // Needs senderAddressId to be set first; while it is null, a toast asks the user to pick a
        // sender address and no request is sent.
        eaNo ?: return
        senderAddressId?.let {
            SellerDeliveryFacade.getPickupTimeList(eaNo,it,
                object : ProgressDialogCallback<LogisticsTimeModel>(activity, false) {
                    override fun onSuccess(resultdata: LogisticsTimeModel?) {
                        super.onSuccess(resultdata)
                        resultdata?.let {
                            _logisticsTimeModel.value = it
                        }
                    }
                }
            )
        } ?: ToastUtils.showToast("请先选择寄件地址")
    }

    /**
     * Sends the current field values, not arguments, so the fields must be filled before calling;
     * withoutToast() is applied to the callback.
     */
    fun checkMergeAppoint(activity: FragmentActivity?) {
        activity ?: return
        SellerDeliveryFacade.checkMergeDeliverOrder(orderNoList,sceneType?.bizType.intOrZero(),senderAddressId,
            companyId, productCode, pickUpStartTime, pickUpEndTime, collectionType,
            object : ProgressDialogCallback<CheckMergeDeliveOrderModel>(activity,true){
                // The error case posts null so a waiting screen can move on.
                override fun onBzError(error: SimpleErrorMsg<CheckMergeDeliveOrderModel>?) {
                    super.onBzError(error)
                    mergeModel.value = null
                }
                override fun onSuccess(data: CheckMergeDeliveOrderModel?) {
                    super.onSuccess(data)
                    mergeModel.value = data
                }
            }.withoutToast()
        )
    }

    /**
     * Uses the same field values as checkMergeAppoint plus eaNo; the outcome is reported only
     * through mergeResultModel.
     */
    fun confirmMergeDeliverOrder(activity: FragmentActivity?,eaNo : String ?) {
        activity ?: return
        SellerDeliveryFacade.confirmMergeDeliverOrder(eaNo, orderNoList,sceneType?.bizType.intOrZero(),
            senderAddressId, companyId, productCode, pickUpStartTime, pickUpEndTime,
            object : ProgressDialogCallback<AppointPickUpCreateModel>(activity,true){
                override fun onBzError(error: SimpleErrorMsg<AppointPickUpCreateModel>?) {
                    super.onBzError(error)
                    mergeResultModel.value = false
                    // The server's message is shown here only when one is present.
                    error?.msg?.let { ToastUtils.showToast (it)}
                }
                override fun onSuccess(data: AppointPickUpCreateModel?) {
                    super.onSuccess(data)
                    mergeResultModel.value = true
                }
            }.withoutToast()
        )
    }

    /**
     * Requests the confirmation data for the booking screen. Most booking values come from the
     * arguments, but businessType, collectionType, requestSource and the order list come from the
     * fields, and the parcel weight and size come from the fields too.
     */
    fun fetchData(
        activity: FragmentActivity?,
        fragment: BaseFragment,
        senderAddressId: Long?,
        isFirst : Boolean = true,
        companyId: Long?,
        productCode: String? = null,
        pickUpStartTime: String? = null,
        pickUpEndTime: String? = null,
        backAddressId : Long? = null,
        insuredAmount : Long? = 0,
        changeCompany : Boolean = false,
        valueAddedServiceType : String? =null,
        selectStation: SelectedStationModel? = null,
    ) {
        // Without an activity or a scene type no request is sent, and observers get no update.
        if (activity == null || sceneType == null) {
            return
        }

        val businessType = sceneType?.bizType ?: return
        val collectionType = this.collectionType ?: return
        val requestSource = this.requestSource
        // This is the same list object as orderNoList, not a copy.
        val orderIds = orderNoList
        // The first load uses a loading callback bound to the fragment, and later loads use a
        // progress dialog over the activity; both post Pair(data, isFirst) and ignore a null
        // response.
        val viewHandle = if (isFirst == true) object : LoadingRequestCallback<AppointPickUpConfirmModel>(fragment) {
            override fun onSuccess(data: AppointPickUpConfirmModel?) {
                super.onSuccess(data)
                data ?: return
                _appointPickUpConfirmModel.value = Pair(data,isFirst)
            }
        } else object : ProgressDialogCallback<AppointPickUpConfirmModel>(activity, false) {
            override fun onSuccess(data: AppointPickUpConfirmModel?) {
                super.onSuccess(data)
                data ?: return
                _appointPickUpConfirmModel.value = Pair(data,isFirst)
            }
        }
        // ConsignmentRequestModel is built from the weight, length, width, height and
        // volumeSwitchOn fields at call time; insuredAmount is the argument (default 0), not
        // insuranceMoney.
        SellerDeliveryFacade.appointConfirm(
            businessType, orderIds, senderAddressId, companyId, productCode,
            collectionType, requestSource, viewHandle, pickUpStartTime, pickUpEndTime,
            backAddressId,insuredAmount,changeCompany,
            ConsignmentRequestModel(weight, length, width, height, volumeSwitchOn),
            valueAddedServiceType,
            selectStation
            )
    }

    /**
     * Resets the order list, coupon map, model and both address ids. sceneType, collectionType,
     * companyId, the time window, the parcel size and the insurance fields keep their values.
     */
    fun clearState() {
        orderNoList.clear()
        productCouponIdMap.clear()
        model = null
        senderAddressId = null
        backAddressId = null
    }


    /**
     * Maps a server bizType to the matching AppointSceneType by comparing it with each scene's
     * bizType in turn. For example, a bizType equal to BUYER_REPAIR.bizType returns BUYER_REPAIR.
     * A null or unmatched value returns null.
     */
    private fun getSceneType(bizType: Int?,): AppointSceneType? {
        var sceneType: AppointSceneType? = null
        when (bizType) {
            AppointSceneType.SELLER_DELIVERY_SINGLE.bizType -> {
                sceneType = AppointSceneType.SELLER_DELIVERY_SINGLE
            }
            AppointSceneType.SELLER_DELIVERY_BATCH.bizType -> {
                sceneType = AppointSceneType.SELLER_DELIVERY_BATCH
            }
            AppointSceneType.BUYER_RETURN.bizType -> {
                sceneType = AppointSceneType.BUYER_RETURN
            }
            AppointSceneType.DEPOSIT_DELIVERY_BATCH.bizType -> {//寄库发货（批量）
                sceneType = AppointSceneType.DEPOSIT_DELIVERY_BATCH
            }
            AppointSceneType.BUYER_REPAIR.bizType -> {
                sceneType = AppointSceneType.BUYER_REPAIR
            }
            AppointSceneType.SELLER_DELIVERY_SINGLE_DIRECT.bizType -> {
                sceneType = AppointSceneType.SELLER_DELIVERY_SINGLE_DIRECT
            }
        }
        return sceneType
    }

    /**
     * true only for the return and repair scenes; a null sceneType gives false.
     */
    fun isBuyer() = when(sceneType) {
        AppointSceneType.BUYER_RETURN,
        AppointSceneType.BUYER_REPAIR -> true
        else -> false
    }

    fun isSellerDirect() = sceneType == AppointSceneType.SELLER_DELIVERY_SINGLE_DIRECT

    /**
     * "LOCKER" and "STATION" get locker or station self-drop prompts; any other value, including
     * the default "PICK_UP", gets the door-to-door pickup prompt.
     */
    fun getConfirmDialogContent(): String{
        return when (collectionType){
            "LOCKER" -> "是否提交并预约快递柜自寄？"
            "STATION" -> "是否提交并预约驿站自寄？"
            else -> "是否提交并预约上门取件？"
        }
    }

}
