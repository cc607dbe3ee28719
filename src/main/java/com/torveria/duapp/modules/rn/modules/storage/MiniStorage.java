package com.torveria.duapp.modules.rn.modules.storage;

import com.facebook.react.bridge.ReadableMap;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A mini's key-value storage (DUMiniStorage, MiniEnvironment's own settings): MMKV through the
 * configured MiniStorageProvider, else PreferencesStorage.
 */
public interface MiniStorage {
    void clear();

    @NotNull
    Set<String> getAllKeys();

    boolean getBoolean(@NotNull String key, boolean defaultValue);

    /** A missing key reads as 0.0. */
    double getDouble(@NotNull String key);

    long getLong(@NotNull String key, long defaultValue);

    @Nullable
    String getString(@NotNull String key, @Nullable String defaultValue);

    void putBoolean(@NotNull String key, boolean value);

    void putDouble(@NotNull String key, double value);

    void putLong(@NotNull String key, long value);

    void putString(@NotNull String key, @NotNull String value);

    void remove(@NotNull String key);

    void putMap(@NotNull ReadableMap map, @NotNull String key);

    @Nullable
    ReadableMap getMap(@NotNull String key);
}
