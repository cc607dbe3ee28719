package com.torveria.duapp.modules.mall_seller.http

import app.router.ServiceLocator
import com.alibaba.fastjson.JSONObject
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.common.extension.mapToParams
import com.torveria.duapp.common.extension.pairsToParams
import com.torveria.duapp.common.helper.addParam
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.api.BaseFacadeKt
import com.torveria.duapp.modules.du_mall_common.api.CommonProductApi
import com.torveria.duapp.modules.du_mall_common.model.correction.CorrectionMenuModel
import com.torveria.duapp.modules.du_mall_common.model.mall.BiddingValidModel
import com.torveria.duapp.modules.du_mall_common.model.mall.PayPositModel
import com.torveria.duapp.modules.du_mall_common.model.mall.PositOrderCreateModel
import com.torveria.duapp.modules.du_mall_common.model.product.SimplifyPmModel
import com.torveria.duapp.modules.du_mall_common.model.user.UserCertifyInfoModel
import com.torveria.duapp.modules.mall_seller.merchant.address.model.PickUpAddressListModel
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.model.ArtistApplyDetailModel
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.model.ArtistApplyStatusModel
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.AdultModel
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.DownloadInternationPopModel
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.IpCheckModel
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.LegalAccountModel
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.MerchantAgreementModel
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.MerchantOcrResultModel
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.MerchantRegisterCouponModel
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.MerchantRightsAndInterestsInfo
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.SendMsgAuthenticateBackModel
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.SendMsgAuthenticateModel
import com.torveria.duapp.modules.mall_seller.merchant.apply.result.model.MerchantLinkModel
import com.torveria.duapp.modules.mall_seller.merchant.center.dialog.model.IMCReceivePriceModel
import com.torveria.duapp.modules.mall_seller.merchant.center.dialog.model.IMCTaskCouponDialogModel
import com.torveria.duapp.modules.mall_seller.merchant.center.model.IMCNoticeUnreadModel
import com.torveria.duapp.modules.mall_seller.merchant.center.model.IMCReceiveTaskModel
import com.torveria.duapp.modules.mall_seller.merchant.center.model.IndividualMerchantInfoModel
import com.torveria.duapp.modules.mall_seller.merchant.center.model.MerchantCenterABModel
import com.torveria.duapp.modules.mall_seller.merchant.center.model.PopupReachModel
import com.torveria.duapp.modules.mall_seller.merchant.goods_management.model.MerGoodsSearchModel
import com.torveria.duapp.modules.mall_seller.merchant.grade.model.GradeInfoPageModel
import com.torveria.duapp.modules.mall_seller.merchant.grade.model.SubmitSignInTaskModel
import com.torveria.duapp.modules.mall_seller.merchant.info.model.MerchantIntelligenceModel
import com.torveria.duapp.modules.mall_seller.merchant.task.photo.model.SubmitPhotoTaskResultModel
import com.torveria.duapp.modules.mall_seller.merchant.task.photo.model.TakePhotoTaskDetailModel
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.ApplyCheckProductModel
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.ApplySellImgTipsModel
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.BrandListModel
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.CategoryListModel
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.ProductBrandModel
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.SuggestDialogSkuModel
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.SuggestProductModel
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.presale.model.DeliveryTimeModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.AskPriceDetailModelV2
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.FloatPriceSubmitRequestModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.FloatPriceSubmitResponseModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.MatchWantBuyResult
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.APSSubmitModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.BuyerAiAnalysisResultData
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.BuyerAiAnalysisStartData
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.PriceGuideInfoResp
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSQueueModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSSkuPriceListModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WantBuySubmitModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WbsPriceAiAnalysisParams
import api.model.JsonParamsBody
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import reactive.ApiCall

object SellerFacade : BaseFacadeKt() {
    /**
     * The service is created on first access only. Kotlin's default lazy is synchronized, so
     * concurrent first calls still share one instance.
     */
    private val serviceApi = lazy {
        ApiFacade.getDewuJavaApi(SellerApi::class.java)
    }

    /**
     * Some methods below call ApiFacade.getDewuJavaApi directly on each request instead of going
     * through this property.
     */
    private val sellerApi: SellerApi
        get() = serviceApi.value

    fun querySettlePersonalMerchantLinks(callback: ToastErrorCallback<MerchantLinkModel>) {
        // The same abTests entry (key "1122", value "0", inside a list) is built in
        // getGradesDetail, so keep the two alike.
        val param = listOf(
            JSONObject().apply {
                put("key", "1122")
                put("value", "0")
            }
        )
        ApiFacade.doRequest(
            sellerApi.querySettlePersonalMerchantLinks(pairsToParams("abTests" to param)),
            callback
        )
    }

    /*手机验证码*/
    fun getVerificationCode(callback: ToastErrorCallback<MerchantIntelligenceModel>) {
        ApiFacade.doRequest(
            sellerApi.getVerificationCode(),
            callback
        )
    }

