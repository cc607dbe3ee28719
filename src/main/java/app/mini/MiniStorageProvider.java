/*
 * Looks up the MiniMmkvStorage for a bundle name; neither the name nor the result may be null.
 */
package app.mini;

import com.torveria.duapp.libs.seller_rn.mini.MiniMmkvStorage;

import org.jetbrains.annotations.NotNull;

/**
 * 小程序提供本地存储实现
 */
public interface MiniStorageProvider {
    @NotNull MiniMmkvStorage getStorage(@NotNull String bundleName);
}
