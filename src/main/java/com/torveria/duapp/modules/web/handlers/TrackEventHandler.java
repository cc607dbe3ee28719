/*
 * Forwards a web page's analytics event to PeldalioAnalyzeFactory.trackEvent. The entries of the
 * "data" object are copied as string properties, under the name given in "eventName".
 */
package com.torveria.duapp.modules.web.handlers;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.torveria.duapp.libs.web.JockeyRequestHandler;
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrackEventHandler implements JockeyRequestHandler {

    @Override
    @NotNull
    public Map<Object, Object> handleRequest(@Nullable Context context, @NotNull Map<Object, Object> map) {
        try {
            Map properties = new HashMap();
            // "data" must be a fastjson JSONObject. Any other type raises ClassCastException,
            // which is caught, and no event is sent. A missing or empty object returns early.
            JSONObject jsonObject = (JSONObject) map.get("data");
            if (jsonObject == null || jsonObject.isEmpty()) {
                return (Map<Object, Object>) map;
            }
            for (String item : jsonObject.keySet()) {
                // getString turns non-string values into text and returns null for null values,
                // which are dropped. For example, data {"a":1,"b":null} becomes {"a":"1"}.
                String value = jsonObject.getString(item);
                if (value != null) {
                    properties.put(item.toString(), value);
                }
            }
            // String.valueOf turns a missing eventName into the text "null" instead of throwing.
            PeldalioAnalyzeFactory.trackEvent(String.valueOf(map.get("eventName")), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (Map<Object, Object>) map;
    }
}
