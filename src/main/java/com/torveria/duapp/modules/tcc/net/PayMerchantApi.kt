/*
 * Declares the HTTP endpoints behind the merchant payout screens: Alipay merchant applications,
 * payout bill queries, the personal aggregate account with its bank card binding and SMS checks,
 * WeChat merchant applications with OCR and bank changes, bank and branch lookups, joint
 * settlement-account applications, and WeChat account logout checks. Every method is a Retrofit
 * POST whose single JsonParamsBody argument is sent as the request body, and every method returns
 * an ApiCall wrapping a BaseResponse typed to that endpoint's model. The interface keeps no state
 * and enforces no call order, so paired steps such as sending and then verifying a code are
 * separate requests.
 */
package com.torveria.duapp.modules.tcc.net

import api.ApiCall
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.tcc.model.AggregateAccountBind
import com.torveria.duapp.modules.tcc.model.AggregateModel
import com.torveria.duapp.modules.tcc.model.AggregateSaveModel
import com.torveria.duapp.modules.tcc.model.AlipayStatusModel
import com.torveria.duapp.modules.tcc.model.BankInfo
import com.torveria.duapp.modules.tcc.model.BankInfoListModel
import com.torveria.duapp.modules.tcc.model.BankListModel
import com.torveria.duapp.modules.tcc.model.BankLocationModel
import com.torveria.duapp.modules.tcc.model.BillDetailModel
import com.torveria.duapp.modules.tcc.model.BillListModel
import com.torveria.duapp.modules.tcc.model.CheckWithListModel
import com.torveria.duapp.modules.tcc.model.JointApplySubmitModel
import com.torveria.duapp.modules.tcc.model.OcrResultModel
import com.torveria.duapp.modules.tcc.model.ReplaceRecordListModel
import com.torveria.duapp.modules.tcc.model.RiskProcessModel
import com.torveria.duapp.modules.tcc.model.SignUpListModel
import com.torveria.duapp.modules.tcc.model.TccMobileModel
import com.torveria.duapp.modules.tcc.model.WeChatApplyResultModel
import com.torveria.duapp.modules.tcc.model.WeChatInfoSaveResultModel
import com.torveria.duapp.modules.tcc.model.WeChatModifyResultModel
import com.torveria.duapp.modules.tcc.model.WxLogoutModel
import com.torveria.duapp.modules.tcc.model.WxValidateLogout
import api.model.JsonParamsBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The declared nullability differs from method to method and is the contract callers code against.
 * For example, applyAlipay declares BaseResponse<String?>? (both levels nullable), while
 * alertAlipay declares a non-null BaseResponse<String>, so only the first must be null-checked at
 * both levels. billOrderSearch and listBillOrder post to the same listBillOrders path and differ
 * only in that nullability, so either one reads the same BillListModel payload.
 */
interface PayMerchantApi {
    /**
     * 预下单
     */
    @POST("/api/v1/app/merchant-biz/v1/ice/merchant/alipay/apply")
    fun applyAlipay(
        @Body requestBody: JsonParamsBody
    ): ApiCall<BaseResponse<String?>?>

