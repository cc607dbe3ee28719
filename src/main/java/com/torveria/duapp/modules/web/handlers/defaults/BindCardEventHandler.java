/*
 * Turns a bridge call into a FqgBindCardSuccessEvent posted on the default EventDispatcher, so
 * listeners elsewhere in the app learn that a card was bound.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.content.Context;

import events.EventDispatcher;

import com.torveria.duapp.libs.web.JockeyRequestHandler;
import com.torveria.duapp.modules.financialstagesdk.eventbus.FqgBindCardSuccessEvent;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * 绑卡成功通知
 */
public final class BindCardEventHandler implements JockeyRequestHandler {

    @Nullable
    @Override
    public Map<Object, Object> handleRequest(@Nullable Context context, @Nullable Map<Object, Object> data) {
        // Context and payload are not read; the payload is returned as given, null included.
        EventDispatcher.getDefault().post(new FqgBindCardSuccessEvent());
        return (Map<Object, Object>) data;
    }
}
