/*
 * Each holder creates its own FrescoRequestLoader and FrescoViewLoader, so request counters are
 * kept per holder.
 */
package com.torveria.duapp.libs.duimageloaderview.loader.fresco;

import org.jetbrains.annotations.NotNull;

/** 持有 Fresco 请求加载器与视图加载器。 */
public final class RequestExtras {
    @NotNull
    public final FrescoRequestLoader frescoRequestLoader = new FrescoRequestLoader();
    @NotNull
    public final FrescoViewLoader viewLoader = new FrescoViewLoader();
}