    /**
     * 弹层配置
     * @return ApiCall<BaseResponse<String?>?>
     */
    @POST("/api/v1/app/merchant-biz/v1/ice/merchant/alipay/alert")
    fun alertAlipay(
        @Body requestBody: JsonParamsBody
    ): ApiCall<BaseResponse<String>>
    /**
     * 代发查询: 查询代发流水
     */
    @POST("/api/v1/app/finance-data-gateway-biz/finance/dataGateway/listBillOrders")
    fun billOrderSearch(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<BillListModel?>?>

    /**
     * 代发查询
     */
    @POST("/api/v1/app/finance-data-gateway-biz/finance/dataGateway/listBillOrders")
    fun listBillOrder(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<BillListModel>>

    /**
     * 代发查询,详情
     */
    @POST("/api/v1/app/finance-data-gateway-biz/finance/dataGateway/orderBillDetail")
    fun billOrderDetail(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<BillDetailModel?>?>

    /**
     * 查询阿里支付信息
     */
    @POST("/api/v1/app/merchant-biz/v1/ice/merchant/alipay/queryAlipayAppliedInfo")
    fun queryAlipayAppliedInfo(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<AggregateModel?>?>

    /**
     * Posts to the Alipay apply-status path beside queryAlipayAppliedInfo; that method returns the
     * application details as an AggregateModel, while this one returns an AlipayStatusModel that
     * may be null at both the response and the data level.
     */
    @POST("/api/v1/app/merchant-biz/v1/ice/merchant/alipay/queryAlipayApplyStatus")
    fun queryAlipayStatus(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<AlipayStatusModel?>?>

    /**
     * Posts to the Alipay replace-record path and returns a ReplaceRecordListModel; both levels
     * are nullable, so an empty or missing record list must be handled by the caller.
     */
    @POST("/api/v1/app/merchant-biz/v1/ice/merchant/alipay/queryReplaceRecord")
    fun queryAlipayRepaceRecord(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<ReplaceRecordListModel?>?>

    /**
     * 提现-汇聚宝: 查询个人聚合账户信息
     */
    @POST("/api/v1/app/finance-mif-service/account/personal/queryPersonalAccountInfo")
    fun queryPersonalAccountInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<AggregateModel?>?>

    /**
     * Shares the account/personal path prefix with queryPersonalAccountInfo and sendOtp, but
     * unlike the query it declares a non-null BaseResponse<AggregateSaveModel>, so callers read
     * the save result without a null check on the response.
     */
    @POST("/api/v1/app/finance-mif-service/account/personal/aggregateApplyAccount")
    fun aggregateApplyAccount(@Body body: JsonParamsBody): ApiCall<BaseResponse<AggregateSaveModel>>

    /**
     * 【聚合支付】发送验证码
     */
    @POST("/api/v1/app/finance-mif-service/account/personal/sendOtp")
    fun sendOtp(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     * 【聚合支付】查询银行编码
     */
    @POST("/api/v1/app/finance-mif-service/bankInfo/queryBankBin")
    fun getBankInfoByBankBin(@Body body: JsonParamsBody): ApiCall<BaseResponse<BankInfo>>

    /**
     * 【汇聚宝】判断是否 不能提现的 白名单用户
     */
    @POST("/api/v1/app/finance-mif-biz/v1/ice/merchant/checkSelectWhiteList")
    fun checkSelectWhiteList(@Body body: JsonParamsBody): ApiCall<BaseResponse<CheckWithListModel>>

    /**
     * 【汇聚宝】获取省市区地址列表
     */
    @POST("/api/v1/app/finance-mif-biz/v1/ice/merchant/getCascadeAddressInfo")
    fun getCascadeAddressInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<BankLocationModel>?>

    /**
     * 【汇聚宝】修改资料发送短信
     */
    @POST("/api/v1/app/merchant-biz/v1/ice/merchant/doMessageCode")
    fun sendTccVerCode(@Body body: JsonParamsBody): ApiCall<BaseResponse<TccMobileModel?>?>

    /**
     * 【汇聚宝】修改资料校验短信
     */
    @POST("/api/v1/app/merchant-biz/v1/ice/merchant/doMessagePass")
    fun verifyTccVerCode(@Body body: JsonParamsBody): ApiCall<BaseResponse<String?>?>

    /**
     * 【汇聚宝】查询客户填过的银行卡数据
     */
    @POST("/api/v1/app/finance-mif-service/account/personal/queryJzbBankDetail")
    fun getJzbAccountDetail(@Body body: JsonParamsBody): ApiCall<BaseResponse<BankCardInfo?>?>

    /**
     * 【汇聚宝】提交修改银行卡信息
     */
    @POST("/api/v1/app/finance-mif-service/account/personal/accountBind")
    fun accountBind(@Body body: JsonParamsBody): ApiCall<BaseResponse<AggregateAccountBind>>
    /**
     * 【汇聚宝】修改银行卡记录历史记录
     */
    @POST("/api/v1/app/finance-mif-service/account/personal/queryJzbBankDetailLogList")
    fun getTccJzbUpdateBankInfoList(@Body body: JsonParamsBody): ApiCall<BaseResponse<BankInfoListModel?>?>

    /**
     * 申请密钥
     */
    @POST("/api/v1/app/duapp-sec-oss/sec/updateKey")
    fun updateKey(@Body body: JsonParamsBody): ApiCall<BaseResponse<String?>?>

    /**
     * 微信商户申请: 查询个人信息
     */
    @POST("/api/v1/app/merchant-biz/v1/ice/merchant/personalFind")
    fun getWeChatPersonalInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<AggregateModel?>?>
    /**
     * 微信商户申请: 保存个人信息
     */
    @POST("/api/v1/app/merchant-biz/v1/ice/merchant/personalSave")
    fun saveWeChatPersonalInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<WeChatInfoSaveResultModel?>?>

    @POST("/api/v1/app/merchant-biz/v1/ice/merchant/ocr")
    fun ocrImg(@Body body: JsonParamsBody): ApiCall<BaseResponse<OcrResultModel?>?>

    /**
     * 微信商户申请: 验证手机号
     */
    @POST("/api/v1/app/merchant-biz/v1/ice/merchant/personalMobile")
    fun verifyTccWeChatApplyPhoneCode(@Body body: JsonParamsBody): ApiCall<BaseResponse<String?>?>
    /**
     * 微信商户申请: 发送手机号验证码
     */
    @POST("/api/v1/app/merchant-biz/v1/ice/merchant/personalMessage")
    fun sendVerifyTccWeChatApplyPhoneCode(@Body body: JsonParamsBody): ApiCall<BaseResponse<String?>?>
    /**
     * 微信商户申请: 查看申请状态
     */
    @POST("/api/v1/app/merchant-biz/v1/ice/merchant/personalStatus")
    fun getWeChatApplyStatus(@Body body: JsonParamsBody): ApiCall<BaseResponse<WeChatApplyResultModel?>?>

    /**
     * 微信商户申请: 获取可更换微信银行卡列表
     */
    @POST("/api/v1/app/finance-mif-service/bankInfo/queryBankListByLastId")
    fun getWeChatSupportedBankList(@Body body: JsonParamsBody): ApiCall<BaseResponse<BankListModel?>?>
    /**
     * 微信商户申请: 根据省市获取支行列表
     */
    @POST("/api/v1/app/finance-mif-service/bankInfo/queryBankBranchListByLastId")
    fun queryBankBranchList(@Body body: JsonParamsBody): ApiCall<BaseResponse<BankListModel?>?>
    /**
     * 微信商户申请: 更新银行卡信息
     */
    @POST("/api/v1/app/merchant-biz/v1/ice/merchant/personalUpdateBank")
    fun updateTccWeChatBankInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>
    /**
     * 微信商户申请: 获取修改银行卡状态
     */
    @POST("/api/v1/app/finance-mif-service/app/ice/merchant/bank/update/process/query")
    fun getWeChatModifyStatus(@Body body: JsonParamsBody): ApiCall<BaseResponse<WeChatModifyResultModel?>?>
    /**
     * 微信商户申请: 获取修改银行卡记录
     */
    @POST("/api/v1/app/merchant-biz/v1/ice/merchant/personalLog")
    fun getTccWeChatUpdateBankInfoList(@Body body: JsonParamsBody): ApiCall<BaseResponse<BankInfoListModel?>?>
    /**
     * 微信商户申请: 获取微信银行卡详情
     */
    @POST("/api/v1/app/merchant-biz/v1/ice/merchant/wechatDetail")
    fun getWeChatAccountDetail(@Body body: JsonParamsBody): ApiCall<BaseResponse<BankCardInfo?>?>

    /**
     * 查询商户报名记录
     */
    @POST("/api/v1/app/finance-mif-biz/v1/ice/merchant/getWechatSignUpList")
    fun getSignUpList(@Body body: JsonParamsBody): ApiCall<BaseResponse<SignUpListModel?>?>

    /**
     * Unlike the other paths, this one has no leading slash, so Retrofit resolves it relative to
     * the base URL's path instead of from the host root. The two resolve to the same address only
     * when the base URL has no path segment beyond the host. The result is a RiskProcessModel,
     * nullable at both levels.
     */
    @POST("api/v1/app/finance-mif-service/mchid/risk/qryMchidRiskDetailForApp")
    fun riskDetailInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<RiskProcessModel?>?>

    /**
     * 获取须知
     */
    @POST("/api/v1/app/finance-mif-service/settlement-account/personal/joint-apply/page-info")
    fun queryJointApplyPageInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<AggregateModel?>?>

    /**
     * 提交联合申请
     */
    @POST("/api/v1/app/finance-mif-service/settlement-account/personal/joint-apply/submit")
    fun jointApplySubmit(@Body body: JsonParamsBody): ApiCall<BaseResponse<JointApplySubmitModel>>

    /**
     * Returns the same BankLocationModel as getCascadeAddressInfo, but from the joint-apply path.
     * Here both levels are nullable, whereas getCascadeAddressInfo makes only the BaseResponse
     * nullable, so shared parsing code must also allow a null model.
     */
    @POST("/api/v1/app/finance-mif-service/settlement-account/personal/joint-apply/address-cascade")
    fun queryJointApplyAddressCascade(@Body body: JsonParamsBody): ApiCall<BaseResponse<BankLocationModel?>?>

    /**
     * Joint-apply counterpart of getWeChatSupportedBankList: both return a BankListModel nullable
     * at both levels, so one list adapter can serve both flows.
     */
    @POST("/api/v1/app/finance-mif-service/settlement-account/personal/joint-apply/bank-list")
    fun queryJointApplyBankList(@Body body: JsonParamsBody): ApiCall<BaseResponse<BankListModel?>?>

    /**
     * Joint-apply counterpart of queryBankBranchList, with the same nullable BankListModel result;
     * the branch filter is whatever the JsonParamsBody carries.
     */
    @POST("/api/v1/app/finance-mif-service/settlement-account/personal/joint-apply/bank-branch-list")
    fun queryJointApplyBankBranchList(@Body body: JsonParamsBody): ApiCall<BaseResponse<BankListModel?>?>

    /**
     * Joint-apply counterpart of getBankInfoByBankBin: both declare a non-null
     * BaseResponse<BankInfo>, so bank lookups from a card number are handled the same way in
     * either flow.
     */
    @POST("/api/v1/app/finance-mif-service/settlement-account/personal/joint-apply/bank-bin")
    fun queryJointApplyBankBin(@Body body: JsonParamsBody): ApiCall<BaseResponse<BankInfo>>

    /**
     * 查询可以解绑的微信账户
     */
    @POST("/api/v1/app/finance-mif-service/wechat/bankDetail")
    fun getWeChatLogoutInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<WxLogoutModel?>?>

    /**
     * 验证解绑
     */
    @POST("/api/v1/app/finance-mif-service/wechat/validateLogout")
    fun validateLogout(@Body body: JsonParamsBody): ApiCall<BaseResponse<WxValidateLogout>>
}
