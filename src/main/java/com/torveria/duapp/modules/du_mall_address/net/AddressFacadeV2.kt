/*
 * Coroutine counterpart to part of AddressFacade. Each suspend function builds a JsonParamsBody
 * and returns the ApiResult from the inherited getRequest, instead of reporting through a
 * callback. All four methods share one lazily created AddressApi instance. recognizeAddress also
 * passes an AddressDetailCleaner and a toast flag to getRequest.
 */
package com.torveria.duapp.modules.du_mall_address.net

import android.text.TextUtils
import api.model.JsonParamsBody
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.modules.du_mall_address.model.BaiDuAddressModel
import com.torveria.duapp.modules.du_mall_address.model.UserAddressConfigModel
import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.api.BaseFacadeKt
import com.torveria.model.UsersAddressModel

object AddressFacadeV2 : BaseFacadeKt() {

    /**
     * Created on first use by any method and reused afterwards. Kotlin's default lazy is
     * synchronized, so concurrent first calls still build a single instance.
     */
    private val service: AddressApi by lazy {
        ApiFacade.getDewuJavaApi(AddressApi::class.java)
    }

    suspend fun addressEditCheck(
        checkType: String,
        name: String? = null,
        mobile: String? = null,
        countryTelCode: String? = null,
        countryCode: String? = null,
        province: String? = null,
        provinceCode: String? = null,
        city: String? = null,
        cityCode: String? = null,
        district: String? = null,
        districtCode: String? = null,
        address: String? = null,
        email: String? = null,
        zipCode: String? = null
    ): ApiResult<String> {
        // checkType is the only required value. Every other field defaults to null and is still
        // passed to addParams, so callers can send just the fields relevant to that check type.
        val requestBody = JsonParamsBody.fromParams(
            ParamsBuilder.newParams().addParams("checkType", checkType).addParams("name", name)
                .addParams("mobile", mobile).addParams("countryTelCode", countryTelCode)
                .addParams("countryCode", countryCode).addParams("province", province)
                .addParams("provinceCode", provinceCode).addParams("city", city)
                .addParams("cityCode", cityCode).addParams("district", district)
                .addParams("districtCode", districtCode).addParams("address", address)
                .addParams("email", email).addParams("zipCode", zipCode)
        )

        return getRequest(service.addressEditCheck(requestBody))
    }

    suspend fun getUserAddressConfig(
        countryCode: String?,
        provinceCode: String?,
        province: String?,
        userAddressId: Long?
    ): ApiResult<UserAddressConfigModel> {
        // All four values may be null and are added as given. The address id is a nullable Long
        // here, unlike queryByUserAddressId, which requires one.
        val requestBody = JsonParamsBody.fromParams(
            ParamsBuilder.newParams().addParams("countryCode", countryCode)
                .addParams("provinceCode", provinceCode).addParams("province", province)
                .addParams("userAddressId", userAddressId)
        )
        return getRequest(service.getUserAddressConfig(requestBody))
    }

    suspend fun queryByUserAddressId(userAddressId: Long): ApiResult<out UsersAddressModel> {
        // Sends only the id under userAddressId and returns the address model wrapped in
        // ApiResult.
        val requestBody = JsonParamsBody.fromParams(
            ParamsBuilder.newParams().addParams("userAddressId", userAddressId)
        )

        return getRequest(service.queryByUserAddressId(requestBody))
    }

    suspend fun recognizeAddress(
        address: String,
        showToast: Boolean
    ): ApiResult<BaiDuAddressModel> {

        // Uses the same empty-address rule as AddressFacade.recognizeAddress: an empty string
        // yields a body with no address key.
        val requestBody = if (TextUtils.isEmpty(address)) {
            JsonParamsBody.create()
        } else {
            JsonParamsBody.fromParams(
                ParamsBuilder.newParams().addParams("address", address)
            )
        }

        // Unlike the other methods here, this passes a new AddressDetailCleaner and the caller's
        // showToast flag to getRequest along with the call.
        return getRequest(
            service.recognizeAddressV2(requestBody),
            AddressDetailCleaner(),
            showToast
        )
    }
}