    fun verificationMerchantIntelligence(
        code: String?,
        merchantIdCard: String?,
        orderNo: String?,
        merchantId: String?,
        skuCategory: String?,
        brandId: String?,
        spuId: Long?,
        invNo: String?,
        bidType: Int?,
        callback: ToastErrorCallback<MerchantIntelligenceModel>
    ) {
        val fieldMap = pairsToParams(
            "code" to code,
            "merchantIdCard" to merchantIdCard,
            "orderNo" to orderNo,
            "merchantId" to merchantId,
            "skuCategory" to skuCategory,
            "brandId" to brandId,
            "spuId" to spuId,
            "invNo" to invNo,
            "bidType" to bidType
        )
        ApiFacade.doRequest(
            sellerApi.verificationMerchantIntelligence(fieldMap),
            callback
        )
    }

    fun receiveTask(taskId: Long, callback: ToastErrorCallback<Boolean>) {
        val fields = pairsToParams("taskId" to taskId)
        ApiFacade.doRequest(sellerApi.receiveTask(fields), callback)
    }

    fun sellerImageShotApply(
        spuId: Long?,
        applyId: String?,
        callback: ToastErrorCallback<TakePhotoTaskDetailModel>
    ) {
        val fieldMap = pairsToParams("applyId" to applyId, "spuId" to spuId)
        ApiFacade.doRequest(
            sellerApi.sellerImageShotApply(fieldMap),
            callback
        )
    }

    //实拍图上传
    fun sellerImageShotSubmit(
        spuId: Long?,
        imgUrls: List<String>?,
        callback: ToastErrorCallback<SubmitPhotoTaskResultModel>
    ) {
        val fieldMap = pairsToParams("imgUrls" to imgUrls, "spuId" to spuId)
        ApiFacade.doRequest(
            sellerApi.sellerImageShotSubmit(fieldMap),
            callback
        )
    }

    //批量取消求购单
    fun batchCancelBid(list: List<String>? = null, callback: ToastErrorCallback<String>) {
        // A new random requestId is generated on every call, so two invocations never share one,
        // even for the same list.
        val fields = pairsToParams(
            "requestId" to UUID.randomUUID().toString(),
            "sellerBiddingNoList" to list
        )
        ApiFacade.doRequest(sellerApi.batchCancelBid(fields), callback)
    }

    fun queryPickUpAddressList(
        appointBizType: Int,
        currentAddressId: Long?,
        callback: ToastErrorCallback<PickUpAddressListModel>
    ) {
        // currentAddressId is sent under the key "selectedAddressId".
        val fields = pairsToParams(
            "appointBizType" to appointBizType,
            "selectedAddressId" to currentAddressId
        )
        ApiFacade.doRequest(sellerApi.queryPickUpAddressList(fields), callback)
    }

    //修改求购详情
    fun editWantBuyInfo(
        number: String,
        editPhone: String,
        callback: ToastErrorCallback<Any>
    ) {
        // updateScene is fixed, so this wrapper only ever changes the mobile number of the given
        // bidding order.
        val fieldMap = pairsToParams(
            "buyerBiddingNo" to number,
            "mobile" to editPhone,
            "updateScene" to "UPDATE_MOBILE"
        )
        ApiFacade.doRequest(
            sellerApi.editWantBuyInfo(fieldMap),
            callback
        )
    }

    //预售申请
    fun applyPreSell(map: Map<String, Any>, callback: ToastErrorCallback<Boolean>) {
        ApiFacade.doRequest(
            sellerApi.applyPreSell(map.mapToParams()),
            callback
        )
    }

    // 读取预售的预计发货时间选项
    fun getPreSellDeliveryTimeOptions(
        spuId: Long,
        callback: ToastErrorCallback<DeliveryTimeModel>
    ) {
        val field = pairsToParams("spuId" to spuId)
        ApiFacade.doRequest(
            sellerApi.getPreSellExpectDeliveryTime(field),
            callback
        )
    }

    fun postCorrection(map: Map<String, Any?>, callback: ToastErrorCallback<String>) {
        val param = ParamsBuilder.newParams().addParams(map)
        ApiFacade.doRequest(
            sellerApi.postCorrectionInfo(JsonParamsBody.fromParams(param)),
            callback
        )
    }

    fun getCorrectionMenu(
        level1CategoryId: Int,
        level2CategoryId: Int,
        categoryId: Int,
        callback: ToastErrorCallback<List<CorrectionMenuModel>>
    ) {
        val map = pairsToParams(
            "level1CategoryId" to level1CategoryId,
            "level2CategoryId" to level2CategoryId,
            "categoryId" to categoryId
        )
        ApiFacade.doRequest(sellerApi.getCorrectionMenu(map), callback)
    }

