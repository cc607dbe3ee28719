/*
 * Builds a UsersAddressModel from a React Native map, and holds the React context along with
 * optional success and failure callbacks. toUsersAddressModel is static, so it uses none of the
 * instance state. A null map yields a model with every string field null and userAddressId set to
 * 0. String fields are read through ReactUtils.getStringSafe, one key per field.
 */
package com.torveria.duapp.libs.seller_rn.dubridge;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.torveria.duapp.modules.rn.utils.ReactUtils;
import com.torveria.model.UsersAddressModel;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UsersAddressMapper {

    /**
     * These are public and nullable, and they start out null.
     */
    @Nullable
    public Callback successCallback;

    @Nullable
    public Callback failureCallback;

    @NotNull
    public final ReactApplicationContext reactContext;

    public UsersAddressMapper(@NotNull ReactApplicationContext reactApplicationContext) {
        this.reactContext = reactApplicationContext;
    }

    public static UsersAddressModel toUsersAddressModel(ReadableMap readableMap) {
        UsersAddressModel usersAddressModel = new UsersAddressModel();
        String str = null;
        usersAddressModel.billNo = readableMap != null ? ReactUtils.getStringSafe(readableMap, "billNo") : null;
        usersAddressModel.address = readableMap != null ? ReactUtils.getStringSafe(readableMap, "address") : null;
        usersAddressModel.newAddress = readableMap != null ? ReactUtils.getStringSafe(readableMap, "newAddress") : null;
        // Stays 0 when the key is missing, when its type is Null or any other type not handled, or
        // when it holds a string that does not parse as a long.
        long userAddressId = 0L;
        // userAddressId may arrive either as a number or as a numeric string
        if (readableMap != null && readableMap.hasKey("userAddressId")) {
            ReadableType type = readableMap.getType("userAddressId");
            switch (type) {
                case Number:
                    // JS numbers arrive as doubles, and the cast truncates them, e.g. 1024.0
                    // becomes 1024. Values beyond the long range clamp to Long.MAX_VALUE or
                    // Long.MIN_VALUE.
                    userAddressId = (long) readableMap.getDouble("userAddressId");
                    break;
                case String: {
                    String string = readableMap.getString("userAddressId");
                    if (string != null) {
                        // toLongOrNull rejects text such as "12a" or "1.5" by returning null
                        // instead of throwing, so the id stays 0.
                        Long parsed = StringsKt.toLongOrNull(string);
                        if (parsed != null) {
                            userAddressId = parsed;
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
        usersAddressModel.userAddressId = userAddressId;
        usersAddressModel.mobile = readableMap != null ? ReactUtils.getStringSafe(readableMap, "mobile") : null;
        usersAddressModel.name = readableMap != null ? ReactUtils.getStringSafe(readableMap, "name") : null;
        usersAddressModel.province = readableMap != null ? ReactUtils.getStringSafe(readableMap, "province") : null;
        usersAddressModel.provinceCode = readableMap != null ? ReactUtils.getStringSafe(readableMap, "provinceCode") : null;
        usersAddressModel.city = readableMap != null ? ReactUtils.getStringSafe(readableMap, "city") : null;
        usersAddressModel.cityCode = readableMap != null ? ReactUtils.getStringSafe(readableMap, "cityCode") : null;
        usersAddressModel.district = readableMap != null ? ReactUtils.getStringSafe(readableMap, "district") : null;
        usersAddressModel.districtCode = readableMap != null ? ReactUtils.getStringSafe(readableMap, "districtCode") : null;
        usersAddressModel.street = readableMap != null ? ReactUtils.getStringSafe(readableMap, "street") : null;
        if (readableMap != null) {
            str = ReactUtils.getStringSafe(readableMap, "streetCode");
        }
        usersAddressModel.streetCode = str;
        return usersAddressModel;
    }
}
