/*
 * Result mapper that strips every newline from the detail text of a Baidu address result. It edits
 * the model in place and returns the same instance, and a result without address info passes
 * through untouched.
 */
package com.torveria.duapp.modules.du_mall_address.net;

import com.torveria.duapp.common.helper.net.facade.ResultMapper;
import com.torveria.duapp.modules.du_mall_address.model.BaiDuAddressModel;
import com.torveria.duapp.modules.du_mall_address.model.BaiduAddressInfo;

import kotlin.text.StringsKt;

/**
 * 去掉百度地址详情中的换行符。
 */
public final class AddressDetailCleaner implements ResultMapper<BaiDuAddressModel, BaiDuAddressModel> {

    /**
     * Concatenates its five arguments in order with no separators, each later one through
     * String.valueOf. A null becomes the text "null" and the Boolean shows as "true" or "false".
     * The province value must be non-null for the StringBuilder constructor.
     */
    public static StringBuilder appendAddressParts(String province, Boolean provinceCode, String city, String cityCode, String district) {
        StringBuilder sb2 = new StringBuilder(province);
        sb2.append((Object) provinceCode);
        sb2.append((Object) city);
        sb2.append((Object) cityCode);
        sb2.append((Object) district);
        return sb2;
    }

    @Override
    public BaiDuAddressModel apply(BaiDuAddressModel result) {
        BaiduAddressInfo baiduAddressInfo = result.getBaiduAddressInfo();
        if (baiduAddressInfo == null) {
            return result;
        }
        BaiduAddressInfo baiduAddressInfo2 = result.getBaiduAddressInfo();
        String detail = baiduAddressInfo2 != null ? baiduAddressInfo2.getDetail() : null;
        baiduAddressInfo.setDetail(
                detail != null ? StringsKt.replace(detail, "\n", "", false) : null);
        return result;
    }
}
