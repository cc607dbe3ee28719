/*
 * Declares the Retrofit endpoints for user addresses, order-confirmation address lists, seller
 * consignment and merchant return addresses, street parsing, address recognition and address
 * config. Three functions post form-encoded fields to the same edit path and differ only in which
 * fields they send. getAddressList is a GET with no parameters, and every other function posts a
 * JsonParamsBody. Each function returns an ApiCall wrapping a BaseResponse, which the facade
 * objects hand to doRequest or getRequest rather than executing it themselves.
 */
package com.torveria.duapp.modules.du_mall_address.net

import api.model.JsonParamsBody
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.modules.du_mall_address.model.AddressSubsidyRebindModel
import com.torveria.duapp.modules.du_mall_address.model.BaiDuAddressModel
import com.torveria.duapp.modules.du_mall_address.model.OrderAddressModel
import com.torveria.duapp.modules.du_mall_address.model.UserAccountInfoModel
import com.torveria.duapp.modules.du_mall_address.model.UserAddressConfigModel
import com.torveria.duapp.modules.du_mall_address.model.UsersAddressListModel
import com.torveria.duapp.modules.du_mall_address.model.UsersAddressSuggestStreetModel
import com.torveria.duapp.modules.du_mall_common.dialog.address_preference.model.AddressPreferenceModel
import com.torveria.model.UsersAddressModel
import reactive.ApiCall
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Retrofit builds the implementation from these annotations, and the facades obtain the instance
 * from ApiFacade rather than constructing it.
 */
interface AddressApi {

    /**
     * Full form edit, where each parameter becomes one form field named by its annotation. Callers
     * pass arguments positionally, so the order here matters: sign sits between isChangeMobile and
     * isDefault, not at the end. receivingPreferenceJson carries an already serialized JSON
     * string, not a list.
     */
    @POST("/api/v1/app/user/ice/user/editAddress")
    @FormUrlEncoded
    fun editAddress(
        @Field("userAddressId") userAddressId: Long,
        @Field("typeId") typeId: Int,
        @Field("name") name: String,
        @Field("countryTelCode") countryTelCode: String,
        @Field("mobile") mobile: String,
        @Field("province") province: String,
        @Field("provinceCode") provinceCode: String,
        @Field("city") city: String,
        @Field("cityCode") cityCode: String,
        @Field("district") district: String,
        @Field("districtCode") districtCode: String,
        @Field("street") street: String,
        @Field("streetCode") streetCode: String,
        @Field("address") address: String,
        @Field("isChangeMobile") isChangeMobile: Int,
        @Field("sign") sign: String,
        @Field("isDefault") isDefault: Int,
        @Field("tag") tag: String,
        @Field("needParseStreet") needParseStreet: String,
        @Field("receivingPreferenceJson") receivingPreferences: String,
        @Field("zipCode") zipCode: String,
        @Field("email") email: String,
        @Field("countryCode") countryCode: String,
        @Field("countryName") countryName: String
    ): ApiCall<BaseResponse<UsersAddressModel>>

    /**
     * Uses the same path and field names as the full edit, but sends only the id, the type and the
     * signature. Kotlin tells the two overloads apart by their parameter lists.
     */
    @FormUrlEncoded
    @POST("/api/v1/app/user/ice/user/editAddress")
    fun editAddress(
        @Field("userAddressId") userAddressId: Long,
        @Field("typeId") typeId: Int,
        @Field("sign") sign: String
    ): ApiCall<BaseResponse<UsersAddressModel>>

    /**
     * Reuses the edit path with a hideLogistics field and no sign field. The response is nullable
     * at both levels, so callers receive no address model from it.
     */
    @FormUrlEncoded
    @POST("/api/v1/app/user/ice/user/editAddress")
    fun updateAddressSurpriseState(
        @Field("userAddressId") userAddressId: Long,
        @Field("typeId") typeId: Int,
        @Field("hideLogistics") hideLogistics: Int
    ): ApiCall<BaseResponse<Unit?>?>

    /**
     * 按省份查询用户地址列表
     */
    @POST("/api/v1/app/userSearch-biz/userAddressAdaptorApi/queryUserAddressList")
    fun getAddressByProvinces(@Body body: JsonParamsBody): ApiCall<BaseResponse<UsersAddressListModel>>

