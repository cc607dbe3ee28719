/*
 * Turns a map of parameters into a non-null JSON body for a bundle update fetch.
 */
package com.torveria.duapp.modules.rn.net.bundleupdate;

import java.util.HashMap;

import api.model.JsonParamsBody;

import org.jetbrains.annotations.NotNull;

public interface BundleUpdateFetcher {
    @NotNull
    JsonParamsBody fetchUpdate(@NotNull HashMap params);
}
