/*
 * Static request helpers for the deposit module. Each method collects its arguments in a
 * ParamsBuilder and, for most endpoints, wraps them in a JsonParamsBody. It then picks the
 * matching DepositService call through getDewuJavaApi and passes that call, with the caller's
 * ToastErrorCallback, to the inherited doRequest. The class holds no state, so calls are
 * independent and can be made in any order, and each result reaches the caller only through the
 * handler's typed model. Most methods hand every argument to addParams unconditionally, while
 * distributeResult, renewalDistributeFloat and getDepositDesignatedTaskList skip optional fields,
 * and getKFInfo and agreeConsign build no JSON body at all.
 */
package com.torveria.duapp.modules.depositv2.http;

import androidx.annotation.NonNull;

import com.torveria.duapp.common.helper.net.ParamsBuilder;
import com.torveria.duapp.common.helper.net.facade.ApiFacade;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.depositv2.module.apply.model.DepositApplyAlertModel;
import com.torveria.duapp.modules.depositv2.module.apply.model.DepositDesignatedTaskModel;
import com.torveria.duapp.modules.depositv2.module.apply.model.DepositDesignatedTaskTabModel;
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.DeliveryRefundFeeInfoModel;
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.DepositPickUpDetailModel;
import com.torveria.duapp.modules.depositv2.module.inwarehouse.model.DepositConfirmDialogResp;
import com.torveria.duapp.modules.depositv2.module.inwarehouse.model.DepositKFModel;
import com.torveria.duapp.modules.depositv2.module.inwarehouse.model.DepositPullResp;
import com.torveria.duapp.modules.depositv2.module.inwarehouse.model.DepositWrongDeliverySettingModel;
import com.torveria.duapp.modules.depositv2.module.manage.model.DepositAlterInfoModel;
import com.torveria.duapp.modules.depositv2.module.manage.model.DepositTransferRecord;
import com.torveria.duapp.modules.depositv2.module.manage.model.Duration;
import com.torveria.duapp.modules.depositv2.module.owner_adjust.model.DepositAdjustOwnerDetailModel;
import com.torveria.duapp.modules.depositv2.module.owner_adjust.model.DepositOwnerAdjustListModel;
import com.torveria.duapp.modules.depositv2.module.recaption.model.BatchRetrieveAllocModel;
import com.torveria.duapp.modules.depositv2.module.recaption.model.BatchRetrieveConfirmModel;
import com.torveria.duapp.modules.depositv2.module.recaption.model.BatchRetrieveSelectModel;
import com.torveria.duapp.modules.depositv2.module.transfer.model.DepositTransferDetailModel;
import com.torveria.duapp.modules.depositv2.module.transfer.model.DepositTransferListModel;
import com.torveria.duapp.modules.du_mall_common.model.mall.BiddingValidModel;

import java.util.List;

import api.model.JsonParamsBody;

public final class DepositRequests extends ApiFacade {
    /**
     * 修改保证金
     */
    public static void depositOperate(String sellerBiddingNo, boolean temporaryDisable, ToastErrorCallback<String> handler) {
        // Both keys are added unconditionally, and the handler is typed to receive the server's
        // answer as a String.
        JsonParamsBody paramsBody = JsonParamsBody.fromParams(
                ParamsBuilder.newParams()
                        .addParams("sellerBiddingNo", sellerBiddingNo)
                        .addParams("temporaryDisable", temporaryDisable));
        doRequest(getDewuJavaApi(DepositService.class).depositOperate(paramsBody), handler);
    }

    public static void getDepositStoreInfo(String bidNo, ToastErrorCallback<Duration> handler) {
        // The body carries the single key bidNo, and the reply is parsed into the same Duration
        // model that getDepositStoreAgeMore uses.
        JsonParamsBody paramsBody = JsonParamsBody.fromParams(ParamsBuilder.newParams().addParams("bidNo", bidNo));
        doRequest(getDewuJavaApi(DepositService.class).depositStoreInfo(paramsBody), handler);
    }

