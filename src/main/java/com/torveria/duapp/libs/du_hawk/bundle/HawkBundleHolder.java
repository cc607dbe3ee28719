/*
 * Holds one non-null HawkBundleModel in a final field set once by the constructor, so the
 * reference cannot be swapped after creation.
 */
package com.torveria.duapp.libs.du_hawk.bundle;

import com.torveria.duapp.hawk.model.HawkBundleModel;

import org.jetbrains.annotations.NotNull;

public final class HawkBundleHolder {

    /**
     * hawk bundle 模型
     */
    @NotNull
    public final HawkBundleModel bundleModel;

    public HawkBundleHolder(@NotNull HawkBundleModel bundleModel) {
        this.bundleModel = bundleModel;
    }
}
