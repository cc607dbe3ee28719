/*
 * Removes cleared weak references from the preload helper registry: the current reference, the
 * reference set and the tag map. Live entries are kept and reported through reportLiveHelper, once
 * per live entry in each collection.
 */
package com.torveria.duapp.modules.du_mall_common.helper

import androidx.lifecycle.LifecycleOwner
import com.torveria.duapp.modules.du_mall_common.extension.PreLoadImgHelperRegistry
import com.torveria.duapp.modules.du_mall_common.extension.reportLiveHelper

/**
 * 清理已被回收的 Helper 弱引用
 */
internal fun cleanupHelperRefs(owner: LifecycleOwner) {
    // 清除空引用
    if (PreLoadImgHelperRegistry.preLoadImgHelperRef?.get() == null) {
        // Also resets when no reference was set at all.
        PreLoadImgHelperRegistry.preLoadImgHelperRef = null
    }
    // filter builds a separate list first, so the set is not changed while it is iterated.
    val removeList = PreLoadImgHelperRegistry.helperRefSet.filter {
        if (it.get() != null) {
            reportLiveHelper(null)
            return@filter false
        }
        true
    }
    removeList.forEach {
        PreLoadImgHelperRegistry.helperRefSet.remove(it)

    }
    PreLoadImgHelperRegistry.helperRefSet.size

    // The map is also copied by filter before its keys are removed.
    val helperTagsMapCopy = PreLoadImgHelperRegistry.helperTagsMap.filter { (helperRef, m) ->
        if(helperRef.get() != null){
            reportLiveHelper(null)
            return@filter false
        }
        return@filter true
    }

    helperTagsMapCopy.forEach { (t, u) ->
        PreLoadImgHelperRegistry.helperTagsMap.remove(t)
    }
    PreLoadImgHelperRegistry.helperTagsMap.size
}
