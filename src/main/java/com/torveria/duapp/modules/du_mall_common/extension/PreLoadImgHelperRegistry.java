/*
 * Holds process-wide static state for MallPreLoadImgHelper instances: a set of weak references, a
 * map from those references to string lists, and a single current reference.
 */
package com.torveria.duapp.modules.du_mall_common.extension;

import com.torveria.duapp.modules.du_mall_common.helper.MallPreLoadImgHelper;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PreLoadImgHelperRegistry {
    /**
     * WeakReference does not override equals or hashCode. Lookups in this set and in the map only
     * match the same reference object, not another reference to the same helper.
     */
    @NotNull
    public static final HashSet<WeakReference<MallPreLoadImgHelper>> helperRefSet = new HashSet<>();
    /**
     * Keyed by the same weak references as the set above; each value is the list of strings kept
     * for that helper.
     */
    @NotNull
    public static final ConcurrentHashMap<WeakReference<MallPreLoadImgHelper>, List<String>> helperTagsMap = new ConcurrentHashMap<>();
    /**
     * Null when no current helper is set; get on it can still return null after the helper is
     * collected.
     */
    @Nullable
    public static WeakReference<MallPreLoadImgHelper> preLoadImgHelperRef;
}
