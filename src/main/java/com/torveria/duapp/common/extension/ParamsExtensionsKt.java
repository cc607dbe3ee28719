/*
 * Turns a map, or a list of key-value pairs, into a JSON request body through ParamsBuilder.
 */
package com.torveria.duapp.common.extension;

import api.model.JsonParamsBody;

import com.torveria.duapp.common.helper.net.ParamsBuilder;

import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class ParamsExtensionsKt {

    @NotNull
    public static final JsonParamsBody mapToParams(@NotNull Map<String, ? extends Object> map) {
        ParamsBuilder paramsBuilder = ParamsBuilder.newParams();
        // No entry is filtered here, unlike in pairsToParams.
        paramsBuilder.addParams((Map) map);
        return JsonParamsBody.fromParams(paramsBuilder);
    }

    @NotNull
    public static final JsonParamsBody pairsToParams(@NotNull Pair<String, ? extends Object>... pairArr) {
        ParamsBuilder paramsBuilder = ParamsBuilder.newParams();
        for (Pair<String, ? extends Object> pair : pairArr) {
            String component1 = pair.component1();
            Object component2 = pair.component2();
            // Only null values are skipped. Blank strings and empty collections are kept, unlike
            // with the non-empty helpers in MapExtensionsKt.
            if (component2 != null) {
                paramsBuilder.addParams(component1, component2);
            }
        }
        return JsonParamsBody.fromParams(paramsBuilder);
    }
}
