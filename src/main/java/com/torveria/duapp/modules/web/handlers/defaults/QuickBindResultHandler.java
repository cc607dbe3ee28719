/*
 * JS bridge handler that reads four string fields from the request and posts them in a
 * QuickBindResultEvent on the default event dispatcher. Each field becomes null when the map is
 * null, the key is absent or the value is not a String. The event is posted in every case.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.content.Context;

import com.torveria.duapp.common.event.QuickBindResultEvent;
import com.torveria.duapp.libs.web.JockeyRequestHandler;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

import events.EventDispatcher;

public final class QuickBindResultHandler implements JockeyRequestHandler {
    @Override
    @Nullable
    public final Map<Object, Object> handleRequest(@Nullable Context context, @Nullable Map<Object, Object> map) {
        Object obj;
        Object obj2;
        Object obj3;
        Object obj4;
        if (map == null) {
            obj = null;
        } else {
            obj = map.get("bankCardToken");
        }
        String str = obj instanceof String ? (String) obj : null;
        if (map == null) {
            obj2 = null;
        } else {
            obj2 = map.get("businessCode");
        }
        String str2 = obj2 instanceof String ? (String) obj2 : null;
        if (map == null) {
            obj3 = null;
        } else {
            obj3 = map.get("cardId");
        }
        String str3 = obj3 instanceof String ? (String) obj3 : null;
        if (map == null) {
            obj4 = null;
        } else {
            obj4 = map.get("needAutoPopSms");
        }
        // needAutoPopSms is only taken as a String, so a JSON boolean such as true arrives as
        // null.
        String str4 = obj4 instanceof String ? (String) obj4 : null;
        // The constructor order differs from the read order: cardId, bankCardToken,
        // needAutoPopSms, businessCode.
        EventDispatcher.getDefault().post(new QuickBindResultEvent(str3, str, str4, str2));
        return (Map<Object, Object>) map;
    }
}
