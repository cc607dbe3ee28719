/*
 * Gives singleton entry points for deposit network calls. Each method builds a parameter body from
 * its arguments, passes the matching serviceApi call to the inherited doRequest, and hands back
 * the result only through the caller's ToastErrorCallback. The methods return nothing. Most bodies
 * come from pairsToParams, while mfsRetrieveStatus builds a JsonParamsBody through ParamsBuilder
 * instead. The only state shared across methods is the lazily created serviceApi.
 */
package com.torveria.duapp.modules.depositv2.http

import api.model.JsonParamsBody
import com.torveria.duapp.common.extension.pairsToParams
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.depositv2.common.dialog.model.GfRetrieveConfirmModel
import com.torveria.duapp.modules.depositv2.common.dialog.model.RetrieveModifyAddressModel
import com.torveria.duapp.modules.depositv2.common.dialog.model.RetrieveUpdateResultModel
import com.torveria.duapp.modules.depositv2.module.apply.model.DepositCollectResultModel
import com.torveria.duapp.modules.depositv2.module.apply.model.DepositCollectionFilterModel
import com.torveria.duapp.modules.depositv2.module.apply.model.DepositCollectionListModel
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.RefreshPickUpCodeModel
import com.torveria.duapp.modules.depositv2.module.inwarehouse.model.DistributionPreCheckResult
import com.torveria.duapp.modules.depositv2.module.inwarehouse.model.DistributionRequestModel
import com.torveria.duapp.modules.depositv2.module.inwarehouse.model.DistributionResultModel
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.model.DepositMFSVerifyListModel
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.model.DepositMFSVerifyResultModel
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.model.MFSCommitRetrieveRequestModel
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.model.SwitchRetrieveTypeResultModel
import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.DepositChangeAddressModel
import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.DepositRetrieveDetailModel
import com.torveria.duapp.modules.depositv2.module.recaption.model.RecaptionApplyModel
import com.torveria.duapp.modules.depositv2.module.recaption.model.RetrieveStatusModel
import com.torveria.duapp.modules.du_mall_common.api.BaseFacadeKt
import com.torveria.duapp.modules.du_mall_common.model.GoodFlowsBatchRetrieveRequestModel
import com.torveria.duapp.modules.du_mall_common.model.seller.ChangeAddressResult
import com.torveria.model.UsersAddressModel

object DepositFacadeV2 : BaseFacadeKt() {

    /**
     * The service is created on the first request and then reused. Kotlin's default lazy is
     * synchronized, so concurrent first calls still create just one instance.
     */
    val serviceApi: DepositService by lazy {
        ApiFacade.getDewuJavaApi(
            DepositService::class.java
        )
    }

    fun collect(
        spuId: Long,
        callback: ToastErrorCallback<DepositCollectResultModel>
    ) {
        // The key set is identical to cancelCollect: fixed source and channel constants, with only
        // spuId varying. Any change to one should be mirrored in the other if both are to stay
        // matched.
        val params = pairsToParams(
            "spuId" to spuId,
            "collectSource" to "MANUAL_COLLECT",
            "collectChannel" to "APP",
        )
        doRequest(
            serviceApi.collect(params),
            callback
        )
    }

    fun queryCollectionList(
        categoryId: String?,
        activityList: List<String>?,
        page: Int,
        callback: ToastErrorCallback<DepositCollectionListModel>
    ) {
        // pageSize is fixed at 50, so callers choose only pageNum. A null categoryId or
        // activityList is handed to pairsToParams as it is, not dropped here.
        val params = pairsToParams(
            "categoryLevel1Code" to categoryId,
            "activityTypeCodeList" to activityList,
            "pageNum" to page,
            "pageSize" to 50
        )
        doRequest(
            serviceApi.queryCollectionList(params),
            callback
        )
    }

    fun cancelCollect(
        spuId: Long,
        callback: ToastErrorCallback<DepositCollectResultModel>
    ) {
        val params = pairsToParams(
            "spuId" to spuId,
            "collectSource" to "MANUAL_COLLECT",
            "collectChannel" to "APP",
        )
        doRequest(
            serviceApi.cancelCollect(params),
            callback
        )
    }

    fun filterCondition(
        callback: ToastErrorCallback<DepositCollectionFilterModel>
    ) {
        // No pairs are given, so the request carries an empty parameter body.
        doRequest(
            serviceApi.filterCondition(pairsToParams()),
            callback
        )
    }




    fun turnDistribution(
        requestModel: DistributionRequestModel?,
        clickArea: String?,
        callback: ToastErrorCallback<DistributionResultModel>
    ) {
        // A null requestModel does not stop the call; bizNo and uniqueCode are both sent as null.
        // clickArea goes out under the key requestSource, the same key batchTurnDistribution uses.
        doRequest(
            serviceApi.turnDistribution(
                pairsToParams(
                    "bizNo" to requestModel?.bizNo,
                    "uniqueCode" to requestModel?.uniqueCode,
                    "requestSource" to clickArea
                )
            ),
            callback
        )
    }

