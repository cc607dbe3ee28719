/*
 * Sets the registry's current preload helper weak reference. It reuses a set entry whose referent
 * has been cleared, and only creates a new empty reference when none exists. The new reference is
 * also added to the set so later calls can reuse it.
 */
package com.torveria.duapp.modules.du_mall_common.helper

import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.modules.du_mall_common.extension.PreLoadImgHelperRegistry
import java.lang.ref.WeakReference

/**
 * 复用已被回收的弱引用作为当前引用，没有则新建一个并加入集合。
 */
internal fun acquireHelperRef(owner: LifecycleOwner) {
    val helperRef = PreLoadImgHelperRegistry.helperRefSet.find { it.get() == null }
    if (helperRef == null) {
        // The reference starts empty, so its get() returns null and the next call's search finds
        // and reuses it.
        val newHelperRef = WeakReference<MallPreLoadImgHelper>(null)
        PreLoadImgHelperRegistry.preLoadImgHelperRef = newHelperRef
        PreLoadImgHelperRegistry.helperRefSet.add(newHelperRef)
    } else {
        PreLoadImgHelperRegistry.preLoadImgHelperRef = helperRef
    }
}
