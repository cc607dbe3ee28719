/*
 * Declares the HTTP endpoints the seller module calls: want-to-buy bids and quotes, merchant
 * onboarding and identity checks, membership grades and growth tasks, deposits, and product
 * applications. Through Retrofit annotations, each method maps one request onto one path, so the
 * interface keeps no state and imposes no call order of its own. Any sequencing between related
 * calls, such as starting an AI analysis and then polling for its result, is not expressed here.
 * Most methods send a JsonParamsBody as the request body, three are form-encoded, and the GET
 * methods send no body. Every response is wrapped in BaseResponse and returned as an ApiCall,
 * whose execution depends on the call adapter registered for that type.
 */
package com.torveria.duapp.modules.mall_seller.http

import api.model.JsonParamsBody
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.modules.du_mall_common.model.correction.CorrectionMenuModel
import com.torveria.duapp.modules.du_mall_common.model.mall.BiddingValidModel
import com.torveria.duapp.modules.du_mall_common.model.mall.PayPositModel
import com.torveria.duapp.modules.du_mall_common.model.mall.PositOrderCreateModel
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
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.ServiceTipsV2Model
import com.torveria.duapp.modules.mall_seller.merchant.apply.result.model.MerchantLinkModel
import com.torveria.duapp.modules.mall_seller.merchant.center.dialog.model.IMCReceivePriceModel
import com.torveria.duapp.modules.mall_seller.merchant.center.dialog.model.IMCTaskCouponDialogModel
import com.torveria.duapp.modules.mall_seller.merchant.center.model.IMCNoticeUnreadModel
import com.torveria.duapp.modules.mall_seller.merchant.center.model.IMCReceiveTaskModel
import com.torveria.duapp.modules.mall_seller.merchant.center.model.IndividualMerchantInfoModel
import com.torveria.duapp.modules.mall_seller.merchant.center.model.PopupReachModel
import com.torveria.duapp.modules.mall_seller.merchant.goods_management.model.MerGoodsSearchModel
import com.torveria.duapp.modules.mall_seller.merchant.grade.model.GradeInfoPageModel
import com.torveria.duapp.modules.mall_seller.merchant.grade.model.SubmitSignInTaskModel
import com.torveria.duapp.modules.mall_seller.merchant.info.model.MerchantIntelligenceModel
import com.torveria.duapp.modules.mall_seller.merchant.task.model.MTDetailModel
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
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.FloatPriceSubmitResponseModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.MatchWantBuyResult
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.APSSubmitModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.BuyerAiAnalysisResultData
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.BuyerAiAnalysisStartData
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.PriceGuideInfoResp
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSQueueModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSSkuPriceListModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WantBuySubmitPageInfoModel
import reactive.ApiCall
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * @Description 卖家网络api
 */
interface SellerApi {
    // 代码请保持按照下面方法名字母排序

    /** 记录协议签署日志 */
    @POST("/api/v1/app/biz-aggregate/userOpenApi/addProtocolLog")
    fun addProtocolLog(@Body body: JsonParamsBody) : ApiCall<BaseResponse<String?>>

    /** 会员中心-上报会员商家访问记录 */
    @POST("/api/v1/app/merchant-data/merchant/grade/app/addVisitRecord")
    fun addVisitRecord(@Body body: JsonParamsBody) : ApiCall<BaseResponse<String?>>

    /** 提交预售自定义商家申请 */
    @POST("/api/v1/app/merchant/ice/app/preSell/submitApply")
    fun applyPreSell(@Body requestBody: JsonParamsBody) : ApiCall<BaseResponse<Boolean?>>

    /**
     * 提交达人商家入驻信息
     */
    @POST("/api/v1/app/merchant/artist/app/submit")
    fun artistApply(@Body body: JsonParamsBody?): ApiCall<BaseResponse<Void>>

    /**
     *  达人认定申请详情
     */
    @POST("/api/v1/app/merchant/artist/app/queryArtistApplyDetail")
    fun artistApplyDetail(@Body body: JsonParamsBody?): ApiCall<BaseResponse<ArtistApplyDetailModel>>

    /**
     * 求购确认页
     */
    @POST("/api/v1/app/newbidding/buyer/confirmV2")
    fun askPriceConfirmV2(@Body body: JsonParamsBody): ApiCall<BaseResponse<WantBuySubmitPageInfoModel>>