    /**
     * 变更退货地址
     */
    fun updateReturnAddress(
        retrieveOrderNo: String?,
        addressId: Long?,
        callback: ToastErrorCallback<RetrieveUpdateResultModel>
    ) {
        // Sends the same two keys as returnAddressUpdateConfirm, but to a different endpoint and
        // with a different result type. Nothing in this object enforces the order in which the two
        // are called.
        doRequest(
            serviceApi.updateReturnAddress(
                pairsToParams(
                    "retrieveOrderNo" to retrieveOrderNo,
                    "addressId" to addressId
                )
            ),
            callback
        )
    }

    /**
     * 变更退货地址-二次确认
     */
    fun returnAddressUpdateConfirm(
        retrieveOrderNo: String?,
        addressId: Long?,
        callback: ToastErrorCallback<RetrieveModifyAddressModel>
    ) {
        // The keys and values match updateReturnAddress exactly; only the endpoint and the result
        // model RetrieveModifyAddressModel differ.
        doRequest(
            serviceApi.returnAddressUpdateConfirm(
                pairsToParams(
                    "retrieveOrderNo" to retrieveOrderNo,
                    "addressId" to addressId
                )
            ),
            callback
        )
    }


    fun distributionSign(
        callback: ToastErrorCallback<String>
    ) {
        // Takes no inputs and sends an empty body. The callback receives a plain String rather
        // than a model.
        doRequest(
            serviceApi.distributionSign(
                pairsToParams()
            ),
            callback
        )
    }

    fun batchTurnDistribution(
        models: List<DistributionRequestModel>?,
        callAreaType: String?,
        callback: ToastErrorCallback<DistributionResultModel>
    ) {
        // The whole list is sent as one value under bizInfoList, not one request per item.
        // callAreaType is sent as requestSource, the key turnDistribution fills from clickArea.
        doRequest(
            serviceApi.batchTurnDistribution(
                pairsToParams(
                    "bizInfoList" to models,
                    "requestSource" to callAreaType
                )
            ),
            callback
        )
    }


    fun distributionPreCheck(
        callback: ToastErrorCallback<DistributionPreCheckResult>
    ) {
        // Sends an empty body; the outcome arrives only as a DistributionPreCheckResult in the
        // callback.
        doRequest(
            serviceApi.distributionPreCheck(
                pairsToParams()
            ),
            callback
        )
    }




    /**
     * 商品核验首页
     */
    fun fetchVerificationList(
        lastId: Long?,
        callback: ToastErrorCallback<DepositMFSVerifyListModel>
    ) {
        // lastId is the only parameter and is forwarded even when null.
        val params = pairsToParams(
            "lastId" to lastId
        )
        doRequest(
            serviceApi.fetchVerificationList(params),
            callback
        )
    }

    /**
     * 商品核验创建
     */
    fun mfsVerifyCreate(
        uniqueCodes: List<String>?,
        callback: ToastErrorCallback<DepositMFSVerifyResultModel>
    ) {
        // The list is sent under uniqueCodeList, the same key the two retrieve-request methods
        // below use for model.uniqueCodeList.
        doRequest(
            serviceApi.mfsVerifyCreate(
                pairsToParams(
                    "uniqueCodeList" to uniqueCodes
                )
            ),
            callback
        )
    }

    fun mfsRetrieveDetail(
        retrieveNo: String?,
        callback: ToastErrorCallback<DepositRetrieveDetailModel>
    ) {
        // retrieveNo is the only key. The same single-key body is also used by mfsConfirmReceipt
        // and mfsCancelRetrieve.
        doRequest(
            serviceApi.mfsRetrieveDetail(
                pairsToParams(
                    "retrieveNo" to retrieveNo
                )
            ),
            callback
        )
    }

    /**
     * 用户确认收货
     */
    fun mfsConfirmReceipt(
        retrieveNo: String?,
        callback: ToastErrorCallback<String>
    ) {
        // The body holds only retrieveNo, and the callback gets a String result.
        doRequest(
            serviceApi.mfsConfirmReceipt(
                pairsToParams(
                    "retrieveNo" to retrieveNo
                )
            ),
            callback
        )
    }

    /**
     * 陪跑给用户回寄取消
     */
    fun mfsCancelRetrieve(
        retrieveNo: String?,
        callback: ToastErrorCallback<String>
    ) {
        // The body holds only retrieveNo, and the callback gets a String result, the same shape as
        // mfsConfirmReceipt.
        doRequest(
            serviceApi.mfsCancelRetrieve(
                pairsToParams(
                    "retrieveNo" to retrieveNo
                )
            ),
            callback
        )
    }

