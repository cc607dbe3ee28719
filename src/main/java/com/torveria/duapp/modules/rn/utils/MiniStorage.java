package com.torveria.duapp.modules.rn.utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Note the argument order: getValue takes (type, key) but putValue takes (key, type). Both arguments are
 * Strings at the call site, so putValue calls should be checked carefully.
 */
public interface MiniStorage {
    /**
     * 获取所有存储的键值条目
     *
     * @return 条目列表（按键名排序）
     */
    @NotNull
    public List<MiniStorageDebugEntry> getAllEntries();

    /**
     * 读取指定键的值
     *
     * @param key 要读取的键
     * @return 操作结果（MiniOperationResult）
     */
    @NotNull
    public MiniOperationResult getValue(@NotNull MiniStorageValueType type, @NotNull String key);

    /**
     * 写入键值对
     *
     * @param key   键名
     * @param value 值内容
     * @return 操作结果
     */
    public boolean putValue(@NotNull String key, @NotNull MiniStorageValueType type, @NotNull String value);

    /**
     * 清空所有存储数据
     */
    public void clear();

    /**
     * 删除指定键
     *
     * @param key 要删除的键
     */
    public void remove(@NotNull String key);
}
