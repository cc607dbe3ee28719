/*
 * Builds property maps for the wallet block-content exposure analytics event and passes them to
 * SensorTracker. Both methods send the same event name and the same second argument, but different
 * third arguments. Both hard-code is_new_version to "1". The detailed variant adds finance
 * entrance, badge, content info, user status and finance info properties.
 */
package sensor;

import android.util.ArrayMap;

import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;

import org.jetbrains.annotations.NotNull;

/**
 * @Description : 神策通用埋点
 */
public final class ExposureTracker {

    /**
     *  账户通用区块曝光事件
     * @param blockContentPosition Object
     * @param blockContentTitle String
     * @param exposureType String
     * @param pageVersion String
     * @param blockContentCode String
     */
    public static void trackExposure(@NotNull Object blockContentPosition,
                                     @NotNull String blockContentTitle,
                                     @NotNull String exposureType,
                                     @NotNull String pageVersion,
                                     @NotNull String blockContentCode) {
        // Six entries fit within the initial capacity of 8, so the map never grows here.
        ArrayMap<String, Object> map = new ArrayMap<>(8);
        // ArrayMap orders entries by key hash, so the order of these puts does not determine the
        // map's order.
        map.put("block_content_title", blockContentTitle);
        map.put("block_content_position", blockContentPosition);
        map.put("exposure_type", exposureType);
        map.put("is_new_version", "1");
        map.put("page_version", pageVersion);
        map.put("block_content_code", blockContentCode);
        SensorTracker.track("common_wallet_block_content_exposure",
                "246", "1013", map);
    }

    /**
     * The parameter order differs from trackExposure: here the title comes before the position, so
     * callers switching between the two must reorder their arguments.
     */
    public static void trackExposureDetailed(@NotNull String blockContentTitle,
                                     @NotNull Object blockContentPosition,
                                     @NotNull String exposureType,
                                     @NotNull String financeEntrance,
                                     @NotNull String badgeValue,
                                     @NotNull String pageVersion,
                                     @NotNull String contentInfo,
                                     @NotNull String userStatus,
                                     @NotNull String financeInfo,
                                     @NotNull String blockContentCode) {
        // Eleven entries exceed the initial capacity of 8, so the ArrayMap grows while it is being
        // filled.
        ArrayMap<String, Object> map = new ArrayMap<>(8);
        map.put("block_content_title", blockContentTitle);
        map.put("block_content_position", blockContentPosition);
        map.put("exposure_type", exposureType);
        map.put("finance_entrance", financeEntrance);
        map.put("badge_value", badgeValue);
        map.put("is_new_version", "1");
        map.put("page_version", pageVersion);
        map.put("content_info", contentInfo);
        map.put("user_status", userStatus);
        map.put("finance_info", financeInfo);
        map.put("block_content_code", blockContentCode);
        SensorTracker.track("common_wallet_block_content_exposure",
                "246", "8179", map);
    }
}
