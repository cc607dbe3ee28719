/*
 * Callback-based helpers that turn plain Kotlin arguments into AddressApi requests and pass each
 * ApiCall, together with a ToastErrorCallback, to the inherited doRequest. Methods build their
 * payload in one of three ways: pairsToParams, a ParamsBuilder wrapped in JsonParamsBody, or
 * positional form fields for the edit calls. Both editAddress overloads also put the signed fields
 * into a string map and run it through SignUtils.signMapLegacy, then send the result as the sign
 * field. No state is kept between calls.
 */
package com.torveria.duapp.modules.du_mall_address.net

import android.text.TextUtils
import api.model.JsonParamsBody
import com.torveria.duapp.common.extension.pairsToParams
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.utils.SignUtils
import com.torveria.duapp.modules.du_mall_address.model.AddressSubsidyRebindModel
import com.torveria.duapp.modules.du_mall_address.model.BaiDuAddressModel
import com.torveria.duapp.modules.du_mall_address.model.OrderAddressModel
import com.torveria.duapp.modules.du_mall_address.model.UserAccountInfoModel
import com.torveria.duapp.modules.du_mall_address.model.UsersAddressListModel
import com.torveria.duapp.modules.du_mall_address.model.UsersAddressSuggestStreetModel
import com.torveria.duapp.modules.du_mall_common.dialog.address_preference.model.AddressPreferenceModel
import com.torveria.model.AddressSkuInfoModel
import com.torveria.model.UserAddressPreferenceInfoModel
import com.torveria.model.UsersAddressModel

/**
 * Each method fetches the AddressApi instance from ApiFacade at call time instead of caching it,
 * unlike AddressFacadeV2, which holds one lazily.
 */
object AddressFacade : ApiFacade() {

    /**
     * 新增多地址
     */
    fun addMultiAddress(
        provinceName: String?, provinceCode: String?, cityName: String?, cityCode: String?,
        districtName: String?, districtCode: String?, streetName: String?, streetCode: String?,
        newAddress: String, mobile: String, liaisonName: String, callback: ToastErrorCallback<Any>
    ) {
        // The key names differ from the form edit: names use provinceName or cityName style, the
        // contact is liaisonName, and the address line goes under newAddress.
        val requestBody = pairsToParams(
            "liaisonName" to liaisonName,
            "mobile" to mobile,
            "provinceCode" to provinceCode,
            "provinceName" to provinceName,
            "cityCode" to cityCode,
            "cityName" to cityName,
            "districtCode" to districtCode,
            "districtName" to districtName,
            "streetCode" to streetCode,
            "streetName" to streetName,
            "newAddress" to newAddress,
        )
        doRequest(
            ApiFacade.getDewuJavaApi(AddressApi::class.java).addMultiAddress(requestBody),
            callback
        )
    }


    fun checkSuggestionStreet(
        province: String?,
        city: String?,
        district: String?,
        street: String?,
        address: String?,
        callback: ToastErrorCallback<UsersAddressSuggestStreetModel>
    ) {
        // All five values are nullable and go to pairsToParams as given, with no emptiness check
        // here.
        val requestBody = pairsToParams(
            "province" to province,
            "city" to city,
            "district" to district,
            "street" to street,
            "address" to address
        )
        doRequest(
            ApiFacade.getDewuJavaApi(AddressApi::class.java).checkSuggestionStreet(requestBody),
            callback
        )
    }

    fun editAddress(
        userAddressId: Long,
        typeId: Int,
        callback: ToastErrorCallback<UsersAddressModel>
    ) {
        // The signed map holds exactly the two fields sent besides sign, each as a decimal string.
        // For example, id 42 with type 2 signs {userAddressId=42, typeId=2}.
        val map = HashMap<String, String>()
        map["userAddressId"] = userAddressId.toString()
        map["typeId"] = typeId.toString()
        doRequest(
            ApiFacade.getDewuJavaApi(AddressApi::class.java).editAddress(
                userAddressId, typeId, SignUtils.signMapLegacy(map)
            ), callback
        )
    }

    /**
     * needOverseasAddress defaults to false and comes after the callback. Two-argument calls
     * therefore still compile, and callers must pass the flag by name or as a third argument.
     */
    fun getAddressByProvinces(
        provinces: String, callback: ToastErrorCallback<UsersAddressListModel>,
        needOverseasAddress: Boolean = false
    ) {
        // provinces is sent as one string under the provinces key, and no splitting happens here.
        val requestBody = JsonParamsBody.fromParams(
            ParamsBuilder.newParams().addParams("provinces", provinces).addParams(
                "needOverseasAddress",
                needOverseasAddress
            )
        )
        doRequest(
            ApiFacade.getDewuJavaApi(AddressApi::class.java).getAddressByProvinces(requestBody),
            callback
        )
    }

