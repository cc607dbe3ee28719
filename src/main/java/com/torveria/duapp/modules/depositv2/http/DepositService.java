/*
 * Declares the deposit module's HTTP endpoints as a Retrofit service interface, so the
 * implementation is generated by Retrofit rather than written here. Each method binds one server
 * path to one call and returns an RxJava Observable of BaseResponse wrapping a typed model.
 * Callers build the request body, usually a JsonParamsBody, then subscribe and read the wrapped
 * payload. The interface holds no state and imposes no order between calls; any sequence, such as
 * checking before submitting, is left to the code that uses it.
 */
package com.torveria.duapp.modules.depositv2.http;

import com.torveria.duapp.common.bean.BaseResponse;
import com.torveria.duapp.modules.depositv2.common.dialog.model.GfRetrieveConfirmModel;
import com.torveria.duapp.modules.depositv2.common.dialog.model.RetrieveModifyAddressModel;
import com.torveria.duapp.modules.depositv2.common.dialog.model.RetrieveUpdateResultModel;
import com.torveria.duapp.modules.depositv2.module.apply.model.DepositApplyAlertModel;
import com.torveria.duapp.modules.depositv2.module.apply.model.DepositCollectResultModel;
import com.torveria.duapp.modules.depositv2.module.apply.model.DepositCollectionFilterModel;
import com.torveria.duapp.modules.depositv2.module.apply.model.DepositCollectionListModel;
import com.torveria.duapp.modules.depositv2.module.apply.model.DepositDesignatedTaskModel;
import com.torveria.duapp.modules.depositv2.module.apply.model.DepositDesignatedTaskTabModel;
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.DeliveryRefundFeeInfoModel;
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.DepositPickUpDetailModel;
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.RefreshPickUpCodeModel;
import com.torveria.duapp.modules.depositv2.module.inwarehouse.model.DepositConfirmDialogResp;
import com.torveria.duapp.modules.depositv2.module.inwarehouse.model.DepositKFModel;
import com.torveria.duapp.modules.depositv2.module.inwarehouse.model.DepositPullResp;
import com.torveria.duapp.modules.depositv2.module.inwarehouse.model.DepositWrongDeliverySettingModel;
import com.torveria.duapp.modules.depositv2.module.inwarehouse.model.DistributionPreCheckResult;
import com.torveria.duapp.modules.depositv2.module.inwarehouse.model.DistributionResultModel;
import com.torveria.duapp.modules.depositv2.module.manage.model.DepositAlterInfoModel;
import com.torveria.duapp.modules.depositv2.module.manage.model.DepositTransferRecord;
import com.torveria.duapp.modules.depositv2.module.manage.model.Duration;
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.model.DepositMFSVerifyListModel;
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.model.DepositMFSVerifyResultModel;
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.model.SwitchRetrieveTypeResultModel;
import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.DepositRetrieveDetailModel;
import com.torveria.duapp.modules.depositv2.module.owner_adjust.model.DepositAdjustOwnerDetailModel;
import com.torveria.duapp.modules.depositv2.module.owner_adjust.model.DepositOwnerAdjustListModel;
import com.torveria.duapp.modules.depositv2.module.recaption.model.BatchRetrieveAllocModel;
import com.torveria.duapp.modules.depositv2.module.recaption.model.BatchRetrieveConfirmModel;
import com.torveria.duapp.modules.depositv2.module.recaption.model.RecaptionApplyModel;
import com.torveria.duapp.modules.depositv2.module.recaption.model.RetrieveStatusModel;
import com.torveria.duapp.modules.depositv2.module.transfer.model.DepositTransferDetailModel;
import com.torveria.duapp.modules.depositv2.module.transfer.model.DepositTransferListModel;
import com.torveria.duapp.modules.du_mall_common.model.mall.BiddingValidModel;
import com.torveria.duapp.modules.du_mall_common.model.seller.ChangeAddressResult;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import api.model.JsonParamsBody;

import io.reactivex.Observable;

/**
 * Every method returns Observable<BaseResponse<T>>, so each caller unwraps the shared envelope
 * before using the model T. With the RxJava call adapter the request is sent when the Observable
 * is subscribed, so subscribing twice sends the request twice. Nearly all methods are POST with a
 * JSON body. The exceptions are agreeConsign, which sends one form-encoded bizType field;
 * verifySellBidding, which takes a raw OkHttp RequestBody, so the caller sets its media type; and
 * getKFinfo, a GET with no parameters.
 */
public interface DepositService {
    //寄存-再寄
    @FormUrlEncoded
    @POST("/api/v1/app/deposit-interfaces/js/apply/agreeConsignText")
    Observable<BaseResponse<Boolean>> agreeConsign(@Field("bizType") int bizType);