    public static void getDepositStoreAgeMore(String parkCode, Long skuId, ToastErrorCallback<Duration> handler) {
        // skuId is a boxed Long and goes to addParams as given, null included.
        JsonParamsBody paramsBody = JsonParamsBody.fromParams(ParamsBuilder.newParams().addParams("parkCode", parkCode).addParams("skuId", skuId));
        doRequest(getDewuJavaApi(DepositService.class).depositStoreAgeMore(paramsBody), handler);
    }

    /**
     * 分配结果
     */
    public static void distributeResult(String bizNo, String uniqueCode, String requestSource, int type,
                                        ToastErrorCallback<DepositPullResp> handler) {
        // Each optional string is added only when it is non-null and non-empty. For example, bizNo
        // "", uniqueCode "U1", requestSource null and type 2 give a body with just uniqueCode and
        // type.
        ParamsBuilder params = ParamsBuilder.newParams();
        if (bizNo != null && !bizNo.isEmpty()) {
            params.addParams("bizNo", bizNo);
        }
        if (uniqueCode != null && !uniqueCode.isEmpty()) {
            params.addParams("uniqueCode", uniqueCode);
        }
        if (requestSource != null && !requestSource.isEmpty()) {
            params.addParams("requestSource", requestSource);
        }
        // type is a primitive int, so it is always sent, zero included.
        params.addParams("type", type);
        JsonParamsBody paramsBody = JsonParamsBody.fromParams(params);
        doRequest(getDewuJavaApi(DepositService.class).distributeResult(paramsBody), handler);
    }

    /**
     * 续期挂单弹窗
     */
    public static void renewalDistributeFloat(String bizNo, String uniqueCode, String requestSource,
                                              ToastErrorCallback<DepositConfirmDialogResp> handler) {
        // This uses the same filtering as distributeResult but has no type field, so if all three
        // strings are null or empty the builder ends up with no keys.
        ParamsBuilder params = ParamsBuilder.newParams();
        if (bizNo != null && !bizNo.isEmpty()) {
            params.addParams("bizNo", bizNo);
        }
        if (uniqueCode != null && !uniqueCode.isEmpty()) {
            params.addParams("uniqueCode", uniqueCode);
        }
        if (requestSource != null && !requestSource.isEmpty()) {
            params.addParams("requestSource", requestSource);
        }
        JsonParamsBody paramsBody = JsonParamsBody.fromParams(params);
        doRequest(getDewuJavaApi(DepositService.class).renewalDistributeFloat(paramsBody), handler);
    }

    public static void verifySellBidding(String spuId, ToastErrorCallback<BiddingValidModel> handler) {
        // spuId is the only key in the body.
        JsonParamsBody paramsBody = JsonParamsBody.fromParams(ParamsBuilder.newParams().addParams("spuId", spuId));
        doRequest(getDewuJavaApi(DepositService.class).verifySellBidding(paramsBody), handler);
    }

    public static void fetchQueryAlloc(Boolean national, List<BatchRetrieveSelectModel> skuQuantityList,
                                       @NonNull ToastErrorCallback<BatchRetrieveAllocModel> handler) {
        // One body serves both endpoints, and only the service method differs.
        JsonParamsBody body = JsonParamsBody.fromParams(ParamsBuilder.newParams().addParams("skuQuantityList", skuQuantityList));
        // national is a boxed Boolean that is unboxed here, so a null value throws
        // NullPointerException and callers must pass true or false.
        if (national) {
            doRequest(getDewuJavaApi(DepositService.class).fetchQueryAllocNational(body), handler);
        } else {
            doRequest(getDewuJavaApi(DepositService.class).fetchQueryAlloc(body), handler);
        }
    }

    public static void mfsBatchRetrieveApply(List<String> uniqueCodeList, String warehouseZoneCode, String billType,
                                             @NonNull ToastErrorCallback<BatchRetrieveConfirmModel> handler) {
        // All three fields, including the list, are added as passed.
        JsonParamsBody body = JsonParamsBody.fromParams(ParamsBuilder.newParams()
                .addParams("uniqueCodeList", uniqueCodeList)
                .addParams("warehouseZoneCode", warehouseZoneCode)
                .addParams("billType", billType));
        doRequest(getDewuJavaApi(DepositService.class).mfsBatchRetrieveApply(body), handler);
    }

