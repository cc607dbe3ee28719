/*
 * Resolves a string resource through the application held by ServiceLocator; an unknown id throws
 * Resources.NotFoundException.
 */
package com.torveria.duapp.libs.seller_homes.common.extension;

import app.router.ServiceLocator;

import org.jetbrains.annotations.NotNull;

public final class ResourceExtensionKt {
    @NotNull
    public static final String getString(int resId) {
        String string = ServiceLocator.SingletonHolder.INSTANCE.application.getString(resId);
        return string;
    }
}