    /**
     * 入仓 -- 修改地址
     */
    @POST("/api/v1/app/biz-aggregate/deposit-biz/consignAddressServiceBase/changeSellerAddressByBizType")
    Observable<BaseResponse<ChangeAddressResult>> changeSellerAddressByBizType(@Body JsonParamsBody body);

    /**
     * 批量收货（待派单列表）
     */
    @POST("/api/v1/app/trade-fulfillment-center/goods/flow/distribution/batchTurnDistribution")
    Observable<BaseResponse<DistributionResultModel>> batchTurnDistribution(@Body JsonParamsBody body);

    /**
     * 查询更多寄存信息
     */
    @POST("/api/v1/app/inventory/warehouse/sku/queryDurationBySkuGarden")
    Observable<BaseResponse<Duration>> depositStoreAgeMore(@Body JsonParamsBody body);

    /**
     * 查询在架仓库信息
     */
    @POST("/api/v1/app/inventory/warehouse/sku/queryOnOfferWhInvInfo-app")
    Observable<BaseResponse<Duration>> depositStoreInfo(@Body JsonParamsBody body);

    /**
     * 再寄寄售-判断余额是否充足
     */
    @POST("/api/v1/app/deposit-interfaces/js/retrieve/checkConsignBalance")
    Observable<BaseResponse<DepositAlterInfoModel>> checkConsignBalance(@Body JsonParamsBody body);

    /**
     *  报价流
     */
    @POST("/api/v1/app/newbidding/seller/cancel")
    Observable<BaseResponse<String>> depositOperate(@Body JsonParamsBody params);

    /**
     *  bidPriceCheck
     */
    @POST("/api/v1/app/newbidding/seller/valid")
    Observable<BaseResponse<BiddingValidModel>> verifySellBidding(@Body RequestBody params);

    /**
     * 入仓 -- 校验
     */
    @POST("/api/v1/app/trade-fulfillment-center/goods/flow/distribution/precheck")
    Observable<BaseResponse<DistributionPreCheckResult>> distributionPreCheck(@Body JsonParamsBody body);

    /**
     * 入仓 -- 推单
     */
    @POST("/api/v1/app/trade-fulfillment-center/goods/flow/distribution/turnDistribution")
    Observable<BaseResponse<DistributionResultModel>> turnDistribution(@Body JsonParamsBody body);

    /**
     * 确认（入仓中） -- 返回：派单/推单结果
     */
    @POST("/api/v1/app/trade-fulfillment-center/goods/flow/distribution/distributeResult")
    Observable<BaseResponse<DepositPullResp>> distributeResult(@Body JsonParamsBody body);

    /**
     * Posts to signProtocol under the same goods/flow/distribution prefix as the precheck,
     * turnDistribution and distributeResult calls above. Unlike those, it returns only a String
     * payload inside BaseResponse, so no result model is parsed here. Any meaning of that string
     * is up to the caller.
     */
    @POST("/api/v1/app/trade-fulfillment-center/goods/flow/distribution/signProtocol")
    Observable<BaseResponse<String>> distributionSign(@Body JsonParamsBody body);

    /**
     * Shares the distribution path prefix but returns DepositConfirmDialogResp, the same
     * inwarehouse model type the imports bring in for confirm dialogs. The caller gets a parsed
     * model rather than a plain string or flag. The body keys come from whatever the caller puts
     * into the JsonParamsBody; nothing here checks them.
     */
    @POST("/api/v1/app/trade-fulfillment-center/goods/flow/distribution/renewalDistributeFloat")
    Observable<BaseResponse<DepositConfirmDialogResp>> renewalDistributeFloat(@Body JsonParamsBody body);

    //收货方式提交前拦截
    @POST("/api/v1/app/deposit-biz/js/bill/checkDeliveryWrongSetting")
    Observable<BaseResponse<DepositWrongDeliverySettingModel>> getDepositDeliveryWrongSettingAlert(@Body JsonParamsBody body);

    //物流码跳转前拦截
    @POST("/api/v1/app/deposit-biz/js/apply/deliveryWrongAlert")
    Observable<BaseResponse<DepositApplyAlertModel>> getDepositDeliveryWrongAlert(@Body JsonParamsBody body);

    //货不对版二次确认
    @POST("/api/v1/app/deposit-biz/js/apply/deliveryWrongConfirm")
    Observable<BaseResponse<Boolean>> submitDepositDeliveryWrongConfirm(@Body JsonParamsBody body);

    /**
     * 寄存-调拨-详情
     */
    @POST("/api/v1/app/deposit-biz/allocation/detail/page")
    Observable<BaseResponse<DepositTransferDetailModel>> getTransferDetail(@Body JsonParamsBody body);
    /**
     * 寄存-调拨-列表
     */
    @POST("/api/v1/app/deposit-biz/allocation/page")
    Observable<BaseResponse<DepositTransferListModel>> getTransferList(@Body JsonParamsBody body);