    fun getAddressList(callback: ToastErrorCallback<UsersAddressListModel>) {
        doRequest(
            ApiFacade.getDewuJavaApi(AddressApi::class.java).getAddressList(),
            callback
        )
    }

    fun getCheckedAddressList(
        skuInfo: List<AddressSkuInfoModel>, callback: ToastErrorCallback<OrderAddressModel>
    ) {
        // The SKU list object itself is handed to ParamsBuilder under skuInfo, with no copying or
        // filtering.
        val requestBody =
            JsonParamsBody.fromParams(ParamsBuilder.newParams().addParams("skuInfo", skuInfo))
        doRequest(
            ApiFacade.getDewuJavaApi(AddressApi::class.java).getCheckedAddressList(requestBody),
            callback
        )
    }

    fun getModifyAddressList(
        orderNo: String,
        needOverseasAddress: Boolean,
        callback: ToastErrorCallback<UsersAddressListModel>
    ) {
        // Sends the order number together with the overseas flag, which has no default in this
        // method, unlike getAddressByProvinces.
        val requestBody = JsonParamsBody.fromParams(
            ParamsBuilder.newParams().addParams("orderNo", orderNo).addParams(
                "needOverseasAddress",
                needOverseasAddress
            )
        )
        doRequest(
            ApiFacade.getDewuJavaApi(AddressApi::class.java).getModifyAddressList(requestBody),
            callback
        )
    }

    /**
     * 国补重绑
     */
    fun govSubsidyRebinding(
        params: Map<String, Any?>?, callback: ToastErrorCallback<AddressSubsidyRebindModel?>
    ) {
        // The caller's map, which may be null, becomes the whole body. No keys are added or
        // checked here.
        val requestBody = JsonParamsBody.fromParams(
            ParamsBuilder.newParams(
                params
            )
        )
        doRequest(
            ApiFacade.getDewuJavaApi(AddressApi::class.java).govSubsidyRebinding(requestBody),
            callback
        )
    }

    fun queryAddressList(
        skuInfo: List<AddressSkuInfoModel>,
        buyerToAddressTransParams: Map<String, Any>?,
        gpsInfo: Any?,
        needOverseasAddress: Boolean,
        callback: ToastErrorCallback<UsersAddressListModel>
    ) {
        // buyerToAddressTransParams and gpsInfo may be null and are added as given, alongside the
        // SKU list and the overseas flag.
        val builder = ParamsBuilder.newParams()
            .addParams("skuInfo", skuInfo)
            .addParams("buyerToAddressTransParams", buyerToAddressTransParams)
            .addParams("gpsInfo", gpsInfo)
            .addParams("needOverseasAddress", needOverseasAddress)
        // Attaches one experiment value as a nested single-entry map under abTestResult. The same
        // key string serves as both the AbTestManager lookup key and the map key, and "0" is the
        // second argument given to the lookup.
        val abTestResult = mapOf("577dizhi2" to AbTestManager.getStringValue("577dizhi2", "0"))
        val requestBody = JsonParamsBody.fromParams(
            builder.addParams(
                "abTestResult",
                abTestResult
            )
        )
        doRequest(
            ApiFacade.getDewuJavaApi(AddressApi::class.java).queryAddressList(requestBody),
            callback
        )
    }


    fun queryAddressPreference(callback: ToastErrorCallback<AddressPreferenceModel?>) {
        // pairsToParams is called with no pairs, so the body has no entries.
        val requestBody = pairsToParams()
        doRequest(
            ApiFacade.getDewuJavaApi(AddressApi::class.java).queryAddressPreference(requestBody),
            callback
        )
    }

    fun querySellerAddressList(
        bizType: String, bizNo: String, callback: ToastErrorCallback<UsersAddressListModel>
    ) {
        // Both identifiers are required, non-null strings and are sent under their own names.
        val requestBody = pairsToParams("bizType" to bizType, "bizNo" to bizNo)
        doRequest(
            ApiFacade.getDewuJavaApi(AddressApi::class.java).querySellerAddressList(requestBody),
            callback
        )
    }

    fun queryUserPhone(callback: ToastErrorCallback<UserAccountInfoModel>) {
        val requestBody = pairsToParams()
        doRequest(
            ApiFacade.getDewuJavaApi(AddressApi::class.java).queryUserPhone(requestBody), callback
        )
    }

    fun recognizeAddress(address: String, callback: ToastErrorCallback<BaiDuAddressModel?>) {
        // An empty address produces a body with no address key, rather than one holding an empty
        // string. AddressFacadeV2.recognizeAddress applies the same rule.
        val requestBody = if (TextUtils.isEmpty(address)) {
            JsonParamsBody.create()
        } else {
            JsonParamsBody.fromParams(
                ParamsBuilder.newParams().addParams("address", address)
            )
        }
        doRequest(
            ApiFacade.getDewuJavaApi(AddressApi::class.java).recognizeAddressV2(requestBody),
            callback
        )
    }

