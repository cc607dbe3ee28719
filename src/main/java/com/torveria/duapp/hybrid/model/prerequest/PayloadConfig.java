package com.torveria.duapp.hybrid.model.prerequest;

import androidx.annotation.Keep;

import com.google.gson.JsonElement;

import java.util.List;

/**
 * How a prefetched API's payload is built: constant values, then values from the page's query
 * string, then from the user's info.
 */
@Keep
public class PayloadConfig {
    private JsonElement constants;
    private List<DynamicProperty> queryString;
    private List<DynamicProperty> userInfo;

    public JsonElement getConstants() {
        return constants;
    }

    public List<DynamicProperty> getQueryString() {
        return queryString;
    }

    public List<DynamicProperty> getUserInfo() {
        return userInfo;
    }
}
