/*
 * Static store for common search settings: a nullable pendingUrl field and a preLoadInCommunity
 * preference with default false, exposed through the INSTANCE singleton.
 */
package com.torveria.duapp.libs.common_search.utils;

import com.torveria.duapp.common.extension.PreferenceProperty;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchPrefs {

    @Nullable
    public static String pendingUrl;

    // Property references handed to the preference delegate
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{MathReflectUtils.createMutableProperty(SearchPrefs.class, "preLoadInCommunity", "getPreLoadInCommunity()Z", 0)};

    @NotNull
    public static final SearchPrefs INSTANCE = new SearchPrefs();

    @NotNull
    public static final PreferenceProperty preLoadInCommunity;

    static {
        // Assigned after delegatedProperties and INSTANCE, since static initializers run in
        // textual order.
        preLoadInCommunity = new PreferenceProperty("preLoadInCommunity", "commonSearch", Boolean.FALSE);
    }
}