    /** 批量取消报价 */
    @POST("/api/v1/app/newBidding/seller/temporary-disable/batch-cancel-by-no")
    fun batchCancelBid(@Body body: JsonParamsBody) : ApiCall<BaseResponse<String?>>
    /** 批量恢复报价 */
    @POST("/api/v1/app/inventory/sale/temporaryDisable/batchUpdateSubStatus")
    fun batchRestoreBid(@Body body: JsonParamsBody) : ApiCall<BaseResponse<String?>>

    /**
     * Posts the invite-code payload as JSON to the investment invite entry path. Both the
     * BaseResponse and its data are typed as nullable, and the data is Any, so no model is parsed
     * for this call. A caller gets the payload in whatever untyped form the converter produces and
     * must also handle a null response wrapper.
     */
    @POST("/api/v1/app/investment/invite/entry/merchantInviteCode/bidding")
    fun biddingMerchantInviteCode(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<Any?>?>
    /** 求购-启动-求购价Ai系统-AI报价系统分析 */
    @POST("/api/v1/app/newbidding/buyer/ai/analysis")
    fun buyerAiAnalysis(@Body body: JsonParamsBody) : ApiCall<BaseResponse<BuyerAiAnalysisStartData>>
    /** 求购-启动-求购价Ai系统-AI报价系统分析结果(轮询) */
    @POST("/api/v1/app/newbidding/buyer/ai/result")
    fun buyerAiResult(@Body body: JsonParamsBody) : ApiCall<BaseResponse<BuyerAiAnalysisResultData>>

    /**
     * 取消求购
     */
    @POST("/api/v1/app/newbidding/buyer/cancelV2")
    fun cancelAskPrice(@Body body: JsonParamsBody): ApiCall<BaseResponse<Any>>

    /**
     * Sends the scan data to the spu-apply scan path and maps the answer to
     * ApplyCheckProductModel. The data type is nullable, so a successful response may still carry
     * no model, and callers must check for that before reading fields.
     */
    @POST("/api/v1/app/commodity/ice/spu-apply/scan")
    fun checkScanResult(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<ApplyCheckProductModel?>>

    /**
     * 点击弹窗上报
     */
    @POST("/api/v1/app/merchant-side/rpc/inner/reach/clickPopupReach")
    fun clickPopupReach(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<Unit?>>

    /**
     * 记录补款提醒
     */
    @POST("/api/v1/app/merchant-libra/v1/MerchantPunishmentRecordApi/recordPaymentReminderPopup")
    fun commitRecordPaymentReminderPopup(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<Boolean>>

    /**
     * Form-encoded POST whose path lacks a leading slash, so Retrofit resolves it against the base
     * URL's path rather than from the host root, as the slash-prefixed paths are. Each parameter
     * becomes one form field named by its annotation, not by its Kotlin name, so
     * hitVirtualZeroDeposit is sent as virtualZeroDeposit. Retrofit omits a field whose value is
     * null, so passing bizType = null drops that key entirely instead of sending an empty value.
     * Int values go out as decimal text; for example, afterSaleType = 2 is sent as
     * afterSaleType=2.
     */
    @FormUrlEncoded
    @POST("api/v1/app/merchant/ice/merchant/doCreatePersonal")
    fun consentAgreement(
        @Field("isUnconditionalReturn") isUnconditionalReturn: Int?,
        @Field("isInvoice") isInvoice: Int?,
        @Field("afterSaleType") afterSaleType: Int?,
        @Field("provinceName") provinceName: String?,
        @Field("provinceCode") provinceCode: String?,
        @Field("cityName") cityName: String?,
        @Field("cityCode") cityCode: String?,
        @Field("districtName") districtName: String?,
        @Field("districtCode") districtCode: String?,
        @Field("streetName") streetName: String?,
        @Field("streetCode") streetCode: String?,
        @Field("address") address: String?,
        @Field("mobile") mobile: String?,
        @Field("name") name: String?,
        @Field("bizType") bizType: Int?,
        @Field("virtualZeroDeposit") hitVirtualZeroDeposit: String?
    ): ApiCall<BaseResponse<AdultModel?>?>

        /**
         * 创建储值订单
         */
    @POST("/api/v1/app/merchant-svc/app/merchant/account/rechargeOrder/new")
    fun createOrderV2(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<PositOrderCreateModel?>>
    /** 删除求购 */
    @POST("/api/v1/app/newbidding/buyer/delete")
    fun deleteAskPrice(@Body body: JsonParamsBody) : ApiCall<BaseResponse<Any?>>
    /** 编辑求购-获取求购资料 */
    @POST("/api/v1/app/newbidding/buyer/detailExt")
    fun detailExt(@Body body: JsonParamsBody) : ApiCall<BaseResponse<Any?>>

    /** 修改报价 */
    @POST("/api/v1/app/newbidding/buyer/editWantBuyInfo")
    fun editWantBuyInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<Any?>>

    /**
     * 获取国际版下载地址
     */
    @GET("/api/v1/app/merchant/v1/ice/merchant/internation/app/url")
    fun fetchInternationDownloadUrl(): ApiCall<BaseResponse<DownloadInternationPopModel?>>

    /** 求购价格指导 */
    @POST("/api/v1/app/newbidding/buyer/querySkuPriceGuideInfo")
    fun fetchPriceGuideData(@Body body: JsonParamsBody): ApiCall<BaseResponse<PriceGuideInfoResp?>>

    /**
     * 获取位置排队队列情况
     */
    @POST("/api/v1/app/newbidding/buyer/querySkuRecord")
    fun fetchQueueData(@Body body: JsonParamsBody): ApiCall<BaseResponse<WBSQueueModel?>>

    /**
     * Parameterless GET to the seller agreement path. The agreement arrives as a nullable String
     * rather than a model, so callers receive whatever text the server puts in the data field and
     * must handle it being absent.
     */
    @GET("/api/v1/app/merchant/ice/merchant/findSellerAgreement")
    fun findSellerAgreement(): ApiCall<BaseResponse<String?>>

    /** 获取图片水印数据 */
    @POST("/api/v1/app/commodity/ice/app/icon/image")
    fun getAddImageIcon(@Body body: JsonParamsBody): ApiCall<BaseResponse<ApplySellImgTipsModel?>>

    /** 求购求购信息及诊断信息 */
    @POST("/api/v1/app/newbidding/buyer/getDetailV3")
    fun getAskPriceDetailV2(@Body body: JsonParamsBody) : ApiCall<BaseResponse<AskPriceDetailModelV2?>>
    /** 模糊搜索品牌 */
    @POST("/api/v1/app/commodity/ice/brand-like")
    fun getBrandListLike(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<List<ProductBrandModel>>>
    /** 模糊搜索品牌 */
    @POST("/api/v1/app/commodity-admin/ice/spu-apply/apply-brand")
    fun getBrandListLikeAS(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<BrandListModel?>>

    /**
     * Requests the correction feedback menu with a JSON body. It shares the commodity feedback
     * prefix with postCorrectionInfo: menu is used for reading and add for posting. The list type
     * is declared non-null, so callers iterate it without a null check.
     */
    @POST("/api/v1/app/commodity/ice/feedback/menu")
    fun getCorrectionMenu(@Body body: JsonParamsBody): ApiCall<BaseResponse<List<CorrectionMenuModel>>>

    /**
     * 获取配置项信息
     */
    @POST("/api/v1/app/merchant-svc/svc/app/goodsValue/picSearchProductInfoConfig")
    fun getGoodsPhotoSearchInfo(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<MerGoodsSearchModel?>>

    /**gradeInfo
     * 等级明细查询
     */
    @POST("/api/v1/app/investment/grade/detail")
    fun getGradesDetail(@Body body: JsonParamsBody?): ApiCall<BaseResponse<GradeInfoPageModel?>>

    /** 个人商家中心信息 */
    @POST("/api/v1/app/merchant-flow-interfaces/ice/saleInfo/newAppMerchantCenter")
    fun getIndividualMerchantInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<IndividualMerchantInfoModel?>>

    /** 库存sku列表 */
    @POST("/api/v1/app/biz-aggregate/suggestionOfSaleApi/queryInventorySkuList")
    fun getInventorySkuList(@Body body: JsonParamsBody): ApiCall<BaseResponse<SuggestDialogSkuModel?>>

    /** 申请类目树 */
    @POST("/api/v1/app/commodity-admin/ice/spu-apply/apply-category-tree")
    fun getLevel2CategoryList(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<CategoryListModel?>>

    /*
    *商家入驻权益信息
    */
    @GET("/api/v1/app/merchant/v1/ice/merchant/show/information")
    fun getMerchantApplyRightsAndInterestsInfo(@Query("userId") userId: String?): ApiCall<BaseResponse<MerchantRightsAndInterestsInfo>>

            /**
             * 获取保证金充值信息
             */
    @POST("/api/v1/app/merchant-svc/app/merchant/account/deposit/getPayPosit")
    fun getMerchantRechargeInfoV2(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<PayPositModel?>>

    /**
     * 获取前期购的预计最晚发货时间
     */
    @POST("/api/v1/app/merchant/ice/app/preSell/formRender")
    fun getPreSellExpectDeliveryTime(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<DeliveryTimeModel?>>

    /** 改价列表 */
    @POST("/api/v1/app/biz-aggregate/suggestionOfSaleApi/adjustPriceSkuList")
    fun getPriceInventoryList(@Body body: JsonParamsBody): ApiCall<BaseResponse<SuggestDialogSkuModel?>>

    /**
     * This GET path has no leading slash, so it resolves against the base URL's path, unlike the
     * sign overload below, which starts from the host root. It takes no arguments, so a call with
     * zero arguments always binds here.
     */
    @GET("api/v1/app/merchant/ice/merchant/doServiceTips")
    fun getSelectServiceTips(): ApiCall<BaseResponse<ServiceTipsV2Model?>>

    /**
     * This overloads the no-argument getSelectServiceTips above: it is a form-encoded POST with a
     * required sign field, and it returns the same ServiceTipsV2Model. Kotlin
     * picks between them by argument count, so adding a parameter to either one can change which
     * endpoint a call reaches. The leading slash resolves this path from the host root, without
     * the /api/v1/app prefix the other endpoints carry.
     */
    @FormUrlEncoded
    @POST("/merchant/serviceTips")
    fun getSelectServiceTips(@Field("sign") sign: String): ApiCall<BaseResponse<ServiceTipsV2Model?>>

    /** 降价建议 */
    @POST("/api/v1/app/biz-aggregate/suggestionOfSaleApi/suggestSaleSpuList")
    fun getSuggestProductList(@Body body: JsonParamsBody): ApiCall<BaseResponse<SuggestProductModel?>>
    /** 会员商家任务列表 */
    @POST("/api/v1/app/investment/task/app/queryTaskDetail")
    fun getTaskDetail(@Body body: JsonParamsBody) : ApiCall<BaseResponse<MTDetailModel?>>

    /**
     * Fetches certification info from the user service path with no parameters.
     * getUserCertifyInfoFromMerchant below returns the same UserCertifyInfoModel from a merchant
     * path, so both routes produce one type, and any change to that model affects both.
     */
    @GET("/api/v1/app/user/ice/user/certifyInfo")
    fun getUserCertifyInfo(): ApiCall<BaseResponse<UserCertifyInfoModel?>>

    /**
     * Merchant-side counterpart of getUserCertifyInfo, with the same response type and a different
     * path under merchant personal. Both are parameterless GETs that differ only by route.
     */
    @GET("/api/v1/app/merchant/ice/merchant/personal/certifyInfo")
    fun getUserCertifyInfoFromMerchant(): ApiCall<BaseResponse<UserCertifyInfoModel?>>

    /**
     * 查询用户成年认证结果
     */
    @GET("api/v1/app/user/ice/user/getUserProveResult")
    fun getUserProveResult(): ApiCall<BaseResponse<AdultModel?>?>

    /**
     * Parameterless GET whose path lacks a leading slash and is therefore resolved against the
     * base URL's path. It returns MerchantIntelligenceModel, the same type
     * verificationMerchantIntelligence returns from its POST, so both responses are read through
     * one model.
     */
    @GET("api/v1/app/merchant/ice/merchant/doVerificateCode")
    fun getVerificationCode(): ApiCall<BaseResponse<MerchantIntelligenceModel?>>

    /**
     * Form-encoded identity-card OCR request. All seven parameters are non-null, so every field is
     * always sent, and the Kotlin parameter channel goes out under the form key ocrChannel. The
     * two images travel as plain String form values, so whatever text the caller supplies is sent
     * after form URL encoding. Int values such as sceneType and type are sent as decimal text.
     */
    @FormUrlEncoded
    @POST("/api/v1/app/user_info/certify/idcardOcr")
    fun idCardOcr(
        @Field("ocrChannel") channel: String,
        @Field("sceneType") sceneType: Int,
        @Field("outerOcrId") outerOcrId: String,
        @Field("type") type: Int,
        @Field("frontImage") frontImage: String,
        @Field("backImage") backImage: String,
        @Field("imageType") imageType: String
    ): ApiCall<BaseResponse<MerchantOcrResultModel?>>

    /**
     * JSON-body variant of the OCR request on the user-center certify v2 path. It returns the same
     * MerchantOcrResultModel as idCardOcr, so code reading the result does not depend on which
     * endpoint produced it. The request fields, however, move from form keys into the
     * JsonParamsBody.
     */
    @POST("/api/v1/app/user-center/certify/v2/idcardOcr")
    fun idCardOcrV2(@Body body: JsonParamsBody): ApiCall<BaseResponse<MerchantOcrResultModel?>>

    /**
     * 领取任务
     */
    @POST("/api/v1/app/biz/growth/task/app/receiveTask")
    fun imcReceiveTask(@Body body: JsonParamsBody): ApiCall<BaseResponse<IMCReceiveTaskModel?>>

    /**
     * Posts to the user-center region IP check path and maps the reply to IpCheckModel. The data
     * is nullable, so callers must cope with a response that carries no model.
     */
    @POST("/api/v1/app/user-center/verify/region/ipCheck")
    fun ipCheck(@Body body: JsonParamsBody): ApiCall<BaseResponse<IpCheckModel?>>

    /**
     * 查询法人所绑定的结算账号
     */
    @POST("/api/v1/app/merchant/merchant/entry/risk/legalAccount")
    fun legalAccount(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<LegalAccountModel?>>

    /**
     *    商家入驻校验
     */
    @POST("/api/v1/app/user-center/certify/v2/merchantSettledCheck")
    fun merchantSettledCheck(@Body body: JsonParamsBody) : ApiCall<BaseResponse<String?>>

    /**
     * Requests the unread announcement count from the merchant-sgr announcement path with a
     * required JSON body. The result is read as a nullable IMCNoticeUnreadModel, so a response
     * without data must be treated separately from a count.
     */
    @POST("/api/v1/app/merchant-sgr/ice/announcement/unReadCount")
    fun noticeUnReadCount(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<IMCNoticeUnreadModel?>>

    /**
     * Posts correction feedback to the add path next to the menu path used by getCorrectionMenu.
     * The server's answer is read only as a nullable String, not as a model.
     */
    @POST("/api/v1/app/commodity/ice/feedback/add")
    fun postCorrectionInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<String?>>
    /** 查询自定义达人商家申请结果 */
    @POST("/api/v1/app/merchant/artist/app/queryArtistApplyStatus")
    fun queryApplyStatus(@Body body: JsonParamsBody?): ApiCall<BaseResponse<ArtistApplyStatusModel?>>
    /**
     * 查询底价匹配求购结果
     */
    @POST("/api/v1/app/newbidding/buyer/queryBottomPriceMatchWantBuyResult")
    fun queryMatchWantBuy(@Body body: JsonParamsBody): ApiCall<BaseResponse<MatchWantBuyResult?>>
    /** 商家 查询商家提货地址 */
    @POST("/api/v1/app/order-appointment/pickupAddress/list")
    fun queryPickUpAddressList(@Body body: JsonParamsBody) : ApiCall<BaseResponse<PickUpAddressListModel?>>

    /**
     * 弹窗查询
     */
    @POST("/api/v1/app/merchant-side/rpc/inner/reach/queryPopupReach")
    fun queryPopupReach(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<PopupReachModel?>>

    /**
     * Fetches protocol agreements by type from the same userOpenApi prefix that addProtocolLog
     * posts to. The result is declared as a non-null list of MerchantAgreementModel, so no
     * agreements is expressed as an empty list rather than as null.
     */
    @POST("/api/v1/app/biz-aggregate/userOpenApi/queryProtocolByType")
    fun queryProtocolByType(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<List<MerchantAgreementModel>>>

    /**
     * 个人商家入驻-查询链接
     */
    @POST("/api/v1/app/merchant-biz/v1/ice/merchant/enter/query-links")
    fun querySettlePersonalMerchantLinks(@Body body: JsonParamsBody?): ApiCall<BaseResponse<MerchantLinkModel?>>

    /**
     * 求购-求购页获取报价监控价格
     */
    @POST("/api/v1/app/newbidding/buyer/querySkuPriceList")
    fun querySkuPriceList(@Body body: JsonParamsBody): ApiCall<BaseResponse<WBSSkuPriceListModel?>>

    /**
     * 领取奖励
     */
    @POST("/api/v1/app/biz/growth/task/app/receivePrize")
    fun receivePrize(@Body body: JsonParamsBody): ApiCall<BaseResponse<IMCReceivePriceModel?>>

    /**
     * 领取签到任务
     */
    @POST("/api/v1/app/investment/task/app/receiveTask")
    fun receiveTask(@Body body: JsonParamsBody): ApiCall<BaseResponse<Boolean?>>

    /**
     * Reads the detail of a seller image-shot application as a TakePhotoTaskDetailModel.
     * sellerImageShotSubmit below posts to the submit path under the same prefix and returns a
     * different model, SubmitPhotoTaskResultModel.
     */
    @POST("/api/v1/app/commodity/individual-seller-image-shot-apply/detail")
    fun sellerImageShotApply(@Body body: JsonParamsBody): ApiCall<BaseResponse<TakePhotoTaskDetailModel?>>

    /**
     * Submits the image-shot application on the path beside the detail call above. Both results
     * are nullable, so a response without data must be handled apart from one that carries a
     * result model.
     */
    @POST("/api/v1/app/commodity/individual-seller-image-shot-apply/submit")
    fun sellerImageShotSubmit(@Body body: JsonParamsBody): ApiCall<BaseResponse<SubmitPhotoTaskResultModel?>>

    /**
     * Posts to the newbidding seller validation path and returns a nullable BiddingValidModel. It
     * sits on the seller side of newbidding, while most want-to-buy methods here use the
     * buyer-side path.
     */
    @POST("/api/v1/app/newbidding/seller/valid")
    fun sellerValid(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<BiddingValidModel?>>

    /**
     * 发送优惠券
     */
    @POST("/api/v1/app/merchant-biz/inner/merchant/enter/send-coupon")
    fun sendCoupon(@Body postJsonBody: JsonParamsBody): ApiCall<BaseResponse<MerchantRegisterCouponModel?>>

    /**
     * 发送短信验证
     */

    @POST("/api/v1/app/user-center/verify/bankcard/sendMsgAuthenticate")
    fun sendMsgAuthenticate(@Body body: JsonParamsBody): ApiCall<BaseResponse<SendMsgAuthenticateModel?>>

    /**
     * 短信验证回调
     */
    @POST("/api/v1/app/user-center/verify/fiveElements/callback")
    fun sendMsgAuthenticateBack(@Body body: JsonParamsBody): ApiCall<BaseResponse<SendMsgAuthenticateBackModel?>>

    /**
     * 求购-求购页提交 (V2)
     */
    @POST("/api/v1/app/newbidding/buyer/submitV2")
    fun submitAskPrice(@Body body: JsonParamsBody): ApiCall<BaseResponse<APSSubmitModel?>>

    /** 求购-修改-浮动价报价提交 */
    @POST("/api/v1/app/newbidding/buyer/edit/auto-rise-price")
    fun submitAutoRisePrice(@Body body: JsonParamsBody): ApiCall<BaseResponse<FloatPriceSubmitResponseModel?>>

    /**
     * 售宝发货2-收货异常确认
     */
    @POST("/api/v1/app/deposit-biz/js/apply/deliveryWrongConfirm")
    fun submitSellerDeliveryWrongConfirm(@Body body: JsonParamsBody): ApiCall<BaseResponse<Boolean>>

    /**
     * 提交签到信息
     */
    @POST("/api/v1/app/investment/task/app/signIn")
    fun submitSignInTask(@Body body: JsonParamsBody): ApiCall<BaseResponse<SubmitSignInTaskModel>>

    /** 任务完成状态更新 */
    @POST("/api/v1/app/biz/growth/task/app/taskCompleteUpdate")
    fun taskCompleteUpdate(@Body body: JsonParamsBody): ApiCall<BaseResponse<Any?>>

    /**
     * Requests the prize popup data on the growth task path shared with imcReceiveTask,
     * receivePrize and taskCompleteUpdate. receiveTask posts to an investment task path instead,
     * so the two receive-task methods reach different paths despite their similar names.
     */
    @POST("/api/v1/app/biz/growth/task/app/taskPrizeReceivePopup")
    fun taskPrizeReceivePopup(@Body body: JsonParamsBody): ApiCall<BaseResponse<IMCTaskCouponDialogModel?>>

    /**
     * 商家引导操作
     */
    @POST("/api/v1/app/merchant-biz/v1/merchant/handle/record/save")
    fun updateGuideOperation(@Body body: JsonParamsBody): ApiCall<BaseResponse<Boolean?>>

    /**
     * 商家资质校验
     */
    @POST("/api/v1/app/merchant/ice/merchant/doVerificatePassedNew")
    fun verificationMerchantIntelligence(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<MerchantIntelligenceModel?>>

}