    /**
     *  客服相关
     * */
    public static void getKFInfo(ToastErrorCallback<DepositKFModel> handler) {
        // The service method takes no body and the request carries no parameters.
        doRequest(getDewuJavaApi(DepositService.class).getKFinfo(), handler);
    }

    public static void depositPickUpDetail(String eaNo,ToastErrorCallback<DepositPickUpDetailModel> handler){
        // eaNo is the only key.
        JsonParamsBody paramsBody = JsonParamsBody.fromParams(ParamsBuilder.newParams().addParams("eaNo", eaNo));
        doRequest(getDewuJavaApi(DepositService.class).depositPickUpDetail(paramsBody), handler);
    }

    /**
     *   归还费用接口
     * */
    public static void getReturnFeeInfo(List<String> oaNoList, ToastErrorCallback<DeliveryRefundFeeInfoModel> handler){
        // The whole list goes in under one key, and an empty list is sent as is.
        JsonParamsBody paramsBody = JsonParamsBody.fromParams(ParamsBuilder.newParams().addParams("oaNoList", oaNoList));
        doRequest(getDewuJavaApi(DepositService.class).getReturnFeeInfo(paramsBody), handler);
    }

    /**
     *  归属调整列表
     * */
    public static void getAdjustmentOwnerList(String lastId, ToastErrorCallback<DepositOwnerAdjustListModel> handler){
        // lastId is passed through unchanged, and the same key recurs in the detail, transfer and
        // record requests below, each time next to that request's own identifier.
        JsonParamsBody paramsBody = JsonParamsBody.fromParams(ParamsBuilder.newParams().addParams("lastId", lastId));
        doRequest(getDewuJavaApi(DepositService.class).getAdjustmentOwnerList(paramsBody), handler);
    }

    /**
     *  归属调整详情
     * */
    public static void getAdjustmentOwnerDetail(String adjustmentNo,String lastId, ToastErrorCallback<DepositAdjustOwnerDetailModel> handler){
        // The body holds both adjustmentNo and lastId, added without checks.
        JsonParamsBody paramsBody = JsonParamsBody.fromParams(ParamsBuilder.newParams().addParams("adjustmentNo", adjustmentNo).addParams("lastId",lastId));
        doRequest(getDewuJavaApi(DepositService.class).getAdjustmentOwnerDetail(paramsBody), handler);
    }

    /**
     *  调拨管理列表
     * */
    public static void getTransferList(String lastId, ToastErrorCallback<DepositTransferListModel> handler){
        // This request has the same shape as getAdjustmentOwnerList, aimed at the transfer list
        // endpoint.
        JsonParamsBody paramsBody = JsonParamsBody.fromParams(ParamsBuilder.newParams().addParams("lastId",lastId));
        doRequest(getDewuJavaApi(DepositService.class).getTransferList(paramsBody), handler);
    }

    /**
     *  调拨管理详情
     * */
    public static void getTransferDetail(String allocationNo, String lastId, ToastErrorCallback<DepositTransferDetailModel> handler){
        // allocationNo names the transfer, and lastId is sent alongside it unchanged.
        JsonParamsBody paramsBody = JsonParamsBody.fromParams(ParamsBuilder.newParams().addParams("allocationNo",allocationNo).addParams("lastId",lastId));
        doRequest(getDewuJavaApi(DepositService.class).getTransferDetail(paramsBody), handler);
    }

    /**
     *  返回调拨记录
     * */
    public static void getTransferRecord(long skuId, String lastId, ToastErrorCallback<DepositTransferRecord> handler){
        // skuId is a primitive long and is always present.
        JsonParamsBody paramsBody = JsonParamsBody.fromParams(ParamsBuilder.newParams().addParams("skuId",skuId).addParams("lastId",lastId));
        doRequest(getDewuJavaApi(DepositService.class).getTransferRecord(paramsBody), handler);
    }

