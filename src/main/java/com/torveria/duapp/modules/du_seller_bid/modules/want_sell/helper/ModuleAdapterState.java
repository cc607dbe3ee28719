/*
 * Holds a module adapter together with a mutable boolean flag and an optional float offset, which
 * stays null until it is assigned.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.helper;

import com.torveria.duapp.common.component.module.DuModuleAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ModuleAdapterState {

    @NotNull
    public final DuModuleAdapter adapter;
    public boolean flagged;

    @Nullable
    public Float offset;

    public ModuleAdapterState(@NotNull DuModuleAdapter duModuleAdapter) {
        this.adapter = duModuleAdapter;
    }
}