    /**
     * The only GET here, and the only call that sends neither a body nor form fields.
     */
    @GET("/api/v1/app/user/ice/user/listAddress")
    fun getAddressList(): ApiCall<BaseResponse<UsersAddressListModel>>

    /**
     * 获取确认订单的地址列表
     */
    @POST("api/v1/app/order-biz/buy/confirm/order/address/list")
    fun getCheckedAddressList(@Body body: JsonParamsBody): ApiCall<BaseResponse<OrderAddressModel>>

    /**
     * 查询申请修改地址的地址列表
     */
    @POST("/api/v1/app/order-biz/order/buyer/modify/addres/list")
    fun getModifyAddressList(@Body body: JsonParamsBody): ApiCall<BaseResponse<UsersAddressListModel>>

    /**
     * 国补重绑
     */
    @POST("/api/v1/app/order-biz/buy/confirm/order/userQualRebind")
    fun govSubsidyRebinding(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<AddressSubsidyRebindModel?>>

    /**
     * 确认订单: 查询收货地址列表
     */
    @POST("/api/v1/app/order-biz/buy/confirm/order/address/list")
    fun queryAddressList(@Body body: JsonParamsBody): ApiCall<BaseResponse<UsersAddressListModel>>

    /**
     * AddressFacade.queryAddressPreference calls this with a body that has no entries. The
     * response is the preference model from the address preference dialog package.
     */
    @POST("/api/v1/app/userSearch-biz/userAddressApi/getAddressReceivingPreferences")
    fun queryAddressPreference(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<AddressPreferenceModel>>

    /**
     * 通过id获取地址信息
     */
    @POST("/api/v1/app/userSearch-biz/userAddressAdaptorApi/queryByUserAddressId")
    fun queryByUserAddressId(@Body body: JsonParamsBody): ApiCall<BaseResponse<UsersAddressModel>>

    /**
     * 根据业务类型获取寄售相关地址列表
     */
    @POST("/api/v1/app/biz-aggregate/deposit-biz/consignAddressServiceBase/querySellerAddressListByBizType")
    fun querySellerAddressList(@Body body: JsonParamsBody): ApiCall<BaseResponse<UsersAddressListModel>>

    /**
     * 查询用户手机号信息
     */
    @POST("/api/v1/app/biz-aggregate/userSearch-biz/userApi/queryByUserIdForApp")
    fun queryUserPhone(@Body body: JsonParamsBody): ApiCall<BaseResponse<UserAccountInfoModel>>

    /**
     * 调用地址识别
     */
    @POST("/api/v1/app/location-all/addressApi/identifyAddress")
    fun recognizeAddressV2(@Body body: JsonParamsBody): ApiCall<BaseResponse<BaiDuAddressModel>>

    /**
     * Takes the province, city, district, street and address text, and returns a suggested street
     * model.
     */
    @POST("/api/v1/app/biz-aggregate/userInformation-biz/userInfoAddressApi/parseStreet")
    fun checkSuggestionStreet(@Body body: JsonParamsBody): ApiCall<BaseResponse<UsersAddressSuggestStreetModel>>

    /**
     * AddressFacadeV2.getUserAddressConfig calls this with country code, province code, province
     * and an optional address id.
     */
    @POST("/api/v1/app/userInformation-biz/userInfoAddressApi/getUserAddressConfig")
    fun getUserAddressConfig(@Body body: JsonParamsBody): ApiCall<BaseResponse<UserAddressConfigModel>>

    /**
     * 地址编辑检查
     */
    @POST("/api/v1/app/user-information/address/check")
    fun addressEditCheck(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     * 保存商家退货地址
     */
    @POST("/api/v1/app/merchant-biz/ice/address/saveMerchantRefundAddress")
    fun saveMerchantReturnAddress(@Body body: JsonParamsBody): ApiCall<BaseResponse<Boolean>>

    /**
     * The response type is Any, so callers receive the deserialized body without a specific model
     * class.
     */
    @POST("/api/v1/app/biz/groot/brandsend/personalMultiAddress/addMultiAddress")
    fun addMultiAddress(@Body body: JsonParamsBody): ApiCall<BaseResponse<Any>>
}
