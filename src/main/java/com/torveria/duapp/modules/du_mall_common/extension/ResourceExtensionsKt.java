/*
 * Looks up a string resource by id through the context held in the MallContext holder singleton.
 */
package com.torveria.duapp.modules.du_mall_common.extension;

import mall.MallContext;

import org.jetbrains.annotations.NotNull;

public final class ResourceExtensionsKt {
    @NotNull
    public static final String getStringRes(int i) {
        return MallContext.Holder.INSTANCE.context.getString(i);
    }
}
