/*
 * Static entry points that turn bill-address edits into calls on the UserInsureApi Retrofit
 * service, obtained through the inherited getDewuJavaApi. Each method hands the resulting
 * Observable and the caller's callback to the inherited doRequest. The force-return edit packs its
 * arguments into one JSON body, while the other two pass them straight through as query or form
 * parameters. The strategies shown replace null strings with "" before calling these methods.
 */
package com.torveria.duapp.modules.du_mall_address.net;

import com.torveria.duapp.common.helper.net.ParamsBuilder;
import com.torveria.duapp.common.helper.net.facade.ApiFacade;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_address.model.ModifyAddressResultModel;

import api.model.JsonParamsBody;

/**
 * 地址模块 API 调用封装。
 */
public final class AddressApiRequests extends ApiFacade {

    /**
     * Sends a force-return address change as one JSON object. Several keys differ from the
     * parameter names: detailAddress goes out as "address", phone as "mobile" and name as
     * "userName". The bill identifier is sent under "forceReturnNo". Renaming a parameter leaves
     * the wire format unchanged, but renaming a key changes it.
     */
    public static void editForceReturnAddress(String forceReturnNo,
                                              String province,
                                              String provinceCode,
                                              String city,
                                              String cityCode,
                                              String district,
                                              String districtCode,
                                              String street,
                                              String streetCode,
                                              String detailAddress,
                                              String phone,
                                              String name,
                                              ToastErrorCallback<ModifyAddressResultModel> callback) {
        JsonParamsBody body = JsonParamsBody.fromParams(ParamsBuilder.newParams()
                .addParams("forceReturnNo", forceReturnNo)
                .addParams("province", province)
                .addParams("provinceCode", provinceCode)
                .addParams("city", city)
                .addParams("cityCode", cityCode)
                .addParams("district", district)
                .addParams("districtCode", districtCode)
                .addParams("street", street)
                .addParams("streetCode", streetCode)
                .addParams("address", detailAddress)
                .addParams("mobile", phone)
                .addParams("userName", name));
        doRequest(getDewuJavaApi(UserInsureApi.class).editForceReturnAddress(body), callback);
    }

    /**
     * Variant without region codes or an address id. All seven values travel as URL query
     * parameters of a GET, in the order UserInsureApi.updateAddress declares them.
     */
    public static void updateAddress(String billNo,
                                     String address,
                                     String mobile,
                                     String name,
                                     String province,
                                     String city,
                                     String district,
                                     ToastErrorCallback<String> callback) {
        doRequest(getDewuJavaApi(UserInsureApi.class).updateAddress(billNo, address, mobile, name, province, city, district), callback);
    }

    /**
     * Despite its name, this calls updateAddressInfoV2, the deposit-interfaces path that also
     * carries province, city, district and street codes, not UserInsureApi.updateAddressInfo. The
     * neighbouring arguments are all Strings, so a swapped order would still compile; it must
     * match updateAddressInfoV2 exactly.
     */
    public static void updateAddressInfo(String billNo,
                                         Long addressId,
                                         String province,
                                         String provinceCode,
                                         String city,
                                         String cityCode,
                                         String district,
                                         String districtCode,
                                         String street,
                                         String streetCode,
                                         String address,
                                         String mobile,
                                         String name,
                                         ToastErrorCallback<String> callback) {
        doRequest(getDewuJavaApi(UserInsureApi.class).updateAddressInfoV2(billNo, addressId, province, provinceCode, city, cityCode, district, districtCode, street, streetCode, address, mobile, name), callback);
    }
}