    /**
     * 切换回收方式
     */
    fun switchRetrieveType(
        model: MFSCommitRetrieveRequestModel,
        callback: ToastErrorCallback<SwitchRetrieveTypeResultModel>
    ) {
        // Copies nine fields of the request model. It leaves out remarks and useBalancePay, which
        // mfsCommitRetrieveApply does send, so the same model object can feed both calls.
        doRequest(
            serviceApi.switchRetrieveType(
                pairsToParams(
                    "uniqueCodeList" to model.uniqueCodeList,
                    "userAddressId" to model.userAddressId,
                    "addressSourceType" to model.addressSourceType,
                    "requestId" to model.requestId,
                    "billType" to model.billType,
                    "retrieveType" to model.retrieveType,
                    "warehouseZoneCode" to model.warehouseZoneCode,
                    "expressPayType" to model.expressPayType,
                    "expressType" to model.expressType,
                )
            ),
            callback
        )
    }

    /**
     * 提交回收寄仓信息
     */
    fun mfsCommitRetrieveApply(
        model: MFSCommitRetrieveRequestModel,
        callback: ToastErrorCallback<RecaptionApplyModel>
    ) {
        // Sends the nine fields used by switchRetrieveType plus remarks and useBalancePay. A field
        // added to MFSCommitRetrieveRequestModel reaches an endpoint only if it is added to that
        // method's pairs by hand.
        doRequest(
            serviceApi.mfsCommitRetrieveApply(
                pairsToParams(
                    "uniqueCodeList" to model.uniqueCodeList,
                    "userAddressId" to model.userAddressId,
                    "addressSourceType" to model.addressSourceType,
                    "requestId" to model.requestId,
                    "billType" to model.billType,
                    "retrieveType" to model.retrieveType,
                    "warehouseZoneCode" to model.warehouseZoneCode,
                    "remarks" to model.remarks,
                    "expressPayType" to model.expressPayType,
                    "expressType" to model.expressType,
                    "useBalancePay" to model.useBalancePay
                )
            ),
            callback
        )
    }


    fun refreshPickUpCode(
        orderNo: String,
        platform: String?,
        callback: ToastErrorCallback<RefreshPickUpCodeModel>
    ) {
        // The argument names differ from the wire keys: orderNo is sent as eaNo and platform as
        // codeType. orderNo is the only non-nullable string identifier in this object.
        doRequest(
            serviceApi.refreshPickUpCode(
                pairsToParams(
                    "eaNo" to orderNo,
                    "codeType" to platform
                )
            ),
            callback
        )
    }

    fun mfsRetrieveStatus(
        retrieveNo: String?,
        callback: ToastErrorCallback<RetrieveStatusModel>
    ) {
        // This is the one method here whose service call receives a JsonParamsBody made from
        // ParamsBuilder.newParams instead of a pairsToParams result, so the body type must match
        // what mfsRetrieveStatus declares.
        doRequest(
            serviceApi.mfsRetrieveStatus(
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams()
                        .addParams("retrieveNo", retrieveNo)
                )
            ),
            callback
        )
    }

    fun changeSellerAddressByBizType(
        bizType: String?,
        refNo: String?,
        pickupCode: String?,
        usersAddressModel: UsersAddressModel?,
        callback: ToastErrorCallback<ChangeAddressResult>
    ) {
        // refNo is sent as bizNo and pickupCode as expressNo. The address is nested under
        // editAddressDtoRequest as a DepositChangeAddressModel built from positional arguments, so
        // their order must match that constructor's parameter order. A null usersAddressModel
        // still sends a model whose fields are all null.
        doRequest(
            serviceApi.changeSellerAddressByBizType(
                pairsToParams(
                    "bizType" to bizType,
                    "bizNo" to refNo,
                    "expressNo" to pickupCode,
                    "editAddressDtoRequest" to DepositChangeAddressModel(
                        usersAddressModel?.userAddressId,
                        usersAddressModel?.name,
                        usersAddressModel?.mobile,
                        usersAddressModel?.shieldPhone,
                        usersAddressModel?.province,
                        usersAddressModel?.city,
                        usersAddressModel?.district,
                        usersAddressModel?.street,
                        usersAddressModel?.newAddress,
                        usersAddressModel?.provinceCode,
                        usersAddressModel?.cityCode,
                        usersAddressModel?.districtCode,
                        usersAddressModel?.streetCode,
                        usersAddressModel?.zipCode,
                    ),
                )
            ),
            callback
        )
    }

    fun goodsFlowRetrieveConfirm(
        addressId: Long?,
        bizInfoList: List<GoodFlowsBatchRetrieveRequestModel>,
        callback: ToastErrorCallback<GfRetrieveConfirmModel>
    ) {
        // The list parameter is called bizInfoList but is sent under the key bizNoList. addressId
        // may be null and is forwarded unchanged.
        doRequest(
            serviceApi.goodsFlowRetrieveConfirm(
                pairsToParams(
                    "addressId" to addressId,
                    "bizNoList" to bizInfoList
                )
            ),
            callback
        )
    }
}