    /**
     * 寄存客服
     */
    @GET("/api/v1/app/deposit-interfaces/js/kf")
    Observable<BaseResponse<DepositKFModel>> getKFinfo();

    /**
     * 更新取货码
     */
    @POST("/api/v1/app/biz-aggregate/appointment/locker/code")
    Observable<BaseResponse<RefreshPickUpCodeModel>> refreshPickUpCode(@Body JsonParamsBody body);

    /**
     * 预约详情
     */
    @POST("/api/v1/app/order-interfaces/appointment/detail")
    Observable<BaseResponse<DepositPickUpDetailModel>> depositPickUpDetail(@Body JsonParamsBody body);

    /**
     * 调拨记录查询
     */
    @POST("/api/v1/app/deposit-biz/allocation/skuRecord/page")
    Observable<BaseResponse<DepositTransferRecord>> getTransferRecord(@Body JsonParamsBody body);

    /**
     * 调库存归属调整详情
     */
    @POST("/api/v1/app/biz-aggregate/allocation-biz/adjustment/owner/detail")
    Observable<BaseResponse<DepositAdjustOwnerDetailModel>> getAdjustmentOwnerDetail(@Body JsonParamsBody body);

    /**
     * 调库存归属调整列表
     */
    @POST("/api/v1/app/biz-aggregate/allocation-biz/adjustment/owner/list")
    Observable<BaseResponse<DepositOwnerAdjustListModel>> getAdjustmentOwnerList(@Body JsonParamsBody body);


    /**
     * Although the name mentions a URL, the declared payload is a plain String inside
     * BaseResponse. Retrofit does not check its format, so a caller that opens it as a link must
     * handle an empty or null value itself. The path is versioned v2 under biz-aggregate/js/apply,
     * and a change to that server route would need only this annotation updated.
     */
    @POST("/api/v1/app/biz-aggregate/js/apply/plusNote/v2")
    Observable<BaseResponse<String>> getHelpUrl(@Body JsonParamsBody body);
    /**
     *   指定任务
     */
    @POST("/api/v1/app/investment/task/app/commodityTabList")
    Observable<BaseResponse<DepositDesignatedTaskTabModel>> getDepositDesignatedTabList(@Body JsonParamsBody body);

    /**
     * Uses the same investment/task/app prefix as getDepositDesignatedTabList just above, but
     * returns DepositDesignatedTaskModel instead of the tab model. The two calls are separate
     * requests with separate bodies. Whether a tab key from the first must be sent to the second
     * is not enforced here; the caller fills in the JsonParamsBody.
     */
    @POST("/api/v1/app/investment/task/app/queryTaskCommodityList")
    Observable<BaseResponse<DepositDesignatedTaskModel>> getDepositDesignatedTaskList(@Body JsonParamsBody body);

    /**
     * Starts a group of four calls under the deposit-biz/js/collect path that share a prefix and
     * all take a JsonParamsBody. This call returns the list model. It is independent of
     * filterCondition, so a caller may send it with or without first fetching the filters.
     */
    @POST("/api/v1/app/biz-aggregate/deposit-biz/js/collect/queryCollectionList")
    Observable<BaseResponse<DepositCollectionListModel>> queryCollectionList(@Body JsonParamsBody body);

    /**
     * Returns DepositCollectionFilterModel from filterCondition on the collect path. It is a
     * separate request from queryCollectionList, and this interface does not cache or combine the
     * two responses. Any filter chosen from this model reaches the list call only if the caller
     * puts it into that call's body.
     */
    @POST("/api/v1/app/biz-aggregate/deposit-biz/js/collect/filterCondition")
    Observable<BaseResponse<DepositCollectionFilterModel>> filterCondition(@Body JsonParamsBody body);

    /**
     * Both collect and cancelCollect below return DepositCollectResultModel, so one result handler
     * can process either call. The two differ only in the server path they post to. A repeated
     * collect on the same item is sent as a new request, and how the server treats duplicates is
     * not visible here.
     */
    @POST("/api/v1/app/biz-aggregate/deposit-biz/js/collect/collect")
    Observable<BaseResponse<DepositCollectResultModel>> collect(@Body JsonParamsBody body);

    /**
     * Mirrors collect with the same body and result types but posts to cancelCollect. Because the
     * signatures match exactly, swapping the two method calls compiles without error yet reverses
     * the action. A maintainer editing either one should check the path annotation rather than
     * rely on the compiler.
     */
    @POST("/api/v1/app/biz-aggregate/deposit-biz/js/collect/cancelCollect")
    Observable<BaseResponse<DepositCollectResultModel>> cancelCollect(@Body JsonParamsBody body);



