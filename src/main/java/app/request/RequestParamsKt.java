/*
 * Builds a JSON request body from key/value pairs through ParamsBuilder.
 */
package app.request;

import com.torveria.duapp.common.helper.net.ParamsBuilder;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

import api.model.JsonParamsBody;

public final class RequestParamsKt {
    @NotNull
    public static final JsonParamsBody buildParams(@NotNull Pair<String, ? extends Object>... pairs) {
        ParamsBuilder builder = ParamsBuilder.newParams();
        int length = pairs.length;
        for (int i = 0; i < length; i++) {
            Pair<String, ? extends Object> pair = pairs[i];
            String key = pair.component1();
            Object value = pair.component2();
            // pairs with a null value are left out
            if (value != null) {
                builder.addParams(key, value);
            }
        }
        return JsonParamsBody.fromParams(builder);
    }
}
