package app.mini;

import com.facebook.react.bridge.ReactApplicationContext;

import com.torveria.duapp.libs.seller_rn.mini.MiniAppBridge;

import org.jetbrains.annotations.NotNull;

/**
 * 小程序提供原生调用RN能力
 */
public interface MiniBridgeFactory {
    /**
     * 获取对应能力的 Bridge 实现
     */
    @NotNull MiniAppBridge createBridge(@NotNull ReactApplicationContext reactContext);
}