    /**
     * 再售质检-生成质检单
     */
    @POST("api/v1/app/biz-aggregate/adjust/mfsVerifyOrder/createMfsVerifyOrder")
    Observable<BaseResponse<DepositMFSVerifyResultModel>> mfsVerifyCreate(@Body JsonParamsBody body);

    /**
     * 批量回收-查询分配信息（国仓）
     */
    @POST("/api/v1/app/deposit-biz/js/retrieve/batch/fetchQueryAllocNational")
    Observable<BaseResponse<BatchRetrieveAllocModel>> fetchQueryAllocNational(@Body JsonParamsBody body);

    /**
     * 批量回收-查询分配信息
     */
    @POST("/api/v1/app/deposit-biz/js/retrieve/batch/fetchQueryAlloc")
    Observable<BaseResponse<BatchRetrieveAllocModel>> fetchQueryAlloc(@Body JsonParamsBody body);

    /**
     *  国仓批量回收申请
     */
    @POST("/api/v1/app/biz-aggregate/deposit-biz/js/retrieve/product/batch/apply")
    Observable<BaseResponse<BatchRetrieveConfirmModel>> mfsBatchRetrieveApply(@Body JsonParamsBody requestBody);

    /**
     * Posts to product/batch/submit, next to the product/batch/apply call above, but returns
     * RecaptionApplyModel instead of BatchRetrieveConfirmModel. The two steps therefore parse
     * different response shapes even though both take a JsonParamsBody. This interface does not
     * enforce calling apply before submit or pass any data between them; the caller carries any
     * needed fields into this body.
     */
    @POST("/api/v1/app/biz-aggregate/deposit-biz/js/retrieve/product/batch/submit")
    Observable<BaseResponse<RecaptionApplyModel>> mfsCommitRetrieveApply(@Body JsonParamsBody requestBody);

    /**
     * 取消回收
     */
    @POST("/api/v1/app/biz-aggregate/deposit-biz/js/retrieve/product/cancel")
    Observable<BaseResponse<String>> mfsCancelRetrieve(@Body JsonParamsBody requestBody);

    /**
     * 确认收货
     */
    @POST("/api/v1/app/biz-aggregate/deposit-biz/js/retrieve/product/receiptV2")
    Observable<BaseResponse<String>> mfsConfirmReceipt(@Body JsonParamsBody requestBody);

    /**
     * 回收详情
     */
    @POST("/api/v1/app/biz-aggregate/deposit-biz/js/retrieve/product/detail")
    Observable<BaseResponse<DepositRetrieveDetailModel>> mfsRetrieveDetail(@Body JsonParamsBody requestBody);

    /**
     * 回收状态卡片
     */
    @POST("/api/v1/app/biz-aggregate/deposit-biz/js/retrieve/product/retrieveStatus")
    Observable<BaseResponse<RetrieveStatusModel>> mfsRetrieveStatus(@Body JsonParamsBody requestBody);

    /**
     *  再售质检，验货单
     */
    @POST("/api/v1/app/biz-aggregate/warehouse/v2/verification/list")
    Observable<BaseResponse<DepositMFSVerifyListModel>> fetchVerificationList(@Body JsonParamsBody requestBody);

    /**
     *  切换回收方式
     */
    @POST("/api/v1/app/biz-aggregate/deposit-biz/js/retrieve/product/switchRetrieveType")
    Observable<BaseResponse<SwitchRetrieveTypeResultModel>> switchRetrieveType(@Body JsonParamsBody requestBody);

    /**
     *  回收去向确认
     */
    @POST("/api/v1/app/trade-fulfillment-center/goods/flow/retrieveConfirm")
    Observable<BaseResponse<GfRetrieveConfirmModel>> goodsFlowRetrieveConfirm(@Body JsonParamsBody requestBody);

    /**
     *  退货费用信息查询
     */
    @POST("/api/v1/app/order-biz/appointment/getRefundFeeInfo")
    Observable<BaseResponse<DeliveryRefundFeeInfoModel>> getReturnFeeInfo(@Body JsonParamsBody requestBody);

    /**
     *  改退货地址确认
     */
    @POST("/api/v1/app/trade-fulfillment-center/goods/flow/returnAddressUpdateConfirm")
    Observable<BaseResponse<RetrieveModifyAddressModel>> returnAddressUpdateConfirm(@Body JsonParamsBody requestBody);

    /**
     *  改退货地址
     */
    @POST("/api/v1/app/trade-fulfillment-center/goods/flow/updateReturnAddress")
    Observable<BaseResponse<RetrieveUpdateResultModel>> updateReturnAddress(@Body JsonParamsBody requestBody);


}
