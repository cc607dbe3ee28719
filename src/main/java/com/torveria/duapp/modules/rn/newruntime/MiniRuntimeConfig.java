/*
 * Process-wide runtime switches and limits held in volatile static fields, so a write on one
 * thread is seen by readers on others.
 */
package com.torveria.duapp.modules.rn.newruntime;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * 运行时配置
 */
public final class MiniRuntimeConfig {
    public static volatile boolean preloadEnabled = true;
    public static volatile boolean verifyEnabled = true;
    public static volatile boolean debugEnabled = false;
    public static volatile int maxConcurrentTasks = 15;
    public static volatile int maxRetryCount = 8;
    public static volatile int maxDownloadTasks = 3;
    /**
     * The volatile applies to the list reference, so change the list by assigning a new one to the
     * field.
     */
    @NotNull
    public static volatile List<String> preinstalledMiniIds = CollectionsKt.listOf("DUMiniBase");

}