    /**
     * 保存商家退货地址
     */
    fun saveMerchantReturnAddress(
        provinceName: String?, provinceCode: String?, cityName: String?, cityCode: String?,
        districtName: String?, districtCode: String?, streetName: String?, streetCode: String?,
        address: String?, mobile: String?, name: String?, callback: ToastErrorCallback<Boolean>
    ) {
        // Uses provinceName or cityName style keys and a plain name key, unlike addMultiAddress,
        // which uses liaisonName and newAddress. All values are nullable and added as given.
        val requestBody = JsonParamsBody.fromParams(
            ParamsBuilder.newParams().addParams("provinceName", provinceName)
                .addParams("provinceCode", provinceCode).addParams("cityName", cityName)
                .addParams("cityCode", cityCode).addParams("districtName", districtName)
                .addParams("districtCode", districtCode).addParams("streetName", streetName)
                .addParams("streetCode", streetCode).addParams("address", address)
                .addParams("mobile", mobile).addParams("name", name)
        )
        doRequest(
            ApiFacade.getDewuJavaApi(AddressApi::class.java).saveMerchantReturnAddress(requestBody),
            callback
        )
    }

    /**
     * 更新地址的隐藏物流状态
     */
    fun updateAddressSurpriseState(
        userAddressId: Long, hideLogistics: Int, callback: ToastErrorCallback<Unit?>
    ) {
        // typeId is fixed at 11 here, and no signature is computed or sent, unlike both
        // editAddress overloads.
        doRequest(
            ApiFacade.getDewuJavaApi(AddressApi::class.java).updateAddressSurpriseState(
                userAddressId, typeId = 11, hideLogistics = hideLogistics
            ), callback
        )
    }

    /**
     * 编辑用户地址
     */
    fun editAddress(
        userAddressId: Long,
        typeId: Int,
        name: String,
        countryTelCode: String,
        mobile: String,
        province: String,
        provinceCode: String,
        city: String,
        cityCode: String,
        district: String,
        districtCode: String,
        street: String,
        streetCode: String,
        address: String,
        isChangeMobile: Int,
        isDefault: Int,
        tag: String?,
        receivingPreferences: List<UserAddressPreferenceInfoModel>,
        zipCode: String,
        email: String,
        countryCode: String,
        countryName: String,
        callback: ToastErrorCallback<UsersAddressModel>
    ) {
        // Every signature map starts with the id and the type as decimal strings, whatever the
        // type.
        val map = HashMap<String, String>()
        map["userAddressId"] = userAddressId.toString()
        map["typeId"] = typeId.toString()
        // Serialized once and reused for both the signed map and the form field, so the signed
        // text and the sent text are the same string.
        val receivingPreferenceJson = GsonHelper.toJson(receivingPreferences)
        // Only types 0 and 1 sign the full field set, even though the form always sends every
        // field. For example, typeId 1 signs 23 entries, while typeId 5 signs only userAddressId
        // and typeId.
        if (typeId == 0 || typeId == 1) {
            map["name"] = name
            map["countryTelCode"] = countryTelCode
            map["mobile"] = mobile
            map["province"] = province
            map["provinceCode"] = provinceCode
            map["city"] = city
            map["cityCode"] = cityCode
            map["district"] = district
            map["districtCode"] = districtCode
            map["street"] = street
            map["streetCode"] = streetCode
            map["address"] = address
            map["isChangeMobile"] = isChangeMobile.toString()
            map["isDefault"] = isDefault.toString()
            // A null tag becomes an empty string here and also in the form argument below, so the
            // signed value and the sent value match.
            map["tag"] = tag ?: ""
            // needParseStreet is the literal "false" both in the map and in the form call.
            map["needParseStreet"] = "false"
            map["receivingPreferenceJson"] = receivingPreferenceJson
            map["zipCode"] = zipCode
            map["email"] = email
            map["countryCode"] = countryCode
            map["countryName"] = countryName
        }
        // Arguments are positional and must follow AddressApi.editAddress order. The signature
        // goes after isChangeMobile and before isDefault, and the tag and needParseStreet
        // substitutions repeat those made in the map.
        doRequest(
            ApiFacade.getDewuJavaApi(AddressApi::class.java).editAddress(
                userAddressId,
                typeId,
                name,
                countryTelCode,
                mobile,
                province,
                provinceCode,
                city,
                cityCode,
                district,
                districtCode,
                street,
                streetCode,
                address,
                isChangeMobile,
                SignUtils.signMapLegacy(map),
                isDefault,
                tag ?: "",
                "false",
                receivingPreferenceJson,
                zipCode,
                email,
                countryCode,
                countryName
            ), callback
        )
    }
}