    fun getUserProveResult(
        callback: ToastErrorCallback<AdultModel>
    ) {
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(SellerApi::class.java).getUserProveResult(),
            callback
        )
    }

    fun getUserCertifyInfoFromMerchant(
        callback: ToastErrorCallback<UserCertifyInfoModel>
    ) {
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(SellerApi::class.java).getUserCertifyInfoFromMerchant(),
            callback
        )
    }

    fun findSellerAgreement(callback: ToastErrorCallback<String>) {
        ApiFacade.doRequest(ApiFacade.getDewuJavaApi(SellerApi::class.java).findSellerAgreement(),
            callback)
    }

    fun getSimpleProductDetail(spuId: Long?, callback: ToastErrorCallback<SimplifyPmModel>) {
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonProductApi::class.java).getSimpleProductDetail(
                pairsToParams("spuId" to spuId)
            ), callback
        )
    }

    fun addProtocolLog(callback: ToastErrorCallback<String>) {
        // protocolType 3 is also what queryProtocolByType queries, so a change here should be made
        // in both places.
        ApiFacade.doRequest(sellerApi.addProtocolLog(pairsToParams("protocolType" to 3)), callback)
    }

    fun getAddImageIcon(
        level1CategoryId: Long,
        entityType: Int,
        level2CategoryId: Long?,
        categoryId: Long?,
        callback: ToastErrorCallback<ApplySellImgTipsModel>
    ) {
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(SellerApi::class.java).getAddImageIcon(
                pairsToParams(
                    "level1CategoryId" to level1CategoryId,
                    "level2CategoryId" to level2CategoryId,
                    "categoryId" to categoryId,
                    "entityType" to entityType
                )
            ),
            callback
        )
    }

    /**
     * The name defaults to an empty string, so omitting it still sends a "name" field.
     */
    fun getBrandListLike(
        name: String? = "",
        callback: ToastErrorCallback<List<ProductBrandModel>>
    ) {
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(SellerApi::class.java).getBrandListLike(
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams().addParams("name", name)
                )
            ),
            callback
        )
    }

    /**
     * applyType is sent as "appApplyType". The name defaults to an empty string, not null.
     */
    fun getBrandListLikeAS(
        name: String? = "",
        applyType: Int? = 1,
        categoryId: Long?,
        callback: ToastErrorCallback<BrandListModel>
    ) {
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(SellerApi::class.java).getBrandListLikeAS(
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams().addParams("name", name).addParams("categoryId", categoryId)
                        .addParams("appApplyType", applyType)
                )
            ),
            callback
        )
    }

    fun getLevel2CategoryList(
        level: Int,
        allFlag: Boolean,
        sceneCode: String,
        appApplyType: Int? = 1,
        callback: ToastErrorCallback<CategoryListModel>
    ) {
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(SellerApi::class.java).getLevel2CategoryList(
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams().addParams("level", level)
                        .addParams("allFlag", allFlag).addParams("sceneCode", sceneCode)
                        .addParams("appApplyType", appApplyType)
                )
            ),
            callback
        )
    }

    fun idCardOcr(
        frontImage: String,
        imageSource: Int,
        backImage: String,
        backImageSource: Int,
        sceneType: String,
        captureImage: String,
        traceId: String,
        callback: ToastErrorCallback<MerchantOcrResultModel>
    ) {
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(SellerApi::class.java).idCardOcr(
                frontImage,
                imageSource,
                backImage,
                backImageSource,
                sceneType,
                captureImage,
                traceId
            ),
            callback
        )
    }

    fun faceResultV2(
        frontImage: String,
        backImage: String,
        sceneType: String,
        callback: ToastErrorCallback<MerchantOcrResultModel>
    ) {
        // idcardType is always 1 and is not a parameter of this method.
        val param = ParamsBuilder.newParams().addParams(
            mapOf(
                "frontImage" to frontImage,
                "backImage" to backImage,
                "sceneType" to sceneType,
                "idcardType" to 1
            )
        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(SellerApi::class.java).idCardOcrV2(
                JsonParamsBody.fromParams(param)
            ),
            callback
        )
    }

    fun queryProtocolByType(callback: ToastErrorCallback<List<MerchantAgreementModel>>) {
        // This uses the same protocolType value as addProtocolLog.
        val map = pairsToParams("protocolType" to 3)
        ApiFacade.doRequest(sellerApi.queryProtocolByType(map), callback)
    }


    //用户法人开户行
    fun legalAccount(callback: ToastErrorCallback<LegalAccountModel>) {
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(SellerApi::class.java).legalAccount(pairsToParams()),
            callback
        )
    }

    /*入驻邀请码*/
    fun biddingMerchantInviteCode(
        inviteCode: String?,
        callback: ToastErrorCallback<Any>
    ) {
        val fieldMap = pairsToParams("inviteCode" to inviteCode)
        ApiFacade.doRequest(
            sellerApi.biddingMerchantInviteCode(fieldMap),
            callback
        )
    }

    //校验是否允许入驻
    fun merchantSettledCheck(userAddressId: String, callback: ToastErrorCallback<String>) {
        // The only field in the body is userAddressId, added through the addParam helper.
        val params =
            addParam("userAddressId", userAddressId, ParamsBuilder.newParams())
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(SellerApi::class.java).merchantSettledCheck(
                JsonParamsBody.fromParams(params)
            ),
            callback
        )
    }

    fun sendMsgAuthenticate(
        ocrId: Long,
        cardNo: String,
        name: String,
        reqNo: String,
        tel: String,
        callback: ToastErrorCallback<SendMsgAuthenticateModel>
    ) {
        // cardType is always 1, while the other fields come from the caller.
        val field = pairsToParams(
            "cardType" to 1,
            "ocrId" to ocrId,
            "cardNo" to cardNo,
            "name" to name,
            "reqNo" to reqNo,
            "tel" to tel
        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(SellerApi::class.java).sendMsgAuthenticate(field),
            callback
        )
    }

    fun sendMsgAuthenticateBack(
        ocrId: Long,
        cardNo: String,
        trueName: String,
        reqNo: String,
        /*不能为空*/
        oriReqNo: String,
        tel: String,
        verCode: String,
        callback: ToastErrorCallback<SendMsgAuthenticateBackModel>
    ) {
        val field = pairsToParams(
            "ocrId" to ocrId,
            "cardNo" to cardNo,
            "trueName" to trueName,
            "reqNo" to reqNo,
            "tel" to tel,
            "oriReqNo" to oriReqNo,
            "verCode" to verCode
        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(SellerApi::class.java).sendMsgAuthenticateBack(field),
            callback
        )
    }

    fun getIndividualMerchantInfo(
        latestRecordId: String,
        callback: ToastErrorCallback<IndividualMerchantInfoModel>
    ) {
        // In this method, abTests is a single object, not wrapped in a list as in
        // querySettlePersonalMerchantLinks and getGradesDetail. That entry's key and value match
        // those two methods.
        val param = JSONObject().apply {
            put("key", "1122")
            put("value", "0")
        }
        // This is a second, separately named "abTest" entry. It is sent alongside "abTests" and
        // carries a MerchantCenterABModel list.
        val param2 = arrayListOf(MerchantCenterABModel("MerchantPersonalSetting537AbTestKey", "1"))
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(SellerApi::class.java).getIndividualMerchantInfo(
                pairsToParams(
                    "abTests" to param,
                    "abTest" to param2,
                    "latestRecordId" to latestRecordId
                )
            ),
            callback,
            IndividualMerchantInfoModel::class.java
        )
    }

    fun getGradesDetail(
        callback: ToastErrorCallback<GradeInfoPageModel>
    ) {
        val param = listOf(
            JSONObject().apply {
                put("key", "1122")
                put("value", "0")
            }
        )
        ApiFacade.doRequest(
            sellerApi.getGradesDetail(pairsToParams("abTests" to param)),
            callback,
            GradeInfoPageModel::class.java
        )
    }

    suspend fun getMerchantRightsAndInterestsInfo(): ApiResult<MerchantRightsAndInterestsInfo>? {
        return getRequest(
            sellerApi.getMerchantApplyRightsAndInterestsInfo(
                ServiceLocator.getAccountService().getUserId()
            )
        )
    }

    fun getNoticeUnReadCount(
        callback: ToastErrorCallback<IMCNoticeUnreadModel>
    ) {
        ApiFacade.doRequest(
            sellerApi.noticeUnReadCount(
                pairsToParams()
            ),
            callback
        )
    }

    fun getGoodsPhotoSearchInfo(
        callback: ToastErrorCallback<MerGoodsSearchModel>
    ) {
        ApiFacade.doRequest(
            sellerApi.getGoodsPhotoSearchInfo(
                pairsToParams()
            ),
            callback
        )
    }

    /*领取卖家等级奖励*/
    fun receivePrize(
        taskId: Long?,
        awardId: Long?,
        benefitTemplateId: Long?,
        callback: ToastErrorCallback<IMCReceivePriceModel>
    ) {
        ApiFacade.doRequest(
            sellerApi.receivePrize(
                pairsToParams(
                    "taskId" to taskId,
                    "awardId" to awardId,
                    "benefitTemplateId" to benefitTemplateId
                )
            ),
            callback
        )
    }

    /*领取每日签到任务*/
    fun submitSignInTask(callback: ToastErrorCallback<SubmitSignInTaskModel>) {
        ApiFacade.doRequest(
            sellerApi.submitSignInTask(
                pairsToParams()
            ),
            callback
        )
    }

    fun getSuggestProductList(
        tabId: Int,
        lastId: String,
        callback: ToastErrorCallback<SuggestProductModel>
    ) {
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(SellerApi::class.java).getSuggestProductList(
                pairsToParams(
                    "lastId" to lastId,
                    "limit" to 20,
                    "tabId" to tabId
                )
            ),
            callback
        )
    }

    fun getSuggestSkusList(
        spuId: Long,
        lastId: String,
        callback: ToastErrorCallback<SuggestDialogSkuModel>
    ) {
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(SellerApi::class.java).getPriceInventoryList(
                pairsToParams(
                    "lastId" to lastId,
                    "limit" to 20,
                    "spuId" to spuId
                )
            ),
            callback
        )
    }

    fun getSuggestChannelList(
        spuId: Long,
        channelCode: Int,
        lastId: String,
        callback: ToastErrorCallback<SuggestDialogSkuModel>
    ) {
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(SellerApi::class.java).getInventorySkuList(
                pairsToParams(
                    "lastId" to lastId,
                    "limit" to 20,
                    "spuId" to spuId,
                    "channelCode" to channelCode
                )
            ),
            callback
        )
    }

    /**
     * 记录访问
     *
     * @param type 访问类型
     */
    fun addVisitRecord(
        type: String
    ) {
        // No result reaches the caller. The anonymous callback is the only receiver of the
        // response or error.
        ApiFacade.doRequest(
            sellerApi.addVisitRecord(pairsToParams("type" to type)),
            object : ToastErrorCallback<String>() {})
    }

    fun getMerchantRechargeInfoV2(
        accountType: String? = null,
        position: Int? = null,
        callback: ToastErrorCallback<PayPositModel>
    ) {
        ApiFacade.doRequest(
            sellerApi.getMerchantRechargeInfoV2(
                pairsToParams(
                    "accountType" to accountType,
                    "position" to position
                )
            ),
            callback
        )
    }

    /**
     * accountType and position default to null. They are passed through to pairsToParams as they
     * are.
     */
    fun createOrderV2(
        merchantId: String?,
        amount: Long,
        accountType: String? = null,
        position: Int? = null,
        callback: ToastErrorCallback<PositOrderCreateModel>
    ) {
        ApiFacade.doRequest(
            sellerApi.createOrderV2(
                pairsToParams(
                    "merchantId" to merchantId,
                    "amount" to amount,
                    "accountType" to accountType,
                    "position" to position
                )
            ),
            callback
        )
    }

    fun commitRecordPaymentReminderPopup(callback: ToastErrorCallback<Boolean>) {
        ApiFacade.doRequest(
            sellerApi.commitRecordPaymentReminderPopup(
                pairsToParams()
            ),
            callback
        )
    }

    fun updateGuideOperation(callback: ToastErrorCallback<Boolean>) {
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(SellerApi::class.java).updateGuideOperation(
                pairsToParams()
            ),
            callback
        )
    }

    /**
     * IP校验
     */
    fun ipCheck(callback: ToastErrorCallback<IpCheckModel>) {
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(SellerApi::class.java).ipCheck(pairsToParams()),
            callback
        )
    }

    /**
     * 查询弹窗气泡
     */
    fun queryPopupReach(
        position: Int = 1,
        callback: ToastErrorCallback<PopupReachModel>
    ) {
        ApiFacade.doRequest(
            sellerApi.queryPopupReach(
                pairsToParams(
                    "position" to position
                )
            ),
            callback
        )
    }

    /**
     * 点击弹窗气泡
     */
    fun clickPopupReach(
        popupId: Long,
        callback: ToastErrorCallback<Unit>
    ) {
        ApiFacade.doRequest(
            sellerApi.clickPopupReach(
                pairsToParams(
                    "popupId" to popupId
                )
            ),
            callback
        )
    }

    /**
     * 商品扫码
     */
    fun checkScanResult(barCode: String, callback: ToastErrorCallback<ApplyCheckProductModel>) {
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(SellerApi::class.java)
                .checkScanResult(pairsToParams("barCode" to barCode)),
            callback
        )
    }

    /*--------------------------------------求购--------------------------------------*/

    /**
     * 调价
     */
    fun submitAutoRisePrice(
        model: FloatPriceSubmitRequestModel,
        callback: ToastErrorCallback<FloatPriceSubmitResponseModel>
    ) {
        ApiFacade.doRequest(
            sellerApi.submitAutoRisePrice(
                pairsToParams(
                    "spuId" to model.spuId,
                    "skuId" to model.skuId,
                    "price" to model.price,
                    "buyerBiddingNo" to model.buyerBiddingNo,
                    "risePriceSwitch" to model.risePriceSwitch,
                    "risePricePrice" to model.risePricePrice,
                    "risePriceType" to model.risePriceType
                )
            ),
            callback
        )
    }

    /*取消求购*/
    fun cancelAskPrice(
        buyBidNo: String?,
        result: Boolean?,
        sellerNormal: Int?,
        callback: ToastErrorCallback<Any>
    ) {
        // Each null argument is skipped, so the request only carries the keys that were given.
        // result is sent as "addWantBuyProductsFlag" and sellerNormal as "cancelWaitTime".
        val params = hashMapOf<String, Any>()
        buyBidNo?.let { params["buyerBiddingNo"] = it }
        result?.let { params["addWantBuyProductsFlag"] = it }
        sellerNormal?.let { params["cancelWaitTime"] = it }
        ApiFacade.doRequest(sellerApi.cancelAskPrice(params.mapToParams()), callback)
    }

    //删除求购单
    fun deleteAskPrice(number: String?, callback: ToastErrorCallback<Any>) {
        val fieldMap = pairsToParams("buyerBiddingNo" to number)
        ApiFacade.doRequest(
            sellerApi.deleteAskPrice(fieldMap),
            callback
        )
    }

    //求购详情页
    fun getAskPriceDetailV2(number: String, callback: ToastErrorCallback<AskPriceDetailModelV2>) {
        // appNewDetailAb is always 1 for this detail request.
        val field = pairsToParams(
            "buyerBiddingNo" to number,
            "appNewDetailAb" to 1
        )
        ApiFacade.doRequest(sellerApi.getAskPriceDetailV2(field), callback)
    }

    /*匹配结果*/
    fun fetchMatchResult(
        matchWantBuyResultCacheKey: String?,
        buyerBiddingNo: String?,
        currentTimes: Int?,
        callback: ToastErrorCallback<MatchWantBuyResult>
    ) {
        ApiFacade.doRequest(
            sellerApi.queryMatchWantBuy(
                pairsToParams(
                    "matchWantBuyResultCacheKey" to matchWantBuyResultCacheKey,
                    "buyerBiddingNo" to buyerBiddingNo,
                    "currentTimes" to currentTimes
                )
            ), callback
        )
    }

    fun askPriceConfirmV2(
        spuId: Long?,
        skuId: Long?,
        buyerBiddingNoFromSpuCate: String?,
        anchorSkuId: Boolean,
        buyerSource: String? = null,
        imageSearchPrice: Long? = null,
        expirationTime: Long? = null,
        callback: ToastErrorCallback<WantBuySubmitModel>
    ) {
        // The fixed flags (buyerShowMarkAb, controlExperimentalGroupType "3",
        // appBottomPriceMatchAb) are repeated in skuPriceListCall, askPriceConfirmV3 and
        // querySkuPriceList. fetchQueueData also sends the same "3". Change them together.
        val confirmCall = sellerApi.askPriceConfirmV2(
            pairsToParams(
                "spuId" to spuId,
                "skuId" to skuId,
                "buyerBiddingNo" to buyerBiddingNoFromSpuCate,
                "anchorSkuId" to anchorSkuId,
                "buyerShowMarkAb" to true,
                "controlExperimentalGroupType" to "3",
                "appBottomPriceMatchAb" to true,
                "buyerSource" to buyerSource,
                "imageSearchPrice" to imageSearchPrice,
                "expirationTime" to expirationTime
            )
        ).subscribeOn(Schedulers.io())
        val detailCall =
            ApiFacade.getDewuJavaApi(CommonProductApi::class.java).getSimpleProductDetail(
                pairsToParams(
                    "spuId" to spuId
                )
            ).subscribeOn(
                Schedulers.io()
            )
        // a failed price list falls back to an empty response so the combined request still succeeds
        val skuPriceListCall =
            sellerApi.querySkuPriceList(
                pairsToParams(
                    "spuId" to spuId,
                    "skuId" to skuId,
                    "buyerSource" to buyerSource,
                    "imageSearchPrice" to imageSearchPrice,
                    "buyerShowMarkAb" to true,
                    "buyerBiddingNo" to buyerBiddingNoFromSpuCate,
                    "controlExperimentalGroupType" to "3",
                    "appBottomPriceMatchAb" to true
                )
            ).onErrorReturn {
                // When the price list falls back, data is null, so skuPriceInfoList in the
                // combined model ends up null rather than an empty list.
                BaseResponse<WBSSkuPriceListModel?>().apply { data = null }
            }.subscribeOn(Schedulers.io())
        // The three calls are combined, and only skuPriceListCall has an error fallback. If
        // confirmCall or detailCall fails, no combined response is built from them.
        ApiFacade.doRequest(
            ApiCall.zip(
                confirmCall, detailCall, skuPriceListCall
            ) { confirmResp, cmdtDetailResp, skuPriceListResp ->
                BaseResponse<WantBuySubmitModel>().apply {
                    // Only the confirm response contributes status and msg. The status of the
                    // product detail and price list responses is not copied into the combined
                    // response.
                    data = WantBuySubmitModel(
                        wantBuySubmitPageInfoModel = confirmResp.data,
                        simplifyPmModel = cmdtDetailResp.data,
                        skuPriceList = skuPriceListResp.data?.skuPriceList?.toMutableList()
                    )
                    status = confirmResp.status
                    msg = confirmResp.msg
                }
            }, callback
        )
    }

    /**
     * This calls the same confirm endpoint as askPriceConfirmV2, but without the product detail
     * and price list requests. Only pageInfo is filled, and the other WantBuySubmitModel fields
     * keep their defaults.
     */
    fun askPriceConfirmV3(
        spuId: Long?,
        skuId: Long?,
        buyerBiddingNoFromSpuCate: String?,
        anchorSkuId: Boolean,
        buyerSource: String? = null,
        imageSearchPrice: Long? = null,
        expirationTime: Long? = null,
        callback: ToastErrorCallback<WantBuySubmitModel>
    ) {
        val confirmCall = sellerApi.askPriceConfirmV2(
            pairsToParams(
                "spuId" to spuId,
                "skuId" to skuId,
                "buyerBiddingNo" to buyerBiddingNoFromSpuCate,
                "anchorSkuId" to anchorSkuId,
                "buyerShowMarkAb" to true,
                "controlExperimentalGroupType" to "3",
                "appBottomPriceMatchAb" to true,
                "buyerSource" to buyerSource,
                "imageSearchPrice" to imageSearchPrice,
                "expirationTime" to expirationTime
            )
        ).subscribeOn(Schedulers.io())
        ApiFacade.doRequest(
            confirmCall.map {
                BaseResponse<WantBuySubmitModel>().apply {
                    data = WantBuySubmitModel(
                        wantBuySubmitPageInfoModel = it.data
                    )
                    status = it.status
                    msg = it.msg
                }
            }, callback
        )
    }

    // 读取求购流程的队列信息
    fun fetchQueueData(
        spuId: Long,
        skuId: Long,
        callback: ToastErrorCallback<WBSQueueModel>
    ) {
        val field = pairsToParams(
            "spuId" to spuId,
            "skuId" to skuId,
            "controlExperimentalGroupType" to "3"
        )
        ApiFacade.doRequest(sellerApi.fetchQueueData(field), callback)
    }

    // 价格滑轨
    fun fetchPriceGuideData(
        price: Long?,
        skuId: Long,
        sliderAnchorPrice: LongArray?,
        defaultSlider: Boolean?,
        buyerSource: String?,
        imageSearchPrice: Long?,
        callback: ToastErrorCallback<PriceGuideInfoResp>
    ) {
        // skuId and bizSceneCode are always sent. Each other field is added only when it is
        // non-null. For example, calling with price = null and defaultSlider = true sends skuId,
        // bizSceneCode and defaultSlider only.
        val fieldMap = mutableMapOf<String, Any>().also { fieldMap ->
            fieldMap["skuId"] = skuId
            fieldMap["bizSceneCode"] = "BUYER_CONFIRM_GUIDE_QUERY"
            price?.let { fieldMap["price"] = it }
            // sliderAnchorPrice is put into the map as a primitive LongArray, not a List.
            sliderAnchorPrice?.let { fieldMap["sliderAnchorPrice"] = it }
            defaultSlider?.let { fieldMap["defaultSlider"] = it }
            buyerSource?.let { fieldMap["buyerSource"] = it }
            imageSearchPrice?.let { fieldMap["imageSearchPrice"] = it }
        }.mapToParams()
        ApiFacade.doRequest(sellerApi.fetchPriceGuideData(fieldMap), callback)
    }

    /*发送优惠券*/
    fun sendCoupon(callback: ToastErrorCallback<MerchantRegisterCouponModel>) {
        // The body is created empty, so no fields are sent with this request.
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(SellerApi::class.java).sendCoupon(JsonParamsBody.create()),
            callback
        )
    }

    fun taskCompleteUpdate(taskId: Long?, callback: ToastErrorCallback<Any>) {
        ApiFacade.doRequest(
            sellerApi.taskCompleteUpdate(pairsToParams("taskId" to taskId)),
            callback
        )
    }

    /**
     * 提交出售
     */
    fun submitAskPrice(
        spuId: Long?,
        skuId: Long?,
        number: Int?,
        price: Long?,
        buyerBiddingNo: String?,
        requestId: String?,
        ignoreWarning: Int?,
        risePriceSwitch: Boolean?,
        risePriceType: Int?,
        buyerShowMark: Boolean,
        orderSaleLimitCheck: Int,
        buyerSource: String? = null,
        expirationTime: Long? = null,
        guidePrice: Long? = null,
        ignorePriceLowWarning: Int? = null,
        userAddressId: Long? = null,
        callback: ToastErrorCallback<APSSubmitModel>
    ) {
        val params = hashMapOf<String, Any>().also {
            // The wire keys differ from the parameter names: spuId is sent under "skuId" and skuId
            // under "showAppskuId". acceptAskPrice uses the same mapping, so keep both in step
            // when editing either one.
            spuId?.let { spuId -> it["skuId"] = spuId }
            skuId?.let { skuId -> it["showAppskuId"] = skuId }
            number?.let { number -> it["quantity"] = number }
            price?.let { price -> it["price"] = price }
            userAddressId?.let { busId -> it["userAddressId"] = busId }
            buyerBiddingNo?.let { buyerBiddingNo -> it["buyerBiddingNo"] = buyerBiddingNo }
            requestId?.let { requestId -> it["requestId"] = requestId }
            ignoreWarning?.let { ignoreWarning -> it["ignoreWarning"] = ignoreWarning }
            risePriceSwitch?.let { risePriceSwitch -> it["risePriceSwitch"] = risePriceSwitch }
            risePriceType?.let { risePriceSwitch -> it["risePriceType"] = risePriceSwitch }
            buyerSource?.let { buyerSwitch -> it["buyerSource"] = buyerSwitch }
            expirationTime?.let { expirationTime -> it["expirationTime"] = expirationTime }
            guidePrice?.let { guidePrice -> it["guidePrice"] = guidePrice }
            ignorePriceLowWarning?.let { guidePrice -> it["ignorePriceLowWarning"] = guidePrice }
            // These three keys are always present. Every other key is added only when its argument
            // is non-null, so a null argument leaves the key out entirely instead of sending null.
            it["buyerShowMark"] = buyerShowMark
            it["appBottomPriceMatchAb"] = true
            it["orderSaleLimitCheck"] = orderSaleLimitCheck
        }
        ApiFacade.doRequest(sellerApi.submitAskPrice(params.mapToParams()), callback)
    }

    /*确认出售*/
    fun acceptAskPrice(
        spuId: Long?,
        skuId: Long?,
        price: Long?,
        buyerBiddingNo: String?,
        requestId: String?,
        ignoreWarning: Int?,
        guideStrategy: Int?,
        orderSaleLimitCheck: Int,
        callback: ToastErrorCallback<APSSubmitModel>
    ) {
        val params = hashMapOf<String, Any>().also {
            // This uses the same key mapping as submitAskPrice: spuId goes out as "skuId" and
            // skuId as "showAppskuId".
            spuId?.let { spuId -> it["skuId"] = spuId }
            skuId?.let { skuId -> it["showAppskuId"] = skuId }
            // Quantity is always 1 here. submitAskPrice takes it from the number argument instead,
            // and both methods call the same submitAskPrice endpoint.
            it["quantity"] = 1
            price?.let { price -> it["price"] = price }
            buyerBiddingNo?.let { buyerBiddingNo -> it["buyerBiddingNo"] = buyerBiddingNo }
            requestId?.let { requestId -> it["requestId"] = requestId }
            ignoreWarning?.let { ignoreWarning -> it["ignoreWarning"] = ignoreWarning }
            guideStrategy?.let { guideStrategy -> it["guideStrategy"] = guideStrategy }
            it["appBottomPriceMatchAb"] = true
            it["orderSaleLimitCheck"] = orderSaleLimitCheck
        }
        ApiFacade.doRequest(sellerApi.submitAskPrice(params.mapToParams()), callback)
    }

    fun imcReceiveTask(userTaskId: Long?, callback: ToastErrorCallback<IMCReceiveTaskModel>) {
        ApiFacade.doRequest(
            sellerApi.imcReceiveTask(pairsToParams("userTaskId" to userTaskId)),
            callback
        )
    }

    fun taskPrizeReceivePopup(
        number: Long?,
        count: Int,
        callback: ToastErrorCallback<IMCTaskCouponDialogModel>
    ) {
        ApiFacade.doRequest(
            sellerApi.taskPrizeReceivePopup(pairsToParams("taskId" to number, "stepIndex" to count)),
            callback
        )
    }

    fun fetchInternationDownloadUrl(
        callback: ToastErrorCallback<DownloadInternationPopModel>
    ) {
        ApiFacade.doRequest(
            sellerApi.fetchInternationDownloadUrl(),
            callback
        )
    }


    /**
     * checkSpuAuth defaults to 0 when the caller leaves it out.
     */
    fun sellerValid(spuId: Long, checkSpuAuth: Int = 0, callback: ToastErrorCallback<BiddingValidModel>) {
        val map = ParamsBuilder.newParams()
            .addParams("spuId", spuId)
            .addParams("checkSpuAuth", checkSpuAuth)
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(SellerApi::class.java).sellerValid(
                JsonParamsBody.fromParams(map)
            ), callback
        )

    }

    fun submitSellerDeliveryWrongConfirm(callback: ToastErrorCallback<Boolean>) {
        // The request carries an empty JSON body with no fields.
        val params = JsonParamsBody.fromParams(ParamsBuilder.newParams())
        ApiFacade.doRequest(sellerApi.submitSellerDeliveryWrongConfirm(params), callback)
    }

    suspend fun buyerAiAnalysis(
        params: WbsPriceAiAnalysisParams?
    ): BaseResponse<BuyerAiAnalysisStartData>? {
        // If params is null, every field except the map keys is null. This call uses
        // bizSceneSubmitCode, while buyerAiResult uses bizSceneResultCode.
        val field = pairsToParams(
            "bizSceneCode" to params?.bizSceneSubmitCode,
            "skuId" to params?.skuId,
            "spuId" to params?.spuId,
            "buyerBidNo" to params?.buyerBidNo
        )
        // The response is awaited through toSuspend, and the declared return type allows null.
        return sellerApi.buyerAiAnalysis(field).toSuspend()
    }

    suspend fun buyerAiResult(
        params: WbsPriceAiAnalysisParams?,
        taskId: String
    ): BaseResponse<BuyerAiAnalysisResultData>? {
        // This uses the result scene code, not the submit one sent by buyerAiAnalysis, and sends
        // taskId in place of buyerBidNo.
        val field = pairsToParams(
            "bizSceneCode" to params?.bizSceneResultCode,
            "skuId" to params?.skuId,
            "spuId" to params?.spuId,
            "taskId" to taskId
        )
        return sellerApi.buyerAiResult(field).toSuspend()
    }

    fun querySkuPriceList(
        spuId: Long?,
        skuId: Long?,
        buyerBiddingNo: String?,
        buyerSource: String? = null,
        imageSearchPrice: Long? = null,
        callback: ToastErrorCallback<WBSSkuPriceListModel>
    ) {
        // This sends the same flag values as the price list part of askPriceConfirmV2. Here there
        // is no error fallback, so a failure reaches the callback.
        ApiFacade.doRequest(
            sellerApi.querySkuPriceList(
                pairsToParams(
                    "spuId" to spuId,
                    "skuId" to skuId,
                    "buyerSource" to buyerSource,
                    "imageSearchPrice" to imageSearchPrice,
                    "buyerShowMarkAb" to true,
                    "buyerBiddingNo" to buyerBiddingNo,
                    "controlExperimentalGroupType" to "3",
                    "appBottomPriceMatchAb" to true
                )
            ),
            callback
        )
    }

    /**
     * 获取申请状态
     */
    fun queryApplyStatus(callback: ToastErrorCallback<ArtistApplyStatusModel>) {
        val map = pairsToParams()
        ApiFacade.doRequest(sellerApi.queryApplyStatus(map), callback)
    }

    fun artistApply(
        email: String,
        opusList: List<String>,
        remark: String,
        userName: String,
        applyType: Int,
        artName: String?,
        profilePhoto: String,
        callback: ToastErrorCallback<Void>
    ) {
        val map = ParamsBuilder.newParams()
            .addParams("email", email)
            .addParams("opusList", opusList)
            .addParams("remark", remark)
            .addParams("userName", userName)
            .addParams("applyType", applyType)
            .addParams("profilePhoto", profilePhoto)
        // artName is added only when it is neither null nor empty. Both cases leave the key out of
        // the body, while every other field is always added.
        if (!artName.isNullOrEmpty()) map.addParams("artName", artName)
        ApiFacade.doRequest(sellerApi.artistApply(JsonParamsBody.fromParams(map)), callback)
    }

    fun artistApplyDetail(callback: ToastErrorCallback<ArtistApplyDetailModel>) {
        ApiFacade.doRequest(sellerApi.artistApplyDetail(pairsToParams()), callback)
    }

    fun detailExt(number: String, callback: ToastErrorCallback<Any>) {
        val fields = pairsToParams(
            "buyerBiddingNo" to number
        )
        ApiFacade.doRequest(sellerApi.detailExt(fields), callback)
    }

}
