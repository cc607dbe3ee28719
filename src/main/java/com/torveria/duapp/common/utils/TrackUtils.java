/*
 * Sends a tracking event through PeldalioAnalyzeFactory after letting an optional block fill a
 * fresh ArrayMap of event parameters.
 */
package com.torveria.duapp.common.utils;

import android.util.ArrayMap;

import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory;

import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrackUtils {

    @JvmStatic
    @JvmOverloads
    public static final void track(@NotNull final String event, @Nullable final Function1<? super ArrayMap<String, Object>, Unit> block) {
        // A new map is made on each call with room for 8 entries; with a null block the event is
        // sent with an empty map.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>(8);
        if (block != null) {
            block.invoke(arrayMap);
        }
        PeldalioAnalyzeFactory.Companion.trackEvent(event, arrayMap);
    }
}
