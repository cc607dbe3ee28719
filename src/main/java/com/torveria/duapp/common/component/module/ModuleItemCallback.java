package com.torveria.duapp.common.component.module;

import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

/**
 * About: Item生命周期回调
 */
public interface ModuleItemCallback {

    /**
     * View创建
     */
    void onCreateView(@NotNull ViewGroup parent, @NotNull View view, int viewType);

    /**
     * View绑定
     */
    void onBindView(@NotNull View view, int position, @NotNull Object model);

    /**
     * Data绑定
     */
    void onBindData(@NotNull View view, int position, @NotNull Object model);
}
