/*
 * Nullable key/value pair held in MiniConfig's paramList.
 */
package com.torveria.duapp.modules.rn.modules.bridge;

import org.jetbrains.annotations.Nullable;

public final class MiniOpenParams {
    @Nullable
    public String key;
    @Nullable
    public String value;
}
