/*
 * Sends product analytics events through BM.mall() for image load time, image load failure and
 * price anomalies. Each method starts a map from MapBuilder2 with the source and adds the spu id.
 * It then adds the event's own fields, all as strings, and sends the map under a fixed event name.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product;

import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel;

import java.util.LinkedHashMap;
import java.util.Map;

import maps.MapBuilder2;
import org.jetbrains.annotations.NotNull;

public final class ProductTracker {

    @NotNull
    public static final LinkedHashMap cache = new LinkedHashMap<>();

    /**
     * j is sent as a decimal string unchanged, with no unit conversion.
     */
    public static void reportImageDuration(@NotNull String source, @NotNull BaseProductItemModel model, long j) {
        Map i = MapBuilder2.of("source", source);
        i.put("spuId", String.valueOf(model.getSpuId()));
        i.put("duration", String.valueOf(j));
        BM.mall().sendEvent("product_imgDuration_section", i);
    }

    /**
     * Carries the same keys as reportImageDuration plus errorMsg, so both events can be joined on
     * source, spuId and duration.
     */
    public static void reportImageFailed(@NotNull String source, @NotNull BaseProductItemModel model, @NotNull String errorMsg, long j) {
        Map i = MapBuilder2.of("source", source);
        i.put("spuId", String.valueOf(model.getSpuId()));
        i.put("duration", String.valueOf(j));
        i.put("errorMsg", errorMsg);
        BM.mall().sendEvent("product_imgFailed_section", i);
    }

    public static void reportPriceException(@NotNull String source, @NotNull BaseProductItemModel model) {
        Map i = MapBuilder2.of("source", source);
        i.put("spuId", String.valueOf(model.getSpuId()));
        i.put("originPrice", String.valueOf(model.getOriginPrice()));
        i.put("price", String.valueOf(model.getPrice()));
        i.put("activityPrice", String.valueOf(model.getActivityPrice()));
        // When this is null, the key is left out of the event rather than sent as "null".
        // Otherwise its longValue is sent, so a fractional value loses its fraction; for example,
        // 12.9 becomes 12.
        Number newOptimalPrice = model.getNewOptimalPrice();
        if (newOptimalPrice != null) {
            i.put("newOptimalPrice", String.valueOf(newOptimalPrice.longValue()));
        }
        BM.mall().sendEvent("product_price_exception", i);
    }
}