    /**
     * 获取保证金寄售 余额限制弹窗信息
     */
    public static void checkConsignBalance(ToastErrorCallback<DepositAlterInfoModel> handler) {
        // The body comes from an empty ParamsBuilder rather than being left out, unlike getKFInfo.
        JsonParamsBody paramsBody = JsonParamsBody.fromParams(ParamsBuilder.newParams());
        doRequest(getDewuJavaApi(DepositService.class).checkConsignBalance(paramsBody), handler);
    }

    public static void agreeConsign(int consignType, ToastErrorCallback<Boolean> handler) {
        // consignType goes straight to the service method and is not wrapped in a JsonParamsBody.
        doRequest(getDewuJavaApi(DepositService.class).agreeConsign(consignType), handler);
    }


    /**
     *  获取帮助链接
     * */
    public static void getHelpUrl(ToastErrorCallback<String> handler){
        // This and the four requests after it send a body built from an empty builder and differ
        // only in endpoint and result type.
        JsonParamsBody paramsBody = JsonParamsBody.fromParams(ParamsBuilder.newParams());
        doRequest(getDewuJavaApi(DepositService.class).getHelpUrl(paramsBody), handler);
    }

    /**
     * 获取保证金-错发弹窗
     */
    public static void getDepositDeliveryWrongAlert(ToastErrorCallback<DepositApplyAlertModel> handler) {
        JsonParamsBody paramsBody = JsonParamsBody.fromParams(ParamsBuilder.newParams());
        doRequest(getDewuJavaApi(DepositService.class).getDepositDeliveryWrongAlert(paramsBody), handler);
    }

    /**
     * 获取保证金-错发配置弹窗
     */
    public static void getDepositDeliveryWrongSettingAlert(ToastErrorCallback<DepositWrongDeliverySettingModel> handler) {
        JsonParamsBody paramsBody = JsonParamsBody.fromParams(ParamsBuilder.newParams());
        doRequest(getDewuJavaApi(DepositService.class).getDepositDeliveryWrongSettingAlert(paramsBody), handler);
    }

    /**
     * 提交保证金产品错发确认
     */
    public static void submitDepositDeliveryWrongConfirm(ToastErrorCallback<Boolean> handler) {
        JsonParamsBody paramsBody = JsonParamsBody.fromParams(ParamsBuilder.newParams());
        doRequest(getDewuJavaApi(DepositService.class).submitDepositDeliveryWrongConfirm(paramsBody), handler);
    }

    /**
     * 获取指定任务tab列表
     */
    public static void getDepositDesignatedTabList(ToastErrorCallback<DepositDesignatedTaskTabModel> handler) {
        JsonParamsBody paramsBody = JsonParamsBody.fromParams(ParamsBuilder.newParams());
        doRequest(getDewuJavaApi(DepositService.class).getDepositDesignatedTabList(paramsBody), handler);
    }

    /**
     * 获取指定任务列表
     */
    public static void getDepositDesignatedTaskList(int pageNum, long taskId, Integer queryType, ToastErrorCallback<DepositDesignatedTaskModel> handler) {
        // pageSize is fixed at 20. DepositDesignatedTaskListCallback compares the pageSize the
        // server returns with the length of the product list to decide whether more pages follow.
        ParamsBuilder paramsBuilder = ParamsBuilder.newParams()
                .addParams("pageNum", pageNum)
                .addParams("pageSize", 20)
                .addParams("taskId", taskId);
        // queryType is sent only when non-null. For example, pageNum 1, taskId 5 and queryType
        // null give three keys, while queryType 0 gives four.
        if (queryType != null) {
            paramsBuilder.addParams("queryType", queryType);
        }
        JsonParamsBody paramsBody = JsonParamsBody.fromParams(paramsBuilder);
        doRequest(getDewuJavaApi(DepositService.class).getDepositDesignatedTaskList(paramsBody), handler);
    }
}
